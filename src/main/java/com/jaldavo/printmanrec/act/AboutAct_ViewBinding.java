/*
 * Fills AboutAct's version label and download image from the inflated layout, and clears them
 * again on unbind.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class AboutAct_ViewBinding implements Unbinder {
  private AboutAct target;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view has another type; the quoted text names the
    // field in that error.
    target.tv_android_version = Utils.findRequiredViewAsType(source, R.id.tv_android_version, "field 'tv_android_version'", TextView.class);
    target.iv_app_down = Utils.findRequiredViewAsType(source, R.id.iv_app_down, "field 'iv_app_down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAct target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_android_version = null;
    target.iv_app_down = null;
  }
}
