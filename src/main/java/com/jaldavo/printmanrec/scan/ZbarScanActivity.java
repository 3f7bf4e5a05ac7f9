/*
 * Collects codes into an in-memory list from camera scans and from manual entry, then hands a copy
 * to batch printing. Both inputs pass through addCode, which extracts, validates and de-duplicates
 * a code before appending it. refresh then updates the count label and the RecyclerView.
 * scanSourceType picks the labels and the validation rule. The camera preview gets its callback
 * and starts in onResume, and stops in onPause.
 */
package com.jaldavo.printmanrec.scan;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.ScanCallback;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续扫描（或手输）运单号（scanSourceType 0）或取件码（1）到列表，然后批量打印。
 */
public class ZbarScanActivity extends QRActivity {
    RecyclerView rcv;
    TextView number;
    EditText addNumber;
    TextView tv_item_name;

    private CameraPreview cameraPreview;
    /**
     * Single list shared by the adapter, the count label and the print action; every change to it
     * must be followed by refresh().
     */
    private final List<String> codes = new ArrayList<>();
    private CommonAdapter<String> adapter;
    private ProgressDialog progressDialog;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.act_zbar_scan);
        ButterKnife.bind(this);
        cameraPreview = (CameraPreview) findViewById(R.id.cp);
        tv_item_name.setText(scanSourceType == 0 ? "运单号" : "取件码");
        addNumber.setHint(scanSourceType == 0 ? "请输入运单号" : "请输入取件码");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<String>(this, R.layout.scanqrcodeact_item_list, codes) {
            @Override
            protected void convert(ViewHolder holder, String code, final int position) {
                holder.setText(R.id.id, String.valueOf(position + 1));
                holder.setText(R.id.tv, code);
                holder.setOnClickListener(R.id.delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row at the position bound when it was drawn, then refresh()
                        // renumbers the rows.
                        codes.remove(position);
                        refresh();
                    }
                });
            }
        };
        rcv.setAdapter(adapter);
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            addCode(result);
            // Another frame is requested only after the current code has been handled.
            cameraPreview.getOneMoreFrame();
        }
    };

    private void addCode(String code) {
        code = code.trim();
        // When the input holds "=", only the part after the first "=" is kept: "no=123=x" splits
        // into [no, 123, x] and gives "123".
        if (code.contains("=")) {
            code = code.split("=", -1)[1];
        }
        // Type 0 defers to CommonUtils.isValidNumber; type 1 accepts 1 to 9 characters, so
        // "123456789" passes and "1234567890" fails.
        boolean valid = scanSourceType == 0 ? CommonUtils.isValidNumber(code) : !code.isEmpty() && code.length() < 10;
        if (!valid) {
            CustomToastUtils.showToast(getApplicationContext(), scanSourceType == 0 ? "请检查运单号是否正确" : "请检查取件码是否正确");
        } else if (codes.contains(code)) {
            CustomToastUtils.showToast(getApplicationContext(), "单号重复");
        } else {
            codes.add(code);
            refresh();
        }
    }

    private void refresh() {
        number.setText(String.valueOf(codes.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is set before start so that results from the new preview session reach
        // addCode.
        cameraPreview.setScanCallback(scanCallback);
        cameraPreview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraPreview.stop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_list:
                codes.clear();
                refresh();
                break;
            case R.id.add_number_btn:
                addCode(addNumber.getText().toString());
                // The field is cleared whether or not the code was accepted.
                addNumber.setText("");
                break;
            case R.id.batch_printing:
                if (codes.isEmpty()) {
                    CustomToastUtils.showToast(getApplicationContext(), "请先扫描或输入单号");
                } else {
                    // A copy is passed, so clearing or editing the list afterwards does not change
                    // the batch being printed.
                    DateUtils2.printBatch(new ArrayList<>(codes), progressDialog, this, 0);
                }
                break;
        }
    }
}
