/*
 * Connects ShortCutActivity to its inflated layout: the constructor stores the shortcut_state
 * toggle in the switcher field and routes clicks on the four shortcut buttons to onViewClicked,
 * and unbind clears the field and detaches the four listeners.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;

public class ShortCutActivity_ViewBinding implements Unbinder {
  private ShortCutActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the activity itself keeps no
   * reference to these buttons.
   */
  private View onlineBillView;

  private View orderListView;

  private View scanView;

  private View qrCodeView;

  @UiThread
  public ShortCutActivity_ViewBinding(final ShortCutActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing or the view is not a ToggleButton, so initData can
    // use switcher without a null check.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.shortcut_state, "field 'switcher'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.online_bill, "method 'onViewClicked'");
    onlineBillView = view;
    // All four listeners debounce, so a quick double tap reaches onViewClicked once and requests a
    // single shortcut.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_List, "method 'onViewClicked'");
    orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.QRcode, "method 'onViewClicked'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortCutActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;

    onlineBillView.setOnClickListener(null);
    onlineBillView = null;
    orderListView.setOnClickListener(null);
    orderListView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
