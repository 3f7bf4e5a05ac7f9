/*
 * Shows a print settings screen with a logo-printing toggle, a "tm" toggle and a template spinner,
 * all backed by MyPreferences. initData reads the stored values and puts them on the widgets. A
 * spinner choice is saved at once through saveDefaultTemplate. The two toggles are written back
 * only in onPause, so a toggle change is kept once the screen is paused, whether by back, home or
 * another activity.
 */
package com.jaldavo.printmanrec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.LogUtils;

public class PrintSetActAct extends BaseAct {

    @BindView(R.id.button_logouse_state)
    ToggleButton button_logouse_state;

    @BindView(R.id.button_tm_state)
    ToggleButton button_tm_state;

    @BindView(R.id.sp_template)
    Spinner sp_template;

    /**
     * Created in initData; onPause and the spinner listener both use it, so initData must have run
     * first.
     */
    private MyPreferences preferences;

    /**
     * LOGO打印状态，true代表打开，false代表关闭
     */
    private boolean logoState;

    /**
     * tmState开关状态，true代表打开，false代表关闭
     */
    private boolean tmState;

    /**
     * Position in the spinner's item list; 0, the first item, when nothing has been saved.
     */
    private int defaultTemplate;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_print_set_act);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("打印设置");
        initBackButton();
        preferences = new MyPreferences(MyApplication.getContext());
        logoState = preferences.getBooleanValue("logoState");
        tmState = preferences.getBooleanValue("tmState");
        // The second argument is the fallback used when the key has never been stored.
        defaultTemplate = preferences.getIntValue("default_template", 0);
        LogUtils.logError("获取的item：" + defaultTemplate);
        if(logoState){
            button_logouse_state.setIsSwitch(true);
        }else{
            button_logouse_state.setIsSwitch(false);
        }
        if(tmState){
            button_tm_state.setIsSwitch(true);
        }else{
            button_tm_state.setIsSwitch(false);
        }

        // Restores the saved template position as the spinner's current item before the listener
        // is attached.
        sp_template.setSelection(defaultTemplate);

        sp_template.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saved on every selection, unlike the toggles, which wait for onPause.
                preferences.saveDefaultTemplate(position);
                LogUtils.logError("选择的item：" + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reads the switch's live state rather than the logoState field, so changes made on screen
        // are what get stored.
        if(button_logouse_state.isSwitchOn()){
            preferences.putBooleanValue("logoState",true);
        }else{
            preferences.putBooleanValue("logoState",false);
        }
        // tmState is refreshed from the switch before saving, so the field matches what is
        // written.
        tmState = button_tm_state.isSwitchOn();
        if(tmState){
            preferences.putBooleanValue("tmState",true);
        }else{
            preferences.putBooleanValue("tmState",false);
        }
    }
}
