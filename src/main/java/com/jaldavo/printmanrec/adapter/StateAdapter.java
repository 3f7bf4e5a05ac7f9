/*
 * Draws a fixed four-step progress list from stateLabels, styling each step by how it relates to
 * the current stage passed in as filterState. Reached steps use dark text (#333333) and steps not
 * yet reached use light grey (#d9d9d9), with an icon picked by a switch for each stage. Rows are
 * recycled through a ViewHolder2 stored in the view tag.
 */
package com.jaldavo.printmanrec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;

public class StateAdapter extends BaseAdapter {

    private String filterState;
    /**
     * Label order is stage order, and filterState is compared against these same texts, so it must
     * be non-null and match one of them exactly.
     */
    private static String[] stateLabels = {"已揽件", "运输中", "派件中", "已签收"};
    private LayoutInflater inflater;

    public StateAdapter(Context context, String filterState) {
        this.filterState = filterState;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return stateLabels.length;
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
        ViewHolder2 viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.lv_state_item, null);
            viewHolder = new ViewHolder2();
            viewHolder.icon = (ImageView) view.findViewById(R.id.iv_state);
            viewHolder.text = (TextView) view.findViewById(R.id.tv_state);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        viewHolder.text.setText(stateLabels[pt]);
        // Row 0 is styled before the stage check, so it looks the same for every filterState.
        if (pt == 0) {
            viewHolder.icon.setBackgroundResource(R.mipmap.one);
            viewHolder.text.setTextColor(Color.parseColor("#333333"));
        }
        // For each stage, earlier rows get icon two, the current row gets icon three (icon six
        // when it is the last row), later rows get icon four, and the last row gets icon five.
        // Example: with stateLabels[2], row 1 gets two, row 2 gets three and row 3 gets five.
        if (filterState.equals("已揽件")) {
            switch (pt) {
                case 1:
                    viewHolder.icon.setBackgroundResource(R.mipmap.four);
                    viewHolder.text.setTextColor(Color.parseColor("#d9d9d9"));
                    break;
                case 2:
                    viewHolder.icon.setBackgroundResource(R.mipmap.four);
                    viewHolder.text.setTextColor(Color.parseColor("#d9d9d9"));
                    break;
                case 3:
                    viewHolder.icon.setBackgroundResource(R.mipmap.five);
                    viewHolder.text.setTextColor(Color.parseColor("#d9d9d9"));
                    break;
                default:
                    break;
            }

        } else if (filterState.equals("运输中")) {
            switch (pt) {
                case 1:
                    viewHolder.icon.setBackgroundResource(R.mipmap.three);
                    viewHolder.text.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                    viewHolder.icon.setBackgroundResource(R.mipmap.four);
                    viewHolder.text.setTextColor(Color.parseColor("#d9d9d9"));
                    break;
                case 3:
                    viewHolder.icon.setBackgroundResource(R.mipmap.five);
                    viewHolder.text.setTextColor(Color.parseColor("#d9d9d9"));
                    break;
                default:
                    break;
            }

        } else if (filterState.equals("派件中")) {
            switch (pt) {
                case 1:
                    viewHolder.icon.setBackgroundResource(R.mipmap.two);
                    viewHolder.text.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                    viewHolder.icon.setBackgroundResource(R.mipmap.three);
                    viewHolder.text.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    viewHolder.icon.setBackgroundResource(R.mipmap.five);
                    viewHolder.text.setTextColor(Color.parseColor("#d9d9d9"));
                    break;
                default:
                    break;
            }
        } else if (filterState.equals("已签收")) {
            switch (pt) {
                case 1:
                    viewHolder.icon.setBackgroundResource(R.mipmap.two);
                    viewHolder.text.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                    viewHolder.icon.setBackgroundResource(R.mipmap.two);
                    viewHolder.text.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    viewHolder.icon.setBackgroundResource(R.mipmap.six);
                    viewHolder.text.setTextColor(Color.parseColor("#333333"));
                    break;
                default:
                    break;
            }
        }

        // When filterState matches no label, rows 1 to 3 keep the icon and colour left on the
        // recycled view or set by the layout.
        return view;
    }

    private class ViewHolder2 {
        ImageView icon;
        TextView text;

    }
}
