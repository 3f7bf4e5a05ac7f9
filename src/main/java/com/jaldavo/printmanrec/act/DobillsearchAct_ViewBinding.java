/*
 * Binds the pager and the two tab title views of DobillsearchAct from a source view, and sets them
 * back to null on unbind.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class DobillsearchAct_ViewBinding implements Unbinder {
  private DobillsearchAct target;

  @UiThread
  public DobillsearchAct_ViewBinding(DobillsearchAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.bill_77, "field 'orderTitle'", TextView.class);
    target.fourceTitle = Utils.findRequiredViewAsType(source, R.id.bill_22, "field 'fourceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DobillsearchAct target = this.target;
    // target is set to null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.orderTitle = null;
    target.fourceTitle = null;
  }
}
