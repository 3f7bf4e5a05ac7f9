/*
 * Binds PrintHistoryActivity's four annotated fields to views found under source, throwing if any
 * id is missing or has the wrong type. unbind clears them once and throws IllegalStateException on
 * a second call. No clicks are bound, so there are no listeners to detach.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class PrintHistoryActivity_ViewBinding implements Unbinder {
  private PrintHistoryActivity target;

  @UiThread
  public PrintHistoryActivity_ViewBinding(PrintHistoryActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.bill_code, "field 'tv_bill_code'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'tv_order_id'", TextView.class);
    target.rl_table = Utils.findRequiredViewAsType(source, R.id.rl_table, "field 'rl_table'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first means a repeated call fails the null check before any
    // field is touched.
    PrintHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_bill_code = null;
    target.tv_order_id = null;
    target.rl_table = null;
  }
}
