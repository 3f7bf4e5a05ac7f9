/*
 * Connects BranchInfoActivity's view fields to the views of its inflated layout, and detaches them
 * later. The constructor looks up each id under the source view and assigns it to the matching
 * package-private field of the target. unbind drops the target and nulls the same seven fields, so
 * the activity no longer references the views.
 */
package com.jaldavo.printmanrec.act.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class BranchInfoActivity_ViewBinding implements Unbinder {
    private BranchInfoActivity target;

    @UiThread
    public BranchInfoActivity_ViewBinding(BranchInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing under source or the view
        // has another type, so a layout change fails here rather than later with a null.
        target.imBranch = Utils.findRequiredViewAsType(source, R.id.im_branch, "field 'imBranch'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvCatvhRange = Utils.findRequiredViewAsType(source, R.id.tv_catchRange, "field 'tvCatvhRange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchInfoActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBranch = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvNum = null;
        target.tvCode = null;
        target.tvFans = null;
        target.tvCatvhRange = null;
    }
}
