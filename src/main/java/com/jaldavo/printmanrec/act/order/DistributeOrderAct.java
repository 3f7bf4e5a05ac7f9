/*
 * Lets the user pick a courier from their own site and hand one or more orders to that courier. On
 * start it reads the order id or ids and the sender district from the intent, and loads the
 * signed-in user's record. It then attaches a search box whose every text change requests the
 * courier list, and builds a list adapter. Replies are decrypted and parsed into courier entries,
 * and the adapter is rebuilt over the new list. Tapping a courier asks for confirmation, then
 * sends one transfer request per order id and broadcasts locally after each success. A header
 * button forwards the same order data to the other-site screen instead.
 */
package com.jaldavo.printmanrec.act.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserEntityExtend;
import com.jaldavo.printmanrec.entity.ContentEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.TurnEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.phonelist.Contact;
import com.jaldavo.printmanrec.phonelist.EditTextWithDel;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 分配订单
 */

public class DistributeOrderAct extends BaseAct {
    /**
     * Rebuilt by initAdapter whenever a new courier list arrives, because each adapter is created
     * over the list object that exists at that moment.
     */
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.rcv)
    XRecyclerView rcvuser;
    @BindView(R.id.et_search)
    EditTextWithDel searchKey;
    @BindView(R.id.btn_addprotocol)
    TextView right_title;
    @BindView(R.id.tv_courier_num)
    TextView courier_num;
    private ProgressDialog progressDialog = null;

    /**
     * Courier list from the latest accepted reply. Each success replaces the object rather than
     * appending to it, so any adapter built earlier still points at the old list.
     */
    List<BaseUserEntityExtend> siteUsers = new ArrayList<>();
    /**
     * Checked first on an item click. When it is non-empty, the click position indexes it directly
     * and the list is cleared after that one use.
     */
    List<BaseUserEntityExtend> searchResults = new ArrayList<>();
    private String orderId;
    private String senderDistrict;
    private LocalBroadcastManager broadcastManager;

    private String userCode;
    private UserInfo userInfo;
    /**
     * Ids of the orders to transfer. It is null when the caller passed only a single OrderId; in
     * that case the first item click fills it with that id.
     */
    private List<String> orderIds;

    private List<Contact> phoneItems = new ArrayList<>();

    /**
     * Set in parseCourierResult to each successfully decrypted list.
     */
    private List<BaseUserEntityExtend> cachedUsers = new ArrayList<>();

    /**
     * Query of the most recent request. Replies for any other query are ignored, so a slow reply
     * to an older keystroke cannot overwrite a newer list.
     */
    private String latestQuery = "";

    @Override
    public void initViews() {
        setContentView(R.layout.activity_distribute_other_site);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All setup steps share one try block. A failure, such as get(0) throwing on an empty user
        // table, ends setup early with a toast and leaves the later steps, like the adapter,
        // undone.
        try {
            //设置toolbar标题
            setTitleText("分配订单");
            //保留原toolbar里面的按返回键
            initBackButton();
            right_title.setText("转其它网点");

            //获取到前一界面订单ID
            orderId = getIntent().getStringExtra("OrderId");
            //获取到前一界面网点所在区
            senderDistrict = getIntent().getStringExtra("SenderDistrict");
            orderIds = (List<String>) getIntent().getStringArrayListExtra("orderIdList");
            LogUtils.logError("订单id==:" + orderId);
            broadcastManager = LocalBroadcastManager.getInstance(this);

            // The helper returns the configured view, and that view replaces the bound field.
            rcvuser = ViewUtils.setupRecyclerView(MyApplication.getContext(), rcvuser,false);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("获取快递员列表......");
            progressDialog.show();

            // Uses the first stored user record; its Code identifies the requester in every later
            // request.
            userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
            userCode = userInfo.Code;

            initSearch();

            // An empty query asks for the unfiltered list. The progress dialog shown above is
            // cancelled by whichever callback answers the request.
            loadCourierList("");

            // Built over the current siteUsers, which is still the initial empty list unless the
            // reply has already arrived. The success callback calls initAdapter again.
            initAdapter();
        } catch (Exception e) {
            CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "初始化异常：" + e, false);
            LogUtils.logInfo("初始化异常：" + e);
            e.printStackTrace();
        }
    }

    /**
     * 创建快递员列表的适配器并设置给列表
     */
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<BaseUserEntityExtend>(this, siteUsers) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rcv_user_item;
            }

            @Override
            public void setDataList(List<BaseUserEntityExtend> data) {
                // Swaps the adapter's backing list by reference and redraws.
                dataList = data;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseUserEntityExtend entity) {
                // Row numbers are one-based: position 0 shows 1.
                holder.setText(R.id.user_num, String.valueOf(position + 1));
                holder.getTextView(R.id.user_name).setText(entity.getRealName());

                holder.getTextView(R.id.user_phone).setText(entity.getMobile());
                holder.getTextView(R.id.user_code).setText(entity.getCode());

            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                final String code;
                final String name;

                // Turns the single-order case into a one-element list, so transferOrders can
                // always loop over orderIds.
                if (null == orderIds) {
                    orderIds = new ArrayList<>();
                    orderIds.add(orderId);
                }
                // 有搜索结果时按搜索结果取，否则按完整列表取（列表带有头部，位置需减一）
                if (searchResults.size() > 0) {
                    code = searchResults.get(position).getCode();
                    name = searchResults.get(position).getRealName();
                    searchResults.clear();
                } else {
                    // Example: tapping the first courier row gives position 1, which maps to
                    // siteUsers index 0.
                    code = siteUsers.get(position - 1).getCode();
                    name = siteUsers.get(position - 1).getRealName();
                }
                // code and name are captured as finals. The confirm button therefore uses the
                // courier chosen at this click, even if the lists change before it is pressed.
                MyAlertDialog myAlertDialog = new MyAlertDialog(DistributeOrderAct.this).builder()
                        .setTitle("提示")
                        .setMsg("您确定要将订单" + orderId + "转给" + name + "--" + code + "吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                transferOrders(code);
                            }
                        }).setNegativeButton("取消", null);
                myAlertDialog.show();
                // Runs right after the dialog is shown, not after confirmation, so the full list
                // is restored whatever the user answers.
                adapter.setDataList(siteUsers);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rcvuser.setAdapter(adapter);
    }

    /**
     * 构建获取快递员列表的请求参数
     *
     * @param queryKey 查询关键字
     * @return JSON串
     */
    private String buildUserListRequest(String queryKey) {
        // The content pairs the requester's code with the keyword, and OrderApi wraps it in a
        // request envelope that names the GetSiteUserList method.
        String content = JsonUtils.toJsonWithType(new ContentEntity(userCode, queryKey), BaseResult.class);
        RequestEntity json3 = OrderApi.buildRequest("sto.order.GetSiteUserList", content, userInfo);
        return JsonUtils.toJson(json3);
    }

    /**
     * 根据输入框内的关键字获取指定的快递员列表信息
     *
     * @param queryKey 查询关键字
     */
    private void loadCourierList(final String queryKey) {
        // Recorded before sending, so latestQuery holds the newest keyword by the time any reply
        // returns. Example: typing 'a' then 'ab' sends two requests; if the reply for 'a' comes
        // second, 'a' differs from 'ab' and that reply is dropped.
        latestQuery = queryKey;
        String request = buildUserListRequest(queryKey);
        com.jaldavo.printmanrec.net.api.OrderApi.getInstance().getSiteUserList(request, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (!queryKey.equals(latestQuery)) {
                    // A dropped reply also skips cancelling the progress dialog; the reply for the
                    // latest query does that.
                    return;
                }
                LogUtils.logError("==查询result=== :" + result);
                try {
                    BaseResult<List<BaseUserEntityExtend>> returnResult = parseCourierResult(result);
                    if (returnResult.Status) {
                        // siteUsers now refers to a new object, so initAdapter below must create a
                        // fresh adapter over it; the old adapter would keep showing the previous
                        // list.
                        siteUsers = returnResult.Data;
                        //本网点可分配的快递员个数
                        courier_num.setText("本网点可分配的快递员:" + returnResult.RecordCount);

                        LogUtils.logError("==获取快递员列表returnResult=== :" + siteUsers);
                        initAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logInfo("解析获取快递员列表异常： " + e);
                    ToastUtils.showShortToast(DistributeOrderAct.this, "解析获取快递员列表异常:" + e);
                }
                // Follows the try block, so the dialog is cancelled both on success and on a parse
                // error.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String exception) {
                LogUtils.logInfo("获取快递员列表错误： " + exception);
                ToastUtils.showShortToast(DistributeOrderAct.this, "获取快递员列表异常:" + exception);
                progressDialog.cancel();
            }
        });
    }

    /**
     * 解析出返回的原始数据（解密、转成对应对象）
     *
     * @param result 返回的原始数据
     * @return BaseResult 对象
     */
    private BaseResult<List<BaseUserEntityExtend>> parseCourierResult(String result) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The status fields are always copied. Data is filled only when the status is true and the
        // encrypted payload is non-empty; otherwise it stays unset.
        BaseResult<List<BaseUserEntityExtend>> finalResult = new BaseResult<>();

        Gson gson = new Gson();
        BaseOrderList temp = gson.fromJson(result, new TypeToken<BaseOrderList>() {
        }.getType());
        LogUtils.logError("解析出的json结果==：" + temp);
        finalResult.Status = temp.Status;
        finalResult.StatusCode = temp.StatusCode;
        finalResult.StatusMessage = temp.StatusMessage;
        finalResult.ResultValue = temp.ResultValue;
        finalResult.RecordCount = temp.RecordCount;
        if (finalResult.Status) {
            if (!TextUtils.isEmpty(temp.Data)) {
                // The payload is decrypted into a JSON array before Gson maps it to courier
                // entries. Any crypto error propagates to the catch block in loadCourierList.
                String content = CryptoUtils.desDecrypt(temp.Data, "PLACEHOLDER_KEY");
                LogUtils.logError("解析出Data的json集合===：" + content);
                finalResult.Data = gson.fromJson(content, new TypeToken<List<BaseUserEntityExtend>>() {
                }.getType());
                // Also kept in cachedUsers as the last decrypted list.
                cachedUsers = finalResult.Data;
            }
        }

        LogUtils.logError("解密后的result========:" + finalResult);
        return finalResult;
    }

    /**
     * 设置搜索框与“转其它网点”按钮的监听
     */
    private void initSearch() {
        //设置搜索快递员的监听
        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change, so each keystroke sends a request. The
                // latestQuery check in loadCourierList keeps only the newest answer.
                loadCourierList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("OrderId", orderId);
                // Passed as it stands, so it is null if neither the intent supplied a list nor an
                // earlier item click created one.
                bundle.putStringArrayList("orderIdList", (ArrayList<String>) orderIds);
                bundle.putString("SenderDistrict", senderDistrict);
                navigateToWithBundle(DistributeOtherSiteAct.class, bundle, false);
            }
        });

    }

    /**
     * 转单
     */
    private void transferOrders(final String code) {
        // Sends one request per order id, each with its own callback. Each result is toasted
        // separately, and nothing here undoes transfers that succeeded when another one fails.
        for (String id : orderIds) {
            String content = JsonUtils.toJsonWithType(new TurnEntity(id, userCode, code), BaseResult.class);
            RequestEntity json = OrderApi.buildRequest("sto.order.TurnOrder", content, userInfo);
            String request = JsonUtils.toJson(json);

            com.jaldavo.printmanrec.net.api.OrderApi.getInstance()
                    .turnOrder(request, new ResponseCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                BaseResult returnResult = JsonUtils.fromJson(result, BaseResult.class);
                                LogUtils.logError("==转单结果returnResult=== :" + returnResult);

                                ToastUtils.showShortToast(DistributeOrderAct.this, returnResult.StatusMessage);
                                // A local broadcast is sent for each successful order, so
                                // transferring three orders can emit up to three broadcasts.
                                if (returnResult.Status) {
                                    //发送一条转单成功的状态广播
                                    String TURN_ACTION_STR = getResources().getString(R.string.turn_broadcast);

                                    //创建意图对象
                                    Intent intent3 = new Intent(TURN_ACTION_STR);
                                    //发送信息
                                    broadcastManager.sendBroadcast(intent3);
                                }
                            } catch (Exception e) {
                                // Parse failures are only printed; the user sees no message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String exception) {
                            LogUtils.logInfo(exception + "转单异常： " + exception);
                            ToastUtils.showShortToast(DistributeOrderAct.this, "网络有问题，请稍后在试……" + exception);
                        }

                    });
        }
    }
}
