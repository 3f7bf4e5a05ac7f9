/*
 * Connects NewLoginAct's view fields and its click handler to an inflated layout, in ButterKnife's
 * binding form. The constructor looks up each required view by ID and stores it in the activity
 * field. Clicks on the login button, the password-visibility icon, the WeChat link and the
 * mobile-login link all go to the single onViewClicked method through debouncing listeners. The
 * four clickable views are kept here so unbind can detach their listeners, and unbind may run only
 * once per binding.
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

public class NewLoginAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NewLoginAct target;

  private View pwdVisibleView;

  private View wechatLoginView;

  private View mobileLoginView;

  private View btnLoginView;

  @UiThread
  public NewLoginAct_ViewBinding(final NewLoginAct target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the layout lacks the ID, so every view named here must
    // exist in the inflated layout.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mac_address = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'mac_address'", TextView.class);
    target.tv_local_version = Utils.findRequiredViewAsType(source, R.id.tv_local_version, "field 'tv_local_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "method 'onViewClicked'");
    pwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_login, "method 'onViewClicked'");
    mobileLoginView = view;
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
    NewLoginAct target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.mac_address = null;
    target.tv_local_version = null;

    // Removing the listeners stops the views from holding references back to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    mobileLoginView.setOnClickListener(null);
    mobileLoginView = null;
  }
}
