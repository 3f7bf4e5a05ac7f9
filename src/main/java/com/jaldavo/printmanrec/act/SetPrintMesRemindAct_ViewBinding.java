/*
 * Connects SetPrintMesRemindAct to its inflated layout: the constructor looks up the six toggles
 * into the activity's fields and routes clicks on the sync and commit buttons to onViewClicked,
 * and unbind undoes all of it. The constructor must run before the activity's initData uses the
 * toggles, and unbind may run only once per binding.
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

public class SetPrintMesRemindAct_ViewBinding implements Unbinder {
  private SetPrintMesRemindAct target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View cloneCloudView;

  private View commitView;

  @UiThread
  public SetPrintMesRemindAct_ViewBinding(final SetPrintMesRemindAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // ToggleButton, naming the field in the message.
    target.button_send_mes_sender = Utils.findRequiredViewAsType(source, R.id.button_send_mes_sender, "field 'button_send_mes_sender'", ToggleButton.class);
    target.button_send_mes_receiver = Utils.findRequiredViewAsType(source, R.id.button_send_mes_receiver, "field 'button_send_mes_receiver'", ToggleButton.class);
    target.button_rece_mes_sender = Utils.findRequiredViewAsType(source, R.id.button_rece_mes_sender, "field 'button_rece_mes_sender'", ToggleButton.class);
    target.button_rece_mes_receiver = Utils.findRequiredViewAsType(source, R.id.button_rece_mes_receiver, "field 'button_rece_mes_receiver'", ToggleButton.class);
    target.button_hand_mes_sender = Utils.findRequiredViewAsType(source, R.id.button_hand_mes_sender, "field 'button_hand_mes_sender'", ToggleButton.class);
    target.button_hand_mes_receiver = Utils.findRequiredViewAsType(source, R.id.button_hand_mes_receiver, "field 'button_hand_mes_receiver'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_clone_cloud, "method 'onViewClicked'");
    cloneCloudView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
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
    SetPrintMesRemindAct target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_send_mes_sender = null;
    target.button_send_mes_receiver = null;
    target.button_rece_mes_sender = null;
    target.button_rece_mes_receiver = null;
    target.button_hand_mes_sender = null;
    target.button_hand_mes_receiver = null;

    cloneCloudView.setOnClickListener(null);
    cloneCloudView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
