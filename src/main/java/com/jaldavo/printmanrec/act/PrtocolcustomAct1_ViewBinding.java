/*
 * Binds the views of the first protocol-customer screen to its activity fields and sends taps on
 * the show_erweima text to the activity's onViewClicked. The constructor looks up each view by id
 * in the source view. ButterKnife's lookup throws if an id is missing or the view has the wrong
 * type. unbind may be called only once; it nulls the fields and removes the click listener.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class PrtocolcustomAct1_ViewBinding implements Unbinder {
  private PrtocolcustomAct1 target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewShowErweima;

  @UiThread
  public PrtocolcustomAct1_ViewBinding(final PrtocolcustomAct1 target, View source) {
    this.target = target;

    View view;
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.ib_callback, "field 'imageButton'", ImageButton.class);
    target.btnaddprocustom = Utils.findRequiredViewAsType(source, R.id.btn_addprocustom, "field 'btnaddprocustom'", Button.class);
    target.showPic = Utils.findRequiredViewAsType(source, R.id.focus_erweima, "field 'showPic'", ImageView.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.show_erweima, "field 'showErweima' and method 'onViewClicked'");
    target.showErweima = Utils.castView(view, R.id.show_erweima, "field 'showErweima'", TextView.class);
    viewShowErweima = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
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
    PrtocolcustomAct1 target = this.target;
    // Clearing this target first makes a second unbind fail fast, before it touches the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.btnaddprocustom = null;
    target.showPic = null;
    target.showErweima = null;

    viewShowErweima.setOnClickListener(null);
    viewShowErweima = null;
  }
}
