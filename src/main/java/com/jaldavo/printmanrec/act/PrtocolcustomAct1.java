/*
 * Lets the user invite customers to a monthly agreement. initData builds a QR code for a URL
 * carrying the user's code, overlays the app logo, and shows it. It also creates the WeChat API
 * and registers it in the shared WXApiHolder. Tapping the share label sends a mini program share
 * whose path ends with the same user code. Both the QR code and the share depend on userCode,
 * which initData reads from the first stored user record.
 */
package com.jaldavo.printmanrec.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;


public class PrtocolcustomAct1 extends BaseAct {

    private String realName;
    private WXShareHelper wxShareHelper;
    /**
     * Ends with a code= query parameter; the user code is appended to it when sharing.
     */
    String miniProgramPath = "pages/AgreeMonthCustomer/AgreeMonthCustomer?code=";
    String miniAppId = "YOUR_MINI_PROGRAM_ID";
    Bitmap placeholderBitmap = null;
    Bitmap cachedBitmap = null;

    Bitmap qrBitmap = null;
    private String userCode;
    @BindView(R.id.ib_callback)
    ImageButton imageButton;
    @BindView(R.id.btn_addprocustom)
    Button btnaddprocustom;


    @BindView(R.id.show_erweima)
    TextView showErweima;
    @BindView(R.id.focus_erweima)
    ImageView showPic;

    @Override
    public void initViews() {
        setContentView(R.layout.prtocol_custom_1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initBackButton();
        setTitleText("协议客户管理");
        setRightTextNavigation("手动添加", PrtocolcustomAct2.class , null, false);
        // Stored in the static WXApiHolder and registered with the app id here, before any share
        // from this screen is sent.
        WXApiHolder.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        WXApiHolder.api.registerApp("YOUR_WECHAT_APP_ID");
        wxShareHelper = WXShareHelper.getInstance(this);

        UserInfo userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
        userCode = userInfo.getCode();
        realName = userInfo.RealName;

        try {
            String url = "http://m.courier.example/Customer/OAuth?code=" + userCode;
            // The encoded URL carries userCode, so each user's QR code points to a distinct
            // address.
            qrBitmap = QrCodeEncoder.generateQrBitmap(url, 400);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.stologomini);
        QrCodeEncoder.overlayLogo(qrBitmap, bmp);

        showPic.setImageBitmap(qrBitmap);
    }


    @OnClick({R.id.show_erweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_erweima: // 分享小程序邀请

                String titleString = realName + "邀请你成为月结客户";
                String description = "月结客户";
                // Despite its name, this holds the same web URL that the QR code encodes, not a
                // local file path.
                String imageLocalUrl = "http://m.courier.example/Customer/OAuth?code=" + userCode;

                WXShareHelper.MiniProgramShare miniProgramShare = (WXShareHelper.MiniProgramShare) wxShareHelper.createMiniProgramShare(
                        titleString, description,
                        imageLocalUrl, miniAppId, miniProgramPath + userCode, 1);
                // WXSceneTimeline is the WeChat SDK scene for posting to Moments rather than to a
                // chat.
                wxShareHelper.share(miniProgramShare, SendMessageToWX.Req.WXSceneTimeline);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen directly without calling the superclass implementation.
        finish();
    }
}
