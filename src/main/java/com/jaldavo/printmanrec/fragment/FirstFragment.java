/*
 * Shows a QR image built for the logged-in user and routes taps on its shortcut entries. initData
 * gets the user from the hosting MainActivity and builds a file path that contains the user's
 * Code. On a background thread it encodes a 400 by 400 QR image with a logo into that file. Only
 * if saving succeeds does it decode the file and set it on orderQRCode on the UI thread.
 * onViewClicked opens one activity per entry or starts one of the scan launchers.
 */
package com.jaldavo.printmanrec.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyImageView;
import com.jaldavo.printmanrec.act.AddressListAct;
import com.jaldavo.printmanrec.act.BillSetAct;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.PrinterManageAct;
import com.jaldavo.printmanrec.act.ProtocolCustomersAct;
import com.jaldavo.printmanrec.act.find.QueryMainActivity;
import com.jaldavo.printmanrec.act.order.SearchOrderAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.scan.QrScanLauncher;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;

import java.io.File;

public class FirstFragment extends BaseFrg {

    public static final String TAG = FirstFragment.class.getSimpleName();
    private Bitmap qrBitmap;
    private String qrCodePath;
    private UserInfo userInfo;

    @BindView(R.id.order_erweima)
    MyImageView orderQRCode;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_first, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        final MainActivity activity= (MainActivity) getActivity();
        userInfo = activity.user;

        final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.sto_logo);
        // There is one file per user Code: a Code of 1001 gives orderBitmap_1001.jpg in the
        // directory returned by getStoragePath.
        qrCodePath = QrCodeEncoder.getStoragePath(getContext()) + File.separator + "orderBitmap_" + userInfo.Code + ".jpg";
        // Encoding and writing the file happen off the main thread, so views may be touched only
        // inside runOnUiThread below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean isSuccess = QrCodeEncoder.saveQrImage("http://m.example/SalesOrder/Index?code=" + userInfo.Code, 400, 400, logo, qrCodePath);
                // If saving fails, nothing is shown and no error is reported, and the image view
                // keeps its current content.
                if (isSuccess) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is read back from the saved file instead of being passed
                            // from the worker, so qrCodePath is the only link between the two
                            // threads.
                            qrBitmap = BitmapFactory.decodeFile(qrCodePath);
                            orderQRCode.setImageBitmap(qrBitmap);
                        }
                    });

                }

            }
        }).start();
    }


    public static Fragment newInstance(String param1) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.code_scan, R.id.ele_code, R.id.bill_code_print,R.id.printCode_print ,R.id.printer,
            R.id.address_manage, R.id.query_order,R.id.take_order,R.id.month_card,R.id.fast_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_scan://扫描
                navigateTo(SearchOrderAct.class);
                break;
            case R.id.ele_code:
                navigateTo(BillSetAct.class);
                break;
            case R.id.printer: //打印机
                navigateToWithBundle(PrinterManageAct.class, null);
                break;
            case R.id.address_manage: //地址管理
                Bundle bundle = new Bundle();
                // Only this entry sends an extra: the key NOITEM with the value NOITEM.
                bundle.putString("NOITEM", "NOITEM");
                navigateToWithBundle(AddressListAct.class,bundle);
                break;
            case R.id.query_order: //快速查件
                navigateTo(QueryMainActivity.class);
                break;
            case R.id.take_order: //预约揽件
                navigateTo(OnlinebillAct.class);
                break;
            case R.id.month_card: //协议客户
                navigateToWithBundle(ProtocolCustomersAct.class,null);
                break;
            case R.id.bill_code_print: //运单号打印
                // This entry and the next call the same launcher with a null second argument and
                // differ only in the first argument, 0 here and 1 there; fast print uses its own
                // launcher.
                QrScanLauncher.startZbarScan(0, null, getActivity());
                break;
            case R.id.printCode_print: //揽件单打印
                QrScanLauncher.startZbarScan(1, null, getActivity());
                break;
            case R.id.fast_print: //一键打印
                QrScanLauncher.startFastPrintScan(getActivity());
                break;
            default:
                break;
        }
    }
}
