/*
 * Shows one cloud printer's details, lets the user bind it to their account or unbind it, and
 * marks its position on a map. initData reads the printer code from the launching intent, checks
 * bound status in the local cache and then on the server, and requests the printer record. When
 * that record arrives, the callback fills the form, decrypts the secret and calls
 * showPrinterOnMap. The bound flag and printerInfo are both set by asynchronous callbacks, and
 * together they decide what the bind button does. Bind or unbind success posts an EventBus message
 * and closes the screen, while the lifecycle methods forward to the MapView and load or release
 * the QR image.
 */
package com.jaldavo.printmanrec.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.DbCache;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserPrinterEntity;
import com.jaldavo.printmanrec.entity.CloudPrintEntity;
import com.jaldavo.printmanrec.entity.CloudResponse;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectCloudPrinterAct extends BaseAct {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.et_printer_name)
    EditText et_printer_name;
    @BindView(R.id.tv_printer_site)
    TextView tv_printer_site;
    @BindView(R.id.et_printer_code)
    TextView et_printer_code;
    @BindView(R.id.et_printer_secret)
    TextView et_printer_secret;
    @BindView(R.id.tv_printer_brand)
    TextView tv_printer_brand;
    @BindView(R.id.tv_printer_type)
    TextView tv_printer_type;
    @BindView(R.id.iv_printer_qr)
    ImageView iv_printer_qr;
    @BindView(R.id.btn_bind)
    Button btn_bind;

    /**
     * Code of the printer shown here. It feeds the bind status check, the info request, QR
     * loading, sharing and unbinding.
     */
    private String printCode;
    private Bitmap qrBitmap;
    private WXShareHelper wxShareHelper;
    /**
     * Assigned only when the info request succeeds and is null until then, which the bind branch
     * checks before it compares company ids.
     */
    private BaseUserPrinterEntity printerInfo;
    private BaiduMap baiduMap;

    /**
     * Set either synchronously from the local cache or later by the server query callback. While
     * it is false, the button takes the bind path.
     */
    private boolean bound = false; //云打印机是否已经绑定
    private String companyId;
    private UserInfo userInfo;
    private int cloudInfoType = 1;
    /**
     * Created lazily on the first map fill, reused after that, and recycled in onDestroy.
     */
    private BitmapDescriptor locationIcon;

    @Override
    public void initViews() {
        setContentView(R.layout.act_select_cloud_printer);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("云打印机详情");
        initBackButton();
        // Read once here; every request below and the company check use this instance.
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        //1、获取云打印机编号
        Intent intent = getIntent();
        printCode = intent.getStringExtra("print_code");
        cloudInfoType = intent.getIntExtra("CloudInfo", 1);
        if (printCode == null) {
            // 从 cloudPrinter 参数中截取第一个 "=" 与其后 "&" 之间的编号
            String cloudPrinterId = intent.getStringExtra("cloudPrinter");
            if (cloudPrinterId != null) {
                // For example, "a=XYZ&b=1" splits on "=" into "a", "XYZ&b" and "1", and then the
                // "&" split keeps "XYZ". If neither extra is present, printCode stays null and is
                // still passed on.
                printCode = cloudPrinterId.split("=")[1].split("&")[0];
            }
        }
        et_printer_code.setText(printCode);
        // Both this check and loadPrinterInfo can answer asynchronously, so the button label may
        // change before or after the form is filled.
        checkBindStatus(printCode);//判断云打印机是否已经绑定
        wxShareHelper = WXShareHelper.getInstance(this);

        loadPrinterInfo(printCode);
    }

    @Override
    protected void onResume() {
        LogUtils.logError("云打印机的onResume\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        // The MapView gets each lifecycle call from this activity: resume here, pause in onPause
        // and destroy in onDestroy.
        mMapView.onResume();
        super.onResume();
        // The listener is set again on every resume. It shares a QR page for printCode and returns
        // false, so the long click is not reported as consumed.
        iv_printer_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtils.logError("云打印机二维码：" + "http://ordernew.cloudprint.example:8001/printer/qrcode?code=" + printCode);
                LoginManager.getInstance().shareWebPage(wxShareHelper, "http://ordernew.cloudprint.example:8001/printer/qrcode?code=" + printCode, "", "云打印机二维码", 0);
                return false;
            }
        });
        LogUtils.logError("图片 ： " + iv_printer_qr.getDrawable());
        // onPause clears the image and nulls qrBitmap, so on return the image is normally
        // requested again through Glide.
        if (qrBitmap == null) {
            loadPrinterQrCode();//加载打印机二维码图片
        } else {
            iv_printer_qr.setImageBitmap(qrBitmap);
        }
    }

    @Override
    protected void onPause() {
        LogUtils.logError("云打印机的onPause\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        mMapView.onPause();
        // The view is cleared before the bitmap is recycled, so it never holds a recycled bitmap.
        iv_printer_qr.setImageBitmap(null);
        CommonUtils.recycleBitmap(qrBitmap);
        qrBitmap = null;
        super.onPause();
    }

    private void showPrinterOnMap() {
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        //设置当前位置覆盖物
        baiduMap = mMapView.getMap();//获取百度地图对象
        baiduMap.setMyLocationEnabled(true);//设置定位图层
        // Empty coordinates fall back to "0", which places a printer with no stored position at
        // 0,0. A non-numeric string still throws, and the caller's catch turns that into a toast.
        // Note that LatLng takes latitude first.
        double longitude = Double.valueOf(TextUtils.isEmpty(printerInfo.getLongitude()) ? "0" : printerInfo.getLongitude());
        double latitude = Double.valueOf(TextUtils.isEmpty(printerInfo.getLatitude()) ? "0" : printerInfo.getLatitude());
        LatLng point = new LatLng(latitude, longitude);
        // Centres the camera on the printer at zoom level 15 before the marker is added.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(15).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        if (locationIcon == null) {
            locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
        }
        MarkerOptions currentOpt = new MarkerOptions().icon(locationIcon).position(point);
        baiduMap.addOverlay(currentOpt);//把覆盖物添加到地图中
    }

    @OnClick({R.id.btn_bind})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:

                // Checks run in this order: bound leads straight to unbind with no validation,
                // then loaded info, matching company, non-empty code and non-empty secret. A bind
                // request is sent only when every check passes.
                if (bound) {
                    unbindPrinter();
                } else if (printerInfo == null) {
                    ToastUtils.showShortToast(this, "云打印机信息尚未加载");
                } else if (!userInfo.CompanyId.equals(printerInfo.CreateCompanyId)) {
                    ToastUtils.showShortToast(this, "您不可以绑定其他网点的云打印机");
                } else if (TextUtils.isEmpty(et_printer_code.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入云打印机编号");
                } else if (TextUtils.isEmpty(et_printer_secret.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入云打印机密钥");
                } else { //首次绑定
                    // The entity is serialized to JSON and becomes the request content, with auto
                    // print sent as "0" and the secret as the plain text shown in the field.
                    CloudPrintEntity entity = new CloudPrintEntity();
                    entity.setUserCode(userInfo.Code);
                    entity.setPrinterNickName(et_printer_name.getText().toString().trim());
                    entity.setPrinterCode(et_printer_code.getText().toString().trim());
                    entity.setSecret(et_printer_secret.getText().toString().trim());
                    entity.setAutoPrint("0");
                    bindPrinter(JsonUtils.toJson(entity), userInfo);
                }
                break;
        }
    }

    //绑定云打印机
    public void bindPrinter(String content, UserInfo userInfo) {
        // buildRequest wraps the content under the method name, and the JSON of that envelope is
        // the POST body passed as the last argument.
        RequestEntity requestEntity = OrderApi.buildRequest("sto.printer.bind", content, userInfo);
        // 请求参数里含有打印机密钥,不写入日志
        LogUtils.logError("绑定云打印机请求参数：" + "sto.printer.bind");
        HttpHelper.post("https://order.cloudprint.example/api/Printer/Bind", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                LogUtils.logError("绑定云打印机结果：" + result);
                try {
                    // On success, a MessageEvent with code 132 is posted and the screen closes;
                    // otherwise the server's StatusMessage is shown.
                    if (result.Status) {
                        ToastUtils.showShortToast(getApplicationContext(), "添加成功");
                        EventBus.getDefault().post(new MessageEvent("绑定云打印机成功", 132));
                        finish();
                    } else {
                        ToastUtils.showShortToast(SelectCloudPrinterAct.this, result.StatusMessage);
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Network errors are only logged, so the screen stays open with no message to the
                // user.
                LogUtils.logInfo("绑定云打印机异常：" + e);
            }
        }, JsonUtils.toJson(requestEntity));
    }

    private void loadPrinterInfo(String printerID) {
        //获取云打印机信息
        RequestEntity requestEntity = OrderApi.buildRequest("sto.printer.getobjectbycode", printerID, userInfo);
        // The printer code itself is the request content for this lookup.
        HttpHelper.post("https://order.cloudprint.example/api/Printer/GetObjectByCode", new HttpHelper.ResultCallback<BaseResult<BaseUserPrinterEntity>>() {
            @Override
            public void onSuccess(BaseResult<BaseUserPrinterEntity> result) {
                LogUtils.logError("获取云打印机信息:" + result);
                // When Status is false, nothing changes: printerInfo stays null, and the bind
                // button then reports that the info has not loaded.
                if (result.Status) {
                    try {
                        printerInfo = result.Data;
                        companyId = printerInfo.CreateCompanyId;
                        et_printer_name.setText(printerInfo.getPrintNickName());
                        // Puts the cursor at the end of the name. A null nickname throws here, and
                        // the catch below handles it.
                        et_printer_name.setSelection(printerInfo.getPrintNickName().length());
                        tv_printer_site.setText(printerInfo.CreateCompany);
                        tv_printer_brand.setText(printerInfo.getPrinterBrand());
                        tv_printer_type.setText(printerInfo.getPrinterName());
                        String secret = printerInfo.getSecret();
                        // The server returns the secret DES-encrypted; it is decrypted with a
                        // fixed key and shown in plain text in the secret field.
                        String desDecrypt = CryptoUtils.desDecrypt(secret, "YOUR_SECRET_KEY");
                        et_printer_secret.setText(desDecrypt);
                        showPrinterOnMap();//获取到云打印机信息后填充地图
                    } catch (Exception e) {
                        ToastUtils.showLongToast(SelectCloudPrinterAct.this, "异常：" + e);
                        LogUtils.logInfo("异常：" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        }, JsonUtils.toJson(requestEntity));
    }

    private void loadPrinterQrCode() {
        final String url = "https://order.cloudprint.example/api/printer/GetQrCodeImg?printerCode=" + printCode;
        // Glide fetches the server-rendered QR image for printCode and sets it into the view
        // itself, tied to this activity's lifecycle.
        Glide.with(this).load(url).into(iv_printer_qr);
    }

    //判断云打印机是否已经绑定, true---云打印机在列表里面,已经绑定。 false---云打印机不在列表里面,还没有绑定
    private void checkBindStatus(final String code) {
        // A cache hit decides the status synchronously and skips the server call.
        CloudResponse printer = DbCache.getInstance().findPrinter(code);
        //在已经绑定的云打印机数据库里面查找是否已经绑定 , 有已经绑定的云打印机的情况下
        if (printer != null) {
            bound = true;
            btn_bind.setText("解 绑");
        } else {
            //本地没有记录,向服务器查询已绑定的云打印机
            LoginManager.getInstance().queryBindPrinter(new HttpHelper.ResultCallback<BaseResult<List<CloudResponse>>>() {
                @Override
                public void onSuccess(BaseResult<List<CloudResponse>> result) {
                    // Only a successful, non-empty list is saved, and the whole list is handed to
                    // the cache, not just the match. The loop stops at the first matching code,
                    // and with no match bound stays false.
                    if (result.Status && result.Data.size() > 0) {
                        List<CloudResponse> data = result.Data;
                        // 把查询到的云打印机列表保存进数据库
                        DbCache.getInstance().saveCloudPrinters(data);
                        //然后在已经绑定的云打印机列表数据中查询是否包含查询的打印机
                        for (CloudResponse cloudResponse : data) {
                            if (code.equals(cloudResponse.getPrinterCode())) {
                                bound = true;
                                btn_bind.setText("解 绑");
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            }, userInfo);
        }
    }

    //解绑云打印机
    private void unbindPrinter() {
        LoginManager.getInstance().unbindPrinter(printCode, userInfo, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                LogUtils.logError("解绑云打印机" + printCode + "结果 ：" + result);
                // The server's status message is shown whatever the outcome. Only on success is
                // the cache entry deleted, an event carrying printCode posted, and the screen
                // closed.
                ToastUtils.showShortToast(SelectCloudPrinterAct.this, "解绑云打印机:" + printCode + result.StatusMessage);
                if (result.Status) {
                    DbCache.getInstance().deleteCloudPrinter(printCode);
                    EventBus.getDefault().post(new MessageEvent("解绑云打印机成功", printCode));
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showLongToast(SelectCloudPrinterAct.this, "解绑云打印机" + printCode + "异常：" + e);
            }
        });
    }

    @Override
    public void onDestroy() {
        LogUtils.logError("云打印机的onDestroy\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        // 打印机信息未加载成功时地图对象还没有创建
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);// 关闭定位图层
        }
        // mMapView is nulled right after it is destroyed, so nothing may touch it after this
        // point.
        mMapView.onDestroy();
        mMapView = null;
        if (locationIcon != null) {
            locationIcon.recycle();
        }
        super.onDestroy();
        // The check lets this run whether or not the activity was ever registered as an EventBus
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
