/*
 * Fills BillSetAct's view fields from its layout root: a ViewPager, six TextViews whose ids share
 * the bill_ prefix, and an ImageView scrollbar. Each lookup goes through ButterKnife's Utils,
 * which throws an exception naming the field when the id is absent or the view has another type,
 * so a layout change fails on the first bind. unbind reverses the constructor field by field.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BillSetAct_ViewBinding implements Unbinder {
  private BillSetAct target;

  @UiThread
  public BillSetAct_ViewBinding(BillSetAct target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bill_118 = Utils.findRequiredViewAsType(source, R.id.bill_118, "field 'bill_118'", TextView.class);
    target.bill_55 = Utils.findRequiredViewAsType(source, R.id.bill_55, "field 'bill_55'", TextView.class);
    target.bill_33 = Utils.findRequiredViewAsType(source, R.id.bill_33, "field 'bill_33'", TextView.class);
    target.bill_22 = Utils.findRequiredViewAsType(source, R.id.bill_22, "field 'bill_22'", TextView.class);
    target.bill_77 = Utils.findRequiredViewAsType(source, R.id.bill_77, "field 'bill_77'", TextView.class);
    target.bill_44 = Utils.findRequiredViewAsType(source, R.id.bill_44, "field 'bill_44'", TextView.class);
    target.scrollbar = Utils.findRequiredViewAsType(source, R.id.scrollbar, "field 'scrollbar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSetAct target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bill_118 = null;
    target.bill_55 = null;
    target.bill_33 = null;
    target.bill_22 = null;
    target.bill_77 = null;
    target.bill_44 = null;
    target.scrollbar = null;
  }
}
