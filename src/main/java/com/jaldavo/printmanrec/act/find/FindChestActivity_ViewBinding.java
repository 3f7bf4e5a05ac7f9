/*
 * Binds FindChestActivity's rcv and no_data fields to the views with ids rcv and ll_no_data inside
 * a given root view, and clears them on unbind. The constructor fills both fields at once; unbind
 * nulls them and the held target, so a second unbind throws IllegalStateException.
 */
package com.jaldavo.printmanrec.act.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class FindChestActivity_ViewBinding implements Unbinder {
  private FindChestActivity target;

  @UiThread
  public FindChestActivity_ViewBinding(FindChestActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindChestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.no_data = null;
  }
}
