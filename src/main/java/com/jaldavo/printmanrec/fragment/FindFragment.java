/*
 * Provides a page of tappable entries whose clicks ButterKnife sends to onViewClicked, which
 * either starts a QR scan or opens another activity. The scan entry configures a QrManager scan
 * hosted in ScanActivity and shows the decoded text in a short toast. The near-order and
 * near-chest entries open the same FindChestActivity and differ only in the title they put in the
 * bundle. initData does no setup.
 */
package com.jaldavo.printmanrec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.find.FansNumAct;
import com.jaldavo.printmanrec.act.find.FindBranchActivity;
import com.jaldavo.printmanrec.act.find.FindChestActivity;
import com.jaldavo.printmanrec.act.find.FindCourierActivity;
import com.jaldavo.printmanrec.act.find.QueryMainActivity;
import com.jaldavo.printmanrec.act.find.ScanActivity;
import com.jaldavo.printmanrec.act.order.DispatchActivity;
import com.jaldavo.printmanrec.act.order.DistributeOtherSiteAct;
import com.jaldavo.printmanrec.base.BaseFrg;

public class FindFragment extends BaseFrg {
    public static final String TAG = FindFragment.class.getSimpleName();

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_find,null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * FindFragment_ViewBinding attaches this method to every id in this list, and the switch picks
     * the action by the clicked view's id.
     */
    @OnClick({R.id.vset_scan, R.id.vset_near_courier, R.id.vset_near_branch, R.id.vset_near_order,
            R.id.vset_near_chest, R.id.selectSite, R.id.vset_query_bill, R.id.vset_fans_ranking_list,R.id.vset_dispatch_order,R.id.InvoiceHelper})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.vset_scan://扫描
                // Source type 0 and scan type 3 go to the scan library unchanged, along with empty
                // title and description texts.
                QrConfig qrConfig = new QrConfig.Builder()
                        .setTitleText("")
                        .setDesText("")
                        .setScanSourceType(0)
                        .setScanType(3)
                        .create();
                QrManager.getInstance().init(qrConfig).startScan(getActivity(), ScanActivity.class,
                        new QrManager.OnScanResultCallback() {
                            @Override
                            public void onScanSuccess(String result) {
                                // The decoded text is only shown in a toast; it is not stored or
                                // passed on.
                                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.vset_near_courier://附近快递员
                navigateTo(FindCourierActivity.class);
                break;
            case R.id.vset_near_branch://附近营业部
                navigateTo(FindBranchActivity.class);
                break;
            case R.id.vset_near_order:
                // Each case builds its own bundle; this case and the next send FindChestActivity
                // different text under the same title key.
                bundle = new Bundle();
                bundle.putString("title", "附近订单");
                navigateToWithBundle(FindChestActivity.class, bundle);
                break;
            case R.id.vset_near_chest:
                bundle = new Bundle();
                bundle.putString("title", "附近快递柜");
                navigateToWithBundle(FindChestActivity.class, bundle);
                break;
            case R.id.selectSite: //派件站
                navigateTo(DistributeOtherSiteAct.class);
                break;
            case R.id.vset_query_bill://查询运单
                navigateTo(QueryMainActivity.class);
                break;
            case R.id.vset_fans_ranking_list://粉丝排行榜
                navigateTo(FansNumAct.class);
                break;
            case R.id.vset_dispatch_order:
                navigateTo(DispatchActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Returns a new fragment with an empty arguments bundle attached.
     */
    public static Fragment newInstance(String param1) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


}
