/*
 * Binds four views of the order-distribution layout into a DistributeOrderAct: the courier list,
 * the search box, the header button and the courier-count label. unbind clears them again. No
 * listeners are set here; the activity attaches its own. unbind nulls the stored target first, so
 * a second call throws.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.phonelist.EditTextWithDel;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

/**
 * DistributeOrderAct 类的绑定实现类，由 ButterKnife 生成
 *
 */

public class DistributeOrderAct_ViewBinding implements Unbinder {

    /**
     * 绑定的主要目标（真正操作的变量）
     */
    private DistributeOrderAct target;

    /**
     * 默认唯一构造方法
     *
     * @param target  真正操作的类
     * @param source    要绑定的根View
     */
    @UiThread
    public DistributeOrderAct_ViewBinding(DistributeOrderAct target, View source) {
        // Held only so that unbind can reach the activity; unbind nulls it to mark the binding as
        // cleared.
        this.target = target;

        // 为所有绑定的变量赋值（不再需要手动 findViewById）
        target.rcvuser = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvuser'", XRecyclerView.class);
        target.searchKey = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchKey'", EditTextWithDel.class);
        target.right_title = Utils.findRequiredViewAsType(source, R.id.btn_addprotocol, "field 'right_title'", TextView.class);
        target.courier_num = Utils.findRequiredViewAsType(source, R.id.tv_courier_num, "field 'courier_num'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // 取储存在此类中的 target 引用（真正操作的变量），若为空则抛异常
        DistributeOrderAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // 释放 target 这个变量的引用（避免内存泄露）
        this.target = null;

        // 释放所有成员变量的引用
        target.rcvuser = null;
        target.searchKey = null;
        target.right_title = null;
        target.courier_num = null;
    }
}
