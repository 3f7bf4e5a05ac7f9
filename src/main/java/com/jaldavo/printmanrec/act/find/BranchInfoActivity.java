/*
 * Shows the details of one nearby branch passed in through the launching intent. initViews
 * inflates the layout. initData then sets the title, reads the serialized branch stored under the
 * "branchInfo" key and copies its fields into the views that BranchInfoActivity_ViewBinding fills.
 * Any empty field falls back to a placeholder label.
 */
package com.jaldavo.printmanrec.act.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.FindNear.NearBill;

public class BranchInfoActivity extends BaseAct {
    @BindView(R.id.im_branch)
    ImageView imBranch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_catchRange)
    TextView tvCatvhRange;

    @Override
    public void initViews() {
        setContentView(R.layout.branch_info);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity and sends nothing back to the caller.
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("附近网点");
        initBackButton();

        NearBill bill = (NearBill) getIntent().getSerializableExtra("branchInfo");

        // With no extra under that key, every view keeps its layout default.
        if (bill != null) {
            // The image is always the same bundled banner, whatever the branch.
            imBranch.setImageResource(R.drawable.banner);
            // Name, address and code fall back to a fetch-failed label, while fans, phone and
            // dispatch range fall back to a no-data label.
            tvName.setText(!TextUtils.isEmpty(bill.getFullName()) ? bill.getFullName() : "获取失败");
            tvAddress.setText(!TextUtils.isEmpty(bill.getAddress()) ? bill.getAddress() : "获取失败");
            tvCode.setText(!TextUtils.isEmpty(bill.getCode()) ? bill.getCode() : "获取失败");
            tvFans.setText(!TextUtils.isEmpty(bill.getFans()) ? bill.getFans() : "暂无数据");
            tvNum.setText(!TextUtils.isEmpty(bill.getOuterPhone()) ? bill.getOuterPhone() : "暂无数据");
            tvCatvhRange.setText(!TextUtils.isEmpty(bill.getDispatchRange()) ? bill.getDispatchRange() : "暂无数据");
        }

    }
}
