/*
 * Assigns the tab strip and the pager of ProtocolCustomersAct from its layout, with no click
 * handlers. unbind() sets them to null again and may be called only once.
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

public class ProtocolCustomersAct_ViewBinding implements Unbinder {
  private ProtocolCustomersAct target;

  @UiThread
  public ProtocolCustomersAct_ViewBinding(ProtocolCustomersAct target, View source) {
    this.target = target;

    // Fails when the screen is bound, naming the field, if either id is missing or has the wrong
    // view type.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolCustomersAct target = this.target;
    // target is cleared before the fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.mViewPager = null;
  }
}
