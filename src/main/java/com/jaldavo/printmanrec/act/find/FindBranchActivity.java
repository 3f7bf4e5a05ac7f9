/*
 * Shows a pull-to-refresh list of nearby branches fetched for the location cached in preferences.
 * initData reads latitude and longitude, starts loadNearBranch, then builds the adapter over bills
 * and attaches it to rcv. Refresh and load-more both rerun the same request. A response with a
 * true Status replaces bills outright and hands it to the adapter, whose setDataList override
 * redraws the list. Rows show name, formatted distance, address and phone, with a call button that
 * opens the dialer and a tap area that opens BranchInfoActivity with the row's NearBill.
 */
package com.jaldavo.printmanrec.act.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.entity.FindNear.NearBill;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查找网点
 */
public class FindBranchActivity extends BaseAct {
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    private BaseRecyclerAdapter adapter;
    /**
     * Starts as an empty list so the adapter has data before any response; a successful response
     * reassigns it to that response's Data.
     */
    private List<NearBill> bills = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout no_data;
    /**
     * Read once in initData with an empty-string default, so every later refresh sends the same
     * stored coordinates, or empty strings if none were saved.
     */
    private String latitude, longitude;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_find_courier);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("附近网点");
        rcv = ViewUtils.setupRecyclerView(MyApplication.getAppContext(), rcv, false);
        latitude = PrefsUtils.getString(MyApplication.getAppContext(), "latitude", "");
        longitude = PrefsUtils.getString(MyApplication.getAppContext(), "longitude", "");
        loadNearBranch(true);
        initAdapter();
        adapter.setDataList(bills);
        rcv.setAdapter(adapter);
        // Both gestures send the identical query, and a result replaces the list rather than
        // appending to it.
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadNearBranch(true);
            }

            @Override
            public void onLoadMore() {
                loadNearBranch(false);
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<NearBill>(MyApplication.getAppContext(), bills) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_self_send_courier;
            }

            // Redraws right after storing the list, so each swap made from the network callback
            // shows at once.
            @Override
            public void setDataList(List<NearBill> list) {
                super.setDataList(list);
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, final NearBill bill) {
                holder.setText(R.id.tv_netName, bill.getFullName());
                holder.setText(R.id.tv_netDistance, CommonUtils.formatDistance(bill.getDistance()));
                holder.setText(R.id.tv_netAddress, bill.getAddress());
                holder.setText(R.id.phone, bill.getOuterPhone());
                // bill is final so these listeners capture the row's own item; every rebind
                // installs fresh listeners for the current row.
                holder.setOnClickListener(R.id.tvCall, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer prefilled with the outer phone number; it
                        // does not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bill.getOuterPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.courier_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyApplication.getAppContext(), BranchInfoActivity.class);
                        // putExtra needs NearBill to be Serializable or Parcelable; it is passed
                        // under the key branchInfo.
                        intent.putExtra("branchInfo", bill);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * 加载网点
     */
    public void loadNearBranch(boolean isrefresh) {
        // Starts from the shared user parameter map and drops any userInfo entry so it is not sent
        // as a query parameter.
        HashMap<String, String> param = LoginInputBean.UserMap();
        param.remove("userInfo");
        // meters goes out as the string 5000, with the cached coordinates as they are, possibly
        // empty.
        param.put("meters", "5000");
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        HttpHelper.getWithParams("https://order.example/api/Order/GetNearOrganizeList", new HttpHelper.ResultCallback<BaseResult<List<NearBill>>>() {
            @Override
            public void onSuccess(BaseResult<List<NearBill>> response) {
                LogUtils.logError("获取附件快递员结果：" + response);
                try {
                    // On a false status a toast with StatusMessage is shown, and the current
                    // list stays on screen.
                    if (response.Status) {
                        // The field and the adapter now share the same response list.
                        bills = response.Data;
                        adapter.setDataList(bills);
                        // Both indicators are ended because the callback cannot tell whether a
                        // refresh or a load-more started this request.
                        rcv.refreshComplete();
                        rcv.loadMoreComplete();
                    } else {
                        CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附近快递员结果：" + response.StatusMessage);
                        rcv.refreshComplete();
                        rcv.loadMoreComplete();
                    }
                } catch (Exception e) {
                    CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附近快递员异常：" + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Failures reported through onError show a long toast and end both indicators,
                // leaving the current list in place.
                CustomToastUtils.showLongToastWithStatus(MyApplication.getAppContext(), "获取附近快递员结果错误：" + e, false);
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, param);
    }
}
