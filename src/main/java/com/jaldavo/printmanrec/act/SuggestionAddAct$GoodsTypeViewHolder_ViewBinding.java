/*
 * Connects a GoodsTypeViewHolder to the views of an inflated bottom-sheet layout and later
 * detaches them. The constructor looks up each view by id in source and stores it in the holder's
 * matching field. unbind then clears those fields so the holder no longer refers to the views.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class SuggestionAddAct$GoodsTypeViewHolder_ViewBinding implements Unbinder {
  private SuggestionAddAct.GoodsTypeViewHolder target;

  @UiThread
  public SuggestionAddAct$GoodsTypeViewHolder_ViewBinding(SuggestionAddAct.GoodsTypeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing from source or is of another type makes
    // binding fail here instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etLeft = Utils.findRequiredViewAsType(source, R.id.et_left, "field 'etLeft'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAddAct.GoodsTypeViewHolder target = this.target;
    // Clearing target first makes unbind single-use, because a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.line = null;
    target.etLeft = null;
    target.tvConfirm = null;
    target.llOther = null;
  }
}
