/*
 * Assigns the four views of MessageSetAct to its fields and sends clicks on both time rows to
 * onViewClicked. It keeps those two row views so unbind can remove their listeners. unbind nulls
 * the fields and the target, so a second call throws.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;

public class MessageSetAct_ViewBinding implements Unbinder {
  private MessageSetAct target;

  /**
   * Kept only so unbind can reach the views whose listeners it must clear.
   */
  private View startTimeClick;
  private View endTimeClick;

  @UiThread
  public MessageSetAct_ViewBinding(MessageSetAct target, View source) {
    this.target = target;

    target.button_remind_state = Utils.findRequiredViewAsType(source, R.id.button_remind_state, "field 'button_remind_state'", ToggleButton.class);
    target.ll_remind_time = Utils.findRequiredViewAsType(source, R.id.ll_remind_time, "field 'll_remind_time'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    startTimeClick = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been let
    // through again, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageSetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_remind_state = null;
    target.ll_remind_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Removing the listeners stops the row views from holding on to the activity after unbind.
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
  }
}
