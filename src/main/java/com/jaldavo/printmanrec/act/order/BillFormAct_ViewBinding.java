/*
 * Connects BillFormAct to its layout. It finds the image, share button, order id, bill code and
 * scroll views by id, assigns them to the activity's fields and wires the share button to
 * onViewClicked. unbind clears the fields, detaches the click listener and drops the target;
 * calling it again throws IllegalStateException.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BillFormAct_ViewBinding implements Unbinder {
  private BillFormAct target;

  /**
   * Kept so that unbind can remove the click listener from the share button.
   */
  private View addProtocolButton;

  @UiThread
  public BillFormAct_ViewBinding(final BillFormAct target, View source) {
    this.target = target;

    View view;
    target.iv_bill_form = Utils.findRequiredViewAsType(source, R.id.iv_bill_form, "field 'iv_bill_form'", ImageView.class);
    // The share button view is found once and used for both the field and the click handler;
    // findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_addprotocol, "field 'tv_show' and method 'onViewClicked'");
    target.tv_show = Utils.castView(view, R.id.btn_addprotocol, "field 'tv_show'", TextView.class);
    addProtocolButton = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_bill_code = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tv_bill_code'", TextView.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.printScreen, "field 'screen'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFormAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bill_form = null;
    target.tv_show = null;
    target.tv_order_id = null;
    target.tv_bill_code = null;
    target.screen = null;

    addProtocolButton.setOnClickListener(null);
    addProtocolButton = null;
  }
}
