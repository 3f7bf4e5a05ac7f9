/*
 * Lets the user keep two payment QR code images, one per image view, and upload them to the
 * server. On start it reloads each image from a path stored in preferences. A tap on a select
 * label or a long press on an image opens the gallery: request code 201 is for the first image and
 * 202 for the second. onActivityResult maps that code back to the view and its preference key,
 * stores the chosen path, and uploads the image as a compressed base64 JPEG while a progress
 * dialog is shown. The picUrl field is shared scratch state, overwritten by each preference read
 * and each pick result.
 */
package com.jaldavo.printmanrec.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.ImageUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.HashMap;

/**
 * Description: 收款二维码
 */

public class ProceedQRActivity extends BaseAct {

    @BindView(R.id.iv_money_wecat)
    ImageView money_wecat;
    @BindView(R.id.iv_money_zhifubao)
    ImageView money_zhifubao;

    /**
     * Created in initData and reused for every upload; onDestroy dismisses it if it is still
     * showing.
     */
    private ProgressDialog progressDialog = null;
    private UserInfo userInfo = null;
    private String picUrl;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_proceed_qr);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("收款二维码");
        progressDialog = new ProgressDialog(this);
        // Assumes at least one stored user record and takes the first one.
        userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);

        // The default is an empty string, so when nothing is stored the image view keeps its
        // layout content.
        picUrl = PrefsUtils.getString(MyApplication.getContext(), "WECATE_PIC_URL", "");
        if (!TextUtils.isEmpty(picUrl)) {
            loadImage(picUrl, money_wecat);
        }

        picUrl = PrefsUtils.getString(MyApplication.getContext(), "ALIBB_PIC_URL", "");
        if (!TextUtils.isEmpty(picUrl)) {
            loadImage(picUrl, money_zhifubao);
        }

        money_wecat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so a plain click is not delivered as
                // well.
                startPickImage(201);
                return true;
            }
        });

        money_zhifubao.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                startPickImage(202);
                return true;
            }
        });
    }


    @OnClick({R.id.tv_select_wecat, R.id.tv_select_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_wecat:
                startPickImage(201);
                break;
            case R.id.tv_select_zhifubao:
                startPickImage(202);
                break;
            default:
                break;
        }
    }


    /**
     * requestKey comes back as requestCode in onActivityResult and is the only thing that says
     * which image is being replaced.
     */
    private void startPickImage(int requestKey) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");//相片类型
        startActivityForResult(intent, requestKey);
    }


    /***
     * 处理选图返回的结果
     *
     * @param requestCode   请求码
     * @param resultCode    返回码
     * @param imageReturnIntent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // A cancelled pick returns a different result code and leaves both images and preferences
        // untouched.
        if (resultCode == RESULT_OK) {
            // Resolves the returned content URI to a file path; an empty result is reported with a
            // toast and nothing is stored.
            picUrl = ImageUtils.getRealPathFromUri(imageReturnIntent.getData(), null);

            switch (requestCode) {
                case 201:
                    if (!TextUtils.isEmpty(picUrl)) {
                        // The path is stored before the upload starts, so it stays in preferences
                        // whatever the upload outcome and is loaded again on the next visit.
                        PrefsUtils.putString(MyApplication.getContext(), "WECATE_PIC_URL", picUrl);
                        uploadQrCode(picUrl, money_wecat);
                    } else {
                        Toast.makeText(this, "failed to get picture", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 202:
                    if (!TextUtils.isEmpty(picUrl)) {
                        PrefsUtils.putString(MyApplication.getContext(), "ALIBB_PIC_URL", picUrl);
                        uploadQrCode(picUrl, money_zhifubao);
                    } else {
                        Toast.makeText(this, "failed to get picture", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 上传收款二维码
     * @param picUrl
     */
    private void uploadQrCode(String picUrl, ImageView imageVie) {
        try {
            progressDialog.setMessage(getString(R.string.parse_pic));
            progressDialog.show();

            // Runs synchronously on the UI thread, since onActivityResult calls this method,
            // before the request is sent.
            String imgBase64 = ImageUtils.compressImageToBase64(picUrl, true, imageVie);
            HashMap<String,String> params = LoginInputBean.UserMap();
            params.put("imgBase64", imgBase64);
            params.put("fileExtension", "jpg");
            // The category comes from which view was passed: the first image view sends "0" and
            // any other view sends "1".
            params.put("categoryCode", money_wecat.equals(imageVie) ? "0":"1");
            // Both callbacks cancel the dialog. Success shows the server's StatusMessage and
            // failure shows the exception text.
            HttpHelper.getWithParams("https://order.courier.example/api/order/UploadPayQrCodeImageByUserCode", new HttpHelper.ResultCallback<BaseResult>() {
                @Override
                public void onSuccess(BaseResult response) {
                    LogUtils.logError("上传收款二维码结果：" + response);
                    progressDialog.cancel();
                    ToastUtils.showShortToast(MyApplication.getContext(),  response.StatusMessage);
                }

                @Override
                public void onError(Exception e) {
                    progressDialog.cancel();
                    ToastUtils.showShortToast(MyApplication.getContext(),  e.toString());
                    LogUtils.logInfo("上传收款二维码失败： " + e.toString());
                }
            }, params);
        } catch (Exception e){
            e.printStackTrace();
            progressDialog.cancel();
            ToastUtils.showShortToast(MyApplication.getContext(),  e.toString());
            LogUtils.logInfo("上传收款二维码异常： " + e.toString());
        }
    }


    private void loadImage(String path, ImageView imageView) {
        // Glide loads asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(path).into(imageView);
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from leaking its window
        // after the activity is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
