/*
 * Builds its three children in code, in a horizontal row where the field takes the remaining
 * width. Clicks on the back and search views, and the keyboard's search action, go to the
 * listeners stored by setOnClickBack and setOnClickSearch. These listeners are read when the event
 * happens, so they may be set after construction.
 */
package com.jaldavo.printmanrec.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar: back button, keyword field and a search button. The search button and the
 * keyboard's search key report the trimmed keyword.
 */
public class SearchView extends LinearLayout {
    private final ClearEditText etSearch;
    private OnSearchListener searchListener;
    private OnBackListener backListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        // Padding values are raw pixels, not dp.
        back.setPadding(16, 16, 16, 16);
        etSearch = new ClearEditText(context);
        etSearch.setHint("请输入搜索内容");
        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        TextView search = new TextView(context);
        search.setText("搜索");
        search.setPadding(16, 16, 16, 16);
        addView(back);
        // Zero width with weight 1 lets the field fill whatever space the two buttons leave.
        addView(etSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(search);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing.
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        });
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        if (searchListener != null) {
            // An empty or all-blank field is still reported, as "".
            searchListener.onSearch(etSearch.getText().toString().trim());
        }
    }

    public void setOnClickSearch(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setOnClickBack(OnBackListener listener) {
        backListener = listener;
    }
}
