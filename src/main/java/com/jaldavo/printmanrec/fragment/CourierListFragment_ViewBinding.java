/*
 * Butter Knife binding for CourierListFragment. The constructor finds lv_list and no_order by id
 * in the inflated view and assigns them to the fragment, failing if either is missing or has the
 * wrong type. unbind clears both fields and the target.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class CourierListFragment_ViewBinding implements Unbinder {
  private CourierListFragment target;

  @UiThread
  public CourierListFragment_ViewBinding(CourierListFragment target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierListFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.no_order = null;
  }
}
