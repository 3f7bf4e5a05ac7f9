/*
 * Shows two tabbed pages, sender addresses and receiver addresses, each titled with a count.
 * Counts arrive as MessageEvents over EventBus whose message equals one of the tab labels. Each
 * such event stores its count, closes the loading dialog and rebuilds the tab titles. The "index"
 * extra picks the opening page, and the "NOITEM" extra is passed on to the search button's target
 * screen.
 */
package com.jaldavo.printmanrec.act;

import android.app.ProgressDialog;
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
import com.jaldavo.printmanrec.fragment.ReceiverAddressFrag;
import com.jaldavo.printmanrec.fragment.SenderAddressFrag;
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

/**
 * 寄件人和收件人列表
 */
public class AddressListAct extends BaseAct {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Zero until a matching event arrives, so the tabs first read as the label followed by "(0)".
     */
    private int senderCount;
    private int receiverCount;
    private CommonNavigator navigator;
    /**
     * Rebuilt by updateTabTitles and also read by the pager adapter's getCount, so it has to hold
     * as many entries as fragments, two here.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private ProgressDialog progressDialog = null;

    /**
     * Lets ViewPagerHelper.bind run only once, even though the navigator is set again on every
     * count update, so the pager is not linked to the indicator repeatedly.
     */
    private boolean indicatorBound = false;

    @Override
    public void initViews() {
        setContentView(R.layout.act_protocol_customers);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("地址列表");
        //寄件人信息
        fragments.add(new SenderAddressFrag());
        //收件人信息
        fragments.add(new ReceiverAddressFrag());

        // The navigator has to exist before updateTabTitles, which gives it a new adapter on each
        // call.
        navigator = new CommonNavigator(this);
        updateTabTitles();

        AddressPagerAdapter mAdapter = new AddressPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(mAdapter);

        // Shown until the first count event for either page arrives; the other page's count may
        // still be pending then.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("获取地址列表......");
        progressDialog.show();
        // Registered after the dialog exists, because the event handler cancels it.
        EventBus.getDefault().register(this);

        int index = getIntent().getIntExtra("index", 1);
        // The extra is 1-based: 1, or no extra, opens the sender page at position 0, and 2 opens
        // the receiver page.
        mViewPager.setCurrentItem(index-1);
        final String NOITEM = getIntent().getStringExtra("NOITEM");
        // Only the exact value "NOITEM" is forwarded to the search screen; anything else,
        // including null, sends an empty string.
        if ("NOITEM".equals(NOITEM)) {
            setRightImageNavigation(R.mipmap.search, AddressSelect.class, false, NOITEM);
        } else {
            setRightImageNavigation(R.mipmap.search, AddressSelect.class, false, "");
        }

    }

    private void updateTabTitles() {
        titles.clear();
        // For example, a sender count of 3 gives the sender label followed by "(3)".
        titles.add(getResources().getString(R.string.sender_address) + "(" + senderCount + ")");
        titles.add(getResources().getString(R.string.receiver_address) + "(" + receiverCount + ")");

        // A new adapter is built each time so the updated title texts are read.
        navigator.setAdapter(createTitleAdapter());
        magic_indicator.setNavigator(navigator);
        if (!indicatorBound) {
            ViewPagerHelper.bind(magic_indicator, mViewPager);
            indicatorBound = true;
        }
    }

    private CommonNavigatorAdapter createTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context,final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#ee6902"));
                titleView.setText(titles.get(index));
                // Tapping a title moves the pager to that page; index is final so each listener
                // keeps its own tab's position.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicatorView = new LinePagerIndicator(context);
                indicatorView.setColors(Color.parseColor("#ee6902"));
                indicatorView.setMode(1);
                return indicatorView;
            }
        };
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Supplies pages by position, 0 for sender and 1 for receiver, and takes its titles from the
     * activity's shared list.
     */
    private class AddressPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public AddressPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts titles rather than fragments, so the two lists must stay the same length.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed here so a dialog that is still showing is not left behind when the screen
        // closes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // The check skips unregistering when initData never reached the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it touches the dialog and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtils.logError(event.getMessage());
        // The event's message is matched against the tab labels. Any other message changes no
        // count but still rebuilds the titles.
        if (getResources().getString(R.string.sender_address).equals(event.getMessage())) {
            senderCount = event.getNum();
            LogUtils.logError(event.getMessage() + senderCount);
            // Called on every matching event; after the first one the dialog is already closed.
            progressDialog.cancel();
        } else if (getResources().getString(R.string.receiver_address).equals(event.getMessage())) {
            receiverCount = event.getNum();
            LogUtils.logError(event.getMessage() + receiverCount);
            progressDialog.cancel();
        }
        updateTabTitles();
    }
}
