/*
 * Fills eleven view fields of an OrderCommentActivity from a root view when constructed, and sets
 * the same fields back to null when unbind is called. Each lookup goes by resource id under the
 * given source view, and construction stops with an exception at the first id that is absent or
 * holds a view of the wrong type.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class;
    // the quoted field name goes into the exception message when the view is missing or of another
    // type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    // Field and id names differ here: tv_bill_code reads R.id.bill_code, just as tv_order_id below
    // reads R.id.order_id.
    target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.bill_code, "field 'tv_bill_code'", TextView.class);
    target.ll_order_bill = Utils.findRequiredViewAsType(source, R.id.ll_order_bill, "field 'll_order_bill'", LinearLayout.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'tv_order_id'", TextView.class);
    target.rl_table = Utils.findRequiredViewAsType(source, R.id.rl_table, "field 'rl_table'", RelativeLayout.class);
    target.order_source = Utils.findRequiredViewAsType(source, R.id.order_source, "field 'order_source'", TextView.class);
    target.printer_type = Utils.findRequiredViewAsType(source, R.id.printer_type, "field 'printer_type'", TextView.class);

    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.ptint_type = Utils.findRequiredViewAsType(source, R.id.ptint_type, "field 'ptint_type'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.ptint_time = Utils.findRequiredViewAsType(source, R.id.ptint_time, "field 'ptint_time'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_bill_code = null;
    target.ll_order_bill = null;
    target.tv_order_id = null;
    target.rl_table = null;
    target.order_source = null;
    target.printer_type = null;
    target.tv_item_name = null;
    target.ptint_type = null;
    target.id = null;
    target.ptint_time = null;
  }
}
