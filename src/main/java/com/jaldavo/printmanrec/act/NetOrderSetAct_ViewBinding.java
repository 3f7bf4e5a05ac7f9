/*
 * Assigns swh_state to the switcher field and sends debounced ib_callback clicks to onViewClicked.
 * It keeps that view so unbind can clear its listener along with the field and the target.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;

public class NetOrderSetAct_ViewBinding implements Unbinder {
  private NetOrderSetAct target;

  private View callbackClick;

  @UiThread
  public NetOrderSetAct_ViewBinding(NetOrderSetAct target, View source) {
    this.target = target;

    target.switcher = Utils.findRequiredViewAsType(source, R.id.swh_state, "field 'switcher'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_callback, "method 'onViewClicked'");
    callbackClick = view;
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
    NetOrderSetAct target = this.target;
    // Throws when unbind is called twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;

    callbackClick.setOnClickListener(null);
    callbackClick = null;
  }
}
