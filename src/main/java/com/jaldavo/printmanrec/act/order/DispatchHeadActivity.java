/*
 * Runs a headquarters order-dispatch screen: three fragment pages in a ViewPager under a tab
 * indicator whose labels carry per-page counts, plus a drawer of filters for date range,
 * province/city and order status. initData builds the pages, creates the navigator, then calls
 * updateTabTitles and initFilters; the titles step needs navigator to exist first. Other code can
 * set the public count fields and call updateTabTitles to refresh the tab labels, and can use
 * showPageInfo, switchTopBar and topLayout to change the top bar. Back presses close the drawer
 * before leaving the screen.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.HeadDispatch.CanceledFragment;
import com.jaldavo.printmanrec.fragment.HeadDispatch.HandledFragment;
import com.jaldavo.printmanrec.fragment.HeadDispatch.WaiteHandleFragment;
import com.jaldavo.printmanrec.phonelist.CityGridAdapter;
import com.jaldavo.printmanrec.phonelist.MyGridView;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DispatchHeadActivity extends BaseAct {

  /**
   * Created once in initData and reused by every updateTabTitles call; only its adapter is
   * replaced.
   */
  private CommonNavigator navigator;
  /**
   * Ensures ViewPagerHelper.bind attaches the indicator to the pager's page changes only once,
   * however often the titles are rebuilt.
   */
  private boolean indicatorBound;
  @BindView(R.id.magic_indicator)
  MagicIndicator magic_indicator;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.ll_num)
  LinearLayout ll_num;
  @BindView(R.id.tv_size)
  TextView tv_size;
  @BindView(R.id.tv_page)
  TextView tv_page;
  @BindView(R.id.ll_top)
  LinearLayout ll_top;
  /**
   * Tab labels rebuilt from the three counts on each refresh; label i belongs to fragments.get(i).
   */
  private List<String> titles = new ArrayList<>();
  public List<Fragment> fragments = new ArrayList<>();

  /**
   * Counts shown in the tab labels. They start at 0 and reach the screen only when updateTabTitles
   * runs again.
   */
  public int waitingCount;
  public int handledCount;
  public int canceledCount;
  @BindView(R.id.tv_today)
  TextView tv_today;
  @BindView(R.id.tv_yestoday)
  TextView tv_yestoday;
  @BindView(R.id.tv_three_days)
  TextView tv_three_days;
  @BindView(R.id.tv_one_month)
  TextView tv_one_month;
  @BindView(R.id.tv_start_time)
  TextView tv_start_time;
  @BindView(R.id.tv_end_time)
  TextView tv_end_time;
  @BindView(R.id.tv_pro_name)
  TextView tv_pro_name;
  @BindView(R.id.iv_left)
  ImageView iv_left;
  @BindView(R.id.gv_pro_list)
  MyGridView gv_pro_grid;
  /**       省份       **/
  private ArrayList<String> provinceNames = new ArrayList<>();//省份
  /**
   * Cities of the province last opened. Filled on a province tap and emptied when iv_left returns
   * to the province list.
   */
  private ArrayList<String> cityNames = new ArrayList<>();//市
  /**
   * True while the grid lists provinces, so a tap opens a province; false while it lists cities,
   * so a tap picks a city.
   */
  private boolean atProvinceLevel = true;//默认为省级
  /**
   * Loaded in initFilters in the same order as provinceNames, so one grid position indexes both
   * lists.
   */
  private ArrayList<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
  private CityGridAdapter cityAdapter;
  /*订单状态*/
  @BindView(R.id.status_group)
  RadioGroup status_group;
  @BindView(R.id.rb_status_1)
  RadioButton rb_status_1;
  @BindView(R.id.rb_status_2)
  RadioButton rb_status_2;
  @BindView(R.id.rb_status_3)
  RadioButton rb_status_3;
  @BindView(R.id.tv_commit)
  TextView tv_commit;
  @BindView(R.id.id_drawerlayout)
  DrawerLayout drawerlayout;

  /**
   * Public alias of ll_top, assigned in initData.
   */
  public LinearLayout topLayout;

  private UserInfo userInfo;

  @Override
  public void initViews() {
    setContentView(R.layout.activity_dispatch);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initBackButton();
    setTitleText("总部订单调度");
    topLayout = ll_top;

    // 创建 Fragment
    fragments.add(new WaiteHandleFragment());
    fragments.add(new HandledFragment());
    fragments.add(new CanceledFragment());

    // 设置 ViewPager 的适配器、并设置缓存 Fragment 的个数
    mViewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));
    // With three pages a limit of 3 keeps every fragment alive, so switching tabs does not rebuild
    // a page's view.
    mViewPager.setOffscreenPageLimit(3);

    // 配置指示器
    navigator = new CommonNavigator(getApplicationContext());
    // Takes the first stored user record; get(0) throws on an empty list, so a user record must
    // exist before this screen opens.
    userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);
    // Must follow the navigator's creation above, because updateTabTitles hands it a new adapter.
    updateTabTitles();
    initFilters();
  }

  /**
   * Rebuilds the labels from the counts (waitingCount 5 gives "未处理(5)"), then installs a fresh
   * adapter and resets the navigator so the new text is drawn. titles is filled first because the
   * adapter reads it when tabs are built.
   */
  public void updateTabTitles() {
    titles.clear();
    titles.add("未处理("+waitingCount+")");
    titles.add("已处理("+handledCount+")");
    titles.add("已取消("+canceledCount+")");

    // 设置 CommonNavigator 参数
    navigator.setAdapter(createTitleAdapter());

    // 配置 MagicIndicator 与 ViewPager
    magic_indicator.setNavigator(navigator);
    if (!indicatorBound) {
      ViewPagerHelper.bind(magic_indicator, mViewPager);
      indicatorBound = true;
    }
  }
  /**
   * size is written to tv_page and pageSize to tv_size, so callers must pass the arguments in this
   * order.
   */
  public void showPageInfo(int size,int pageSize){
    tv_page.setText(String.valueOf(size));
    tv_size.setText(String.valueOf(pageSize));
  }
  /**
   * true shows ll_top and hides ll_num, and false does the reverse. GONE rather than INVISIBLE
   * lets the visible bar take the freed space.
   */
  public void switchTopBar(boolean type) {
    if (type) {
      ll_num.setVisibility(View.GONE);
      ll_top.setVisibility(View.VISIBLE);
    } else {
      ll_top.setVisibility(View.GONE);
      ll_num.setVisibility(View.VISIBLE);
    }
  }
  /**
   * Time in ms when initFilters ran. The today, yesterday and three-day ranges are measured from
   * it, not from the moment of the click.
   */
  private long baseTime;  //当前时间毫秒数
  private SimpleDateFormat dateFormat;
  /**
   * Text of the status button last checked; null until the user checks one.
   */
  private String selectedStatus;

  private void initFilters() {
    // Date-only pattern, so every range shows whole days in the device's default time zone.
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    baseTime = new Date().getTime();//当前系统时间1970年到现在的时间戳，毫秒值
    tv_start_time.setText(dateFormat.format(baseTime));
    // 1 * 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and it fits in an int before being added
    // to the long. If baseTime falls on day D, the default range shows D to D+1.
    tv_end_time.setText(dateFormat.format(baseTime + 1 * 24 * 60 * 60 * 1000));

    provinces = CommonUtils.loadProvinces(MyApplication.getContext());
    Iterator<ProvinceBean> iterator = provinces.iterator();
    while (iterator.hasNext()){
      ProvinceBean provinceBean = iterator.next();
      provinceNames.add(provinceBean.getName());
    }

    cityAdapter = new CityGridAdapter(getApplicationContext(), R.layout.item_city_grid, provinceNames);
    gv_pro_grid.setAdapter(cityAdapter);

    // Back arrow for the city level: returns the grid to province names and hides itself.
    iv_left.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtils.logError("provinceList=" + String.valueOf(provinceNames));
        // The selection index is reset to -1 before switching back. cityNames is emptied so the
        // next province tap starts from an empty list instead of appending to the previous cities.
        cityAdapter.selectedPosition = -1;
        cityAdapter.setData(provinceNames);
        atProvinceLevel = true;
        cityNames.clear();
        tv_pro_name.setText("");
        iv_left.setVisibility(View.GONE);
      }
    });

    gv_pro_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(atProvinceLevel){
          // At province level the position indexes provinces, since provinceNames was built in the
          // same order.
          ProvinceBean provinceBean = provinces.get(position);
          Iterator<CityBean> iterator = provinceBean.getCityList().iterator();
          while (iterator.hasNext()){
            CityBean cityBean = iterator.next();
            // Appends to cityNames; this gives only one province's cities because iv_left empties
            // the list before another province can be tapped.
            cityNames.add(cityBean.getName());
          }
          cityAdapter.setData(cityNames);
          iv_left.setVisibility(View.VISIBLE);
          tv_pro_name.setText(provinceBean.getName());
          atProvinceLevel = false;
        }else{
          // At city level the position indexes cityNames; the city is marked selected and its name
          // is shown as a toast.
          String proName = cityNames.get(position);
          cityAdapter.setSelectedPosition(position);
          CustomToastUtils.showToast(MyApplication.getContext(),cityNames.get(position));
        }
        // Runs after either branch so the grid redraws with the new data or selection.
        cityAdapter.notifyDataSetChanged();
      }
    });
    status_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares against the buttons' ids; any other checked id leaves selectedStatus unchanged.
        if (checkedId == rb_status_1.getId()) {
          selectedStatus = rb_status_1.getText().toString();
          ToastUtils.showInfo(DispatchHeadActivity.this, selectedStatus);
        } else if (checkedId == rb_status_2.getId()) {
          selectedStatus = rb_status_2.getText().toString();
          ToastUtils.showInfo(DispatchHeadActivity.this, selectedStatus);
        } else if (checkedId == rb_status_3.getId()) {
          selectedStatus = rb_status_3.getText().toString();
          ToastUtils.showInfo(DispatchHeadActivity.this, selectedStatus);
        }
      }
    });
    tv_commit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  /**
   * Handles the four preset ranges: each case highlights its own button, greys the other three and
   * writes start and end dates. The handler reads dateFormat and baseTime, so it relies on
   * initFilters having run.
   */
  @OnClick({R.id.tv_today, R.id.tv_yestoday, R.id.tv_three_days, R.id.tv_one_month})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_today:
        tv_today.setBackgroundResource(R.drawable.btn_shapeorder_radius);
        tv_today.setTextColor(getResources().getColor(R.color.sto_color));
        tv_yestoday.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_yestoday.setTextColor(getResources().getColor(R.color.gray_b));
        tv_three_days.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_three_days.setTextColor(getResources().getColor(R.color.gray_b));
        tv_one_month.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_one_month.setTextColor(getResources().getColor(R.color.gray_b));
        tv_start_time.setText(dateFormat.format(baseTime));
        tv_end_time.setText(dateFormat.format(baseTime + 1 * 24 * 60 * 60 * 1000));
        break;
      case R.id.tv_yestoday:
        tv_yestoday.setBackgroundResource(R.drawable.btn_shapeorder_radius);
        tv_yestoday.setTextColor(getResources().getColor(R.color.sto_color));
        tv_today.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_today.setTextColor(getResources().getColor(R.color.gray_b));
        tv_three_days.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_three_days.setTextColor(getResources().getColor(R.color.gray_b));
        tv_one_month.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_one_month.setTextColor(getResources().getColor(R.color.gray_b));
        // Yesterday: if baseTime falls on day D, start shows D-1 and end shows D.
        tv_start_time.setText(dateFormat.format(baseTime - 1 * 24 * 60 * 60 * 1000));
        tv_end_time.setText(dateFormat.format(baseTime));
        break;
      case R.id.tv_three_days:
        tv_three_days.setBackgroundResource(R.drawable.btn_shapeorder_radius);
        tv_three_days.setTextColor(getResources().getColor(R.color.sto_color));
        tv_yestoday.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_yestoday.setTextColor(getResources().getColor(R.color.gray_b));
        tv_today.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_today.setTextColor(getResources().getColor(R.color.gray_b));
        tv_one_month.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_one_month.setTextColor(getResources().getColor(R.color.gray_b));
        // Three days: start D-2 and end D+1.
        tv_start_time.setText(dateFormat.format(baseTime - 2 * 24 * 60 * 60 * 1000));
        tv_end_time.setText(dateFormat.format(baseTime + 1 * 24 * 60 * 60 * 1000));
        break;
      case R.id.tv_one_month:
        tv_one_month.setBackgroundResource(R.drawable.btn_shapeorder_radius);
        tv_one_month.setTextColor(getResources().getColor(R.color.sto_color));
        tv_yestoday.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_yestoday.setTextColor(getResources().getColor(R.color.gray_b));
        tv_three_days.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_three_days.setTextColor(getResources().getColor(R.color.gray_b));
        tv_today.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_today.setTextColor(getResources().getColor(R.color.gray_b));
        // Measured from the current time rather than baseTime. Calendar steps back one calendar
        // month, so month lengths are respected, and one day is then added; on day 15 the start
        // shows day 16 of the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        Date monthDate = calendar.getTime();
        String lastMonth = dateFormat.format(monthDate.getTime() + 1 * 24 * 60 * 60 * 1000);

        tv_start_time.setText(lastMonth);
        // The end date is D+1, as in the today range.
        tv_end_time.setText(dateFormat.format(baseTime + 1 * 24 * 60 * 60 * 1000));
        break;
    }
  }

  private CommonNavigatorAdapter createTitleAdapter(){
    // 创建指示器
    CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // The tab count follows the number of labels, which is three after updateTabTitles.
        return titles == null ? 0 : titles.size();
      }
      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // 配置 Title
        ColorTransitionPagerTitleView ctpt = new ColorTransitionPagerTitleView(context);
        ctpt.setNormalColor(Color.parseColor("#999999"));
        ctpt.setSelectedColor(Color.parseColor("#ee6902"));
        ctpt.setText(titles.get(index));
        ctpt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mViewPager.setCurrentItem(index);
          }
        });
        return ctpt;
      }
      @Override
      public IPagerIndicator getIndicator(Context context) {
        // 配置 Indicator
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#ee6902"));
        indicator.setMode(1);
        return indicator;
      }
    };
    return adapter;
  }
  /**
   * Serves the fixed fragment list by position; the pages are the instances added in initData,
   * with waiting at 0, handled at 1 and canceled at 2.
   */
  class PagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
  @Override
  public void onBackPressed() {
    // A back press closes an open start drawer first; only when it is closed does the activity
    // handle back as usual.
    if (drawerlayout.isDrawerOpen(Gravity.START)) {
      drawerlayout.closeDrawers();
    } else {
      super.onBackPressed();
    }
  }
}
