/*
 * Records ID-card details for one or more orders. The bill codes arrive in the intent under
 * "auth_order_list" and are listed; the user types an ID number or photographs the card, and the
 * photo goes to an OCR service whose decrypted reply fills the number field. Submitting posts one
 * batch request with an entry per bill code, carrying the current user's code and the entered
 * number. On success it posts a MessageEvent on the default EventBus, returns result code 22 with
 * the isPrint flag it was started with, and finishes.
 */
package com.jaldavo.printmanrec.act.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonParser;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderIdCardRequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonParams;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.ImageUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.takePhoto.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 补录实名制的Activity
 *
 */
public class RecodeAuthActivity extends BaseAct {
    @BindView(R.id.order_list)
    ListView listView;

    @BindView(R.id.tv_send_id)
    EditText senderId;

    @BindView(R.id.iv_image_view)
    ImageView picture; //显示图片的view

    /**
     * Bill codes from the caller; QueryStatusDetailAct passes a single order id here.
     */
    private ArrayList<String> billCodes;

    private ProgressDialog progressDialog = null;

    UserInfo userInfo = null;

    //是否实名后打印
    private boolean printAfterAuth = false;

    /**
     * Last encrypted ResultValue from a successful OCR reply, used only as input to desDecrypt.
     */
    private String resultValue;

    @Override
    public void initViews() {
        setContentView(R.layout.act_recodeauth);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("");
        initBackButton();

        billCodes = getIntent().getStringArrayListExtra("auth_order_list");

        // progressDialog and userInfo are created only inside this branch, so the photo and submit
        // paths need at least one bill code to have been passed.
        if (billCodes != null && billCodes.size() > 0) {
            LogUtils.logError("" + billCodes);
            // Returned unchanged in the result intent so the caller knows whether to print after
            // authentication.
            printAfterAuth = getIntent().getBooleanExtra("isPrint", false);
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name, billCodes);
            listView.setAdapter(arrayAdapter);

            progressDialog = new ProgressDialog(this);

            // Takes the first stored user; its Code goes into every submitted entry.
            userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);
        }


    }

    @OnClick({R.id.shimingrenzheng, R.id.ll_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 提交实名制信息
            case R.id.shimingrenzheng:
                submitRealName();
                break;

            case R.id.ll_take_photo:
                openCamera();
                break;
        }
    }

    /**
     * 打开摄像头拍照
     */
    private void openCamera() {
        //自定义相机
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("status", 1);
        // The camera writes to the fixed file from getPicFile, the same path onActivityResult
        // reads back.
        intent.putExtra("outputFilePath", getPicFile(getApplication()).getAbsolutePath());
        intent.putExtra("isCard", true);  //开启身份证裁剪
        // Request code 102 is the value onActivityResult checks before handling the photo.
        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent must be non-null, but the image is read from the fixed path rather
        // than from data.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    //通过自定义相机(CameraActivity)
                    String imagePath = this.getPicFile(getApplicationContext()).getAbsolutePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        recognizeIdCard(imagePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(RecodeAuthActivity.this, "" + e);
                }

            }
        }
    }

    /**
     * 识别身份证
     */
    private void recognizeIdCard(String imagePath) {
        progressDialog.setMessage(getString(R.string.recode_idcard));
        progressDialog.show();

        String image = ImageUtils.compressImageToBase64(imagePath, true, picture);
        LogUtils.logError("" + image);

        Map<String, String> params = CommonParams.getSignParams();
        params.put("imgType", "");
        params.put("imgBase64", image);
        // The signature is computed from the map as it stands, so it is added last; a parameter
        // put after this line would not be covered.
        params.put("signature", CommonUtils.md5Sign(params, ""));

        requestIdCardOcr(params);
    }

    /**
     * 请求身份证识别接口
     */
    private void requestIdCardOcr(Map<String, String> params) {
        // Runs asynchronously; both callbacks close the progress dialog that recognizeIdCard
        // opened.
        HttpHelper.getWithParams("https://webusercenter.parcel.example//api/User/GetIdCardInfoByOCRNew", new HttpHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //将返回的json 转换成对象
                BaseResult baseResult = JsonUtils.fromJson(result, BaseResult.class);

                // Only a true Status decrypts ResultValue and fills the number field; otherwise
                // the number already in the field stays, and in both cases the StatusMessage is
                // shown.
                if (baseResult.Status) {
                    resultValue = baseResult.ResultValue;
                    try {
                        String json = CryptoUtils.desDecrypt(resultValue ,"");
                        LogUtils.logError("" + json);

                        // Reads data.CardNo from the decrypted JSON; a missing object or member
                        // throws, which lands in the catch below.
                        String cardNo =new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data").get("CardNo").getAsString();

                        senderId.setText(cardNo);
                        LogUtils.logError("身份信息对象CardNo==：" + cardNo);

                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                }
                progressDialog.cancel();
                ToastUtils.showShortToast(RecodeAuthActivity.this, baseResult.StatusMessage);
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("" + e);
                progressDialog.cancel();
                ToastUtils.showLongToast(RecodeAuthActivity.this, "" + e);
            }
        }, params);
    }


    //提交实名制信息
    private void submitRealName() {
        // An empty field stops here with a toast and sends nothing; otherwise every bill code gets
        // an entry with the same user code and number, so two codes produce a two-element batch.
        String senderID = senderId.getText().toString();
        if (TextUtils.isEmpty(senderID)) {
            ToastUtils.showShortToast(this, "身份证号不能为空");
        } else {
            List<BaseOrderIdCardRequestEntity> list = new ArrayList<>();
            for (String billCode : billCodes) {
                BaseOrderIdCardRequestEntity entity = new BaseOrderIdCardRequestEntity(billCode, userInfo.Code, senderID);
                list.add(entity);
            }

            // The list is serialized to JSON, then wrapped by OrderApi.buildRequest with the batch
            // method name and user info to form the posted body.
            String requestBody = JsonUtils.toJson(OrderApi.buildRequest("sto.order.batchaddorderidcard",
                    JsonUtils.toJsonWithType(list, BaseResult.class), userInfo));

            HttpHelper.post("https://order.parcel.example/api/order/ProcessRequest", new HttpHelper.ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.logError("上传实名制信息result==:" + result);
                    BaseResult baseResult = JsonUtils.fromJson(result, BaseResult.class);
                    if (baseResult.Status) {
                        ToastUtils.showShortToast(RecodeAuthActivity.this, "订单补录实名成功");
                        // Other EventBus subscribers learn of the success; result code 22 and the
                        // isPrint extra are what a caller that started this screen for a result
                        // receives.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(getString(R.string.recode_success), 0));
                        Intent intent = new Intent();
                        intent.putExtra( "" ,  senderID );
                        intent.putExtra("isPrint", printAfterAuth);   //将是否打印的标记传给上一页
                        setResult(22, intent);
                        finish();
                    } else {
                        ToastUtils.showShortToast(RecodeAuthActivity.this, baseResult.StatusMessage);
                    }
                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShortToast(RecodeAuthActivity.this, getString(R.string.recode_fail) + e);
                }
            }, requestBody);

        }
    }

    /**
     * Fixed name in the app's private files directory, so each new photo replaces the previous one
     * and the camera launch and result handler always agree on the path.
     */
    public File getPicFile(Context c) {
        return new File(c .getFilesDir(), "idcard.jpg");
    }
}
