/*
 * Shows the couriers of the signed-in user's site in a searchable list and reassigns an order to
 * the courier the user picks. initData reads the order id, builds the adapter and calls
 * requestUserList, whose response goes through parseBaseResult into userList; searches fill
 * searchResults the same way. A click reads from searchResults when it is non-empty, otherwise
 * from userList, asks for confirmation, then calls turnOrder, which on success sends a local
 * broadcast and calls uploadDispatchLog. The adapter's list is switched between these two lists,
 * so a click position only means something for whichever list is showing.
 */
package com.jaldavo.printmanrec.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.act.order.DistributeOtherSiteAct;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserEntityExtend;
import com.jaldavo.printmanrec.entity.ContentEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.TurnEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.phonelist.CityEntity;
import com.jaldavo.printmanrec.phonelist.PinyinUtil;
import com.jaldavo.printmanrec.phonelist.SideBar;
import com.jaldavo.printmanrec.searchview.OnBackListener;
import com.jaldavo.printmanrec.searchview.OnSearchListener;
import com.jaldavo.printmanrec.searchview.SearchView;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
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

public class DistributeAct extends BaseAct {

    @BindView(R.id.rcv)
    RecyclerView rcvuser;

    private BaseRecyclerAdapter adapter;
    @BindView(R.id.search_view)
    SearchView searchKey;
    private LocalBroadcastManager broadcastManager;
    @BindView(R.id.btn_addprotocol)
    TextView right_title;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    /**
     * Id of the order being reassigned, read from the "OrderId" extra; it appears in the
     * confirmation text, goes into the turn-order and dispatch-log requests, and is handed on to
     * DistributeOtherSiteAct.
     */
    private String orderId;
    /**
     * Code of the signed-in user from the first stored UserInfo; sent as the site code when
     * listing couriers and as the source code in TurnEntity, distinct from the courier code
     * parameter of turnOrder.
     */
    private String userCode;
    @BindView(R.id.tv_courier_num)
    TextView courier_num;
    //定义一个progressDialog
    private ProgressDialog progressDialog = null;

    /**
     * Full courier list for the site; each successful requestUserList replaces it, and it is put
     * back into the adapter after a click, a failed turn or an empty search.
     */
    private List<BaseUserEntityExtend> userList = new ArrayList<>();
    /**
     * Results of the last search; while non-empty, click positions are read from here, so it is
     * cleared after a click and reset on an empty search.
     */
    List<BaseUserEntityExtend> searchResults = new ArrayList<>();
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.act_distribute);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            setTitleText("分配订单");
            initBackButton();

            right_title.setText("to other sites");
            //得到传递过来的订单Id
            Intent intent = getIntent();
            orderId = intent.getStringExtra("OrderId");
            LogUtils.logError("订单id==:" + orderId);

            //初始化广播的实例
            broadcastManager = LocalBroadcastManager.getInstance(this);

            //设置RecyclerView垂直线性布局LAYOUT管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcvuser.setLayoutManager(layoutManager);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("获取快递员列表......");
            // The dialog stays up until requestUserList's callback cancels it, on success or on
            // failure.
            progressDialog.show();

            //设置搜索框的监听器
            initSearch();

            //获取当前用户及其网点CODE
            userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);
            userCode = userInfo.Code;


            adapter = new BaseRecyclerAdapter<BaseUserEntityExtend>(DistributeAct.this, userList) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_user_item;
                }

                // List.forEach below needs API level 24, hence the annotation.
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void setDataList(List<BaseUserEntityExtend> dataList) {

                    // Keeps the caller's list object itself, so a later reassignment of userList
                    // or searchResults in the activity does not reach the adapter until
                    // setDataList is called again.
                    this.dataList = dataList;

                    // Rebuilds contacts from scratch so it holds one CityEntity per user, in list
                    // order, carrying the name and its first letters from PinyinUtil.
                    contacts.clear();
                    dataList.forEach(cityEntity -> {
                        CityEntity item = new CityEntity() ;
                        item.setFirstLetters(PinyinUtil.toFirstLetters(cityEntity.getRealName()));
                        item.setName(cityEntity.RealName);
                        contacts.add(item);
                    });

                    //RecyclerView更新数据
                    this.notifyDataSetChanged();
                }

                @Override
                public void bindItem(BaseRecyclerViewHolder holder, int position, BaseUserEntityExtend item) {

                    // Rows are numbered from 1, so the row at position 0 shows 1.
                    holder.setText(R.id.user_num, String.valueOf(position + 1));
                    holder.getTextView(R.id.user_name).setText(item.getRealName());
                    holder.getTextView(R.id.user_phone).setText(item.getMobile());
                    //这里的CODE就是快递员的ID，请求转单接口使用
                    holder.getTextView(R.id.user_code).setText(item.getCode());

                }

            };

            rcvuser.setAdapter(adapter);

            //RecycleView中的元素点击（单击和长按）
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {

                    String code;
                    String realname;
                    // The position is read from the search list when it has entries; for example,
                    // with three search hits and pos 2 the third hit is chosen, otherwise pos
                    // indexes userList.
                    if (searchResults.size() > 0 ) {
                        code = searchResults.get(pos).getCode();
                        realname = searchResults.get(pos).getRealName();
                        //搜索的清单列表清零
                        searchResults.clear();
                    } else {
                        code = userList.get(pos).getCode();
                        realname = userList.get(pos).getRealName();
                    }
                    // code and realname are captured before the list is reset below, so the
                    // confirm button still reassigns to the courier that was clicked.
                    new MyAlertDialog(DistributeAct.this).builder().
                            setTitle("提示").setMessage("您确定要将订单" + orderId + "转给" + realname + "--" + code + "吗？").setCancelable(false).
                            setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    turnOrder(code);
                                }
                            }).setNegativeButton("取消", null).show();
                    // 恢复搜索前的快递员列表
                    adapter.setDataList(userList);

                }

                //RecycleView的长按，不使用
                @Override
                public void onItemLongClick(View v, int pos) {

                }
            });

            //调用获取快递员列表方法
            requestUserList("");

            // Hands the same OrderId on to DistributeOtherSiteAct.
            right_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("OrderId", orderId);
                    navigateToWithBundle(DistributeOtherSiteAct.class, bundle,false);
                }
            });

        } catch (Exception e) {
            // Any exception during setup, such as having no stored user, ends up here as a toast;
            // the side-bar listener below is attached even then.
            CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "初始化异常：" + e, false);
            e.printStackTrace();
        }

        //右侧字母导航栏点击后的响应
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection gives -1 when no row matches the letter; otherwise the
                // list scrolls to one row before it, so a match at 5 scrolls to 4.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rcvuser.scrollToPosition(position-1);
                }
            }
        });

    }

    /**
     * 生成获取业务员列表的请求参数
     *
     */
    private String buildUserListRequest(String RealName) {
        // Wraps a ContentEntity of the site code and name filter in a sto.order.GetSiteUserList
        // request built by OrderApi.buildRequest; initData passes an empty name for the initial
        // list.
        return JsonUtils.toJson(OrderApi.buildRequest("sto.order.GetSiteUserList",
                JsonUtils.toJsonWithType(new ContentEntity(userCode, RealName), BaseResult.class), userInfo));
    }

    /**
     * 请求网服接口获取相应网点业务员列表
     *
     */
    private void requestUserList(String RealName) {
        String request = buildUserListRequest(RealName);
        com.jaldavo.printmanrec.net.api.OrderApi.getInstance().getSiteUserList(request, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    BaseResult<List<BaseUserEntityExtend>> result = parseBaseResult(json);
                    // A false Status leaves userList and the adapter unchanged.
                    if (result.Status) {
                        // parseBaseResult leaves Data null when Status is false or Data is empty,
                        // so null is replaced by an empty list here.
                        userList = result.Data != null ? result.Data : new ArrayList<>();
                        //显示该网点可以分配的快递员总数
                        courier_num.setText("本网点可分配的快递员:" +result.RecordCount);
                        LogUtils.logError("==获取快递员列表returnResult=== :" + String.valueOf(userList));

                        adapter.setDataList(userList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logInfo("解析获取快递员列表异常： " + e);
                    ToastUtils.showShortToast(DistributeAct.this, "解析获取快递员列表异常:" + e);
                }
                // Cancelled on both the success and the parse-error paths, so the dialog closes
                // once the response arrives.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String error) {
                LogUtils.logInfo("获取快递员列表错误： " + error);
                ToastUtils.showShortToast(DistributeAct.this, "获取快递员列表异常:" + error);
                progressDialog.cancel();
            }
        });
    }

    /**
     * 业务员列表接口返回数据的解密及解析
     *
     */
    private BaseResult<List<BaseUserEntityExtend>> parseBaseResult(String json) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Copies the five plain fields from BaseOrderList, whose Data is an encrypted string, then
        // decrypts and parses Data only when Status is true and Data is non-empty; in every other
        // case result.Data stays null.
        BaseResult<List<BaseUserEntityExtend>> result = new BaseResult<>();

        Gson gson = new Gson();
        //首先解析返回的数据的前五项内容
        BaseOrderList baseOrderList = gson.fromJson(json, new TypeToken<BaseOrderList>() {
        }.getType());
        LogUtils.logError("解析出的json结果==：" + baseOrderList);
        result.Status = baseOrderList.Status;
        result.StatusCode = baseOrderList.StatusCode;
        result.StatusMessage = baseOrderList.StatusMessage;
        result.ResultValue = baseOrderList.ResultValue;
        result.RecordCount = baseOrderList.RecordCount;
        if(result.Status) {
            if (!TextUtils.isEmpty(baseOrderList.Data)) {//解析Data中的Json集合
                // Data has to be decrypted with CryptoUtils.desDecrypt before Gson can read it as
                // a list of BaseUserEntityExtend.
                String js = CryptoUtils.desDecrypt(baseOrderList.Data, "PLACEHOLDER_KEY");
                LogUtils.logError("解析出Data的json集合===：" + js);
                result.Data = gson.fromJson(js, new TypeToken<List<BaseUserEntityExtend>>() {
                }.getType());
            }
        }
        LogUtils.logError("解密后的result========:" + result);
        return result;
    }

    /**
     * 设置搜索框的监听器
     *
     */
    private void initSearch() {

        // SearchView中的输入点击监听器
        searchKey.setOnClickSearch(new OnSearchListener() {

            // 搜索处理
            @Override
            public void onSearch(String keyWords) {
                // An empty keyword clears the search state and shows the full list again, so later
                // clicks index userList.
                if ("".equals(keyWords)) {
                    ToastUtils.showShortToast(DistributeAct.this, "搜索内容不能为空");
                    //不输入查询目标时，显示原来的列表
                    searchResults = new ArrayList<>();
                    adapter.setDataList(userList);
                }else {
                    LogUtils.logError("搜索目标 :" + keyWords);
                    // Search reuses the list request with the keyword as RealName, but posts it
                    // through HttpHelper rather than the OrderApi wrapper used by requestUserList.
                    String request = buildUserListRequest(keyWords);
                    HttpHelper.post("https://api.courier.example/api/Order/GetSiteUserList", new HttpHelper.ResultCallback<String>() {
                                @Override
                                public void onSuccess(String json) {
                                    try {
                                        BaseResult<List<BaseUserEntityExtend>> result = parseBaseResult(json);
                                        if (result.Status) {
                                            // Stored before it is shown, so a click reads
                                            // positions from the same list the adapter displays.
                                            searchResults = result.Data != null ? result.Data : new ArrayList<>();
                                            LogUtils.logError("==查询快递员列表returnResult=== :" + String.valueOf(userList));
                                            adapter.setDataList(searchResults);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.logInfo("解析获取快递员列表异常： " + e);
                                        ToastUtils.showShortToast(DistributeAct.this, "解析获取快递员列表异常:" + e);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    // On a network error, earlier results are shown again if there
                                    // are any; otherwise only a toast appears.
                                    if (searchResults.size() > 0) {
                                        adapter.setDataList(searchResults);
                                    } else {
                                        ToastUtils.showLongToast(DistributeAct.this, "未搜索到你要找的业务员，请重试！");
                                    }
                                }
                            }, request);
                }
            }
        });
        // SearchView中键盘返回键点击监听器
        searchKey.setOnClickBack(new OnBackListener() {
        });
    }

    /**
     * 生成转单的请求参数并提交转单
     *
     */
    private void turnOrder(String userCode) {
        // The parameter userCode is the chosen courier, while this.userCode is the signed-in
        // user's code; both go into TurnEntity together with orderId.
        String request = JsonUtils.toJson(OrderApi.buildRequest("sto.order.TurnOrder",
                JsonUtils.toJsonWithType(new TurnEntity(orderId, this.userCode, userCode), BaseResult.class), userInfo));

        com.jaldavo.printmanrec.net.api.OrderApi.getInstance().turnOrder(request, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    BaseResult result = JsonUtils.fromJson(json, BaseResult.class);
                    LogUtils.logError("==转单结果returnResult=== :" + result);
                    ToastUtils.showShortToast(DistributeAct.this, result.StatusMessage);
                    // Only a true Status broadcasts TURN_BROADCAST to local receivers and uploads
                    // the dispatch log; the server's StatusMessage is toasted in either case.
                    if (result.Status) {
                        //通知所有注册过该广播动作的本应用内的组件
                        Intent intent = new Intent("com.jaldavo.printmanrec.TURN_BROADCAST");
                        broadcastManager.sendBroadcast(intent);
                        uploadDispatchLog();

                    } else
                        //转单不成功时，快递员列表恢复为原始数据
                        adapter.setDataList(userList);

                } catch (Exception e) {
                    // Parse errors are only printed, and the list is not restored on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure restores the full list, just as a false Status does.
                adapter.setDataList(userList);
                LogUtils.logInfo(error + "转单异常： " + error);
                ToastUtils.showShortToast(DistributeAct.this, "网络有问题，请稍后在试……" + error);
            }
        });
    }

    /**
     * 上传调度订单的记录
     *
     */
    private void uploadDispatchLog() {

        // Sends orderId itself as the content of a sto.order.batchadd request; the response is
        // only logged and does not change the screen.
        String request = JsonUtils.toJsonWithType(OrderApi.buildRequest("sto.order.batchadd", this.orderId, userInfo), BaseResult.class);

        HttpHelper.post("http://orderlog.example:27782/api/order/GetOrderLog", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                LogUtils.logError("上传调度订单记录=" + response);
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("上传调度订单记录失败=" + e);
            }
        }, request);
    }
}
