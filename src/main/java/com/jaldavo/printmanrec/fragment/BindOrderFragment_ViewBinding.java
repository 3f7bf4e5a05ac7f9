/*
 * Connects a BindOrderFragment to its inflated layout. The constructor finds each view by id
 * inside source, fills four plain view fields plus btn_no_item, and gives four buttons debounced
 * click listeners. Each of those listeners calls the fragment's single OnClick. btn_auth_order
 * gets a listener but no fragment field here. unbind clears the fields and listeners, and it
 * throws if it is run twice.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class BindOrderFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is caught.
   */
  private BindOrderFragment target;

  private View noItemView;

  private View printOrderView;

  private View chooseItemView;

  /**
   * btn_auth_order has no fragment field in this binding, so this reference is what lets unbind
   * remove its listener.
   */
  private View authOrderView;

  @UiThread
  public BindOrderFragment_ViewBinding(final BindOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
    target.checkItem = Utils.findRequiredViewAsType(source, R.id.ll_check_item, "field 'checkItem'", LinearLayout.class);
    target.btn_bind_order = Utils.findRequiredViewAsType(source, R.id.btn_bind_order, "field 'btn_bind_order'", Button.class);
    // The view is looked up once and used for both the field cast and the listener. A missing id,
    // or a view that is not a Button, throws during binding.
    view = Utils.findRequiredView(source, R.id.btn_no_item, "field 'btn_no_item' and method 'OnClick'");
    target.btn_no_item = Utils.castView(view, R.id.btn_no_item, "field 'btn_no_item'", Button.class);
    noItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_order, "method 'OnClick'");
    printOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_item, "method 'OnClick'");
    chooseItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Like the other three, this click goes to OnClick, where the view id picks the action.
    view = Utils.findRequiredView(source, R.id.btn_auth_order, "method 'OnClick'");
    authOrderView = view;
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
    BindOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.noOrder = null;
    target.checkItem = null;
    target.btn_bind_order = null;
    target.btn_no_item = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // anonymous listeners, and those listeners hold the fragment.
    noItemView.setOnClickListener(null);
    noItemView = null;
    printOrderView.setOnClickListener(null);
    printOrderView = null;
    chooseItemView.setOnClickListener(null);
    chooseItemView = null;
    authOrderView.setOnClickListener(null);
    authOrderView = null;
  }
}
