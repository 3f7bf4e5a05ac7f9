/*
 * Shows one of two nearby lists, chosen by the title string in the launching Intent: nearby orders
 * (附近订单) or nearby cabinets (附近快递柜). initData reads the cached coordinates and the stored user,
 * then starts the matching request and builds the matching adapter. Pull-to-refresh is turned off
 * and no loading listener is set, so each list loads once per screen. Orders come from a GET with
 * the user parameter map; cabinets come from a POST of a JSON request built by OrderApi. A false
 * status shows ll_no_data and a toast, keeping whatever the list already holds.
 */
package com.jaldavo.printmanrec.act.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.FindNear.ChestInfoEntity;
import com.jaldavo.printmanrec.entity.FindNear.FindChestEntity;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查找快递柜或附近订单
 */
public class FindChestActivity extends BaseAct {
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    /**
     * Holds whichever adapter initData built; chests and orders are created only for the matching
     * title, so the other stays null.
     */
    private BaseRecyclerAdapter adapter;
    private List<ChestInfoEntity> chests;
    private List<BaseOrderListResponseEntity> orders;
    @BindView(R.id.ll_no_data)
    LinearLayout no_data;
    private String latitude, longitude;
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_find_courier);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        initBackButton();
        setTitleText(title);
        rcv = ViewUtils.setupRecyclerView(MyApplication.getAppContext(), rcv, false);
        // With pull-to-refresh off and no loading listener, neither list is reloaded after its
        // first request.
        rcv.setPullRefreshEnabled(false);
        latitude = PrefsUtils.getString(MyApplication.getAppContext(), "latitude", "");
        longitude = PrefsUtils.getString(MyApplication.getAppContext(), "longitude", "");
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        // Any title other than these two exact strings leaves adapter null, so rcv receives no
        // adapter and no request is made.
        if ("附近订单".equals(title)) {
            loadOrders();
            orders = new ArrayList<>();
            // initOrderAdapter() builds the order-row adapter over orders.
            initOrderAdapter();
            adapter.setDataList(orders);
        } else if ("附近快递柜".equals(title)) {
            chests = new ArrayList<>();
            loadChests(true);
            // initChestAdapter() builds the chest-row adapter over chests.
            initChestAdapter();
            adapter.setDataList(chests);
        }
        rcv.setAdapter(adapter);
    }

    private void initChestAdapter() {
        adapter = new BaseRecyclerAdapter<ChestInfoEntity>(this, chests) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_search_chest;
            }

            @Override
            public void setDataList(List<ChestInfoEntity> list) {
                // Replaces the adapter's list reference directly, without copying it, then redraws
                // every row.
                this.dataList = list;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, ChestInfoEntity entity) {
                holder.setText(R.id.tv_netName, entity.getBulidingName());
                holder.setText(R.id.tv_box_code, entity.getEdCode());
                // The four parts are joined with no separator: province A, city B, district C and
                // address D give ABCD, and a null part shows as the text null.
                holder.setText(R.id.tv_netAddress, entity.getProvince() + entity.getCity() + entity.getDistrict() + entity.getAddress());
            }
        };
    }

    private void initOrderAdapter() {
        adapter = new BaseRecyclerAdapter<BaseOrderListResponseEntity>(this, orders) {
            @Override
            public int getLayoutId(int viewType) {
                // Reuses the cabinet row layout; bindItem below changes the views that differ for
                // orders.
                return R.layout.item_search_chest;
            }

            @Override
            public void setDataList(List<BaseOrderListResponseEntity> list) {
                this.dataList = list;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, BaseOrderListResponseEntity entity) {
                // Hides the icon and shows the ll_Distance row, which cabinet rows never touch.
                holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
                holder.setText(R.id.tv_netName, entity.OrderId);
                holder.setText(R.id.tv_name, entity.SenderName + " :");
                // Shows SendMobile, falling back to SendPhone when the mobile is null or empty.
                holder.setText(R.id.tv_box_code, TextUtils.isEmpty(entity.SendMobile) ? entity.SendPhone : entity.SendMobile);
                holder.setText(R.id.tv_netAddress, entity.SenderCity + entity.SenderDistrict + entity.SenderAddress);
                holder.getLinearLayout(R.id.ll_Distance).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_netDistance, entity.Distance);
            }
        };
    }

    /**
     * 加载快递柜
     */
    public void loadChests(boolean isrefresh) {
        // FindChestEntity is turned into JSON and passed with the method name and user into
        // buildRequest; the built request is serialized again and sent as the POST body.
        String content = JsonUtils.toJson(OrderApi.buildRequest("sto.wechat.fanstoplist", JsonUtils.toJson(new FindChestEntity(longitude, latitude, "5000")), userInfo));
        HttpHelper.post("https://order.example/api/Order/GetFengChaoBoxInfo", new HttpHelper.ResultCallback<BaseResult<List<ChestInfoEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<ChestInfoEntity>> response) {
                LogUtils.logError("获取附件快递柜结果：" + response);
                try {
                    if (response.Status) {
                        chests = response.Data;
                        adapter.setDataList(chests);
                    } else {
                        // A false status reveals ll_no_data but leaves chests and the adapter as
                        // they were.
                        no_data.setVisibility(View.VISIBLE);
                        CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附近快递柜结果：" + response.StatusMessage);
                    }
                } catch (Exception e) {
                    CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附近快递柜异常：" + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                CustomToastUtils.showLongToastWithStatus(MyApplication.getAppContext(), "获取附近快递柜结果错误：" + e, false);
            }
        }, content);
    }

    private void loadOrders() {
        // Unlike the branch and courier lists, any userInfo entry from UserMap is kept and sent
        // here.
        Map<String, String> param = LoginInputBean.UserMap();
        param.put("meters", "5000");
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        HttpHelper.getWithParams("https://order.example/api/Order/GetNearOrderList", new HttpHelper.ResultCallback<BaseResult<List<BaseOrderListResponseEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<BaseOrderListResponseEntity>> response) {
                LogUtils.logError("获取附件订单结果==" + response);
                // Data is also checked, so a true status with null Data still takes the no-data
                // branch.
                if (response.Status && response.Data != null) {
                    orders = response.Data;
                    adapter.setDataList(orders);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    CustomToastUtils.showToast(MyApplication.getAppContext(), "获取附件订单：" + response.StatusMessage);
                }
            }

            @Override
            public void onError(Exception e) {
                // Failures are logged and toasted; ll_no_data stays as it was.
                LogUtils.logInfo("获取附件订单失败=" + e);
                CustomToastUtils.showLongToastWithStatus(FindChestActivity.this, "获取附件订单失败=" + e, false);
            }
        }, param);
    }
}
