/*
 * Shows a paged list of orders grouped under date headers, lets the user check several in a batch
 * edit mode, and sends the checked ids either to the real-name capture screen or to a Bluetooth
 * print job. Pages from OrderApi.queryOrderList go into the shared orders list: a refresh clears
 * it and load-more appends to it. The adapter, the date-count map and the selection list all index
 * that list by position. Pull-to-refresh, a local broadcast and an EventBus event all reload page
 * 1 in the same way. When a printer is picked, onActivityResult chooses a driver from the device
 * name and connects on a worker thread. Results are posted back to the UI thread, where
 * printIfPending starts any print that was waiting.
 */
package com.jaldavo.printmanrec.fragment;

import HPRTAndroidSDKA300.HprtA300Sdk;

import KMAndroidSDK.KmAndroidPrinter;

import android.Manifest;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.PrinterSelectBluetoothAct;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.act.order.RecodeAuthActivity;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.printer.PrinterConfig;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Holds the state shared by the list callback, the adapter's bind code, the click handlers and the
 * printer-connect threads: the loaded orders, the page counter, the edit flag, the two selection
 * lists and the chosen printer. Positions in selectedPositions and in the adapter's checked states
 * are indexes into orders, so anything that replaces orders changes which rows those positions
 * refer to.
 */
public class BindOrderFragment extends BaseFrg {
    /**
     * Backing list handed to the adapter by reference. getItemViewType, bindItem and the click
     * handlers all read it by adapter position.
     */
    public List<BaseOrderListResponseEntity> orders = new ArrayList<>();
    /**
     * Bar of batch buttons, shown by toggleEditMode only while editMode is true.
     */
    @BindView(R.id.ll_check_item)
    LinearLayout checkItem;
    /**
     * Empty-state panel, which loadOrders hides when a page arrives.
     */
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.btn_bind_order)
    Button btn_bind_order;
    @BindView(R.id.btn_no_item)
    Button btn_no_item;
    /**
     * Created once in setupAdapter and reused after that. loadOrders calls its setDataList on
     * every response, so it must exist before the first response is handled.
     */
    public BaseRecyclerCheckAdapter adapter;
    /**
     * The same XRecyclerView as rcv, kept under a second name for setupAdapter.
     */
    public XRecyclerView listView;
    /**
     * Both fields are overwritten on every bindItem call, so they hold only the views of the row
     * bound last.
     */
    CheckBox checkBox;
    TableLayout waitOrderTable;
    /**
     * Indexes into orders of the rows checked in edit mode. It is created by the first
     * toggleEditMode call and read by the select-all, batch-auth and print paths.
     */
    List<Integer> selectedPositions;
    /**
     * Action string from R.string.bind_broadcast; the receiver reloads the list only for this
     * action.
     */
    private String bindActionName;
    private BindBroadcastReciver bindReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Parent fragment, cast in initData. This class reads its fragments list and its iv_checkbox
     * label, and writes its completedCount.
     */
    private OrderFragment orderFragment;
    private UserInfo userInfo;
    /**
     * Count handed to the parent: the callback's code when it is non-zero, otherwise the number of
     * loaded orders.
     */
    private int totalCount;
    private Boolean editMode = false;
    /**
     * Next page to request. Every reload sets it to 1, sends the request, then bumps it to 2;
     * load-more requests the current value and then bumps it.
     */
    private int pageIndex = 1;
    private ProgressDialog progressDialog = null;
    /**
     * Set when a printer is picked, so that the next successful connection starts the print job.
     * printIfPending clears it, and so does a device name that matches no driver.
     */
    private boolean printAfterConnect = false;

    /**
     * 连接的打印机
     */
    private String printerName;
    /**
     * Filled from preferences in initData and replaced by onActivityResult. The connect threads
     * read both values, and each successful connection saves them back.
     */
    private String printerAddress;

    /**
     * Stores the last connected printer under the keys "name" and "address", which initData reads
     * back.
     */
    private MyPreferences preferences = new MyPreferences(MyApplication.getContext());

    /**
     * 厂家不同，打印机打印协议不同
     */
    private HprtA300Sdk hprtPrinter = new HprtA300Sdk();
    private KmAndroidPrinter kmPrinter = new KmAndroidPrinter();
    /**
     * Holds the LabelPrinter and connection that connectSnbcPrinter builds.
     */
    private PrinterConfig snbcPrinter = new PrinterConfig();
    private com.qr.driver.QrPrinterDriver qrPrinterDriver = new com.qr.driver.QrPrinterDriver();
    /**
     * Used instead of qrPrinterDriver when the printer name contains 488BT; it is given only the
     * address.
     */
    private com.qr.QrBluetoothHelper qrBluetoothPrinter = new com.qr.QrBluetoothHelper();
    /**
     * Maps a date key (the text of FetchEndDate before the first space) to the length of that
     * date's last consecutive run in orders. Example: dates D1, D1, D2 give D1=2 and D2=1.
     */
    private Map<String, Integer> dateGroupCounts;

    /**
     * Cap on orders per job, checked in collectSelectedOrderIds and in the row checkbox listener.
     */
    private int maxBindCount = 10;  //每次打印绑定条数
    /**
     * Shared output of the print, batch-auth and per-row auth paths. Each path clears it before
     * adding ids, and this same list object is put into the auth bundle.
     */
    private ArrayList<String> selectedOrderIds = new ArrayList<>(); //被选中的订单Id集合
    /**
     * Length of the current run of equal dates while loadOrders counts groups; it resets to 1 at
     * each new date.
     */
    private int sameDayCount = 1;   //同一日期的订单计数
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Map<String, String> dateMap = null;

    @Override
    public View createView(LayoutInflater inflater) {
        // With a null root, the layout_ attributes on the layout's root view are not applied
        // against a parent.
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. The receiver and EventBus are registered first, the first page is
        // requested, and then the adapter and dateGroupCounts are created; the response callback
        // uses both, so both must be set before it runs. An exception in this outer block skips
        // every remaining step and is only logged.
        try {
            broadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter intentFilter = new IntentFilter();
            bindActionName = getString(R.string.bind_broadcast);
            intentFilter.addAction(bindActionName);
            // If initData runs again on this instance, the old receiver is removed first, so one
            // broadcast does not trigger two reloads.
            if (bindReceiver != null) {
                broadcastManager.unregisterReceiver(bindReceiver);
            }
            bindReceiver = new BindBroadcastReciver();
            broadcastManager.registerReceiver(bindReceiver, intentFilter);

            // This fragment must be nested in an OrderFragment. Any other parent makes this cast
            // throw, and the outer catch then skips the rest of the setup.
            orderFragment = (OrderFragment) getParentFragment();
            AlreadyOrderFragment alreadyOrderFragment = (AlreadyOrderFragment) orderFragment.fragments.get(2);
            // Logged-in user, passed to every list query in loadOrders.
            userInfo = UserInfoHelper.getInstance().getUserInfo();

            LogUtils.logError("=======BindOrderFragment的this=" + this);
            // Enables the Event subscriber below; onDestroyView undoes this.
            EventBus.getDefault().register(this);
            // setupRecyclerView's return value replaces rcv, and listView is made to point at the
            // same object.
            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            listView = rcv;

            // Page 1 is requested as a refresh, and pageIndex then becomes 2, so the first
            // load-more asks for page 2.
            pageIndex = 1;
            loadOrders(pageIndex, true);

            pageIndex++;
            // Has its own catch, so a failure while building the adapter shows a toast but still
            // lets the loading listener and the printer fields be set up.
            try {
                //填充订单列表适配器
                setupAdapter();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("已完成列表填充数据错误：\r\n" + e);
                CustomToastUtils.showLongToastWithStatus(getContext(), "已完成列表填充数据错误：\r\n" + e, false);
            }
            // Pull-down reloads page 1 and replaces the list; pull-up appends the page held in
            // pageIndex.
            rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    try {
                        pageIndex = 1;
                        loadOrders(pageIndex, true);
                        pageIndex++;
                    } catch (Exception e) {
                        CustomToastUtils.showLongToastWithStatus(getContext(), "未打印列表下拉刷新错误：\r\n" + e, false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadMore() {
                    // This listener method appends the next page. pageIndex advances as soon as
                    // the request is sent, and loadOrders steps it back if the page returns nothing.
                    try {
                        loadOrders(pageIndex, false);
                        pageIndex++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomToastUtils.showLongToastWithStatus(getContext(), "未打印列表上拉刷新错误：\r\n" + e, false);
                    }
                }
            });
            try {
                // Empty strings when no printer has been saved; onActivityResult overwrites both
                // once a device is picked.
                printerName = preferences.getStringValue("name", "");
                printerAddress = preferences.getStringValue("address", "");
                // One dialog serves every connect thread and printOrders; touching outside it does
                // not dismiss it.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCanceledOnTouchOutside(false);
                // Created after the first request has been sent; the loadOrders callback clears
                // and refills it.
                dateGroupCounts = new HashMap<String, Integer>();
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.showLongToastWithStatus(getContext(), "初始化异常：\r\n" + e, false);
            }
            // The bind button stays hidden, and btn_no_item is shown; OnClick sends btn_no_item to
            // the batch real-name path.
            btn_bind_order.setVisibility(View.GONE);
            btn_no_item.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.logInfo("BindOrderFragment初始化异常：" + e);
            e.printStackTrace();
        }
    }

    /**
     * 实名认证成功后重新加载订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Matches the exact message text; any other MessageEvent is ignored.
        if ("实名认证成功".equals(messageEvent.getMessage())) {
            // Reloads as the pull-down refresh does: page 1, list replaced.
            pageIndex = 1;
            loadOrders(pageIndex, true);
            pageIndex++;
        }
    }

    /**
     * Flips editMode and the parent's batch label. editMode starts false, so the first call enters
     * edit mode and creates selectedPositions; leaving edit mode resets the adapter's check
     * states.
     */
    public void toggleEditMode() {

        editMode = !editMode;
        if (editMode) {

            //show checkbox
            checkItem.setVisibility(View.VISIBLE);
            orderFragment.iv_checkbox.setText("取消");
            if (selectedPositions == null) {
                selectedPositions = new ArrayList<>();
            }
        } else {
            checkItem.setVisibility(View.GONE);
            orderFragment.iv_checkbox.setText("批量");
            // Resets the adapter's check states, paired with clearing selectedPositions below, so
            // leaving edit mode drops the whole selection.
            adapter.initCheckStates();
        }
        // Runs in both branches, so every edit session starts with an empty list. When leaving,
        // the list is non-null because entering always creates it first.
        selectedPositions.clear();
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in initData.
        super.onDestroy();
        if (broadcastManager != null || bindReceiver != null) {
            broadcastManager.unregisterReceiver(bindReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscriber is registered in initData and stays registered while paused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Butter Knife wires these four ids to this method. btn_no_item and btn_auth_order share the
     * batch real-name path.
     */
    @OnClick({R.id.btn_print_order, R.id.btn_choose_item, R.id.btn_auth_order, R.id.btn_no_item})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_print_order:
                // collectSelectedOrderIds fills selectedOrderIds and shows its own toast when it
                // returns false, so nothing more is shown here on failure.
                if (collectSelectedOrderIds()) {
                    // getDefaultAdapter returns null on devices without Bluetooth hardware.
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        CustomToastUtils.showToast(getContext(), "很抱歉，您的设备不支持蓝牙功能");
                    } else {
                        // The enable request and the permission request below are both
                        // asynchronous, so printing stops here and print is tapped again after
                        // the user's answer.
                        if (!bluetoothAdapter.isEnabled()) {
                            //请求开启蓝牙
                            Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Started from the activity with request code 2, so the result is
                            // delivered to the activity, not to this fragment's onActivityResult.
                            getActivity().startActivityForResult(enableBluetooth, 2);
                            break;
                        }
                        // Runtime permissions exist from API 23 on; below that, the manifest grant
                        // is enough.
                        if (Build.VERSION.SDK_INT >= 23) {
                            //检查权限
                            int per = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                            if (per != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                                break;
                            }
                        }
                        // Prints the ids that collectSelectedOrderIds has just put into
                        // selectedOrderIds, using the shared progressDialog.
                        DateUtils2.printOrders(selectedOrderIds, progressDialog, getContext(), -1);
                    }
                }
                break;
            case R.id.btn_choose_item:
                // Needs selectedPositions to exist, which it does once edit mode has been entered;
                // otherwise the exception lands in the catch below. No cap is applied here: a
                // selection larger than maxBindCount is refused later, when print is tapped.
                try {
                    SparseBooleanArray selected = adapter.getCheckedStates();
                    LogUtils.logError("全选的map集合：" + selected);
                    // This marks every loaded order as checked and records its position in
                    // selectedPositions.
                    for (int i = 0; i < orders.size(); i++) {
                        selected.put(i, true);
                        if (!selectedPositions.contains(i)) {
                            selectedPositions.add(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    CustomToastUtils.showLongToastWithStatus(getContext(), "批量打印全选异常:" + e, false);
                    e.printStackTrace();
                }
                ToastUtils.showInfo(getContext(), "全选");
                break;
            case R.id.btn_no_item:
            case R.id.btn_auth_order:

                // Every selected order must have the same sender number, taken as SendMobile, or
                // SendPhone when SendMobile is empty. Example: the first order has an empty mobile
                // and phone X, and the second has mobile X; both resolve to X, so both are
                // accepted.
                if (selectedPositions != null && selectedPositions.size() > 0) {
                    LogUtils.logError("选择的订单集合 :" + selectedPositions);
                    selectedOrderIds.clear();
                    // The first selected order's number is the reference that every selected order
                    // is compared with.
                    BaseOrderListResponseEntity onorder = orders.get(selectedPositions.get(0));
                    String nameone = TextUtils.isEmpty(onorder.SendMobile) ? onorder.SendPhone : onorder.SendMobile;
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        BaseOrderListResponseEntity twoorder = orders.get(selectedPositions.get(i));
                        String nametwo = TextUtils.isEmpty(twoorder.SendMobile) ? twoorder.SendPhone : twoorder.SendMobile;
                        if (!nameone.equals(nametwo)) {
                            CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "要实名的订单不是同一个寄件人！", false);
                            // Returning here leaves selectedOrderIds partly filled; every path
                            // that uses it clears it first.
                            return;
                        }
                        selectedOrderIds.add(orders.get(selectedPositions.get(i)).getOrderId());
                    }
                    LogUtils.logError("补录实名集合的长度 :" + selectedOrderIds);
                } else {
                    CustomToastUtils.showToast(getContext(), "请先选择要实名的订单");
                    return;
                }
                // The ids are passed under "auth_order_list", the same key the per-row auth button
                // in bindItem uses.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("auth_order_list", selectedOrderIds);
                navigateToWithBundle(RecodeAuthActivity.class, bundle);
                break;
        }
    }

    /**
     * Returns true only when at least one row is selected, none of the selected orders has a
     * refused pay type, and the count is within maxBindCount. It fills selectedOrderIds as a side
     * effect, and every false return first shows a toast.
     */
    private boolean collectSelectedOrderIds() {
        try {
            if (selectedPositions != null && selectedPositions.size() > 0) {
                LogUtils.logError("选择的订单集合 :" + selectedPositions);
                selectedOrderIds.clear();
                for (int i = 0; i < selectedPositions.size(); i++) {
                    BaseOrderListResponseEntity availableOrder = orders.get(selectedPositions.get(i));
                    // Compares PayType with three string resources; a single match refuses the
                    // whole batch.
                    if (getString(R.string.toPayMent).equals(availableOrder.PayType) ||
                            getString(R.string.goodsPayMent).equals(availableOrder.PayType) || getString(R.string.goodsPayMent1).equals(availableOrder.PayType)) {
                        CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "到付订单不可批量操作！", false);
                        return false;
                    }
                    selectedOrderIds.add(availableOrder.getOrderId());
                }

                // One id is added per selected position, so this compares the selection count with
                // the cap: 11 selections are refused, 10 pass.
                if (selectedOrderIds.size() > maxBindCount) {
                    CustomToastUtils.showToastWithStatus(getContext(), "一次最多只可绑单" + maxBindCount + "条!", false);
                    return false;
                }
                LogUtils.logError("绑单集合的长度 :" + selectedOrderIds);
            } else {
                CustomToastUtils.showToast(getContext(), "请先选择要操作的订单");
                return false;
            }
        } catch (Exception e) {
            // An index in selectedPositions beyond the current orders size, for example after a
            // refresh loaded fewer rows, throws and ends up here, returning false.
            e.printStackTrace();
            CustomToastUtils.showLongToastWithStatus(getContext(), "获取需要批量操作订单列表异常：" + e, false);
            return false;
        }
        return true;
    }

    /**
     * 加载订单列表
     *
     * @param pageIndex 页码
     * @param refresh   是否是刷新
     */
    private void loadOrders(final int pageIndex, final boolean refresh) {
        // The parameter pageIndex shadows the field. BindOrderFragment.this.pageIndex is the
        // counter that callers advance right after calling. The callback gets the page as a
        // string, or null when nothing is to be added, and a code used below for the total.
        OrderApi.queryOrderList(String.valueOf(pageIndex), userInfo, "5", new OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(String data, int code) {
                // A refresh clears the list before data is checked, so a reply with no data leaves
                // an empty list.
                if (refresh) {
                    orders.clear();
                }
                // Both spinners are stopped, whichever kind of load finished.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
                // Load-more rollback. A load-more for page 3 left the field at 4; if that page
                // brings no data and the field is still 4, it goes back to 3, so the next
                // load-more asks for page 3 again. A refresh in between has already moved the
                // field elsewhere, so no rollback happens.
                if (data == null && !refresh && BindOrderFragment.this.pageIndex == pageIndex + 1) {
                    BindOrderFragment.this.pageIndex = pageIndex;
                }

                if (data != null) {
                    noOrder.setVisibility(View.GONE);
                    List<BaseOrderListResponseEntity> newOrders = OrderApi.parseList(data, BaseOrderListResponseEntity.class);
                    // Counts are rebuilt over the whole list, not just the new page, so a date
                    // group split across two pages gets one total. If a date reappears later as a
                    // separate run, that run's length replaces the earlier value.
                    dateGroupCounts.clear();
                    sameDayCount = 1;
                    orders.addAll(newOrders);
                    //遍历集合，统计同样数量并且缓存
                    for (int i = 0; i < orders.size(); i++) {
                        BaseOrderListResponseEntity order = orders.get(i);
                        // The date key is the text before the first space of FetchEndDate; a null
                        // FetchEndDate throws here.
                        String date1 = order.FetchEndDate.split(" ")[0];
                        if (i == 0) {
                            dateGroupCounts.put(date1, 1);
                        } else {
                            BaseOrderListResponseEntity order1 = orders.get(i - 1);
                            String date2 = order1.FetchEndDate.split(" ")[0];
                            boolean dateUnequal = !date2.equals(date1);
                            if (dateUnequal) {
                                sameDayCount = 1;
                                dateGroupCounts.put(date1, 1);
                            } else {
                                sameDayCount++;
                                dateGroupCounts.put(date1, sameDayCount);
                            }
                        }
                    }
                }

                // Passes the same orders list; the adapter's override stores it and redraws.
                adapter.setDataList(orders);
                // Example: code 37 with 20 rows loaded gives 37; code 0 with 20 rows gives 20.
                if (code == 0) {
                    totalCount = orders.size();
                } else {
                    totalCount = code;
                }
                // Hands the count to the parent and has it redraw its tab titles.
                orderFragment.completedCount = totalCount;
                orderFragment.refreshTitles();
            }
        });
    }

    /**
     * 初始化订单列表适配器
     */
    private void setupAdapter() {
        // Builds the adapter once; later calls do nothing because of the null check. The anonymous
        // subclass picks each row's type from dates, builds holders with or without the date
        // header, and binds each order, wiring its buttons and its checkbox to selectedPositions.
        try {
            if (adapter == null) {
                adapter = new BaseRecyclerCheckAdapter(getContext(), orders) {
                    @Override
                    public void bindItem(BaseRecyclerViewHolder holder, final int position, Object item, final SparseBooleanArray checkedStates) {
                        // Casts the item and forwards it to the typed overload below.
                        bindItem(holder, position, (BaseOrderListResponseEntity) item, checkedStates);
                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
                        // Holders come from createItemViewHolder, so whether a row shows its
                        // header is fixed when the holder is created for a view type.
                        return createItemViewHolder(parent, viewType);
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.rcv_wait_order_list;
                    }

                    @Override
                    public void setDataList(List dataList) {
                        // Keeps the list reference, so later changes to orders appear after the
                        // next notify.
                        this.dataList = dataList;
                        notifyDataSetChanged();
                    }

                    @Override
                    public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                        BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                        // Type 0 hides the date header and type 1 shows it; getItemViewType
                        // returns no other type.
                        if (viewType == 0) {
                            holder.getLinearLayout(R.id.ll_group_item).setVisibility(View.GONE);
                        } else if (viewType == 1) {
                            holder.getLinearLayout(R.id.ll_group_item).setVisibility(View.VISIBLE);
                        }
                        return holder;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        // A row gets a header (type 1) when it is first or when its date differs
                        // from the row above. Dates D1, D1, D2 give types 1, 0, 1.
                        if (position == 0) {
                            //第一个item显示分组头
                            return 1;
                        } else {
                            BaseOrderListResponseEntity order1 = orders.get(position);
                            String date1 = order1.FetchEndDate.split(" ")[0];
                            boolean dateUnequal = true;
                            BaseOrderListResponseEntity lastOrder = orders.get(position - 1);
                            String date2 = lastOrder.FetchEndDate.split(" ")[0];
                            dateUnequal = !date2.equals(date1);
                            return dateUnequal ? 1 : 0;
                        }
                    }

                    public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity order, final SparseBooleanArray checkedStates) {
                        //分组数量显示
                        for (Map.Entry<String, Integer> entry : dateGroupCounts.entrySet()) {
                            //确定日期分组item中显示同期的单数
                            String groupDate = (String) order.FetchEndDate.split(" ")[0];
                            if (entry.getKey().equals(groupDate)) {
                                holder.setText(R.id.group_item_num, "共" + entry.getValue() + "单");
                                try {
                                    // Compares the full FetchEndDate time with today's and
                                    // yesterday's bounds. After today's end gives the tomorrow
                                    // label, strictly inside today gives today, strictly inside
                                    // yesterday gives yesterday. Anything else, including a time
                                    // exactly on a bound, shows the date key, and a parse failure
                                    // leaves the label as it was.
                                    Long aLong = DateUtils.parseDateTime(order.FetchEndDate);
                                    if (DateUtils.getTodayEndMillis() < aLong) {
                                        holder.setText(R.id.group_item_time, "明天");
                                    } else if (DateUtils.getTodayStartMillis() < aLong && aLong < DateUtils.getTodayEndMillis()) {
                                        holder.setText(R.id.group_item_time, "今天");
                                    } else if (DateUtils.getYesterdayStartMillis() < aLong && aLong < DateUtils.getTodayStartMillis()) {
                                        holder.setText(R.id.group_item_time, "昨天");
                                    } else {
                                        holder.setText(R.id.group_item_time, entry.getKey());
                                    }
                                } catch (Exception orDate) {
                                    orDate.printStackTrace();
                                }
                            }
                        }

                        // These fields are overwritten on every bind. The checkbox listener and
                        // setChecked further down use checkBox, so they must stay in this same
                        // bind call.
                        waitOrderTable = holder.getTableLayout(R.id.wait_order);
                        checkBox = holder.getCheckBox(R.id.checked);
                        // In edit mode the checkbox replaces the table of row actions.
                        if (!editMode) {
                            checkBox.setVisibility(View.GONE);
                            waitOrderTable.setVisibility(View.VISIBLE);
                        } else {
                            checkBox.setVisibility(View.VISIBLE);
                            waitOrderTable.setVisibility(View.GONE);
                        }

                        TextView tvAuth = holder.getTextView(R.id.tv_auth_state);

                        // For "1" the auth button is hidden; for "0" it is shown and opens the
                        // auth screen for this order alone. equals is called on the field itself,
                        // so a null IsAuth throws, while the "0" check tolerates null.
                        String authState = order.IsAuth;

                        if (authState.equals("1")) {
                            tvAuth.setText("已实名");
                            holder.getTextView(R.id.btn_auth_order).setVisibility(View.GONE);
                            tvAuth.setTextColor(getContext().getResources().getColor(R.color.result_points1));
                        } else if ("0".equals(authState)) {
                            tvAuth.setText("尚未实名");
                            tvAuth.setTextColor(getContext().getResources().getColor(R.color.sto_color));
                            //显示补录按钮
                            holder.getTextView(R.id.btn_auth_order).setVisibility(View.VISIBLE);
                            //按钮点击事件
                            holder.getTextView(R.id.btn_auth_order).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    // Clears the shared id list and puts only this row's OrderId
                                    // in it before opening the auth screen.
                                    selectedOrderIds.clear();
                                    selectedOrderIds.add(order.OrderId);
                                    bundle.putStringArrayList("auth_order_list", selectedOrderIds);
                                    navigateToWithBundle(RecodeAuthActivity.class, bundle);
                                }
                            });
                        }
                        // Row numbers shown to the user start at 1.
                        holder.getTextView(R.id.tv_item_num).setText(String.valueOf(position + 1));
                        holder.getTextView(R.id.tv_bill_id).setText(order.OrderId);
                        holder.getTextView(R.id.tv_send_area).setText(order.SenderCity);
                        holder.getTextView(R.id.tv_send_name).setText(order.SenderName);
                        holder.getTextView(R.id.tv_receive_area).setText(order.ReceiverCity);
                        holder.getTextView(R.id.tv_receive_name).setText(order.ReceiverName);
                        // Shows the sender's mobile, or the phone when the mobile is empty, masked
                        // by CommonUtils.maskNumber; the receiver number below follows the same
                        // rule.
                        holder.setText(R.id.tv_send_phone, CommonUtils.maskNumber(TextUtils.isEmpty(order.SendMobile) ? order.SendPhone : order.SendMobile));
                        //不显示寄件人地址
                        holder.getTextView(R.id.sender_address).setVisibility(View.GONE);
                        holder.setText(R.id.tv_print_code, "收件号码: " + CommonUtils.maskNumber(TextUtils.isEmpty(order.ReceiveMobile) ? order.ReceivePhone : order.ReceiveMobile));

                        /***** 显示运单号，隐藏回单号和连件号按钮 *****/
                        holder.getRelativeLayout(R.id.rl_show_bill).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_billcode).setText(order.BillCode);
                        holder.getTextView(R.id.btn_callback).setVisibility(View.GONE);
                        holder.getTextView(R.id.btn_transform).setVisibility(View.GONE);

                        // 运单复印点击事件
                        holder.getTextView(R.id.btn_copybill).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each row action opens its screen with the row's OrderId as the
                                // only extra.
                                Intent intent = new Intent(BindOrderFragment.this.context, OnlinebillAct.class);
                                intent.putExtra("OrderId", order.OrderId);
                                startActivity(intent);
                            }
                        });
                        // 查看详单点击事件
                        holder.getTextView(R.id.btn_seebilldeatial).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(BindOrderFragment.this.context, PrintpreviewAct.class);
                                intent.putExtra("OrderId", order.OrderId);
                                startActivity(intent);
                            }
                        });
                        // 复制运单号点击事件
                        holder.getTextView(R.id.tv_copybillcode).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Puts the bill code on the clipboard as plain text under the
                                // label "label".
                                ClipData clipData = ClipData.newPlainText("label", order.BillCode);
                                clipboardManager.setPrimaryClip(clipData);
                                ToastUtils.showShortToast(getContext(), "运单号号已复制到剪切板");
                            }
                        });
                        // 分享运单号点击事件
                        holder.getTextView(R.id.tv_show_billcode).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String billcode = order.BillCode;
                                // Shares the bill code as text to the chat-session scene.
                                WXShareHelper.TextShare textObj = (WXShareHelper.TextShare) wxApi.createTextShare(billcode);
                                wxApi.share(textObj, SendMessageToWX.Req.WXSceneSession);
                            }
                        });

                        //checkbox点击事件
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                LogUtils.logError("选择item：" + position);
                                // A new check is refused when selectedPositions already holds more
                                // than maxBindCount entries. setChecked(false) then calls this
                                // listener again with false, which removes nothing because the
                                // position was never added.
                                if (isChecked && !selectedPositions.contains(position) && selectedPositions.size() > maxBindCount) {
                                    CustomToastUtils.showToast(getContext(), "最多选" + maxBindCount + "条订单!");
                                    buttonView.setChecked(false);
                                } else {
                                    // Otherwise the adapter's state for this position and
                                    // selectedPositions are updated together.
                                    checkedStates.put(position, isChecked);
                                    if (isChecked) {
                                        if (!selectedPositions.contains(position)) {
                                            selectedPositions.add(position);
                                        }
                                        LogUtils.logError("选中item：" + orders.get(position).OrderId + "===" + position);

                                    } else {
                                        // The Integer cast selects List.remove(Object), so the
                                        // value is removed rather than the element at that index.
                                        selectedPositions.remove((Integer) position);
                                    }
                                }

                            }
                        });

                        holder.getLinearLayout(R.id.linear_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtils.logError("选中的集合：" + selectedPositions);
                                // In edit mode a tap toggles the row's check; otherwise it opens
                                // the order detail screen.
                                if (editMode) {
                                    // setDataList rebinds every row. When toggleChecked has
                                    // changed the state, the rebind's setChecked runs the checkbox
                                    // listener, and that is how selectedPositions follows a tap.
                                    adapter.toggleChecked(position);
                                    adapter.setDataList(orders);
                                    ToastUtils.showInfo(getContext(), "点击事件" + position);
                                } else {
                                    Intent intent = new Intent(getContext(),
                                            OrderdetailAct.class);
                                    intent.putExtra("OrderId", orders.get(position).OrderId);
                                    ToastUtils.showInfo(getContext(), "订单详情点击事件" + position);
                                    startActivity(intent);
                                }
                            }
                        });
                        holder.getLinearLayout(R.id.linear_layout).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // A long press toggles edit mode, entering or leaving it, then
                                // toggles this row. Returning true keeps the tap handler from also
                                // firing.
                                toggleEditMode();
                                adapter.toggleChecked(position);
                                adapter.setDataList(orders);
                                return true;
                            }
                        });

                        // A position seen for the first time gets an explicit false entry.
                        if (checkedStates.indexOfKey(position) < 0) {
                            checkedStates.put(position, false);
                        }
                        // Runs after the listener is attached, so a change from a recycled box's
                        // old state also updates selectedPositions.
                        checkBox.setChecked(checkedStates.get(position));
                    }
                };

                // Attaches the adapter to the same view as rcv.
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            LogUtils.logInfo("异常：" + e);
            e.printStackTrace();
        }
    }

    /**
     * 处理打印机选择界面返回的蓝牙设备，并按设备名称连接对应的打印机
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled. A result without data, or with an extra of 17 characters
        // or fewer, does nothing.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String strName = bundle.getString(PrinterSelectBluetoothAct.EXTRA_DEVICE_ADDRESS);

                    // The extra holds the device name with the 17-character Bluetooth address
                    // appended. A 25-character value splits into an 8-character name and the last
                    // 17 characters as the address.
                    if (strName.length() > 17) {
                        printerAddress = strName.substring(strName.length() - 17);
                        printerName = strName.substring(0, strName.length() - 17);
                        // The driver is picked by a substring of the name, checked in this order.
                        // A name containing both "QR" and "HM" goes to the QR path.
                        // Printing starts once the connection succeeds.
                        printAfterConnect = true;
                        if (printerName.contains("QR")) {
                            progressDialog.setMessage("连接中......");
                            progressDialog.show();
                            connectQrPrinter();
                        } else if (printerName.contains("HM")) {
                            progressDialog.setMessage("连接中......");
                            progressDialog.show();
                            connectHprtPrinter();
                        } else if (printerName.contains("KM")) {
                            progressDialog.setMessage("连接中......");
                            progressDialog.show();
                            connectKmPrinter();
                        } else if (printerName.contains("BTP")) {
                            progressDialog.setMessage("连接中......");
                            progressDialog.show();
                            connectSnbcPrinter();
                        } else {
                            // No driver matches, so no print is left waiting.
                            printAfterConnect = false;
                            Toast.makeText(getContext(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Starts the print job that was waiting for the printer connection, if any. Runs on the UI
     * thread.
     */
    private void printIfPending() {
        if (printAfterConnect) {
            // The flag is cleared before printing, so a later reconnect does not print the same
            // job again.
            printAfterConnect = false;
            DateUtils2.printOrders(selectedOrderIds, progressDialog, getContext(), -1);
        }
    }

    /**
     * 启动QR打印机连接线程
     */
    public void connectQrPrinter() {
        // Closes the QR driver and the HprtA300Sdk port, then connects on a new thread, since the
        // Bluetooth connect blocks. Failure shows a message and dismisses the dialog. Success
        // saves the printer, dismisses the dialog and starts any waiting print. The dialog is
        // touched only from the UI thread.
        if (qrPrinterDriver != null) {
            qrPrinterDriver.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                HprtA300Sdk.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                boolean result = false;

                // Names containing 488BT use QrBluetoothHelper with the address alone; others go
                // through QrPrinterDriver with both name and address.
                if (printerName.contains("488BT")) {
                    result = qrBluetoothPrinter.connect(printerAddress);
                } else {
                    result = qrPrinterDriver.connect(printerName, printerAddress);
                }

                if (!result) {
                    // The message post and the dismiss post run in the order they were queued, so
                    // the failure text is set just before the dialog closes.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setMessage("连接失败，请重启打印机");
                        }
                    });

                    try {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                progressDialog.dismiss();

                            }
                        });
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setMessage("连接成功");
                        }
                    });
                    // Saved from the worker thread, before the UI post that starts printing.
                    preferences.savePrinterInfo(printerName, printerAddress);
                    try {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                progressDialog.dismiss();
                                printIfPending();

                            }
                        });
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            }
        });

        thread.start();
    }

    /**
     * 启动Hprt打印机连接线程
     */
    public void connectHprtPrinter() {
        // Same flow as connectQrPrinter, using HprtA300Sdk. A PortOpen result of 0 counts as
        // success and any other value as failure. The instance created on the thread is not kept;
        // the calls after it are static.
        if (qrPrinterDriver != null) {
            qrPrinterDriver.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                HprtA300Sdk.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    new HprtA300Sdk(getContext(), HprtA300Sdk.PRINT_NAME_A350);
                    HprtA300Sdk.isLog = true;
                    // The port string is "Bluetooth," followed by the address taken from the
                    // chosen device.
                    int iPort = HprtA300Sdk.PortOpen("Bluetooth," + printerAddress);
                    HprtA300Sdk.logcat("portOpen:" + iPort);
                    if (iPort == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.setMessage("连接成功");

                            }
                        });
                        preferences.savePrinterInfo(printerName, printerAddress);
                        try {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override

                                public void run() {

                                    progressDialog.dismiss();
                                    printIfPending();

                                }
                            });
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.setMessage("连接失败，请重启打印机");

                            }
                        });


                        try {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                } catch (Exception e) {

                    // An exception in the connect flow is only printed, and the dialog stays on
                    // screen.
                    e.printStackTrace();

                }

            }

        });
        thread.start();
    }

    /**
     * 启动快麦打印机连接线程
     */
    public void connectKmPrinter() {
        // Closes the QR, HprtA300Sdk and KmAndroidPrinter ports first, then follows the same
        // 0-means-success flow on a worker thread with KmAndroidPrinter.
        if (qrPrinterDriver != null) {
            qrPrinterDriver.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                HprtA300Sdk.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }

        if (kmPrinter != null) {
            try {
                KmAndroidPrinter.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }

        Thread thread = new Thread(new Runnable() {

            public void run() {
                new KmAndroidPrinter(getContext(), "KM-T300");

                try {

                    // Like the HprtA300Sdk path, the port is opened with "Bluetooth," plus the
                    // address, and only the return value decides the outcome.
                    int iPort = KmAndroidPrinter.PortOpen("Bluetooth," + printerAddress);
                    if (iPort == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.setMessage("连接成功");

                            }
                        });
                        preferences.savePrinterInfo(printerName, printerAddress);
                        try {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override

                                public void run() {

                                    progressDialog.dismiss();
                                    printIfPending();

                                }
                            });
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.setMessage("连接失败，请重启打印机");

                            }
                        });


                        try {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        thread.start();
    }

    /**
     * 新北洋打印机
     */
    public void connectSnbcPrinter() {
        // Closes the other drivers and creates a BluetoothConnect for printerAddress on the UI
        // thread, calling disconnect on it first. The worker thread then sets the charset,
        // connects and builds a LabelPrinter over that connection.
        if (qrPrinterDriver != null) {
            qrPrinterDriver.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                HprtA300Sdk.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }

        if (kmPrinter != null) {
            try {
                KmAndroidPrinter.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }
        final com.ralvedex.sdk.connect.connectImpl.BluetoothConnect connect = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);
        if (connect != null) {
            try {
                connect.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
        try {
            // The charset comes from snbcPrinter's encoding and must be set before connect.
            connect.setCharset(snbcPrinter.getEncoding());
            connect.connect();

            com.ralvedex.sdk.printer.lang.PrinterLanguage lang = com.ralvedex.sdk.printer.lang.PrinterLanguage.valueOf("BPLC");
            com.ralvedex.sdk.printer.core.LabelPrinter.Builder builder = new com.ralvedex.sdk.printer.core.LabelPrinter.Builder();
            builder.setConnection(connect);
            builder.setLanguage(lang);


            com.ralvedex.sdk.printer.core.LabelPrinter printer = builder.build();
            // The printer and connection are stored before any result is posted, so they are in
            // place when printIfPending runs.
            snbcPrinter.setPrinter(printer);
            snbcPrinter.setConnection(connect);
            //连接成功，保存SNBC打印机
            if (com.ralvedex.sdk.printer.lang.PrinterLanguage.valueOf("BPLC") != com.ralvedex.sdk.printer.lang.PrinterLanguage.BPLA) {
                // Success sets the message, saves the printer, dismisses the dialog and starts any
                // waiting print in a single UI post.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("连接成功");
                        preferences.savePrinterInfo(printerName, printerAddress);
                        progressDialog.dismiss();
                        printIfPending();
                    }
                });
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        progressDialog.setMessage("连接失败，请重启打印机");

                    }
                });


                try {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Any failure here closes the connection and the dialog.
            e.printStackTrace();
            LogUtils.logError("新北洋:打印机连接异常");
            try {
                connect.disconnect();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
            }
        });
        thread.start();

    }

    /**
     * Registered through LocalBroadcastManager in initData, so it receives only broadcasts sent
     * within this app. A matching action reloads page 1 just like a pull-down refresh.
     */
    public class BindBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.logError("已绑单订单列表接收到的广播内容……………………action" + action);
            // bindActionName is assigned in initData before the receiver is registered, so it is
            // non-null here.
            if (bindActionName.equals(action)) {
                pageIndex = 1;
                loadOrders(pageIndex, true);
                pageIndex++;
                LogUtils.logError("绑单后刷新已绑单列表了…………");
            }
        }
    }
}
