/*
 * Shows a paged list of handled dispatch orders inside DispatchHeadActivity. initData reads the
 * first stored user, sets up the list and requests page 1. Pull-to-refresh and load-more both call
 * loadOrders, whose callback decrypts and parses the response and passes it to showOrders, which
 * either replaces or extends the shared orderList that the adapter displays. The pageNo field is
 * advanced right after each request is sent and is stepped back when a load-more request fails.
 * Scrolling hides or shows the host's top bar and reports the current page and the loaded order
 * count to the host.
 */
package com.jaldavo.printmanrec.fragment.HeadDispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.act.order.DispatchHeadActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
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

public class HandledFragment extends BaseFrg {
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    private UserInfo userInfo;
    public BaseRecyclerCheckAdapter adapter;
    /**
     * Backing list shared with the adapter: showOrders changes it in place, and the adapter is
     * given this same reference both at construction and through setDataList.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    /**
     * Cleared at the start of each showOrders call, so no entry kept here outlives a reload.
     */
    private Map<String, Integer> selectedPositions;
    private DispatchHeadActivity activity;
    private ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and is incremented right after each loadOrders call,
     * before that call's response is handled.
     */
    public int pageNo = 1;
    private ProgressDialog progressDialog = null;
    public XRecyclerView recyclerView;
    /**
     * Built on the first loadOrders call; its fixed keys are set once, while the page and date
     * keys are overwritten on every request.
     */
    private Map<String, String> requestParams = null;

    @Override
    public View createView(LayoutInflater inflater) {
        View ll = inflater.inflate(R.layout.frg_custom_rcv_view, null);
        return ll;
    }

    @Override
    public void initData(final Bundle bundle) {
        try {
            // The cast requires a DispatchHeadActivity host; any other host throws
            // ClassCastException, which the catch below reports before initData returns without
            // wiring the list.
            activity = (DispatchHeadActivity) getActivity();
            UserInfoHelper userInfoHelper = UserInfoHelper.getInstance();
            List<UserInfo> list = userInfoHelper.getAllUserInfo();
            // Takes the first stored user; an empty store throws IndexOutOfBoundsException, which
            // also lands in the catch block and stops setup.
            userInfo = list.get(0);
            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            recyclerView = rcv;
            pageNo = 1;
            // Page 1 is requested with isFirst true so the result replaces the list; pageNo then
            // moves to 2, so the first load-more asks for the next page.
            loadOrders(pageNo, true);
            pageNo++;
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(), "已处理订单列表填充数据错误：\r\n" + e);
            return;
        }
        // Reached only when setup above succeeded, so adapter has been created by initAdapter.
        rcv.setAdapter(adapter);
        adapter.setDataList(orderList);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // Refresh restarts from page 1 and replaces the list, leaving pageNo at 2 once
                    // the request is sent.
                    pageNo = 1;
                    loadOrders(pageNo, true);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未揽收订单列表下拉刷新错误：\r\n" + e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // Requests the current pageNo and appends the result; if the request fails,
                    // the callback decrements pageNo to undo the increment on the next line.
                    loadOrders(pageNo, false);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未揽收订单列表上拉刷新错误：\r\n" + e);
                }
            }
        });
        // Spinner dialog that the back key may dismiss but a touch outside it may not.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        selectedPositions = new HashMap<>();
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState==" + newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Idle restores the top bar after a 500 ms delay, dragging hides it at
                        // once, and settling leaves it as it is.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.switchTopBar(true);
                            }
                        }, 500);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        activity.switchTopBar(false);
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
                    int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int pageIndex = 0;
                    // Ceiling division by the page size of 15 sent in loadOrders: last visible
                    // position 30 gives page 2, 31 gives page 3, and 0 gives page 0.
                    if (findLastVisibleItemPosition % 15 == 0) {
                        pageIndex = findLastVisibleItemPosition / 15;
                    } else {
                        pageIndex = findLastVisibleItemPosition / 15 + 1;
                    }
                    // Reports the page holding the last visible row together with the total number
                    // of orders loaded so far.
                    activity.showPageInfo(pageIndex, orderList.size());
                }
            }
        });
    }

    /**
     * Merges one page of results into orderList: isFirst true replaces the list, otherwise the
     * page is appended. A null data list makes addAll throw, and the catch block turns that into a
     * toast.
     */
    public void showOrders(List<BaseOrderListResponseEntity> data, Boolean isFirst) {
        try {
            selectedPositions.clear();
            if (isFirst)
                orderList.clear();
            orderList.addAll(data);
            // Publishes the loaded count to the host before asking it to update its tab titles.
            activity.handledCount = orderList.size();
            activity.updateTabTitles();
            // After a refresh an empty page shows the empty-state view; after a load-more the list
            // is empty only if nothing had been loaded before.
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已处理订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已处理订单异常：" + e);
        }
    }


    /**
     * Requests one page of handled orders (status 1, 15 per page) for the current user within the
     * last month and routes the result to showOrders. isFirst decides whether the page replaces or
     * extends the list, and whether a failure rolls pageNo back.
     */
    public void loadOrders(int pageNo, final Boolean isFirst) {
        String userInfoData = JsonUtils.toJson(userInfo);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        String endTime = f.format(new Date());
        // The start date is one calendar month before today; Calendar clamps the day, so the 31st
        // maps to the last day of a shorter previous month.
        cal.add(Calendar.MONTH, -1);
        String beginTime = f.format(cal.getTime());
        // userInfo is read only when the map is first built, so a later change to the user does
        // not reach these fixed keys.
        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("pageSize", "15");
            requestParams.put("status", "1");
            requestParams.put("userInfo", userInfoData);
            requestParams.put("userCode", userInfo.Code);
        }
        // The page number and date window are set on every call, so a list left open past midnight
        // queries the new day's window.
        requestParams.put("pageNo", pageNo + "");
        requestParams.put("beginTime", beginTime);
        requestParams.put("endTime", endTime);
        String url = "https://order.courier.example/api/Order/GetOrderListByPageByUserInfo";
        HttpHelper.getWithParams(url, new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList entity) {
                try {
                    if (entity.Status) {
                        // Data arrives DES-encrypted with the user code as the key; the decrypted
                        // text is parsed as a JSON array of orders.
                        String result = CryptoUtils.desDecrypt(entity.Data, userInfo.Code);
                        Gson gson = new Gson();
                        List<BaseOrderListResponseEntity> list = gson.fromJson(result, new TypeToken<List<BaseOrderListResponseEntity>>() {
                        }.getType());
                        showOrders(list, isFirst);
                    } else {
                        ToastUtils.showShortToast(getContext(), entity.StatusMessage);
                        // Only load-more rolls pageNo back; a failed refresh leaves it at 2.
                        if (!isFirst) {
                            HandledFragment.this.pageNo -= 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "获取已处理订单列表异常：" + e);
                }
                // Both completion calls run after every success-path outcome, including caught
                // exceptions, so whichever loading indicator is active gets stopped.
                rcv.loadMoreComplete();
                rcv.refreshComplete();

            }

            @Override
            public void onError(Exception error) {
                LogUtils.logInfo("获取已处理订单列表失败 ：" + error);
                ToastUtils.showShortToast(getContext(), "获取已处理订单列表失败：" + error);
                if (!isFirst) {
                    HandledFragment.this.pageNo -= 1;
                }
                // The error path ends both indicators as well, so the list is not left showing a
                // spinner after a failed request.
                rcv.loadMoreComplete();
                rcv.refreshComplete();

            }
        }, requestParams);
    }

    /**
     * Creates the adapter only once; later calls keep the existing instance.
     */
    private void initAdapter() {
        if (adapter == null)
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(BaseRecyclerViewHolder holder, int position, BaseOrderListResponseEntity item, SparseBooleanArray selectedItems) {
                    final BaseOrderListResponseEntity order = (BaseOrderListResponseEntity) item;
                    holder.setVisibility(R.id.btn_cancel, View.GONE);
                    holder.setVisibility(R.id.btn_callback, View.GONE);
                    holder.setVisibility(R.id.tv_courier_name, View.VISIBLE);
                    // Row numbers are the 1-based positions in the list.
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, order.getOrderId());
                    holder.setText(R.id.tv_auth_state, order.Status);
                    holder.setText(R.id.tv_send_area, order.SenderCity + " " + order.SenderDistrict + " " + order.SenderAddress);
                    holder.setText(R.id.tv_send_name, order.SenderName);
                    holder.setText(R.id.tv_handle_man, order.SenderName);
                    holder.setText(R.id.tv_handle_reason, "订单超区");
                    holder.setText(R.id.tv_courier_name, "业务员姓名 : " + "张三");
                    // An IsAuth of "1" selects the first label; any other value, including null,
                    // selects the second.
                    holder.setText(R.id.tv_auth_status, "1".equals(order.IsAuth) ? "已实名" : "未实名");

                    // The transform button gets its label only for orders whose Status equals the
                    // literal tested here, and is hidden for every other status.
                    if ("未分配".equals(order.Status))
                        holder.setText(R.id.btn_transform, "撤回操作");
                    else
                        holder.setVisibility(R.id.btn_transform, View.GONE);

                    holder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a confirmation dialog marked non-cancelable, with a confirm
                            // and a cancel button.
                            new MyAlertDialog(HandledFragment.this.mContext).builder()
                                    .setTitle("是否撤回")
                                    .setMsg("调派错误的订单是否要进行撤回操作？")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CustomToastUtils.showToast(HandledFragment.this.mContext, "订单撤回……");
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        }
                    });

                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Opens the order detail screen and passes both the order id and the
                            // whole order object as extras.
                            Intent intent = new Intent(HandledFragment.this.mContext, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", order.OrderId);
                            intent.putExtra("item", order);
                            startActivity(intent);
                        }
                    });

                }

                @Override
                public void setDataList(List<BaseOrderListResponseEntity> dataList) {
                    this.dataList = dataList;
                    notifyDataSetChanged();
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_head_order_item;
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    // Inflates against the parent without attaching, because RecyclerView attaches
                    // item views itself.
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                }
            };
    }

}
