/*
 * Shows a list of CityEntity rows, each row displaying a name and, above it, a letter header. The
 * header appears only on the first row whose letter starts with the same uppercase character.
 * getPositionForSection finds that first row and is used by getView to make the decision. The list
 * is expected to be sorted by letter so that rows sharing a letter are adjacent.
 */
package com.jaldavo.printmanrec.phonelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;

import java.util.List;

/**
 * List of names sorted by letter; the first row of each letter shows the letter above it.
 */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    private List<CityEntity> list;
    /**
     * Fixed at construction; when true no row shows a letter header.
     */
    private final boolean hideLetters;

    /** With hideLetters no row shows a letter header. */
    public CityListAdapter(Context context, List<CityEntity> list, boolean hideLetters) {
        this.context = context;
        this.list = list;
        this.hideLetters = hideLetters;
    }

    public void updateListView(List<CityEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The first position whose letter starts with section, or -1. */
    public int getPositionForSection(char section) {
        // Linear scan from the top that compares the uppercased first character, so a letter "b"
        // matches section 'B'.
        for (int i = 0; i < getCount(); i++) {
            String letter = list.get(i).getLetter();
            if (letter != null && letter.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
        TextView letterView = (TextView) view.findViewById(R.id.tv_catalog);
        CityEntity entity = list.get(position);
        String letter = entity.getLetter();
        // For example, with letters A, A, B, only positions 0 and 2 show a header. Because each
        // call scans the list from the start, drawing a row costs time proportional to the list
        // length.
        boolean first = letter != null && getPositionForSection(letter.toUpperCase().charAt(0)) == position;
        letterView.setVisibility(first && !hideLetters ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled view that later shows it
        // has the right letter.
        letterView.setText(letter);
        ((TextView) view.findViewById(R.id.tv_city_name)).setText(entity.getName());
        return view;
    }
}
