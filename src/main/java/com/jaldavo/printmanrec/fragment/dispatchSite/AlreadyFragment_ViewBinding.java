/*
 * ButterKnife binding for AlreadyFragment: the constructor finds the list and the empty-state
 * layout in the inflated view and stores them in the fragment's fields, failing if either ID is
 * missing. unbind clears both fields and the target, so calling it twice throws.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class AlreadyFragment_ViewBinding implements Unbinder {
  private AlreadyFragment target;

  @UiThread
  public AlreadyFragment_ViewBinding(AlreadyFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.no_order = null;
  }
}
