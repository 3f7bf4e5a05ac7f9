/*
 * Binds the nine form views of the customer-entry screen to the activity's fields. Taps on the
 * bill-cycle row and on the save button both go to the one onViewClicked, which tells them apart
 * by view id. Each lookup throws if the id is missing or the view has the wrong type. unbind may
 * be called only once and clears every field and both listeners.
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
import com.jaldavo.printmanrec.UI.ToggleButton;

public class PrtocolcustomAct2_ViewBinding implements Unbinder {
  private PrtocolcustomAct2 target;

  /**
   * The two click views are kept here only so unbind can remove their listeners; the activity has
   * no fields for them.
   */
  private View viewBillCircle;

  private View viewSave;

  @UiThread
  public PrtocolcustomAct2_ViewBinding(final PrtocolcustomAct2 target, View source) {
    this.target = target;

    View view;
    target.cus_name = Utils.findRequiredViewAsType(source, R.id.et_cus_name, "field 'cus_name'", EditText.class);
    target.cus_derpart = Utils.findRequiredViewAsType(source, R.id.et_cus_derpart, "field 'cus_derpart'", EditText.class);
    target.short_name = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'short_name'", EditText.class);
    target.link_man = Utils.findRequiredViewAsType(source, R.id.et_link_man, "field 'link_man'", EditText.class);
    target.cus_address = Utils.findRequiredViewAsType(source, R.id.et_cus_address, "field 'cus_address'", EditText.class);
    target.cus_mobile = Utils.findRequiredViewAsType(source, R.id.et_cus_mobile, "field 'cus_mobile'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.swh_state = Utils.findRequiredViewAsType(source, R.id.swh_state, "field 'swh_state'", ToggleButton.class);
    target.tv_billcircle = Utils.findRequiredViewAsType(source, R.id.tv_bill_circle, "field 'tv_billcircle'", TextView.class);
    // No activity field is bound for this row; it is looked up only so it can receive clicks.
    view = Utils.findRequiredView(source, R.id.layout_billcircle, "method 'onViewClicked'");
    viewBillCircle = view;
    // With the debouncing listener, a quick double tap runs onViewClicked only once, which keeps
    // one save press from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewSave = view;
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
    PrtocolcustomAct2 target = this.target;
    // Calling unbind a second time throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cus_name = null;
    target.cus_derpart = null;
    target.short_name = null;
    target.link_man = null;
    target.cus_address = null;
    target.cus_mobile = null;
    target.et_remark = null;
    target.swh_state = null;
    target.tv_billcircle = null;

    // The listeners are removed so these views no longer refer back to the activity through the
    // anonymous callbacks.
    viewBillCircle.setOnClickListener(null);
    viewBillCircle = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
