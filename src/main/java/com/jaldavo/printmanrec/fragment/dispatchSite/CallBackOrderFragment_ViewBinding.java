/*
 * Fills the fragment's recycler view and empty-state layout from an inflated view by id, and nulls
 * them again on unbind. The constructor throws if either view is missing or of the wrong type.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class CallBackOrderFragment_ViewBinding implements Unbinder {
  private CallBackOrderFragment target;

  @UiThread
  public CallBackOrderFragment_ViewBinding(CallBackOrderFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBackOrderFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.noOrder = null;
  }
}
