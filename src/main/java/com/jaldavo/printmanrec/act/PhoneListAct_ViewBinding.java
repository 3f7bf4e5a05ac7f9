/*
 * Looks up four views under a given root view and stores them in fields of a PhoneListAct, then
 * nulls those fields on unbind. The constructor fills the fields, and unbind may run only once.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.phonelist.EditTextWithDel;
import com.jaldavo.printmanrec.phonelist.SideBar;

public class PhoneListAct_ViewBinding implements Unbinder {
  private PhoneListAct target;

  @UiThread
  public PhoneListAct_ViewBinding(PhoneListAct target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so these fields never end up null.
    target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearchName'", EditTextWithDel.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.lv_phone_list, "field 'contactView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    target.mEtSearchName = null;
    target.dialog = null;
    target.contactView = null;
    target.sideBar = null;
  }
}
