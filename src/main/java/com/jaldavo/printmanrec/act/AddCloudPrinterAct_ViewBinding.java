/*
 * Fills AddCloudPrinterAct's flash button and viewfinder fields from the layout, and nulls them on
 * unbind.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.scan.ViewfinderView;

public class AddCloudPrinterAct_ViewBinding implements Unbinder {
  private AddCloudPrinterAct target;

  @UiThread
  public AddCloudPrinterAct_ViewBinding(AddCloudPrinterAct target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws here, and the quoted text names the field
    // in the message.
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCloudPrinterAct target = this.target;
    // Clearing the target first makes a repeated unbind fail rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlash = null;
    target.viewfinderView = null;
  }
}
