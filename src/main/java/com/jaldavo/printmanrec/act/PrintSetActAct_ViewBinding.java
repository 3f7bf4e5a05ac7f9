/*
 * Binds the settings activity's two toggle buttons and its spinner by id in the constructor and
 * nulls them in unbind. No listeners are attached here, so unbind has only fields to clear. The
 * first unbind clears the target reference, so a second call throws.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;

public class PrintSetActAct_ViewBinding implements Unbinder {
  private PrintSetActAct target;

  @UiThread
  public PrintSetActAct_ViewBinding(PrintSetActAct target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a ToggleButton; the quoted
    // field name appears in that error.
    target.button_logouse_state = Utils.findRequiredViewAsType(source, R.id.button_logouse_state, "field 'button_logouse_state'", ToggleButton.class);
    target.button_tm_state = Utils.findRequiredViewAsType(source, R.id.button_tm_state, "field 'button_tm_state'", ToggleButton.class);
    target.sp_template = Utils.findRequiredViewAsType(source, R.id.sp_template, "field 'sp_template'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetActAct target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_logouse_state = null;
    target.button_tm_state = null;
    target.sp_template = null;
  }
}
