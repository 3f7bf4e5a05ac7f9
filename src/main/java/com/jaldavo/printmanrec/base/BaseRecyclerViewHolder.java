/*
 * View holder that caches child views by resource id. A lookup runs findViewById once per holder,
 * and later calls for the same id are served from a SparseArray. The typed getters and chainable
 * setters all go through this cache, and each setter returns the holder so calls can be chained.
 */
package com.jaldavo.printmanrec.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    protected SparseArray<View> viewCache;
    protected Context context;

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.viewCache = new SparseArray<View>();
    }

    /**
     * Only a null cache entry triggers a lookup, so an id missing from the layout is searched
     * again on every call; the unchecked cast makes a wrong view type fail where the caller uses
     * the result.
     */
    private <T extends View> T findCachedView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            viewCache.put(resId, view);
        }
        return (T) view;
    }

    public View getView(int resId) {
        return findCachedView(resId);
    }

    /* 各种类型的控件 */
    public TextView getTextView(int resId) {
        return (TextView) getView(resId);
    }

    public ImageView getImageView(int resId) {
        return (ImageView) getView(resId);
    }

    public TableLayout getTableLayout(int resId) {
        return (TableLayout) getView(resId);
    }

    public LinearLayout getLinearLayout(int resId) {
        return (LinearLayout) getView(resId);
    }

    public RelativeLayout getRelativeLayout(int resId) {
        return (RelativeLayout) getView(resId);
    }

    public CheckBox getCheckBox(int resId) {
        return (CheckBox) getView(resId);
    }

    public BaseRecyclerViewHolder setChecked(int resId, boolean checked) {
        // The id must refer to a CheckBox, or this assignment throws ClassCastException.
        CheckBox view = findCachedView(resId);
        view.setChecked(checked);
        return this;
    }

    /**
     * view赋值
     */
    public BaseRecyclerViewHolder setText(int resId, String text) {
        // The id must refer to a TextView or a subclass of it, for the same reason.
        TextView view = findCachedView(resId);
        view.setText(text);
        return this;
    }

    public BaseRecyclerViewHolder setTextColor(int resId, int color) {
        TextView view = findCachedView(resId);
        view.setTextColor(color);
        return this;
    }

    public BaseRecyclerViewHolder setVisibility(int resId, int visible) {
        View view = findCachedView(resId);
        view.setVisibility(visible);
        return this;
    }

    /**
     * 根据缓存的控件（使用resId作为标记）设置点击事件
     */
    public BaseRecyclerViewHolder setOnClickListener(int resId, View.OnClickListener listener) {
        View view = findCachedView(resId);
        view.setOnClickListener(listener);
        return this;
    }
}
