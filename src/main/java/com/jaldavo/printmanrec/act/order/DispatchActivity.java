/*
 * Runs the outlet order-dispatch screen: a five-tab ViewPager of order-list fragments
 * (unallocated, not collected, returned/transferred, completed, cancelled) under a MagicIndicator
 * title bar, plus a side drawer with date, province/city and status filters. initData builds the
 * fragments and the navigator before updateTabTitles and initFilters, because both rely on those
 * objects. The public count fields and updateTabTitles rebuild the tab titles, while showPageInfo
 * and showTopPanel change the header. Pressing the drawer's confirm button copies the chosen dates
 * into beginTime/endTime and reloads every tab from page 1; from then on applyFilter adds those
 * values to a parameter map. showReturnDialog collects an organisation and a reason and sends the
 * return request through OrderApi.
 */
package com.jaldavo.printmanrec.act.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.dispatch.AllotOrderFragment;
import com.jaldavo.printmanrec.fragment.dispatch.AlreadyFragment;
import com.jaldavo.printmanrec.fragment.dispatch.CallBackOrderFragment;
import com.jaldavo.printmanrec.fragment.dispatch.CancelFragment;
import com.jaldavo.printmanrec.fragment.dispatch.WaiteRecFragment;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.phonelist.CityGridAdapter;
import com.jaldavo.printmanrec.phonelist.MyGridView;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 功能：网点订单调度
 */
public class DispatchActivity extends BaseAct {

  @BindView(R.id.id_drawerlayout)
  DrawerLayout drawerlayout;
  @BindView(R.id.tv_page)
  TextView tv_page;
  @BindView(R.id.tv_size)
  TextView tv_size;
  /**
   * Public alias of ll_top, assigned in initData, so other code can reach the top bar through this
   * field.
   */
  public LinearLayout topLayout; // 顶部栏父布局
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
  @BindView(R.id.tv_commit)
  TextView tv_commit;
  @BindView(R.id.tv_pro_name)  // 选择的省
  TextView tv_pro_name;
  @BindView(R.id.gv_pro_list)
  MyGridView gv_pro_grid;  // 省grid
  @BindView(R.id.rb_status_1)  // 订单状态
  RadioButton rb_status_1;
  @BindView(R.id.rb_status_2)
  RadioButton rb_status_2;
  @BindView(R.id.rb_status_3)
  RadioButton rb_status_3;
  @BindView(R.id.status_group)
  RadioGroup status_group;
  @BindView(R.id.iv_left)
  ImageView iv_left;
  @BindView(R.id.ll_num)
  LinearLayout ll_num;
  @BindView(R.id.ll_top)
  LinearLayout ll_top;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;  // viewpager
  @BindView(R.id.magic_indicator)
  MagicIndicator magic_indicator;
  private SimpleDateFormat dateFormat;
  /**
   * Captured once in initFilters; the today, yesterday and three-day ranges are offsets from this
   * instant, not from the current time at click.
   */
  private long todayMillis;
  // tab名称
  private List<String> tabTitles = new ArrayList<>();  // tab标题
  public List<Fragment> fragments = new ArrayList<>();  // fragment数组
  /**
   * Holds the label text of the checked status radio button, not an id.
   */
  private String selectedStatus;  // 当前选择的订单状态
  private CityGridAdapter cityGridAdapter;
  private ArrayList<String> provinceNames = new ArrayList<>();  // 省名字

  private ArrayList<String> cityNames = new ArrayList<>();
  /**
   * True while the grid lists provinces; a province pick sets it false, and the back arrow sets it
   * true again.
   */
  private boolean isProvinceLevel = true;  // 是否省级
  private ArrayList<ProvinceBean> provinces = new ArrayList<>();
  private UserInfo userInfo;
  private CommonNavigator commonNavigator;
  /**
   * Stays true after the first updateTabTitles call, so the indicator is bound to the ViewPager
   * only once however often titles are refreshed.
   */
  private boolean indicatorBound;
  // tab页的未分配，未揽收，打回转单，已完成，已取消数量
  public int unallocatedCount, uncollectedCount, returnedCount, completedCount, cancelledCount;
  // 筛选确定后的日期与省市，未确定时各列表用默认日期
  private String beginTime, endTime, provId = "", cityId = "";
  /**
   * Province whose cities fill the grid; a city pick uses the grid position as an index into this
   * province's city list.
   */
  private ProvinceBean selectedProvince;

  @Override
  public void initViews() {
    setContentView(R.layout.activity_dispatch);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initBackButton();
    setTitleText("网点订单调度");
    // Copy the bound top bar into the public alias; before initData runs, topLayout is null.
    topLayout = ll_top;

    // tab页对应的fragment
    fragments.add(new AllotOrderFragment());
    // List order is the tab order; resetGridLayout and the confirm listener cast fragments by
    // index (0 to 4), so any reordering must change those casts as well.
    fragments.add(new WaiteRecFragment());
    fragments.add(new CallBackOrderFragment());
    fragments.add(new AlreadyFragment());
    fragments.add(new CancelFragment());
    mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    // A limit of 5 covers the other four pages on either side, so every tab's fragment stays alive
    // while the user switches tabs.
    mViewPager.setOffscreenPageLimit(5);
    // Must exist before updateTabTitles, which installs its adapter on this navigator.
    commonNavigator = new CommonNavigator(getApplicationContext());

    // Assumes at least one stored user record; an empty list throws here. The first record is
    // later passed to OrderApi.returnOrders.
    userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
    updateTabTitles();
    initFilters();  // 日期与省市筛选
  }

  /**
   * 刷新tab标题（含各状态数量）并绑定指示器
   */
  public void updateTabTitles() {
    // Rebuild all five titles from the current counts, e.g. unallocatedCount = 3 gives "未分配(3)".
    // Clearing first stops titles from piling up across calls.
    tabTitles.clear();
    tabTitles.add("未分配(" + unallocatedCount + ")");
    tabTitles.add("未揽收(" + uncollectedCount + ")");
    tabTitles.add("打回/转单(" + returnedCount + ")");
    tabTitles.add("已完成(" + completedCount + ")");
    tabTitles.add("已取消(" + cancelledCount + ")");
    // A fresh adapter is installed on each call, so the title views are recreated with the new
    // text.
    commonNavigator.setAdapter(createNavigatorAdapter());
    magic_indicator.setNavigator(commonNavigator);
    if (!indicatorBound) {
      ViewPagerHelper.bind(magic_indicator, mViewPager);
      indicatorBound = true;
    }
  }

  /**
   * 显示当前页和总数
   */
  public void showPageInfo(int PageIndex, int TotalCount) {
    tv_page.setText(String.valueOf(PageIndex));
    // Both values are shown as plain numbers with no formatting or range check.
    tv_size.setText(String.valueOf(TotalCount));
  }

  /**
   * 显示顶部栏
   */
  public void showTopPanel(boolean isShow) {
    // Exactly one of the two header rows is visible after each call: the top bar when true, the
    // number row when false.
    if (isShow) {
      ll_num.setVisibility(View.GONE);
      ll_top.setVisibility(View.VISIBLE);
    } else {
      ll_top.setVisibility(View.GONE);
      ll_num.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 切换tab时重置列表布局并滚动到顶部
   *
   * @param position 当前页索引
   */
  private void resetGridLayout(int position) {
    // One column, so each order fills a full row; setSpanCount(1) below repeats the constructor
    // value.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 1);//第二个参数是跨度数
    gridLayoutManager.setSpanCount(1);
    XRecyclerView recyclerView = null;
    // Each fragment exposes its list under its own field name, so the cast and field differ per
    // tab; a position outside 0 to 4 leaves recyclerView null.
    switch (position) {
      case 0:
        recyclerView = ((AllotOrderFragment) fragments.get(position)).recyclerView;
        break;
      case 1:
        recyclerView = ((WaiteRecFragment) fragments.get(position)).xRecyclerView;
        break;
      case 2:
        recyclerView = ((CallBackOrderFragment) fragments.get(position)).recyclerView;
        break;
      case 3:
        recyclerView = ((AlreadyFragment) fragments.get(position)).recyclerView;
        break;
      case 4:
        recyclerView = ((CancelFragment) fragments.get(position)).recyclerView;
        break;
    }
    // A null list (bad position or a fragment whose view is not yet built) throws here; the
    // exception is printed and the tab is left unchanged.
    try {
      recyclerView.setLayoutManager(gridLayoutManager);
      recyclerView.scrollToPosition(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化日期、省市选择和订单状态筛选
   */
  private void initFilters() {
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    todayMillis = new Date().getTime();
    // Default range runs from the day of todayMillis to the next day (86400000 ms = one day), e.g.
    // day D to day D+1.
    tv_start_time.setText(dateFormat.format(todayMillis));  // 此刻是当前日期字符串
    tv_end_time.setText(dateFormat.format(todayMillis + 86400000L));
    // The province list drives both the grid labels (provinceNames) and the ids read on click, so
    // both lists share the same index order.
    provinces = CommonUtils.loadProvinces(MyApplication.getContext());
    for (ProvinceBean pro : provinces) {
      provinceNames.add(pro.getName());
    }
    cityGridAdapter = new CityGridAdapter(getApplicationContext(), R.layout.item_city_grid, provinceNames);
    gv_pro_grid.setAdapter(cityGridAdapter);

    // Back arrow returns the grid from cities to provinces and clears the chosen province and city
    // ids and the province label.
    iv_left.setOnClickListener((v) -> {
      LogUtils.logError("provinceList=" + provinceNames);
      // Setting -1 clears the highlighted cell before the province names are shown again.
      cityGridAdapter.selectedPosition = -1;  // -1表示未选中
      cityGridAdapter.setItems(provinceNames);
      isProvinceLevel = true;
      // City names are appended on each province pick, so they must be cleared here or the next
      // province would show both city lists.
      cityNames.clear();
      provId = cityId = "";
      tv_pro_name.setText("");
      iv_left.setVisibility(View.GONE);
    });

    // The same grid serves two levels; isProvinceLevel decides whether the position indexes
    // provinces or cities.
    gv_pro_grid.setOnItemClickListener((parent, view, position, id) -> {
      if (isProvinceLevel) {   // 选择省
        // Picking a province stores its id, fills the grid with its cities and shows the back
        // arrow; cityId keeps its old value until a city is chosen.
        ProvinceBean _province = provinces.get(position);
        selectedProvince = _province;
        provId = _province.getId();
        for (CityBean cb : _province.getCityList()) {
          cityNames.add(cb.getName());
        }
        cityGridAdapter.setItems(cityNames);
        iv_left.setVisibility(View.VISIBLE);
        tv_pro_name.setText(_province.getName());
        isProvinceLevel = false;
      } else {  // 选择城市
        // cityNames was built from selectedProvince's city list in the same order, so the same
        // position gives the matching name and id.
        String city = cityNames.get(position);
        cityGridAdapter.setSelectedPosition(position);
        cityId = selectedProvince.getCityList().get(position).getId();
        CustomToastUtils.showToast(MyApplication.getContext(), cityNames.get(position));
      }
      // Redraw in both branches so the new items or selection highlight appear.
      cityGridAdapter.notifyDataSetChanged();
    });
    status_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids are compared one by one; the checked button's label becomes selectedStatus and
        // is shown in a toast.
        if (checkedId == rb_status_1.getId()) {
          selectedStatus = rb_status_1.getText().toString();
          ToastUtils.showInfo(DispatchActivity.this, selectedStatus);
        } else if (checkedId == rb_status_2.getId()) {
          selectedStatus = rb_status_2.getText().toString();
          ToastUtils.showInfo(DispatchActivity.this, selectedStatus);
        } else if (checkedId == rb_status_3.getId()) {
          selectedStatus = rb_status_3.getText().toString();
          ToastUtils.showInfo(DispatchActivity.this, selectedStatus);
        }
      }
    });
    tv_commit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dates are copied only here, so changing the quick-range buttons without pressing
        // confirm does not affect requests.
        beginTime = tv_start_time.getText().toString();
        endTime = tv_end_time.getText().toString();
        // Close the drawer first, then reload all five tabs from page 1 so each list picks up the
        // new filter through applyFilter.
        drawerlayout.closeDrawers();
        ((AllotOrderFragment) fragments.get(0)).requestOrderList(1, true);
        ((WaiteRecFragment) fragments.get(1)).loadOrders(1, true);
        ((CallBackOrderFragment) fragments.get(2)).loadPage(1, true);
        ((AlreadyFragment) fragments.get(3)).loadPage(1, true);
        ((CancelFragment) fragments.get(4)).fetchOrders(1, true);
      }
    });
  }

  /**
   * 列表请求带上已确定的筛选条件
   */
  public void applyFilter(Map<String, String> params) {
    // beginTime stays null until confirm is pressed, so before that the map is left untouched and
    // each list uses its own default dates. After confirm, all four keys are always written, with
    // provId and cityId as whatever the grid last set.
    if (beginTime != null) {
      params.put("beginTime", beginTime);
      params.put("endTime", endTime);
      params.put("provId", provId);
      params.put("cityId", cityId);
    }
  }

  // today:今天, yestoday:昨天, three_days:三天内, one_month:一个月内
  @OnClick({R.id.tv_today, R.id.tv_yestoday, R.id.tv_three_days, R.id.tv_one_month})
  void onClick(View v) {
    // Each case highlights the clicked button, greys the other three and rewrites the start and
    // end text; nothing is sent until confirm.
    switch (v.getId()) {
      case R.id.tv_today:  // 今天
        tv_today.setBackgroundResource(R.drawable.btn_shapeorder_radius);
        tv_today.setTextColor(getResources().getColor(R.color.sto_color));
        tv_yestoday.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_yestoday.setTextColor(getResources().getColor(R.color.gray_b));
        tv_three_days.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_three_days.setTextColor(getResources().getColor(R.color.gray_b));
        tv_one_month.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_one_month.setTextColor(getResources().getColor(R.color.gray_b));
        // Today: day D to day D+1.
        tv_start_time.setText(dateFormat.format(todayMillis));  // 此刻是当前日期字符串
        tv_end_time.setText(dateFormat.format(todayMillis + 86400000L));
        break;
      case R.id.tv_yestoday:  // 昨天
        tv_yestoday.setBackgroundResource(R.drawable.btn_shapeorder_radius);
        tv_yestoday.setTextColor(getResources().getColor(R.color.sto_color));
        tv_today.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_today.setTextColor(getResources().getColor(R.color.gray_b));
        tv_three_days.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_three_days.setTextColor(getResources().getColor(R.color.gray_b));
        tv_one_month.setBackgroundResource(R.drawable.btn_shapeorder_radius_gray);
        tv_one_month.setTextColor(getResources().getColor(R.color.gray_b));
        // Yesterday: day D-1 to day D.
        tv_start_time.setText(dateFormat.format(todayMillis - 86400000L));
        tv_end_time.setText(dateFormat.format(todayMillis));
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
        // Three days: 172800000 ms is two days, so the range is day D-2 to day D+1, three calendar
        // days in all.
        tv_start_time.setText(dateFormat.format(todayMillis - 172800000L));
        tv_end_time.setText(dateFormat.format(todayMillis + 86400000L));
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
        // Unlike the other cases, the month start comes from the current time, not todayMillis.
        Calendar c = Calendar.getInstance();
        //过去一月
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        // One month back plus one day, e.g. clicking on the 15th gives a start on the 16th of the
        // previous month; the end is day D+1.
        String mon = dateFormat.format(m.getTime() + 86400000L);
        tv_start_time.setText(mon);
        tv_end_time.setText(dateFormat.format(todayMillis + 86400000L));
        break;
    }
  }

  /**
   * magicIndicator标题、tab的显示
   *
   * @return 导航适配器
   */
  private CommonNavigatorAdapter createNavigatorAdapter() {
    return new CommonNavigatorAdapter() {

      @Override
      public int getCount() {
        // Five titles once updateTabTitles has run; the null check covers a missing list.
        return tabTitles == null ? 0 : tabTitles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Titles fade between grey and the highlight colour as the pager scrolls.
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#ee6902"));
        simplePagerTitleView.setText(tabTitles.get(index));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Only a title click resets the list layout and scrolls it to the top; swiping between
            // pages does not call resetGridLayout.
            mViewPager.setCurrentItem(index);
            resetGridLayout(index);
          }
        });
        return simplePagerTitleView;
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

  @Override
  public void onBackPressed() {
    // An open drawer is closed first, so Back leaves the screen only when the drawer is shut.
    if (drawerlayout.isDrawerOpen(Gravity.START)) {
      drawerlayout.closeDrawers();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * 打回原因
   */
  public void showReturnDialog(List<String> billCodes) {
    // The dialog view supplies two spinners whose selected items are sent as plain strings.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    final View view = View.inflate(this, R.layout.return_order_edit, null);
    builder.setView(view);
    builder.setCancelable(true);
    Spinner orgaSpinner = (Spinner) view.findViewById(R.id.sp_orga);
    Spinner reasonSpinner = (Spinner) view.findViewById(R.id.sp_reason);
    // The confirm button sends all passed bill codes in one returnOrders call, using the selected
    // organisation and reason.
    builder.setPositiveButton("确定", (dialog, which) -> {
      try {
        // The field is looked up on the dialog's superclass. If the lookup or the set fails, the
        // catch below prints the error and the request is never sent.
        Field field = dialog.getClass().getSuperclass().getDeclaredField(
                "mShowing");
        field.setAccessible(true);
        // 通过反射将mShowing变量设为true
        field.set(dialog, true);
        // getSelectedItem() is null on an empty spinner; the resulting exception is caught below,
        // so nothing is sent.
        LogUtils.logError("选择的原因=" + reasonSpinner.getSelectedItem().toString());
        // 发送网络请求
        OrderApi.returnOrders(billCodes, orgaSpinner.getSelectedItem().toString(),
                reasonSpinner.getSelectedItem().toString(), userInfo, new HttpHelper.ResultCallback<BaseResult>() {
                  @Override
                  public void onSuccess(BaseResult response) {
                    // Status decides the message: success shows the codes with a success note,
                    // failure shows them followed by the server's StatusMessage.
                    if (response.Status) {   // 打回成功
                      ToastUtils.showShortToast(MyApplication.getContext(), billCodes + " 打回成功");
                    } else {
                      ToastUtils.showShortToast(MyApplication.getContext(), billCodes + response.StatusMessage);
                    }
                  }

                  @Override
                  public void onError(Exception e) {
                    // Network or parse failures are logged and shown with the bill codes and
                    // exception text; no retry is made.
                    LogUtils.logError("打回订单失败:" + e);
                    ToastUtils.showShortToast(MyApplication.getContext(), billCodes + " 打回订单失败:" + e);
                  }
                });
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    // Cancel sends no request; it only sets the same field and logs the current reason.
    builder.setNegativeButton("取消", (dialog, which) -> {
      try {
        Field field = dialog.getClass().getSuperclass().getDeclaredField(
                "mShowing");
        field.setAccessible(true);
        // 通过反射将mShowing变量设为true
        field.set(dialog, true);
        LogUtils.logError("选择的原因=" + reasonSpinner.getSelectedItem().toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    // Builds and shows the dialog at once; cancelable, so Back or an outside tap also closes it.
    builder.show();
  }


  /**
   * fragment切换
   */
  class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Same list object as the activity's fragments, so the page index here matches the casts done
     * by position elsewhere.
     */
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt fragment at that index instead of making a new one, so each tab keeps
      // one instance.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }
  }


}
