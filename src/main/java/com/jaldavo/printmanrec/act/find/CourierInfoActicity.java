/*
 * Shows one nearby courier's company and personal details and offers three actions on them.
 * initData reads the serialized courier under the "courierInfo" key into the courier field, and
 * onViewClicked reuses that field later. One row dials the courier, one opens OnlinebillAct, and
 * one opens a dialog with a QR image built from the courier's code.
 * CourierInfoActicity_ViewBinding wires the views and routes the clicks.
 */
package com.jaldavo.printmanrec.act.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.CourierEntity;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;

public class CourierInfoActicity extends BaseAct {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_courier)
    TextView tvCourier;
    @BindView(R.id.tv_courierCode)
    TextView tvCourierCode;
    @BindView(R.id.tv_CourierMobile)
    TextView tvCourierMobile;
    @BindView(R.id.tv_boxName)
    TextView tv_boxName;
    @BindView(R.id.tv_boxNum)
    TextView tv_boxNum;
    /**
     * Clicks on this row start the dialer (see the ll_like case).
     */
    @BindView(R.id.ll_like)
    LinearLayout ToOrder;
    /**
     * Clicks on this row open OnlinebillAct (see the ll_send case).
     */
    @BindView(R.id.ll_send)
    LinearLayout call;
    private CourierEntity courier;
    /**
     * Holds the most recently encoded QR image, which the dialog shows even when the latest
     * encoding threw.
     */
    Bitmap qrBitmap = null;

    @Override
    public void initViews() {
        setContentView(R.layout.courier_info);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("附近快递员");
        initBackButton();

        courier = (CourierEntity) getIntent().getSerializableExtra("courierInfo");

        if (courier != null) {
            tvName.setText(!TextUtils.isEmpty(courier.getCompanyName()) ? courier.getCompanyName() : "暂无信息");
            tvCode.setText(!TextUtils.isEmpty(courier.getCompanyCode()) ? courier.getCompanyCode() : "暂无信息");
            tvCourier.setText(!TextUtils.isEmpty(courier.getRealName()) ? courier.getRealName() : "暂无信息");
            // The box name and box number rows repeat the courier's real name and code.
            tv_boxName.setText(!TextUtils.isEmpty(courier.getRealName()) ? courier.getRealName() : "暂无信息");
            tvCourierCode.setText(!TextUtils.isEmpty(courier.getCode()) ? courier.getCode() : "暂无信息");
            tv_boxNum.setText(!TextUtils.isEmpty(courier.getCode()) ? courier.getCode() : "暂无信息");
            // Prefers the mobile number, then the outer phone, then the placeholder; for example,
            // an empty mobile with an outer phone set shows the outer phone.
            tvCourierMobile.setText(!TextUtils.isEmpty(courier.getMobile()) ? courier.getMobile() : (!TextUtils.isEmpty(courier.getOuterPhone()) ? courier.getOuterPhone() : "暂无信息"));
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.ll_like, R.id.ll_send,R.id.ll_ewm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                if (courier != null) {
                    // The screen opens only when a courier was supplied in the intent.
                    navigateTo(OnlinebillAct.class, true);
                }
                break;

            case R.id.ll_ewm:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog layout is inflated with the application context and no parent, then
                // becomes the AlertDialog's content view.
                View dialogView = View.inflate(MyApplication.getContext(), R.layout.layout_net_detail_qr, null);
                ImageView qrImageView = (ImageView) dialogView.findViewById(R.id.iv_qr);
                builder.setView(dialogView);

                try {
                    // The courier code is appended to a fixed order URL and encoded with 200 as
                    // the size argument; on an exception the stack trace is printed and the dialog
                    // still opens.
                    qrBitmap = QrCodeEncoder.generateQrBitmap("http://m.example/SalesOrder/Index?code=" + courier.getCode(), 200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                qrImageView.setImageBitmap(qrBitmap);
                builder.show();
                break;

            case R.id.ll_like:
                Intent carIntent;
                if (courier != null) {
                    carIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + (!TextUtils.isEmpty(courier.getMobile()) ? courier.getMobile() : courier.getOuterPhone())));
                    carIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CourierInfoActicity.this.startActivity(carIntent);
                }
                break;

        }
    }

}
