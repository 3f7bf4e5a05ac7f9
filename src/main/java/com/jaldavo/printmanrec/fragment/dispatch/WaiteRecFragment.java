/*
 * Shows a paged, multi-select list of orders fetched with HttpHelper and lets the user return,
 * cancel, transfer or reassign them one at a time or in bulk. initData sets up the recycler view,
 * the adapter, the refresh and load-more listener, the select-all checkbox and a scroll listener
 * that drives the host DispatchActivity's top panel and page indicator. loadOrders builds the
 * request, decrypts and parses the reply, and hands the list to showOrders, which replaces or
 * appends to orderList. The pageNo field is shared by the first load, refresh and load-more paths.
 * Row selection lives in the adapter's SparseBooleanArray keyed by list position and is turned
 * into order IDs only when a bulk button is pressed.
 */
package com.jaldavo.printmanrec.fragment.dispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.DispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WaiteRecFragment extends BaseFrg {

    @BindView(R.id.no_order)
    LinearLayout noOrder;
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.check_btn)
    CheckBox selectAll;
    /**
     * Overwritten on every bindItem call, so it only ever holds the checkbox of the most recently
     * bound row.
     */
    CheckBox checkBox;
    /**
     * Public alias of rcv, assigned after setupRecyclerView returns the configured view.
     */
    public XRecyclerView xRecyclerView;

    /**
     * Backing list shared with the adapter; its indices are the keys of the adapter's checked
     * states.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    /**
     * Reused buffer: cleared and refilled by collectSelectedOrderIds and by each row's return
     * button, then passed by reference to the dialog or intent.
     */
    ArrayList<String> selectedOrderIds = new ArrayList<>();
    public BaseRecyclerCheckAdapter adapter;
    /**
     * Next page to request; it advances after each request and is decremented again when a
     * load-more request fails.
     */
    public int pageNo = 1;
    private ProgressDialog progressDialog = null;
    private UserInfo userInfo;
    @BindView(R.id.ll_check_lay)
    LinearLayout ll_check_lay;
    DispatchActivity dispatchActivity;
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_dispatch)
    TextView tv_dispatch;
    private Map<String, Integer> positionMap;
    /**
     * Rebuilt from scratch on every loadOrders call.
     */
    private Map<String, String> requestParams = null;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            ll_check_lay.setVisibility(View.VISIBLE);
            // Assumes the host is a DispatchActivity; a ClassCastException here, or an empty user
            // list on the next line, is caught below.
            dispatchActivity = (DispatchActivity) getActivity();
            //获取用户基础信息
            userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);

            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            xRecyclerView = rcv;
            pageNo = 1;
            // Page 1 is requested in replace mode, then pageNo becomes 2 so the first pull-up asks
            // for the second page.
            loadOrders(pageNo, true);
            pageNo++;
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(),"未揽收订单列表填充数据错误：\r\n"+e);
            return;
        }
        rcv.setAdapter(adapter);
        adapter.setDataList(orderList);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // Refresh restarts from page 1 and replaces the list rather than appending.
                    pageNo = 1;
                    loadOrders(pageNo, true);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(),"未揽收订单列表下拉刷新错误：\r\n"+e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // Requests the current pageNo in append mode; the increment is undone by the
                    // callback if the request fails.
                    loadOrders(pageNo, false);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(),"未揽收订单列表上拉刷新错误：\r\n"+e);
                }
            }
        });

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can dismiss the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);


        positionMap = new HashMap<String, Integer>();

        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box, so isChecked gives the new state; every
                // index from 0 to size-1 is then written, e.g. 15 loaded orders gives the label
                // "15  )".
                if (!selectAll.isChecked()) {
                    for (int i = 0; i < orderList.size(); i++) {
                        adapter.getCheckedStates().put(i, false);
                    }
                    tv_check_num.setText("0  )");

                } else {
                    for (int i = 0; i < orderList.size(); i++) {
                        adapter.getCheckedStates().put(i, true);
                    }
                    tv_check_num.setText(orderList.size() + "  )");

                }

                adapter.notifyDataSetChanged();

            }
        });

        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState=="+newState);
                switch (newState) {
                    // Dragging hides the activity's top panel; once scrolling stops it is shown
                    // again after a 500 ms delay.
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        dispatchActivity.showTopPanel(false);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE://滚动静止
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dispatchActivity.showTopPanel(true);
                            }
                        }, 500);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    int endItem = linearLayoutManager.findLastVisibleItemPosition();
                    // 按每页15项估算当前所在页
                    int currentPage = endItem % 15 == 0 ? (endItem / 15) : (endItem / 15) + 1;
                    // The total shown next to the page comes from the record count stored by the
                    // last successful load.
                    dispatchActivity.showPageInfo(currentPage,dispatchActivity.uncollectedCount);
                }

            }
        });
    }

    /**
     * Walks only the keys present in the sparse array and adds the order ID for each true entry in
     * ascending key order; every key must be a valid orderList index or get throws.
     */
    private void collectSelectedOrderIds() {
        SparseBooleanArray ssa = new SparseBooleanArray();
        SparseBooleanArray checkedStates = adapter.getCheckedStates();
        selectedOrderIds.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            int intKey = checkedStates.keyAt(i);
            if (checkedStates.get(intKey)) {
                selectedOrderIds.add(orderList.get(intKey).getOrderId());
            }
        }

    }

    /**
     * Both buttons rebuild the selection first, and an empty selection only shows a prompt instead
     * of acting.
     */
    @OnClick({R.id.tv_return, R.id.tv_dispatch})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                collectSelectedOrderIds();
                ToastUtils.showInfo(getContext(), "批量打回orderList" + selectedOrderIds.toString());
                if (selectedOrderIds.size() < 1) {
                    CustomToastUtils.showToast(context, "请选择要打回的订单" );
                } else {
                    // Bulk return goes through the activity's dialog, while bulk assignment below
                    // opens DistributeOrderAct with the whole list under "orderIdList".
                    dispatchActivity.showReturnDialog(selectedOrderIds);
                }
                break;
            case R.id.tv_dispatch:
                collectSelectedOrderIds();
                ToastUtils.showInfo(getContext(), "批量指派orderList" + selectedOrderIds.toString());
                if (selectedOrderIds.size() < 1) {
                    CustomToastUtils.showToast(context, "请选择要指派的订单" );
                } else {
                    Intent intent = new Intent(context, DistributeOrderAct.class);
                    intent.putStringArrayListExtra("orderIdList", selectedOrderIds);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * When isRefreash is true the list is replaced, otherwise the new page is appended; the
     * empty-state view appears only if the merged list is still empty.
     */
    public void showOrders(List<BaseOrderListResponseEntity> outList, Boolean isRefreash) {
        try {
            positionMap.clear();
            if (isRefreash) {
                orderList.clear();
            }
            orderList.addAll(outList);
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已完成订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                adapter.setDataList(orderList);
            } else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已完成订单异常：" + e);
        }
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks write WaiteRecFragment.this.pageNo
     * explicitly to roll the field back.
     */
    public void loadOrders(int pageNo, final Boolean isRefreash) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String endTime = sdf.format(new Date());
        // The date window runs from three calendar days before today through today, both formatted
        // as yyyy-MM-dd.
        calendar.add(Calendar.DATE, -3);
        Date day = calendar.getTime();
        String beginTime = sdf.format(day);


        requestParams = LoginInputBean.UserMap();
        requestParams.put("pageSize", "15");
        requestParams.put("pageNo", pageNo + "");
        requestParams.put("beginTime", beginTime);
        requestParams.put("endTime", endTime);
        requestParams.put("companyCode", userInfo.CompanyCode);
        requestParams.put("role", "网点");
        requestParams.put("menuTab", "2");
        // Runs after the fixed entries are written, so any key the activity puts here replaces the
        // value set above.
        dispatchActivity.applyFilter(requestParams);

        LogUtils.logError("获取未揽收订单列表参数："+requestParams);
        HttpHelper.getWithParams("https://order.courier.example/api/Order/GetScheduleOrderListByPage", new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList data) {
                LogUtils.logError("未揽收订单返回结果："+data);
                try {
                    // The payload in data.Data is only decrypted and parsed when Status is true;
                    // otherwise the server message is shown.
                    if (data.Status) {
                        // 返回的订单数据以用户编码解密
                        String paramMess = CryptoUtils.desDecrypt(data.Data, userInfo.Code);
                        // This local orderList shadows the field and holds only the page just
                        // received.
                        List<BaseOrderListResponseEntity> orderList = new Gson().fromJson(paramMess, new TypeToken<List<BaseOrderListResponseEntity>>() {
                        }.getType());


                        // Stored on the activity so the scroll listener's page indicator and the
                        // tab titles show the server's total.
                        dispatchActivity.uncollectedCount =data.RecordCount;
                        dispatchActivity.updateTabTitles();

                        showOrders(orderList, isRefreash);
                    } else {
                        ToastUtils.showShortToast(getContext(), data.StatusMessage);
                        if (!isRefreash) {
                            // Undoes the optimistic increment, e.g. a load-more for page 3 leaves
                            // pageNo at 4 and this sets it back to 3 so the next pull-up retries
                            // page 3.
                            WaiteRecFragment.this.pageNo -= 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "获取未揽收订单列表异常：" + e);
                }
                // Both completion calls are made regardless of which gesture started the load, so
                // whichever indicator is showing is stopped.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("获取未揽收订单列表失败 ：" + e);
                ToastUtils.showShortToast(getContext(), "获取未揽收订单列表失败：" + e);
                // Same rollback as the unsuccessful-status path, so a failed pull-up retries the
                // same page.
                if (!isRefreash) {
                    WaiteRecFragment.this.pageNo -= 1;
                }
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, requestParams);
    }

    /**
     * Builds the adapter only once; later calls keep the existing instance and its checked states.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createItemViewHolder(parent, viewType);
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_order_item;
                }

                // Swaps in the given list reference, rebuilds the check states for it and redraws
                // every row.
                @Override
                public void setDataList(List data) {
                    this.dataList = data;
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
                    // Row numbers are 1-based, so position 0 shows "1".
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, entity.getOrderId());
                    holder.setText(R.id.tv_auth_state, "已分配");
                    holder.setText(R.id.tv_send_area, entity.SenderCity + " " + entity.SenderDistrict + " " + entity.SenderAddress);
                    holder.setText(R.id.tv_send_name, entity.SenderName);
                    // Uses the mobile number when it is non-empty and falls back to the phone
                    // field otherwise, then masks the result.
                    holder.setText(R.id.tv_send_phone, CommonUtils.maskNumber(TextUtils.isEmpty(entity.SendMobile) ? entity.SendPhone : entity.SendMobile));
                    holder.setText(R.id.tv_order_date, "下单时间:" + DateUtils2.formatDate(entity.OrderDate));
                    holder.setText(R.id.tv_end_time, DateUtils2.formatDate(entity.FetchEndDate));
                    checkBox = holder.getCheckBox(R.id.checked);

                    //3项Btn
                    // 取消订单
                    holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomToastUtils.showToast(context, "取消订单");
                            // Cancelling opens ReturnOrderAct for this single order with type 1.
                            Intent intent = new Intent(WaiteRecFragment.this.context, ReturnOrderAct.class);
                            intent.putExtra("OrderId", entity.OrderId);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                    //打回
                    holder.setOnClickListener(R.id.btn_callback, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reuses the shared buffer, so a single-row return leaves
                            // selectedOrderIds holding just this order.
                            selectedOrderIds.clear();
                            selectedOrderIds.add(entity.OrderId);
                            dispatchActivity.showReturnDialog(selectedOrderIds);
                        }
                    });
                    //转单
                    holder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Transfer sends one ID under "OrderId", unlike the bulk path, which
                            // sends a list under "orderIdList".
                            Intent intent = new Intent(WaiteRecFragment.this.context, DistributeOrderAct.class);
                            intent.putExtra("OrderId", entity.OrderId);
                            startActivity(intent);
                        }
                    });

                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(WaiteRecFragment.this.context, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", entity.OrderId);
                            // Passing the entity as an extra requires it to be Serializable or
                            // Parcelable.
                            intent.putExtra("item", entity);
                            intent.putExtra("show", true);
                            LogUtils.logError("发送信息："+intent);
                            startActivity(intent);
                        }
                    });
                    // The listener is replaced before setChecked below, so restoring the state of
                    // a recycled checkbox writes to this row's position instead of firing the
                    // previous row's listener.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            checkedStates.put(position, b);
                            // Unchecking any single row also unchecks select-all.
                            if (!b) {
                                selectAll.setChecked(false);
                            }
                        }
                    });
                    // SparseBooleanArray.get returns false for a missing key, so rows never
                    // touched start unchecked.
                    checkBox.setChecked(checkedStates.get(position));
                }
            };
        }
    }
}
