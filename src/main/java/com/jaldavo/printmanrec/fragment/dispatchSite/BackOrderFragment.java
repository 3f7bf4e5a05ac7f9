/*
 * Lets a user send the orders chosen in BackReturnDispatchActivity back, with a chosen level and
 * reason. initData shows one of two sections according to the stored login level, and takes the
 * order IDs and current user from the host activity. The commit button reads both spinners and
 * passes everything to OrderApi.returnOrders, then reports the outcome in a toast that begins with
 * the order list.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.act.order.BackReturnDispatchActivity;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.List;

/**
 * 打回订单
 */

public class BackOrderFragment extends BaseFrg {
    @BindView(R.id.ll_back_1)
    LinearLayout ll_back_1;
    @BindView(R.id.ll_back_2)
    LinearLayout ll_back_2;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.tv_levle_select)
    Spinner tv_levle_select;
    @BindView(R.id.tv_reason_select)
    Spinner tv_reason_select;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    private List<String> backList; // 需要打回的订单列表
    private UserInfo userInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_back_order, null);
    }

    @Override
    public void initData(Bundle saveInstanceState) {



        // With no stored value the level is 0. Only level 1 forces the first section visible and
        // hides the second; for any other level the layout's own visibility stands.
        int loginLevel = PrefsUtils.getInt(context, "login_level", 0);
        if (loginLevel == 1) {
            ll_back_1.setVisibility(View.VISIBLE);
            ll_back_2.setVisibility(View.GONE);
        }


        // The host must be a BackReturnDispatchActivity, or these casts throw.
        backList = ((BackReturnDispatchActivity) getActivity()).orderIds;
        userInfo = ((BackReturnDispatchActivity) getActivity()).currentUser;
    }

    @OnClick({R.id.tv_commit})
    void onClick(View view) {
        String resultStr = "";
        switch (view.getId()) {
            case R.id.tv_commit:
                // If the reason spinner has no selection this returns null, and toString throws.
                resultStr = tv_reason_select.getSelectedItem().toString();
                submitBackOrder(resultStr);
                break;
        }

    }

    private void submitBackOrder(String resultStr) {
        // Level and reason are sent as the spinners' display strings.
        String level = tv_levle_select.getSelectedItem().toString();

        OrderApi.returnOrders(backList, level, resultStr, userInfo, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.Status) {
                    ToastUtils.showShortToast(MyApplication.getContext(), backList + " 打回成功");
                } else {
                    ToastUtils.showShortToast(MyApplication.getContext(), backList + baseResult.StatusMessage);
                }

            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("打回订单失败:" + e);
                ToastUtils.showShortToast(MyApplication.getContext(), backList + " 打回订单失败:" + e);
            }
        });
    }
}
