/*
 * Connects BillSetAct.GoodsTypeViewHolder to its layout: the constructor looks up a RecyclerView,
 * a LinearLayout and a TextView in the given root view and stores them in the holder's fields, and
 * unbind clears those same fields so the holder no longer references the views.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BillSetAct$GoodsTypeViewHolder_ViewBinding implements Unbinder {
  private BillSetAct.GoodsTypeViewHolder target;

  @UiThread
  public BillSetAct$GoodsTypeViewHolder_ViewBinding(BillSetAct.GoodsTypeViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSetAct.GoodsTypeViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llOther = null;
    target.tv_title = null;
  }
}
