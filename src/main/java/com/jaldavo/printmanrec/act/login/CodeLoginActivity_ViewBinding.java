/*
 * Binds the login screen's phone field, code field and get-code text view onto a
 * CodeLoginActivity, and sends clicks on the get-code view and the login button to the activity's
 * single onViewClicked method through debouncing listeners. The constructor needs the inflated
 * layout as source, and a missing view makes the lookup fail. unbind undoes all of this, and once
 * it has run a second call throws.
 */
package com.jaldavo.printmanrec.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * These view references let unbind detach the click listeners later, because the activity's own
   * fields are nulled separately.
   */
  private View viewGainCode;
  private View viewLogin;

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves as both the tvGain field and the click target, so the same view is cast
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_gain_code, "field 'tvGain' and method 'onViewClicked'");
    target.tvGain = Utils.castView(view, R.id.tv_gain_code, "field 'tvGain'", TextView.class);
    viewGainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button gets a listener but no field, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A null target means the binding has already been undone, so calling unbind twice fails at
    // once instead of acting on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGain = null;

    viewGainCode.setOnClickListener(null);
    viewGainCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
