/*
 * Fills two view fields of an AddressListAct from a source view hierarchy and clears them again on
 * unbind.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddressListAct_ViewBinding implements Unbinder {
  private AddressListAct target;

  @UiThread
  public AddressListAct_ViewBinding(AddressListAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that error.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAct target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the null check.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.magic_indicator = null;
    target.mViewPager = null;
  }
}
