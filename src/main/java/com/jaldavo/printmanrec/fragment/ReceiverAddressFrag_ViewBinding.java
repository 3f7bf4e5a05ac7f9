/*
 * Binds a ReceiverAddressFrag to its layout. The recycler view and two buttons are stored in the
 * fragment's fields, and both buttons get a debouncing listener that forwards the click to the
 * fragment's OnClick, which switches on the view id. unbind clears the fields and the listeners
 * and throws on a second call.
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

public class ReceiverAddressFrag_ViewBinding implements Unbinder {
  private ReceiverAddressFrag target;

  private View saveAddressView;

  private View confirmView;

  @UiThread
  public ReceiverAddressFrag_ViewBinding(final ReceiverAddressFrag target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    // Each button is looked up once as a View and then cast to Button for the field; the same View
    // is kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_sendersite, "field 'saveAddress' and method 'OnClick'");
    target.saveAddress = Utils.castView(view, R.id.btn_sendersite, "field 'saveAddress'", Button.class);
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'OnClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAddressFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.saveAddress = null;
    target.btn_confirm = null;

    // Listeners are removed before the references are dropped, which detaches the callbacks that
    // hold the fragment.
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
