/*
 * A FrameLayout creates one ListView that fills it and hands it out through getRefreshableView.
 * The pull-refresh flag starts as true and is exposed through its getter and setter.
 */
package com.jaldavo.printmanrec.UI.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Holds the ListView it wraps (getRefreshableView); pull-to-refresh can be switched off.
 */
public class PullToRefreshListView extends FrameLayout {
    private final ListView listView;
    private boolean pullRefreshEnabled = true;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created in code rather than inflated, so it exists as soon as either
        // constructor returns.
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public ListView getRefreshableView() {
        return listView;
    }
}
