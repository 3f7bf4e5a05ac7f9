/*
 * Connects QueryMainActivity's annotated fields and click handler to views found in a source view,
 * and undoes that connection in unbind. The constructor finds each required view by id and casts
 * it to the field's type. For the three clickable views it also keeps a reference, so unbind can
 * later detach their listeners. Each click passes through a DebouncingOnClickListener to
 * QueryMainActivity.onViewClicked, which switches on the view id.
 */
package com.jaldavo.printmanrec.act.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.pullrefreshview.PullToRefreshListView;
import com.jaldavo.printmanrec.searchview.ClearEditText;

public class QueryMainActivity_ViewBinding implements Unbinder {
  private QueryMainActivity target;

  /**
   * Held only so unbind can detach the listener; the two view fields below serve the same purpose.
   */
  private View rlScanView;

  private View rlSearchView;

  private View deleteAllView;

  @UiThread
  public QueryMainActivity_ViewBinding(final QueryMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the source
    // view, so every bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", ImageView.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search box and the history list are bound without listeners, so they need no stored view
    // reference.
    target.atScan = Utils.findRequiredViewAsType(source, R.id.at_scan, "field 'atScan'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'query' and method 'onViewClicked'");
    target.query = Utils.castView(view, R.id.rl_search, "field 'query'", LinearLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ptrlv = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'ptrlv'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_all, "field 'll_delete_all' and method 'onViewClicked'");
    target.ll_delete_all = Utils.castView(view, R.id.ll_delete_all, "field 'll_delete_all'", LinearLayout.class);
    deleteAllView = view;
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
    QueryMainActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlScan = null;
    target.atScan = null;
    target.query = null;
    target.ptrlv = null;
    target.ll_delete_all = null;

    // Clearing the listeners drops the click handlers' references to the activity.
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
