/*
 * Binds WaitOrderFragment's recycler view and two linear layouts from the inflated layout. Clicks
 * on five buttons (print, choose item, no item, bind and auth) go through debouncing listeners to
 * the fragment's single OnClick, which has to tell them apart by view id. Each button view is kept
 * in its own field so unbind can remove its listener. unbind then clears the bound fields and the
 * target, and throws if it is called again.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class WaitOrderFragment_ViewBinding implements Unbinder {
  private WaitOrderFragment target;

  private View btnPrintOrderView;

  private View btnChooseItemView;

  private View btnNoItemView;

  private View btnBindOrderView;

  private View btnAuthOrderView;

  @UiThread
  public WaitOrderFragment_ViewBinding(final WaitOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, so the layout must contain all three of these views.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
    target.checkItem = Utils.findRequiredViewAsType(source, R.id.ll_check_item, "field 'checkItem'", LinearLayout.class);
    View view;
    // The print button is wired for clicks only. No field on the fragment holds it, and the same
    // is true of the other four buttons.
    view = Utils.findRequiredView(source, R.id.btn_print_order, "method 'OnClick'");
    btnPrintOrderView = view;
    // The debouncing wrapper drops repeated clicks that arrive in quick succession before passing
    // a click on to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_item, "method 'OnClick'");
    btnChooseItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_item, "method 'OnClick'");
    btnNoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_order, "method 'OnClick'");
    btnBindOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_order, "method 'OnClick'");
    btnAuthOrderView = view;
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
    WaitOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.rcv = null;
    target.noOrder = null;
    target.checkItem = null;

    btnPrintOrderView.setOnClickListener(null);
    btnPrintOrderView = null;
    btnChooseItemView.setOnClickListener(null);
    btnChooseItemView = null;
    btnNoItemView.setOnClickListener(null);
    btnNoItemView = null;
    btnBindOrderView.setOnClickListener(null);
    btnBindOrderView = null;
    btnAuthOrderView.setOnClickListener(null);
    btnAuthOrderView = null;
  }
}
