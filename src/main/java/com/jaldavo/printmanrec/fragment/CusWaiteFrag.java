/*
 * Shows the logged-in user's contract customers still awaiting review and lets the user activate
 * one. initData builds an adapter over the entities list, and loadWaitingList asks the server for
 * the customer list, keeps only entries whose AuditState is 未审核, and posts their count on
 * EventBus. Tapping a row's activation label opens a dialog whose positive button calls
 * addCustomer. On success that call posts a 审核协议客户 event, which this fragment also subscribes to,
 * so the list reloads. Pull-to-refresh runs the same query, and load-more does nothing.
 */
package com.jaldavo.printmanrec.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CusWaiteFrag extends BaseFrg {

    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.btn_sendersite)
    Button button;
    //保存数据得集合
    List<BaseUserMonthCustomerEntity> entities = new ArrayList<>();
    /**
     * Created in initAdapter over the same entities object that loadWaitingList clears and refills
     * in place before calling setDataList.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Size of entities after the last successful load; it is sent with the 未审核协议客户 event.
     */
    private int waitingCount; //待激活数量
    private String resultValue; //接口新增成功信息返回
    private UserInfo userInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.cus_normal_frag, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This fragment gives the layout's btn_sendersite button no action, so it is hidden.
        button.setVisibility(View.GONE);
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, false);
        // onSuccess uses adapter, so its callback must arrive after initAdapter below has run.
        loadWaitingList();
        initAdapter();
        rcv.setAdapter(adapter);
        //1.注册EventBus对象
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a repeated initData from registering twice, which
            // EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        //设置下拉刷新和上拉加载监听
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadWaitingList();
            }

            // Left empty; each refresh replaces the whole list instead of appending pages.
            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so a destroyed fragment stops receiving 审核协议客户
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //获取待激活客户数据
    private void loadWaitingList() {
        // Filtering happens here rather than on the server: if five customers come back and two
        // have AuditState 未审核, the list shows two rows and the posted count is two.
        LoginManager.getInstance().queryCustomerList(userInfo, "0",
                new HttpHelper.ResultCallback<BaseResult<List<BaseUserMonthCustomerEntity>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BaseUserMonthCustomerEntity>> result) {
                        LogUtils.logError("" + result);
                        if (result.Status) {
                            // The list is cleared only when Status is true, so a failed response
                            // leaves the previous rows on screen.
                            entities.clear();
                            for (BaseUserMonthCustomerEntity entity : result.Data) {
                                //只要待激活客户数据
                                if ("未审核".equals(entity.AuditState)) {
                                    entities.add(entity);
                                }
                            }
                            adapter.setDataList(entities);
                            waitingCount = entities.size();
                            // Meant for other subscribers; this fragment's own Event handler
                            // ignores it because it matches only 审核协议客户.
                            EventBus.getDefault().post(new MessageEvent("未审核协议客户", waitingCount));
                        }
                        //停止刷新和加载动画
                        rcv.refreshComplete();
                        // Both animations are stopped after the Status check, so they end whether
                        // or not Status was true.
                        rcv.loadMoreComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.logError("" + e);
                        ToastUtils.showLongToast(getContext(), "" + e);
                        // On error only the refresh animation is stopped, and the list keeps its
                        // old rows.
                        rcv.refreshComplete();
                    }
                });
    }

    private void initAdapter() {
        // The adapter starts out holding the same list object as entities.
        adapter = new BaseRecyclerAdapter<BaseUserMonthCustomerEntity>(getContext(), entities) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_customer_item;
            }

            @Override
            public void setDataList(List<BaseUserMonthCustomerEntity> dataList) {
                // Swaps in the new list reference and redraws every row, with no diffing.
                this.dataList = dataList;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, final BaseUserMonthCustomerEntity data) {
                final TextView tv_header = holder.getTextView(R.id.tv_audit_status);
                final TextView tv_activation = holder.getTextView(R.id.tv_activation);
                // Every row in this list is awaiting activation, so the audit-status label is
                // hidden and the activation label is shown.
                tv_header.setVisibility(View.GONE);
                tv_activation.setVisibility(View.VISIBLE);

                holder.getTextView(R.id.tv_cus_name).setText(data.CustomerName);
                holder.getTextView(R.id.tv_courier_code).setText("" + data.EmployeeCode);
                // Row numbers start at one: position 0 shows 1.
                holder.getTextView(R.id.tv_item_num).setText(String.valueOf(position + 1));
                holder.getTextView(R.id.tv_link_man).setText(data.CustomerLinkMan);
                holder.getTextView(R.id.tv_phone_num).setText(data.CustomerMobile);
                //激活协议客户
                holder.getTextView(R.id.tv_activation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CusWaiteFrag.this.getContext());
                        builder.setCancelable(true);
                        builder.setMessage("");
                        builder.setNeutralButton("暂不激活", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.setPositiveButton("立即激活", (new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // data is the entity captured when this row was bound, so the
                                // dialog acts on the customer whose row was tapped.
                                addCustomer(data.getId());
                            }
                        }));
                        builder.show();
                    }
                });
            }
        };
    }

    /**
     * 新增客户接口
     * <p>
     * 参数集合：
     * appKey--- 应用标识
     * timestamp--- 当前时间的毫秒值
     * systemCode---Base
     * signature--- 签名信息
     * userInfo--- 转成json的用户信息
     * ---- 某个协议id
     * auditState--- 1：
     */
    private void addCustomer(String id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("appKey", "YOUR_APP_KEY");
        // 取当前时间的毫秒值
        maps.put("timestamp", String.valueOf(System.currentTimeMillis()));
        maps.put("systemCode", "Base");
        maps.put("", id);
        maps.put("auditState", "1");
        // md5Sign runs over the map as it stands here, so the entries put above are covered by the
        // signature and userInfo, added after, is not; moving a put across this line changes the
        // signature.
        maps.put("signature", CommonUtils.md5Sign(maps, ""));
        maps.put("userInfo", JsonUtils.toJson(userInfo));
        LogUtils.logError("" + new Gson().toJson(maps));
        HttpHelper.getWithParams("https://webusercenter.example//api/MonthCustomer/AddCustomerById",
                new HttpHelper.ResultCallback<BaseResult<List<BaseUserMonthCustomerEntity>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BaseUserMonthCustomerEntity>> result) {
                        LogUtils.logError("" + result);
                        if (result.Status) {
                            // The 审核协议客户 event posted next makes this fragment's Event handler
                            // call loadWaitingList, so an activated customer drops out of the
                            // list.
                            resultValue = result.ResultValue;
                            //更新界面
                            EventBus.getDefault().post(new MessageEvent("审核协议客户", 0));
                            CustomToastUtils.showToastWithStatus(getContext(), "协议客户添加成功", true);
                        } else {
                            // A failed status shows the server's StatusMessage as it is.
                            ToastUtils.showLongToast(MyApplication.getContext(), result.StatusMessage);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        CustomToastUtils.showToastWithStatus(getContext(), "" + e, false);
                        LogUtils.logError("" + e);
                    }
                }, maps);
    }

    //2.在收到事件的地方,通过EventBus创建订阅者,使用threadMode模式,还可以设置优先级
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // ThreadMode.MAIN delivers on the main thread, so loadWaitingList may touch views here;
        // any other message is ignored.
        if ("审核协议客户".equals(event.getMessage())) { //更新数据
            loadWaitingList();
        }
    }
}
