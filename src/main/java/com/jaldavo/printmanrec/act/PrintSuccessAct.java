/*
 * Shows the result of a print run. The total and success counts arrive as string extras, along
 * with a serialized list of per-item maps. From these the activity picks a success or failure
 * icon, appends the counts to their labels and lists each item's print code and bill code in a
 * RecyclerView. Long-pressing any bill code copies every bill code in the list to the clipboard,
 * one per line. The activity registers itself with ActivityStack so the confirm button can finish
 * it together with the other registered activities. When the "flag" extra is absent, only the
 * title and back button are set up.
 */
package com.jaldavo.printmanrec.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.utils.ActivityStack;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class PrintSuccessAct extends BaseAct {
    /**
     * Decimal strings from the intent, parsed with Integer.valueOf, which throws
     * NumberFormatException for null or non-numeric text.
     */
    String totalCount;
    String successCount;
    private CommonAdapter<Map<String, String>> resultAdapter;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Each map is read by the keys "print_code" and "bill_code".
     */
    private List<Map<String, String>> printResults;

    @BindView(R.id.print_count)
    TextView printCount;

    @BindView(R.id.print_success)
    ImageView printSuccess;

    @BindView(R.id.print_failed)
    ImageView printFailed;

    @BindView(R.id.ib_callback)
    ImageButton backpress;

    @BindView(R.id.pic_success_num)
    TextView picSucNum;

    @BindView(R.id.pic_failed_num)
    TextView picFailNum;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @Override
    public void initViews() {
        setContentView(R.layout.act_print_result);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("打印结果");
        initBackButton();
        // Registration lets the confirm handler close this screen along with the other registered
        // ones.
        ActivityStack.getInstance().registerActivity(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(PrintSuccessAct.this);

        Intent intent = getIntent();
        //打印总数量
        totalCount = intent.getStringExtra("flag");
        //打印成功件数
        successCount = intent.getStringExtra("accountNum");
        //打印返回结果
        printResults = (List<Map<String, String>>) intent.getSerializableExtra("printResultList");

        if (null != totalCount) {
            // Example: total "5" and success "3" give 5 - 3 = 2, so the failure icon shows and the
            // labels get "5", "3" and "2"; equal counts show the success icon and "0" failures.
            if ((Integer.valueOf(totalCount) - Integer.valueOf(successCount)) == 0) {
                printSuccess.setVisibility(View.VISIBLE);
                printFailed.setVisibility(View.INVISIBLE);
                // append adds the number after whatever text the label already holds from the
                // layout rather than replacing it.
                printCount.append(totalCount);
                picSucNum.append(successCount);
                picFailNum.append(String.valueOf((Integer.valueOf(totalCount) - Integer.valueOf(successCount))));
            } else {
                printSuccess.setVisibility(View.INVISIBLE);
                printFailed.setVisibility(View.VISIBLE);
                printCount.append(totalCount);
                picSucNum.append(successCount);
                picFailNum.append(String.valueOf((Integer.valueOf(totalCount) - Integer.valueOf(successCount))));
            }
            // printResults must be non-null whenever "flag" is present, because size() is called
            // on it here and the adapter reads it.
            if(printResults.size()!=0){

            }
            // Fetched once and captured by every row's long-click listener.
            final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            resultAdapter = new CommonAdapter<Map<String, String>>(this, R.layout.print_result, printResults) {
                @Override
                protected void convert(ViewHolder holder, final Map<String, String> map, int position) {
                    LogUtils.logError("获取数据"+map);
                    holder.setText(R.id.printCode, map.get("print_code"));
                    holder.setText(R.id.billCode, map.get("bill_code"));
                    // 长按复制所有运单号
                    holder.setOnLongClickListener(R.id.billCode, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Built from the whole list, not just this row. Example: bill codes A
                            // and B give "A\nB\n", with a trailing newline.
                            String sign="";
                            for(int i=0;i<printResults.size();i++){
                                sign=sign+ printResults.get(i).get("bill_code")+"\n";
                            }
                            ClipData clipData= ClipData.newPlainText("label",sign);
                            clipboardManager.setPrimaryClip(clipData);
                            Toast.makeText(getApplicationContext(), "运单号已复制到剪贴板", Toast.LENGTH_SHORT).show();
                            // Returning true consumes the long press so no ordinary click follows
                            // it.
                            return true;
                        }
                    });

                }
            };
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.print_result1);
            // A LinearLayoutManager with default arguments lays the rows out vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(resultAdapter);

        }

    }

    @OnClick({ R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // 结束所有  注册了的Activity
                ActivityStack.getInstance().finishRegisteredActivities();
                break;
            default:
                break;
        }
    }

}
