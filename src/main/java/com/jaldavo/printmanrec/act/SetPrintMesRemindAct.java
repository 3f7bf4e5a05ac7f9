/*
 * Lets the user switch six message-subscription toggles and keeps their states in the private
 * preferences file "ButtonState", one boolean per toggle under a key equal to the toggle's view id
 * name. initData reads each key, defaulting to false, and switches on the toggles whose stored
 * value is true. onPause reads every toggle back and writes it to the same key, so the stored
 * states follow what the user left on screen each time the page loses focus. The sync and save
 * buttons only show a toast.
 */
package com.jaldavo.printmanrec.act;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.utils.ToastUtils;

/**
 * 打印信息通知设置
 */
public class SetPrintMesRemindAct extends BaseAct{

    @Override
    public void initViews() {
        setContentView(R.layout.activity_set_print_mes_remind);
    }

    /**
     * Mirror of each toggle's state: filled from preferences in initData and overwritten from the
     * view in onPause; onViewClicked never reads them.
     */
    private boolean sendMesSenderChecked;
    private boolean sendMesReceiverChecked;
    private boolean receMesSenderChecked;
    private boolean receMesReceiverChecked;
    private boolean handMesSenderChecked;
    private boolean handMesReceiverChecked;
    /**
     * Editor on "ButtonState", created once in initData and reused by every write in onPause, so
     * initData must have run before the first pause.
     */
    private SharedPreferences.Editor prefsEditor;

    @BindView(R.id.button_send_mes_sender)
    ToggleButton button_send_mes_sender;
    @BindView(R.id.button_send_mes_receiver)
    ToggleButton button_send_mes_receiver;
    @BindView(R.id.button_rece_mes_sender)
    ToggleButton button_rece_mes_sender;
    @BindView(R.id.button_rece_mes_receiver)
    ToggleButton button_rece_mes_receiver;
    @BindView(R.id.button_hand_mes_sender)
    ToggleButton button_hand_mes_sender;
    @BindView(R.id.button_hand_mes_receiver)
    ToggleButton button_hand_mes_receiver;


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("消息订阅");
        initBackButton();
        // The editor and the reader below open the same file name and mode, which is what lets
        // onPause write the keys that this method reads.
        prefsEditor = this.getSharedPreferences("ButtonState", Context.MODE_PRIVATE).edit();
        SharedPreferences preferences_state = this.getSharedPreferences("ButtonState", Context.MODE_PRIVATE);
        sendMesSenderChecked = preferences_state.getBoolean("button_send_mes_sender", false);
        sendMesReceiverChecked = preferences_state.getBoolean("button_send_mes_receiver", false);
        receMesSenderChecked = preferences_state.getBoolean("button_rece_mes_sender", false);
        receMesReceiverChecked = preferences_state.getBoolean("button_rece_mes_receiver", false);
        handMesSenderChecked = preferences_state.getBoolean("button_hand_mes_sender", false);
        handMesReceiverChecked = preferences_state.getBoolean("button_hand_mes_receiver", false);
        // Only true values touch the view; a false value leaves each toggle in whatever state its
        // layout gives it.
        if(sendMesSenderChecked) {
            button_send_mes_sender.setIsSwitch(true);
        }
        if(sendMesReceiverChecked) {
            button_send_mes_receiver.setIsSwitch(true);
        }
        if(receMesSenderChecked) {
            button_rece_mes_sender.setIsSwitch(true);
        }
        if(receMesReceiverChecked) {
            button_rece_mes_receiver.setIsSwitch(true);
        }
        if(handMesSenderChecked) {
            button_hand_mes_sender.setIsSwitch(true);
        }
        if(handMesReceiverChecked) {
            button_hand_mes_receiver.setIsSwitch(true);
        }
    }

    @OnClick({R.id.btn_clone_cloud, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Both branches only show a toast; neither reads the toggles nor the preferences.
        switch (view.getId()) {
            case R.id.btn_clone_cloud:
                ToastUtils.showInfo(this, "同步云端");
                break;
            case R.id.btn_commit:
                ToastUtils.showInfo(this, "保存");
                break;
        }
    }


    /**
     * Saving here rather than on each toggle change means a change is stored only once the page is
     * paused, for example on leaving it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Each block copies one toggle into its field and commits that value at once, so six
        // synchronous commits run per pause; the stored value always equals isSwitch(), true or
        // false.
        sendMesSenderChecked = button_send_mes_sender.isSwitch();
        if(sendMesSenderChecked) {
            prefsEditor.putBoolean("button_send_mes_sender", true);
            prefsEditor.commit();
        } else {
            prefsEditor.putBoolean("button_send_mes_sender", false);
            prefsEditor.commit();
        }
        sendMesReceiverChecked = button_send_mes_receiver.isSwitch();
        if(sendMesReceiverChecked) {
            prefsEditor.putBoolean("button_send_mes_receiver", true);
            prefsEditor.commit();
        } else {
            prefsEditor.putBoolean("button_send_mes_receiver", false);
            prefsEditor.commit();
        }
        receMesSenderChecked = button_rece_mes_sender.isSwitch();
        if(receMesSenderChecked) {
            prefsEditor.putBoolean("button_rece_mes_sender", true);
            prefsEditor.commit();
        }  else {
            prefsEditor.putBoolean("button_rece_mes_sender", false);
            prefsEditor.commit();
        }
        receMesReceiverChecked = button_rece_mes_receiver.isSwitch();
        if(receMesReceiverChecked) {
            prefsEditor.putBoolean("button_rece_mes_receiver", true);
            prefsEditor.commit();
        }  else {
            prefsEditor.putBoolean("button_rece_mes_receiver", false);
            prefsEditor.commit();
        }
        handMesSenderChecked = button_hand_mes_sender.isSwitch();
        if(handMesSenderChecked) {
            prefsEditor.putBoolean("button_hand_mes_sender", true);
            prefsEditor.commit();
        }  else {
            prefsEditor.putBoolean("button_hand_mes_sender", false);
            prefsEditor.commit();
        }
        handMesReceiverChecked = button_hand_mes_receiver.isSwitch();
        if(handMesReceiverChecked) {
            prefsEditor.putBoolean("button_hand_mes_receiver", true);
            prefsEditor.commit();
        }  else {
            prefsEditor.putBoolean("button_hand_mes_receiver", false);
            prefsEditor.commit();
        }
    }
}
