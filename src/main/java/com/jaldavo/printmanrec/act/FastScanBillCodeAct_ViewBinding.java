/*
 * Butter Knife binding for FastScanBillCodeAct: the constructor looks up the activity's views in
 * the source view, fills its fields and routes clicks on code_print, bill_print and blue_scan to
 * onViewClicked. unbind reverses this and can run only once.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.scan.ViewfinderView;

public class FastScanBillCodeAct_ViewBinding implements Unbinder {
  private FastScanBillCodeAct target;

  private View codePrintView;

  private View billPrintView;

  private View blueScanView;

  @UiThread
  public FastScanBillCodeAct_ViewBinding(final FastScanBillCodeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // every view bound here.
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.code_print, "field 'code_print' and method 'onViewClicked'");
    target.code_print = Utils.castView(view, R.id.code_print, "field 'code_print'", TextView.class);
    codePrintView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_print, "field 'bill_print' and method 'onViewClicked'");
    target.bill_print = Utils.castView(view, R.id.bill_print, "field 'bill_print'", TextView.class);
    billPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // blue_scan has no field; only its click listener is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.blue_scan, "method 'onViewClicked'");
    blueScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastScanBillCodeAct target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlash = null;
    target.viewfinderView = null;
    target.code_print = null;
    target.bill_print = null;

    // Removing the listeners stops the views from calling back into the released activity.
    codePrintView.setOnClickListener(null);
    codePrintView = null;
    billPrintView.setOnClickListener(null);
    billPrintView = null;
    blueScanView.setOnClickListener(null);
    blueScanView = null;
  }
}
