/*
 * Connects SelectCloudPrinterAct's bound fields to views in its inflated layout and routes
 * bind-button clicks to the activity's OnClick. The constructor fills nine fields by id and fails
 * if a required view is missing or of another type. Only btn_bind gets a debouncing click
 * listener, and its view is kept in btnBindView so that unbind can detach it. Unbind nulls every
 * field and may run only once per binding.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaldavo.printmanrec.R;

public class SelectCloudPrinterAct_ViewBinding implements Unbinder {
  private SelectCloudPrinterAct target;

  private View btnBindView;

  @UiThread
  public SelectCloudPrinterAct_ViewBinding(final SelectCloudPrinterAct target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.et_printer_name = Utils.findRequiredViewAsType(source, R.id.et_printer_name, "field 'et_printer_name'", EditText.class);
    target.tv_printer_site = Utils.findRequiredViewAsType(source, R.id.tv_printer_site, "field 'tv_printer_site'", TextView.class);
    // Both are cast to TextView to match the field types declared in the activity, which only
    // calls getText and setText on them.
    target.et_printer_code = Utils.findRequiredViewAsType(source, R.id.et_printer_code, "field 'et_printer_code'", TextView.class);
    target.et_printer_secret = Utils.findRequiredViewAsType(source, R.id.et_printer_secret, "field 'et_printer_secret'", TextView.class);
    target.tv_printer_brand = Utils.findRequiredViewAsType(source, R.id.tv_printer_brand, "field 'tv_printer_brand'", TextView.class);
    target.tv_printer_type = Utils.findRequiredViewAsType(source, R.id.tv_printer_type, "field 'tv_printer_type'", TextView.class);
    target.iv_printer_qr = Utils.findRequiredViewAsType(source, R.id.iv_printer_qr, "field 'iv_printer_qr'", ImageView.class);
    View view;
    // The view is fetched untyped and then cast, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'OnClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's OnClick switches on the view id, so only btn_bind is handled there.
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCloudPrinterAct target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.et_printer_name = null;
    target.tv_printer_site = null;
    target.et_printer_code = null;
    target.et_printer_secret = null;
    target.tv_printer_brand = null;
    target.tv_printer_type = null;
    target.iv_printer_qr = null;
    target.btn_bind = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
