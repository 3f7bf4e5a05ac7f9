/*
 * Shows agreement customers in three tabs, one fragment each, under a tab strip whose titles carry
 * a count per tab. The fragments report their counts through EventBus as MessageEvent objects.
 * Event matches the message text to one of three counters and rebuilds the titles and the
 * navigator adapter. The titles list is shared by the tab strip adapter and the pager adapter, so
 * its three entries must stay in the same order as the fragments list. Registration happens at the
 * end of initData and is undone in onDestroy.
 */
package com.jaldavo.printmanrec.act;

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
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.fragment.CusCancelFrag;
import com.jaldavo.printmanrec.fragment.CusNormalFrag;
import com.jaldavo.printmanrec.fragment.CusWaiteFrag;
import com.jaldavo.printmanrec.utils.LogUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ProtocolCustomersAct extends BaseAct {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * One navigator instance is kept for the life of the screen and gets a fresh adapter on each
     * count change.
     */
    private CommonNavigator navigator;
    private TabPagerAdapter pagerAdapter;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Counts start at 0, so every title shows (0) until its matching event arrives.
     */
    private int auditedCount, unauditedCount, canceledCount;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Guards ViewPagerHelper.bind so the tab strip is attached to the pager only once, however
     * many times the titles are rebuilt.
     */
    private boolean indicatorBound;

    @Override
    public void initViews() {
        setContentView(R.layout.act_protocol_customers);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initBackButton();
        setTitleText("协议客户列表");
        setRightTextNavigation("添加", PrtocolcustomAct1.class, null, false);

        // This order fixes page order: index 0 pairs with the audited title, 1 with unaudited, 2
        // with canceled.
        fragments.add(new CusNormalFrag());
        fragments.add(new CusWaiteFrag());
        fragments.add(new CusCancelFrag());

        navigator = new CommonNavigator(this);

        // Must run before the pager adapter is set: TabPagerAdapter.getCount returns
        // titles.size(), which stays 0 until this call fills the list.
        initMagicIndicator();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        // Registered only after the views and adapters exist, so any count event can rebuild the
        // titles.
        EventBus.getDefault().register(this);

    }


    /**
     * 接收各列表发来的客户数量
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtils.logError(event.getMessage());
        // The message text selects which counter to overwrite. Text that matches none of the three
        // is logged and otherwise ignored. A match replaces the counter rather than adding to it.
        if ("已审核协议客户".equals(event.getMessage())) {
            auditedCount = event.getNum();
            LogUtils.logError(event.getMessage() + auditedCount);
            initMagicIndicator();
        } else if ("未审核协议客户".equals(event.getMessage())) {
            unauditedCount = event.getNum();
            LogUtils.logError(event.getMessage() + unauditedCount);
            initMagicIndicator();
        } else if ("已取消协议客户".equals(event.getMessage())) {
            canceledCount = event.getNum();
            LogUtils.logError(event.getMessage() + canceledCount);
            initMagicIndicator();
        }
    }

    private void initMagicIndicator() {
        // The list is cleared and refilled in place, so both adapters, which read this same list,
        // see the new text. For example, counts 5, 2 and 0 give titles ending in (5), (2) and (0).
        titles.clear();
        titles.add("已审核(" + auditedCount + ")");
        titles.add("未审核(" + unauditedCount + ")");
        titles.add("已取消(" + canceledCount + ")");

        // A new adapter is set instead of notifying the old one, so every title view is created
        // again with the new text.
        navigator.setAdapter(createNavigatorAdapter());
        magic_indicator.setNavigator(navigator);
        if (!indicatorBound) {
            ViewPagerHelper.bind(magic_indicator, mViewPager);
            indicatorBound = true;
        }
    }

    private CommonNavigatorAdapter createNavigatorAdapter() {
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ee6902"));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#ee6902"));
                indicator.setMode(1);
                return indicator;
            }
        };
        return navigatorAdapter;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 适配器
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * The same list instance as the activity's fragments list, so getItem returns those
         * fragments rather than creating new ones.
         */
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the titles list, not the fragments list, so the two must have the
            // same size.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; the check skips the call
        // when registration never took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
