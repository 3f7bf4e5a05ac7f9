/*
 * Shows a paged list of unallocated orders with a checkbox on each row, loads pages from a remote
 * order service and turns each response into list entries. initData reads the first stored user
 * and requests page 1, then sets up the list, adapter, pull-to-refresh, load-more, select-all and
 * scroll listeners. pageNo holds the next page to fetch: it is bumped after each request is issued
 * and rolled back when a load-more fails. Responses are decrypted with the user's code and parsed
 * with Gson into orderList, which the adapter holds by reference, and the total count is pushed to
 * the hosting DispatchActivity. Checked rows are gathered by position into selectedOrderIds, and
 * the batch and per-row buttons pass order IDs to other activities.
 */
package com.jaldavo.printmanrec.fragment.dispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.BackReturnDispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未分配订单界面
 */

public class AllotOrderFragment extends BaseFrg {

    /**
     * Bound by the view binding, then replaced in initListeners by whatever
     * ViewUtils.setupRecyclerView returns.
     */
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    /**
     * Public alias of rcv, assigned only after setup, so it stays null until initListeners runs.
     */
    public XRecyclerView recyclerView;
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    @BindView(R.id.ll_check_lay)
    LinearLayout ll_check_lay;
    @BindView(R.id.check_btn)
    CheckBox selectAll;
    /**
     * Overwritten on every bindItem call, so it refers to the checkbox of the row bound most
     * recently, not to any fixed row.
     */
    CheckBox itemCheckBox;

    /**
     * Shows the selected count followed by "  )"; only the select-all listener writes it, for
     * example "30  )" when 30 orders are loaded.
     */
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_dispatch)
    TextView tv_dispatch;
    /**
     * Created once in initAdapter; besides the rows it holds the checked state of each row, keyed
     * by list position.
     */
    public BaseRecyclerCheckAdapter adapter;
    /**
     * The adapter holds this same list instance, so parseOrderList changes what the adapter shows
     * before it calls setDataList again.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();//集合中的每一个实体相当于一个对象
    /**
     * Shared by the batch buttons and the per-row return button; each use clears it and refills
     * it, and this same instance is put into the Intent extras.
     */
    private ArrayList<String> selectedOrderIds = new ArrayList<>();//批量选取订单的ID
    /**
     * Next page to request: it starts at 1, is incremented after every request is issued and is
     * decremented when a load-more fails.
     */
    public int pageNo = 1;
    private ProgressDialog progressDialog = null;
    /**
     * Rebuilt on each request from LoginInputBean.UserMap, then filled with paging, date and
     * filter values.
     */
    private Map<String, String> requestParams = null;
    private Context appContext;
    private DispatchActivity dispatchActivity;
    /**
     * Supplies CompanyCode for the request parameters and Code as the key used to decrypt the
     * response data.
     */
    private UserInfo userInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If any step throws, a long toast shows the error and the remaining steps are skipped;
        // for example, with no stored users get(0) throws, and neither the request nor
        // initListeners runs.
        try {
            ll_check_lay.setVisibility(View.VISIBLE);
            appContext = MyApplication.getContext();
            dispatchActivity = (DispatchActivity) getActivity();
            userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);//从数据库得到当前登陆用户信息
            pageNo = 1;
            // Issued before initListeners creates the adapter; pageNo is bumped right after, so
            // the first load-more asks for page 2.
            requestOrderList(pageNo, true);//根据当前用户的权限等信息获取未分配订单，只填充一个页面数据
            pageNo++;
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(), "未分配订单填充数据错误：\r\n" + e);
        }
        //创建进度对话框
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);   //允许返回键取消对话框
        // The back key can cancel the dialog, but touches outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void initListeners() {
        // Lets Event receive MessageEvent posts; onDestroyView undoes this registration.
        EventBus.getDefault().register(this);
        // The returned instance may differ from the bound one, so both rcv and the alias are
        // reassigned before the adapter is attached.
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
        recyclerView = rcv;
        //创建适配器，填充数据，并设置增删
        initAdapter();
        rcv.setAdapter(adapter);
        // setDataList stores the list, re-runs initCheckStates and notifies the list, so the rows
        // start from fresh checked states.
        adapter.setDataList(orderList);
        //XRecyclerView列表上下拉监听
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // A refresh always restarts at page 1; a successful response clears orderList
                    // before adding rows, and pageNo then becomes 2.
                    pageNo = 1;
                    requestOrderList(pageNo, true);
                    pageNo += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未分配订单列表下拉刷新错误：\r\n" + e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // Asks for the current pageNo; if the response fails, the callback decrements
                    // pageNo so the next attempt repeats the same page.
                    requestOrderList(pageNo, false);
                    pageNo += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未分配订单列表上拉刷新错误：\r\n" + e);
                }
            }
        });
        //全选监听
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read after the click has toggled it, so false means the user just
                // cleared select-all. Each position from 0 to size-1 is then written.
                if (!selectAll.isChecked()) {
                    for (int i = 0; i < orderList.size(); i++) {
                        adapter.getCheckedStates().put(i, false);
                    }
                    tv_check_num.setText("0  )");
                } else {
                    for (int i = 0; i < orderList.size(); i++) {
                        adapter.getCheckedStates().put(i, true);
                    }
                    // The count is the full list size, for example "45  )" after three pages of 15
                    // rows.
                    tv_check_num.setText(orderList.size() + "  )");
                }
                // Rebinds the visible rows so that bindItem restores every checkbox from the
                // updated states.
                adapter.notifyDataSetChanged();
            }
        });
        //上拉/下拉监听
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState==" + newState);
                // Only the start of a drag is handled; it hides the activity's top panel, and
                // other scroll states do nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //隐藏已获取页面总数的面板
                        dispatchActivity.showTopPanel(false);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 15 rows per page, the same value sent as pageSize in requestOrderList.
                int page = 1;
                int currentItem = 15;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    //根据最后一个可见位置计算当前页码
                    int pidx = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Page is the ceiling of pidx/15, except for exact multiples: pidx 29 gives 1
                    // + 1 = 2, pidx 30 gives 2, pidx 15 gives 1 and pidx 0 gives 0.
                    if (pidx % currentItem == 0) {
                        page = (pidx / currentItem);
                    } else {
                        page = (pidx / currentItem) + 1;
                    }
                    LogUtils.logError("当前页码page=" + page);
                    // The total comes from unallocatedCount, which the success callback sets from
                    // RecordCount.
                    dispatchActivity.showPageInfo(page, dispatchActivity.unallocatedCount);
                }
            }
        });
    }

    /**
     * 选中订单列表，收集订单Id
     */
    private void collectSelectedIds() {
        // The new empty array is discarded at once and replaced by the adapter's own state array.
        SparseBooleanArray mCheckStates = new SparseBooleanArray();
        /*得到状态数组*/
        mCheckStates = adapter.getCheckedStates();
        selectedOrderIds.clear();
        // Loops over the keys stored in the array rather than every list row. Keys that were
        // stored as false are skipped, and each true key is used directly as an index into
        // orderList.
        for (int i = 0; i < mCheckStates.size(); i++) {
            /*得到状态标志所对应列表中元素位置*/
            int position = mCheckStates.keyAt(i);
            if (mCheckStates.get(position)) {
                //所有选中的项的状态都会添加到orderId集合
                selectedOrderIds.add(orderList.get(position).getOrderId());
            }
        }
    }

    //注册一个订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only a message equal to this fixed text triggers a reload from page 1; MAIN delivery
        // lets the reload touch views directly.
        if ("实名认证成功".equals(event.getMessage())) {
            try {
                pageNo = 1;
                requestOrderList(pageNo, true);
                pageNo += 1;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLongToast(getContext(), "已打印列表刷新错误：\r\n" + e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logError("onDestroyView=====AllotOrderFragment");
        //解除订阅方法
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_return, R.id.tv_dispatch})
    void OnClick(View v) {
        // Both batch actions collect the checked IDs first; an empty selection shows a toast and
        // returns without opening anything.
        switch (v.getId()) {
            case R.id.tv_return://批量打回
                //收集选中项
                collectSelectedIds();
                // Shows the collected ID list before the empty check, so it also appears when
                // nothing is selected.
                ToastUtils.showInfo(getContext(), "批量打回orderList" + selectedOrderIds.toString());
                if (selectedOrderIds.size() < 1) {
                    CustomToastUtils.showToast(appContext, "请选择要打回的订单");
                    return;
                }
                // The list goes under key "OrderId", the same key the per-row return button uses
                // for its one-element list.
                Intent returnIntent = new Intent(context, BackReturnDispatchActivity.class);
                returnIntent.putStringArrayListExtra("OrderId", selectedOrderIds);
                startActivity(returnIntent);
                break;
            case R.id.tv_dispatch: //批量指派
                //收集选中项
                collectSelectedIds();
                ToastUtils.showInfo(getContext(), "批量指派orderList" + selectedOrderIds.toString());
                if (selectedOrderIds.size() < 1) {
                    CustomToastUtils.showToast(appContext, "请选择要指派的订单");
                    return;
                }
                // The batch list goes under "orderIdList", while the per-row dispatch button sends
                // a single ID string under "OrderId".
                Intent intent = new Intent(context, DistributeOrderAct.class);
                intent.putStringArrayListExtra("orderIdList", selectedOrderIds);
                startActivity(intent);
                break;
        }
    }

    //处理返回json数据，生成实体对象
    public void parseOrderList(String responJson, Boolean refresh) {
        // With refresh true the parsed rows replace the list; otherwise they are appended. For
        // example, 15 existing rows plus 15 parsed rows on a load-more gives 30.
        try {
            List<BaseOrderListResponseEntity> orders = new Gson().fromJson
                    (responJson, new TypeToken<List<BaseOrderListResponseEntity>>() {
                    }.getType());
            //每次刷新成功后，必须先清空list
            if (refresh) {
                orderList.clear();
            }
            orderList.addAll(orders);
            // The empty view appears only when the whole list is empty, which after a load-more
            // means earlier pages were empty too.
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有未分配订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                // Both branches call setDataList, so initCheckStates runs after every successful
                // load.
                adapter.setDataList(orderList);
            } else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析未分配订单异常：" + e);
        }
    }

    /**
     * 获取未分配订单
     */
    public void requestOrderList(int pageNo, final Boolean refresh) {
        //默认查询前两日到今日数据
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The date range runs from two calendar days before today to today, both formatted as
        // yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        String endDate = df.format(new Date());
        calendar.add(Calendar.DATE, -2);
        String fromDate = df.format(calendar.getTime());
        // A fresh map from UserMap is used each time, so values from earlier calls do not carry
        // over.
        requestParams = LoginInputBean.UserMap();
        //pageSize该如何确定
        requestParams.put("pageSize", "15");
        requestParams.put("pageNo", pageNo + "");
        requestParams.put("beginTime", fromDate);
        requestParams.put("endTime", endDate);
        requestParams.put("companyCode", userInfo.CompanyCode);//公司编号角色
        requestParams.put("role", "网点");
        // Fixed values: the role and menuTab "0" select the pending tab as opposed to the
        // processed one.
        requestParams.put("menuTab", "0");//待处理TAB，区别已处理TAB
        // Runs after the defaults are set, so any filter values the activity writes to the same
        // keys replace them.
        dispatchActivity.applyFilter(requestParams);
        LogUtils.logError("获取未分配订单列表参数：" + requestParams);
        HttpHelper.getWithParams("https://order.shipping.example/api/Order/GetScheduleOrderListByPage", new HttpHelper.ResultCallback<BaseOrderList>() {

            @Override
            public void onSuccess(BaseOrderList response) {
                try {
                    // Success needs both Status true and non-empty Data; anything else shows
                    // StatusMessage instead.
                    if (response.Status&& !TextUtils.isEmpty(response.Data)) {
                        //返回值中的数据是加密的，通过userCode解密获得json字符串
                        String jsonRespone = CryptoUtils.desDecrypt(response.Data, userInfo.Code);
                        LogUtils.logError("未分配订单解密结果：" + jsonRespone);
                        //解析返回的json字符串，再填充到集合中，刷新到列表
                        parseOrderList(jsonRespone, refresh);
                        // RecordCount is stored on the activity so that the tab titles and the
                        // scroll listener's page info show the server's total, not the loaded row
                        // count.
                        dispatchActivity.unallocatedCount = response.RecordCount;
                        dispatchActivity.updateTabTitles();
                        //显示页码信息
                        dispatchActivity.showPageInfo(1, response.RecordCount);
                    } else {
                        //返回失败则提示错误信息
                        ToastUtils.showShortToast(getContext(), response.StatusMessage);
                        // Only a load-more is rolled back, because the next refresh resets pageNo
                        // to 1 anyway.
                        if (!refresh) {
                            AllotOrderFragment.this.pageNo -= 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "获取未分配订单列表异常：" + e);
                }
                // Both completion calls run whichever gesture started the load, and they sit after
                // the try so the loading indicator stops even when parsing threw.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {
                //服务器返回错误
                if (!refresh) {
                    AllotOrderFragment.this.pageNo -= 1;
                }
                // Same rollback rule as a failed success response: a failed load-more leaves
                // pageNo at the page it asked for.
                LogUtils.logInfo("获取未分配订单列表失败 ：" + e);
                ToastUtils.showShortToast(getContext(), "获取未分配订单列表失败：" + e);

                // Ends both the refresh and load-more indicators, as the success path does.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, requestParams);
    }

    private void initAdapter() {
        // Only the first call builds the adapter; later calls keep the existing instance and its
        // checked states.
        if (adapter == null) {
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Delegates to createItemViewHolder so that both creation paths use the same
                    // row layout.
                    return createItemViewHolder(parent, viewType);
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_order_item;
                }

                @Override
                public void setDataList(List<BaseOrderListResponseEntity> data) {
                    // Keeps a reference to the caller's list instead of copying it, so later
                    // changes to orderList show up after the next notify.
                    this.dataList = data;
                    initCheckStates();
                    notifyDataSetChanged();
                }

                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(final BaseRecyclerViewHolder rcvHolder, final int position,
                                     final BaseOrderListResponseEntity item, final SparseBooleanArray checkedStates) {

                    // The row number shown is one-based: position 0 is labelled 1.
                    rcvHolder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    //订单编号
                    rcvHolder.setText(R.id.tv_bill_id, item.getOrderId());
                    //订单状态
                    rcvHolder.setText(R.id.tv_auth_state, item.Status);
                    //发件人区域地址
                    rcvHolder.setText(R.id.tv_send_area, item.SenderCity + " " + item.SenderDistrict + " "
                            + item.SenderAddress);
                    //发件人名称
                    rcvHolder.setText(R.id.tv_send_name, item.SenderName);
                    //发件人手机
                    rcvHolder.setText(R.id.tv_send_phone, CommonUtils.maskNumber(TextUtils.isEmpty(item
                            .SendMobile) ? item.SendPhone : item.SendMobile));
                    // Order and fetch-deadline dates are both formatted by DateUtils2.formatDate.
                    rcvHolder.setText(R.id.tv_order_date, "下单时间:" + DateUtils2.formatDate(item.OrderDate));
                    //揽件截止时间
                    rcvHolder.setText(R.id.tv_end_time, DateUtils2.formatDate(item.FetchEndDate));
                    //订单来源
                    rcvHolder.setText(R.id.tv_order_come, item.OrderSource);
                    //处理CheckBox控件状态
                    itemCheckBox = rcvHolder.getCheckBox(R.id.checked);
                    //取消按钮
                    rcvHolder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel opens ReturnOrderAct for this one order, with type 1.
                            Intent intent = new Intent(AllotOrderFragment.this.context, ReturnOrderAct.class);
                            intent.putExtra("OrderId", item.OrderId);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                    //单个订单打回按钮
                    rcvHolder.setOnClickListener(R.id.btn_callback, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AllotOrderFragment.this.context, BackReturnDispatchActivity.class);
                            // Clears whatever the batch collection left in the shared list and
                            // replaces it with this row's single ID.
                            selectedOrderIds.clear();
                            selectedOrderIds.add(item.getOrderId());
                            intent.putStringArrayListExtra("OrderId", selectedOrderIds);
                            startActivity(intent);
                        }
                    });
                    //指派按钮
                    rcvHolder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AllotOrderFragment.this.context, DistributeOrderAct.class);
                            // Sends one ID string, not a list, unlike the batch dispatch path.
                            intent.putExtra("OrderId", item.OrderId);
                            startActivity(intent);
                        }
                    });
                    //点击一个item对应的详情项
                    rcvHolder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", item.OrderId);
                            // The whole entity is passed as an extra, which compiles only because
                            // it is Serializable or Parcelable.
                            intent.putExtra("item", item);
                            intent.putExtra("show", true);//是否显示总数面板
                            startActivity(intent);
                        }
                    });
                    //处理每个item的CheckBox状态改变监听
                    itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Stores the state under the position captured at bind time. The
                            // listener is attached before the restoring setChecked below, so
                            // restoring an unchecked row also clears select-all.
                            checkedStates.put(position, isChecked);
                            if (!isChecked) {
                                //如果任意一个item未选中，则设置全选false状态
                                selectAll.setChecked(false);
                            }
                        }
                    });
                    //恢复CheckBox保存的选中状态
                    itemCheckBox.setChecked(checkedStates.get(position));
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    // The row layout is inflated against the parent without attaching it, so the
                    // row's layout params come from the RecyclerView.
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                }
            };
        }
    }
}
