/*
 * Connects QueryStatusDetailAct to its inflated layout in ButterKnife's generated style. The
 * constructor looks up each required view by id, writes it into the activity's package-private
 * fields, and attaches debounced click listeners that all forward to onViewClicked. unbind
 * reverses this by clearing the stored target, nulling every field and detaching the three
 * listeners, so it can succeed only once per binding.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.HorizontalListView;
import com.jaldavo.printmanrec.UI.ProgressBarLinear;

public class QueryStatusDetailAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private QueryStatusDetailAct target;

    /**
     * Click targets kept only so unbind can remove their listeners; viewCopySender1 has no
     * matching field in the activity.
     */
    private View viewCopySender;
    private View viewOrderShiming;
    private View viewCopySender1;

    /**
     * Runs on the UI thread once the layout is on source; a missing id makes findRequiredView or
     * findRequiredViewAsType throw an IllegalStateException quoting the description string, and
     * castView throws the same way when the view has another type.
     */
    @UiThread
    public QueryStatusDetailAct_ViewBinding(final QueryStatusDetailAct target, View source) {
        this.target = target;

        View view;
        target.tvcode = Utils.findRequiredViewAsType(source, R.id.tv_cus_code, "field 'tvcode'", TextView.class);
        // Looked up untyped first because this view is both a field and a click target; castView
        // then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_copysender, "field 'tv_copysender' and method 'onViewClicked'");
        target.tv_copysender = Utils.castView(view, R.id.tv_copysender, "field 'tv_copysender'", TextView.class);
        viewCopySender = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
        // main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressHor = Utils.findRequiredViewAsType(source, R.id.progressbar_hor, "field 'progressHor'", ProgressBarLinear.class);
        target.goodsweight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'goodsweight'", TextView.class);
        target.expressStatus = Utils.findRequiredViewAsType(source, R.id.tv_ExpressStatus, "field 'expressStatus'", TextView.class);
        target.Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'Remark'", TextView.class);
        target.IsAuth = Utils.findRequiredViewAsType(source, R.id.tv_IsAuth, "field 'IsAuth'", TextView.class);
        target.RecMan = Utils.findRequiredViewAsType(source, R.id.tv_RecMan, "field 'RecMan'", TextView.class);
        target.RecMobile = Utils.findRequiredViewAsType(source, R.id.tv_RecMobile, "field 'RecMobile'", TextView.class);
        target.RecPhone = Utils.findRequiredViewAsType(source, R.id.tv_RecPhone, "field 'RecPhone'", TextView.class);
        target.RecAddress = Utils.findRequiredViewAsType(source, R.id.tv_RecAddress, "field 'RecAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_shiming, "field 'order_shiming' and method 'onViewClicked'");
        target.order_shiming = Utils.castView(view, R.id.tv_order_shiming, "field 'order_shiming'", TextView.class);
        viewOrderShiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.queryfail = Utils.findRequiredViewAsType(source, R.id.query_fail, "field 'queryfail'", LinearLayout.class);
        target.querysuccess = Utils.findRequiredViewAsType(source, R.id.query_success, "field 'querysuccess'", LinearLayout.class);
        target.dispMan = Utils.findRequiredViewAsType(source, R.id.tv_DispMan, "field 'dispMan'", TextView.class);
        target.dispManMobile = Utils.findRequiredViewAsType(source, R.id.tv_DispManMobile, "field 'dispManMobile'", TextView.class);
        target.lvState = Utils.findRequiredViewAsType(source, R.id.lv_state, "field 'lvState'", HorizontalListView.class);
        target.lvDatail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDatail'", ListView.class);
        // Only a listener is attached here, since the activity declares no field for
        // tv_copysender1.
        view = Utils.findRequiredView(source, R.id.tv_copysender1, "method 'onViewClicked'");
        viewCopySender1 = view;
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
        QueryStatusDetailAct target = this.target;
        // Reading and clearing target first makes a second call throw instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvcode = null;
        target.tv_copysender = null;
        target.progressHor = null;
        target.goodsweight = null;
        target.expressStatus = null;
        target.Remark = null;
        target.IsAuth = null;
        target.RecMan = null;
        target.RecMobile = null;
        target.RecPhone = null;
        target.RecAddress = null;
        target.order_shiming = null;
        target.queryfail = null;
        target.querysuccess = null;
        target.dispMan = null;
        target.dispManMobile = null;
        target.lvState = null;
        target.lvDatail = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listener classes hold through target.
        viewCopySender.setOnClickListener(null);
        viewCopySender = null;
        viewOrderShiming.setOnClickListener(null);
        viewOrderShiming = null;
        viewCopySender1.setOnClickListener(null);
        viewCopySender1 = null;
    }
}
