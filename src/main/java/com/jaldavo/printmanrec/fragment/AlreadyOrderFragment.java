/*
 * Shows a paged list of completed orders, requested from OrderApi with status "9", as a
 * RecyclerView grouped under date headers. Rows can be opened, settled, previewed, copied or
 * shared, and can be multi-selected for Bluetooth batch printing. The list is reloaded from page 1
 * on pull-down refresh, on a local broadcast with this screen's action, and on a matching EventBus
 * message; pull-up asks for the page held in pageNumber. orderList, pageNumber, dateCounts,
 * batchMode and the adapter's checked-state map are shared across loading, binding and the
 * buttons, and each load reports its total to the parent OrderFragment.
 */
package com.jaldavo.printmanrec.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.act.order.OrderAccountAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

//已完成订单列表请求数据页面
public class AlreadyOrderFragment extends BaseFrg {

    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    @BindView(R.id.ll_check_item)
    LinearLayout checkItem;
    @BindView(R.id.btn_no_item)
    Button btn_no_item;
    @BindView(R.id.btn_bind_order)
    Button btn_bind_order;
    @BindView(R.id.btn_auth_order)
    Button btn_auth_order;
    /**
     * Reassigned every time a row is bound, so it holds the checkbox of the most recently bound
     * row, not of any fixed one.
     */
    CheckBox checkAll;
    TableLayout waitOrderLayout;

    /**
     * The same list instance is handed to the adapter, so adding to or clearing it changes what
     * the adapter shows once it is notified.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    public BaseRecyclerCheckAdapter adapter;

    private UserInfo userInfo;// 账号信息对象
    private AlreadyBroadcastReciver receiver;
    private LocalBroadcastManager localBroadcastManager;//广播管理
    private String broadcastAction;//接收已完成界面广播标记
    private List<String> selectedOrderIds = new ArrayList<>();//用来存放批量选择的订单列表id
    /**
     * Holds the next page to request: each load asks for the current value and then increments it,
     * so after the first load of page 1 it is 2.
     */
    public int pageNumber = 1;
    /**
     * Read by each row at bind time to choose between the checkbox and the order table, and by the
     * row click to choose between toggling the check and opening details.
     */
    private Boolean batchMode = false;
    private ProgressDialog progressDialog = null;
    private Map<String, String> pendingParams = null;
    private int totalCount;//已打印订单列表的总数量
    /**
     * Maps a date (FetchEndDate text before the first space) to the length of the most recent run
     * of consecutive orders with that date; filled in loadOrders and read in bindOrderItem for the
     * header count.
     */
    private Map<String, Integer> dateCounts;
    private OrderFragment parentFragment;//父fragment的对象

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so layout params from the XML root are not applied by this
        // call.
        View view = inflater.inflate(R.layout.frg_custom_rcv_view, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //在已完成订单界面初始化api对象，注册app到微信
        WXApiHolder.api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "WX_APP_ID_PLACEHOLDER", true);
        // Creates and registers the shared static WXApiHolder.api each time this screen
        // initialises, so the last fragment to initialise owns that instance.
        WXApiHolder.api.registerApp("WX_APP_ID_PLACEHOLDER");
        //拿到登录的账号信息对象，用来请求数据
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        LogUtils.logError("=======AlreadyOrderFragment的this=" + this);
        // Registration is paired with the unregister in onDestroyView, guarded there by
        // isRegistered.
        EventBus.getDefault().register(this);//参数是接受消息的对象，这里是fragment本身
        //广播接收者
        localBroadcastManager = localBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        //已完成订单界面接收到自己广播的action值
        broadcastAction = getString(R.string.already_broadcast);
        intentFilter.addAction(broadcastAction);
        // Any receiver left from an earlier initData is unregistered before a new one is created,
        // so the same action is not delivered to two receivers.
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        receiver = new AlreadyBroadcastReciver();
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        // Throws ClassCastException unless this fragment is hosted as a child of OrderFragment;
        // loadOrders and toggleBatchMode both write to this reference.
        parentFragment = (OrderFragment) getParentFragment();

        // The helper returns the configured view and it replaces the bound field.
        rcv = ViewUtils.setupRecyclerView(getActivity(), rcv, true);
        pageNumber = 1;
        // The callback in loadOrders uses adapter, which is only created by initAdapter below; the
        // load and the adapter creation are both started from this method.
        loadOrders(pageNumber, true);
        pageNumber = pageNumber + 1;
        try {
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getActivity(), "已打印列表填充数据错误：\r\n" + e);
        }
        // Binds the shared orderList so later setDataList calls only need to re-notify.
        adapter.setDataList(orderList);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    pageNumber = 1;
                    loadOrders(pageNumber, true);
                    pageNumber = pageNumber + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getActivity(), "已打印列表下拉刷新错误：\r\n" + e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // The page is advanced here and stepped back in loadOrders if the request returns nothing.
                    loadOrders(pageNumber, false);
                    pageNumber = pageNumber + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getActivity(), "已打印列表上拉刷新错误：\r\n" + e);
                }
            }
        });
        //订单批量打印progressDialog出现的位置
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog can be dismissed with Back but not by tapping outside it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        dateCounts = new HashMap<String, Integer>();
        // Of the three action buttons shown in the selection bar, only the clear-selection one is
        // offered here.
        btn_bind_order.setVisibility(View.GONE);
        btn_auth_order.setVisibility(View.GONE);
        btn_no_item.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册的广播
        if (receiver != null || localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * 完成订单界面刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only this exact message text triggers a reload; any other MessageEvent is ignored.
        if ("实名认证成功".equals(event.getMessage())) {
            try {
                // Reloads as the pull-down refresh does: page 1, list replaced.
                pageNumber = 1;
                loadOrders(pageNumber, true);
                pageNumber = pageNumber + 1;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLongToast(getActivity(), "已打印列表刷新错误：\r\n" + e);
            }
        }
    }

    /**
     * 切换批量选择模式，并更新父fragment按钮上的文字
     */
    public void toggleBatchMode() {
        // Only the selection bar and the parent's button text change here; rows pick up the new
        // mode when they are next bound.
        batchMode = !batchMode;
        if (batchMode) {
            checkItem.setVisibility(View.VISIBLE);
            // While batch mode is on, the parent's toggle button offers to cancel it; when off it
            // offers batch selection.
            parentFragment.iv_checkbox.setText("取消");
        } else {
            checkItem.setVisibility(View.GONE);
            parentFragment.iv_checkbox.setText("批量");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a second onDestroyView, or one without a matching register, does not throw
        // from EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @OnClick({R.id.btn_no_item, R.id.btn_choose_item, R.id.btn_print_order})
    void OnClick(View view) {
        // Stays null if getCheckedStates throws; the empty-selection check below returns before
        // map.size() is reached in that case.
        SparseBooleanArray map = null;
        switch (view.getId()) {
            case R.id.btn_print_order:
                try {
                    //拿到需要被批量打印的订单列表
                    map = adapter.getCheckedStates();
                    // Cleared first so ids from a previous print are not sent again.
                    selectedOrderIds.clear();
                    // Keys are list positions, which equal orderList indexes. The loop covers keys
                    // 0 to size()-1, and entries exist only for rows already bound or marked by
                    // select-all, so other unseen rows are never collected.
                    for (int i = 0; i < map.size(); i++) {
                        if (map.get(i)) {
                            //根据索引值拿到存储的对象
                            String orderId = orderList.get(i).OrderId;
                            selectedOrderIds.add(orderId);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(getActivity(), "获取需要批量打印订单列表异常:" + e);
                    e.printStackTrace();
                }
                // Checked before the log below reads map.size(), so that call is only reached
                // after map was assigned.
                if (selectedOrderIds.size() < 1) {
                    ToastUtils.showInfo(getActivity(), "请先选择要打印的订单");
                    return;
                }
                LogUtils.logError("已完成订单批量打印mapList的长度 :" + map.size());
                // A null default adapter means the device has no Bluetooth radio, and printing
                // stops here.
                BluetoothAdapter mbluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mbluetoothAdapter == null) {
                    ToastUtils.showShortToast(getActivity(), "很抱歉，您的设备不支持蓝牙功能");
                    return;
                }
                // Enabling Bluetooth is requested and printing stops until print is tapped again
                // after the answer. Request code 2 comes back to the activity's onActivityResult.
                if (!mbluetoothAdapter.isEnabled()) {
                    Intent mintent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    int REQUEST_ENABLE_BT = 2;
                    getActivity().startActivityForResult(mintent, REQUEST_ENABLE_BT);
                    return;
                }

                //23以上需要请求定位授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //需要手动在Manifest中声明权限
                    String[] Permission = {Manifest.permission.ACCESS_COARSE_LOCATION};
                    // Request code 1 is answered in the activity; as with enabling Bluetooth, the
                    // user must tap print again after granting.
                    ActivityCompat.requestPermissions(getActivity(), Permission, 1);
                    return;
                }

                // Flag 0 is passed through to DateUtils2.printOrders with the collected ids and
                // the spinner dialog.
                int mFlag = 0;
                DateUtils2.printOrders(selectedOrderIds, progressDialog, getActivity(), mFlag);
                break;
            // Select-all: every position is set to true whether or not its row has been bound, so
            // the print loop can collect them all.
            case R.id.btn_choose_item:
                try {
                    map = adapter.getCheckedStates();
                    // This marks every position in orderList, bound or not. The adapter is
                    // notified on each pass.
                    for (int i = 0; i < orderList.size(); i++) {
                        //根据索引值存储position
                        map.put(i, true);
                        adapter.notifyDataSetChanged();
                    }
                    LogUtils.logError("全选的map集合：" + map);
                    ToastUtils.showShortToast(getActivity(), "全选");
                } catch (Exception e) {
                    ToastUtils.showShortToast(getActivity(), "全选的集合异常：" + e);
                    e.printStackTrace();
                }
                break;
            // Clear-all: sets false for keys 0 to size()-1 of the existing map; the map keeps its
            // entries, so size() is unchanged after the loop.
            case R.id.btn_no_item:
                try {
                    map = adapter.getCheckedStates();
                    for (int i = 0; i < map.size(); i++) {
                        //根据索引值存储position
                        map.put(i, false);
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.showShortToast(getActivity(), "取消全选");
                } catch (Exception e) {
                    ToastUtils.showShortToast(getActivity(), "取消全选的集合异常:" + e);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 获取打印过面单的列表集合
     *
     * @param waybillCount  请求的页码
     * @param isPullDowning 是否为下拉刷新，为true时先清空列表
     */
    public void loadOrders(final int waybillCount, final boolean isPullDowning) {
        //状态值传的是9
        OrderApi.queryOrderList(String.valueOf(waybillCount), userInfo, "9", new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String response, int flag) {
                // A refresh (isPullDowning true) empties the list and resets all check states
                // before anything is added, so on a refresh with a null response the list is left
                // empty.
                if (isPullDowning) {
                    orderList.clear();
                    adapter.initCheckStates();
                }
                // Both spinners are stopped on every response, since the same callback serves
                // refresh and load-more.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
                // Steps back only a load-more whose page was already advanced: page 3 requested,
                // pageNumber now 4, null response sets it to 3 so the next pull-up asks for 3
                // again.
                if (response == null && !isPullDowning && pageNumber == waybillCount + 1) {
                    pageNumber = waybillCount;
                }
                if (response != null) {
                    noOrder.setVisibility(View.GONE);
                    // New rows are appended to what is already in orderList, so a load-more keeps
                    // earlier pages.
                    List<BaseOrderListResponseEntity> tempList = OrderApi.parseList(response, BaseOrderListResponseEntity.class);
                    LogUtils.logError("已打印订单列表：" + tempList);
                    // dateCounts is rebuilt over the whole list, not just the new page, after
                    // every successful load.
                    dateCounts.clear();
                    orderList.addAll(tempList);
                    // Worked example for dates A, A, B, A: A→1, then A→2, then B→1, then A→1
                    // again, because a new run resets count and overwrites the key; each date
                    // keeps the length of its last run.
                    int count = 1;
                    for (int i = 0; i < orderList.size(); i++) {
                        String fetchEndDate = null;
                        // Each order's FetchEndDate must be non-null; the date part is the text
                        // before the first space, or the whole string when there is none.
                        fetchEndDate = orderList.get(i).FetchEndDate.split(" ")[0];
                        if (i == 0) {
                            dateCounts.put(fetchEndDate, 1);
                        } else {
                            String fetchEndDate1 = orderList.get(i - 1).FetchEndDate.split(" ")[0];
                            // 判断相邻item的时间是否相同
                            boolean isEqual = !fetchEndDate1.equals(fetchEndDate);
                            //不相等的时候代表生成一个新的纪录，覆盖之前的纪录
                            if (isEqual) {
                                //覆盖之前的相同的时间记录
                                count = 1;
                                dateCounts.put(fetchEndDate, count);
                            } else {
                                count = count + 1;
                                dateCounts.put(fetchEndDate, count);
                            }
                        }
                    }
                }
                //TotalCount总条数
                if (flag == 0) {
                    //订单列表总数量
                    totalCount = orderList.size();
                } else {
                    // A nonzero flag from the API is taken as the total; zero falls back to the
                    // number of rows currently loaded.
                    totalCount = flag;
                }
                // Called even when the response was null, so a refresh that cleared the list is
                // also redrawn.
                adapter.setDataList(orderList);
                parentFragment.printedCount = totalCount;
                // The parent shows printedCount on its tab or button title, so the count must be
                // set before this refresh.
                parentFragment.refreshTitles();// 刷新按钮上的数量
            }
        });
    }

    /**
     * 填充数据
     */
    private void initAdapter() {
        // Built only once; later calls keep the existing adapter and its checked-state map.
        if (adapter == null) {
            adapter = new BaseRecyclerCheckAdapter(getActivity(), orderList) {

                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(BaseRecyclerViewHolder holder, int position, Object item, SparseBooleanArray
                        booleanArray) {
                    bindOrderItem(holder, position, (BaseOrderListResponseEntity) item, booleanArray);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createItemViewHolder(parent, viewType);
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_wait_order_list;
                }

                @Override
                public void setDataList(List data) {
                    // Replaces the adapter's reference with the given list and redraws everything;
                    // no diffing is done.
                    this.dataList = data;
                    this.notifyDataSetChanged();
                }

                // Header visibility is decided once at creation from the view type; because
                // RecyclerView reuses holders only within the same view type, a recycled holder
                // keeps the correct header state.
                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(context, inflater.inflate
                            (getLayoutId(viewType), parent, false));
                    if (viewType == 0) {
                        holder.getLinearLayout(R.id.ll_group_item).setVisibility(View.GONE);
                    } else if (viewType == 1) {
                        holder.getLinearLayout(R.id.ll_group_item).setVisibility(View.VISIBLE);
                    }
                    return holder;
                }

                // Returns 1 for a header row, that is the first row or one whose date differs from
                // the row above, and 0 otherwise: dates A, A, B give types 1, 0, 1.
                @Override
                public int getItemViewType(int position) {
                    boolean isShow = false;
                    if (position == 0) {
                        isShow = true;
                    } else {
                        String fetchEndDate = orderList.get(position).FetchEndDate.split(" ")[0];
                        String fetchEndDate1 = orderList.get(position - 1).FetchEndDate.split(" ")[0];
                        //不等于的时候就会显示出来时间
                        isShow = !fetchEndDate1.equals(fetchEndDate);
                    }
                    //设置item的类型
                    if (isShow) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

                // Fills one row: header count and day label, batch/normal layout, auth state,
                // sender and receiver data, action buttons and the row's checkbox bound to the
                // shared SparseBooleanArray by position.
                @SuppressLint("SimpleDateFormat")
                public void bindOrderItem(final BaseRecyclerViewHolder holder,
                                          final int position,
                                          final BaseOrderListResponseEntity order,
                                          final SparseBooleanArray mBooleanMap) {
                    // Searches dateCounts for the row's date; the header text is set for every row
                    // but is only visible on header rows.
                    Set set = dateCounts.entrySet();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        //向holder中填充组织的这一段时间的单量
                        if (((String) mapentry.getKey()).equals(order.FetchEndDate.split(" ")[0])) {
                            holder.setText(R.id.group_item_num, "共" + mapentry.getValue() + "单");
                            try {
                                Long time = DateUtils.parseDateTime(order.FetchEndDate);
                                // Comparisons are strict, so a time exactly on a day boundary
                                // falls through to the plain date label.
                                if (DateUtils.getTodayEndMillis() < time) {
                                    holder.setText(R.id.group_item_time, "明天");
                                } else if (DateUtils.getTodayStartMillis() < time && time < DateUtils
                                        .getTodayEndMillis()) {
                                    holder.setText(R.id.group_item_time, "今天");
                                } else if (DateUtils.getYesterdayStartMillis() < time && time < DateUtils
                                        .getTodayStartMillis()) {
                                    holder.setText(R.id.group_item_time, "昨天");
                                } else {
                                    holder.setText(R.id.group_item_time, (String) mapentry.getKey());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    //批量模式通过所需要的普通的组布局
                    waitOrderLayout = holder.getTableLayout(R.id.wait_order);
                    checkAll = holder.getCheckBox(R.id.checked);
                    // In batch mode the checkbox replaces the order table so the row shows only
                    // selection state.
                    if (batchMode) {
                        checkAll.setVisibility(View.VISIBLE);
                        waitOrderLayout.setVisibility(View.GONE);
                    } else {
                        checkAll.setVisibility(View.GONE);
                        waitOrderLayout.setVisibility(View.VISIBLE);
                    }
                    //显示用户是否已实名
                    final TextView tv_auth_state = holder.getTextView(R.id.tv_auth_state);
                    String isAuth = order.IsAuth;
                    if (isAuth.equals("1")) {
                        tv_auth_state.setText("已实名");
                        tv_auth_state.setTextColor(getActivity().getResources().getColor(R.color
                                .result_points1));
                    } else if ("0".equals(isAuth)) {
                        tv_auth_state.setText("尚未实名");
                        tv_auth_state.setTextColor(getActivity().getResources().getColor(R.color.sto_color));
                    }
                    // Shows a 1-based row number, so position 0 is displayed as 1.
                    holder.getTextView(R.id.tv_item_num).setText(String.valueOf(position + 1));
                    holder.getTextView(R.id.tv_bill_id).setText(order.OrderId);
                    holder.getTextView(R.id.tv_send_area).setText(order.SenderCity);
                    holder.getTextView(R.id.tv_send_name).setText(order.SenderName);
                    holder.getTextView(R.id.tv_receive_area).setText(order.ReceiverCity);
                    holder.getTextView(R.id.tv_receive_name).setText(order.ReceiverName);
                    // The mobile number is preferred; the landline is used only when the mobile is
                    // null or empty, and the chosen value is masked before display.
                    String temp_sender_phone = TextUtils.isEmpty(order.SendMobile) ? order.SendPhone : order
                            .SendMobile;
                    holder.setText(R.id.tv_send_phone, CommonUtils.maskNumber(temp_sender_phone));
                    holder.getTextView(R.id.sender_address).setVisibility(View.GONE);
                    String temp_receive_phone = TextUtils.isEmpty(order.ReceiveMobile) ? order.ReceivePhone : order
                            .ReceiveMobile;
                    holder.setText(R.id.tv_print_code, "收件号码：" + CommonUtils.maskNumber(temp_receive_phone));
                    holder.getRelativeLayout(R.id.rl_show_bill).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_billcode).setText(order.BillCode);
                    holder.getTextView(R.id.btn_callback).setVisibility(View.GONE);
                    holder.getTextView(R.id.btn_transform).setVisibility(View.GONE);
                    holder.getTextView(R.id.btn_account).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.btn_copybill).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlreadyOrderFragment.this.context, OnlinebillAct.class);
                            intent.putExtra("OrderId", order.OrderId);
                            startActivity(intent);
                        }
                    });
                    //查看详情
                    holder.getTextView(R.id.btn_seebilldeatial).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看电子面单详情
                            Intent intent = new Intent(AlreadyOrderFragment.this.context, PrintpreviewAct.class);
                            intent.putExtra("OrderId", order.OrderId);
                            startActivity(intent);
                        }
                    });
                    //结算
                    holder.getTextView(R.id.btn_account).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlreadyOrderFragment.this.context, OrderAccountAct.class);
                            intent.putExtra("OrderId", order.OrderId);
                            startActivity(intent);
                        }
                    });

                    holder.getTextView(R.id.tv_copybillcode).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipData clip = ClipData.newPlainText("label", order.BillCode);
                            clipboardManager.setPrimaryClip(clip);
                            ToastUtils.showShortToast(getActivity(), "运单号号已复制到剪切板");
                        }
                    });
                    holder.getTextView(R.id.tv_show_billcode).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //分享
                            String BillCode = order.BillCode;
                            // Sends the bill code as text to a single chat session
                            // (WXSceneSession) through the adapter's wxApi.
                            WXShareHelper.TextShare textShare = (WXShareHelper.TextShare) wxApi.createTextShare
                                    (BillCode);
                            wxApi.share(textShare, SendMessageToWX.Req.WXSceneSession);
                        }
                    });

                    holder.getLinearLayout(R.id.linear_layout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // batchMode is read when the click happens, not when the row
                                    // was bound, so the same listener serves both modes.
                                    if (batchMode) {
                                        adapter.toggleChecked(position);
                                        adapter.setDataList(orderList);
                                    } else {
                                        Intent intent = new Intent(getActivity(), OrderdetailAct.class);
                                        // Uses the position captured at bind time; a list change
                                        // without a rebind would make this index point at a
                                        // different order.
                                        intent.putExtra("OrderId", orderList.get(position).OrderId);
                                        startActivity(intent);
                                    }
                                }
                            }

                    );

                    //设置长按事件
                    holder.getLinearLayout(R.id.linear_layout).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // A long click checks (or unchecks) the pressed row and then flips
                            // batch mode, so in batch mode a long click both toggles the row and
                            // leaves the mode.
                            adapter.toggleChecked(position);
                            adapter.setDataList(orderList);
                            toggleBatchMode();
                            return true;
                        }
                    });
                    // The listener is attached before setChecked below, so the resulting callback
                    // writes this row's own value back to its own position; attached afterwards,
                    // the previous row's listener would write this value under the old position.
                    checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Keys are list positions, so a check survives scrolling but not a
                            // change to the order of orderList.
                            mBooleanMap.put(position, isChecked);
                        }
                    });
                    //通过索引判断，判断集合中是否有数据
                    int indexOfKey = mBooleanMap.indexOfKey(position);
                    //若无，表示没有，也就是没有选择,存进去一个false boolean值
                    if (indexOfKey < 0) {
                        //此方法表示如果没有就添加，如果有了就修改原来的值
                        mBooleanMap.put(position, false);
                    }
                    // The stored value wins over whatever state the recycled checkbox had.
                    boolean isChecked = mBooleanMap.get(position);
                    //获取到索引对应的position
                    checkAll.setChecked(isChecked);
                }
            };
            //初始化的时候给rcv设置adapter
            rcv.setAdapter(adapter);
        }
    }

    //广播接收者
    public class AlreadyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.logError("已完成订单列表接收到的广播内容……………………action" + action);
            // Only the action registered in initData triggers the page-1 reload; the filter
            // already limits delivery to it.
            if (broadcastAction.equals(action)) {
                //如果接收到已完成页面广播 已完成界面刷新
                pageNumber = 1;
                // Same reload as pull-down refresh: page 1 replaces the list and pageNumber
                // becomes 2.
                loadOrders(pageNumber, true);
                pageNumber = pageNumber + 1;
            }
        }
    }
}
