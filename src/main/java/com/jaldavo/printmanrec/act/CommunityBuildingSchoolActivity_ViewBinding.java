/*
 * Binds CommunityBuildingSchoolActivity's title-bar button, search field and result list from its
 * layout, and unbind nulls the same three fields so the activity drops its view references; a
 * second unbind throws because target is already null.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.searchview.ClearEditText;

public class CommunityBuildingSchoolActivity_ViewBinding implements Unbinder {
  private CommunityBuildingSchoolActivity target;

  @UiThread
  public CommunityBuildingSchoolActivity_ViewBinding(CommunityBuildingSchoolActivity target,
      View source) {
    this.target = target;

    // The id btn_addprotocol is stored in the field right_title; a layout without that id fails
    // the bind even though the field has a different name.
    target.right_title = Utils.findRequiredViewAsType(source, R.id.btn_addprotocol, "field 'right_title'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityBuildingSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_title = null;
    target.etSearch = null;
    target.rvList = null;
  }
}
