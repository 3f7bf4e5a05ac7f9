/*
 * Binds the views of the dispatch order detail layout onto DispatchOrderDetailAct's fields, wires
 * three buttons to its onClick, and releases both on unbind. The buttons are not stored on the
 * activity; the binding keeps them in view2 to view4 only so unbind can remove their listeners. A
 * binding may be unbound once, and a second call throws.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

/**
 *  DispatchOrderDetailAct注解绑定控件
 */

public class DispatchOrderDetailAct_ViewBinding implements Unbinder {
  private DispatchOrderDetailAct target;

  /**
   * Every id must exist under source with the stated type or the lookup throws naming the field,
   * so editing the layout or the activity's fields requires matching changes here.
   */
  @UiThread
  public DispatchOrderDetailAct_ViewBinding(final DispatchOrderDetailAct target, View source) {
    this.target = target;

    View view;
    target.ll_order_handle = Utils.findRequiredViewAsType(source, R.id.ll_order_handle, "field 'll_order_handle'", LinearLayout.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_send_mobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'tv_send_mobile'", TextView.class);
    target.iv_edit_send = Utils.findRequiredViewAsType(source, R.id.iv_edit_send, "field 'iv_edit_send'", ImageView.class);
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.tv_recive_name = Utils.findRequiredViewAsType(source, R.id.tv_recive_name, "field 'tv_recive_name'", TextView.class);
    target.tv_recive_mobile = Utils.findRequiredViewAsType(source, R.id.tv_recive_mobile, "field 'tv_recive_mobile'", TextView.class);
    target.tv_recive_address = Utils.findRequiredViewAsType(source, R.id.tv_recive_address, "field 'tv_recive_address'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tv_bill_code'", TextView.class);
    target.tv_order_resource = Utils.findRequiredViewAsType(source, R.id.tv_order_resource, "field 'tv_order_resource'", TextView.class);
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
    target.tv_print_code = Utils.findRequiredViewAsType(source, R.id.tv_print_code, "field 'tv_print_code'", TextView.class);
    target.tv_courier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'tv_courier'", TextView.class);
    target.tv_fatch_start = Utils.findRequiredViewAsType(source, R.id.tv_fatch_start, "field 'tv_fatch_start'", TextView.class);
    target.tv_fatch_end = Utils.findRequiredViewAsType(source, R.id.tv_fatch_end, "field 'tv_fatch_end'", TextView.class);
    target.tv_takeorder_time = Utils.findRequiredViewAsType(source, R.id.tv_takeorder_time, "field 'tv_takeorder_time'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rcv'", XRecyclerView.class);
    // Button lookups only check that the view is present, with no cast, because no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2 = view;
    // All three buttons share the activity's onClick, which dispatches on the view id; debouncing
    // ignores repeated taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_callback, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transform, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Held only for unbind; assigned in the constructor even though declared after it.
   */
  private View view2;
  private View view3;
  private View view4;


  @CallSuper
  @Override
  public void unbind() {
    DispatchOrderDetailAct target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its view references after release.
    target.ll_order_handle = null;
    target.tv_send_name = null;
    target.tv_send_mobile = null;
    target.iv_edit_send = null;
    target.tv_send_address = null;
    target.tv_recive_name = null;
    target.tv_recive_mobile = null;
    target.tv_recive_address = null;
    target.tv_order_status = null;
    target.tv_orderId = null;
    target.tv_bill_code = null;
    target.tv_order_resource = null;
    target.tv_auth_status = null;
    target.tv_print_code = null;
    target.tv_courier = null;
    target.tv_fatch_start = null;
    target.tv_fatch_end = null;
    target.tv_takeorder_time = null;
    target.rcv = null;

    // The listeners capture target, so removing them stops the buttons from keeping the activity
    // alive.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
