/*
 * Connects BindPhoneActivity to its layout. The constructor fills the activity's seven view fields
 * and routes clicks on the bind button and the code view to onViewClicked; unbind clears both and
 * may run only once.
 */
package com.jaldavo.printmanrec.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so unbind can remove the click listeners once the fields are cleared.
   */
  private View viewBindLogin;
  private View viewGainCode;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws at once, with the field named in the message.
    target.et_user_code = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'et_user_code'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bindlogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_bindlogin, "field 'btnLogin'", Button.class);
    viewBindLogin = view;
    // Debounced, so a quick double tap does not start two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.etpwd1 = Utils.findRequiredViewAsType(source, R.id.et_pasword1, "field 'etpwd1'", EditText.class);
    target.etpwd2 = Utils.findRequiredViewAsType(source, R.id.et_pasword2, "field 'etpwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gain_code, "field 'tvGain' and method 'onViewClicked'");
    target.tvGain = Utils.castView(view, R.id.tv_gain_code, "field 'tvGain'", TextView.class);
    viewGainCode = view;
    // The same debouncing on the code view limits repeated existence checks.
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
    BindPhoneActivity target = this.target;
    // Guards against a second unbind after the target reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_code = null;
    target.etName = null;
    target.btnLogin = null;
    target.et_code = null;
    target.etpwd1 = null;
    target.etpwd2 = null;
    target.tvGain = null;

    // The listeners hold the activity through the captured target, so they are removed together
    // with the fields.
    viewBindLogin.setOnClickListener(null);
    viewBindLogin = null;
    viewGainCode.setOnClickListener(null);
    viewGainCode = null;
  }
}
