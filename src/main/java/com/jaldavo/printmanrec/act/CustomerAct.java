/*
 * Shows one monthly-account customer passed in through the launching Intent: a QR code of the
 * customer's order URL, the customer's code, card number, contact, phone, name and creation time,
 * with long-press copying of the code and card number. The QR image and the share card both use
 * ApiUrls.salesOrderUrl with the same customer code. Tapping show_erweima shares a mini program
 * card to WeChat through WXShareHelper, whose WeChat API object is set up in initView.
 */
package com.jaldavo.printmanrec.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.fragment.CusNormalFrag;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class CustomerAct extends BaseAct {
    private BaseUserMonthCustomerEntity customer;
    private WXShareHelper wxShareHelper;
    @BindView(R.id.iv_cus_view)
    ImageView customerView;
    @BindView(R.id.today_getOrder_count)
    TextView todayOrder;
    @BindView(R.id.tv_all_orders)
    TextView allOrders;
    @BindView(R.id.tv_customer_code)
    TextView customer_code;
    @BindView(R.id.tv_customer_code1)
    TextView customerCode1;
    @BindView(R.id.tv_customer_code2)
    TextView customerCode2;
    @BindView(R.id.tv_card_num)
    TextView cardNum;
    @BindView(R.id.tv_link_man)
    TextView linkMan;
    @BindView(R.id.tv_phone_num)
    TextView phoneNum;
    @BindView(R.id.tv_short_name)
    TextView shortName;
    @BindView(R.id.tv_creat_time)
    TextView creatTime;
    ClipboardManager clipboard;

    @BindView(R.id.show_erweima)
    TextView showErweima;

    @Override
    public void initContentView() {
        setContentView(R.layout.act_customer);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText("协议客户");
        // Each opening of this screen creates a new WeChat API object and stores it in the static
        // WXApiHolder.api, replacing any earlier one, before the share helper is fetched.
        WXApiHolder.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        WXApiHolder.api.registerApp("YOUR_WECHAT_APP_ID");
        wxShareHelper = WXShareHelper.getInstance(this);

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The customer must be present under CusNormalFrag.customerInfoKey; the QR code and every
        // field below read it without a null check.
        customer = (BaseUserMonthCustomerEntity) (getIntent().getSerializableExtra(CusNormalFrag.customerInfoKey));
        try {
            // The QR encodes the same order URL the share card uses, at size 400; if encoding
            // throws WriterException the stack trace is printed and the image view stays empty.
            Bitmap bitmap = QrCodeEncoder.generateQrBitmap(ApiUrls.salesOrderUrl(customer.getCustomerCode()), 400);
            customerView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Fields are filled only when the customer's string form is non-empty, and that string is
        // also logged.
        if (!TextUtils.isEmpty(customer.toString())) {
            LogUtils.logError(customer.toString());
            showCustomerInfo();
        }
    }

    private void showCustomerInfo() {
        cardNum.setText(customer.getCardNumber());
        customer_code.setText(customer.getCustomerCode());
        customerCode1.setText(customer.getCustomerCode());
        // The code appears in three views; only customerCode1 gets the primary-color background
        // and the copy long-press.
        customerCode1.setBackgroundResource(R.color.colorPrimary);
        customerCode2.setText(customer.getCustomerCode());
        linkMan.setText(customer.getCustomerLinkMan());
        phoneNum.setText(customer.getCustomerMobile());
        shortName.setText(customer.getCustomerName());
        creatTime.setText(customer.getCreateOn());

        customerCode1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipData clipData = ClipData.newPlainText("label", customer.getCustomerCode());
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShortToast(CustomerAct.this, "客户月结编号已复制到剪切板");
                // Returning true marks the long press as handled, so the view does not also treat
                // it as a click.
                return true;
            }
        });
        cardNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipData clipData = ClipData.newPlainText("label", customer.getCardNumber());
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShortToast(CustomerAct.this, "月结卡号已复制到剪切板");
                return true;
            }
        });
    }

    @OnClick({R.id.show_erweima})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.show_erweima:
                // share a WeChat mini program card that opens the order page for this customer
                WXShareHelper.MiniProgramShare miniProgramShare = (WXShareHelper.MiniProgramShare) wxShareHelper.createMiniProgramShare("申通快递-月结客户(" + customer.getCustomerCode() + ")下单", "下单",
                        ApiUrls.salesOrderUrl(customer.getCustomerCode()), "YOUR_MINIPROGRAM_ID",
                        "pages/orderWithEmp/orderWithEmp?customerCode=" + customer.getCustomerCode(),
                        1);
                // The card's title and path embed the customer code, e.g. code C1 gives the path
                // pages/orderWithEmp/orderWithEmp?customerCode=C1, and WXSceneTimeline sends it to
                // the timeline rather than to a single chat.
                wxShareHelper.share(miniProgramShare, SendMessageToWX.Req.WXSceneTimeline);
                break;
            default:
                break;
        }
    }
}
