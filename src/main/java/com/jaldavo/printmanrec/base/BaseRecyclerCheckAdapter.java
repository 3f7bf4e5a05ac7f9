/*
 * Variant of the generic adapter that keeps a checked flag per position in a SparseBooleanArray
 * and passes it to bindItem with each item. The flags are reset to false for every position when
 * the adapter is built, when data is replaced and on each long click before the listener runs.
 * toggleChecked flips one flag and redraws only that row, and click callbacks report the layout
 * position minus one.
 */
package com.jaldavo.printmanrec.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerCheckAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> dataList;
    protected boolean sortEnabled;
    protected LayoutInflater inflater;

    private RecyclerView.LayoutManager layoutManager;
    protected OnItemClickListener itemClickListener;

    /**
     * Keys are adapter positions; a position never stored reads as false through get.
     */
    public SparseBooleanArray checkedStates;

    public abstract int getLayoutId(int viewType);

    /** Subclasses override bindItem or its other name bindOrderItem. */
    public void bindItem(BaseRecyclerViewHolder holder, int position, T bean, SparseBooleanArray flags) {
        bindOrderItem(holder, position, bean, flags);
    }

    public void bindOrderItem(BaseRecyclerViewHolder holder, int position, T bean, SparseBooleanArray flags) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseRecyclerCheckAdapter(Context context, List<T> dataList) {
        this(context, dataList, true);
    }

    public BaseRecyclerCheckAdapter(Context context, List<T> dataList, boolean sortEnabled) {
        this(context, dataList, sortEnabled, null);
    }

    public BaseRecyclerCheckAdapter(Context context, List<T> dataList, boolean sortEnabed, RecyclerView.LayoutManager manager) {
        this.context = context;
        this.sortEnabled = sortEnabed;
        this.layoutManager = manager;

        checkedStates = new SparseBooleanArray();
        this.dataList = (dataList == null ? new ArrayList<T>() : dataList);
        this.inflater = LayoutInflater.from(context);

        // Runs after dataList is assigned, so there is one false entry per item.
        initCheckStates();
    }

    public void initCheckStates() {
        checkedStates.clear();
        for (int pos = 0; pos < dataList.size(); pos++) {
            checkedStates.put(pos, false);
        }
    }

    public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
        if (itemClickListener != null) {
            // A holder at layout position 3 reports 2 to the listener, and the first row reports
            // -1.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 回调的位置为布局位置减 1
                    itemClickListener.onItemClick(view, holder.getLayoutPosition() - 1);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // All flags are cleared before the callback, so a long press starts a fresh
                    // selection; the rows are not notified here and redraw only when rebound.
                    initCheckStates();
                    itemClickListener.onItemLongClick(v, holder.getLayoutPosition() - 1);
                    return true;
                }
            });
        }
        return holder;
    }

    public void bindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItem(holder, position, dataList.get(position), checkedStates);
    }

    public void toggleChecked(int position) {
        LogUtils.logError("转换的map： position=" + position + "\r\n" + checkedStates);
        // An unknown position reads as false, so its first toggle sets it to true.
        if (checkedStates.get(position)) {
            checkedStates.put(position, false);
        } else {
            checkedStates.put(position, true);
        }
        LogUtils.logError("===转换后的map： position=" + position + "\r\n" + checkedStates);
        // Only this row rebinds, and it receives the updated flags through bindItem.
        notifyItemChanged(position);
    }

    /**
     * Returns the live array itself, so callers see later toggles and resets.
     */
    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public void setDataList(List<T> dataList) {
        // A null list becomes empty, and the flags are rebuilt before the notify so rebinding rows
        // see all of them as false.
        this.dataList = (dataList == null ? new ArrayList<T>() : dataList);

        initCheckStates();
        notifyDataSetChanged();
    }

    public void setData(List<T> dataList) {
        setDataList(dataList);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
