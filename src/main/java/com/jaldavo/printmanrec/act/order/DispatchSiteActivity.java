/*
 * Runs the dispatch screen for a central site. A ViewPager holds five order-status pages under a
 * tab strip whose titles carry per-status counts. A side drawer holds a filter panel with date
 * presets, a province-to-city grid and a status radio group, and a dialog sends return or cancel
 * requests for chosen orders. initView builds the pages, navigator and current user, then calls
 * refreshTabTitles and initFilterPanel; later calls depend on that order because they read
 * navigator, dateFormat, todayMillis and user. The chosen reason flows from showReasonDialog into
 * returnOrder or cancelOrder, which post JSON through HttpHelper and report the outcome in a
 * toast.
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
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderCancelRequestEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderReturnRequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.dispatchSite.AllotOrderFragment;
import com.jaldavo.printmanrec.fragment.dispatchSite.AlreadyFragment;
import com.jaldavo.printmanrec.fragment.dispatchSite.CallBackOrderFragment;
import com.jaldavo.printmanrec.fragment.dispatch.CancelFragment;
import com.jaldavo.printmanrec.fragment.dispatchSite.WaiteRecFragment;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.phonelist.CityGridAdapter;
import com.jaldavo.printmanrec.phonelist.MyGridView;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * 中心网点订单调度
 */
public class DispatchSiteActivity extends BaseAct {

  @BindView(R.id.magic_indicator) MagicIndicator magic_indicator;
  @BindView(R.id.view_pager) ViewPager mViewPager;
  @BindView(R.id.ll_num) LinearLayout ll_num;
  @BindView(R.id.tv_page) TextView tv_page;
  @BindView(R.id.tv_size) TextView tv_size;
  @BindView(R.id.ll_top) LinearLayout ll_top;
  @BindView(R.id.tv_commit) TextView tv_commit;
  @BindView(R.id.tv_today) TextView tv_today;
  @BindView(R.id.tv_yestoday) TextView tv_yestoday;
  @BindView(R.id.tv_three_days) TextView tv_three_days;
  @BindView(R.id.tv_one_month) TextView tv_one_month;
  @BindView(R.id.tv_start_time) TextView tv_start_time;
  @BindView(R.id.tv_end_time) TextView tv_end_time;

  /**
   * Titles for the five tabs, rebuilt from the count fields on each refreshTabTitles call; title
   * index i belongs to the page at fragments index i.
   */
  private List<String> tabTitles = new ArrayList<>();
  /**
   * Pages in tab order: unprocessed, collect/process, return/transfer, completed, cancelled.
   * resetRecyclerView casts by these positions, so a reorder here must be matched there.
   */
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Alias of ll_top assigned in initView, so it is null before that method runs.
   */
  public LinearLayout topLayout;

  /**
   * These counters feed the tab titles; changing one shows nothing until refreshTabTitles runs
   * again.
   */
  public int pendingCount;//未处理订单
  public int receiveCount;//揽收/处理订单
  public int returnCount;//打回/转单订单

  public int completedCount;//已完成订单
  public int cancelCount;//已取消订单

  /**
   * Created once in initView and reused; each refresh only gives it a new adapter.
   */
  private CommonNavigator navigator;
  /**
   * Lets ViewPagerHelper.bind run on the first refresh only; later refreshes reuse that binding.
   */
  private boolean indicatorBound;
  /**
   * First stored user; its Code goes into every return and cancel request.
   */
  private UserInfo user;

  @BindView(R.id.id_drawerlayout) DrawerLayout drawerlayout;
  @BindView(R.id.tv_pro_name) TextView tv_pro_name;
  @BindView(R.id.gv_pro_list) MyGridView gv_pro_grid;
  @BindView(R.id.iv_left) ImageView iv_left;

  /**
   * One adapter serves both grid levels; its data is swapped between provinceNames and cityNames.
   */
  private CityGridAdapter cityAdapter;
  private ArrayList<String> provinceNames = new ArrayList<>();
  /**
   * Cities of the province last tapped; filled on a province tap and emptied only by the back
   * arrow.
   */
  private ArrayList<String> cityNames = new ArrayList<>();
  /**
   * True while the grid lists provinces; it decides which branch a grid tap takes.
   */
  private boolean isProvinceLevel = true;
  private ArrayList<ProvinceBean> provinces = new ArrayList<>();

  @BindView(R.id.status_group) RadioGroup status_group;
  @BindView(R.id.rb_status_1) RadioButton rb_status_1;
  @BindView(R.id.rb_status_2) RadioButton rb_status_2;
  @BindView(R.id.rb_status_3) RadioButton rb_status_3;
  /**
   * Label of the checked status button, null until one is checked.
   */
  private String selectedStatus;

  private SimpleDateFormat dateFormat;
  /**
   * Captured once when the panel is built, so every preset except the month start measures from
   * that moment even if the screen stays open past midnight.
   */
  private long todayMillis;

  @Override public void initContentView() {
    setContentView(R.layout.activity_dispatch);
  }

  @Override public void initView(Bundle savedInstanceState) {
    initTitleBar();
    setTitleText("中心网点订单调度");

    topLayout = ll_top;

    fragments.add(new AllotOrderFragment());
    fragments.add(new WaiteRecFragment());
    fragments.add(new CallBackOrderFragment());
    fragments.add(new AlreadyFragment());
    fragments.add(new CancelFragment());
    mViewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));
    // A limit of 5 with five pages keeps every fragment alive, so switching tabs never recreates a
    // page.
    mViewPager.setOffscreenPageLimit(5);

    // Must exist before refreshTabTitles, which sets its adapter.
    navigator = new CommonNavigator(this.getApplicationContext());
    // get(0) throws if no user is stored.
    user = UserInfoHelper.getInstance().getAllUserInfo().get(0);

    // All counts are still zero here, so the first tab first reads 未处理(0).
    refreshTabTitles();

    initFilterPanel();
  }

  /**
   * Rebuilds the five titles from the current counts, gives the navigator a new adapter and sets
   * it on magic_indicator again so the text is redrawn; for example, with pendingCount 3 the first
   * tab reads 未处理(3).
   */
  public void refreshTabTitles() {
    tabTitles.clear();
    tabTitles.add("未处理(" + pendingCount + ")");
    tabTitles.add("揽收/处理(" + receiveCount + ")");
    tabTitles.add("打回/转单(" + returnCount + ")");
    tabTitles.add("已完成(" + completedCount + ")");
    tabTitles.add("已取消(" + cancelCount + ")");

    navigator.setAdapter(createNavigatorAdapter());
    magic_indicator.setNavigator(navigator);
    if (!indicatorBound) {
      ViewPagerHelper.bind(magic_indicator, mViewPager);
      indicatorBound = true;
    }
  }

  /**
   * 设置页码和总页码
   */
  public void setPageInfo(int currentPage, int totalSize) {
    // Both numbers are shown as given; nothing checks that currentPage lies within totalSize.
    tv_page.setText(String.valueOf(currentPage));
    tv_size.setText(String.valueOf(totalSize));
  }

  /**
   * 打回到转单布局显示和隐藏
   */
  public void showTopLayout(boolean isCallOrTransfer) {
    // True shows the return/transfer bar in place of the page counter, false the reverse, so only
    // one of the two is ever visible.
    if (isCallOrTransfer) {
      ll_num.setVisibility(View.GONE);
      ll_top.setVisibility(View.VISIBLE);
    } else {
      ll_top.setVisibility(View.GONE);
      ll_num.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Gives the list on the tapped page a one-column grid layout and scrolls it to the top.
   * Positions 0 to 3 pick a list, which is named recyclerView on the first two fragments and
   * xRecyclerView on the next two.
   */
  private void resetRecyclerView(int position) {
    GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 1);
    layoutManager.setSpanCount(1);
    XRecyclerView recycler = null;
    switch (position) {
      case 0:
        recycler = ((AllotOrderFragment) fragments.get(position)).recyclerView;
        break;
      case 1:
        recycler = ((WaiteRecFragment) fragments.get(position)).recyclerView;
        break;
      case 2:
        recycler = ((CallBackOrderFragment) fragments.get(position)).xRecyclerView;
        break;
      case 3:
        recycler = ((AlreadyFragment) fragments.get(position)).xRecyclerView;
        break;
    }
    // Any exception from these two calls is printed and dropped, so a tab tap cannot crash the
    // screen here.
    try {
      recycler.setLayoutManager(layoutManager);
      recycler.scrollToPosition(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets the default range to today through tomorrow, loads the provinces and wires the back
   * arrow, the grid, the status group and the commit button.
   */
  private void initFilterPanel() {
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    todayMillis = new Date().getTime();
    tv_start_time.setText(dateFormat.format(todayMillis));
    // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, still within int range; added to the long
    // todayMillis it gives the same time tomorrow.
    tv_end_time.setText(dateFormat.format(todayMillis + 24 * 60 * 60 * 1000));

    // Names are copied in load order, so a grid position indexes provinces and provinceNames
    // alike.
    provinces = CommonUtils.loadProvinces(MyApplication.getContext());
    for (ProvinceBean provinceBean : provinces) {
      String proName = provinceBean.getName();
      provinceNames.add(proName);
    }

    cityAdapter = new CityGridAdapter(getApplicationContext(), R.layout.item_city_grid, provinceNames);
    gv_pro_grid.setAdapter(cityAdapter);

    // Returns from the city level to the province level: clears the selection to -1, shows
    // provinces again, empties cityNames, blanks the header and hides the arrow.
    iv_left.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LogUtils.logError("provinceList="+provinceNames.toString());
        cityAdapter.selectedPosition = -1;
        cityAdapter.updateData(provinceNames);
        isProvinceLevel = true;
        cityNames.clear();
        tv_pro_name.setText("");
        iv_left.setVisibility(View.GONE);
      }
    });

    gv_pro_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Province tap: appends that province's cities to cityNames, shows them, puts the province
        // name in the header and switches to the city level.
        if (isProvinceLevel) {
          ProvinceBean provinceBean = provinces.get(position);
          List<CityBean> cityList = provinceBean.getCityList();
          for (CityBean cityBean : cityList) {
            String cityName = cityBean.getName();
            cityNames.add(cityName);
          }

          cityAdapter.updateData(cityNames);
          iv_left.setVisibility(View.VISIBLE);
          tv_pro_name.setText(provinceBean.getName());
          isProvinceLevel = false;
        } else {
          // City tap: marks the position as selected and toasts the city name; the grid stays at
          // the city level.
          String item = cityNames.get(position);
          cityAdapter.setSelectedIndex(position);
          CustomToastUtils.showToast(MyApplication.getContext(), cityNames.get(position));
        }
        // Redraws after either branch so the new list or the new selection appears.
        cityAdapter.notifyDataSetChanged();
      }
    });

    // Stores the checked button's label and toasts it; an id matching none of the three leaves
    // selectedStatus unchanged.
    status_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == rb_status_1.getId()) {
          selectedStatus = rb_status_1.getText().toString();
          ToastUtils.showInfo(DispatchSiteActivity.this, selectedStatus);
        } else if (checkedId == rb_status_2.getId()) {
          selectedStatus = rb_status_2.getText().toString();
          ToastUtils.showInfo(DispatchSiteActivity.this, selectedStatus);
        } else if (checkedId == rb_status_3.getId()) {
          selectedStatus = rb_status_3.getText().toString();
          ToastUtils.showInfo(DispatchSiteActivity.this, selectedStatus);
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
   * Date presets: the tapped button gets the highlighted background and color, the other three
   * turn gray, and the start and end fields get that preset's range.
   */
  @OnClick({ R.id.tv_today, R.id.tv_yestoday, R.id.tv_three_days, R.id.tv_one_month })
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

        // Today: start today, end tomorrow, the same as the initial values.
        tv_start_time.setText(dateFormat.format(todayMillis));
        tv_end_time.setText(dateFormat.format(todayMillis + 24 * 60 * 60 * 1000));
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

        // Yesterday: start one day back, end today.
        tv_start_time.setText(dateFormat.format(todayMillis - 24 * 60 * 60 * 1000));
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

        // 2 * 86,400,000 is 172,800,000 ms, still within int; the range runs from the day before
        // yesterday through tomorrow.
        tv_start_time.setText(dateFormat.format(todayMillis - 2 * 24 * 60 * 60 * 1000));
        tv_end_time.setText(dateFormat.format(todayMillis + 24 * 60 * 60 * 1000));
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

        //获得当前日期对象
        Calendar cal = Calendar.getInstance();
        // The month step starts from a fresh Date rather than todayMillis.
        cal.setTime(new Date());

        // Calendar clamps at month end, so stepping back from day 31 into a 30-day month lands on
        // day 30.
        cal.add(Calendar.MONTH, -1);// 减1个月
        Date date = cal.getTime();
        // Start is one month back plus one day: if today is day D, the start shows day D+1 of the
        // previous month, and the end shows tomorrow.
        String startTime = dateFormat.format(date.getTime() + 24 * 60 * 60 * 1000);
        tv_start_time.setText(startTime);
        tv_end_time.setText(dateFormat.format(todayMillis + 24 * 60 * 60 * 1000));
        break;
    }
  }

  /**
   * Builds an adapter over tabTitles; the count and the title text are read when the navigator
   * lays out its tabs.
   */
  private CommonNavigatorAdapter createNavigatorAdapter() {
    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // An absent list counts as zero tabs.
        return tabTitles == null ? 0 : tabTitles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Titles draw gray when idle and orange when selected, and the line indicator below uses
        // the same orange.
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ee6902"));
        colorTransitionPagerTitleView.setText(tabTitles.get(index));
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Tapping a title jumps to its page and resets that page's list; swiping between pages
            // does not call resetRecyclerView.
            mViewPager.setCurrentItem(index);
            resetRecyclerView(index);
          }
        });
        return colorTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#ee6902"));
        // The indicator line is as wide as the title text rather than the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
      }
    };
    return commonNavigatorAdapter;
  }

  /**
   * Serves pages from the list passed in, not a copy, so page i is fragments.get(i) and the page
   * count follows that list's size.
   */
  class FragmentsAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }
  }

  @Override public void onBackPressed() {
    // An open drawer is closed first; back leaves the screen only when the drawer is shut.
    if (drawerlayout.isDrawerOpen(Gravity.START)){
      drawerlayout.closeDrawers();
    }else {
      super.onBackPressed();
    }
  }

  /**
   * 打回/取消订单原因选择对话框
   */
  public void showReasonDialog(final List<String> selectedOrder, final boolean isReturnOrder) {
    // Uses the return_order_edit layout; a return shows both the organization and reason spinners,
    // while a cancel hides the organization row and retitles the dialog.
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    View view = View.inflate(DispatchSiteActivity.this, R.layout.return_order_edit, null);
    dialog.setView(view);
    dialog.setCancelable(true);

    if (!isReturnOrder) {//取消订单
      view.findViewById(R.id.ll_orga).setVisibility(View.GONE);
      ((TextView) view.findViewById(R.id.tv_title)).setText("取消原因");
      ((TextView) view.findViewById(R.id.title)).setText("订单取消");
    }

    // Final so the button handlers can read whatever the user picked when the button is pressed.
    final Spinner sp_orga = (Spinner) view.findViewById(R.id.sp_orga);
    final Spinner sp_reason = (Spinner) view.findViewById(R.id.sp_reason);

    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        try {
          // Reads the private mShowing field on the superclass of the dialog passed in; if that
          // lookup fails, or a spinner has no selection, control jumps to the catch and no request
          // is sent.
          Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
          field.setAccessible(true);
          field.set(dialog, true);//设置成true的时候表示没有关闭dialog
          LogUtils.logError("选择的原因=" + sp_reason.getSelectedItem().toString());
          // A return passes both the organization and the reason, a cancel only the reason.
          if (isReturnOrder) {//打回
            returnOrder(selectedOrder, sp_orga.getSelectedItem().toString(),
                sp_reason.getSelectedItem().toString());
          } else {//取消
            cancelOrder(selectedOrder, sp_reason.getSelectedItem().toString());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // The negative button only logs the current reason and sends nothing.
    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        try {
          Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
          field.setAccessible(true);
          field.set(dialog, true);//设置成true的时候表示没有关闭dialog
          LogUtils.logError("选择的原因=" + sp_reason.getSelectedItem().toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    dialog.show();
  }

  /**
   * Builds one return entity per order code, each carrying the same reason and the user's Code,
   * and posts them as one batch.
   */
  private void returnOrder(final List<String> selectedOrder, String org, String cause) {
    //打回
    List<BaseOrderReturnRequestEntity> returnRequestBeanLists = new ArrayList<>();
    for (String orderCode : selectedOrder) {
      returnRequestBeanLists.add(
          new BaseOrderReturnRequestEntity(orderCode, cause, user.Code, "", "1", "0"));
    }

    LogUtils.logError(returnRequestBeanLists.toString());
    // The entity list becomes a JSON string, OrderApi.buildRequest wraps it with the return method
    // name and the user, and that wrapper is serialized again to form the post body.
    String returnRequestStr = JsonUtils.toJsonWithType(returnRequestBeanLists, BaseResult.class);
    String requestData =
        JsonUtils.toJson(OrderApi.buildRequest("sto.order.return", returnRequestStr, user));

    String url = "https://order.courier.example/api/order/ProcessRequest";
    // On a reply with Status true it toasts the order list, so codes A1 and B2 show "[A1, B2]
    // 打回成功"; otherwise StatusMessage is appended to the list.
    HttpHelper.post(url, new HttpHelper.ResultCallback<BaseResult>() {
      @Override public void onSuccess(BaseResult returnResult) {
        LogUtils.logError("==打回订单返回的结果returnResult=== :" + returnResult);
        if (returnResult.Status) {
          ToastUtils.showShortToast(MyApplication.getContext(),
              String.valueOf(selectedOrder) + " 打回成功");
        } else {
          ToastUtils.showShortToast(MyApplication.getContext(),
              String.valueOf(selectedOrder) + returnResult.StatusMessage);
        }
      }

      // Transport failures are logged and toasted with the order list and the exception text.
      @Override public void onError(Exception e) {
        LogUtils.logError("打回订单失败:" + e);
        ToastUtils.showShortToast(MyApplication.getContext(),
            String.valueOf(selectedOrder) + " 打回订单失败:" + e);
      }
    }, requestData);
  }

  /**
   * Unlike returnOrder, one entity holds the whole list of order codes with a single reason and
   * the user's Code.
   */
  public void cancelOrder(final List<String> selectedOrder, String cause) {
    //取消订单
    BaseOrderCancelRequestEntity cancelRequestBeanList =
        new BaseOrderCancelRequestEntity(selectedOrder, cause, user.Code, "", "14", "1");
    LogUtils.logError(cancelRequestBeanList.toString());
    // Serialized and wrapped the same way as a return, but under the cancel method name.
    String returnRequestStr = JsonUtils.toJsonWithType(cancelRequestBeanList, BaseResult.class);
    String requestData =
        JsonUtils.toJson(OrderApi.buildRequest("sto.order.cancel", returnRequestStr, user));

    String url = "https://order.courier.example/api/order/ProcessRequest";
    HttpHelper.post(url, new HttpHelper.ResultCallback<BaseResult>() {
      // A reply with Status true toasts the order list with the fixed text; otherwise
      // StatusMessage follows the list.
      @Override public void onSuccess(BaseResult returnResult) {
        LogUtils.logError("==取消订单返回的结果returnResult=== :" + returnResult);
        if (returnResult.Status) {
          ToastUtils.showShortToast(MyApplication.getContext(),
              String.valueOf(selectedOrder) + " 打回成功");
        } else {
          ToastUtils.showShortToast(MyApplication.getContext(),
              String.valueOf(selectedOrder) + returnResult.StatusMessage);
        }
      }

      // Failures are logged and toasted with the order list and the exception text, as in
      // returnOrder.
      @Override public void onError(Exception e) {
        LogUtils.logError("取消订单失败:" + e);
        ToastUtils.showShortToast(MyApplication.getContext(),
            String.valueOf(selectedOrder) + " 打回订单失败:" + e);
      }
    }, requestData);
  }
}
