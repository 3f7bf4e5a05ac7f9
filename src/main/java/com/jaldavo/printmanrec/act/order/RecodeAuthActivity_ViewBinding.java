/*
 * Connects RecodeAuthActivity to its inflated layout: the constructor looks up the image view, the
 * sender-id text box and the order list by id and stores them in the activity's fields. It also
 * hooks two clickable views to the activity's onViewClicked through debounced listeners. Those two
 * views are kept here so that unbind can detach the listeners later; unbind may run only once,
 * after the constructor.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class RecodeAuthActivity_ViewBinding implements Unbinder {
  private RecodeAuthActivity target;

  private View viewTakePhoto;

  private View viewAuth;

  @UiThread
  public RecodeAuthActivity_ViewBinding(final RecodeAuthActivity target, View source) {
    this.target = target;

    View view;
    target.picture = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'picture'", ImageView.class);
    target.senderId = Utils.findRequiredViewAsType(source, R.id.tv_send_id, "field 'senderId'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shimingrenzheng, "method 'onViewClicked'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecodeAuthActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.senderId = null;
    target.listView = null;

    // Each listener captures the activity, so detaching it also drops that reference from the
    // view.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
  }
}
