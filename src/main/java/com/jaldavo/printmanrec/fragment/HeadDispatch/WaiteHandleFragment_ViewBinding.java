/*
 * Looks up each annotated view in the fragment's layout, stores it in the matching field and
 * throws if a view is missing or has the wrong type. Only tv_dispatch gets a click handler, a
 * debouncing listener that forwards to the fragment's OnClick; unbind clears the fields and
 * detaches that listener.
 */
package com.jaldavo.printmanrec.fragment.HeadDispatch;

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

public class WaiteHandleFragment_ViewBinding implements Unbinder {
  private WaiteHandleFragment target;

  private View tvDispatchView;

  @UiThread
  public WaiteHandleFragment_ViewBinding(final WaiteHandleFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
    target.ll_check_lay = Utils.findRequiredViewAsType(source, R.id.ll_check_lay, "field 'll_check_lay'", LinearLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'selectAll'", CheckBox.class);
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    // The same view serves as both the field and the click source, so it is kept in
    // tvDispatchView, which lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "field 'tv_dispatch' and method 'OnClick'");
    target.tv_dispatch = Utils.castView(view, R.id.tv_dispatch, "field 'tv_dispatch'", TextView.class);
    tvDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiteHandleFragment target = this.target;
    // A second unbind call finds the target already nulled and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.noOrder = null;
    target.ll_check_lay = null;
    target.selectAll = null;
    target.tv_check_num = null;
    target.tv_return = null;
    target.tv_dispatch = null;

    tvDispatchView.setOnClickListener(null);
    tvDispatchView = null;
  }
}
