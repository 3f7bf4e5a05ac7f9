/*
 * Binds FansNumAct's list, scroll view and two header layouts, and routes the back and share
 * buttons to onViewClicked. Both buttons get debouncing listeners and are held in fields so unbind
 * can detach them. unbind also clears the four view fields and throws when called a second time.
 */
package com.jaldavo.printmanrec.act.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

public class FansNumAct_ViewBinding implements Unbinder {
    private FansNumAct target;

    private View callbackView;
    private View addProtocolView;

    @UiThread
    public FansNumAct_ViewBinding(FansNumAct target, View source) {
        this.target = target;

        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.printScreen, "field 'screen'", NestedScrollView.class);
        target.headPic1 = Utils.findRequiredViewAsType(source, R.id.iv_headPic1, "field 'headPic1'", LinearLayout.class);
        target.headPic2 = Utils.findRequiredViewAsType(source, R.id.iv_headPic2, "field 'headPic2'", LinearLayout.class);
        // The back and share buttons have no fields on the activity; they are looked up here only
        // to receive listeners.
        View ibCallback = Utils.findRequiredView(source, R.id.ib_callback, "method 'onViewClicked'");
        callbackView = ibCallback;
        ibCallback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnAddProtocol = Utils.findRequiredView(source, R.id.btn_addprotocol, "method 'onViewClicked'");
        addProtocolView = btnAddProtocol;
        btnAddProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FansNumAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
        target.screen = null;
        target.headPic1 = null;
        target.headPic2 = null;

        // Removing the listeners before dropping the references keeps a late click from reaching
        // the released activity.
        callbackView.setOnClickListener(null);
        callbackView = null;
        addProtocolView.setOnClickListener(null);
        addProtocolView = null;
    }
}
