/*
 * Looks up rb_order and rb_user in the source view and stores them in the activity's fields;
 * unbind clears them and drops the target.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rb_order = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rb_order'", RadioButton.class);
    target.rb_user = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rb_user'", RadioButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_order = null;
    target.rb_user = null;
  }
}
