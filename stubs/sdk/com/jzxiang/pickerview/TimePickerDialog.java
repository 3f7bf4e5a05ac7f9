// Stand-in for jzxiang pickerview's TimePickerDialog (obfuscated builder names kept): picks hours and minutes of today.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private com.jzxiang.pickerview.c.a_2 callBack;
    private String title;
    private TimePicker picker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        picker = new TimePicker(getActivity());
        picker.setIs24HourView(true);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
                        calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
                        if (callBack != null) {
                            callBack.a(TimePickerDialog.this, calendar.getTimeInMillis());
                        }
                    }
                })
                .create();
        return dialog;
    }

    /** Builder: a(type) setType, a(listener) setCallBack, a(boolean) setCyclic, a(String) setTitleStringId, a(int) setThemeColor, a() build. */
    public static class a_2 {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /**
         * The type is ignored: this dialog always shows hours and minutes, while the library's
         * type chooses which wheels appear.
         */
        public a_2 a(com.jzxiang.pickerview.b.a_2 type) {
            return this;
        }

        public a_2 a(com.jzxiang.pickerview.c.a_2 listener) {
            dialog.callBack = listener;
            return this;
        }

        /**
         * Ignored here, whereas in the library cyclic wheels wrap around.
         */
        public a_2 a(boolean cyclic) {
            return this;
        }

        public a_2 a(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * Ignored here, whereas the library tints its dialog with this color.
         */
        public a_2 a(int color) {
            return this;
        }

        public TimePickerDialog a() {
            return dialog;
        }
    }
}
