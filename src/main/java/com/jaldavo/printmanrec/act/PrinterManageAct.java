/*
 * Presents two printer pages, handheld and cloud, in a ViewPager with a MagicIndicator tab strip.
 * initData creates both fragments, builds the navigator and its title adapter and binds the
 * indicator to the pager. It then installs a FragmentPagerAdapter. If the launching intent carries
 * a non-empty "printerName" extra, the pager opens on the second page. The titles list feeds both
 * the tab adapter and the pager's page count, so titles and fragments must be added in matching
 * order and number. Any exception during setup is caught, and its message is shown as a toast
 * instead of crashing the activity.
 */
package com.jaldavo.printmanrec.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.fragment.CloudPrinterFrag;
import com.jaldavo.printmanrec.fragment.PortablePrinterFrag;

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

public class PrinterManageAct extends BaseAct {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private CommonNavigator navigator;
    /**
     * Filled in initIndicator and read by both the tab adapter and FragmentsAdapter.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Fragment at index i is shown under title i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null when the intent has no "printerName" extra.
     */
    public String printerName;

    @Override

    public void initViews() {
        setContentView(R.layout.act_printer_manage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        try {
            initBackButton();
            setTitleText("打印机管理");
            // Each setup step is followed by a toast showing a step number, so the last number
            // seen shows how far setup got before an exception.
            Toast.makeText(PrinterManageAct.this,"0",Toast.LENGTH_SHORT).show();
            fragments.add(new PortablePrinterFrag());
            Toast.makeText(PrinterManageAct.this,"1",Toast.LENGTH_SHORT).show();
            fragments.add(new CloudPrinterFrag());
            Toast.makeText(PrinterManageAct.this,"2",Toast.LENGTH_SHORT).show();
            // The navigator must exist before initIndicator sets its adapter and hands it to the
            // indicator.
            navigator = new CommonNavigator(this);
            Toast.makeText(PrinterManageAct.this,"3",Toast.LENGTH_SHORT).show();
            initIndicator();
            Toast.makeText(PrinterManageAct.this,"4",Toast.LENGTH_SHORT).show();
            FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
            Toast.makeText(PrinterManageAct.this,"5",Toast.LENGTH_SHORT).show();
            mViewPager.setAdapter(adapter);
            Toast.makeText(PrinterManageAct.this,"6",Toast.LENGTH_SHORT).show();
            printerName = getIntent().getStringExtra("printerName");
            Toast.makeText(PrinterManageAct.this,printerName,Toast.LENGTH_SHORT).show();
            // Index 1 is the CloudPrinterFrag, added second in the fragments list.
            if(printerName!=null&&!TextUtils.isEmpty(printerName)){
                mViewPager.setCurrentItem(1); // 设置跳转到的页面
            }
        } catch (Exception e) {
            Toast.makeText(PrinterManageAct.this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 添加标题栏,更改滑动指针样式
     */
    private void initIndicator() {
        // Order must match the fragments list: index 0 is the handheld page, index 1 the cloud
        // page.
        titles.add("手持打印机");
        titles.add("云打印机");
        // The adapter reads titles when it builds views, so the titles are added first.
        navigator.setAdapter(createTitleAdapter());
        magic_indicator.setNavigator(navigator);
        // Keeps the indicator's selection and line position following the pager's scroll and page
        // changes.
        ViewPagerHelper.bind(magic_indicator, mViewPager);
    }

    /**
     * 适配器
     *
     * @return CommonNavigatorAdapter
     */
    private CommonNavigatorAdapter createTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An empty titles list gives zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Grey when unselected and orange when selected, with the color blending between
                // them while the pager is swiped.
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#ee6902"));
                titleView.setTextSize(16);
                titleView.setText(titles.get(position));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Uses the same orange as the selected title color.
                indicator.setColors(Color.parseColor("#ee6902"));
                indicator.setMode(1);
                return indicator;
            }
        };
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * An inner, non-static class so it can read the activity's titles list.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initData; FragmentPagerAdapter calls this only for
            // positions it has not yet added to the fragment manager.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, not from this adapter's fragments, so the two lists
            // must be the same length or getItem goes out of range.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same titles list as the tab strip, so the labels agree.
            return titles.get(position);
        }

    }

}
