/*
 * Caches every view of one order row so the adapter can fill them without repeated lookups. Taps
 * and long presses on the whole row become OnItemClickListener callbacks carrying the holder's
 * current adapter position. The fields are public and are written directly by the adapter. The
 * group-header holder extends this class, so its layout is looked up with these same ids.
 */
package com.jaldavo.printmanrec.view.recyclenest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

public class NormalItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public TextView billCode;
    public TextView showBillCode;
    public TextView copyBillCode;
    public TextView accountButton;
    public RelativeLayout showBillLayout;
    public TextView printOrderButton;
    private Context context;
    private OnItemClickListener listener;
    public TextView itemNum;
    public TextView billId;
    public TextView authState;
    public TextView sendArea;
    public TextView sendName;
    public TextView senderAddress;
    public TextView orderDate;
    public TextView receiveArea;
    public TextView receiveName;
    public TextView cdText;
    public TextView sendPhone;
    public TextView receivePhone;
    public TextView printCode;
    public TextView copyBillButton;
    public TextView seeBillButton;
    public TextView callbackButton;
    public TextView transformButton;
    public TableLayout waitOrderTable;
    public CheckBox checkBox;


    /**
     * 构造方法,获取控件对象
     */

    public NormalItemHolder(Context context, View itemView, OnItemClickListener listener) {
        super(itemView);
        this.context = context;
        // The listener is captured once at construction, so a listener set on the adapter after
        // this holder was created never reaches it.
        this.listener = listener;

        //获取item布局的控件对象
        itemNum = (TextView) itemView.findViewById(R.id.tv_item_num);
        billId = (TextView) itemView.findViewById(R.id.tv_bill_id);
        authState = (TextView) itemView.findViewById(R.id.tv_auth_state);
        sendArea = (TextView) itemView.findViewById(R.id.tv_send_area);
        sendName = (TextView) itemView.findViewById(R.id.tv_send_name);
        senderAddress = (TextView) itemView.findViewById(R.id.sender_address);
        orderDate = (TextView) itemView.findViewById(R.id.tv_order_date);
        receiveArea = (TextView) itemView.findViewById(R.id.tv_receive_area);
        receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
        cdText = (TextView) itemView.findViewById(R.id.cdView);
        sendPhone = (TextView) itemView.findViewById(R.id.tv_send_phone);
        receivePhone = (TextView) itemView.findViewById(R.id.tv_receive_phone);
        printCode = (TextView) itemView.findViewById(R.id.tv_print_code);
        copyBillButton = (TextView) itemView.findViewById(R.id.btn_copybill);
        seeBillButton = (TextView) itemView.findViewById(R.id.btn_seebilldeatial);
        callbackButton = (TextView) itemView.findViewById(R.id.btn_callback);
        transformButton = (TextView) itemView.findViewById(R.id.btn_transform);
        // The adapter switches between waitOrderTable and checkBox depending on select mode.
        waitOrderTable = (TableLayout) itemView.findViewById(R.id.wait_order);
        checkBox = (CheckBox) itemView.findViewById(R.id.checked);
        billCode = (TextView) itemView.findViewById(R.id.tv_billcode);
        showBillCode = (TextView) itemView.findViewById(R.id.tv_show_billcode);
        copyBillCode = (TextView) itemView.findViewById(R.id.tv_copybillcode);
        showBillLayout = (RelativeLayout) itemView.findViewById(R.id.rl_show_bill);
        printOrderButton = (TextView) itemView.findViewById(R.id.btn_print_order);
        accountButton = (TextView) itemView.findViewById(R.id.btn_account);

        //给item绑定监听器
        itemView.setOnClickListener(this);
        // The long-press handler always consumes the event, so a long press never also produces a
        // click.
        itemView.setOnLongClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, not even the background change.
        if (listener != null) {
            // The background is changed before the callback runs, and nothing in this class resets
            // it afterwards.
            itemView.setBackgroundResource(R.drawable.recycler_rectangle);
            // getAdapterPosition gives the row's current place in the adapter. After insertions or
            // removals this can differ from the position it was bound at, and it is
            // RecyclerView.NO_POSITION while a layout update is pending.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            itemView.setBackgroundResource(R.drawable.recycler_rectangle);
            listener.onItemLongClick(v, getAdapterPosition());
        }
        // Returning true marks the long press as handled whether or not a listener exists.
        return true;
    }

}
