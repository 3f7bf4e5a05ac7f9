/*
 * Attaches ReturnOrderAct to its inflated view tree: the constructor looks up each required view
 * by id in source, casts it to the field's type and stores it in the activity's fields. The commit
 * button and the nine preset buttons also get debounced click listeners, and all of them forward
 * to OnViewClick, which tells the buttons apart by view id. Those ten views are kept in this
 * object so unbind can detach their listeners. unbind then nulls every field it set and may be
 * called only once.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class ReturnOrderAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ReturnOrderAct target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View viewCommit;

  private View viewWord1;

  private View viewWord2;

  private View viewWord3;

  private View viewWord4;

  private View viewWord5;

  private View viewWord6;

  private View viewWord7;

  private View viewWord8;

  private View viewWord9;

  /**
   * Must run on the UI thread after the layout holding all these ids is inflated into source; a
   * missing id or wrong view type makes the required lookup fail instead of leaving a null field.
   */
  @UiThread
  public ReturnOrderAct_ViewBinding(final ReturnOrderAct target, View source) {
    this.target = target;

    View view;
    target.reason_plus = Utils.findRequiredViewAsType(source, R.id.tv_reason_plus, "field 'reason_plus'", EditText.class);
    // The description names both the field and the method, so a lookup failure reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'commit' and method 'OnViewClick'");
    // castView checks that the view is a Button before it is stored in commit.
    target.commit = Utils.castView(view, R.id.bt_commit, "field 'commit'", Button.class);
    viewCommit = view;
    // The anonymous listener holds the final target parameter, so the view keeps a reference to
    // the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    // et_word and tv_order_id are display-only here and get no listener.
    target.et_word = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'et_word'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    // The nine presets repeat the commit pattern: a required lookup, a cast to Button, the view
    // remembered for unbind, and clicks forwarded to OnViewClick.
    view = Utils.findRequiredView(source, R.id.btn_word1, "field 'btn_word1' and method 'OnViewClick'");
    target.btn_word1 = Utils.castView(view, R.id.btn_word1, "field 'btn_word1'", Button.class);
    viewWord1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word2, "field 'btn_word2' and method 'OnViewClick'");
    target.btn_word2 = Utils.castView(view, R.id.btn_word2, "field 'btn_word2'", Button.class);
    viewWord2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word3, "field 'btn_word3' and method 'OnViewClick'");
    target.btn_word3 = Utils.castView(view, R.id.btn_word3, "field 'btn_word3'", Button.class);
    viewWord3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word4, "field 'btn_word4' and method 'OnViewClick'");
    target.btn_word4 = Utils.castView(view, R.id.btn_word4, "field 'btn_word4'", Button.class);
    viewWord4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word5, "field 'btn_word5' and method 'OnViewClick'");
    target.btn_word5 = Utils.castView(view, R.id.btn_word5, "field 'btn_word5'", Button.class);
    viewWord5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word6, "field 'btn_word6' and method 'OnViewClick'");
    target.btn_word6 = Utils.castView(view, R.id.btn_word6, "field 'btn_word6'", Button.class);
    viewWord6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word7, "field 'btn_word7' and method 'OnViewClick'");
    target.btn_word7 = Utils.castView(view, R.id.btn_word7, "field 'btn_word7'", Button.class);
    viewWord7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word8, "field 'btn_word8' and method 'OnViewClick'");
    target.btn_word8 = Utils.castView(view, R.id.btn_word8, "field 'btn_word8'", Button.class);
    viewWord8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word9, "field 'btn_word9' and method 'OnViewClick'");
    target.btn_word9 = Utils.castView(view, R.id.btn_word9, "field 'btn_word9'", Button.class);
    viewWord9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    // The RecyclerView is only stored; no adapter or listener is set up here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderAct target = this.target;
    // A second unbind throws here instead of failing later on the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its view references after unbind.
    target.reason_plus = null;
    target.commit = null;
    target.et_word = null;
    target.tv_order_id = null;
    target.btn_word1 = null;
    target.btn_word2 = null;
    target.btn_word3 = null;
    target.btn_word4 = null;
    target.btn_word5 = null;
    target.btn_word6 = null;
    target.btn_word7 = null;
    target.btn_word8 = null;
    target.btn_word9 = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, which releases the activity
    // that the listener captured.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewWord1.setOnClickListener(null);
    viewWord1 = null;
    viewWord2.setOnClickListener(null);
    viewWord2 = null;
    viewWord3.setOnClickListener(null);
    viewWord3 = null;
    viewWord4.setOnClickListener(null);
    viewWord4 = null;
    viewWord5.setOnClickListener(null);
    viewWord5 = null;
    viewWord6.setOnClickListener(null);
    viewWord6 = null;
    viewWord7.setOnClickListener(null);
    viewWord7 = null;
    viewWord8.setOnClickListener(null);
    viewWord8 = null;
    viewWord9.setOnClickListener(null);
    viewWord9 = null;
  }
}
