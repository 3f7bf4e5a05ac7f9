/*
 * Wires ScanQrcodeAct's layout into the activity. The constructor looks up required views by id
 * and stores seven of them in target fields. It also attaches a debouncing click listener to seven
 * clickable views, and each listener forwards to target.onViewClicked with the clicked view, so
 * the activity tells the buttons apart by id. Every clickable view is also kept in a private field
 * so that unbind can detach its listener later. Unbind must follow the constructor exactly once:
 * it nulls the target's fields, then removes and drops each listener.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class ScanQrcodeAct_ViewBinding implements Unbinder {
  private ScanQrcodeAct target;

  /**
   * Kept only so unbind can remove the listener from the blue_scan view; the other six View fields
   * below serve the same purpose for their own ids.
   */
  private View blueScanView;

  private View clearListView;

  private View allCheckedView;

  private View callbackView;

  private View addNumberBtnView;

  private View batchPrintingView;

  private View blueHelpView;

  @UiThread
  public ScanQrcodeAct_ViewBinding(final ScanQrcodeAct target, View source) {
    this.target = target;

    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // One local is reused for every clickable lookup, so the same instance can be cast into a
    // field and also given a listener.
    View view;
    // The description string names both the field and the handler, so a missing id fails with a
    // message saying what depended on it.
    view = Utils.findRequiredView(source, R.id.blue_scan, "field 'bluScan' and method 'onViewClicked'");
    target.bluScan = Utils.castView(view, R.id.blue_scan, "field 'bluScan'", ImageView.class);
    blueScanView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_list, "field 'clearList' and method 'onViewClicked'");
    target.clearList = Utils.castView(view, R.id.clear_list, "field 'clearList'", TextView.class);
    clearListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.addNumber = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'addNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_checked, "field 'allchecked' and method 'onViewClicked'");
    target.allchecked = Utils.castView(view, R.id.all_checked, "field 'allchecked'", TextView.class);
    allCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ib_callback, add_number_btn, batch_printing and blue_help have no field in the activity.
    // They are looked up only to attach the shared handler, but a layout lacking any of them still
    // fails here because the lookup is required.
    view = Utils.findRequiredView(source, R.id.ib_callback, "method 'onViewClicked'");
    callbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_number_btn, "method 'onViewClicked'");
    addNumberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_printing, "method 'onViewClicked'");
    batchPrintingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_help, "method 'onViewClicked'");
    blueHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrcodeAct target = this.target;
    // Clearing target first makes any later unbind throw here rather than touch views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlash = null;
    target.rcv = null;
    target.bluScan = null;
    target.clearList = null;
    target.number = null;
    target.addNumber = null;
    target.allchecked = null;

    // Each listener captures target, so removing it from the view drops that reference from the
    // view hierarchy.
    blueScanView.setOnClickListener(null);
    blueScanView = null;
    clearListView.setOnClickListener(null);
    clearListView = null;
    allCheckedView.setOnClickListener(null);
    allCheckedView = null;
    callbackView.setOnClickListener(null);
    callbackView = null;
    addNumberBtnView.setOnClickListener(null);
    addNumberBtnView = null;
    batchPrintingView.setOnClickListener(null);
    batchPrintingView = null;
    blueHelpView.setOnClickListener(null);
    blueHelpView = null;
  }
}
