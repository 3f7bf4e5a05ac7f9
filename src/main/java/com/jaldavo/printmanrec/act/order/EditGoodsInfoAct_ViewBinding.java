/*
 * Binds the goods-editing form onto an EditGoodsInfoAct: the order id, weight, goods type and pay
 * type spinners, carriage, goods name, customer message and quick-select rows. Six clickable
 * views, the save and cancel views and four quick-select buttons, all call the activity's one
 * onViewClicked method. That method gets the clicked view and has to tell them apart itself. The
 * constructor fills the fields and attaches the listeners. unbind nulls every field, detaches the
 * same six listeners through the shared array, and throws if it is called a second time.
 */
package com.jaldavo.printmanrec.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;

public class EditGoodsInfoAct_ViewBinding implements Unbinder {
  private EditGoodsInfoAct target;

  /**
   * Holds the six views that share the click callback, so the constructor and unbind both walk the
   * same set; a view added to one place must be added to the array too.
   */
  private View[] clickViews;

  @UiThread
  public EditGoodsInfoAct_ViewBinding(final EditGoodsInfoAct target, View source) {
    this.target = target;

    target.et_order_id = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'et_order_id'", TextView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.sp_goodstype = Utils.findRequiredViewAsType(source, R.id.sp_goods_type, "field 'sp_goodstype'", Spinner.class);
    target.sp_paytype = Utils.findRequiredViewAsType(source, R.id.sp_paytype, "field 'sp_paytype'", Spinner.class);
    target.et_carriage = Utils.findRequiredViewAsType(source, R.id.et_carriage, "field 'et_carriage'", EditText.class);
    // bt_save and bt_cancel are bound as TextView, so any TextView subclass in the layout
    // satisfies the cast.
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'", TextView.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onViewClicked'", TextView.class);
    target.tv_carriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tv_carriage'", TextView.class);
    target.et_goods_name = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'et_goods_name'", EditText.class);
    target.rl_goods_name = Utils.findRequiredViewAsType(source, R.id.rl_goods_name, "field 'rl_goods_name'", LinearLayout.class);
    // v_goods_name and v_quick_select are fetched as plain View with no cast, so any view type
    // fits.
    target.v_goods_name = Utils.findRequiredView(source, R.id.v_goods_name, "field 'v_goods_name'");
    // Although the field is named like a text view, the lookup casts this id to EditText, and a
    // layout with a plain TextView here fails the cast.
    target.tv_customer_message = Utils.findRequiredViewAsType(source, R.id.tv_customer_message, "field 'tv_customer_message'", EditText.class);
    target.bt_five = Utils.findRequiredViewAsType(source, R.id.bt_five, "field 'bt_five' and method 'onViewClicked'", Button.class);
    target.bt_ten = Utils.findRequiredViewAsType(source, R.id.bt_ten, "field 'bt_ten' and method 'onViewClicked'", Button.class);
    target.bt_twelve = Utils.findRequiredViewAsType(source, R.id.bt_twelve, "field 'bt_twelve' and method 'onViewClicked'", Button.class);
    target.bt_fifteen = Utils.findRequiredViewAsType(source, R.id.bt_fifteen, "field 'bt_fifteen' and method 'onViewClicked'", Button.class);
    target.v_quick_select = Utils.findRequiredView(source, R.id.v_quick_select, "field 'v_quick_select'");
    target.tl_quick_select = Utils.findRequiredViewAsType(source, R.id.tl_quick_select, "field 'tl_quick_select'", TableLayout.class);

    // This array is built after the field assignments above so that it captures the bound views
    // and not nulls; the order of entries does not affect dispatch.
    clickViews = new View[] {target.bt_save, target.bt_five, target.bt_ten, target.bt_twelve, target.bt_fifteen, target.bt_cancel};
    // Each view gets its own debouncing listener instance.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGoodsInfoAct target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of touching
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_order_id = null;
    target.et_weight = null;
    target.sp_goodstype = null;
    target.sp_paytype = null;
    target.et_carriage = null;
    target.bt_save = null;
    target.bt_cancel = null;
    target.tv_carriage = null;
    target.et_goods_name = null;
    target.rl_goods_name = null;
    target.v_goods_name = null;
    target.tv_customer_message = null;
    target.bt_five = null;
    target.bt_ten = null;
    target.bt_twelve = null;
    target.bt_fifteen = null;
    target.v_quick_select = null;
    target.tl_quick_select = null;

    // Listeners must be removed before clickViews is dropped, because the array is the only handle
    // this binding keeps on the buttons.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
