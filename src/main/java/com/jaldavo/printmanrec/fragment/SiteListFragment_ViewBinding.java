/*
 * Binds SiteListFragment's listView to the lv_list view of the inflated layout, and fails if that
 * view is absent. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class SiteListFragment_ViewBinding implements Unbinder {
  private SiteListFragment target;

  @UiThread
  public SiteListFragment_ViewBinding(SiteListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
