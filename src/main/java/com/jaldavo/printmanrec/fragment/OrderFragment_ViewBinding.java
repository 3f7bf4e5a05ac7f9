/*
 * Binds OrderFragment to its layout. The constructor fills magic_indicator, mViewPager, searchKey
 * and iv_checkbox, and sends clicks on at_scan, iv_checkbox and jiahao to target.onClick. unbind
 * nulls those fields, the target and each stored view after removing its listener. Every lookup is
 * required, so a layout lacking any of these ids fails at construction.
 */
package com.jaldavo.printmanrec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.searchview.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OrderFragment target;

    /**
     * Kept only so unbind can detach the three click listeners.
     */
    private View atScanView;
    private View checkboxView;
    private View jiahaoView;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // at_scan is both a field and a click target, so the view is found once, cast to
        // ClearEditText for searchKey, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.at_scan, "field 'searchKey' and method 'onClick'");
        target.searchKey = Utils.castView(view, R.id.at_scan, "field 'searchKey'", ClearEditText.class);
        atScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'iv_checkbox' and method 'onClick'");
        target.iv_checkbox = Utils.castView(view, R.id.iv_checkbox, "field 'iv_checkbox'", TextView.class);
        checkboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // jiahao has no field on the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.jiahao, "method 'onClick'");
        jiahaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        // A second call throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.mViewPager = null;
        target.searchKey = null;
        target.iv_checkbox = null;

        atScanView.setOnClickListener(null);
        atScanView = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        jiahaoView.setOnClickListener(null);
        jiahaoView = null;
    }
}
