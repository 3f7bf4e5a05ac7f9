/*
 * Hosts two swipeable order pages under a tab strip whose labels and underline follow the pager:
 * the first page sends orders back and the second transfers them. initData builds the pages before
 * reading the incoming order ids and the first stored user into static fields. Those values are
 * therefore shared by every instance and overwritten on each launch. Tapping a tab switches the
 * page and the title text, and the pager adapter serves fragments from the list that initPages
 * builds.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.dispatchSite.BackOrderFragment;
import com.jaldavo.printmanrec.fragment.dispatchSite.ReturnOrderFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 订单打回或转单
 */
public class BackReturnDispatchActivity extends BaseAct {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * readExtras replaces this with the OrderId string list from the launching intent; it becomes
     * null when that extra is absent.
     */
    public static List<String> orderIds = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Set to the first entry of the stored user list; readExtras throws if no user is stored.
     */
    public static UserInfo currentUser;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_back_return_dispatch);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("订单打回");
        initPages();
        readExtras();
    }

    public void initPages() {

        BackOrderFragment backOrderFragment = new BackOrderFragment();
        ReturnOrderFragment returnOrderFragment = new ReturnOrderFragment();

        fragments.add(backOrderFragment);
        fragments.add(returnOrderFragment);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tab order must match the fragment order above: index 0 is the send-back page and index 1
        // is the transfer page.
        titles.add("打回");
        titles.add("转单");
        commonNavigator.setAdapter(createTitleAdapter());
        magic_indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping moves the highlighted tab and its
        // underline.
        ViewPagerHelper.bind(magic_indicator, mViewPager);
    }

    /**
     * 读取传入的订单号和当前用户
     */
    private void readExtras() {
        orderIds = getIntent().getStringArrayListExtra("OrderId");
        currentUser = UserInfoHelper.getInstance().getAllUserInfo().get(0);
    }

    private CommonNavigatorAdapter createTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is set at declaration and never reassigned, so this yields 2 once
                // initPages has run.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(Color.parseColor("#999999"));
                title.setSelectedColor(Color.parseColor("#ee6902"));
                title.setText(titles.get(index));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        // The title text changes only through tab taps; a swipe moves the page
                        // without calling this listener, so the previous title stays.
                        if (index == 0) {
                            setTitleText("订单打回");
                        } else {
                            setTitleText("订单转单");
                        }
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#ee6902"));
                indicator.setMode(1);
                return indicator;
            }
        };
    }


    /**
     * Pager adapter over the shared fragment list. FragmentPagerAdapter asks getItem only for
     * positions whose fragment the fragment manager does not already hold, so the same instances
     * are reused.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
