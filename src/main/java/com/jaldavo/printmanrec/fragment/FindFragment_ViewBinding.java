/*
 * Connects ten views in FindFragment's layout to its onViewClicked method. For each required id
 * the constructor looks up the view, keeps it in a field, and sets a debouncing click listener
 * that forwards the clicked view. unbind clears the target, then removes each listener and drops
 * each view reference so the views no longer call into the fragment.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * One field per bound view; each is kept so that unbind can detach that view's listener.
   */
  private View scanView;
  private View nearCourierView;
  private View nearBranchView;
  private View nearOrderView;
  private View fansRankingView;
  private View nearChestView;
  private View queryBillView;
  private View selectSiteView;
  private View dispatchOrderView;
  private View invoiceHelperView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws with a message naming onViewClicked, so every
    // id used here must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.vset_scan, "method 'onViewClicked'");
    scanView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_near_courier, "method 'onViewClicked'");
    nearCourierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_near_branch, "method 'onViewClicked'");
    nearBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_near_order, "method 'onViewClicked'");
    nearOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_fans_ranking_list, "method 'onViewClicked'");
    fansRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_near_chest, "method 'onViewClicked'");
    nearChestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_query_bill, "method 'onViewClicked'");
    queryBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectSite, "method 'onViewClicked'");
    selectSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_dispatch_order, "method 'onViewClicked'");
    dispatchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other nine; what a tap does is decided only by the switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.InvoiceHelper, "method 'onViewClicked'");
    invoiceHelperView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners hold the constructor's own target parameter, so clearing this field alone does
    // not detach them; the setOnClickListener(null) calls below do that.
    target = null;

    // Each listener is removed before its field is nulled, because the field is the only reference
    // this class has to that view.
    scanView.setOnClickListener(null);
    scanView = null;
    nearCourierView.setOnClickListener(null);
    nearCourierView = null;
    nearBranchView.setOnClickListener(null);
    nearBranchView = null;
    nearOrderView.setOnClickListener(null);
    nearOrderView = null;
    fansRankingView.setOnClickListener(null);
    fansRankingView = null;
    nearChestView.setOnClickListener(null);
    nearChestView = null;
    queryBillView.setOnClickListener(null);
    queryBillView = null;
    selectSiteView.setOnClickListener(null);
    selectSiteView = null;
    dispatchOrderView.setOnClickListener(null);
    dispatchOrderView = null;
    invoiceHelperView.setOnClickListener(null);
    invoiceHelperView = null;
  }
}
