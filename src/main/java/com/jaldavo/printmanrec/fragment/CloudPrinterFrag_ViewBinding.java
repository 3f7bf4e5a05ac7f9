/*
 * Connects a CloudPrinterFrag to its layout. It stores the view pager and three text views on the
 * fragment and gives those three text views debounced click listeners that call the fragment's
 * OnClick. OnClick then switches page or starts a scan, depending on the view id. unbind nulls the
 * fragment fields and removes the listeners, and it throws if the binding was already cleared.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.searchview.MyViewPager;

public class CloudPrinterFrag_ViewBinding implements Unbinder {
  private CloudPrinterFrag target;

  private View connectPrintView;

  private View managePrintView;

  private View addPrinterView;

  @UiThread
  public CloudPrinterFrag_ViewBinding(final CloudPrinterFrag target, View source) {
    this.target = target;

    View view;
    // Only views in the fragment's own layout are bound here. The two recycler views sit in pages
    // the fragment inflates itself, and the pager gets no listener because the fragment moves it
    // with setCurrentItem.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.connectPrint, "field 'connectTv' and method 'OnClick'");
    target.connectTv = Utils.castView(view, R.id.connectPrint, "field 'connectTv'", TextView.class);
    connectPrintView = view;
    // All three listeners share the fragment's OnClick, and the debouncing base class drops a
    // quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.managePrint, "field 'managerTv' and method 'OnClick'");
    target.managerTv = Utils.castView(view, R.id.managePrint, "field 'managerTv'", TextView.class);
    managePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_printer, "field 'add_printer' and method 'OnClick'");
    target.add_printer = Utils.castView(view, R.id.tv_add_printer, "field 'add_printer'", TextView.class);
    addPrinterView = view;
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
    CloudPrinterFrag target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.connectTv = null;
    target.managerTv = null;
    target.add_printer = null;

    connectPrintView.setOnClickListener(null);
    connectPrintView = null;
    managePrintView.setOnClickListener(null);
    managePrintView = null;
    addPrinterView.setOnClickListener(null);
    addPrinterView = null;
  }
}
