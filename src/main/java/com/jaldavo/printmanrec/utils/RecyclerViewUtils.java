/*
 * Passes context, view and the lazy flag on unchanged and returns the XRecyclerView that ViewUtils
 * hands back; it adds nothing of its own.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;

import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

/**
 * Same set-up as ViewUtils.setupRecyclerView.
 */
public class RecyclerViewUtils {

    public static XRecyclerView initRecyclerView(Context context, XRecyclerView recyclerView, boolean isLazy) {
        return ViewUtils.setupRecyclerView(context, recyclerView, isLazy);
    }
}
