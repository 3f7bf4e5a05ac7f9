/*
 * Binds two views of CusNormalFrag's layout into its rcv and button fields when constructed,
 * failing at once if either id is missing, and clears both fields again in unbind, which may be
 * called only once for each binding.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class CusNormalFrag_ViewBinding implements Unbinder {
  private CusNormalFrag target;

  @UiThread
  public CusNormalFrag_ViewBinding(CusNormalFrag target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_sendersite, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusNormalFrag target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.button = null;
  }
}
