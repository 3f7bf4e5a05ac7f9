/*
 * Connects ProceedQRActivity to its layout. It assigns the two payment image views and sends
 * clicks on the two select labels to onViewClicked, which chooses the gallery request code by view
 * id. The label views are kept here only so unbind() can detach their listeners, and unbind()
 * throws on a second call.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class ProceedQRActivity_ViewBinding implements Unbinder {
  private ProceedQRActivity target;

  private View viewSelectWecat;

  private View viewSelectZhifubao;

  @UiThread
  public ProceedQRActivity_ViewBinding(final ProceedQRActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if either image id is missing or is not an ImageView.
    target.money_wecat = Utils.findRequiredViewAsType(source, R.id.iv_money_wecat, "field 'money_wecat'", ImageView.class);
    target.money_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_money_zhifubao, "field 'money_zhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_wecat, "method 'onViewClicked'");
    viewSelectWecat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_zhifubao, "method 'onViewClicked'");
    viewSelectZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceedQRActivity target = this.target;
    // target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_wecat = null;
    target.money_zhifubao = null;

    // Dropping the listeners releases the labels' references back to the activity.
    viewSelectWecat.setOnClickListener(null);
    viewSelectWecat = null;
    viewSelectZhifubao.setOnClickListener(null);
    viewSelectZhifubao = null;
  }
}
