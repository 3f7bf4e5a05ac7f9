/*
 * Feeds a ListView with scan records in reverse order, showing each record's date and time on
 * separate labels, its memo and a status icon. Rows are recycled through a ViewHolder2 kept in the
 * view tag, and the list reference is stored as passed in.
 */
package com.jaldavo.printmanrec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.entity.FindNear.ScanList;

import java.util.List;

public class ScanListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ScanList> scanList;

    public ScanListAdapter(Context context, List<ScanList> scanList) {
        this.scanList = scanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return scanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int pt, View view, ViewGroup viewGroup) {
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder from its tag, so every field below is reset on each call.
        ViewHolder2 viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.code_query_item, null);
            viewHolder = new ViewHolder2();
            viewHolder.timeHour = view.findViewById(R.id.tv_time_hour);
            viewHolder.timeYear = view.findViewById(R.id.tv_time_year);
            viewHolder.icon = view.findViewById(R.id.iv);
            viewHolder.content = view.findViewById(R.id.tv_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        // Rows are read in reverse: with 3 records, position 0 shows index 2 and position 2 shows
        // index 0. ScanDate must be non-null for the split.
        String[] date = splitDateTime(scanList.get(scanList.size() - pt - 1).ScanDate);
        // A value with exactly one space fills both labels; with no space, the whole value goes to
        // the year label and the hour label is cleared.
        if (date.length == 2) {
            viewHolder.timeHour.setText(date[1]);
        } else {
            viewHolder.timeHour.setText("");
        }
        viewHolder.timeYear.setText(date[0]);
        viewHolder.content.setText(scanList.get(scanList.size() - pt - 1).Memo);

        // Only the top row, which shows the last record in the list, gets the ok icon.
        if (pt == 0) {
            viewHolder.icon.setBackgroundResource(R.mipmap.icon_ok);
        } else {
            viewHolder.icon.setBackgroundResource(R.mipmap.icon_up);
        }

        return view;
    }

    static class ViewHolder2 {
        public TextView timeHour;
        public TextView timeYear;
        public ImageView icon;
        public TextView content;
    }

    private String[] splitDateTime(String scanDate) {
        return scanDate.split(" ");
    }
}
