/*
 * Connects OrderStatusActivity's annotated fields to views found under the given source view, and
 * routes clicks on five of them to target.onClick. The constructor looks up and casts each id,
 * keeping every clickable view in its own field so that unbind can detach its listener. unbind
 * clears all target fields and listeners, and may run only once.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what rejects a second unbind call.
   */
  private OrderStatusActivity target;

  /**
   * This and the next three fields are kept only so unbind can remove the listeners set on those
   * views.
   */
  private View viewTvCheck;

  private View viewTvContinue;

  private View viewTvPhone;

  private View viewTvNew;

  private View viewTvContact;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or the view
   * has the wrong type, so the layout must contain all fifteen ids bound here.
   */
  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view between its lookup, cast, storage and listener
    // setup.
    View view;
    target.linearSucess = Utils.findRequiredViewAsType(source, R.id.linearSucess, "field 'linearSucess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onClick'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    viewTvContinue = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's final target parameter, not this.target, so it does not depend on
        // the field that unbind clears.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_payInfo = Utils.findRequiredViewAsType(source, R.id.rl_payInfo, "field 'rl_payInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPrinteCode = Utils.findRequiredViewAsType(source, R.id.iv_order_printCode, "field 'ivPrinteCode'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrintCode = Utils.findRequiredViewAsType(source, R.id.tv_order_printCode, "field 'tvOrderPrintCode'", TextView.class);
    target.linearFaile = Utils.findRequiredViewAsType(source, R.id.linearFaile, "field 'linearFaile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNew, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tvNew, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlFailInfo = Utils.findRequiredViewAsType(source, R.id.rlFailInfo, "field 'rlFailInfo'", RelativeLayout.class);
  }

  /**
   * Reads and clears target first, so a repeated call hits the null check. Then it nulls every
   * bound field and detaches each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSucess = null;
    target.tv_continue = null;
    target.tv_check = null;
    target.rl_payInfo = null;
    target.tvPhone = null;
    target.ivPrinteCode = null;
    target.tv_name = null;
    target.tv_pwd = null;
    target.tv_notice = null;
    target.tvOrderNum = null;
    target.tvOrderPrintCode = null;
    target.linearFaile = null;
    target.tvNew = null;
    target.tvContact = null;
    target.rlFailInfo = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
  }
}
