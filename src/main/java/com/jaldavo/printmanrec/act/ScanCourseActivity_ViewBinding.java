/*
 * Copies the activity's web view from the inflated layout into its field, and clears that field on
 * unbind. The constructor runs on the UI thread before the activity uses the field. Unbind is
 * allowed once per binding.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class ScanCourseActivity_ViewBinding implements Unbinder {
  private ScanCourseActivity target;

  @UiThread
  public ScanCourseActivity_ViewBinding(ScanCourseActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCourseActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
