/*
 * Connects FastScanPrintAct to its layout. It looks up views by id, fills the tvFlash, code_print
 * and bill_print fields, and sends clicks on six views to onViewClicked. unbind undoes this once,
 * clearing the fields and listeners.
 */
package com.jaldavo.printmanrec.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

/**
 * Keeps each clickable view so unbind can remove its listener later.
 */
public class FastScanPrintAct_ViewBinding implements Unbinder {
  private FastScanPrintAct target;

  private View picScanView;

  private View blueScanView;

  private View backView;

  private View flashView;

  private View codePrintView;

  private View billPrintView;

  @UiThread
  public FastScanPrintAct_ViewBinding(final FastScanPrintAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = Utils.castView(view, R.id.iv_flash, "field 'tvFlash'", ImageView.class);
    flashView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_print, "field 'code_print' and method 'onViewClicked'");
    target.code_print = Utils.castView(view, R.id.code_print, "field 'code_print'", TextView.class);
    codePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_print, "field 'bill_print' and method 'onViewClicked'");
    target.bill_print = Utils.castView(view, R.id.bill_print, "field 'bill_print'", TextView.class);
    billPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, Bluetooth and album buttons only get click handling; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ib_callback, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_scan, "method 'onViewClicked'");
    blueScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_scan, "method 'onViewClicked'");
    picScanView = view;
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
    FastScanPrintAct target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlash = null;
    target.code_print = null;
    target.bill_print = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click lambdas.
    flashView.setOnClickListener(null);
    flashView = null;
    codePrintView.setOnClickListener(null);
    codePrintView = null;
    billPrintView.setOnClickListener(null);
    billPrintView = null;
    backView.setOnClickListener(null);
    backView = null;
    blueScanView.setOnClickListener(null);
    blueScanView = null;
    picScanView.setOnClickListener(null);
    picScanView = null;
  }
}
