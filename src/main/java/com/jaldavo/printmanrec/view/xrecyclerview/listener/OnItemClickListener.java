/*
 * Reports a row's click or long click with its view and position.
 */
package com.jaldavo.printmanrec.view.xrecyclerview.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
