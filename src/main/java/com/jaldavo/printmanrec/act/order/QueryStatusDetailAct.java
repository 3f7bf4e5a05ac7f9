/*
 * Shows the tracking result for one bill code passed in the launching intent under "bill_code": it
 * sends the DES-encrypted code to the track service, and on a successful reply fills the
 * recipient, courier and scan-history views through showTrackDetail; otherwise it switches to the
 * failure layout. Both outcomes write the waybill into the local history through HistoryDao,
 * inserting when the code is new and updating when it already exists. The order id from a
 * successful reply is held in a field so the re-authentication button can pass it on to
 * RecodeAuthActivity. A share button sends the recipient's name and address to a WeChat chat.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.HorizontalListView;
import com.jaldavo.printmanrec.UI.ProgressBarLinear;
import com.jaldavo.printmanrec.adapter.ScanListAdapter;
import com.jaldavo.printmanrec.adapter.StateAdapter;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.HistoryDao;
import com.jaldavo.printmanrec.entity.FindNear.BaseTrackResponseEntity;
import com.jaldavo.printmanrec.entity.FindNear.ScanList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.WaybillInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonParams;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.ta.utdid2.a.a.b_2;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

//查询结果
public class QueryStatusDetailAct extends BaseAct {

    /**
     * View fields are assigned directly by QueryStatusDetailAct_ViewBinding from the same package,
     * so they must stay non-private.
     */
    @BindView(R.id.tv_cus_code)
    TextView tvcode;
    @BindView(R.id.tv_copysender)
    TextView tv_copysender;
    @BindView(R.id.progressbar_hor)
    ProgressBarLinear progressHor;
    @BindView(R.id.tv_goods_weight)
    TextView goodsweight;
    @BindView(R.id.tv_ExpressStatus)
    TextView expressStatus;
    @BindView(R.id.tv_Remark)
    TextView Remark;
    @BindView(R.id.tv_IsAuth)
    TextView IsAuth;

    @BindView(R.id.tv_RecMan)
    TextView RecMan;     //收件人名字
    @BindView(R.id.tv_RecMobile)
    TextView RecMobile;
    @BindView(R.id.tv_RecPhone)
    TextView RecPhone;
    @BindView(R.id.tv_RecAddress)
    TextView RecAddress;       //收件人地址

    @BindView(R.id.tv_order_shiming)
    TextView order_shiming;
    @BindView(R.id.query_fail)
    LinearLayout queryfail;
    @BindView(R.id.query_success)
    LinearLayout querysuccess;

    @BindView(R.id.tv_DispMan)
    TextView dispMan;//派件员名字
    @BindView(R.id.tv_DispManMobile)
    TextView dispManMobile;//派件员电话

    @BindView(R.id.lv_state)
    HorizontalListView lvState;//头部

    @BindView(R.id.lv_detail)
    ListView lvDatail;//签收详情

    /**
     * Bill code from the intent; showTrackDetail saves history under this field, and the failure
     * branch reads it through QueryStatusDetailAct.this.
     */
    private String billCode;
    /**
     * A single record object reused for every history insert or update on both the success and
     * failure paths, so each write sends whatever fields earlier steps left in it.
     */
    private WaybillInfo waybillInfo = new WaybillInfo();
    /**
     * Set only in showTrackDetail from the reply's OrderId and read by the order_shiming click
     * handler.
     */
    public String orderId;
    private WXShareHelper wxShareHelper;
    private HistoryDao historyDao;

    @Override
    public void initViews() {
        setContentView(R.layout.act_order_progress);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        historyDao=new HistoryDao(this);
        setTitleText(getResources().getString(R.string.query_result));
        initBackButton();

        // Stores the SDK instance in the static WXApiHolder.api, replacing any earlier instance
        // each time this screen starts.
        WXApiHolder.api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "", true);
        WXApiHolder.api.registerApp("");
        wxShareHelper = WXShareHelper.getInstance(MyApplication.getContext());

        Intent intent = getIntent();
        billCode = intent.getStringExtra("bill_code");
        // The raw code is shown at once, before any reply; showTrackDetail later overwrites it
        // with the BillCode the server returns.
        tvcode.setText(billCode);

        queryTrackByBillCode(billCode);

        //将运单号加到查询列表中
        historyDao.saveBillCode(billCode);
    }


    /**
     * One handler serves three clickable views, each wired by the binding class with a debounced
     * listener.
     */
    @OnClick({R.id.tv_copysender, R.id.tv_order_shiming, R.id.tv_copysender1})
    public void onViewClicked(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.tv_copysender:
                // Copies whatever tvcode currently shows, which after a successful query is the
                // server's BillCode rather than the intent value.
                cm.setPrimaryClip(ClipData.newPlainText("label", tvcode.getText()));

                Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_order_shiming:
                Bundle bundle = new Bundle();
                ArrayList<String> list = new ArrayList<String>();
                // Passes a one-element list under "auth_order_list", the key RecodeAuthActivity
                // reads; orderId is null until a successful reply has reached showTrackDetail.
                list.add(orderId);
                bundle.putStringArrayList("auth_order_list", list);
                LogUtils.logError("" + orderId);
                navigateToWithBundle(RecodeAuthActivity.class, bundle, false);

                break;
            case R.id.tv_copysender1:
                // Built from the views as they currently read, so it reflects the last successful
                // query.
                String content = "收件人地址：" + RecMan.getText() + " " + RecAddress.getText();
                shareTextContent(content);
                break;
        }

    }

    /**
     * Builds a text message with WXShareHelper and sends it to the chat-session scene rather than
     * the timeline.
     */
    private void shareTextContent(String text) {
        WXShareHelper.TextShare textShare = (WXShareHelper.TextShare) wxShareHelper.createTextShare(text);
        wxShareHelper.share(textShare, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Asynchronous lookup: params come from CommonParams.getAppParams with the bill code
     * DES-encrypted, and the reply is handled in the callback; exceptions while building the
     * request reach the outer catch and show a toast.
     */
    public void queryTrackByBillCode(String billCode) {
        try {
            Map<String, String> params = CommonParams.getAppParams();
            params.put("appSecret", "");
            params.put("billCode", CryptoUtils.desEncrypt(billCode, ""));

            LogUtils.logError("" + params);

            HttpHelper.getWithParams("https://order.parcel.example/api/track/GetScansByExpressUser", new HttpHelper.ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        //解析返回的结果
                        BaseResult track = OrderApi.parseTrackResponse(result, "");
                        LogUtils.logError("" + track);
                        BaseTrackResponseEntity trackData = (BaseTrackResponseEntity) track.Data;

                        // Both conditions are needed: a true Status with null Data still takes the
                        // failure branch.
                        if (track.Status && track.Data != null) {
                            //显示运单详情
                            queryfail.setVisibility(View.GONE);
                            querysuccess.setVisibility(View.VISIBLE);

                            showTrackDetail(trackData);
                        } else {
                            //将查询失败的运单加入到数据库中
                            waybillInfo.track_num=QueryStatusDetailAct.this.billCode;
                            if (!historyDao.exists(QueryStatusDetailAct.this.billCode)) {
                                //将查询失败的运单加入到数据库中
                                historyDao.insertWaybill(waybillInfo);
                                LogUtils.logError("");
                            } else {
                                LogUtils.logError("");
                                historyDao.clearStatus(waybillInfo);
                                historyDao.updateWaybill(waybillInfo);
                            }
                            queryfail.setVisibility(View.VISIBLE);
                            querysuccess.setVisibility(View.GONE);

                            ToastUtils.showShortToast(QueryStatusDetailAct.this, "" + track.StatusMessage);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Network errors show the exception text; neither layout changes and no
                    // waybill record is written.
                    ToastUtils.showShortToast(QueryStatusDetailAct.this, "" + e);
                }
            }, params);

        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtils.showShortToast(this, e1.toString());
        }

    }

    /**
     * Fills every detail view from the reply, then records the scans in the history and binds the
     * two lists; an exception is printed and stops the remaining steps, leaving the views set so
     * far in place.
     */
    public void showTrackDetail(BaseTrackResponseEntity track) {
        try {
            //运单号
            tvcode.setText(track.BillCode);

            //货重
            goodsweight.setText(b_2.a(track.Weight) ? "" : track.Weight );

            //状态
            expressStatus.setText(b_2.a(track.ExpressStatus) ? "" : track.ExpressStatus);
            Remark.setText(b_2.a(track.Remark) ? "" : track.Remark);

            //是否实名
            IsAuth.setText(track.IsAuth);

            // Kept for the re-authentication click handler.
            orderId = track.OrderId;

            // When IsAuth differs from the literal compared here, the label is replaced and the
            // order_shiming button is hidden, so re-authentication can only start from replies
            // that match it.
            if ("".equals(track.IsAuth)) {
                IsAuth.setText(track.IsAuth);
            } else {
                IsAuth.setText("");
                order_shiming.setVisibility(View.GONE);
            }
            //收件人
            RecMan.setText(b_2.a(track.RecMan) ? "" : track.RecMan);
            String mobile = track.RecMobile;
            String phone = track.RecPhone;

            // The displayed number starts as RecMobile and switches to RecPhone when b_2.a(mobile)
            // is true; it is masked before display, and the RecPhone view is not written here.
            String mobilephone=mobile ;
            if(b_2.a(mobile)){
                mobilephone=phone;
            }

            String telePhone = mobilephone;
            String telMask = CommonUtils.maskNumber(telePhone);

            RecMobile.setText(telMask);

            //收件人地址
            RecAddress.setText((b_2.a(track.RecProvince) ? "" : track.RecProvince)+""+ (b_2.a(track.RecCity) ? "" : track.RecCity)+""+
                    ( b_2.a(track.RecDistrict) ? "" : track.RecDistrict)+"  "+(b_2.a(track.RecAddress) ? "" : track.RecAddress));

            //派件员
            dispMan.setText(b_2.a(track.DispMan) ? "" : ""+track.DispMan);
            //派件员电话
            dispManMobile.setText(b_2.a(track.DispManMobile) ? " " : track.DispManMobile);

            // Collections.reverse reorders track.ScanList_2 in place, so the entity's own list
            // changes and that same object goes to ScanListAdapter.
            List<ScanList> list = track.ScanList_2;
            //将最新的顺序放在最前面
            Collections.reverse(list);

            if (list != null && list.size() != 0) {
                // Each pass overwrites waybillInfo with one scan's Remark and ScanType plus the
                // current time, then inserts or updates it and rebuilds both adapters; after the
                // loop the adapters are the ones from the final pass, so StateAdapter gets the
                // last element's ScanType.
                for (int i = 0; i < list.size(); i++) {
                    waybillInfo.des = list.get(i).Remark;
                    waybillInfo.status = list.get(i).ScanType;
                    waybillInfo.query_time = DateUtils.getCurrentTime();
                    waybillInfo.track_num = billCode;

                    //将查询成功的运单加入到数据库中
                    if (!historyDao.exists(billCode)) {
                        //将查询成功的运单加入到数据库中
                        historyDao.insertWaybill(waybillInfo);
                        LogUtils.logError("");
                    } else {
                        LogUtils.logError("");
                        historyDao.updateWaybill(waybillInfo);
                    }

                    StateAdapter stateAdapter = new StateAdapter(this, waybillInfo.status);
                    lvState.setAdapter(stateAdapter);

                    ScanListAdapter scanListAdapter = new ScanListAdapter(this, list);
                    lvDatail.setAdapter(scanListAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
