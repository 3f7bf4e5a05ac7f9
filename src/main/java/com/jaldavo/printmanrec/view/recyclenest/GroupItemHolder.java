/*
 * Holder for a row that opens a new date group. It binds the same order views as NormalItemHolder
 * and also exposes the group header's date label, order count and header layout.
 */
package com.jaldavo.printmanrec.view.recyclenest;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

public class GroupItemHolder extends NormalItemHolder {
    public TextView numView, timeView;
    public LinearLayout groupLayout;
    private Context context;

    /**
     * The group layout supplies both the order views and these header views. findViewById returns
     * null for any id the layout lacks.
     */
    public GroupItemHolder(Context context, View itemView, OnItemClickListener listener) {
        super(context, itemView, listener);
        this.context = context;
        timeView = (TextView) itemView.findViewById(R.id.group_item_time);
        numView = (TextView) itemView.findViewById(R.id.group_item_num);
        groupLayout = (LinearLayout) itemView.findViewById(R.id.ll_group_item);
    }

}
