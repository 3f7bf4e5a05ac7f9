/*
 * Connects AllotOrderFragment's annotated view fields and its OnClick handler to views in the
 * inflated layout, and undoes the connection in unbind. The constructor looks up each required
 * view by id and type and sets the fragment's fields. It also keeps references to the two
 * clickable views so their listeners can be detached later.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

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

public class AllotOrderFragment_ViewBinding implements Unbinder {
  private AllotOrderFragment target;

  private View returnView;
  private View dispatchView;

  @UiThread
  public AllotOrderFragment_ViewBinding(final AllotOrderFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
    target.ll_check_lay = Utils.findRequiredViewAsType(source, R.id.ll_check_lay, "field 'll_check_lay'", LinearLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'selectAll'", CheckBox.class);
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    View view;
    // tv_return is both a bound field and a click source, so its view is kept in returnView.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'OnClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    returnView = view;
    // The debouncing listener forwards to OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // tv_dispatch has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "method 'OnClick'");
    dispatchView = view;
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
    AllotOrderFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.noOrder = null;
    target.ll_check_lay = null;
    target.selectAll = null;
    target.tv_check_num = null;
    target.tv_return = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // callbacks.
    returnView.setOnClickListener(null);
    returnView = null;
    dispatchView.setOnClickListener(null);
    dispatchView = null;
  }
}
