/*
 * Extends the library scanner activity to route each decoded text to a screen, chosen by
 * scanSourceType and by the text itself. Live camera results arrive through scanCallback. Images
 * picked from the album are decoded on a worker thread in onActivityResult. Both paths strip
 * spaces and call handleScanResult on the UI thread. That method opens an order, tracking,
 * cloud-printer or login screen, hands the code back through QrManager's result callback, or falls
 * back to CommonUtils.openQrContent. Login codes are posted by uploadQrLoginCode together with the
 * userInfo that onResume loads.
 */
package com.jaldavo.printmanrec.act.find;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.QrManager;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.utils.GetPathFromUri;
import cn.bertsir.zbar.utils.QRUtils;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.SelectCloudPrinterAct;
import com.jaldavo.printmanrec.act.login.ScanLoginActivity;
import com.jaldavo.printmanrec.act.order.QueryStatusDetailAct;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ScanActivity extends QRActivity {

    /**
     * Reloaded on every resume, so a login upload sends the user who is logged in at that moment.
     */
    private UserInfo userInfo; //当前登录用户信息，扫码登录时上传

    /**
     * Attached to the scanner on each resume and called once per decoded frame.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (options.isPlay_sound()) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            if (cp != null) {
                cp.setFlash(false);
            }
            // An empty result asks for another frame instead of dispatching, so scanning
            // continues.
            if (!TextUtils.isEmpty(result)) {
                //在这里实现返回结果效果
                LogUtils.logError("扫描的信息="+result);
                // Spaces are removed before dispatch so the length tests and number checks see the
                // compact code; for example "1234 5678" becomes "12345678".
                handleScanResult(result.replace(" ", ""));

            } else {
                cp.getOneMoreFrame();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (cp != null) {
            // The callback is reattached and scanning restarted on each resume, after userInfo has
            // been refreshed.
            cp.setScanCallback(scanCallback);
            cp.start();
        }
        sv.onResume();
    }


    /**
     * Dispatches on scanSourceType, which callers set through QrConfig; QueryMainActivity uses 2.
     * Every branch ends in a new activity, a callback or openQrContent, and several branches call
     * finish so the scanner closes after a match.
     */
    private void handleScanResult(String resultText) {
        switch (scanSourceType) {
            case 0:   //发现页面的扫一扫
                LogUtils.logError("长度 ="+resultText.length()+"  发现页面的扫一扫="+resultText);

                // Text containing either resource marker is cut to the segment after the first
                // '='. For "x=ABC123" this yields ABC123, for "a=b=c" only b is kept, and text
                // without '=' is left unchanged.
                if (resultText.contains(getResources().getString(R.string.create_order_66))||resultText.contains(getResources().getString(R.string.print_code_order))){
                    String[] parts = resultText.split("=");
                    if (parts.length > 1) {
                        resultText = parts[1];
                    }
                }

                // The valid-number test runs before the tracking-link test, so a plain number
                // always opens the order detail screen.
                if (CommonUtils.isValidNumber(resultText)) {
                    Intent intentBill = new Intent(this, OrderdetailAct.class);
                    intentBill.putExtra("bill_code", resultText);
                    startActivity(intentBill);
                    finish();
                } else if (resultText.contains("http://m.tracking.example/Track/Result?bill_code=")) {
                    //查询二维码
                    try {
                        // The segment after the first '=' is used only if it is a valid number.
                        // Otherwise, or on any exception, the raw text goes to openQrContent.
                        String billCode = resultText.split("=")[1];
                        if (CommonUtils.isValidNumber(billCode)) {
                            Intent intentBill = new Intent(MyApplication.getContext(), QueryStatusDetailAct.class);
                            intentBill.putExtra("bill_code", billCode);
                            startActivity(intentBill);
                            finish();
                        }else {
                            CommonUtils.openQrContent(this, resultText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.openQrContent(this, resultText);
                    }

                } else if (resultText.contains(getResources().getString(R.string.cloud_print_qr))) {
                    //选择扫码打印
                    Intent intent = new Intent(this, SelectCloudPrinterAct.class);
                    intent.putExtra("cloudPrinter", resultText);
                    startActivity(intent);
                    finish();
                } else {
                    // Remaining text is classified by length, in this order: up to 10 characters
                    // is a print code, exactly 32 is a login code, a leading "ST" or fewer than 30
                    // characters is an order id, more than 100 is an encrypted order, and anything
                    // else goes to openQrContent. Because 32 is tested before the "ST" prefix, a
                    // 32-character text starting with ST counts as a login code. A 45-character
                    // text without ST reaches openQrContent.
                    if (resultText.length() <= 10) {
                        //长度不超过10则为打印码
                        Intent intentBill = new Intent(MyApplication.getContext(), OrderdetailAct.class);
                        intentBill.putExtra("print_code", resultText);
                        startActivity(intentBill);
                    } else if (resultText.length() == 32) {
                        //访问账号中心的服务，上传二维码的值，然后建立connected状态
                        LogUtils.logError("扫描登录二维码=="+resultText);
                        ToastUtils.showWarning(this,resultText);
                        uploadQrLoginCode(resultText);
                        finish();
                    } else if (resultText.startsWith("ST") || resultText.length() < 30) {
                        Intent intentBill = new Intent(MyApplication.getContext(), OrderdetailAct.class);
                        intentBill.putExtra("OrderId", resultText);
                        startActivity(intentBill);
                    } else {
                        if (resultText.length() > 100){
                            //通过DES解密解析扫描二维码里受到的信息
                            try {
                                String desKey = "YOUR_DES_KEY";  //对称密钥
                                //获取解码后的数据
                                String rb = CryptoUtils.desDecrypt(resultText, desKey);
                                String[] result = rb.split("\\|");
                                LogUtils.logError(result.length+"  返回的订单详情的结果rb===:"+rb);

                                OrderResponse orderResponse = new OrderResponse();
                                orderResponse.setOrderId(result[1]);
                                orderResponse.setBillCode(result[2]);
                                orderResponse.setSendName(result[3]);
                                orderResponse.setSendMobile(result[4]);
                                orderResponse.setSendPhone(result[5]);
                                orderResponse.setSendProv(result[6]);
                                orderResponse.setSendCity(result[7]);
                                orderResponse.setSendArea(result[8]);
                                orderResponse.setSendAddress(result[9]);

                                orderResponse.setRecName(result[10]);
                                orderResponse.setRecMobile(result[11]);
                                orderResponse.setRecPhone(result[12]);
                                orderResponse.setRecProv(result[13]);
                                orderResponse.setRecCity(result[14]);
                                orderResponse.setRecArea(result[15]);
                                orderResponse.setRecAddress(result[16]);

                                orderResponse.setWeight(result[17]);
                                // Field 19 holds the goods name and field 18 the piece count, so
                                // the setters here are not in index order.
                                orderResponse.setGoodsName(result[19]);
                                orderResponse.setTranFee(result[20]);
                                orderResponse.setPieces(result[18]);
                                orderResponse.setPrintMark(result[21]);
                                orderResponse.setJiBao(result[22]);
                                orderResponse.setToPayMent(new BigDecimal(result[23]));
                                orderResponse.setGoodsPayMent(new BigDecimal(result[24]));
                                orderResponse.setRemark(result[25]);
                                orderResponse.setAssignSiteName(result[26]);
                                orderResponse.setAssignSiteCode(result[27]);
                                orderResponse.setAssignMan(result[28]);

                                orderResponse.setAssignManCode(result[29]);
                                orderResponse.setOrderDate(result[30]);
                                orderResponse.setPayType(result[31]);
                                orderResponse.setAssignManPhone(result[32]);
                                orderResponse.setPrintCode(result[33]);


                                //实名信息
                                if (("已实名").equals(result[34])){
                                    orderResponse.setIsAuth("1");
                                }else {
                                    orderResponse.setIsAuth("0");
                                }
                                orderResponse.setPrintCount(result[36]);

                                LogUtils.logError("  解析的订单详情===:"+orderResponse);

                                // The whole parsed order is passed as an extra. This branch, like
                                // the print-code and order-id branches, does not call finish, so
                                // the scanner remains in the back stack under the detail screen.
                                Intent intentBill = new Intent(MyApplication.getContext(), OrderdetailAct.class);
                                intentBill.putExtra("orderResponse", orderResponse);
                                startActivity(intentBill);
                            } catch (Exception e) {
                                ToastUtils.showLongToast(this,"解析数据异常："+e);
                                e.printStackTrace();
                            }
                        }else {
                            CommonUtils.openQrContent(this, resultText);
                        }
                    }
                }
                break;

            case 1:   //扫描打印的二维码或条码
                // Source type 1 shows the raw text and accepts only cloud-printer codes; anything
                // else goes to openQrContent.
                ToastUtils.showInfo(this,"获取云打印机信息："+resultText);
                if (resultText.contains(getResources().getString(R.string.cloud_print_qr))) {
                    Intent intent = new Intent(this, SelectCloudPrinterAct.class);
                    intent.putExtra("cloudPrinter", resultText);
                    startActivity(intent);
                    finish();
                } else {
                    CommonUtils.openQrContent(this, resultText);
                }
                break;

            case 2:   //快件单号扫码，结果交回调用方
                if (CommonUtils.isValidNumber(resultText)) {
                    // Source type 2 returns a valid number to the callback the caller registered
                    // through QrManager, then closes the scanner. For QueryMainActivity, that
                    // callback runs searchBillCode.
                    QrManager.getInstance().getResultCallback().onScanSuccess(resultText);
                    finish();
                } else {
                    CommonUtils.openQrContent(this, resultText);
                }
                break;

            case 3: //扫码登录账号中心的二维码时
                // Source type 3 treats only 32-character texts as login codes. The upload is
                // asynchronous, and finish is called right after it starts.
                if (resultText.length() == 32) {
                    //访问账号中心的服务，上传二维码的值，然后建立connected状态
                    LogUtils.logError("扫描登录二维码==" + resultText);
                    ToastUtils.showWarning(this, resultText);
                    uploadQrLoginCode(resultText);
                    finish();
                } else {
                    CommonUtils.openQrContent(this, resultText);
                }
                break;

            default:
                CommonUtils.openQrContent(this, resultText);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        Log.i("My", "" + v.getId());
        // The album and flash buttons are handled here; clicks on other ids are only logged.
        if (v.getId() == R.id.iv_album) {
            fromAlbum();
        } else if (v.getId() == R.id.iv_flash) {
            if (cp != null) {
                cp.setFlash();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK carries a picked image, whose URI is resolved to a file
        // path before decoding.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    final String imagePath = GetPathFromUri.getPath(this, data.getData());
                    textDialog = showProgressDialog();
                    textDialog.setText("请稍后...");

                    // Decoding runs off the UI thread. Every toast, dialog close and
                    // handleScanResult call is posted back with runOnUiThread, because these touch
                    // views and start activities.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (TextUtils.isEmpty(imagePath)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "获取图片失败！", Toast.LENGTH_SHORT).show();
                                            closeProgressDialog();
                                        }
                                    });
                                } else {
                                    final String decoded = QRUtils.getInstance().decodeQRcode(imagePath);
                                    // The second decoder runs only when the first returns empty,
                                    // so decoded2 is null whenever decoded has text.
                                    final String decoded2 = TextUtils.isEmpty(decoded) ? QRUtils.getInstance().decodeQRcodeByZxing(imagePath) : null;

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The progress dialog is closed on every outcome: a
                                            // result from either decoder, failure of both, a
                                            // missing path, or an exception.
                                            if (!TextUtils.isEmpty(decoded)) {
                                                closeProgressDialog();
                                                handleScanResult(decoded.replace(" ", ""));

                                            } else {
                                                if (!TextUtils.isEmpty(decoded2)) {
                                                    closeProgressDialog();
                                                    handleScanResult(decoded2.replace(" ", ""));

                                                } else {
                                                    Toast.makeText(getApplicationContext(), "识别失败！", Toast.LENGTH_SHORT).show();
                                                    closeProgressDialog();
                                                }
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                Log.e("Exception", e.getMessage(), e);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "识别异常！", Toast.LENGTH_SHORT).show();
                                        closeProgressDialog();
                                    }
                                });
                            }
                        }
                    }).start();

                    break;

                case RESULT_CANCELED:
                    break;
            }
        }
        // The superclass still receives every result, including request code 1.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 上传二维码值，建立connected
     */
    private void uploadQrLoginCode(final String qrCode) {
        // The request carries the system flag, the current user serialized as JSON, and the
        // scanned code.
        Map<String, String> params = new HashMap<>();
        params.put("systemCode", "Base"); //系统标识 “Base”
        params.put("UserInfo", JsonUtils.toJson(userInfo)); //登录用户信息 json 格式
        params.put("QrCode", qrCode); //二维码
        String url = "http://pre-sso.login.example:8111//webapiv46/api/LogOn/ValidateQrCodeImage";
        // The result may arrive after this activity has finished, because both login branches call
        // finish right after starting the upload.
        HttpHelper.getWithParams(url, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                LogUtils.logError("上传扫描登录二维码值结果==" + response);
                ToastUtils.showWarning(ScanActivity.this, response.toString());
                String temCode = response.ResultValue;
                boolean isSuccess = response.Status;
                // The login confirmation screen opens only when Status is true and ResultValue is
                // non-empty. That value is passed on as authorizationCode, together with the user
                // JSON and the scanned code; otherwise only the toast is shown.
                if (isSuccess && !TextUtils.isEmpty(temCode)) {
                    Intent intent = new Intent(ScanActivity.this, ScanLoginActivity.class);
                    intent.putExtra("authorizationCode", temCode);
                    intent.putExtra("UserInfo", JsonUtils.toJson(userInfo));
                    intent.putExtra("qrCode", qrCode);
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged and shown as a toast, and the upload is not retried.
                LogUtils.logError("上传扫描登录二维码值异常==" + e);
                ToastUtils.showWarning(ScanActivity.this, "上传扫描登录二维码值异常==" + e);
            }
        }, params);
    }

}
