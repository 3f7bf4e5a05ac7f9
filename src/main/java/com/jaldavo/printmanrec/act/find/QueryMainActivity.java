/*
 * Shows the waybill lookup history stored in HistoryDao and lets the user look up a waybill by
 * typing or scanning its code. Typed and scanned codes are checked with TextUtils.isEmpty and
 * CommonUtils.isValidNumber, then QueryStatusDetailAct is opened with the code in the "bill_code"
 * extra. History rows open the same screen for their stored track number. The waybillList field is
 * shared by onResume, the clear-all dialog and WaybillAdapter, and the adapter reads it on every
 * call. Any change to the list must therefore be followed by notifyDataSetChanged, which also
 * shows or hides the clear-all bar.
 */
package com.jaldavo.printmanrec.act.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.baidu.mapapi.BMapManager;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.UI.pullrefreshview.PullToRefreshListView;
import com.jaldavo.printmanrec.act.order.QueryStatusDetailAct;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.HistoryDao;
import com.jaldavo.printmanrec.entity.WaybillInfo;
import com.jaldavo.printmanrec.searchview.ClearEditText;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.ta.utdid2.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class QueryMainActivity extends BaseAct   {

    /**
     * Reused for every navigation from this screen; it only ever holds the most recently built
     * Intent.
     */
    private Intent intent = null;
    private HistoryDao historyDao;
    private WaybillAdapter adapter;
    /**
     * Backing list for the adapter, refilled from HistoryDao on each resume. Clear-all replaces it
     * with a new list object, which works because the adapter always reads this field rather than
     * keeping its own reference.
     */
    private List<WaybillInfo> waybillList = new ArrayList<>();


    @BindView(R.id.rl_scan)
    ImageView rlScan;
    @BindView(R.id.at_scan)
    ClearEditText atScan;//搜索框
    @BindView(R.id.rl_search)
    LinearLayout query;//查询
    @BindView(R.id.lv_history)
    PullToRefreshListView ptrlv;
    @BindView(R.id.ll_delete_all)
    LinearLayout ll_delete_all;


    /**
     * One handler for the three clickable views, wired by QueryMainActivity_ViewBinding, which
     * switches on the view id.
     */
    @OnClick({R.id.rl_scan, R.id.rl_search, R.id.ll_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_scan:
                // Scan source type 2 makes ScanActivity hand a valid number straight back to the
                // callback below instead of opening a screen itself.
                QrConfig qrConfig = new QrConfig.Builder().setTitleText(getString(R.string.scan_billcode))
                        .setScanSourceType(2)
                        .setScanType(3)
                        .create();
                QrManager.getInstance().init(qrConfig).startScan(
                        QueryMainActivity.this,
                        ScanActivity.class,
                        new QrManager.OnScanResultCallback() {
                            @Override
                            public void onScanSuccess(String result) {
                                //返回的二维码或条码数据
                                currentBillCode = result;
                                searchBillCode();
                            }
                        });
                break;

            case R.id.rl_search:
                currentBillCode = atScan.getText().toString().trim();
                // Emptiness is tested first, so isValidNumber never sees an empty string; for
                // example "  " trims to "" and only shows the toast.
                if (TextUtils.isEmpty(currentBillCode) || !CommonUtils.isValidNumber(currentBillCode)) {
                    CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "请输入正规单号", false);

                } else {
                    intent = new Intent(QueryMainActivity.this, QueryStatusDetailAct.class);
                    intent.putExtra("bill_code", currentBillCode);
                    startActivity(intent);
                }
                break;

            case R.id.ll_delete_all:
                // Checks the database rather than waybillList, so the decision reflects what is
                // stored even if the list is stale.
                if (historyDao.queryAll().size() == 0) {
                    CustomToastUtils.showToast(this,"没有查件历史，无需清空");
                    return;
                }
                confirmClearAll();
                break;
        }
    }

    /**
     * After confirmation every record is deleted, the list is reloaded from the DAO, and the
     * adapter refresh updates the clear-all bar to match.
     */
    private void confirmClearAll() {
        new MyAlertDialog(this).builder().setTitle("提示").setMsg("是否清空全部历史记录").setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyDao.deleteAll();
                waybillList = historyDao.queryAll();
                adapter.notifyDataSetChanged();
            }
        }).setNegativeButton("否", null).show();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.act_query_main);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        historyDao = new HistoryDao(this);
        setTitleText("快件查询");
        initBackButton();

        // Pull-to-refresh is turned off; the list changes only in onResume and after deletions.
        ptrlv.setPullRefreshEnabled(false);
    }

    /**
     * Reloads the history each time the screen is shown, so the list matches the database. The
     * adapter is created and attached only on the first resume; later resumes just notify it. This
     * relies on historyDao having been created in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        waybillList.clear();
        waybillList.addAll(historyDao.queryAll());
        if (adapter == null) {
            adapter = new WaybillAdapter();
            ListView lv_history = ptrlv.getRefreshableView();
            lv_history.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    private class WaybillAdapter extends BaseAdapter {

        /**
         * Every data change passes through here, so the clear-all bar is hidden exactly when
         * waybillList is empty.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (waybillList.size() == 0) {
                ll_delete_all.setVisibility(View.GONE);
            } else {
                ll_delete_all.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getCount() {
            // An empty list reports one row so getView can return the placeholder view; for
            // example 0 records gives a count of 1, while 3 records gives 3.
            return waybillList.size() == 0 ? 1 : waybillList.size();
        }

        @Override
        public Object getItem(int position) {
            return waybillList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // The empty-state view is built fresh on each call and is never given a ViewHolder2
            // tag.
            if (waybillList.size() == 0) {
                return CommonUtils.createEmptyView(BMapManager.getContext(), "暂无查件记录!");
            }
            ViewHolder2 holder;
            // A recycled view is reused only when it is a HorizontalScrollView carrying a holder
            // tag; anything else, such as the empty-state view, leads to a freshly inflated row.
            if (view != null && view instanceof HorizontalScrollView) {
                holder = (ViewHolder2) view.getTag();
            } else {
                view = View.inflate(BMapManager.getContext(), R.layout.bill_history_item, null);
                holder = new ViewHolder2();

                holder.billView = (TextView) view.findViewById(R.id.tvBill);
                holder.billView.setText(waybillList.get(position).track_num);

                holder.stateView = (TextView) view.findViewById(R.id.tvState);

                holder.deleteView = (ImageView) view.findViewById(R.id.tv_delete_bill);
                holder.rowView = (LinearLayout) view.findViewById(R.id.row);
                view.setTag(holder);
            }
            WaybillInfo waybill = waybillList.get(position);
            // Text and listeners are set on every call, for new and recycled rows alike, because a
            // recycled row still shows the data of its earlier position.
            holder.billView.setText(waybillList.get(position).track_num);
            // When b_2.a returns true for the status, the row shows 未查到 in red. Otherwise the
            // status text itself is shown, in grey for 已签收 and in blue for any other status.
            if (b_2.a(waybill.status)) {
                holder.stateView.setText("未查到");
                holder.stateView.setTextColor(Color.parseColor("#ff0000"));
            } else {
                holder.stateView.setText(waybill.status);
                //已签收的颜色比较灰暗
                if (!"已签收".equals(waybill.status)){
                    holder.stateView.setTextColor(Color.parseColor("#3598dc"));
                }else {
                    holder.stateView.setTextColor(Color.parseColor("#636568"));
                }

            }
            // Both listeners capture this call's position, so each row deletes or opens the record
            // it currently shows.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(QueryMainActivity.this, QueryStatusDetailAct.class);
                    intent.putExtra("bill_code", waybillList.get(position).track_num);
                    startActivity(intent);
                }
            });

            return view;
        }

        /**
         * On confirmation the record is removed from the database by track number and from
         * waybillList at the same index. Both must change together, or the next onResume would
         * bring the row back.
         */
        private void deleteItem(final int position) {
            new MyAlertDialog(QueryMainActivity.this).builder().setTitle("提示").setMsg("是否删除此条记录").setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    historyDao.delete(waybillList.get(position).track_num);
                    waybillList.remove(position);
                    notifyDataSetChanged();
                }
            }).setNegativeButton("否", null).show();
        }
    }

    private class ViewHolder2 {
        TextView billView;
        TextView stateView;
        ImageView deleteView;
        LinearLayout rowView;
    }

    /**
     * 查询单号
     */
    private String currentBillCode;
    /**
     * Handles the scan callback path: it validates currentBillCode the same way as the manual
     * search, opens the detail screen, and copies the code into the search box so the scanned
     * value is visible.
     */
    private void searchBillCode() {
        if (TextUtils.isEmpty(currentBillCode) || !CommonUtils.isValidNumber(currentBillCode)) {
            CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "单号不正确", false);
        } else {
            intent = new Intent(QueryMainActivity.this, QueryStatusDetailAct.class);
            intent.putExtra("bill_code", currentBillCode);
            startActivity(intent);
            atScan.setText(currentBillCode);
        }
    }


}
