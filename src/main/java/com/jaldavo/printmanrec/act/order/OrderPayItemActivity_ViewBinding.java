/*
 * Connects the eight TextView fields of OrderPayItemActivity to views found by id under a root
 * view, and unbind sets them back to null so the activity no longer refers to those views.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class OrderPayItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to refuse a second call.
   */
  private OrderPayItemActivity target;

  @UiThread
  public OrderPayItemActivity_ViewBinding(OrderPayItemActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view found is not a TextView.
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.order_pay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'order_pay'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.couer_code = Utils.findRequiredViewAsType(source, R.id.couer_code, "field 'couer_code'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind reaches the check above and throws.
    this.target = null;

    target.pay_name = null;
    target.pay_money = null;
    target.pay_status = null;
    target.order_pay = null;
    target.pay_type = null;
    target.order_id = null;
    target.order_time = null;
    target.couer_code = null;
  }
}
