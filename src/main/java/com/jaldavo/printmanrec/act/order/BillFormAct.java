/*
 * Shows the electronic waybill base image for one order and lets the user share a screenshot of
 * the page. When the intent carries an order id, initData posts a request for an authorization
 * code. A successful reply goes through CryptoUtils, and the result becomes the authCode query of
 * the image URL that Glide loads; each request failure toasts, dismisses the dialog and finishes.
 * Sharing renders the scroll view to a bitmap on a worker thread, saves it and hands it to a
 * system chooser through a FileProvider URI.
 */
package com.jaldavo.printmanrec.act.order;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.ImageUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

//显示电子面单底单图片,并可截图分享
public class BillFormAct extends BaseAct {
    @BindView(R.id.iv_bill_form)
    ImageView iv_bill_form;
    @BindView(R.id.btn_addprotocol)
    TextView tv_show;     //分享按钮
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;  //订单号
    @BindView(R.id.tv_bill_code)
    TextView tv_bill_code; //面单号
    @BindView(R.id.printScreen)
    NestedScrollView screen;
    private ProgressDialog progressDialog;
    /**
     * authCode holds the value derived in fetchAuthorizationCode and is set only after a
     * successful reply.
     */
    private String orderId, authCode;
    private WXShareHelper wxHelper = null;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_bill_form);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //返回按钮
        initBackButton();
        setTitleText("电子面单底单");
        //分享按钮
        tv_show.setText("分享");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.get_billform));
        // The dialog is shown before the order id is checked; with no OrderId extra, no request is
        // made and nothing here closes it.
        progressDialog.show();
        //传递订单id
        orderId = getIntent().getStringExtra("OrderId");
        //传递面单id
        String billCode = getIntent().getStringExtra("bill_code");
        if (orderId != null) {
            tv_order_id.setText(orderId);
            tv_bill_code.setText(billCode);
            fetchAuthorizationCode();
        }
        //注册到微信
        WXApiHolder.api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID", true);
        // WXApiHolder.api is a static slot, so the API object created above is shared beyond this
        // activity and replaced on each launch.
        WXApiHolder.api.registerApp("YOUR_WX_APP_ID");
        //帮助类
        wxHelper = WXShareHelper.getInstance(MyApplication.getContext());
        // Storage read permission is requested with request code 0, and the flow continues without
        // waiting for the answer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
        // Replaces the debouncing click listener that the view binding installed; both listeners
        // send clicks to onViewClicked.
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    private void shareScreenshot() {
        try {
            if (screen != null) {
                // Bitmap creation and file saving run off the main thread; exceptions inside the
                // thread are only logged, so the user gets no error toast for them.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            //将对应的控件保存成图片，并通过系统分享
                            Bitmap bitmap = ImageUtils.createScrollViewBitmap(screen);
                            String path = ImageUtils.saveBitmap(bitmap, "makemone");
                            // The authority is the package name plus .fileprovider and has to
                            // match the provider declared for the app; the read-URI grant lets the
                            // receiving app open the file.
                            Uri uri = FileProvider.getUriForFile(BillFormAct.this, getPackageName() + ".fileprovider", new File(path));
                            Intent share_intent = new Intent();
                            share_intent.setAction(Intent.ACTION_SEND);
                            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                            share_intent.setType("image/*");
                            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(Intent.createChooser(share_intent, "分享到 "), 11);
                        } catch (Exception e) {
                            LogUtils.logError("scan出错了====" + e);
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            // Reached only for failures while starting the thread, not for those inside run.
            CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "异常：" + e, false);
            e.printStackTrace();
        }
        // Shown right after the thread starts, before the image exists.
        ToastUtils.showInfo(this, "生成图片");
    }

    //加载图片
    private void loadBillPicture(String authCode) {
        String url = "https://order.parcel.example/api/Order/GetBillPicture?authCode=" + authCode;
        Glide.with(this).load(url).into(iv_bill_form);
        // Glide loads asynchronously, so the dialog is cancelled as soon as the request is queued
        // rather than when the image arrives.
        progressDialog.cancel();
    }

    //获取授权码后加载面单图片
    private void fetchAuthorizationCode() {
        // Takes the first stored user; with an empty user table, get(0) throws before any request
        // is sent.
        UserInfo currentUser = UserInfoHelper.getInstance().getAllUserInfo().get(0);
        Object param = OrderApi.buildRequest("sto.order.getauthorizationcode", orderId, currentUser);
        String json = JsonUtils.toJson(param);
        HttpHelper.post("https://order.parcel.example/api/Order/GetAuthorizationCode", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                LogUtils.logError("获取查看电子面单底单的授权码: " + result);
                // Proceeds only when Status is true and ResultValue is non-empty; a false status
                // or an empty value both take the else branch.
                if (result.Status && !TextUtils.isEmpty(result.ResultValue)) {
                    try {
                        // authCode is the output of CryptoUtils.desEncrypt on ResultValue with the
                        // fixed key; any exception there is shown as a toast and closes the
                        // screen.
                        authCode = CryptoUtils.desEncrypt(result.ResultValue, "YOUR_DES_KEY");
                        //加载面单图片
                        loadBillPicture(authCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        ToastUtils.showShortToast(BillFormAct.this, e.toString());
                        //关闭当前的界面
                        finish();
                    }

                } else {
                    ToastUtils.showShortToast(BillFormAct.this, result.StatusMessage);
                    progressDialog.dismiss();
                    //关闭当前的界面
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(BillFormAct.this, e.toString());
                progressDialog.dismiss();
                //关闭当前的界面
                finish();
            }
        }, json);
    }

    @OnClick(R.id.btn_addprotocol)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addprotocol:
                ToastUtils.showShortToast(this, "分享电子面单底单！");
                shareScreenshot();
                break;
        }
    }
}
