/*
 * Binds the recycler view, the waybill row and the two number text views of OrderPayRecordActivity
 * by id when constructed, and nulls those four fields on unbind.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class OrderPayRecordActivity_ViewBinding implements Unbinder {
  private OrderPayRecordActivity target;

  @UiThread
  public OrderPayRecordActivity_ViewBinding(OrderPayRecordActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.ll_order_bill = Utils.findRequiredViewAsType(source, R.id.ll_order_bill, "field 'll_order_bill'", LinearLayout.class);
    // tv_bill_code is found by R.id.bill_code and tv_order_id by R.id.order_id, not by ids
    // matching the field names.
    target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.bill_code, "field 'tv_bill_code'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'tv_order_id'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayRecordActivity target = this.target;
    // Throws on a second unbind, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.ll_order_bill = null;
    target.tv_bill_code = null;
    target.tv_order_id = null;
  }
}
