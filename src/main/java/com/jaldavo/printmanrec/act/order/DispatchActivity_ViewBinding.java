/*
 * Looks up each view of a DispatchActivity layout by resource id, stores it in the matching field
 * of the target, and routes clicks on four date-range text views to the target's onClick. The
 * constructor must run on the UI thread once the layout exists. unbind undoes the binding: it
 * nulls every target field set here and detaches the four click listeners, so a second call
 * throws. The four View fields exist only so that unbind can still reach the clickable views after
 * the target's own fields are cleared.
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

public class DispatchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards is how unbind detects that it is being called a
   * second time.
   */
  private DispatchActivity target;

  /**
   * Kept apart from target.tv_today so unbind can still detach the listener after that target
   * field is nulled. The next three fields follow the same rule.
   */
  private View viewToday;

  private View viewYestoday;

  private View viewThreeDays;

  private View viewOneMonth;

  @UiThread
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the description string names the field in that error. The layout must therefore contain
    // every id bound below.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Clickable views are first found untyped, so that one reference can be cast into the field,
    // saved for unbind and given a listener. The description names both the field and the handler
    // method.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    viewToday = view;
    // DebouncingOnClickListener filters rapid repeated taps so that a double tap reaches
    // target.onClick once. All four date views share that one handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yestoday, "field 'tv_yestoday' and method 'onClick'");
    target.tv_yestoday = Utils.castView(view, R.id.tv_yestoday, "field 'tv_yestoday'", TextView.class);
    viewYestoday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_days, "field 'tv_three_days' and method 'onClick'");
    target.tv_three_days = Utils.castView(view, R.id.tv_three_days, "field 'tv_three_days'", TextView.class);
    viewThreeDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_month, "field 'tv_one_month' and method 'onClick'");
    target.tv_one_month = Utils.castView(view, R.id.tv_one_month, "field 'tv_one_month'", TextView.class);
    viewOneMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    // Field gv_pro_grid is bound from id gv_pro_list; the name and the id differ, so renaming
    // either side must keep this pairing.
    target.gv_pro_grid = Utils.findRequiredViewAsType(source, R.id.gv_pro_list, "field 'gv_pro_grid'", MyGridView.class);
    target.status_group = Utils.findRequiredViewAsType(source, R.id.status_group, "field 'status_group'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchActivity target = this.target;
    // A null target means bindings were already released, and the exception keeps a repeat call
    // from touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed through the saved references because the target fields are already
    // null at this point. Each anonymous listener holds the target, so dropping them releases it.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYestoday.setOnClickListener(null);
    viewYestoday = null;
    viewThreeDays.setOnClickListener(null);
    viewThreeDays = null;
    viewOneMonth.setOnClickListener(null);
    viewOneMonth = null;
  }
}
