/*
 * Looks up the result screen's views by id, stores them in PrintSuccessAct's fields and routes
 * clicks on the confirm button to onViewClicked through a debounced listener. The confirm view is
 * found once and used both as the tvConfirm field and as the click source. It is also kept in
 * confirmView so unbind can detach the listener. unbind clears every bound field and that
 * listener, and because it nulls the target first, a second call throws.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class PrintSuccessAct_ViewBinding implements Unbinder {
  private PrintSuccessAct target;

  private View confirmView;

  @UiThread
  public PrintSuccessAct_ViewBinding(PrintSuccessAct target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same id serves both a field and a method binding;
    // the quoted text covers both in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    // castView checks the view is a Button before it is stored, and throws naming the field
    // otherwise.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound as fields only and get no listeners.
    target.printCount = Utils.findRequiredViewAsType(source, R.id.print_count, "field 'printCount'", TextView.class);
    target.printSuccess = Utils.findRequiredViewAsType(source, R.id.print_success, "field 'printSuccess'", ImageView.class);
    target.printFailed = Utils.findRequiredViewAsType(source, R.id.print_failed, "field 'printFailed'", ImageView.class);
    target.backpress = Utils.findRequiredViewAsType(source, R.id.ib_callback, "field 'backpress'", ImageButton.class);
    target.picSucNum = Utils.findRequiredViewAsType(source, R.id.pic_success_num, "field 'picSucNum'", TextView.class);
    target.picFailNum = Utils.findRequiredViewAsType(source, R.id.pic_failed_num, "field 'picFailNum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSuccessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.printCount = null;
    target.printSuccess = null;
    target.printFailed = null;
    target.backpress = null;
    target.picSucNum = null;
    target.picFailNum = null;
    target.tv_title = null;

    // Detaching drops the listener's captured reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
