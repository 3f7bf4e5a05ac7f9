/*
 * Connects a PersonalFragment to its inflated layout. The constructor finds six text views and
 * stores them in the fragment's fields. It then finds twenty-one clickable views and gives each a
 * debouncing listener that passes the clicked view to the fragment's one onViewClicked method. The
 * clickable views are kept in this object's own fields so unbind can later detach their listeners.
 * The constructor runs first, on the UI thread, with a root view that holds every listed id;
 * unbind may then be called once, after which the fragment's text fields are null.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

/**
 * Implements Butter Knife's Unbinder so the fragment can release all these bindings with one
 * unbind call.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. The constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a second call.
   */
  private PersonalFragment target;

  /**
   * This field and the other View fields below hold the clickable views only so unbind can remove
   * their listeners and drop the references; none of them is assigned to the fragment.
   */
  private View senderAddressView;

  private View receiverAddressView;

  private View vsetAccountView;

  private View vsetCustomerManageView;

  private View vsetSendEwmView;

  private View vsetSetView;

  private View billSetView;

  private View printFastView;

  private View vsetPrinterView;

  private View vsetAuthCodeView;

  private View configBasisView;

  private View getOrderCountView;

  private View customerNumView;

  private View fansNumView;

  private View userInfoView;

  private View loginButtonView;

  private View wuliaoStoreView;

  private View useHelpView;

  private View sharePersonView;

  private View suggestionView;

  private View personAvatarView;

  /**
   * Must be called on the main thread. source is searched for every id. If a required id is
   * missing, or a text view has another type, the Butter Knife lookup throws, and the quoted
   * string in each call names the field or method in that error.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the field assigned right after each lookup is what
    // keeps the reference.
    View view;
    // These six lookups write the fragment's TextView fields directly, so the fragment can read
    // them as soon as the constructor returns.
    target.getOrder_count = Utils.findRequiredViewAsType(source, R.id.today_getOrder_count, "field 'getOrder_count'", TextView.class);
    target.user_count = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'user_count'", TextView.class);
    target.fans_count = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'fans_count'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.user_company = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'user_company'", TextView.class);
    // Clickable views are looked up only as plain Views because the fragment keeps no field for
    // them; the lookup still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.vset_account, "method 'onViewClicked'");
    vsetAccountView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and calls doClick
    // for the rest; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method, so the clicked view p0 is the only thing that
        // tells the twenty-one views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_configbasis, "method 'onViewClicked'");
    configBasisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_printer, "method 'onViewClicked'");
    vsetPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_set, "method 'onViewClicked'");
    billSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_set, "method 'onViewClicked'");
    vsetSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sender_address, "method 'onViewClicked'");
    senderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_fast, "method 'onViewClicked'");
    printFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_customermanage, "method 'onViewClicked'");
    vsetCustomerManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onViewClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPerson, "method 'onViewClicked'");
    personAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_send_ewm, "method 'onViewClicked'");
    vsetSendEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver_address, "method 'onViewClicked'");
    receiverAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuliao_store, "method 'onViewClicked'");
    wuliaoStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_help, "method 'onViewClicked'");
    useHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_persion, "method 'onViewClicked'");
    sharePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion, "method 'onViewClicked'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_num, "method 'onViewClicked'");
    customerNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_num, "method 'onViewClicked'");
    fansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_getOrder_count, "method 'onViewClicked'");
    getOrderCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vset_auth_code, "method 'onViewClicked'");
    vsetAuthCodeView = view;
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
    // Copied to a local first so this.target can be cleared before the fields are reset, which
    // makes any later call fail at the check below.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's six text fields are null, so fragment code that reads them
    // after unbinding gets null.
    target.getOrder_count = null;
    target.user_count = null;
    target.fans_count = null;
    target.user_name = null;
    target.user_phone = null;
    target.user_company = null;

    // Each clickable view has its listener removed before the reference is dropped, which detaches
    // the anonymous listener, and through it the fragment, from the view.
    vsetAccountView.setOnClickListener(null);
    vsetAccountView = null;
    configBasisView.setOnClickListener(null);
    configBasisView = null;
    vsetPrinterView.setOnClickListener(null);
    vsetPrinterView = null;
    billSetView.setOnClickListener(null);
    billSetView = null;
    vsetSetView.setOnClickListener(null);
    vsetSetView = null;
    senderAddressView.setOnClickListener(null);
    senderAddressView = null;
    printFastView.setOnClickListener(null);
    printFastView = null;
    vsetCustomerManageView.setOnClickListener(null);
    vsetCustomerManageView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    personAvatarView.setOnClickListener(null);
    personAvatarView = null;
    vsetSendEwmView.setOnClickListener(null);
    vsetSendEwmView = null;
    receiverAddressView.setOnClickListener(null);
    receiverAddressView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    wuliaoStoreView.setOnClickListener(null);
    wuliaoStoreView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;
    sharePersonView.setOnClickListener(null);
    sharePersonView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    customerNumView.setOnClickListener(null);
    customerNumView = null;
    fansNumView.setOnClickListener(null);
    fansNumView = null;
    getOrderCountView.setOnClickListener(null);
    getOrderCountView = null;
    vsetAuthCodeView.setOnClickListener(null);
    vsetAuthCodeView = null;
  }
}
