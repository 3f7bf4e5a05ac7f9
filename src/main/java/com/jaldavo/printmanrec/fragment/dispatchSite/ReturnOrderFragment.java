/*
 * Shows the order ids taken from the host screen and, on commit, hands them to DistributeOrderAct
 * as an Intent extra. createView binds the label and the click handler. initData then reads the
 * list from BackReturnDispatchActivity and fills the label, so it relies on createView having run
 * first.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.BackReturnDispatchActivity;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.base.BaseFrg;

import java.util.ArrayList;
import java.util.List;

/**
 * 转单：把选中的订单转给其他业务员或网点（由分配订单页完成）
 */
public class ReturnOrderFragment extends BaseFrg {
    private TextView tv_target;
    private List<String> transferList; // 需要转单的订单列表

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_return_order, null);
        tv_target = (TextView) view.findViewById(R.id.tv_target);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DistributeOrderAct.class);
                // Copied into an ArrayList because putStringArrayListExtra takes that type. The
                // copy is made at click time, so it reflects the list as it is then.
                intent.putStringArrayListExtra("orderIdList", new ArrayList<>(transferList));
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        // The cast requires this fragment to live in BackReturnDispatchActivity. The field keeps
        // the host's list reference, not a copy.
        transferList = ((BackReturnDispatchActivity) getActivity()).orderIds;
        // The list prints through its toString, e.g. ids A and B show as [A, B].
        tv_target.setText("转单订单：" + transferList);
    }
}
