/*
 * Binds suggestionAct to its layout: the rcv list is stored in the activity's field, and taps on
 * the tv_suggestion view go to onViewClicked through a debouncing listener. unbind clears the
 * field, detaches that listener and makes later unbind calls fail.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class suggestionAct_ViewBinding implements Unbinder {
  private suggestionAct target;

  /**
   * Held only so unbind can remove the listener after target is set to null.
   */
  private View tvSuggestionView;

  @UiThread
  public suggestionAct_ViewBinding(final suggestionAct target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "method 'onViewClicked'");
    tvSuggestionView = view;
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
    suggestionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;

    tvSuggestionView.setOnClickListener(null);
    tvSuggestionView = null;
  }
}
