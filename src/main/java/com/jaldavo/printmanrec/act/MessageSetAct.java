/*
 * Runs the do-not-disturb screen, whose switch and start and end times live in the "ButtonState"
 * SharedPreferences. initData shows the stored values, shows the time row only when the switch is
 * on, then makes the shared editor and the switch listener. Clicks on either time row open a
 * picker that reports back through a, which stores the picked HH:mm. Changing the switch posts a
 * MessageEvent on EventBus, and onPause saves the switch state.
 */
package com.jaldavo.printmanrec.act;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.c.a_2;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 勿扰设置
 */
public class MessageSetAct extends BaseAct implements a_2 {

  @BindView(R.id.button_remind_state)
  ToggleButton button_remind_state;
  @BindView(R.id.ll_remind_time)
  LinearLayout ll_remind_time;
  @BindView(R.id.tv_start_time)
  TextView tv_start_time;
  @BindView(R.id.tv_end_time)
  TextView tv_end_time;

  /**
   * Both pickers report to this activity; the fields are kept so the callback can tell which
   * dialog fired.
   */
  private TimePickerDialog startTimePicker;
  private TimePickerDialog endTimePicker;
  /**
   * 24-hour hours and minutes in the default time zone, e.g. a pick of 21:30 local time becomes
   * "21:30".
   */
  private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

  /**
   * Made once in initData and shared by the callbacks and onPause; every write ends with a commit,
   * which saves at once.
   */
  private SharedPreferences.Editor sleepPrefsEditor;
  @Override
  public void initViews() {
    setContentView(R.layout.activity_message_set);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleText("勿扰模式");
    initBackButton();
    // Mode 0 is MODE_PRIVATE.
    final SharedPreferences setButtonState = getSharedPreferences("ButtonState", 0);
    boolean isShowButton = setButtonState.getBoolean("remindState", false);
    String start = setButtonState.getString("sleep_start_time", "");
    String end = setButtonState.getString("sleep_end_time", "");
    // Empty stored times leave the text from the layout in place.
    if (!TextUtils.isEmpty(start))
      tv_start_time.setText(start);
    if (!TextUtils.isEmpty(end))
      tv_end_time.setText(end);
    LogUtils.logError("sleep_start_time" +  start + "\r\n" + "sleep_end_time" +  end);
    if (isShowButton) {
      button_remind_state.setIsSwitch(true);
      ll_remind_time.setVisibility(View.VISIBLE);
    } else {
      button_remind_state.setIsSwitch(false);
      ll_remind_time.setVisibility(View.GONE);
    }
    // Made before the listener is attached, because the toggle callback writes through it.
    sleepPrefsEditor = getSharedPreferences("ButtonState", 0).edit();
    setupToggleListener();
  }

  @OnClick({R.id.ll_start_time, R.id.ll_end_time})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_start_time:
        // A new picker is built on each click and kept in its field, so the callback can match it.
        startTimePicker = new TimePickerDialog.a_2().a(com.jzxiang.pickerview.b.a_2.HOURS_MINS).a(this)
            .a(true).a("请选择开始时间").a(getResources().getColor(R.color.colorPrimary))
            .a();
        startTimePicker.show(getSupportFragmentManager(), "HOURS_MINS");
        break;
      case R.id.ll_end_time:
        endTimePicker = new TimePickerDialog.a_2().a(com.jzxiang.pickerview.b.a_2.HOURS_MINS).a(this)
            .a(true).a("请选择结束时间").a(getResources().getColor(R.color.colorPrimary))
            .a();
        endTimePicker.show(getSupportFragmentManager(), "HOURS_MINS");
        break;
    }
  }

  @Override
  public void a(TimePickerDialog timePickerView, long millseconds) {
    Date mDate = new Date(millseconds);
    String mDateString = timeFormat.format(mDate);
    if (timePickerView.equals(startTimePicker)) {
      ToastUtils.showInfo(getApplicationContext(), "选择时间：" + mDateString);
      tv_start_time.setText(mDateString);
      sleepPrefsEditor.putString("sleep_start_time", mDateString);
      sleepPrefsEditor.commit();
    } else {
      tv_end_time.setText(mDateString);
      ToastUtils.showInfo(getApplicationContext(), "选择时间：" + mDateString);
      sleepPrefsEditor.putString("sleep_end_time", mDateString);
      sleepPrefsEditor.commit();
    }
  }

  private void setupToggleListener() {
    // On: shows the time row and posts a MessageEvent with code 0. It stores both labels as they
    // read now, even if no time was ever picked. Off: hides the row and posts the other message;
    // the stored times stay.
    button_remind_state.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
      @Override
      public void onToggle(boolean on) {
        if (on) {
          ll_remind_time.setVisibility(View.VISIBLE);
          ToastUtils.showInfo(getApplicationContext(), "打开了开关");
          LogUtils.logError("打开了开关");
          EventBus.getDefault().post(new MessageEvent("关闭语音播报", 0));
          sleepPrefsEditor.putString("sleep_start_time", tv_start_time.getText().toString());
          sleepPrefsEditor.commit();
          sleepPrefsEditor.putString("sleep_end_time", tv_end_time.getText().toString());
          sleepPrefsEditor.commit();
        } else {
          ll_remind_time.setVisibility(View.GONE);
          ToastUtils.showInfo(getApplicationContext(), "关闭了开关");
          LogUtils.logError("关闭了开关");
          EventBus.getDefault().post(new MessageEvent("打开语音播报", 0));
          LogUtils.logError("关闭了开关——打开语音播报");
        }
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // The switch state is saved only here, so initData sees the last state the screen had when it
    // was paused.
    if (button_remind_state.isSwitch()) {
      sleepPrefsEditor.putBoolean("remindState", true);
      sleepPrefsEditor.commit();
    } else {
      sleepPrefsEditor.putBoolean("remindState", false);
      sleepPrefsEditor.commit();
    }
  }
}
