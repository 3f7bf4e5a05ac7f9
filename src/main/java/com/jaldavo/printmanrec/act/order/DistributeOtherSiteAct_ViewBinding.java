/*
 * Connects the activity's annotated fields to views found in the source view and sends clicks on
 * the search field to onViewClicked. The constructor does the wiring, and unbind reverses it by
 * clearing the fields and removing the click listener.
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
import com.jaldavo.printmanrec.phonelist.EditTextWithDel;
import com.jaldavo.printmanrec.phonelist.SideBar;

public class DistributeOtherSiteAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws IllegalStateException.
     */
    private DistributeOtherSiteAct target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View viewEtSearch;

    @UiThread
    public DistributeOtherSiteAct_ViewBinding(final DistributeOtherSiteAct target, View source) {
        this.target = target;

        View view;
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        // The required lookups throw when a view id is missing from the layout, naming the field
        // in the message.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
        target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditTextWithDel.class);
        viewEtSearch = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
        target.ll_select_city = Utils.findRequiredViewAsType(source, R.id.ll_select_city, "field 'll_select_city'", LinearLayout.class);
        target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributeOtherSiteAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sideBar = null;
        target.dialog = null;
        target.et_search = null;
        target.sortListView = null;
        target.ll_select_city = null;
        target.tv_pro_name = null;

        // Clears the listener so the view no longer holds a reference to the activity through it.
        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
    }
}
