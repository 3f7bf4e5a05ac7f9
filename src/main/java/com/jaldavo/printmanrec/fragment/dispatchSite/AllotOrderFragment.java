/*
 * Shows the dispatch site's unassigned orders as a paged, checkable list and lets the user send
 * selected orders back or assign them. initData takes the first stored user, requests page 1 and
 * wires the listeners. loadOrderList sends the query with that user's code and a
 * yesterday-to-today window, decrypts the reply with the same code and passes the JSON to
 * parseOrderList, which replaces or extends orderList and feeds the adapter. Row check states live
 * in the adapter, keyed by list position, and collectSelectedOrderIds turns them into order ids
 * for the batch buttons. The host DispatchSiteActivity is told the pending count, the page info
 * and whether to show its top bar as the list changes.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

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
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.BackReturnDispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.DispatchSiteActivity;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.TipUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllotOrderFragment extends BaseFrg {
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    @BindView(R.id.ll_check_lay)
    LinearLayout ll_check_lay;
    @BindView(R.id.check_btn)
    CheckBox selectAll;
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.tv_return)
    TextView tv_return;
    /**
     * Backing list shared with the adapter: cleared and refilled on refresh, appended on
     * load-more. Keys in the adapter's check map are indexes into this list.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    /**
     * Reused id buffer: the batch buttons and the per-row callback and assign buttons all clear
     * and refill it before putting it in an Intent.
     */
    ArrayList<String> selectedOrderIds = new ArrayList<>();
    /**
     * Next page to request. It is incremented as soon as a request is sent, so it is 2 after the
     * first load, and a failed load-more sets it back to the page that failed.
     */
    public int pageNo = 1;
    private ProgressDialog progressDialog = null;
    /**
     * Created once and reused; every key is overwritten on each call, so no value from an earlier
     * request survives.
     */
    private Map<String, String> requestParams = null;
    private UserInfo userInfo;
    private Context appContext;
    private DispatchSiteActivity activity;
    public BaseRecyclerCheckAdapter adapter;
    public XRecyclerView recyclerView;
    /**
     * Holds the checkbox of the row bound most recently; it is only read inside bindItem.
     */
    CheckBox itemCheckBox;

    @Override
    public View createView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.frg_custom_rcv_view, null);
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            ll_check_lay.setVisibility(View.VISIBLE);
            tv_return.setText("批量打回/转单");

            appContext = MyApplication.getContext();
            activity = (DispatchSiteActivity) getActivity();
            List allUserInfo = UserInfoHelper.getInstance().getAllUserInfo();
            // Uses the first stored user; an empty table throws here, the catch shows an error
            // toast and the list is never loaded or wired.
            userInfo = (UserInfo) allUserInfo.get(0);
            pageNo = 1;
            loadOrderList(pageNo, true);
            // Advanced when the request is sent, not when it returns; loadOrderList's failure
            // paths roll it back for load-more only.
            pageNo++;
            setupListeners();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showError(getContext(), "未分配订单填充数据错误：\r\n" + e);
        }
        // Built after the try, so the dialog exists even when loading failed.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /*
    Register for events and configure the list and its listeners
     */
    private void setupListeners() {
        // Paired with the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // The configured view returned here replaces the bound reference, and recyclerView is kept
        // as a public alias of it.
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
        recyclerView = rcv;
        createAdapter();
        rcv.setAdapter(adapter);
        adapter.setDataList(orderList);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                /*
                Reload from the first page, replacing the current data
                 */
                try {
                    pageNo =1;
                    loadOrderList(pageNo, true);
                    pageNo++;

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showError(getContext(), "未分配订单列表下拉刷新错误：\r\n" + e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // With pageNo at 2 after the first load, this asks for page 2 with isRefresh
                    // false, so parseOrderList appends instead of clearing.
                    loadOrderList(pageNo, false);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showError(getContext(), "未分配订单列表上拉刷新错误：\r\n" + e);
                }
            }
        });


        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all writes true for every index from 0 to size-1 in the adapter's map, so
                // 30 loaded orders show "30  )"; unchecking writes false for each index and shows
                // 0.
                if (selectAll.isChecked()) {
                    for (int i = 0; i < orderList.size(); i++) {
                        adapter.getCheckedStates().put(i, true);
                    }
                    tv_check_num.setText(orderList.size() + "  )");
                } else {
                    for (int i = 0; i < orderList.size(); i++) {
                        adapter.getCheckedStates().put(i, false);
                    }
                    tv_check_num.setText("0  )");
                }
                // Rebinding makes every row's checkbox read the updated map.
                adapter.notifyDataSetChanged();
            }
        });
        //当recyclerview滚动时的监听
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState==" + newState);
                // Dragging hides the activity's top bar at once, idle shows it again after 500 ms,
                // and settling leaves it as it is.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.showTopLayout(true);
                            }
                        }, 500);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        activity.showTopLayout(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int currentPage;
                    // Turns the last visible position into a 15-row page number matching pageSize:
                    // 14 gives 0+1=1, 15 gives exactly 1, 16 gives 2, and 0 gives 0.
                    if (lastItemPosition % 15 == 0) {
                        currentPage = lastItemPosition / 15;
                    } else {
                        currentPage = lastItemPosition / 15 + 1;
                    }
                    LogUtils.logError("当前页码page=" + currentPage);
                    // Reports the page and the number of orders loaded so far, not the server
                    // total.
                    activity.setPageInfo(currentPage, orderList.size());
                }
            }
        });
    }

    /**
     * 收集选中的订单Id
     */
    private void collectSelectedOrderIds() {
        SparseBooleanArray checkedStates = new SparseBooleanArray();
        checkedStates = adapter.getCheckedStates();
        selectedOrderIds.clear();
        // Walks only the keys stored in the map, so rows never touched count as unselected, and
        // false entries are skipped; each key is a list position that maps back to its order id.
        for (int i = 0; i < checkedStates.size(); i++) {
            int key = checkedStates.keyAt(i);
            boolean checked = checkedStates.get(key);
            if (checked) {
                selectedOrderIds.add(orderList.get(key).getOrderId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if ("实名认证成功".equals(messageEvent.getMessage())) {
            /*
            Reload from the first page after real-name authentication, replacing the current data
             */
            try {
                pageNo =1;
                loadOrderList(pageNo, true);
                pageNo++;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showError(getContext(), "已打印列表刷新错误：\r\n" + e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logError("onDestroyView=====AllotOrderFragment");
        // The check covers the case where setupListeners never ran, for example when initData
        // threw before reaching it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_return, R.id.tv_dispatch})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                collectSelectedOrderIds();
                ToastUtils.showDebug(getContext(), "批量打回orderList" + selectedOrderIds.toString());
                if (selectedOrderIds.size() < 1) {
                    TipUtils.showTip(appContext, "请选择要打回的订单");
                    return;
                }
                activity.showReasonDialog(selectedOrderIds, true);
                break;
            case R.id.tv_dispatch:
                collectSelectedOrderIds();
                ToastUtils.showDebug(getContext(), "批量指派orderList" + selectedOrderIds.toString());
                if (selectedOrderIds.size() < 1) {
                    TipUtils.showTip(appContext, "请选择要指派的订单");
                    return;
                }
                Intent intent = new Intent(mContext, DistributeOrderAct.class);
                intent.putStringArrayListExtra("orderIdList", selectedOrderIds);
                startActivity(intent);
                break;
        }
    }

    /**
     * 解析订单列表
     *
     * @param resultJson 解密后的订单列表数据json值
     * @param isRefresh  页面刷新or上拉加载更多
     */
    public void parseOrderList(String resultJson, Boolean isRefresh) {
        try {
            // Expects the decrypted text to be a JSON array of orders; a parse failure falls to
            // the catch, which toasts the error and leaves orderList unchanged.
            List<BaseOrderListResponseEntity> newDataList = new Gson().fromJson(resultJson, new TypeToken<List<BaseOrderListResponseEntity>>() {
            }.getType());
            LogUtils.logError("未分配订单返回结果：" + newDataList);
            if (isRefresh) {
                orderList.clear();
            }
            orderList.addAll(newDataList);
            // The empty view depends on the merged list, so a load-more page that returns no rows
            // never shows it while earlier rows remain.
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有未分配订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                // The adapter's setDataList override also calls initCheckStates before redrawing.
                adapter.setDataList(orderList);
            } else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }

            // The tab count is the number of rows loaded so far, so it grows with each load-more
            // page rather than showing RecordCount.
            activity.pendingCount = orderList.size();
            activity.refreshTabTitles();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析未分配订单异常：" + e);
        }
    }

    /**
     * 请求服务端获取未分配订单列表
     *
     * @param pageNumber 请求页数
     * @param isRefresh  页面刷新or上拉加载更多
     */
    public void loadOrderList(int pageNumber, Boolean isRefresh) {


        String json_userInfo = JsonUtils.toJson(userInfo);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        Date date = new Date();
        String strDate = formatter.format(date);
        // Moves the calendar back one day, so beginTime is the day before endTime, both formatted
        // yyyy-MM-dd.
        c.add(Calendar.DATE, -1);
        String strYesterday = formatter.format(c.getTime());
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }

        // The 15 here must match the 15 used in onScrolled's page calculation.
        requestParams.put("pageSize", "15");
        requestParams.put("status", "1");  /*1未分配*/
        requestParams.put("userInfo", json_userInfo);
        // The same code is later used as the DES key for the response data.
        requestParams.put("userCode", userInfo.Code);
        requestParams.put("pageNo", pageNumber + "");
        requestParams.put("beginTime", strYesterday);
        requestParams.put("endTime", strDate);
        requestParams.put("provId", PrefsUtils.getString(appContext, "provinceId", ""));
        requestParams.put("cityId", PrefsUtils.getString(appContext, "cityId", ""));
        LogUtils.logError("获取未分配订单列表参数：" + requestParams);
        HttpHelper.getWithParams("https://orders.example/api/Order/GetOrderListByPageByUserInfo", new HttpHelper.ResultCallback<BaseOrderList>() {

            @Override
            public void onSuccess(BaseOrderList resultInfo) {
                try {
                    // Success needs Status true and non-empty Data; otherwise the server's
                    // StatusMessage is toasted.
                    if (resultInfo.Status && !TextUtils.isEmpty(resultInfo.Data)) {
                        String resultJson = CryptoUtils.desDecrypt(resultInfo.Data, userInfo.Code);
                        parseOrderList(resultJson, isRefresh);
                        // Page info is reset to page 1 with the server's RecordCount as the total.
                        activity.setPageInfo(1, resultInfo.RecordCount);
                    } else {
                        ToastUtils.showShortToast(getContext(), resultInfo.StatusMessage);
                        if (!isRefresh) {
                            // Sets pageNo back to the page that failed, so the next onLoadMore
                            // asks for the same page again; a refresh leaves it at 2.
                            pageNo = pageNumber;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "获取未分配订单列表异常：" + e);
                }

                // Both completion calls run on every path, so whichever gesture started the
                // request, pull or load-more, has its indicator stopped.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {

                LogUtils.logInfo("获取未分配订单列表失败 ：" + e);
                // Same rollback as the failure branch in onSuccess.
                if (!isRefresh) {
                    pageNo = pageNumber;
                }
                ToastUtils.showShortToast(getContext(), "获取未分配订单列表失败：" + e);
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, requestParams);

    }

    private void createAdapter() {

        // The adapter is built only once; later calls keep the existing instance.
        if (adapter == null) {
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createItemViewHolder(parent, viewType);
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_head_order_item;
                }

                @Override
                public void setDataList(List dataList) {
                    // Swaps in the new list reference, resets the check states and redraws.
                    this.dataList = dataList;
                    initCheckStates();
                    notifyDataSetChanged();
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                }

                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity entity, final SparseBooleanArray checkedStates) {
                    // Row numbers are 1-based, taken from the adapter position.
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, entity.getOrderId());
                    holder.setText(R.id.tv_auth_state, "未分配");
                    // IsAuth equal to "1" selects the first label; any other value, including
                    // null, selects the second.
                    holder.setText(R.id.tv_auth_status, "1".equals(entity.IsAuth) ? "已实名" : "未实名");
                    holder.setText(R.id.btn_callback, "打回/转单");
                    holder.setText(R.id.tv_send_area, entity.SenderCity + " " + entity.SenderDistrict + " " + entity.SenderAddress);
                    holder.setText(R.id.tv_send_name, entity.SenderName);
                    holder.setText(R.id.tv_handle_man, entity.ReceiverName);
                    holder.setText(R.id.tv_handle_reason, "处理原因");
                    itemCheckBox = holder.getCheckBox(R.id.checked);
                    holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext, ReturnOrderAct.class);
                            intent.putExtra("OrderId", entity.OrderId);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                    holder.setOnClickListener(R.id.btn_callback, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext, BackReturnDispatchActivity.class);
                            // A single-row action replaces the shared buffer with one id and sends
                            // it as a list under "OrderId", while the cancel and detail actions
                            // pass the id as a plain string under the same key.
                            selectedOrderIds.clear();
                            selectedOrderIds.add(entity.getOrderId());
                            intent.putStringArrayListExtra("OrderId", selectedOrderIds);
                            startActivity(intent);
                        }
                    });
                    holder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TipUtils.showTip(context, "指派订单");
                            Intent intent = new Intent(mContext, DistributeOrderAct.class);
                            selectedOrderIds.clear();
                            selectedOrderIds.add(entity.getOrderId());
                            intent.putStringArrayListExtra("orderIdList", selectedOrderIds);
                            startActivity(intent);



                        }
                    });

                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", entity.OrderId);
                            intent.putExtra("item", entity);
                            intent.putExtra("show", true);
                            startActivity(intent);
                        }
                    });

                    // Replacing the listener before setChecked keeps a recycled checkbox from
                    // writing into its previous row's position; restoring the state then stores
                    // the same value back. Unchecking any row also clears the select-all box.
                    itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkedStates.put(position, isChecked);
                            if (!isChecked) {
                                selectAll.setChecked(false);
                            }
                        }
                    });
                    // Positions never stored read as false, so new rows start unchecked.
                    itemCheckBox.setChecked(checkedStates.get(position));
                }
            };
        }
    }

}
