/*
 * Shows a paged list of orders fetched through OrderApi.queryOrderList, grouped by the date part
 * of FetchEndDate, and lets the user select several orders to bind waybill codes, print them on a
 * Bluetooth label printer, or send them to RecodeAuthActivity for verification. Pages flow from
 * loadOrders into orderList, which the check adapter renders. The selection lives in
 * selectedPositions and the adapter's checked map, and is turned into selectedOrderIds before any
 * batch action. A batch runs printOrders, which fetches each order's detail and then requests a
 * waybill per order; the response that completes the batch reloads this list and the
 * AlreadyOrderFragment list, and for printing hands the collected orders to DateUtils2.batchPrint.
 * The connect methods open printer links on worker threads, report back on the UI thread and start
 * a waiting print through printIfPending, while local broadcasts and an EventBus message trigger
 * reloads or local row removal.
 */
package com.jaldavo.printmanrec.fragment;

import HPRTAndroidSDKA300.HprtA300Sdk;

import KMAndroidSDK.KmAndroidPrinter;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.jaldavo.printmanrec.act.BillSetAct;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.PrinterSelectBluetoothAct;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.RecodeAuthActivity;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.printer.PrinterConfig;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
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

/**
 * Lives inside OrderFragment. initData takes its sibling from the parent's fragments list at index
 * 2 and casts it, so this class depends on the parent keeping that order.
 */
public class WaitOrderFragment extends BaseFrg {

    /**
     * This class writes the parent's unfinishedCount and calls refreshTitles after every load or
     * local removal. It also sets the parent's iv_checkbox text when batch mode changes.
     */
    private OrderFragment orderFragment;
    /**
     * Reloaded from page 1 after a successful bind or a completed print batch. Its pageNumber is
     * set to 1, the load runs, and then pageNumber is incremented, mirroring the way this class
     * handles pageIndex.
     */
    private AlreadyOrderFragment alreadyOrderFragment;
    /**
     * The one list instance handed to the adapter. Loads clear it or append to it in place, so
     * positions in selectedPositions and in the adapter's checked map are indices into this list.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    //点击加载更多时的页码值
    private int pageIndex = 1;
    /**
     * Total from the server, or the local list size when the server reports 0; each load copies it
     * into the parent's unfinishedCount.
     */
    private int    totalCount;

    /**
     * Sent with every list query, detail request and waybill request; openId and userCode are
     * copied from it in initData.
     */
    private UserInfo userInfo;
    private String openId;
    /**
     * Also selects the default e-waybill info in showPrintOrBindDialog and is sent as a waybill
     * parameter.
     */
    private  String  userCode;

    //打印机参数
    private ProgressDialog progressDialog = null; // 连接打印机的等待对话框
    /**
     * showPrintOrBindDialog reads the keys "name" and "address" from it and shows a confirm dialog
     * only when both are non-empty; otherwise it opens the printer picker. Each connect method
     * saves the printer here after it connects.
     */
    private MyPreferences preferences = new MyPreferences(MyApplication.getContext());
    /**
     * Every connect method first disconnects qrPrinter and closes this driver's port; the KM and
     * BTP paths also close kmPrinter's port, so the old link is dropped before a new one opens.
     */
    private HprtA300Sdk hprtPrinter = new HprtA300Sdk();
    private KmAndroidPrinter kmPrinter = new KmAndroidPrinter();
    /**
     * connectBtpPrinter sets its charset on the Bluetooth connection, then stores the built label
     * printer and that connection in it.
     */
    private PrinterConfig snbcHelper = new PrinterConfig();//新北洋打印机
    private com.qr.driver.QrPrinterDriver qrPrinter = new com.qr.driver.QrPrinterDriver();
    private com.qr.QrBluetoothHelper qrBluetoothHelper = new com.qr.QrBluetoothHelper();
    /**
     * Set by showPrintOrBindDialog before a batch starts, and sent unchanged as the elecInfo
     * parameter of each waybill request in that batch.
     */
    private    String elecInfoJson;

    /**
     * Limit for a batch: checkSelectedOrders and the auth branch refuse more than 10 ids, and the
     * checkbox listener stops new checks once 11 positions are selected.
     */
    private  int  pageSize = 10;

    /**
     * printerName and printerAddress come either from preferences or from the picker result split
     * in onActivityResult; the connect threads read both fields.
     */
    private String printerName;
    private String printerAddress;
    /**
     * Set by onActivityResult just before a connect method runs, and cleared by printIfPending or
     * when the picked device is unsupported.
     */
    private boolean printAfterConnect = false;

    /**
     * bindItem reads it to show either the row checkbox or the action table. The row click reads
     * it to choose between toggling the check and opening the order detail.
     */
    private Boolean batchMode = false;  // 批量模式开关
    /**
     * Stays null until batch mode is first switched on, because toggleBatchMode is where the list
     * is created.
     */
    List<Integer>  selectedPositions;   //选中的记录集合

    /**
     * checkSelectedOrders or the auth branch clears and rebuilds it from selectedPositions, in
     * selection order. printOrders, printIfPending and the batch-complete test in
     * requestWaybillCode all read this list.
     */
    private ArrayList<String> selectedOrderIds = new ArrayList();    //选中绑定快递单的id的集合

    /**
     * Both are reassigned by each bindItem call, so they refer to the views of the row bound most
     * recently.
     */
    TableLayout  waitOrderTable;
    CheckBox checkedBox;
    /**
     * Bar holding the select-all and select-none buttons; toggleBatchMode shows it only in batch
     * mode.
     */
    @BindView(R.id.ll_check_item)
    LinearLayout    checkItem;

    public BaseRecyclerCheckAdapter  adapter;

    /**
     * printOrders resets both at the start of a batch. printedCount counts every print response,
     * while printedOrders keeps only the orders whose response had a true Status.
     */
    private List<OrderResponse> printedOrders=new ArrayList<>();  //已返回运单号的订单集合
    private  int  printedCount = 0;  //已返回运单号的订单个数
    /**
     * Set when the return or transfer screen is opened for a row. The receiver uses it to remove
     * that row locally, then clears it.
     */
    private  String  lastOrderId;   //最近一次退回或转单的订单id

    //广播要使用的属性
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Both are read from string resources in initData, and the receiver compares incoming actions
     * against them.
     */
    private  String  alreadyBroadcastAction; // action
    private  String  turnBroadcastAction;  //操作action
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private WaiteBroadcastReciver broadcastReceiver;
    /**
     * Shared by the detail callbacks of a batch. Each callback resets it and reassigns it before
     * passing it to requestWaybillCode.
     */
    private  OrderResponse  currentOrderResponse;

    /**
     * Page used by every full reload; after a full reload pageIndex becomes defaultPage + 1, which
     * is 2.
     */
    private  int defaultPage = 1;
    private  SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    private Map<String,String> extraParams = null;

    /**
     * Maps the date part of FetchEndDate (the text before its first space) to an order count. It
     * is rebuilt after each load that returns a result, and bindItem reads it for the group
     * header.
     */
    private Map<String,Integer>  dateGroupCounts;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    /**
     * All setup runs in one try block, so an exception at any step, such as a parent that is not
     * an OrderFragment, skips every later step and only shows a toast.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        try {

            //注册广播接收者
            IntentFilter filter=new IntentFilter();
            localBroadcastManager=LocalBroadcastManager.getInstance(getContext());
            alreadyBroadcastAction=getString(R.string.already_broadcast);
            turnBroadcastAction=getString(R.string.turn_broadcast);
            //添加意图过滤器接收指定的广播
            filter.addAction(alreadyBroadcastAction);
            filter.addAction(turnBroadcastAction);
            filter.addAction(getString(R.string.refresh_waite_orders));
            // Unregisters a receiver left by an earlier initData on this instance, so each
            // broadcast is handled only once.
            if(broadcastReceiver!=null){
                localBroadcastManager.unregisterReceiver(broadcastReceiver);
            }
            broadcastReceiver=new WaiteBroadcastReciver();
            localBroadcastManager.registerReceiver(broadcastReceiver,filter);


            orderFragment = (OrderFragment) getParentFragment();
            // Index 2 of the parent's fragments list must hold an AlreadyOrderFragment, or the
            // cast throws and initData stops here.
            alreadyOrderFragment  = (AlreadyOrderFragment)orderFragment.fragments.get(2);

            userInfo = UserInfoHelper.getInstance().getUserInfo();
            openId =userInfo.OpenId;
            userCode = userInfo.Code;

            LogUtils.logError("=====WaitOrderFragment的this="+this);
            //注册事件
            EventBus.getDefault().register(this);

            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            // pageIndex holds the next page to ask for. Example: page 1 is requested, the field
            // becomes 2, and the next load-more asks for page 2.
            pageIndex =defaultPage;
            loadOrders(pageIndex, true);
            pageIndex++;

            // Created only once; later loads reach the adapter through setDataList. It is attached
            // after the first load starts, while that load's callback calls adapter.setDataList.
            initAdapter();
            rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    try {
                        // A pull-down refresh replaces the list with page 1, because isClearData
                        // is true; a load-more appends the page held in pageIndex.
                        pageIndex =defaultPage;
                        loadOrders(pageIndex, true);
                        pageIndex++;
                    }catch (Exception e){
                        ToastUtils.showLongToast(getContext(), "未打印列表下拉刷新错误：\r\n"+e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadMore() {
                    try{
                        loadOrders(pageIndex, false);
                        pageIndex++;
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showLongToast(getContext(), "未打印列表上拉刷新错误：\r\n"+e);
                    }
                }
            });

            // One spinner dialog is reused for detail fetches and printer connections. It can be
            // cancelled with back but not by touching outside it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            dateGroupCounts = new HashMap<>();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(), "初始化异常：\r\n"+e);
            LogUtils.logInfo("未打印列表填充数据错误：\r\n"+e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        String message = event.getMessage();
        if("实名认证成功".equals(message)){
            // Reloads as the pull-down refresh does: page 1, list replaced.
            pageIndex =defaultPage;
            loadOrders(pageIndex, true);
            pageIndex++;
        }
    }
    /**
     * Flips batch mode. Leaving it resets the adapter's check states; in both directions
     * selectedPositions ends empty, so a new batch starts with nothing selected. Rows switch
     * between checkbox and action table only when the adapter next redraws, as the long-click
     * handler does through setDataList.
     */
    public  void toggleBatchMode(){
        batchMode = !batchMode;
        if(batchMode){
            checkItem.setVisibility(View.VISIBLE);

            orderFragment.iv_checkbox.setText("取消");
            if(selectedPositions ==null){
                selectedPositions = new ArrayList<>();
            }
        }else{
            checkItem.setVisibility(View.GONE);

            orderFragment.iv_checkbox.setText("批量");
            adapter.initCheckStates();
        }
        selectedPositions.clear();
    }

    @Override
    public  void onDestroy(){
        super.onDestroy();
        // The receiver registered in initData lives until destroy, while EventBus is dropped
        // earlier, in onDestroyView.
        if( localBroadcastManager!=null||broadcastReceiver!=null){
            //解绑广播接收器
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
    @Override
    public  void  onDestroyView(){
        super.onDestroyView();
        // The isRegistered check keeps a second onDestroyView from calling unregister on an object
        // that is no longer registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }




    /**
     * Bind and print both validate and collect ids through checkSelectedOrders and differ only in
     * the flag passed on (1 for bind, 0 for print). Select-all and select-none edit the adapter's
     * checked map, and auth collects ids with its own same-sender rule.
     */
    @OnClick({R.id.btn_auth_order, R.id.btn_choose_item, R.id.btn_no_item, R.id.btn_print_order ,R.id.btn_bind_order})
    void OnClick(final View view) {


        switch (view.getId()){
            case R.id.btn_bind_order :
                if(checkSelectedOrders()){
                    showPrintOrBindDialog(selectedOrderIds, 1);
                }
                break;

            case R.id.btn_print_order :
                if(checkSelectedOrders()){
                    // The checks run in order: the device has Bluetooth, Bluetooth is on, and on
                    // API 23 and later coarse location is granted. The first check that fails ends
                    // this tap.
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (null == mBluetoothAdapter) {
                        ToastUtils.showInfo(getContext(), "很抱歉，您的设备不支持蓝牙功能");
                        break;
                    }
                    if (!mBluetoothAdapter.isEnabled()) // 如果蓝牙没开启请求开启
                    {
                        Intent bluetooth = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The enable request and the location permission request both return
                        // immediately, so the dialog is not shown and print is tapped again after
                        // the answer. The enable result goes to the activity, because the request
                        // is started from getActivity() rather than from this fragment.
                        getActivity().startActivityForResult(bluetooth, 2);
                        break;
                    }
                    // 如果是6.0以上版本需要获取地理位置权限
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Requested through the activity with request code 1; this fragment does
                        // not handle the permission result.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                        break;
                    }

                    // Flag 0 selects the print path: a confirm dialog when a default printer is
                    // saved, otherwise the printer picker.
                    showPrintOrBindDialog(selectedOrderIds, 0);
                }
                break;

            case R.id.btn_choose_item:
               try {
                   //批量全选
                   SparseBooleanArray checkedMap = adapter.getCheckedStates();
                   LogUtils.logError("全选的map集合：" + checkedMap);
                   // Marks every loaded row and adds each position only once. With 12 rows loaded,
                   // 12 ids exceed pageSize (10), so a later bind or print is refused by
                   // checkSelectedOrders.
                   for (int i = 0; i < orderList.size(); i++) {
                       checkedMap.put(i, true);
                       if (!selectedPositions.contains(i)) {
                           selectedPositions.add(i);
                       }
                       adapter.notifyDataSetChanged();
                   }
               }catch (Exception e){
                   ToastUtils.showShortToast(getContext(),"批量打印全选异常:"+e);
                   e.printStackTrace();
               }
                ToastUtils.showShortToast(getContext(), "全选");
                break;
            case R.id.btn_no_item:
                try{
                //批量取消全选
                SparseBooleanArray noCheckStates = adapter.getCheckedStates();
                // Every position with an entry is unchecked, and selectedPositions is emptied with
                // it, since select-all also recorded rows not bound yet.
                for (int i = 0; i < noCheckStates.size(); i++) {
                    // Sets the entry at each index below the map's size to false and redraws the
                    // rows.
                    noCheckStates.put(i, false);
                    adapter.notifyDataSetChanged();
                }
                selectedPositions.clear();
                }catch (Exception e){
                    ToastUtils.showShortToast(getContext(),"取消批量打印全选异常:"+e);
                    e.printStackTrace();
                }
                ToastUtils.showShortToast(getContext(), "取消全选");
                break;
            case R.id.btn_auth_order :

                // Uses the raw selection, without the pay-type rule, and needs at least one
                // selected position.
                if ((selectedPositions != null) && selectedPositions.size() > 0) {
                    LogUtils.logError("选择的订单集合 :" + selectedPositions);
                    selectedOrderIds.clear();

                    // The first selected order's sender phone is the reference: SendMobile when it
                    // is non-empty, otherwise SendPhone.
                    BaseOrderListResponseEntity  childOrder = orderList.get(selectedPositions.get(0));
                    String sendPhone1 = TextUtils.isEmpty(childOrder.SendMobile)?childOrder.SendPhone:childOrder.SendMobile;
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        BaseOrderListResponseEntity item = orderList.get(selectedPositions.get(i));
                        String phone1 = TextUtils.isEmpty(item.SendMobile)?item.SendPhone:item.SendMobile;
                        LogUtils.logError("sendPhone1="+sendPhone1+"   phone1="+phone1);
              // Example: the first order has mobile M and another has an empty mobile with fixed
              // line F. Then F is compared with M, they differ, and the whole action stops with a
              // toast.
              if(!sendPhone1.equals(phone1)){
                  ToastUtils.showShortToast(MyApplication.getContext(), "要实名的订单不是同一个寄件人！");
                  return;
              }else{
                  selectedOrderIds.add(item.getOrderId());
              }
                    }
                    // Uses the same 10-id limit as checkSelectedOrders; when it is exceeded the
                    // switch ends and RecodeAuthActivity is not opened.
                    if(selectedOrderIds.size()>pageSize){
                        ToastUtils.showShortToast(getContext(), "一次最多只可绑单" + pageSize + "条!");
                        break;
                    }
                    LogUtils.logError("绑单集合的长度 :" + selectedOrderIds);
                } else {
                    ToastUtils.showInfo(getContext(), "请先选择要实名的订单");
                    return;
                }

                // The collected ids go to RecodeAuthActivity under the key "auth_order_list".
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("auth_order_list",selectedOrderIds);
                navigateToWithBundle(RecodeAuthActivity.class,bundle);
                break;
        }
    }
    //检查选中的要批量操作的订单 到付不可操作条件
    private  boolean checkSelectedOrders(){
        // Returns true only when at least one position is selected, no selected order has a
        // refused pay type, and at most pageSize ids result. selectedOrderIds is cleared first and
        // filled as it goes, so when a later order is refused it still holds the ids collected
        // before that order.
        try{
            if ((selectedPositions != null) && selectedPositions.size() > 0) {
                LogUtils.logError("选择的订单集合 :" + selectedPositions);
                selectedOrderIds.clear();
                for (int i = 0; i < selectedPositions.size(); i++) {
                    BaseOrderListResponseEntity item = orderList.get(selectedPositions.get(i));
                    // The refused pay types are three string resources, and PayType must equal one
                    // of them exactly.
                    if(getString(R.string.toPayMent).equals(item.PayType)
                            ||getString(R.string.goodsPayMent).equals(item.PayType)
                            ||getString(R.string.goodsPayMent1).equals(item.PayType)){
                        ToastUtils.showShortToast(MyApplication.getContext(), "到付订单不可批量操作！");
                        return  false;
                    }else {
                        selectedOrderIds.add(item.getOrderId());
                    }
                }
                if (selectedOrderIds.size() > pageSize) {
                    ToastUtils.showShortToast(getContext(), "一次最多只可绑单" + pageSize + "条!");
                    return  false;
                }
                LogUtils.logError("绑单集合的长度 :" + selectedOrderIds);
                return  true;
            } else {
                ToastUtils.showInfo(getContext(), "请先选择要操作的订单");
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShortToast(getContext(),"获取需要批量操作订单列表异常："+e);
            return  false;
        }

    }

    //查询待打印订单列表
    private  void loadOrders(final int pageIndex, final Boolean isClearData) {
        // Sends the page number as text together with userInfo and the fixed status "1". The
        // callback receives the raw result text, or null, and the server's total count.
        OrderApi.queryOrderList(String.valueOf(pageIndex), userInfo, "1"             , new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String result, int totalCount) {

                // The list is cleared before the result is checked, so a refresh that returns null
                // leaves an empty list, and the adapter then shows no rows.
                if (isClearData) {
                    orderList.clear();
                }
                // Both completion calls run whatever kind of load this was, so the refresh or
                // load-more spinner stops in either case.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
                // Rolls pageIndex back when a load-more returns nothing. Example: page 3 is
                // requested, the field moves to 4, the result is null, and the field returns to 3
                // so the next load-more asks for page 3 again.
                if (result == null && !isClearData && WaitOrderFragment.this.pageIndex == pageIndex + 1) {
                    WaitOrderFragment.this.pageIndex = pageIndex;
                }

                if (result != null) {
                    noOrder.setVisibility(View.GONE);
                    // Parses the result text into entries that are appended after any rows kept
                    // from earlier pages.
                    List<BaseOrderListResponseEntity> list = OrderApi.parseList(result, BaseOrderListResponseEntity.class);
                    LogUtils.logError("处理中订单返回结果："+list);

                    //将列表按寄件日期分组展示
                    dateGroupCounts.clear();
                     orderList.addAll(list);
                    int   count=1;
                    // Regroups the whole list, earlier pages included. Example with dates a, a, b:
                    // i=0 stores a=1, i=1 has the same date so a=2, and i=2 has a new date so b=1.
                    // A date that returns after another date starts again at 1 and overwrites its
                    // earlier count.
                    for (int i = 0; i < orderList.size(); i++) {
                        String oldItem = orderList.get(i).FetchEndDate.split(" ")[0];
                    if(i==0){
                        count = 1;
                        dateGroupCounts.put(oldItem, count);
                    }else{
                        String lastItem = orderList.get(i-1).FetchEndDate.split(" ")[0];
                        // Despite its name, this is true when the date differs from the previous
                        // row's date, which starts a new group.
                        boolean isSameDate = !lastItem.equals(oldItem);
                        if(isSameDate){

                            count = 1;
                            dateGroupCounts.put(oldItem,count);
                        }else{
                            count +=1;
                            dateGroupCounts.put(oldItem, count);
                        }
                    }

                    }
                }
                // Runs even when the result is null, so the adapter always shows the current list.
                adapter.setDataList(orderList);
                // Example: the server reports 0 while 7 rows are loaded, so the count used is 7.
                if (totalCount == 0) {
                    WaitOrderFragment.this.totalCount = orderList.size();
                } else {
                    WaitOrderFragment.this.totalCount = totalCount;
                }
                orderFragment.unfinishedCount = WaitOrderFragment.this.totalCount;
                orderFragment.refreshTitles();

            }



        });
    }

    private void initAdapter() {
        if (adapter == null) {
            //实例化Adapter并传入数据源，设置适配器
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @Override
                public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity item, final SparseBooleanArray checkedMap) {
                    //循环输出日期分组

                    for (Map.Entry<String, Integer> ent : dateGroupCounts.entrySet()) {
                        // Finds the row's date in dateGroupCounts and fills the header count and
                        // time label. The header itself is visible only for view type 1, the first
                        // row of a date group, as set in createItemViewHolder.
                        String curentDate = item.FetchEndDate.split(" ")[0];
                        if (ent.getKey().equals(curentDate)) {
                            holder.setText(R.id.group_item_num, "共"+ent.getValue().toString()+"单");
                            try {
                                Long timeStamp = DateUtils.parseDateTime(item.FetchEndDate);
                                // Labels by time window: after today's end gives "明天"; within
                                // (today start, today end] gives "今天"; within (yesterday start,
                                // today start] gives "昨天"; any other time shows the date text. A
                                // parse error leaves the label as it was.
                                if (DateUtils.getTodayEndMillis() < timeStamp) {
                                    holder.setText(R.id.group_item_time, "明天");
                                }else if(DateUtils.getTodayStartMillis() < timeStamp
                                        && timeStamp <= DateUtils.getTodayEndMillis()){
                                    holder.setText(R.id.group_item_time, "今天");
                                } else if (DateUtils.getYesterdayStartMillis() < timeStamp
                                        && timeStamp <= DateUtils.getTodayStartMillis()) {
                                    holder.setText(R.id.group_item_time, "昨天");
                                } else {
                                    holder.setText(R.id.group_item_time, ent.getKey().toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    waitOrderTable = holder.getTableLayout(R.id.wait_order);
                    checkedBox = holder.getCheckBox(R.id.checked);
                    // Batch mode shows the checkbox in place of the action table, so the action
                    // buttons cannot be reached while selecting.
                    if (batchMode) { // 批量模式
                        checkedBox.setVisibility(View.VISIBLE);
                        waitOrderTable.setVisibility(View.GONE);
                    } else {
                        checkedBox.setVisibility(View.GONE);
                        waitOrderTable.setVisibility(View.VISIBLE);
                    }

                    TextView tv_auth_state = holder.getTextView(R.id.tv_auth_state);
                    String isAuth = item.IsAuth;
                    // Only "1" and "0" set a text and color; any other value leaves the label as
                    // it was.
                    if (isAuth.equals("1")) {
                        tv_auth_state.setText("已实名");
                        tv_auth_state.setTextColor(getContext().getResources().getColor(R.color.result_points1));
                    } else if ("0".equals(isAuth)) {
                        tv_auth_state.setText("尚未实名");
                        tv_auth_state.setTextColor(getContext().getResources().getColor(R.color.sto_color));
                    }

                    // Shows a one-based running number; the adapter position itself starts at 0.
                    holder.getTextView(R.id.tv_item_num).setText(String.valueOf(position + 1));
                    holder.getTextView(R.id.tv_bill_id).setText(item.OrderId);
                    holder.setVisibility(R.id.ll_send__rec_name, View.GONE);


                    //设置 寄件的信息
                    String mobile = TextUtils.isEmpty(item.SendMobile) ? item.SendPhone : item.SendMobile;

                    // The display shows the number through CommonUtils.maskNumber, while the dial
                    // action uses the full number.
                    holder.setText(R.id.tv_send_phone, CommonUtils.maskNumber(mobile));
                    holder.getTextView(R.id.sender_address).setText(item.SenderAddress);
                    holder.getTextView(R.id.tv_print_code).setText("寄件人: " + item.SenderName);


                    //收件人信息
                    holder.getTextView(R.id.receiver_info).setText("收件人: "+item.getReceiverName());
                    holder.getTextView(R.id.et_printer_code).setText(item.getPrintCode());

                    // 拨打寄件联系方式
                    holder.setOnClickListener(R.id.tv_send_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The DIAL action opens the dialer with the number filled in; it does
                            // not place the call.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(item.SendMobile) ? item.SendPhone : item.SendMobile)));
                            startActivity(intent);

                        }
                    });

                    holder.getTextView(R.id.btn_copybill).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(WaitOrderFragment.this.context, OnlinebillAct.class);
                            intent.putExtra("OrderId",item.OrderId);
                            startActivity(intent);
                        }
                    });

                    holder.getTextView(R.id.btn_seebilldeatial).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WaitOrderFragment.this.context,PrintpreviewAct.class);
                            intent.putExtra("OrderId",item.OrderId);
                            startActivity(intent);
                        }
                    });
                    // Records the order in lastOrderId so that the receiver removes this row
                    // locally when the matching broadcast arrives.
                    holder.getTextView(R.id.btn_callback).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastOrderId = item.OrderId;
                            Intent intent = new Intent(WaitOrderFragment.this.context, ReturnOrderAct.class);
                            intent.putExtra("OrderId",lastOrderId);
                            startActivity(intent);

                        }
                    });


                    // Works like the return button and also passes SenderDistrict to
                    // DistributeOrderAct.
                    holder.getTextView(R.id.btn_transform).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WaitOrderFragment.this.context, DistributeOrderAct.class);
                            lastOrderId = item.OrderId;
                            intent.putExtra("OrderId",item.OrderId);
                            intent.putExtra("SenderDistrict",item.SenderDistrict);
                            startActivity(intent);
                        }
                    });

                    // The size check runs before the add, so the selection can grow to pageSize +
                    // 1 (11) positions. Past that a new check is refused and undone; unchecking
                    // still works.
                    checkedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            LogUtils.logError("选择item："+position);
                            if (isChecked && !selectedPositions.contains(position) && selectedPositions.size() > pageSize) {
                                ToastUtils.showShortToast(getContext(), "最多选" + pageSize + "条订单!");
                                buttonView.setChecked(false);
                            }  else {
                                checkedMap.put(position, isChecked);
                                if (isChecked) {
                                    if (!selectedPositions.contains(position)) {
                                        selectedPositions.add(position);
                                    }
                                    LogUtils.logError("选中item：" + orderList.get(position).OrderId + "===" + position);
                                } else {
                                    selectedPositions.remove(Integer.valueOf(position));
                                }
                            }
                        }
                    });

                    holder.getLinearLayout(R.id.linear_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.logError("选中的集合："+selectedPositions);
                            // In batch mode the tap toggles the check and redraws every row; the
                            // setChecked in bindItem then runs the checkbox listener, which
                            // updates selectedPositions.
                            if (batchMode) {
                                adapter.toggleChecked(position);
                                adapter.setDataList(orderList);
                                ToastUtils.showInfo(getContext(), "点击事件"+ position);
                            } else {

                                Intent intent = new Intent(getContext(), OrderdetailAct.class);
                                intent.putExtra("OrderId", orderList.get(position).OrderId);
                                ToastUtils.showInfo(getContext(), "订单详情点击事件"+position);
                                startActivity(intent);
                            }
                        }
                    });

                    holder.getLinearLayout(R.id.linear_layout).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Enters batch mode, or leaves it if already on, then toggles this
                            // row's check and redraws.
                            toggleBatchMode();
                            adapter.toggleChecked(position);
                            adapter.setDataList(orderList);

                            return true;
                        }
                    });

                    // Positions with no entry get an explicit false, so the setChecked below
                    // always reads a stored value.
                    if (checkedMap.indexOfKey(position) < 0) {
                        checkedMap.put(position, false);
                    }
                    // Runs after the listener is attached, so restoring the saved state also goes
                    // through onCheckedChanged and keeps selectedPositions in step with checkedMap
                    // for this position.
                    checkedBox.setChecked(checkedMap.get(position));
                }
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createItemViewHolder(parent, viewType);
                }
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_wait_order_list;
                }

                // In this class the argument is always orderList itself, so this only re-points
                // the adapter to it and redraws every row.
                @Override
                public void setDataList(List<BaseOrderListResponseEntity> dataList) {
                    this.dataList = dataList;
                    notifyDataSetChanged();
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    // Header visibility is fixed when the holder is created, from the view type
                    // returned by getItemViewType.
                    final BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                    if (viewType == 0) {//viewType 根据 getItemViewType 来的，所以这里可以订制了
                        holder.getLinearLayout(R.id.ll_group_item).setVisibility(View.GONE);
                    } else if (viewType == 1) {
                        holder.getLinearLayout(R.id.ll_group_item).setVisibility(View.VISIBLE);
                    }
                    return holder;
                }
                //日期分组的首项返回1，其余返回0
                @Override
                public int getItemViewType(int position) {
                    // Example with dates a, a, b: positions 0, 1 and 2 get types 1, 0 and 1. As in
                    // loadOrders, isSame is true when the date changes.
                    boolean isSame;
                    if (position == 0) {
                        isSame = true;
                    } else {
                        String lastItem = orderList.get(position-1).FetchEndDate.split(" ")[0];
                        String currentItem = orderList.get(position).FetchEndDate.split(" ")[0];
                        isSame = !lastItem.equals(currentItem);
                    }
                    return  isSame?1:0;
                }
            };
            // Attached once, the first time initAdapter builds the adapter.
            rcv.setAdapter(adapter);
        }
    }

    /**
     * 显示选择打印机 或者绑定快递单的对话框
     */
    private void showPrintOrBindDialog(final List<String> orderIds, final int flag) {

            // Looks up the default e-waybill info by userCode; when there is none it shows a toast
            // and opens BillSetAct.
            ElecInfo elecInfo = OrderApi.findDefaultElecInfo(userCode);
            if (elecInfo== null) {
                ToastUtils.showShortToast(context, "请先配置默认现付电子面单信息");
                navigateTo(BillSetAct.class);
            }
            // Serialized here so that every waybill request in the batch sends the same JSON.
            elecInfoJson = JsonUtils.toJson(elecInfo);
        if(flag == 0) {
            // 检查是否选择打印机，有默认则使用默认打印机
            printerName = preferences.getStringValue("name", "");
            printerAddress = preferences.getStringValue("address", "");
            // A saved default printer needs both a name and an address. If either is empty the
            // user picks a device, and printing is resumed from onActivityResult.
            if (!(TextUtils.isEmpty(printerName) || TextUtils.isEmpty(printerAddress))) {

                // The list lines show the default printer and the number of orders; the neutral
                // button only logs.
                String[] items = new String[]{"默认打印机：" + printerName, "是否打印" + orderIds.size() + "条订单"};
                new android.support.v7.app.AlertDialog.Builder(context).setTitle("提示").setItems(items, null)
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogUtils.logError("用户取消打印");
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                printOrders(orderIds, flag);
                            }
                        })
                        .show();
            } else {

                // The chosen device comes back to onActivityResult with request code 1.
                Intent serverIntent = new Intent(getContext(), PrinterSelectBluetoothAct.class);
                startActivityForResult(serverIntent, 1);
            }
        }else{
            // The bind path needs no printer and goes straight to printOrders with flag 1 after
            // confirmation.
            String[] items = new String[] {"是否绑定" + orderIds.size() + "条订单"};
            new android.support.v7.app.AlertDialog.Builder(context).setTitle("提示").setItems(items, null)
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogUtils.logError("用户取消绑单");
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            printOrders(orderIds, flag);
                        }
                    })
                    .show();
        }

    }

    /**
     * printOrders calls this once per selected id, so the requests run at the same time and their
     * callbacks can arrive in any order.
     */
    private void fetchOrderDetail(final String orderId, final int flag) {
        progressDialog.setMessage("获取订单信息中...");
        progressDialog.show();

        // The JSON request names the method "sto.order.getobjectbyid" and carries the order id and
        // userInfo.
        final String orderJson = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", orderId, userInfo));
        final String getOrderUrl ="https://order.courier.example/api/Order/GetObjectById2";
        HttpHelper.post(getOrderUrl, new HttpHelper.ResultCallback<BaseResult<List<OrderResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderResponse>> value) {
                // Keeps the last item whose OrderId passes the check. A response with no
                // qualifying item requests no waybill, like a failed request.
                if (value.Status) {
                    currentOrderResponse = null;
                    for (OrderResponse item : value.Data) {
                        if (!com.ta.utdid2.a.a.b_2.a(item.getOrderId())) {
                             currentOrderResponse = item;
                            LogUtils.logError(currentOrderResponse.OrderId+"==返回的订单详情的结果orderResponse===:" + currentOrderResponse);
                        }
                    }

                    if (currentOrderResponse != null) requestWaybillCode( currentOrderResponse,flag);

                } else {
                    // A response with a false Status shows a toast, and no waybill is requested
                    // for that id.
                    ToastUtils.showShortToast(getContext(), "网络有问题，请稍后在试……");
                }
            }

            @Override
            public void onError(Exception ex) {
                // A failed request is only logged; the dialog stays shown and printedCount does
                // not advance.
                LogUtils.logError(orderId+"==根据订单号获取订单信息失败:" + ex);
            }
        }, orderJson);

    }

    private void requestWaybillCode(final OrderResponse  orderResponse,final int flag) {
        // Builds the waybill request. The order's own weight and goods are sent, elecInfo comes
        // from elecInfoJson, and several fields are sent as empty strings or "0".
        Map<String, String> params = new HashMap<>();
        String userInfoJson = JsonUtils.toJson(userInfo);

        params.put("userInfo", userInfoJson);
        params.put("openId", openId);
        params.put("userCode", userCode);
        params.put("orderId", orderResponse.OrderId);
        params.put("orderInfo", "");
        params.put("userMobile", "");
        params.put("elecInfo", elecInfoJson);
        params.put("isPcPrint", "0"); //是否pc管家打印
        params.put("isCloudPrint", "0");
        params.put("weight", orderResponse.Weight);
        params.put("tranfee", "");

        // Example: GoodsType "其它" sends GoodsName as goodsType; any other GoodsType is sent as it
        // is.
        String goodsTypeNum =
                "其它".equals(orderResponse.GoodsType)?orderResponse.GoodsName:orderResponse.GoodsType;
        params.put("goodsType",goodsTypeNum);

        params.put("payType", "");
        // A null or empty MonthCustomer is sent as an empty string.
        params.put("monthCustomer", TextUtils.isEmpty(orderResponse.MonthCustomer) ? "" : orderResponse.MonthCustomer);
        LogUtils.logError("根据订单id获取运单号" + params);
        final String getWaybillUrl = "https://order.courier.example/api/Order/GetElecBillCode";
        HttpHelper.getWithParams(getWaybillUrl, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult value) {

                LogUtils.logError(orderResponse.OrderId+" 批量打印获取运单号返回结果："+value);
                try{
                    // For binding (flag 1) only a true Status goes on. For printing (flag 0) every
                    // response goes on, so printedCount advances even when a waybill request
                    // fails.
                    if (value.Status || flag == 0) {
                        // Each successful bind response reloads both lists and shows the toast, so
                        // binding 3 orders reloads 3 times.
                        if (flag == 1) {
                                pageIndex = defaultPage;
                                loadOrders(pageIndex, true);
                                pageIndex++;
                                alreadyOrderFragment.pageNumber=1;
                                alreadyOrderFragment.loadOrders(1,true);
                                alreadyOrderFragment.pageNumber++;
                                LogUtils.logError(printedOrders.size()+"==批量绑单成功发了几次广播啊========:");
                                ToastUtils.showShortToast(getContext(), "批量绑单成功");
                                progressDialog.cancel();
                        } else {
                            // Fills BillCode from ResultValue only when the order has none yet, so
                            // a code the order already carries is kept.
                            if (TextUtils.isEmpty(orderResponse.BillCode)) {
                                orderResponse.BillCode = value.ResultValue;

                            }
                            if (value.Status) printedOrders.add(orderResponse);
                            else ToastUtils.showShortToast(getContext(), value.StatusMessage);
                            printedCount++;

                            // Waits 500 ms on the callback's thread before testing whether the
                            // batch is complete.
                            try {
                                Thread.sleep(500);  //让主线程等待
                                LogUtils.logError(orderResponse.OrderId+"==让主线程等待获取到订单详情===:");
                            } catch(InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Only the response that brings printedCount up to the number of
                            // selected ids starts the batch print, and it prints every order
                            // collected. Responses with a false Status are counted but not added.
                            if(printedCount ==selectedOrderIds.size()){
                                // Example: with 3 ids selected and responses OK, failed, OK, the
                                // third response brings printedCount to 3, which equals 3, so the
                                // lists reload and 2 orders are printed.
                                pageIndex =defaultPage;
                                loadOrders(pageIndex, true);
                                pageIndex++;
                                alreadyOrderFragment.pageNumber=1;
                                alreadyOrderFragment.loadOrders(1,true);
                                alreadyOrderFragment.pageNumber++;
                                LogUtils.logError(printedOrders.size()+"==批量批量打单发广播啊========:");
                                LogUtils.logError(printedCount+"====长度===:"+printedOrders.size());
                                DateUtils2.batchPrint(printedOrders, progressDialog, getContext(), -1, "0");
                            }

                        }
                    } else {
                        ToastUtils.showShortToast(getContext(), value.StatusMessage);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs for every response, including refused ones and ones that threw, so list
                // spinners do not stay on.
                rcv.refreshComplete();
                rcv.loadMoreComplete();

            }

            @Override
            public void onError(Exception ex) {
                LogUtils.logInfo("批量获取运单号失败 ：" + ex);
            }
        }, params);
    }

    /**
     * Only request code 1, the printer picker, is handled, and only when it returns data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1://选择打印机
                if (data != null) {
                    String address = data.getExtras().getString(PrinterSelectBluetoothAct.EXTRA_DEVICE_ADDRESS);
                     // A Bluetooth address in colon form is 17 characters, and the name is
                     // whatever comes before it. Example: a 20-character result gives a
                     // 3-character name; results of 17 characters or fewer are ignored.
                     if (address.length() > 17) {
                    printerAddress = address.substring(address.length() - 17);
                    printerName = address.substring(0, address.length() - 17);

                    // Name markers are checked in this order, so a name containing both "QR" and
                    // "KM" takes the QR path. Printing starts once the connection succeeds.
                    printAfterConnect = true;
                    // Name markers are checked in the order QR, HM, KM, BTP, and each match shows
                    // the same connecting dialog before its connect method runs.
                    if (printerName.contains("QR")) {
                        progressDialog.setMessage("连接中......");
                        progressDialog.show();
                        connectQrPrinter();
                    } else if (printerName.contains("HM")) {
                        progressDialog.setMessage("连接中......");
                        progressDialog.show();
                        connectHmPrinter();
                    } else if (printerName.contains("KM")) {
                        progressDialog.setMessage("连接中......");
                        progressDialog.show();
                        connectKmPrinter();
                    } else if (printerName.contains("BTP")) {//新北洋
                        progressDialog.setMessage("连接中......");
                        progressDialog.show();
                        connectBtpPrinter();
                    } else {
                        // No connection is started, so the print request is dropped.
                        printAfterConnect = false;
                        Toast.makeText(getContext(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
                    }

                     }
            }
                break;
        }
    }



    /**
     * Starts the print that was waiting for the printer connection, if any. Runs on the UI thread.
     */
    private void printIfPending() {
        // The flag is cleared before printing, so a later connection callback does not start the
        // batch a second time.
        if (printAfterConnect) {
            printAfterConnect = false;
            printOrders(selectedOrderIds,0);
        }
    }

    /**
     * Drops the previous QR and HPRT links, then connects on a worker thread. Success saves the
     * printer and runs printIfPending on the UI thread; failure only dismisses the dialog.
     */
    public void connectQrPrinter() {
        if (qrPrinter != null) {
            qrPrinter.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                hprtPrinter.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //连接打印机
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Names containing "488BT" connect through qrBluetoothHelper with the address
                // alone; every other QR name connects through qrPrinter with both name and
                // address.
                if (printerName.contains("488BT")) {
                    boolean b = qrBluetoothHelper.connect(printerAddress);
                    if (!b) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.setMessage("连接失败，请重启打印机");
                                progressDialog.dismiss();
                            }
                        });
                    } else {

                        // Saved only after a successful connect, so the next batch can offer this
                        // printer as the default.
                        preferences.savePrinterInfo(printerName, printerAddress);

                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressDialog.setMessage("连接成功");
                                    progressDialog.dismiss();
                                    printIfPending();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    boolean b = qrPrinter.connect(printerName, printerAddress);
                    if (!b) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.setMessage("连接失败，请重启打印机");
                                progressDialog.dismiss();
                            }
                        });
                    } else {


                        preferences.savePrinterInfo(printerName, printerAddress);

                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressDialog.setMessage("连接成功");
                                    progressDialog.dismiss();
                                    printIfPending();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**    * 连接HM打印机    */
    public void connectHmPrinter() {
        // Drops the previous QR and HPRT links, then opens the HPRT port on a worker thread; any
        // exception in that thread is only printed.
        if (qrPrinter != null) {
            qrPrinter.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                hprtPrinter.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //连接打印机
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creates a fresh SDK instance for the A350 model with logging on, while the
                    // port itself is opened through the static PortOpen.
                    HprtA300Sdk printer = new HprtA300Sdk(getContext(), HprtA300Sdk.PRINT_NAME_A350);

                    printer.isLog = true;

                    int rel = HprtA300Sdk.PortOpen("Bluetooth," + printerAddress);
                    printer.logcat("portOpen:" + rel);

                    // A return value of 0 is treated as success; any other value only dismisses
                    // the dialog.
                    if (rel == 0) {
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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressDialog.setMessage("连接失败，请重启打印机");
                                    progressDialog.dismiss();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }).start();
    }

    /**    * 连接快麦打印机    */
    public void connectKmPrinter() {
        // Closes the QR, HPRT and KM links, then opens the KM port on a worker thread; the code
        // treats a return value of 0 as connected.
        if (qrPrinter != null) {
            qrPrinter.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                hprtPrinter.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }
        if (kmPrinter != null) {
            try {
                kmPrinter.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }
        //连接打印机
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Creates a driver instance for the "KM-T300" model before the static PortOpen
                // call.
                KmAndroidPrinter printer = new KmAndroidPrinter(getContext(), "KM-T300");

                try {
                int rel = KmAndroidPrinter.PortOpen("Bluetooth," + printerAddress);
                if (rel == 0) {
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
                    } catch (Exception e) {
                        e.printStackTrace();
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }).start();
    }

    /**    * 连接新北洋打印机    */
    public void connectBtpPrinter() {
        // Closes the QR, HPRT and KM links, builds a Bluetooth connection for printerAddress, and
        // disconnects it before the worker thread connects.
        if (qrPrinter != null) {
            qrPrinter.disconnect();
        }
        if (hprtPrinter != null) {
            try {
                hprtPrinter.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }
        if (kmPrinter != null) {
            try {
                kmPrinter.PortClose();
            } catch (Exception e) {
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }
        final com.ralvedex.sdk.connect.connectImpl.BluetoothConnect connection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
        try {
            // The charset must be set before connect, so it applies to the link from the start.
            connection.setCharset(snbcHelper.getEncoding());
            connection.connect();
            com.ralvedex.sdk.printer.core.LabelPrinter.Builder builder = new com.ralvedex.sdk.printer.core.LabelPrinter.Builder();
            builder.setConnection(connection);
            // The printer language is "BPLC", looked up by its name.
            builder.setLanguage(com.ralvedex.sdk.printer.lang.PrinterLanguage.valueOf("BPLC"));
            com.ralvedex.sdk.printer.core.LabelPrinter printer = builder.build();
            // Stored so that other code using snbcHelper can print over this printer and
            // connection.
            snbcHelper.setPrinter(printer);
            snbcHelper.setConnection(connection);

            if (com.ralvedex.sdk.printer.lang.PrinterLanguage.valueOf( "BPLC")== com.ralvedex.sdk.printer.lang.PrinterLanguage.BPLA) {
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
                // On success the printer is saved, the dialog dismissed and any waiting print
                // started, all on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                progressDialog.setMessage("连接成功");

                preferences.savePrinterInfo(printerName, printerAddress);

                progressDialog.dismiss();
                printIfPending();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("新北洋:打印机连接异常");
            // Any exception during setup disconnects the link and dismisses the dialog; no print
            // is started.
            try {
                connection.disconnect();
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
        }).start();
    }

    /**
     * Every caller in this class passes the selectedOrderIds field, so the completion test in
     * requestWaybillCode compares against the size of this same list.
     */
    private  void  printOrders(List<String> selectedOrderIds,final int flag){
        // Both counters are reset before any request starts, so responses from the new batch are
        // counted from zero.
        printedOrders.clear();
        printedCount =0;
        //批量请求订单详情
        for (int i = 0; i < selectedOrderIds.size(); i++) {
           fetchOrderDetail(selectedOrderIds.get(i),flag);
        }

    }

    /**
     * Registered with LocalBroadcastManager for the already action, the turn action and the
     * refresh action, each read from string resources.
     */
    public class WaiteBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
            LogUtils.logError("未打单订单列表接收到的广播内容……………………action"+action);
                // The already action always reloads page 1 at once and replaces the list.
                if(alreadyBroadcastAction.equals(action)){
                    pageIndex = 1;
                    //刷新列表
                    loadOrders(pageIndex,true);
                    pageIndex++;
                    LogUtils.logError("打单后刷新未打单列表了……………");
                }else if(turnBroadcastAction.equals(action) || getString(R.string.refresh_waite_orders).equals(action)){
                    // lastOrderId is only set by the return and transfer buttons and is cleared
                    // once its row is removed, so only the broadcast after that action removes
                    // locally; later ones reload. onReceive runs on the main thread, so the
                    // one-second wait holds that thread.
                    if(lastOrderId==null){//稍微延迟刷新
                        try {
                            Thread.sleep(1000);
                            pageIndex = defaultPage;
                            loadOrders(defaultPage, true);
                            pageIndex++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }else {
                        for(int i=0;i<orderList.size();i++){
                            if(lastOrderId.equals(orderList.get(i).getOrderId())){
                                orderList.remove(orderList.get(i));
                            }
                        }
                        lastOrderId = null;
                        // After a local removal the parent's count is the local list size, not the
                        // server total.
                        orderFragment.unfinishedCount=orderList.size();
                        orderFragment.refreshTitles();
                        adapter.setDataList(orderList);

                    }
                }


        }
    }

}
