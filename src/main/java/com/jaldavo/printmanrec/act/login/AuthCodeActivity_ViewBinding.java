/*
 * Connects AuthCodeActivity to its inflated layout. The constructor looks up the six code views
 * and the refresh view, stores them in the activity's fields, and routes clicks on the refresh
 * view and both scan views to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.jaldavo.printmanrec.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class AuthCodeActivity_ViewBinding implements Unbinder {
  private AuthCodeActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the two scan views have no field in the
   * activity.
   */
  private View viewCilck;
  private View viewScan;
  private View viewZbarScan;

  @UiThread
  public AuthCodeActivity_ViewBinding(final AuthCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once, naming the field, if the id is missing or the view has another
    // type, so the layout and the fields must stay in step.
    target.num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'num_1'", TextView.class);
    target.num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'num_2'", TextView.class);
    target.num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'num_3'", TextView.class);
    target.num_4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'num_4'", TextView.class);
    target.num_5 = Utils.findRequiredViewAsType(source, R.id.tv_num_5, "field 'num_5'", TextView.class);
    target.num_6 = Utils.findRequiredViewAsType(source, R.id.tv_num_6, "field 'num_6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cilck, "field 'tv_cilck' and method 'onViewClicked'");
    target.tv_cilck = Utils.castView(view, R.id.tv_cilck, "field 'tv_cilck'", TextView.class);
    viewCilck = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two refresh
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zbar_scan, "method 'onViewClicked'");
    viewZbarScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCodeActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num_1 = null;
    target.num_2 = null;
    target.num_3 = null;
    target.num_4 = null;
    target.num_5 = null;
    target.num_6 = null;
    target.tv_cilck = null;

    // The anonymous listeners capture the activity, so removing them, along with nulling the
    // fields, drops the links between the views and the activity.
    viewCilck.setOnClickListener(null);
    viewCilck = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewZbarScan.setOnClickListener(null);
    viewZbarScan = null;
  }
}
