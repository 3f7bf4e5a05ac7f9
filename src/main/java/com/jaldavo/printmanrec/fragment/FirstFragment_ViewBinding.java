/*
 * Binds FirstFragment to its inflated layout. The constructor stores the required image view in
 * target.orderQRCode, then finds ten required clickable views, keeps each one in a field and
 * forwards every click to target.onViewClicked with the clicked view. unbind reverses this by
 * clearing the field, the target and every listener. It must be constructed on the UI thread with
 * a source that holds every id it looks up, and unbind can succeed once per instance.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyImageView;

public class FirstFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
     * already cleared.
     */
    private FirstFragment target;

    /**
     * Each clickable view is kept only so unbind can detach its listener without looking the view
     * up again.
     */
    private View codeScanView;
    private View eleCodeView;
    private View queryOrderView;
    private View printerView;
    private View addressManageView;
    private View takeOrderView;
    private View monthCardView;
    private View billCodePrintView;
    private View printCodePrintView;
    private View fastPrintView;

    @UiThread
    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is not a MyImageView; the
        // quoted text names the binding in that error.
        target.orderQRCode = Utils.findRequiredViewAsType(source, R.id.order_erweima, "field 'orderQRCode'", MyImageView.class);
        view = Utils.findRequiredView(source, R.id.code_scan, "method 'onViewClicked'");
        codeScanView = view;
        // Every listener calls the same onViewClicked and passes the clicked view, so the fragment
        // tells the ten buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ele_code, "method 'onViewClicked'");
        eleCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_order, "method 'onViewClicked'");
        queryOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.printer, "method 'onViewClicked'");
        printerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_manage, "method 'onViewClicked'");
        addressManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_order, "method 'onViewClicked'");
        takeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_card, "method 'onViewClicked'");
        monthCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bill_code_print, "method 'onViewClicked'");
        billCodePrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.printCode_print, "method 'onViewClicked'");
        printCodePrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fast_print, "method 'onViewClicked'");
        fastPrintView = view;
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
        // Copied to a local first because the field is cleared before the remaining cleanup uses
        // the fragment.
        FirstFragment target = this.target;
        // A second unbind finds target null and throws here instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderQRCode = null;

        // Detaching each listener drops the anonymous class that holds the fragment, so the view
        // no longer keeps it reachable; the field is then nulled too.
        codeScanView.setOnClickListener(null);
        codeScanView = null;
        eleCodeView.setOnClickListener(null);
        eleCodeView = null;
        queryOrderView.setOnClickListener(null);
        queryOrderView = null;
        printerView.setOnClickListener(null);
        printerView = null;
        addressManageView.setOnClickListener(null);
        addressManageView = null;
        takeOrderView.setOnClickListener(null);
        takeOrderView = null;
        monthCardView.setOnClickListener(null);
        monthCardView = null;
        billCodePrintView.setOnClickListener(null);
        billCodePrintView = null;
        printCodePrintView.setOnClickListener(null);
        printCodePrintView = null;
        fastPrintView.setOnClickListener(null);
        fastPrintView = null;
    }
}
