// Stand-in for jzxiang pickerview's listener.OnDateSetListener (obfuscated name kept): a(dialog, millis) = onDateSet.
package com.jzxiang.pickerview.c;

import com.jzxiang.pickerview.TimePickerDialog;

public interface a_2 {
    void a(TimePickerDialog timePickerView, long millseconds);
}
