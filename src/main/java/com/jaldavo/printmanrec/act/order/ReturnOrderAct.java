/*
 * Lets the user send one order back or cancel it, with a reason built from an optional preset
 * label plus free text. initData reads the mode and order id from the launching Intent, loads the
 * first stored user and collects the nine preset buttons. OnViewClick then either toggles a preset
 * through updateWordSelection or, for the commit button, posts the request through OrderApi.
 * selectedReason and selectedButton carry the chosen preset from the toggling step to the commit
 * step. When the server accepts, the activity broadcasts a local refresh action and closes; when
 * it refuses or the request fails, the screen stays open and shows a toast.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnOrderAct extends BaseAct {

    @BindView(R.id.tv_reason_plus)
    EditText reason_plus;
    @BindView(R.id.bt_commit)
    Button commit;
    @BindView(R.id.btn_word1)
    Button btn_word1;
    @BindView(R.id.tv_reason)
    TextView et_word;
    @BindView(R.id.btn_word2)
    Button btn_word2;
    @BindView(R.id.btn_word3)
    Button btn_word3;
    @BindView(R.id.btn_word4)
    Button btn_word4;
    @BindView(R.id.btn_word5)
    Button btn_word5;
    @BindView(R.id.btn_word6)
    Button btn_word6;
    @BindView(R.id.btn_word7)
    Button btn_word7;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.btn_word8)
    Button btn_word8;
    @BindView(R.id.btn_word9)
    Button btn_word9;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Local broadcast manager used to send the refresh action after a successful request.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Kept non-null (empty when no preset is highlighted) so commit can concatenate it without a
     * check.
     */
    private String selectedReason = "";
    /**
     * The highlighted preset, compared by identity in updateWordSelection; null when none is
     * highlighted.
     */
    private Button selectedButton;
    private String userCode = null;
    private String orderId;
    private Boolean selected1 = true;
    private Boolean selected2 = true;
    private Boolean selected3 = true;
    private Boolean selected4 = true;
    private Boolean selected5 = true;
    private Boolean selected6 = true;
    private Boolean selected7 = true;
    private Boolean selected8 = true;
    private Boolean selected9 = true;

    private UserInfo user;
    /**
     * Rebuilt on every commit as a one-element list holding orderId; the callbacks also print it
     * in their toasts.
     */
    private List<String> orderIds;
    /**
     * Holds all nine presets so updateWordSelection can restyle every button other than the
     * clicked one; only the keys are read.
     */
    private Map<Button, Boolean> buttonStates;

    /**
     * Any value other than 0 takes the cancel path, not only 1.
     */
    private int type = 0;//0:打回  1：取消

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        // A missing "type" extra defaults to 0, the return mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitleText("订单打回");
        } else {
            setTitleText("订单取消");
            // Only cancel mode relabels the commit button; return mode keeps the layout's text.
            commit.setText("确定取消");
        }
        // There is no default here: without an "OrderId" extra, orderId is null and string
        // concatenation shows it as "null" in the label below.
        orderId = getIntent().getStringExtra("OrderId");
        broadcastManager = LocalBroadcastManager.getInstance(this);
        tv_order_id.setText("订单编号：" + orderId);
        // Takes the first stored user record, so at least one must exist; the same object is
        // passed to each API call.
        user = UserInfoHelper.getInstance().getAllUserInfo().get(0);
        userCode = user.Code;
        // Must be filled before any preset click, because updateWordSelection iterates it to reset
        // the other buttons.
        buttonStates = new HashMap<>();
        buttonStates.put(btn_word1, selected1);
        buttonStates.put(btn_word2, selected2);
        buttonStates.put(btn_word3, selected3);
        buttonStates.put(btn_word4, selected4);
        buttonStates.put(btn_word5, selected5);
        buttonStates.put(btn_word6, selected6);
        buttonStates.put(btn_word7, selected7);
        buttonStates.put(btn_word8, selected8);
        buttonStates.put(btn_word9, selected9);
    }

    @Override
    public void initViews() {
        // initData reads bound views such as commit and tv_order_id, so it depends on this layout
        // being set and bound first.
        setContentView(R.layout.act_return_order);

    }

    @OnClick({R.id.btn_word1, R.id.btn_word2, R.id.btn_word3, R.id.btn_word4
            , R.id.btn_word5, R.id.btn_word6, R.id.btn_word7, R.id.btn_word8
            , R.id.btn_word9, R.id.bt_commit})
    public void OnViewClick(View v) {
        // Each preset case hands its own button to updateWordSelection; the commit case builds and
        // sends the request.
        switch (v.getId()) {
            case R.id.btn_word1:
                updateWordSelection(btn_word1, selected1);
                break;
            case R.id.btn_word2:
                updateWordSelection(btn_word2, selected2);
                break;
            case R.id.btn_word3:
                updateWordSelection(btn_word3, selected3);
                break;
            case R.id.btn_word4:
                updateWordSelection(btn_word4, selected4);
                break;
            case R.id.btn_word5:
                updateWordSelection(btn_word5, selected5);
                break;
            case R.id.btn_word6:
                updateWordSelection(btn_word6, selected6);
                break;
            case R.id.btn_word7:
                updateWordSelection(btn_word7, selected7);
                break;
            case R.id.btn_word8:
                updateWordSelection(btn_word8, selected8);
                break;
            case R.id.btn_word9:
                updateWordSelection(btn_word9, selected9);
                break;
            case R.id.bt_commit:
                // The reason is the highlighted preset label with the free text appended, with no
                // separator. For example, preset "A" plus typed "B" sends "AB". selectedReason
                // starts empty, so with no preset picked only the typed text is sent.
                String reason = selectedReason + reason_plus.getText();
                // A fresh list on each tap, so every commit sends exactly one id.
                orderIds = new ArrayList<>();
                orderIds.add(orderId);
                // Mode 0 calls returnOrders with its second argument as null; any other mode calls
                // cancelOrders. Both take the same list, reason and user.
                if (type == 0) {
                    OrderApi.returnOrders(orderIds, null, reason, user, new HttpHelper.ResultCallback<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            LogUtils.logError("==打回订单返回的结果returnResult=== :" + result);
                            // Status false means the server answered but refused. The toast then
                            // shows the list followed by StatusMessage, e.g. "[A1]" plus the
                            // message for orderId "A1", and the screen stays open for another try.
                            if (result.Status) {
                                ToastUtils.showShortToast(MyApplication.getContext(), orderIds + " 打回成功");
                                // Broadcasts the action named by the refresh_waite_orders
                                // resource, then closes the screen.
                                Intent intent = new Intent(getString(R.string.refresh_waite_orders));
                                broadcastManager.sendBroadcast(intent);
                                finish();
                            } else {
                                ToastUtils.showShortToast(MyApplication.getContext(), orderIds + result.StatusMessage);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            LogUtils.logError("打回订单失败:" + e);
                            ToastUtils.showShortToast(MyApplication.getContext(), orderIds + " 打回订单失败:" + e);
                        }
                    });
                } else {
                    OrderApi.cancelOrders(orderIds, reason, user, new HttpHelper.ResultCallback<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            LogUtils.logError("==取消订单返回的结果returnResult=== :" + result);
                            // Same success handling as the return path: toast, refresh broadcast,
                            // then close.
                            if (result.Status) {
                                ToastUtils.showShortToast(MyApplication.getContext(), orderIds + " 取消订单成功");
                                Intent intent = new Intent(getString(R.string.refresh_waite_orders));
                                broadcastManager.sendBroadcast(intent);
                                finish();
                            } else {
                                ToastUtils.showShortToast(MyApplication.getContext(), orderIds + result.StatusMessage);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            LogUtils.logError("打回订单失败:" + e);
                            ToastUtils.showShortToast(MyApplication.getContext(), orderIds + " 打回订单失败:" + e);
                        }
                    });
                }
                break;

        }
    }

    /**
     * Highlights the clicked preset, resets every other preset to the plain style, and shows the
     * label in et_word. Tapping the highlighted preset again clears it. selectedReason keeps the
     * label of the highlighted button, or is empty when none is.
     */
    private void updateWordSelection(Button clickedButton, boolean isSelected) {
        // The identity check makes a repeated tap on the highlighted button fall through to the
        // else branch.
        if (isSelected && clickedButton != selectedButton) {
            selectedReason = clickedButton.getText().toString();
            selectedButton = clickedButton;
            // Resets every other preset, not just the previous one, so at most one stays
            // highlighted.
            for (Map.Entry<Button, Boolean> entry : buttonStates.entrySet()) {
                Button button = entry.getKey();
                if (clickedButton != button) {
                    button.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    button.setTextColor(getResources().getColor(R.color.weiruanhei));
                }
            }
            clickedButton.setBackground(getResources().getDrawable(R.drawable.btn_orange_white));
            clickedButton.setTextColor(getResources().getColor(R.color.bg_color1));
            et_word.setText(selectedReason);
        } else {
            // Only the clicked button is restyled here; since it was the highlighted one, all
            // presets end up plain.
            selectedButton = null;
            selectedReason = "";
            clickedButton.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
            clickedButton.setTextColor(getResources().getColor(R.color.weiruanhei));
            et_word.setText("");
        }
    }

}
