/*
 * Looks up views by id inside a source view and stores them in fields of an OnlinebillAct, then
 * gives 16 views click listeners that all forward to the same target.onViewClicked(View) handler.
 * It uses the Butter Knife helpers, which throw if a required id is missing or the view has the
 * wrong type, so binding either fully succeeds or fails at once. The 16 clickable views are also
 * kept in this object's own fields so that unbind() can later detach their listeners. The
 * constructor must run once on the UI thread before unbind(), and unbind() may be called only
 * once.
 */
package com.jaldavo.printmanrec.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.NumView;
import com.jaldavo.printmanrec.view.WeightNumView;

public class OnlinebillAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private OnlinebillAct target;

  /**
   * Holds the word-1 button so unbind() can remove its listener; each of the view fields below
   * plays the same role for one clickable view.
   */
  private View viewBtnWord1;

  private View viewBtnWord2;

  private View viewBtnWord3;

  private View viewBtnWord4;

  private View viewBtnWord5;

  private View viewBtnWord6;

  /**
   * The clickable views from here on are kept only in this object and get no field on the target,
   * so this object is their only handle for detaching listeners.
   */
  private View viewSendType;

  private View viewPayType;

  private View viewSenderInfo;

  private View viewReceiverInfo;

  private View viewImportReceiver;

  private View viewChooseReceiver;

  private View viewChooseSender;

  private View viewAddReceiver;

  private View viewCommit;

  private View viewCommitPrint;

  /**
   * Runs on the UI thread because it touches views; source is the root searched for every id,
   * usually the activity's decor view.
   */
  @UiThread
  public OnlinebillAct_ViewBinding(final OnlinebillAct target, View source) {
    this.target = target;

    // One local reused for each clickable view: it is found, optionally cast into a target field,
    // stored in a view field, then given a listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; a missing
    // view or wrong type throws an exception whose message contains the quoted field text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.person_pic = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'person_pic'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.username, "field 'tv_username'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'tv_userphone'", TextView.class);
    target.tv_usercode = Utils.findRequiredViewAsType(source, R.id.usercode, "field 'tv_usercode'", TextView.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_send_mobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'tv_send_mobile'", TextView.class);
    target.tv_send_phone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tv_send_phone'", TextView.class);
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
    target.tv_receive_name = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tv_receive_name'", TextView.class);
    target.tv_receive_mobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tv_receive_mobile'", TextView.class);
    target.tv_receive_phone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tv_receive_phone'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
    // This field and et_rec_com are bound as TextView, so the layout views behind tv_send_company
    // and tv_rec_company only need to be TextView or a subclass of it.
    target.et_send_com = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'et_send_com'", TextView.class);
    target.et_rec_com = Utils.findRequiredViewAsType(source, R.id.tv_rec_company, "field 'et_rec_com'", TextView.class);
    target.goodTypeShow = Utils.findRequiredViewAsType(source, R.id.ll_goodType_show, "field 'goodTypeShow'", LinearLayout.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'goods_name'", EditText.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.customerShow = Utils.findRequiredViewAsType(source, R.id.ll_customer_show, "field 'customerShow'", LinearLayout.class);
    target.et_customer_code = Utils.findRequiredViewAsType(source, R.id.et_customer_code, "field 'et_customer_code'", EditText.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'keyWord'", EditText.class);
    // findRequiredView only locates the view; its message names both the field and the method
    // because this view is assigned to a field and also gets a click handler.
    view = Utils.findRequiredView(source, R.id.btn_word1, "field 'btn_word1' and method 'onViewClicked'");
    // castView then checks the type separately, so a missing id and a wrong view type give
    // different errors.
    target.btn_word1 = Utils.castView(view, R.id.btn_word1, "field 'btn_word1'", Button.class);
    viewBtnWord1 = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has handled its
    // previously posted work, so a quick double tap calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so onViewClicked must tell
        // buttons apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word2, "field 'btn_word2' and method 'onViewClicked'");
    target.btn_word2 = Utils.castView(view, R.id.btn_word2, "field 'btn_word2'", Button.class);
    viewBtnWord2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word3, "field 'btn_word3' and method 'onViewClicked'");
    target.btn_word3 = Utils.castView(view, R.id.btn_word3, "field 'btn_word3'", Button.class);
    viewBtnWord3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word4, "field 'btn_word4' and method 'onViewClicked'");
    target.btn_word4 = Utils.castView(view, R.id.btn_word4, "field 'btn_word4'", Button.class);
    viewBtnWord4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word5, "field 'btn_word5' and method 'onViewClicked'");
    target.btn_word5 = Utils.castView(view, R.id.btn_word5, "field 'btn_word5'", Button.class);
    viewBtnWord5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six word buttons are bound the same way; only the ids and the fields they fill differ.
    view = Utils.findRequiredView(source, R.id.btn_word6, "field 'btn_word6' and method 'onViewClicked'");
    target.btn_word6 = Utils.castView(view, R.id.btn_word6, "field 'btn_word6'", Button.class);
    viewBtnWord6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // WeightNumView and NumView are the app's own view classes, so these ids must point at those
    // exact types in the layout or binding throws.
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", WeightNumView.class);
    target.ll_order_num = Utils.findRequiredViewAsType(source, R.id.addMinusView, "field 'll_order_num'", NumView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // From here on the message names only the method, since these views are found for click
    // handling alone and are never assigned to a target field.
    view = Utils.findRequiredView(source, R.id.lyout_send_type, "method 'onViewClicked'");
    viewSendType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_type, "method 'onViewClicked'");
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sender and receiver info areas take clicks too, next to the separate choose and import
    // controls bound below.
    view = Utils.findRequiredView(source, R.id.sender_info, "method 'onViewClicked'");
    viewSenderInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver_info, "method 'onViewClicked'");
    viewReceiverInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_receiver, "method 'onViewClicked'");
    viewImportReceiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_receiver, "method 'onViewClicked'");
    viewChooseReceiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sender, "method 'onViewClicked'");
    viewChooseSender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_receiver, "method 'onViewClicked'");
    viewAddReceiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain commit button and the commit-and-print button both go to the same handler; the id
    // of the clicked view is the only thing that separates them there.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit_print, "method 'onViewClicked'");
    viewCommitPrint = view;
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
    OnlinebillAct target = this.target;
    // A second unbind() call finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this object keeps no reference to the activity
    // after unbind() returns.
    this.target = null;

    // Nulling every field keeps later code in the activity from using views that belong to a
    // torn-down layout; any use after this line gets a NullPointerException.
    target.recyclerView = null;
    target.person_pic = null;
    target.tv_username = null;
    target.tv_userphone = null;
    target.tv_usercode = null;
    target.tv_send_name = null;
    target.tv_send_mobile = null;
    target.tv_send_phone = null;
    target.tv_send_address = null;
    target.tv_receive_address = null;
    target.tv_receive_name = null;
    target.tv_receive_mobile = null;
    target.tv_receive_phone = null;
    target.tv_send = null;
    target.tv_receive = null;
    target.tv_send_type = null;
    target.et_send_com = null;
    target.et_rec_com = null;
    target.goodTypeShow = null;
    target.goods_name = null;
    target.tv_pay_type = null;
    target.customerShow = null;
    target.et_customer_code = null;
    target.keyWord = null;
    target.btn_word1 = null;
    target.btn_word2 = null;
    target.btn_word3 = null;
    target.btn_word4 = null;
    target.btn_word5 = null;
    target.btn_word6 = null;
    target.ll_weight = null;
    target.ll_order_num = null;
    target.tv_order_num = null;

    // Each listener is an anonymous class holding the target, so removing it keeps the view from
    // holding on to the activity; the view fields are never null here because the constructor set
    // all 16 or threw.
    viewBtnWord1.setOnClickListener(null);
    viewBtnWord1 = null;
    viewBtnWord2.setOnClickListener(null);
    viewBtnWord2 = null;
    viewBtnWord3.setOnClickListener(null);
    viewBtnWord3 = null;
    viewBtnWord4.setOnClickListener(null);
    viewBtnWord4 = null;
    viewBtnWord5.setOnClickListener(null);
    viewBtnWord5 = null;
    viewBtnWord6.setOnClickListener(null);
    viewBtnWord6 = null;
    viewSendType.setOnClickListener(null);
    viewSendType = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewSenderInfo.setOnClickListener(null);
    viewSenderInfo = null;
    viewReceiverInfo.setOnClickListener(null);
    viewReceiverInfo = null;
    viewImportReceiver.setOnClickListener(null);
    viewImportReceiver = null;
    viewChooseReceiver.setOnClickListener(null);
    viewChooseReceiver = null;
    viewChooseSender.setOnClickListener(null);
    viewChooseSender = null;
    viewAddReceiver.setOnClickListener(null);
    viewAddReceiver = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    // The commit-and-print view is detached last, and no view field stays non-null after unbind()
    // finishes.
    viewCommitPrint.setOnClickListener(null);
    viewCommitPrint = null;
  }
}
