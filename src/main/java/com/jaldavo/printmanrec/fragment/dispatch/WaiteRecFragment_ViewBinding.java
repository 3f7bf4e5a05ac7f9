/*
 * Connects WaiteRecFragment's annotated fields to views in an inflated layout and routes clicks on
 * the return and dispatch buttons to its OnClick method. The constructor looks up and casts each
 * view and keeps the two clickable views so that unbind can detach their listeners and clear every
 * field.
 */
package com.jaldavo.printmanrec.fragment.dispatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class WaiteRecFragment_ViewBinding implements Unbinder {
  private WaiteRecFragment target;

  private View tvReturnView;

  private View tvDispatchView;

  @UiThread
  public WaiteRecFragment_ViewBinding(final WaiteRecFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
    target.ll_check_lay = Utils.findRequiredViewAsType(source, R.id.ll_check_lay, "field 'll_check_lay'", LinearLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'selectAll'", CheckBox.class);
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    // The return button both fills a field and gets a click listener, so the view is kept in
    // tvReturnView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'OnClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    tvReturnView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "field 'tv_dispatch' and method 'OnClick'");
    target.tv_dispatch = Utils.castView(view, R.id.tv_dispatch, "field 'tv_dispatch'", TextView.class);
    tvDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiteRecFragment target = this.target;
    // unbind may only be called once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.noOrder = null;
    target.ll_check_lay = null;
    target.selectAll = null;
    target.tv_check_num = null;
    target.tv_return = null;
    target.tv_dispatch = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvDispatchView.setOnClickListener(null);
    tvDispatchView = null;
  }
}
