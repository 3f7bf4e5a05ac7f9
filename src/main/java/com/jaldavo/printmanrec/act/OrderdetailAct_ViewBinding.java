/*
 * Binds the views of one layout to fields of an OrderdetailAct and sends clicks from eighteen of
 * those views to its single onViewClicked method. The constructor looks up each view by id under
 * the given root view, casts it where the field needs a specific widget type, and stores it on the
 * target. For each clickable view it also attaches a DebouncingOnClickListener and keeps the view
 * in a field of this object. unbind() undoes that work: it clears the target's fields, removes
 * every listener it attached and drops its own references, and it works only once.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class OrderdetailAct_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind(); unbind() checks for null here to tell whether
     * the bindings were already cleared.
     */
    private OrderdetailAct target;

    // Views that carry a click listener, kept so unbind() can detach it
    private View viewWaybillNumber;
    private View viewEditSender;
    private View viewEditReceiver;
    private View viewPrintOrder;
    private View viewCopyBill;
    private View viewRealName;
    private View viewBindOrder;
    private View viewTakeAccount;
    private View viewEditSend;
    private View viewCopyOrder;
    private View viewCopyReceiver;
    private View viewCopySender;
    private View viewCopyBillCode;
    private View viewShowBillCode;
    private View viewShowOrderId;
    private View viewShowSender;
    private View viewShowReceiver;
    private View viewSendMsm;

    /**
     * Every lookup is required: the ButterKnife Utils calls throw when the id is absent under
     * source or the view is not of the requested class, and the quoted description goes into that
     * error. If one lookup fails, the exception leaves this constructor, so fields assigned before
     * it stay set on the target and no binding object is returned.
     */
    @UiThread
    public OrderdetailAct_ViewBinding(final OrderdetailAct target, View source) {
        this.target = target;

        // Reused for each clickable view, so one lookup gives the object that is cast into the
        // target field, receives the listener and is kept for unbind().
        View view;
        target.sendArea = Utils.findRequiredViewAsType(source, R.id.send_area, "field 'sendArea'",
                TextView.class);
        target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'",
                TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'",
                TextView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'",
                TextView.class);
        target.tv_send_mobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'tv_send_mobile'",
                TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'",
                TextView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'",
                TextView.class);
        target.tv_receive_mobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tv_receive_mobile'",
                TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'",
                TextView.class);
        target.tv_send_company = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tv_send_company'",
                TextView.class);
        target.tvOrderChannel = Utils.findRequiredViewAsType(source, R.id.tv_order_channel, "field 'tvOrderChannel'",
                TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'",
                TextView.class);
        // Uses findRequiredView followed by castView instead of findRequiredViewAsType because the
        // untyped View is still needed to attach the listener and for viewWaybillNumber; the
        // description names both the field and the method so a failure shows both uses.
        view = Utils.findRequiredView(source, R.id.tv_waybill_number, "field 'tvWaybillNumber' and method 'onViewClicked'");
        target.tvWaybillNumber = Utils.castView(view, R.id.tv_waybill_number, "field 'tvWaybillNumber'",
                TextView.class);
        viewWaybillNumber = view;
        // The debouncing listener drops a second tap that arrives before the first is handled on
        // the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method and passes the clicked
                // view, so onViewClicked has to tell the views apart from v itself, for example by
                // its id.
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so only the target field refers to it and unbind() just sets
        // that field to null.
        target.rl_bill_code = Utils.findRequiredViewAsType(source, R.id.rl_bill_code, "field 'rl_bill_code'",
                RelativeLayout.class);
        target.tvTakeorderNumber = Utils.findRequiredViewAsType(source, R.id.tv_takeorder_number, "field 'tvTakeorderNumber'",
                TextView.class);
        target.tvTakeorderTime = Utils.findRequiredViewAsType(source, R.id.tv_takeorder_time, "field 'tvTakeorderTime'",
                TextView.class);
        target.tvReceivebranchName = Utils.findRequiredViewAsType(source, R.id.tv_receivebranch_name, "field 'tvReceivebranchName'",
                TextView.class);
        target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tvCourierName'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_sender, "field 'tv_edit_sender' and method 'onViewClicked'");
        target.tv_edit_sender = Utils.castView(view, R.id.tv_edit_sender, "field 'tv_edit_sender'",
                TextView.class);
        viewEditSender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_receiver, "field 'tv_edit_receiver' and method 'onViewClicked'");
        target.tv_edit_receiver = Utils.castView(view, R.id.tv_edit_receiver, "field 'tv_edit_receiver'",
                TextView.class);
        viewEditReceiver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.print_order, "field 'printOrder' and method 'onViewClicked'");
        // castView throws if the view with id print_order is not a Button, so a layout change to
        // another widget type fails here and not later in the activity.
        target.printOrder = Utils.castView(view, R.id.print_order, "field 'printOrder'",
                Button.class);
        viewPrintOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field copyOrder holds the btn_copybill button, which is a different view from
        // tv_copyorder bound further down; both send their clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_copybill, "field 'copyOrder' and method 'onViewClicked'");
        target.copyOrder = Utils.castView(view, R.id.btn_copybill, "field 'copyOrder'",
                Button.class);
        viewCopyBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_real_name, "field 'realName' and method 'onViewClicked'");
        target.realName = Utils.castView(view, R.id.btn_real_name, "field 'realName'",
                Button.class);
        viewRealName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // yunPrint, like edit_account below, gets no listener here, so clicks on it do not reach
        // onViewClicked through this binding.
        target.yunPrint = Utils.findRequiredViewAsType(source, R.id.btn_yun_print, "field 'yunPrint'",
                Button.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_order, "field 'bind_order' and method 'onViewClicked'");
        target.bind_order = Utils.castView(view, R.id.btn_bind_order, "field 'bind_order'",
                Button.class);
        viewBindOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edit_account = Utils.findRequiredViewAsType(source, R.id.btn_edit_account, "field 'edit_account'",
                Button.class);
        view = Utils.findRequiredView(source, R.id.btn_take_account, "field 'take_account' and method 'onViewClicked'");
        target.take_account = Utils.castView(view, R.id.btn_take_account, "field 'take_account'",
                Button.class);
        viewTakeAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_orderStatus'",
                TextView.class);
        target.tv_isAuth = Utils.findRequiredViewAsType(source, R.id.tv_isAuth, "field 'tv_isAuth'",
                TextView.class);
        target.tvAssignManCode = Utils.findRequiredViewAsType(source, R.id.tv_assignmancode, "field 'tvAssignManCode'",
                TextView.class);
        target.tvMonthCustomer = Utils.findRequiredViewAsType(source, R.id.tv_month_customer, "field 'tvMonthCustomer'",
                TextView.class);
        target.tv_customer_message = Utils.findRequiredViewAsType(source, R.id.tv_customer_message, "field 'tv_customer_message'",
                TextView.class);
        target.et_customer_message = Utils.findRequiredViewAsType(source, R.id.et_customer_message, "field 'et_customer_message'",
                EditText.class);
        target.et_customer_code = Utils.findRequiredViewAsType(source, R.id.et_month_code, "field 'et_customer_code'",
                EditText.class);
        target.tvPrint_num = Utils.findRequiredViewAsType(source, R.id.tv_print_num, "field 'tvPrint_num'",
                TextView.class);
        target.ll_month_customer = Utils.findRequiredViewAsType(source, R.id.ll_month_customer, "field 'll_month_customer'",
                LinearLayout.class);
        // Kept as a plain View with no cast, so any widget type at v_bill_line binds without
        // error.
        target.v_bill_line = Utils.findRequiredView(source, R.id.v_bill_line, "field 'v_bill_line'");
        // From here on the views get only a listener and no field on the target; the viewXxx
        // fields of this object are the only references to them, and unbind() needs those
        // references to detach the listeners.
        view = Utils.findRequiredView(source, R.id.iv_edit_send, "method 'onViewClicked'");
        viewEditSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copyorder, "method 'onViewClicked'");
        viewCopyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copyreceiver, "method 'onViewClicked'");
        viewCopyReceiver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copysender, "method 'onViewClicked'");
        viewCopySender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copybillcode, "method 'onViewClicked'");
        viewCopyBillCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_billcode, "method 'onViewClicked'");
        viewShowBillCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_orderid, "method 'onViewClicked'");
        viewShowOrderId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_sender, "method 'onViewClicked'");
        viewShowSender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_recevier, "method 'onViewClicked'");
        viewShowReceiver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_msm, "method 'onViewClicked'");
        viewSendMsm = view;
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
        OrderdetailAct target = this.target;
        // A second call finds this.target already null and throws, for example when unbind() runs
        // in two teardown paths for the same screen.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later statement throws, the next call still
        // sees the bindings as released.
        this.target = null;

        // Releases the target's references to the views; after this, target code that reads any of
        // these fields gets null and must not run after unbind().
        target.sendArea = null;
        target.tv_product = null;
        target.tvOrderTime = null;
        target.tvSendName = null;
        target.tv_send_mobile = null;
        target.tvSendAddress = null;
        target.tvReceiveName = null;
        target.tv_receive_mobile = null;
        target.tvReceiveAddress = null;
        target.tv_send_company = null;
        target.tvOrderChannel = null;
        target.tvOrderNumber = null;
        target.tvWaybillNumber = null;
        target.rl_bill_code = null;
        target.tvTakeorderNumber = null;
        target.tvTakeorderTime = null;
        target.tvReceivebranchName = null;
        target.tvCourierName = null;
        target.tv_edit_sender = null;
        target.tv_edit_receiver = null;
        target.printOrder = null;
        target.copyOrder = null;
        target.realName = null;
        target.yunPrint = null;
        target.bind_order = null;
        target.edit_account = null;
        target.take_account = null;
        target.tv_orderStatus = null;
        target.tv_isAuth = null;
        target.tvAssignManCode = null;
        target.tvMonthCustomer = null;
        target.tv_customer_message = null;
        target.et_customer_message = null;
        target.et_customer_code = null;
        target.tvPrint_num = null;
        target.ll_month_customer = null;
        target.v_bill_line = null;

        // Each anonymous listener holds the target that was passed to the constructor, so while it
        // stays attached the view keeps the activity reachable; setting the listener to null
        // breaks that link. These calls do not check for null because the constructor either set
        // all eighteen fields or threw, and the null check on target lets this block run only
        // once.
        viewWaybillNumber.setOnClickListener(null);
        viewWaybillNumber = null;
        viewEditSender.setOnClickListener(null);
        viewEditSender = null;
        viewEditReceiver.setOnClickListener(null);
        viewEditReceiver = null;
        viewPrintOrder.setOnClickListener(null);
        viewPrintOrder = null;
        viewCopyBill.setOnClickListener(null);
        viewCopyBill = null;
        viewRealName.setOnClickListener(null);
        viewRealName = null;
        viewBindOrder.setOnClickListener(null);
        viewBindOrder = null;
        viewTakeAccount.setOnClickListener(null);
        viewTakeAccount = null;
        viewEditSend.setOnClickListener(null);
        viewEditSend = null;
        viewCopyOrder.setOnClickListener(null);
        viewCopyOrder = null;
        viewCopyReceiver.setOnClickListener(null);
        viewCopyReceiver = null;
        viewCopySender.setOnClickListener(null);
        viewCopySender = null;
        viewCopyBillCode.setOnClickListener(null);
        viewCopyBillCode = null;
        viewShowBillCode.setOnClickListener(null);
        viewShowBillCode = null;
        viewShowOrderId.setOnClickListener(null);
        viewShowOrderId = null;
        viewShowSender.setOnClickListener(null);
        viewShowSender = null;
        viewShowReceiver.setOnClickListener(null);
        viewShowReceiver = null;
        viewSendMsm.setOnClickListener(null);
        // Last of the eighteen views, so no view that this object changed still holds a listener,
        // and nothing in this object refers to the views or the target any more.
        viewSendMsm = null;
    }
}
