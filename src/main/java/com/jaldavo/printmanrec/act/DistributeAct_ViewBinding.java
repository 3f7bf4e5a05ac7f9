/*
 * Binds DistributeAct's five view fields to views found by id in the given source view, and sets
 * them back to null on unbind.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.phonelist.SideBar;
import com.jaldavo.printmanrec.searchview.SearchView;

public class DistributeAct_ViewBinding implements Unbinder {
  private DistributeAct target;

  @UiThread
  public DistributeAct_ViewBinding(DistributeAct target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils, which throws if the id is missing or the view
    // has another type, naming the field in the message.
    target.rcvuser = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvuser'", RecyclerView.class);
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchKey'", SearchView.class);
    target.right_title = Utils.findRequiredViewAsType(source, R.id.btn_addprotocol, "field 'right_title'", TextView.class);
    target.courier_num = Utils.findRequiredViewAsType(source, R.id.tv_courier_num, "field 'courier_num'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeAct target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvuser = null;
    target.searchKey = null;
    target.right_title = null;
    target.courier_num = null;
    target.sideBar = null;
  }
}
