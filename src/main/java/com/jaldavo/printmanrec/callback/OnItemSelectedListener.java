/*
 * Callback that passes a selected list item and its position to a listener.
 */
package com.jaldavo.printmanrec.callback;

import android.support.annotation.Nullable;

/**
 * 列表项选中回调
 *
 */

public interface OnItemSelectedListener<T> {
    void onItemSelected(T data,@Nullable int position);
}
