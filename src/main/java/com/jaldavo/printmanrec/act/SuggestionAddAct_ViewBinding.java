/*
 * Attaches SuggestionAddAct to its layout views and click handling, and undoes both. The
 * constructor stores four required views in the activity's fields and routes clicks on the
 * feedback-type row to onViewClick. unbind clears the fields and removes that listener.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class SuggestionAddAct_ViewBinding implements Unbinder {
  private SuggestionAddAct target;

  /**
   * Kept so unbind can remove the click listener from the row after the activity's fields are
   * cleared.
   */
  private View rlFeedbackTypeView;

  @UiThread
  public SuggestionAddAct_ViewBinding(final SuggestionAddAct target, View source) {
    this.target = target;

    View view;
    target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tvFeedbackType, "field 'tvFeedbackType'", TextView.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.etFeedbackContent, "field 'etFeedbackContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.etLinkMan = Utils.findRequiredViewAsType(source, R.id.etLinkMan, "field 'etLinkMan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlFeedbackType, "method 'onViewClick'");
    rlFeedbackTypeView = view;
    // The debouncing listener filters clicks that arrive in quick succession, which keeps a fast
    // double tap from calling onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAddAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackType = null;
    target.etFeedbackContent = null;
    target.tvNumber = null;
    target.etLinkMan = null;

    rlFeedbackTypeView.setOnClickListener(null);
    rlFeedbackTypeView = null;
  }
}
