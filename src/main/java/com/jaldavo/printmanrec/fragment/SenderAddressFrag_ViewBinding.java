/*
 * Binds SenderAddressFrag's views from the inflated layout. The recycler view is found by the rcv
 * id. The sender-site button is stored in saveAddress, and its clicks go through a debouncing
 * listener to the fragment's OnClick. The button view is kept so unbind can detach its listener.
 * unbind clears every bound field and the target, and throws if it is called a second time.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class SenderAddressFrag_ViewBinding implements Unbinder {
  private SenderAddressFrag target;

  private View btnSendersiteView;

  @UiThread
  public SenderAddressFrag_ViewBinding(final SenderAddressFrag target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sendersite, "field 'saveAddress' and method 'OnClick'");
    target.saveAddress = Utils.castView(view, R.id.btn_sendersite, "field 'saveAddress'", Button.class);
    btnSendersiteView = view;
    // The debouncing wrapper drops repeated clicks that arrive in quick succession before passing
    // a click on to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SenderAddressFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind stop at the check above instead of clearing
    // fields again.
    this.target = null;

    target.rcv = null;
    target.saveAddress = null;

    btnSendersiteView.setOnClickListener(null);
    btnSendersiteView = null;
  }
}
