/*
 * Binds a PortablePrinterFrag to its layout. It finds six views by id, casts each to its widget
 * type and stores it in the fragment's fields, and unbind clears those fields again. No listeners
 * are attached, so unbind has only fields to reset, and it throws if called twice.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class PortablePrinterFrag_ViewBinding implements Unbinder {
  private PortablePrinterFrag target;

  /**
   * Runs on the main thread. Each lookup throws if the id is missing from source or the view has
   * another type.
   */
  @UiThread
  public PortablePrinterFrag_ViewBinding(PortablePrinterFrag target, View source) {
    this.target = target;

    target.tv_androidVersion = Utils.findRequiredViewAsType(source, R.id.tv_android_version, "field 'tv_androidVersion'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.connect_printer, "field 'textView'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.printer_button_send, "field 'mSendButton'", Button.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchButton'", Button.class);
    target.pairedListView = Utils.findRequiredViewAsType(source, R.id.paired_devices, "field 'pairedListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortablePrinterFrag target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_androidVersion = null;
    target.textView = null;
    target.progress = null;
    target.mSendButton = null;
    target.searchButton = null;
    target.pairedListView = null;
  }
}
