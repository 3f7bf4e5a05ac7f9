/*
 * ButterKnife binding for BackOrderFragment: the constructor finds six views in the inflated
 * layout, stores them in the fragment's fields and attaches the commit button's click handler. It
 * fails if any ID is missing or has the wrong type. unbind clears the fields, detaches the handler
 * and drops the target, so a second call throws.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BackOrderFragment_ViewBinding implements Unbinder {
  private BackOrderFragment target;

  private View viewTvCommit;

  @UiThread
  public BackOrderFragment_ViewBinding(final BackOrderFragment target, View source) {
    this.target = target;

    View view;
    target.ll_back_1 = Utils.findRequiredViewAsType(source, R.id.ll_back_1, "field 'll_back_1'", LinearLayout.class);
    target.ll_back_2 = Utils.findRequiredViewAsType(source, R.id.ll_back_2, "field 'll_back_2'", LinearLayout.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    target.tv_levle_select = Utils.findRequiredViewAsType(source, R.id.tv_levle_select, "field 'tv_levle_select'", Spinner.class);
    target.tv_reason_select = Utils.findRequiredViewAsType(source, R.id.tv_reason_select, "field 'tv_reason_select'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // The commit view is kept so that unbind can still remove its listener after the fragment's
    // field has been cleared.
    viewTvCommit = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back_1 = null;
    target.ll_back_2 = null;
    target.tv_target = null;
    target.tv_levle_select = null;
    target.tv_reason_select = null;
    target.tv_commit = null;

    // Removing the listener stops the released view from calling back into the fragment.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
