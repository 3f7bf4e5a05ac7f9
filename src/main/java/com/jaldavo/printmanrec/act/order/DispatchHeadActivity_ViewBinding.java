/*
 * Binds the views of a dispatch screen layout onto fields of a DispatchHeadActivity and later
 * releases them. The constructor looks up each view by id under the given root and stores it on
 * the target. Four date-range text views also get debounced click listeners that all forward to
 * the target's single onClick, which must tell them apart by view id. Those four views are kept in
 * view2 to view5 so unbind can detach the listeners, and unbind may run once per binding.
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
 *  DispatchHeadActivity注解绑定控件
 */

public class DispatchHeadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which is how a second unbind is detected.
   */
  private DispatchHeadActivity target;

  /**
   * Must run on the main thread with a root view that already contains every id below; each
   * required lookup throws with the quoted field description if an id is missing or the view has
   * the wrong type, so the layout and these fields must change together.
   */
  @UiThread
  public DispatchHeadActivity_ViewBinding(final DispatchHeadActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same View can be cast into
    // the field, remembered for unbind and given a listener.
    View view;
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Found as a plain View first because it serves both a field and a click handler; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    view2 = view;
    // Debouncing ignores further clicks on any debounced view until the main thread runs the
    // re-enable step it posts, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as tv_today; the four range views share one handler, so its check of the view
    // id is the only thing separating them.
    view = Utils.findRequiredView(source, R.id.tv_yestoday, "field 'tv_yestoday' and method 'onClick'");
    target.tv_yestoday = Utils.castView(view, R.id.tv_yestoday, "field 'tv_yestoday'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_days, "field 'tv_three_days' and method 'onClick'");
    target.tv_three_days = Utils.castView(view, R.id.tv_three_days, "field 'tv_three_days'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_month, "field 'tv_one_month' and method 'onClick'");
    target.tv_one_month = Utils.castView(view, R.id.tv_one_month, "field 'tv_one_month'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no listener here; any click handling for them has to be attached by
    // the activity itself.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.gv_pro_grid = Utils.findRequiredViewAsType(source, R.id.gv_pro_list, "field 'gv_pro_grid'", MyGridView.class);
    target.status_group = Utils.findRequiredViewAsType(source, R.id.status_group, "field 'status_group'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  /**
   * Kept only so unbind can remove the click listeners; each is assigned in the constructor even
   * though it is declared after it.
   */
  private View view2;
  private View view3;
  private View view4;
  private View view5;

  /**
   * Subclasses overriding unbind must call this version so the fields and listeners here are
   * released too.
   */
  @CallSuper
  @Override
  public void unbind() {
    DispatchHeadActivity target = this.target;
    // Throws on a second call instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity; the local copy is
    // used for the rest of the method.
    this.target = null;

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

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target, from views that may outlive it.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
