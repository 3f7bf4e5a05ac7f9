/*
 * Connects the views of the dispatch-site layout to the fields of a DispatchSiteActivity, and
 * later undoes that link. The constructor looks up each view by id under the given root and casts
 * it to the field's type. For the four date-range text views it also installs a debouncing click
 * listener that forwards to the activity's single onClick handler. Those four views are kept in
 * this object's own fields, so unbind can detach their listeners after the activity's fields have
 * been cleared. unbind may run once; a second call throws.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.phonelist.MyGridView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * DispatchSiteActivity 类的绑定实现类，由 ButterKnife 生成
 *
 */

public class DispatchSiteActivity_ViewBinding implements Unbinder {

    /**
     * 绑定的主要目标（真正操作的变量）
     */
    private DispatchSiteActivity target;

    /**
     * 默认唯一构造方法
     *
     * @param target  真正操作的类
     * @param source    要绑定的根View
     */
    @UiThread
    public DispatchSiteActivity_ViewBinding(DispatchSiteActivity target, View source) {
        // Kept so that unbind can reach the activity's fields; unbind sets it to null, which is
        // how a repeated unbind is detected.
        this.target = target;

        // 为所有绑定的变量赋值（不再需要手动 findViewById）
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has another type. A layout change that drops one of these ids
        // therefore breaks binding as soon as the screen is created.
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);

        // 以下 View 需要注册 Click 事件
        // 其引用保存在成员变量中，以便 unbind() 时移除监听
        View tv_today = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
        // The untyped view is looked up first so that the same reference can both receive the
        // listener and be cast into the activity's typed field. Its description names the method
        // as well, so a failure message says that both depend on this id.
        target.tv_today = Utils.castView(tv_today, R.id.tv_today, "field 'tv_today'", TextView.class);

        // 此类需要 unBind() 的成员
        todayView = tv_today;

        // The debouncing listener suppresses a second click posted before the first has been
        // handled, then hands the view to the shared handler. That handler receives all four date
        // views and must tell them apart by the view it is given.
        tv_today.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View tv_yestoday = Utils.findRequiredView(source, R.id.tv_yestoday, "field 'tv_yestoday' and method 'onClick'");
        target.tv_yestoday = Utils.castView(tv_yestoday, R.id.tv_yestoday, "field 'tv_yestoday'", TextView.class);

        // 此类需要 unBind() 的成员
        yesterdayView = tv_yestoday;

        tv_yestoday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View tv_three_days = Utils.findRequiredView(source, R.id.tv_three_days, "field 'tv_three_days' and method 'onClick'");
        target.tv_three_days = Utils.castView(tv_three_days, R.id.tv_three_days, "field 'tv_three_days'", TextView.class);

        // 此类需要 unBind() 的成员
        threeDaysView = tv_three_days;

        tv_three_days.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View tv_one_month = Utils.findRequiredView(source, R.id.tv_one_month, "field 'tv_one_month' and method 'onClick'");
        target.tv_one_month = Utils.castView(tv_one_month, R.id.tv_one_month, "field 'tv_one_month'", TextView.class);

        // 此类需要 unBind() 的成员
        oneMonthView = tv_one_month;

        tv_one_month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The remaining views are only bound; no listener is attached to any of them here.
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        // The grid is bound from the gv_pro_list id into the gv_pro_grid field. Because the id and
        // the field name differ, renaming either one means editing this line.
        target.gv_pro_grid = Utils.findRequiredViewAsType(source, R.id.gv_pro_list, "field 'gv_pro_grid'", MyGridView.class);
        target.status_group = Utils.findRequiredViewAsType(source, R.id.status_group, "field 'status_group'", RadioGroup.class);
        target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
        target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
        target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    /**
     * Clears the target reference first, then every bound field, then the listeners on the four
     * clickable views. Those views are reached through this object's own fields because the
     * activity's copies have already been nulled.
     */
    @CallSuper
    @Override
    public void unbind() {
        // 取储存在此类中的 target 引用（真正操作的变量），若为空则抛异常
        DispatchSiteActivity target = this.target;
        if (target == null) {
            // Reached on any second call, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // 释放 target 这个变量的引用（避免内存泄露）
        this.target = null;

        // 释放所有成员变量的引用
        target.drawerlayout = null;
        target.magic_indicator = null;
        target.mViewPager = null;
        target.ll_num = null;
        target.tv_size = null;
        target.tv_page = null;
        target.ll_top = null;
        target.tv_today = null;
        target.tv_yestoday = null;
        target.tv_three_days = null;
        target.tv_one_month = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_pro_name = null;
        target.iv_left = null;
        target.gv_pro_grid = null;
        target.status_group = null;
        target.rb_status_1 = null;
        target.rb_status_2 = null;
        target.rb_status_3 = null;
        target.tv_commit = null;

        // 释放 UI 事件监听器，并清空对 View 的引用（避免内存泄露）
        todayView.setOnClickListener(null);
        todayView = null;

        yesterdayView.setOnClickListener(null);
        yesterdayView = null;

        threeDaysView.setOnClickListener(null);
        threeDaysView = null;

        oneMonthView.setOnClickListener(null);
        oneMonthView = null;
    }

    /**
     * 注册了点击监听的 View
     */
    private View todayView;
    private View yesterdayView;
    private View threeDaysView;
    private View oneMonthView;
}
