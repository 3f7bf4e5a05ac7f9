/*
 * Shows the "already printed" (completed) dispatch orders as a paged list inside DispatchActivity.
 * initData starts the first load, and initRecyclerView wires pull-to-refresh and load-more to
 * loadPage. loadPage builds the query, and its HTTP callback decrypts the response, updates the
 * activity's completed count and tab titles, then hands the JSON to parseOrders. parseOrders fills
 * the shared orderList, which the adapter binds one row per order. The field page always holds the
 * next page to request: it is set to 1 on refresh, advanced right after each request, and stepped
 * back when a load-more request fails.
 */
package com.jaldavo.printmanrec.fragment.dispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.DispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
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

/**
 * 已打印页面
 */
public class AlreadyFragment  extends BaseFrg {
    
    /**
     * Filled by the generated view binding and then replaced in initRecyclerView by whatever
     * ViewUtils.setupRecyclerView returns.
     */
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    @BindView(R.id.no_order)
    LinearLayout no_order;

    /**
     * Public alias that initRecyclerView points at the same instance as rcv.
     */
    public XRecyclerView recyclerView;

    public BaseRecyclerAdapter adapter;

    /**
     * The adapter is built with this same list. Refresh clears it in place and load-more appends
     * to it, so adapter and fragment stay on one list object.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    /**
     * Next page number to request, kept one ahead of the last page requested.
     */
    public int page = 1;

    /**
     * Needed by loadPage (applyFilter, counts) and by the scroll listener. The cast throws
     * ClassCastException if the fragment is hosted elsewhere, and initData's try catches it.
     */
    private DispatchActivity activity;

    //进度对话框
    private ProgressDialog progressDialog = null;
    /**
     * Rebuilt from scratch on every loadPage call, so no filter from an earlier request carries
     * over.
     */
    private Map<String, String> params = null;

    @Override
    public View createView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // Cast before loadPage, because loadPage calls activity.applyFilter synchronously.
            activity = (DispatchActivity) getActivity();

            page = 1;
            // The result arrives later in an HTTP callback, so page moves to 2 at once. A failed
            // refresh is not rolled back, because refresh is true.
            this.loadPage(page,true);
            page ++;

            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(),"已打印列表填充数据错误：" + "\r\n" + e);
        }

        //初始化进度对话框
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can dismiss it, but touches outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 设置Recyclerview框架
     */
    private void initRecyclerView() {

        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);

        recyclerView = rcv;

        initAdapter();
        rcv.setAdapter(adapter);

        // Binds the same list the adapter was built with, and notifies so any rows already parsed
        // show up.
        adapter.setDataList(orderList);

        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // Refresh always restarts from page 1, whatever page was reached before.
                    page = 1;
                    loadPage(page,true);
                    page ++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(),"已打印列表下拉刷新错误：" + "\r\n" + e);
                }
            }

            @Override
            public void onLoadMore() {
                try {
                    // Requests the current page and then advances. If the request fails or returns
                    // Status false, the callback decrements page, so the next load-more asks for
                    // the same page again.
                    loadPage(page,false);
                    page ++;


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(),"已打印列表上拉刷新错误：" + "\r\n" + e);
                }
            }
        });

        //滚动时隐藏顶部面板并更新页码
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.logError("onScrollStateChanged   newState==" + newState);
                // Only the start of a drag hides the top panel. Idle and settling states are
                // logged but otherwise ignored.
                switch (newState) {
                    case  RecyclerView.SCROLL_STATE_DRAGGING:  //下拉或上拉
                        activity.showTopPanel(false);
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // This local page only feeds the page indicator and never changes the field that
                // drives loading.
                int page = 0;
                // Matches the pageSize of 15 sent by loadPage.
                int PAGE_SIZE = 15;

                if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Maps the last visible position to a page number, with exact multiples
                    // staying on the lower page. For example, position 30 gives 30 / 15 = 2,
                    // position 31 gives 31 / 15 + 1 = 3, and position 0 gives page 0.
                    if (position % PAGE_SIZE == 0) {
                        page = position / PAGE_SIZE;
                    } else {

                        page = position / PAGE_SIZE + 1;

                    }
                    LogUtils.logError("当前页码page="+  page);
                    // The total shown is completedCount, which the last successful loadPage
                    // stored.
                    activity.showPageInfo(page, activity.completedCount);
                }
            }
        });
    }

    /**
     * 解析已完成订单列表
     * @param jsonData
     */
    public void parseOrders(String jsonData, Boolean refresh) {
        try  {

            Gson gson = new Gson();
            // A TypeToken is needed because a plain List class would lose the element type, and
            // Gson would then build maps instead of BaseOrderListResponseEntity objects.
            List<BaseOrderListResponseEntity> jsonlistData = gson.fromJson(jsonData, new TypeToken<List<BaseOrderListResponseEntity>>(){}.getType());

            //清空原来的记录
            if(refresh) {
                orderList.clear();
            }

            orderList.addAll(jsonlistData);


            // When nothing is left, the empty-state layout is shown, and notifyDataSetChanged
            // removes rows that a clearing refresh has just dropped.
            if(orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已完成订单的相关信息!");
                no_order.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                no_order.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }
        } catch (Exception e)  {
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已完成订单异常：" + e);
        }

    }

    /**
     * 加载已完成订单列表
     */
    public void loadPage(int page, final Boolean refresh) {

        // Takes the first stored user. On an empty list, get(0) throws IndexOutOfBoundsException,
        // which propagates to the caller's try block.
        final UserInfo userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String endTime = formatter.format(new Date());
        // The window runs from two days before today through today, both formatted as yyyy-MM-dd.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        String beginTime = formatter.format(calendar.getTime());


        //获取已完成订单列表参数
        params = LoginInputBean.UserMap();
        params.put("pageSize", "15");
        params.put("pageNo", "" + page);
        params.put("beginTime" , beginTime);
        params.put("endTime", endTime);
        params.put("companyCode", userInfo.CompanyCode);
        params.put("role", "网点");
        // The same endpoint serves several lists, and menuTab "4" selects this one
        // (CallBackOrderFragment sends "7").
        params.put("menuTab", "4");
        // The activity's applyFilter receives the map last, after every fixed key has been put.
        activity.applyFilter(params);

        LogUtils.logError("获取已完成订单列表参数：" + params);
        String requestUrl = "https://order.parcel.example/api/Order/GetScheduleOrderListByPage";
        HttpHelper.getWithParams(requestUrl, new HttpHelper.ResultCallback<BaseOrderList>() {

            @Override
            public void onSuccess(BaseOrderList result) {
                LogUtils.logError("已完成订单返回结果：" + result);
                try {
                    if(result.Status) {
                        // The Data payload is decrypted with the current user's Code as the key
                        // before it is parsed as JSON.
                        String decodeData = CryptoUtils.desDecrypt(result.Data, userInfo.Code);
                        LogUtils.logError("已打印订单解密后订单列表的jsonData========:" + decodeData);

                        // The count is stored before parsing, so the tab titles and the scroll
                        // indicator reflect this response even if parsing then fails.
                        activity.completedCount = result.RecordCount;
                        activity.updateTabTitles();
                        parseOrders(decodeData, refresh);

                        // After each successful load the indicator shows page 1 of the new total.
                        activity.showPageInfo(1, result.RecordCount);
                    } else {
                        ToastUtils.showShortToast(getContext(), result.StatusMessage);
                        // Only load-more undoes the advance. A refresh has already reset page to 1
                        // and then 2, which is still correct.
                        if (!refresh) {
                            AlreadyFragment.this.page--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(),"获取已打印订单列表异常：" + e);
                }

                // Both indicators are stopped whichever gesture started the load. This sits
                // outside the try, so it also runs after an exception.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception error) {
                LogUtils.logInfo("获取已打印订单列表失败 ：" + error);
                ToastUtils.showShortToast(getContext(), "获取已打印订单列表失败：" + error);
                if (!refresh) {
                    AlreadyFragment.this.page--;
                }

                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, params);

    }

    /**
     *   Recyclerview列表item数据展示
     */


    private void initAdapter() {
        // The adapter is built once. Later calls keep the existing adapter and its list.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_order_item;
                }


                @Override
                public void setDataList(List<BaseOrderListResponseEntity> dataList) {
                    // Replaces the adapter's list reference and redraws all rows.
                    this.dataList = dataList;
                    this.notifyDataSetChanged();
                }

                @Override
                @SuppressLint("SimpleDateFormat")
                public void bindItem(BaseRecyclerViewHolder holder, int position, final BaseOrderListResponseEntity item) {

                    LogUtils.logError("item信息：" + item);
                    // Completed orders hide the checkbox, the action buttons and the sender-info
                    // block.
                    holder.getCheckBox(R.id.checked).setVisibility(View.GONE);
                    holder.getLinearLayout(R.id.ll_btn_lay).setVisibility(View.GONE);
                    holder.getLinearLayout(R.id.ll_send_info).setVisibility(View.GONE);
                    // Row numbers are one-based: position 0 shows "1".
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, item.BillCode);
                    holder.setText(R.id.tv_send_area, item.SenderCity + " " + item.SenderDistrict + " " + item.SenderAddress);
                    holder.setText(R.id.tv_auth_state, "已完成");
                    holder.setText(R.id.tv_order_date, "下单时间:" + DateUtils2.formatDate(item.OrderDate));
                    holder.setText(R.id.tv_end_time, DateUtils2.formatDate(item.FetchEndDate));

                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the order detail with both the order id and the whole entity
                            // as extras.
                            Intent intent = new Intent(AlreadyFragment.this.mContext, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", item.OrderId);
                            intent.putExtra("item", item);
                            LogUtils.logError("发送信息：" + intent);
                            startActivity(intent);


                        }
                    });

                }
            };
        }
    }
}
