/*
 * Horizontal bottom bar whose items are the direct children inflated from layout_bottom_navigator.
 * A click on child i reports index i and the clicked view to the registered OnItemClickListener.
 * setSelectedItem marks child i and every view nested inside it as selected, and clears that state
 * on all the other children. A click does not select anything by itself, so the caller must call
 * setSelectedItem after reacting to onItemClick.
 */
package com.jaldavo.printmanrec.view.frame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.utils.LogUtils;

/**
 * 底部导航控件
 */
public class BottomNavigatorView extends LinearLayoutCompat {

    OnItemClickListener itemClickListener;

    public BottomNavigatorView(Context context) {
        this(context, null);
    }

    public BottomNavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        inflate(context, R.layout.layout_bottom_navigator, this);
        LogUtils.logError("getChildCount"+getChildCount());
        // Each direct child gets its own listener. The index is copied into a final local, so each
        // listener reports the position it was created for; for example, the third child always
        // reports 2.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View child = getChildAt(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time rather than captured, so a listener
                    // registered after construction still receives clicks.
                    itemClickListener.onItemClick(position, v);
                }
            });
        }
    }

    /**
     * A position outside 0..childCount-1 leaves every item unselected.
     */
    public void setSelectedItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == position) {
                setViewSelected(child, true);
            } else {
                setViewSelected(child, false);
            }
        }
    }

    /**
     * Recurses through nested groups so that selector drawables and colours on the icon and label
     * inside an item follow the item's selected state together.
     */
    private void setViewSelected(View view, boolean selected) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setSelected(selected);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                setViewSelected(child, selected);
            }
        } else {
            view.setSelected(selected);
            // Mutating the drawable gives it state separate from other drawables loaded from the
            // same resource.
            if (view instanceof ImageView){
                ((ImageView) view).getDrawable().mutate();
            }
        }
    }

    public void setOnBottomNavigatorViewItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
