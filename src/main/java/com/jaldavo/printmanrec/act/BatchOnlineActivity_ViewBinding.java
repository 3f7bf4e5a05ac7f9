/*
 * Connects BatchOnlineActivity to its layout: the constructor looks up each required view in the
 * given root, assigns six fields and wires four clickable views to onViewClicked, and unbind
 * reverses every assignment. The four clickable views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BatchOnlineActivity_ViewBinding implements Unbinder {
    private BatchOnlineActivity target;

    private View viewSenderInfo;
    private View viewChooseSender;
    private View viewCommit;
    private View viewCommitPrint;

    /**
     * findRequiredView throws when an id is missing from the layout, naming the field or method in
     * its message, so a layout without any of these ids fails at bind time rather than on first
     * use.
     */
    @UiThread
    public BatchOnlineActivity_ViewBinding(final BatchOnlineActivity target, View source) {
        this.target = target;

        View view;
        target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
        target.tv_send_mobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'tv_send_mobile'", TextView.class);
        target.tv_send_phone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tv_send_phone'", TextView.class);
        target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sender_info, "method 'onViewClicked'");
        viewSenderInfo = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // a quick double tap on a commit button starts only one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_sender, "method 'onViewClicked'");
        viewChooseSender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit_print, "method 'onViewClicked'");
        viewCommitPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Calling unbind a second time throws IllegalStateException; after it, the activity's bound
     * view fields are null and the four views no longer call back into it.
     */
    @Override
    @CallSuper
    public void unbind() {
        BatchOnlineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_send_name = null;
        target.tv_send_mobile = null;
        target.tv_send_phone = null;
        target.tv_send_address = null;
        target.tv_send = null;
        target.recyclerView = null;

        viewSenderInfo.setOnClickListener(null);
        viewSenderInfo = null;
        viewChooseSender.setOnClickListener(null);
        viewChooseSender = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCommitPrint.setOnClickListener(null);
        viewCommitPrint = null;
    }
}
