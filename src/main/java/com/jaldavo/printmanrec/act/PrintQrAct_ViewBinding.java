/*
 * Wires a PrintQrAct to its layout when constructed and releases that wiring in unbind. The
 * constructor looks up four text views and one image view by id in the source view and stores them
 * in the activity's fields. It then gives three clickable views debounced listeners that all call
 * the same onViewClicked, which tells them apart by the view it receives. Those three views are
 * kept in this object's own fields so unbind can detach their listeners. unbind clears the target
 * reference before anything else, so it works once and any later call throws.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class PrintQrAct_ViewBinding implements Unbinder {
  private PrintQrAct target;

  /**
   * Held only so unbind can remove the listeners, since the activity has no fields for these
   * clickable views.
   */
  private View printTypeView;
  private View selectPrinterView;
  private View printOrderView;

  @UiThread
  public PrintQrAct_ViewBinding(PrintQrAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvChoosePrint = Utils.findRequiredViewAsType(source, R.id.tv_chooseprint, "field 'tvChoosePrint'", TextView.class);
    target.tv_print_type = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tv_print_type'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_code = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tv_user_code'", TextView.class);
    target.order_erweima = Utils.findRequiredViewAsType(source, R.id.order_erweima, "field 'order_erweima'", ImageView.class);
    // Only the view is needed here, not a field, so a plain View lookup is used; the quoted text
    // names the method in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.lyout_prin_type, "method 'onViewClicked'");
    printTypeView = view;
    // The butterknife debouncing listener ignores rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_bluetoothprinter, "method 'onViewClicked'");
    selectPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_order, "method 'onViewClicked'");
    printOrderView = view;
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
    PrintQrAct target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoosePrint = null;
    target.tv_print_type = null;
    target.tv_user_name = null;
    target.tv_user_code = null;
    target.order_erweima = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    printTypeView.setOnClickListener(null);
    printTypeView = null;
    selectPrinterView.setOnClickListener(null);
    selectPrinterView = null;
    printOrderView.setOnClickListener(null);
    printOrderView = null;
  }
}
