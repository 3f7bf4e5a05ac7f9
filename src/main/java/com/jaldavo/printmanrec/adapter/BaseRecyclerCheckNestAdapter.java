/*
 * Abstract RecyclerView adapter base that holds one item-click listener for subclasses; it stays
 * null until set, and each call replaces the previous listener.
 */
package com.jaldavo.printmanrec.adapter;

import android.support.v7.widget.RecyclerView;

import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

public abstract class BaseRecyclerCheckNestAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener= onItemClickListener;
    }
}
