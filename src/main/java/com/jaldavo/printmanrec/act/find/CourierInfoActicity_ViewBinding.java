/*
 * Wires CourierInfoActicity's views and click handling, and tears them down again. The constructor
 * assigns seven text views and casts the two clickable rows into their LinearLayout fields. It
 * then attaches a debouncing listener to those rows and to the ll_ewm row, and each listener
 * forwards to target.onViewClicked. The three clicked views are kept in fields so unbind can
 * remove their listeners.
 */
package com.jaldavo.printmanrec.act.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class CourierInfoActicity_ViewBinding implements Unbinder {
    private CourierInfoActicity target;

    /**
     * These views are held only so unbind can detach their listeners, and the activity has no
     * field for the ll_ewm view.
     */
    private View likeView;
    private View sendView;
    private View ewmView;

    @UiThread
    public CourierInfoActicity_ViewBinding(CourierInfoActicity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvCourier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'tvCourier'", TextView.class);
        target.tvCourierCode = Utils.findRequiredViewAsType(source, R.id.tv_courierCode, "field 'tvCourierCode'", TextView.class);
        target.tvCourierMobile = Utils.findRequiredViewAsType(source, R.id.tv_CourierMobile,
                "field 'tvCourierMobile'", TextView.class);
        target.tv_boxName = Utils.findRequiredViewAsType(source, R.id.tv_boxName,
                "field 'tv_boxName'", TextView.class);
        target.tv_boxNum= Utils.findRequiredViewAsType(source, R.id.tv_boxNum,
                "field 'tv_boxNum'", TextView.class);
        View view;
        // findRequiredView and castView split the lookup from the type check, so the same view
        // both fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'ToOrder' and method 'onViewClicked'");
        target.ToOrder = Utils.castView(view, R.id.ll_like, "field 'ToOrder'", LinearLayout.class);
        likeView = view;
        // The debouncing listener ignores clicks that come right after an earlier one, so a quick
        // double tap triggers the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.ll_send, "field 'call'", LinearLayout.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row only receives a listener and is not stored on the activity.
        view = Utils.findRequiredView(source,R.id.ll_ewm,"method 'onViewClicked'");
        ewmView=view;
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
        CourierInfoActicity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCode = null;
        target.tvCourier = null;
        target.tvCourierCode = null;
        target.tvCourierMobile = null;
        target.tv_boxName = null;
        target.tv_boxNum = null;
        target.ToOrder = null;
        target.call = null;

        // Listeners are cleared before the references are dropped, so these views stop calling
        // back into the released activity.
        likeView.setOnClickListener(null);
        likeView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        ewmView.setOnClickListener(null);
        ewmView=null;
    }
}
