/*
 * Connects ZbarScanActivity to its layout. It fills the rcv, number, addNumber and tv_item_name
 * fields and sends clicks on the clear-list, add-number and batch-printing views to onViewClicked.
 * unbind can run once and clears those fields and listeners.
 */
package com.jaldavo.printmanrec.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class ZbarScanActivity_ViewBinding implements Unbinder {
  private ZbarScanActivity target;

  private View clearListView;

  private View addNumberBtnView;

  private View batchPrintingView;

  @UiThread
  public ZbarScanActivity_ViewBinding(final ZbarScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class, so a
    // layout change surfaces here.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.addNumber = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'addNumber'", EditText.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    // These three views get click handling only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.clear_list, "method 'onViewClicked'");
    clearListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_number_btn, "method 'onViewClicked'");
    addNumberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_printing, "method 'onViewClicked'");
    batchPrintingView = view;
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
    ZbarScanActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.number = null;
    target.addNumber = null;
    target.tv_item_name = null;

    // Detaching the listeners releases the views' references to the activity.
    clearListView.setOnClickListener(null);
    clearListView = null;
    addNumberBtnView.setOnClickListener(null);
    addNumberBtnView = null;
    batchPrintingView.setOnClickListener(null);
    batchPrintingView = null;
  }
}
