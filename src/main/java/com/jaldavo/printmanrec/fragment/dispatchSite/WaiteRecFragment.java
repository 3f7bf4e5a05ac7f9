/*
 * Shows a paged list of orders fetched from a remote endpoint and lets the user act on each one
 * according to its status. `initData` finds the host activity and the first stored user, loads
 * page 1, builds the adapter and wires the refresh, load-more and scroll listeners. Each page's
 * payload arrives encrypted; it is decrypted with the user's `Code`, parsed with Gson and handed
 * to `showOrders`, which replaces or extends `orderList`. `orderList` is shared by reference with
 * the adapter and its size is pushed to the host activity. `pageIndex` moves forward before a
 * response arrives and is put back when a load-more fails.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.BackReturnDispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.DispatchSiteActivity;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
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

/**
 * Expects to be hosted by `DispatchSiteActivity`; `initData` casts the activity to that type.
 */
public class WaiteRecFragment extends BaseFrg {

    /**
     * Assigned by the generated `WaiteRecFragment_ViewBinding`, then replaced by the view that
     * `ViewUtils.setupRecyclerView` returns.
     */
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    /**
     * Placeholder that `showOrders` makes visible when the list is empty and hides otherwise.
     */
    @BindView(R.id.no_order)
    LinearLayout noOrder;

    /**
     * Used for the tab count and titles, the page indicator and showing or hiding the top layout
     * while scrolling.
     */
    private DispatchSiteActivity dispatchActivity;

    /**
     * 下拉刷新控件
     */
    public XRecyclerView recyclerView;

    /**
     * 分页数据
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();

    //选中的订单的订单Id
    private ArrayList<String> selectedOrderIds = new ArrayList<>();

    //页码
    public int pageIndex = 1;

    /**
     * The first record from the user database; its JSON and `Code` go into the request, and `Code`
     * is also the decryption key.
     */
    private UserInfo userInfo;

    /**
     * Set up as a spinner that the back key can cancel but a touch outside cannot.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Created on the first `loadOrders` call; the fixed keys are set once, and the page and date
     * keys are overwritten on every call.
     */
    private Map<String, String> requestParams = null;

    /**
     * Emptied each time `showOrders` receives a page.
     */
    private Map<String, Integer> checkedMap;

    /**
     * Built once by `initAdapter`; its data list is the same object as `orderList`.
     */
    public BaseRecyclerCheckAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, so layout params on the XML root are not applied.
        return inflater.inflate(R.layout.frg_custom_rcv_view,null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Any failure here shows a toast and returns early, which skips attaching the adapter and
        // every listener below.
        try {
            dispatchActivity = (DispatchSiteActivity) getActivity();
            List<UserInfo> allUserInfo = UserInfoHelper.getInstance().getAllUserInfo();
            // Throws when no user is stored; the catch below handles it.
            userInfo = allUserInfo.get(0);

            // The helper returns the configured view, so the field is replaced by that return
            // value.
            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            recyclerView = rcv;

            //开始下拉刷新
            pageIndex = 1;
            // The page number moves to 2 right after the request goes out, so the first load-more
            // asks for page 2.
            loadOrders(pageIndex, true);
            pageIndex++;

            // Called after the first request is sent; `showOrders` needs `adapter` once that
            // response is handled.
            initAdapter();

        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showLongToast(getContext(), "未揽收订单列表填充数据错误：\r\n" + ex);
            return;
        }

        rcv.setAdapter(adapter);
        adapter.setDataList(orderList);

        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // A refresh always restarts at page 1 and replaces the list, because
                    // `isUpdate` is true.
                    pageIndex = 1;
                    loadOrders(pageIndex, true);
                    pageIndex++;
                } catch (Exception ex){
                    ex.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未揽收订单列表下拉刷新错误：\r\n" + ex);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // Asks for the current page and then advances the counter. Example: with
                    // `pageIndex` at 3, page 3 is requested and the counter becomes 4; if the
                    // request fails, the callback sets it back to 3, so the next load-more asks
                    // for 3 again.
                    loadOrders(pageIndex, false);
                    pageIndex++;
                } catch (Exception ex){
                    ex.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未揽收订单列表上拉刷新错误：\r\n" + ex);
                }
            }
        });
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // Built after the first `loadOrders` call; `showOrders` clears it on every response.
        checkedMap = new HashMap<>();

        // Hides the host's top layout while the user drags and brings it back after scrolling
        // stops, while keeping the page indicator in step with the last visible row.
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState==" + newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滑动
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dispatchActivity.showTopLayout(true);
                            }
                        }, 500);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖动
                        dispatchActivity.showTopLayout(false);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    //页码
                    int pageNum = lastItemPosition % 15==0 ? lastItemPosition / 15 : lastItemPosition / 15 + 1;
                    dispatchActivity.setPageInfo(pageNum,orderList.size());
                }
            }
        });
    }

    /**
     * Clears the check map, replaces the list when `isUpdate` is true and otherwise appends, then
     * reports the new total to the host before updating the view.
     */
    public void showOrders(List<BaseOrderListResponseEntity> list, Boolean isUpdate) {
        try {
            checkedMap.clear();
            if (isUpdate) {
                orderList.clear();
            }
            orderList.addAll(list);
            // The host reads this count when it rebuilds the tab titles on the next line.
            dispatchActivity.receiveCount = orderList.size();
            dispatchActivity.refreshTabTitles();

            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已完成订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                // Notifies rather than resetting the data, since the adapter already holds the
                // same now-empty list.
                adapter.notifyDataSetChanged();
            } else {
                noOrder.setVisibility(View.GONE);
                // Hands back the same list object, so in effect this only triggers
                // `notifyDataSetChanged`.
                adapter.setDataList(orderList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已完成订单异常：" + ex);
        }
    }

    /**
     * Requests one page for the date range from one month ago to today, both formatted as
     * yyyy-MM-dd. `Calendar.add` clamps the day, so the 31st maps to the last day of the previous
     * month. The `pageIndex` parameter shadows the field, which is why the callbacks write through
     * `WaiteRecFragment.this`.
     */
    public void loadOrders(final int pageIndex, final Boolean isUpdate) {

        // Computed on every call but only stored when the map is first created, so later calls
        // keep the first user JSON.
        String userInfoJson = JsonUtils.toJson(userInfo);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        String endTime = sdf.format(new Date());
        c.add(Calendar.MONTH, -1);
        String beginTime = sdf.format(c.getTime());

        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("pageSize", "15");
            requestParams.put("status", "1");
            requestParams.put("userInfo", userInfoJson);
            requestParams.put("userCode", userInfo.Code);
        }
        // Written on every call so one shared map can serve both refresh and load-more.
        requestParams.put("pageNo", "" + pageIndex);
        requestParams.put("beginTime", beginTime);
        requestParams.put("endTime", endTime);

        String url = "https://order.parcel.example/api/Order/GetOrderListByPageByUserInfo";
        HttpHelper.getWithParams(url,
                new HttpHelper.ResultCallback<BaseOrderList>() {
                    @Override
                    public void onSuccess(BaseOrderList response) {
                        try {
                            // When `Status` is true, `Data` holds encrypted JSON for a list of
                            // orders; when it is false, `StatusMessage` is shown instead.
                            if (response.Status) {
                                String decryptedData = CryptoUtils.desDecrypt(response.Data, userInfo.Code);
                                Gson gson = new Gson();
                                List<BaseOrderListResponseEntity> list = gson.fromJson(decryptedData, new TypeToken<List<BaseOrderListResponseEntity>>() {
                                }.getType());
                                showOrders(list, isUpdate);
                            } else {
                                ToastUtils.showShortToast(getContext(), response.StatusMessage);
                                // Load-more has already advanced the field, so a rejected page is
                                // set back to the number just requested. A failed refresh leaves
                                // the field at 2.
                                if (!isUpdate) {
                                    WaiteRecFragment.this.pageIndex = pageIndex;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ToastUtils.showShortToast(getContext(), "获取未揽收订单列表异常：" + ex);
                        }

                        // Both indicators are stopped whichever gesture started the load, and this
                        // also runs after a caught parse or display error.
                        rcv.refreshComplete();
                        rcv.loadMoreComplete();
                    }

                    @Override
                    public void onError(Exception ex) {
                        LogUtils.logInfo("获取未揽收订单列表失败 ：" + ex);
                        ToastUtils.showShortToast(getContext(), "获取未揽收订单列表失败：" + ex);
                        if (!isUpdate) {
                            WaiteRecFragment.this.pageIndex = pageIndex;
                        }
                        rcv.refreshComplete();
                        rcv.loadMoreComplete();
                    }
                }, requestParams);
    }

    /**
     * Does nothing when the adapter already exists, so repeated calls keep the same instance and
     * its listeners.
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
                    return R.layout.rcv_allot_head_order_item;
                }

                /**
                 * 设置列表数据并刷新
                 */
                @Override
                public void setDataList(List<BaseOrderListResponseEntity> list) {
                    // Stores the reference instead of copying it, so later changes to `orderList`
                    // show up after the next notify.
                    dataList = list;
                    notifyDataSetChanged();
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(
                        ViewGroup parent, int viewType) {
                    // Inflates with the parent for correct layout params but does not attach;
                    // `RecyclerView` adds the view itself.
                    View v = inflater.inflate(getLayoutId(viewType), parent,
                            false);
                    return new BaseRecyclerViewHolder(context, v);
                }

                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(final BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity order, final SparseBooleanArray checkArray) {

                    CheckBox ckCheck = holder.getCheckBox(R.id.checked);
                    ckCheck.setVisibility(View.GONE);
                    // Row numbers shown to the user start at 1.
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, order.getOrderId());
                    holder.setText(R.id.tv_auth_state, "已分配");
                    holder.setText(R.id.tv_send_area, order.SenderCity + " " + order.SenderDistrict + " " + order.SenderAddress);
                    holder.setText(R.id.tv_send_title, "本网点操作人");
                    holder.setText(R.id.tv_send_name, order.SenderName);
                    holder.setText(R.id.tv_handle_title, "指派组织");
                    // `TextUtils.isEmpty` treats both null and "" as empty, so `SendPhone` is used
                    // in either case.
                    String mobile = TextUtils.isEmpty(order.SendMobile) ? order.SendPhone : order.SendMobile;
                    String mobileHide = CommonUtils.maskNumber(mobile);
                    holder.setText(R.id.tv_handle_man, mobileHide);
                    mobileHide = CommonUtils.maskNumber(mobile);

                    holder.setText(R.id.tv_3_title, mobileHide);
                    holder.setText(R.id.tv_handle_reason, order.SenderDistrict);

                    // Rows are recycled, so visibility and listeners are reset here; otherwise a
                    // row could keep the buttons or handlers of the order it last showed.
                    holder.setVisibility(R.id.btn_cancel, View.VISIBLE);
                    holder.setVisibility(R.id.btn_callback, View.VISIBLE);
                    holder.setVisibility(R.id.btn_transform, View.VISIBLE);
                    holder.setOnClickListener(R.id.btn_cancel, null);
                    holder.setOnClickListener(R.id.btn_callback, null);
                    holder.setOnClickListener(R.id.btn_transform, null);
                    holder.setOnClickListener(R.id.linear_layout, null);

                    // For either of these two status values all three buttons are hidden; the
                    // other branches keep them visible.
                    if (order.Status.equals("已取消") || order.Status.equals("已完成")) {

                        holder.setVisibility(R.id.btn_cancel, View.GONE);
                        holder.setVisibility(R.id.btn_callback, View.GONE);
                        holder.setVisibility(R.id.btn_transform, View.GONE);
                    } else {
                        if (order.Status.equals("未分配")) {
                            holder.setText(R.id.btn_transform, "撤回操作");
                            holder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The confirmation dialog cannot be dismissed by back or an
                                    // outside touch, only by one of its two buttons.
                                    new MyAlertDialog(WaiteRecFragment.this.context).builder().setTitle("是否撤回").setMessage("调派错误的订单是否要进行撤回操作？")
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CustomToastUtils.showToast(WaiteRecFragment.this.context, "订单撤回……");
                                                }
                                            }).setNegativeButton("取消", null)
                                            .show();
                                }
                            });
                        } else if (order.Status.equals("已分配")) {
                            // Opens `ReturnOrderAct` with the single `OrderId` and `type` set to
                            // 1.
                            holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CustomToastUtils.showToast(context, "取消订单");

                                    Intent intent = new Intent(WaiteRecFragment.this.context, ReturnOrderAct.class);
                                    intent.putExtra("OrderId", order.OrderId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            });

                            holder.setOnClickListener(R.id.btn_callback, new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Intent intent1 = new Intent(WaiteRecFragment.this.context, BackReturnDispatchActivity.class);
                                    // The shared list is cleared and then given just this order's
                                    // id, so the next screen always receives a one-item list.
                                    selectedOrderIds.clear();
                                    selectedOrderIds.add(order.getOrderId());
                                    intent1.putStringArrayListExtra("OrderId", selectedOrderIds);
                                    startActivity(intent1);
                                }
                            });

                            holder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CustomToastUtils.showToast(context, "指派订单");

                                    selectedOrderIds.clear();
                                    selectedOrderIds.add(order.getOrderId());
                                    Intent intent = new Intent(WaiteRecFragment.this.context, DistributeOrderAct.class);
                                    intent.putStringArrayListExtra("orderIdList", selectedOrderIds);
                                    startActivity(intent);
                                }
                            });


                            // The whole row opens the detail screen only for this status; the
                            // order travels as the `item` extra together with its id.
                            holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //订单详情页面
                                    Intent intent = new Intent(WaiteRecFragment.this.context, DispatchOrderDetailAct.class);
                                    intent.putExtra("OrderId", order.OrderId);
                                    intent.putExtra("item", order);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            };
        }
    }
}
