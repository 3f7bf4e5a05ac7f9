/*
 * Butter Knife binding for CusCancelFrag. The constructor looks up rcv and btn_sendersite by id in
 * the inflated view, failing if either is missing or has the wrong type. unbind nulls both fields
 * and may run only once; a second call throws.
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

public class CusCancelFrag_ViewBinding implements Unbinder {
  private CusCancelFrag target;

  @UiThread
  public CusCancelFrag_ViewBinding(CusCancelFrag target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_sendersite, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusCancelFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.button = null;
  }
}
