/*
 * Wires up MyDialog's views once its layout is set. The constructor looks up recyclerView and
 * imageView in the source view, failing if either id is missing, and routes imageView clicks to
 * onClickViews. unbind() undoes this once; a second call throws IllegalStateException.
 */
package com.jaldavo.printmanrec.UI.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class MyDialog_ViewBinding implements Unbinder {
  private MyDialog target;

  private View imageView;

  @UiThread
  public MyDialog_ViewBinding(MyDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onClickViews'");
    imageView = view;
    // The debouncing listener drops repeat clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
