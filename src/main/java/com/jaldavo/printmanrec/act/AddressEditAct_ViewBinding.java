/*
 * Connects AddressEditAct's fields and click handling to its layout. The constructor looks up each
 * view by ID and stores typed references in the activity's fields. Clicks from eight views all go
 * to the single target.onViewClicked, which has to tell them apart by the view it receives. Each
 * clickable view is also kept here so unbind can detach its listener after nulling the activity
 * fields.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class AddressEditAct_ViewBinding implements Unbinder {
  private AddressEditAct target;

  /**
   * These are kept only so unbind can remove the listeners. The locate, picture-address and
   * parse-address views are held only here and have no activity field.
   */
  private View viewCheckbox;

  private View viewUserAddress;

  private View viewLocate;

  private View viewSenderName;

  private View viewDetailArea;

  private View viewSave;

  private View viewPicAddress;

  private View viewParseAddress;

  /**
   * Every lookup throws if its ID is missing or the view has the wrong type, so each view listed
   * must exist in the activity's layout.
   */
  @UiThread
  public AddressEditAct_ViewBinding(final AddressEditAct target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in two steps so the same view can be stored in the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_useraddress, "field 'iv_useraddress' and method 'onViewClicked'");
    target.iv_useraddress = Utils.castView(view, R.id.iv_useraddress, "field 'iv_useraddress'", ImageView.class);
    viewUserAddress = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names differ from layout IDs here and below: sendName is sendername, et_receiver_name
    // is et_user_name, tv_address is tv_user_area, et_parse_address is et_copy_address, submit is
    // btn_save and picture is iv_image_view. Renaming one side means changing both.
    view = Utils.findRequiredView(source, R.id.sendername, "field 'sendName' and method 'onViewClicked'");
    target.sendName = Utils.castView(view, R.id.sendername, "field 'sendName'", TextView.class);
    viewSenderName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_receiver_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_receiver_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'et_mobile'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_phone'", EditText.class);
    target.rl_user_area = Utils.findRequiredViewAsType(source, R.id.rl_user_area, "field 'rl_user_area'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_user_area, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_detailarea, "field 'et_detailarea' and method 'onViewClicked'");
    target.et_detailarea = Utils.castView(view, R.id.et_detailarea, "field 'et_detailarea'", TextView.class);
    viewDetailArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_parse_address = Utils.findRequiredViewAsType(source, R.id.et_copy_address, "field 'et_parse_address'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.btn_save, "field 'submit'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox also reports through onViewClicked, so its checked state has to be read there;
    // no change listener is set.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picture = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'picture'", ImageView.class);
    // These three views are bound for clicks only, and the activity sees them only as the view
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_locate, "method 'onViewClicked'");
    viewLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic_address, "method 'onViewClicked'");
    viewPicAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parse_address, "method 'onViewClicked'");
    viewParseAddress = view;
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
    AddressEditAct target = this.target;
    // A second unbind throws here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_useraddress = null;
    target.sendName = null;
    target.et_receiver_name = null;
    target.et_mobile = null;
    target.et_phone = null;
    target.rl_user_area = null;
    target.tv_address = null;
    target.et_detailarea = null;
    target.et_parse_address = null;
    target.et_company_name = null;
    target.submit = null;
    target.checkbox = null;
    target.picture = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    viewUserAddress.setOnClickListener(null);
    viewUserAddress = null;
    viewSenderName.setOnClickListener(null);
    viewSenderName = null;
    viewDetailArea.setOnClickListener(null);
    viewDetailArea = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewPicAddress.setOnClickListener(null);
    viewPicAddress = null;
    viewParseAddress.setOnClickListener(null);
    viewParseAddress = null;
  }
}
