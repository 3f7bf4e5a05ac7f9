/*
 * Wires CustomerAct to its layout: the constructor fills twelve view fields and routes taps on
 * show_erweima to the activity's OnClick, and unbind nulls the fields and removes that click
 * listener. The click view is kept in showErweimaListener because unbind needs it after the
 * activity's own field has been cleared.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class CustomerAct_ViewBinding implements Unbinder {
  private CustomerAct target;

  private View showErweimaListener;

  @UiThread
  public CustomerAct_ViewBinding(final CustomerAct target, View source) {
    this.target = target;

    target.customerView = Utils.findRequiredViewAsType(source, R.id.iv_cus_view, "field 'customerView'", ImageView.class);
    target.todayOrder = Utils.findRequiredViewAsType(source, R.id.today_getOrder_count, "field 'todayOrder'", TextView.class);
    target.allOrders = Utils.findRequiredViewAsType(source, R.id.tv_all_orders, "field 'allOrders'", TextView.class);
    target.customer_code = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'customer_code'", TextView.class);
    target.customerCode1 = Utils.findRequiredViewAsType(source, R.id.tv_customer_code1, "field 'customerCode1'", TextView.class);
    target.customerCode2 = Utils.findRequiredViewAsType(source, R.id.tv_customer_code2, "field 'customerCode2'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'cardNum'", TextView.class);
    target.linkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'linkMan'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneNum'", TextView.class);
    target.shortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'shortName'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'creatTime'", TextView.class);
    // show_erweima is looked up once as a plain View so the same instance can be cast into the
    // field and receive the listener; the description names both the field and the method for the
    // missing-view error.
    View view = Utils.findRequiredView(source, R.id.show_erweima, "field 'showErweima' and method 'OnClick'");
    target.showErweima = Utils.castView(view, R.id.show_erweima, "field 'showErweima'", TextView.class);
    showErweimaListener = view;
    // DebouncingOnClickListener filters out rapid repeated taps and forwards each accepted tap to
    // target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAct target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerView = null;
    target.todayOrder = null;
    target.allOrders = null;
    target.customer_code = null;
    target.customerCode1 = null;
    target.customerCode2 = null;
    target.cardNum = null;
    target.linkMan = null;
    target.phoneNum = null;
    target.shortName = null;
    target.creatTime = null;
    target.showErweima = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // stay reachable from the view.
    showErweimaListener.setOnClickListener(null);
    showErweimaListener = null;
  }
}
