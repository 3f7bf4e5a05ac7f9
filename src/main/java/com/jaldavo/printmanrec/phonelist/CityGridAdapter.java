/*
 * Shows a list of strings as grid cells, with the cell at selectedPosition drawn in red and the
 * others in dark gray. The item setters and the selection setters store the new value and call
 * notifyDataSetChanged so the grid redraws.
 */
package com.jaldavo.printmanrec.phonelist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid of names with one highlighted. The item layout's root is the TextView. setData and
 * updateData are other names of setItems, setSelectedIndex of setSelectedPosition.
 */
public class CityGridAdapter extends BaseAdapter {
    private final Context context;
    private final int itemLayout;
    private List<String> items;
    /**
     * The value -1 highlights no cell. Because the field is public, assigning it directly skips
     * the notify call that setSelectedPosition makes.
     */
    public int selectedPosition = -1;

    public CityGridAdapter(Context context, int itemLayout, List<String> items) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.items = items;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setData(List<String> items) {
        setItems(items);
    }

    public void updateData(List<String> items) {
        setItems(items);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int position) {
        setSelectedPosition(position);
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is given; the cast requires the item layout's root view
        // to be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayout, parent, false));
        view.setText(items.get(position));
        // For example, with selectedPosition 2 the third cell is red; any other value, including
        // -1, leaves every cell dark gray.
        view.setTextColor(position == selectedPosition ? Color.RED : Color.DKGRAY);
        return view;
    }
}
