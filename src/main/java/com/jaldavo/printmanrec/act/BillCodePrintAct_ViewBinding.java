/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view, assigns it to the matching field, and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and listeners.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BillCodePrintAct_ViewBinding implements Unbinder {
  private BillCodePrintAct target;

  /**
   * Views that got a click listener are kept here so unbind can remove the listeners, including
   * buttons that have no field in the activity.
   */
  private View viewBlueScan;

  private View viewClearList;

  private View viewAllChecked;

  private View viewAddNumberBtn;

  private View viewBatchPrinting;

  private View viewBlueHelp;

  @UiThread
  public BillCodePrintAct_ViewBinding(final BillCodePrintAct target, View source) {
    this.target = target;

    View view;
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // A clickable view is looked up once, cast into its field, and also given the listener;
    // add_number_btn, batch_printing and blue_help get only the listener.
    view = Utils.findRequiredView(source, R.id.blue_scan, "field 'bluScan' and method 'onViewClicked'");
    target.bluScan = Utils.castView(view, R.id.blue_scan, "field 'bluScan'", ImageView.class);
    viewBlueScan = view;
    // Every bound click goes through the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_list, "field 'clearList' and method 'onViewClicked'");
    target.clearList = Utils.castView(view, R.id.clear_list, "field 'clearList'", TextView.class);
    viewClearList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.addNumber = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'addNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_checked, "field 'allchecked' and method 'onViewClicked'");
    target.allchecked = Utils.castView(view, R.id.all_checked, "field 'allchecked'", TextView.class);
    viewAllChecked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_number_btn, "method 'onViewClicked'");
    viewAddNumberBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_printing, "method 'onViewClicked'");
    viewBatchPrinting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_help, "method 'onViewClicked'");
    viewBlueHelp = view;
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
    BillCodePrintAct target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null keeps the activity from holding on to views after unbinding.
    target.tvFlash = null;
    target.rcv = null;
    target.bluScan = null;
    target.clearList = null;
    target.number = null;
    target.addNumber = null;
    target.allchecked = null;
    target.tv_item_name = null;

    // Listeners are removed before the stored views are released, so later taps no longer reach
    // the activity.
    viewBlueScan.setOnClickListener(null);
    viewBlueScan = null;
    viewClearList.setOnClickListener(null);
    viewClearList = null;
    viewAllChecked.setOnClickListener(null);
    viewAllChecked = null;
    viewAddNumberBtn.setOnClickListener(null);
    viewAddNumberBtn = null;
    viewBatchPrinting.setOnClickListener(null);
    viewBatchPrinting = null;
    viewBlueHelp.setOnClickListener(null);
    viewBlueHelp = null;
  }
}
