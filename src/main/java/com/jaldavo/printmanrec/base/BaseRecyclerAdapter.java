/*
 * Generic RecyclerView adapter that inflates a holder from the subclass's getLayoutId and hands
 * each position's item to bindItem. If a click listener is set before holders are created, item
 * clicks and long clicks report the holder's layout position. The data list is also viewed as
 * CityEntity entries, which getPositionForSection uses to find where an index letter starts. It
 * builds a copy of the entries with pinyin first letters, sorts the copy by name with a Chinese
 * collator and returns the first match.
 */
package com.jaldavo.printmanrec.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavo.printmanrec.phonelist.CityEntity;
import com.jaldavo.printmanrec.phonelist.PinyinUtil;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> dataList;
    protected boolean sortEnabled;
    protected LayoutInflater inflater;

    /**
     * Same list object as dataList, seen as CityEntity entries; the constructor and setDataList
     * keep it pointing at the current list.
     */
    protected List<CityEntity> contacts = null;

    private int selectedPosition = -1;// 选中的位置
    private RecyclerView.LayoutManager layoutManager;
    protected OnItemClickListener itemClickListener;

    public abstract int getLayoutId(int viewType);

    /** Subclasses override bindItem or its other name bindData. */
    public void bindItem(BaseRecyclerViewHolder holder, int position, T bean) {
        bindData(holder, position, bean);
    }

    public void bindData(BaseRecyclerViewHolder holder, int position, T bean) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        // The shorter constructors default sortEnabled to true and the layout manager to null.
        this(context, dataList, true);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList, boolean sortEnabled) {
        this(context, dataList, sortEnabled, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList, boolean sortEnabed, RecyclerView.LayoutManager manager) {
        this.context = context;
        this.sortEnabled = sortEnabed;
        this.layoutManager = manager;
        // A null list becomes an empty ArrayList, so getItemCount and getItem work before data
        // arrives.
        this.dataList = (dataList == null ? new ArrayList<T>() : dataList);
        this.inflater = LayoutInflater.from(context);
        contacts = (List<CityEntity>) this.dataList;
    }

    public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
        // Listeners are attached only when a holder is created, so setOnItemClickListener must be
        // called before the RecyclerView creates its holders; holders made earlier get no
        // listeners.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the position follows later moves
                    // of the holder.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(v, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
        return holder;
    }

    public BaseRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItem(holder, position, dataList.get(position));
    }

    public void setDataList(List<T> data) {
        // Unlike the constructor, this stores a null list as it is, and getItemCount reports 0 for
        // it.
        this.dataList = data;
        this.notifyDataSetChanged();
        contacts = (List<CityEntity>) this.dataList;
    }

    public void updateData(List<T> data) {
        setDataList(data);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public T getItem(@IntRange(from = 0) int position) {
        // Positions at or past the end return null instead of throwing.
        return position < dataList.size() ? dataList.get(position) : null;
    }

    /**
     * Returns an index into the name-sorted copy, not into dataList, or -1 if no letter matches;
     * with section 'C' and sorted letters B, C, C the result is 1.
     */
    public int getPositionForSection(int section) {
        int result = -1;
        List<CityEntity> list = null;
        list = buildLetterContacts(contacts);
        Collections.sort(list, new Comparator<Object>() {
            Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareContacts((CityEntity) lhs, (CityEntity) rhs);
            }

            public int compareContacts(CityEntity lhs, CityEntity rhs) {
                String lhName = lhs.getName();
                String rhName = rhs.getName();
                return collator.compare(lhName, rhName);
            }
        });
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Entries whose first pinyin letter is not A to Z have no letter set and are
                // skipped.
                String sortKey = list.get(i).getLetter();
                if (sortKey != null) {
                    char firstChar = sortKey.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        result = i;
                        break;
                    }
                }
            }
        }

        return result;
    }

    private List<CityEntity> buildLetterContacts(List<CityEntity> list) {
        List<CityEntity> listNew = new ArrayList<>();
        ArrayList<String> letterList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            CityEntity obj = new CityEntity();
            obj.setName(list.get(i).getName());
            String letter = "";
            // This one name is given the letter C directly instead of taking its pinyin first
            // letter.
            if ("重庆".equals(list.get(i).getName())) {
                letter = "C";
            } else {
                // Uses the first character of the name's pinyin, upper-cased; only the letters A
                // to Z are kept below.
                letter = PinyinUtil.toPinyin(list.get(i).getName()).substring(0, 1).toUpperCase();
            }
            if (letter.matches("[A-Z]")) {
                obj.setLetter(letter.toUpperCase());
                if (!letterList.contains(letter)) {
                    letterList.add(letter);
                }
            }
            listNew.add(obj);
        }
        Collections.sort(letterList);
        return listNew;
    }
}
