/*
 * Wires the print preview screen's views to PrintpreviewAct. The constructor looks up each
 * required view in source and assigns it to an activity field. It also attaches click listeners to
 * four views, and all four forward to the one onViewClicked(View) handler, which has to tell them
 * apart by view id. Those four views are also kept in this object's own fields so unbind() can
 * detach their listeners later. unbind() may run only once; after it, the activity's view fields
 * are null.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class PrintpreviewAct_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind() sets it to null, and a non-null value means
   * the bindings are still live.
   */
  private PrintpreviewAct target;

  /**
   * These four views are held only so unbind() can remove their click listeners. Two of them are
   * also exposed as activity fields; print type and print order exist only here.
   */
  private View viewPrintOrder;

  private View viewPrintType;

  private View viewBluetoothPrinter;

  private View viewEdit;

  @UiThread
  public PrintpreviewAct_ViewBinding(final PrintpreviewAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description in its message when the id is missing from
    // the layout or the view has another type, so a layout change fails when the screen is bound
    // rather than later.
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_print_type = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tv_print_type'", TextView.class);
    target.tv_elecbill_type = Utils.findRequiredViewAsType(source, R.id.tv_elecbill_type, "field 'tv_elecbill_type'", TextView.class);
    target.send_area = Utils.findRequiredViewAsType(source, R.id.send_area, "field 'send_area'", TextView.class);
    target.tv_jibao = Utils.findRequiredViewAsType(source, R.id.tv_jibao, "field 'tv_jibao'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tvChoosePrint = Utils.findRequiredViewAsType(source, R.id.tv_chooseprint, "field 'tvChoosePrint'", TextView.class);
    target.elecbill = Utils.findRequiredViewAsType(source, R.id.lyout_elecbill_type, "field 'elecbill'", RelativeLayout.class);
    // For a view that is both a field and a click target, it is found once and cast for the field,
    // and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.et_edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.et_edit, "field 'edit'", TextView.class);
    viewEdit = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_bluetoothprinter, "field 'tvbluetoothPrint' and method 'onViewClicked'");
    target.tvbluetoothPrint = Utils.castView(view, R.id.tv_select_bluetoothprinter, "field 'tvbluetoothPrint'", TextView.class);
    viewBluetoothPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Print type and print order are click targets only, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.lyout_prin_type, "method 'onViewClicked'");
    viewPrintType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_order, "method 'onViewClicked'");
    viewPrintOrder = view;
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
    PrintpreviewAct target = this.target;
    // Clearing target before anything else makes a second call throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_id = null;
    target.tv_print_type = null;
    target.tv_elecbill_type = null;
    target.send_area = null;
    target.tv_jibao = null;
    target.tvSendName = null;
    target.tvSendAddress = null;
    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.tvItemType = null;
    target.tv_weight = null;
    target.tvChoosePrint = null;
    target.elecbill = null;
    target.edit = null;
    target.tvbluetoothPrint = null;

    // Removing the listeners drops the references each view holds back to the activity through its
    // anonymous listener.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewBluetoothPrinter.setOnClickListener(null);
    viewBluetoothPrinter = null;
    viewPrintType.setOnClickListener(null);
    viewPrintType = null;
    viewPrintOrder.setOnClickListener(null);
    viewPrintOrder = null;
  }
}
