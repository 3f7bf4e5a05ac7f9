/*
 * Shows a pull-to-refresh list of nearby couriers fetched for the location cached in preferences,
 * sending a meters value of 10000. initData reads the coordinates, starts loadNearCouriers, builds
 * the adapter over couriers and attaches it to rcv. Refresh and load-more both rerun the same
 * request. A true Status replaces couriers with the response list and hands it to the adapter,
 * which redraws. Rows show name, company, code, distance and a contact number, with buttons to
 * dial that number and to open CourierInfoActicity for the row's CourierEntity.
 */
package com.jaldavo.printmanrec.act.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.entity.CourierEntity;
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
 * 查找快递员
 */
public class FindCourierActivity extends BaseAct {
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    /**
     * Read once in initData with an empty-string default, so later refreshes resend the same
     * stored coordinates.
     */
    private String latitude, longitude;
    private BaseRecyclerAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first response; a successful response
     * reassigns it.
     */
    private List<CourierEntity> couriers = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout no_data;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_find_courier);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("附近业务员");
        rcv = ViewUtils.setupRecyclerView(MyApplication.getAppContext(), rcv, false);
        latitude = PrefsUtils.getString(MyApplication.getAppContext(), "latitude", "");
        longitude = PrefsUtils.getString(MyApplication.getAppContext(), "longitude", "");
        loadNearCouriers(true);
        initAdapter();
        adapter.setDataList(couriers);
        rcv.setAdapter(adapter);
        // Both gestures send the identical query; a result replaces the list rather than appending
        // to it.
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadNearCouriers(true);
            }

            @Override
            public void onLoadMore() {
                loadNearCouriers(false);
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<CourierEntity>(MyApplication.getAppContext(), couriers) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_self_send_courier;
            }

            @Override
            public void setDataList(List<CourierEntity> list) {
                super.setDataList(list);
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, final CourierEntity courier) {
                holder.setText(R.id.tv_netName, courier.getRealName());
                holder.setText(R.id.tv_netName1, courier.getCompanyName());
                // The courier code goes into the phone view, with 暂无数据 when the code is null or
                // empty.
                holder.setText(R.id.phone, TextUtils.isEmpty(courier.getCode()) ? "暂无数据" : courier.getCode());
                holder.setText(R.id.tv_netDistance, CommonUtils.formatDistance(courier.getDistance()));
                // The contact is the mobile, or the outer phone when the mobile is empty; if that
                // is empty too, 暂无信息 is shown. For example, mobile "" and outer phone 5551234 show
                // 5551234.
                holder.setText(R.id.tv_netAddress, TextUtils.isEmpty(TextUtils.isEmpty(courier.getMobile()) ? courier.getOuterPhone() : courier.getMobile()) ? "暂无信息" : TextUtils.isEmpty(courier.getMobile()) ? courier.getOuterPhone() : courier.getMobile());
                holder.setOnClickListener(R.id.tvCall, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the same mobile-then-outer-phone choice shown in the row;
                        // ACTION_DIAL only opens the dialer.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(courier.getMobile()) ? courier.getOuterPhone() : courier.getMobile())));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.tv_netGoHere, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.setOnClickListener(R.id.courier_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyApplication.getAppContext(), CourierInfoActicity.class);
                        // putExtra needs CourierEntity to be Serializable or Parcelable; it is
                        // passed under the key courierInfo.
                        intent.putExtra("courierInfo", courier);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * 加载快递员
     */
    public void loadNearCouriers(boolean isrefresh) {
        // Starts from the shared user parameter map and drops any userInfo entry so it is not sent
        // as a query parameter.
        HashMap<String, String> param = LoginInputBean.UserMap();
        param.remove("userInfo");
        // Twice the meters value sent for branches, passed as the string 10000.
        param.put("meters", "10000");
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        HttpHelper.getWithParams("https://order.example/api/Order/GetNearUserList", new HttpHelper.ResultCallback<BaseResult<List<CourierEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<CourierEntity>> response) {
                LogUtils.logError("获取附件快递员结果：" + response);
                try {
                    // On a false status a toast is shown, and the current list stays on
                    // screen.
                    if (response.Status) {
                        // The field and the adapter now share the same response list.
                        couriers = response.Data;
                        adapter.setDataList(couriers);
                        // Both indicators are ended because the callback cannot tell whether a
                        // refresh or a load-more started this request.
                        rcv.refreshComplete();
                        rcv.loadMoreComplete();
                    } else {
                        CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附件快递员结果：" + response.StatusMessage);
                        rcv.refreshComplete();
                        rcv.loadMoreComplete();
                    }
                } catch (Exception e) {
                    // An exception while handling the response still ends both indicators, so the
                    // list does not stay in a loading state.
                    CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附件快递员异常：" + e);
                    rcv.refreshComplete();
                    rcv.loadMoreComplete();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Failures reported through onError show a long toast and end both indicators,
                // leaving the current list in place.
                CustomToastUtils.showLongToastWithStatus(MyApplication.getAppContext(), "获取附件快递员结果错误：" + e, false);
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, param);
    }
}
