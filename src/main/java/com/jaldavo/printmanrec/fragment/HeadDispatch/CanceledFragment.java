/*
 * Shows a paged list of orders fetched from the server with status "1" over the past month, 15 per
 * page, inside a host that must be a DispatchHeadActivity. initData prepares the list, requests
 * page 1, builds the adapter and wires pull-to-refresh and load-more. requestOrders sends the
 * query and decrypts the response payload with the user's Code. It parses the payload as JSON and
 * passes the entities to showOrders, which replaces or appends to orderList and updates the host's
 * count and tab titles. The field pageNo is shared: it is raised as soon as a request is sent and
 * lowered again when a load-more fails.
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
import com.jaldavo.printmanrec.act.order.DispatchHeadActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CanceledFragment extends BaseFrg {

    /**
     * Filled in by CanceledFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    public BaseRecyclerCheckAdapter adapter;
    private UserInfo userInfo;
    /**
     * The one list the adapter shows; showOrders changes it in place rather than swapping it.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    public XRecyclerView recyclerView;
    private Map<String, Integer> positionMap;
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    private ArrayList<String> names = new ArrayList<>();
    /**
     * Holds the next page to request, not the last page loaded, because it is raised right after
     * each request is sent.
     */
    public int pageNo = 1;  //页码
    private ProgressDialog progressDialog = null;
    /**
     * Built on the first request and then reused; later requests overwrite only the page number
     * and the date range.
     */
    private Map<String, String> queryParams = null;  ///请求参数设置
    private DispatchHeadActivity headActivity;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            // Throws if the host is another activity; the catch below then shows a toast and
            // returns before the adapter and listeners are attached.
            headActivity = (DispatchHeadActivity) getActivity();
            // Uses the first stored user; an empty store throws here and takes the same catch
            // path.
            userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            recyclerView = rcv;
            pageNo = 1;//加载页码
            requestOrders(pageNo, true);
            // After this, pageNo is 2, so the first load-more asks for page 2.
            pageNo++;
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(), "已处理订单列表填充数据错误：\r\n" + e);
            return;
        }

        rcv.setAdapter(adapter);
        adapter.setDataList(orderList);
        // Refresh resets to page 1 with isRefresh true so orderList is cleared; load-more requests
        // the stored pageNo and appends.
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    pageNo = 1;
                    requestOrders(pageNo, true);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未揽收订单列表下拉刷新错误：\r\n" + e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    requestOrders(pageNo, false);
                    pageNo++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(), "未揽收订单列表上拉刷新错误：\r\n" + e);
                }

            }
        });



        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  //设置其样式为圆圈形式
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);               //点击进度对话框外的区域对话框不消失
        positionMap = new HashMap<>();



        // Hides the host's top bar while the user drags the list and shows it again 500 ms after
        // scrolling stops.
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState==" + newState);
                switch (newState) {
                    // 0 is RecyclerView's idle state and 1 is dragging; the settling state matches
                    // no case and leaves the bar alone.
                    case 0:

                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                headActivity.switchTopBar(true);
                            }
                        }, 500);
                        break;
                    case 1:
                        headActivity.switchTopBar(false);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // Works out which 15-row page the last visible row falls on so the host can
                    // show it next to the loaded total.
                    int lastItem = linearManager.findLastVisibleItemPosition();

                    int con = lastItem / 15;
                    // Rounds up: lastItem 15 gives 15/15 = 1 with no remainder, so page 1;
                    // lastItem 16 gives 1 + 1 = 2; lastItem 0 gives page 0.
                    if (lastItem % 15 == 0) {
                        con = lastItem / 15;
                    } else {
                        con = lastItem / 15 + 1;
                    }

                    headActivity.showPageInfo(con, orderList.size());
                }
            }
        });



    }


    /**
     * Takes one page of parsed orders; with isRefresh true it replaces the list, otherwise it
     * appends.
     */
    public void showOrders(List<BaseOrderListResponseEntity> orders, Boolean isRefresh) {

        try {
            // positionMap starts empty on every call.
            positionMap.clear();


            if (isRefresh) {
                orderList.clear();
            }

            orderList.addAll(orders);
            // The host's count is the number of rows loaded so far, not a total reported by the
            // server.
            headActivity.canceledCount = orderList.size();
            headActivity.updateTabTitles();
            // An empty result after a refresh shows the placeholder; after a load-more the list
            // already has rows, so this branch only runs when nothing was loaded.
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已处理订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                noOrder.setVisibility(View.GONE);
                // setDataList stores the same orderList reference and calls notifyDataSetChanged.
                adapter.setDataList(orderList);
            }
        } catch (Exception e) {
            // A null orders list, which Gson returns for an empty string, fails at addAll and ends
            // here with a toast.
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已处理订单异常：" + e);
        }

    }

    /**
     * @param pageNo    页码
     * @param isRefresh true：刷新数据，重新查询数据。false：上拉加载更多每页数据，在原来基础上新增
     */
    public void requestOrders(int pageNo, Boolean isRefresh) {
        // The whole user record is sent as JSON alongside the user's Code.
        String userInfoJson = JsonUtils.toJson(userInfo);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Calendar calendar = Calendar.getInstance();
        // Dates are yyyy-MM-dd strings: the end is today and the start is the same day one
        // calendar month earlier.
        String endTime = formatter.format(new Date());

        calendar.add(Calendar.MONTH, -1);
        String beginTime = formatter.format(calendar.getTime());

        // Page size, status and user fields are set only once, because the map is kept between
        // calls.
        if (queryParams == null) {

            queryParams = new HashMap<String, String>();
            queryParams.put("pageSize", "15");
            queryParams.put("status", "1");
            queryParams.put("userInfo", userInfoJson);
            queryParams.put("userCode", userInfo.Code);
        }

        // Uses the pageNo argument, which shadows the field of the same name.
        queryParams.put("pageNo", "" + pageNo);
        queryParams.put("beginTime", beginTime);
        queryParams.put("endTime", endTime);

        String url = "https://order.parcels.example/api/Order/GetOrderListByPageByUserInfo";
        HttpHelper.getWithParams(url, new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList response) {
                try {

                    // On a false Status, the server's message is shown and a failed load-more
                    // lowers pageNo again, so the next load-more retries the same page.
                    if (response.Status) {
                        //解密得到的
                        String desDecrypt = CryptoUtils.desDecrypt(response.Data, userInfo.Code);
                        Gson gson = new Gson();
                        List<BaseOrderListResponseEntity> orders = gson.fromJson(desDecrypt, new TypeToken<List<BaseOrderListResponseEntity>>() {
                        }.getType());
                        showOrders(orders, isRefresh);
                    } else {
                        ToastUtils.showShortToast(getContext(), response.StatusMessage);
                        if (!isRefresh) {
                            CanceledFragment.this.pageNo -= 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "获取已处理订单列表异常：" + e);
                }
                // Both completion calls run whatever the outcome, so whichever indicator, refresh
                // or load-more, was spinning stops.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("获取已处理订单列表失败 ：" + e);
                ToastUtils.showShortToast(getContext(), "获取已处理订单列表失败：" + e);
                // Same rollback as the failed-status path; a failed refresh keeps pageNo at 2.
                if (!isRefresh) {
                    CanceledFragment.this.pageNo -= 1;
                }
                rcv.refreshComplete();
                rcv.loadMoreComplete();

            }
        }, queryParams);
    }

    /**
     * Builds the adapter only once, so calling initData again reuses the existing adapter.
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

                @Override
                public void setDataList(List<BaseOrderListResponseEntity> dataList) {
                    // Keeps the reference it is given, so changes made later to orderList appear
                    // after the next notify.
                    this.dataList = dataList;
                    notifyDataSetChanged();
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                    return holder;
                }

                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity item, SparseBooleanArray checkedStates) {
                    // The cancel, callback and transform buttons are hidden, so rows in this list
                    // offer only the detail click.
                    holder.setVisibility(R.id.btn_cancel,View.GONE);
                    holder.setVisibility(R.id.btn_callback,View.GONE);
                    holder.setVisibility(R.id.btn_transform,View.GONE);
                    String address = item.SenderCity + " " + item.SenderDistrict + " " + item.SenderAddress;
                    holder.setText(R.id.tv_send_area, address);//寄件人地址
                    // Row numbers start at 1.
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, item.getOrderId());//单号
                    // The state and reason texts are fixed for every row and are not read from the
                    // item.
                    holder.setText(R.id.tv_auth_state, "已取消");//类别
                    holder.setText(R.id.tv_handle_man, item.SenderName);//寄件人人姓名
                    holder.setText(R.id.tv_handle_reason, "订单超区");//处理原因   相关指令
                    // Only an IsAuth of exactly "1" shows the verified label; null or any other
                    // value shows the unverified one.
                    holder.setText(R.id.tv_auth_status, "1".equals(item.IsAuth) ? "已实名" : "未实名");

                    // Tapping a row opens the detail screen with the order id and the whole item
                    // as extras.
                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CanceledFragment.this.mContext, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", item.OrderId);
                            intent.putExtra("item",item);
                            startActivity(intent);
                        }
                    });


                }


            };
        }


    }


}
