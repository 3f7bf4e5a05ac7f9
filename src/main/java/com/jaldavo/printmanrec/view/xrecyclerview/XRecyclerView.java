/*
 * Wraps the caller's adapter so that position 0 is a header row whose height follows the finger
 * and, while load-more is on, the last position is a footer row. onTouchEvent stretches the header
 * by half the vertical drag while its row is laid out. Letting go past refreshHeight sets
 * refreshing, holds the header open and calls onRefresh, until refreshComplete collapses it. When
 * scrolling stops on the last position of a list longer than its children, onScrollStateChanged
 * sets loadingData, shows the footer and calls onLoadMore until loadMoreComplete. Both flags stop
 * a callback from firing again before its complete method runs.
 */
package com.jaldavo.printmanrec.view.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * RecyclerView with a pull-to-refresh header at position 0 and a load-more footer at the end.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * getItemViewType returns these for the header and footer positions, and onCreateViewHolder
     * matches on them, so a caller view type with the same value would get the header or footer
     * holder.
     */
    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    /**
     * Divides finger travel, so a 100 px drag changes the header height by 50 px.
     */
    private static final float DRAG_RATE = 2;

    private LinearLayout headerView;
    private ImageView arrowView;
    private TextView headerText;
    private ProgressBar headerProgress;
    private LinearLayout footerView;
    /**
     * This is both the pull threshold and the height held during a refresh: 60 dp in pixels, e.g.
     * 180 px at density 3.
     */
    private int refreshHeight;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when a release starts a refresh and cleared only by refreshComplete; while it is set,
     * drags no longer resize the header and load-more is not started.
     */
    private boolean refreshing;
    /**
     * Set when onLoadMore is called and cleared only by loadMoreComplete, which blocks a second
     * onLoadMore in between.
     */
    private boolean loadingData;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    /**
     * Raw Y of the last touch event seen, or -1 when no gesture is being tracked.
     */
    private float lastY = -1;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        arrowView = new ImageView(context);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        headerView.addView(arrowView);
        headerView.addView(headerProgress);
        headerView.addView(headerText);
        // Creates the header's LayoutParams with height 0, so the header starts collapsed and
        // getHeaderHeight has a value to read.
        setHeaderHeight(0);
        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.addView(new ProgressBar(context));
        TextView footerText = new TextView(context);
        footerText.setText("正在加载...");
        footerView.addView(footerText);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer row exists whenever load-more is enabled but stays hidden until
        // onScrollStateChanged shows it.
        footerView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Only a real change notifies the wrapper, so calling this twice with the same value does
        // not insert or remove the footer twice.
        boolean changed = loadingMoreEnabled != enabled;
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
        if (changed && wrapAdapter != null) {
            // The header sits at 0, so with 5 caller rows the rows are at 1 to 5 and the footer at
            // 6; loadingMoreEnabled is already updated, so getItemCount matches the notification.
            int footerPosition = wrapAdapter.adapter.getItemCount() + 1;
            if (enabled) {
                wrapAdapter.notifyItemInserted(footerPosition);
            } else {
                wrapAdapter.notifyItemRemoved(footerPosition);
            }
        }
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /**
     * Undoes the refreshing state set in onTouchEvent: the arrow and text come back, the progress
     * bar is hidden and the header collapses to 0.
     */
    public void refreshComplete() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        arrowView.setVisibility(VISIBLE);
        headerText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /**
     * Clears the flag set in onScrollStateChanged, so the next stop at the end can load again.
     */
    public void loadMoreComplete() {
        loadingData = false;
        footerView.setVisibility(GONE);
    }

    /**
     * Negative heights are stored as 0, so dragging up past the top keeps the header collapsed.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 0)));
        } else {
            // The attached LayoutParams carry the header's ViewHolder, so they are changed in place.
            lp.height = Math.max(height, 0);
            headerView.requestLayout();
        }
    }

    /**
     * Returns 0 until the LayoutParams exist; the constructor creates them, so after that this is
     * the last height set.
     */
    private int getHeaderHeight() {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter removes the wrapper; every other call wraps the adapter again and
        // registers a new observer on it.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when this view did not see the gesture's DOWN, so the first MOVE gives a
        // delta of 0 rather than a jump measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        // The header row has a parent only while it is laid out in the list, and that is the test
        // for being at the top.
        boolean onTop = headerView.getParent() != null;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving 40 px down since the last event gives deltaY 20; moving up gives
                // a negative delta, which shrinks the header.
                float deltaY = (ev.getRawY() - lastY) / DRAG_RATE;
                lastY = ev.getRawY();
                if (onTop && pullRefreshEnabled && !refreshing && loadingListener != null) {
                    // E.g. a header at 100 with deltaY 30 becomes 130; with refreshHeight 180 the
                    // text stays the pull prompt, and above 180 it switches to the release prompt.
                    int height = getHeaderHeight() + (int) deltaY;
                    setHeaderHeight(height);
                    headerText.setText(height > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    // While the header is open the event is not passed to super, so the list does
                    // not scroll under the stretching header; at height 0 normal scrolling
                    // resumes.
                    if (height > 0) {
                        return false;
                    }
                }
                break;
            // Every action other than DOWN and MOVE, UP and CANCEL included, ends the tracked
            // gesture.
            default:
                lastY = -1;
                if (onTop && pullRefreshEnabled && !refreshing && loadingListener != null) {
                    // A release past the threshold starts the refresh and keeps the header open at
                    // exactly refreshHeight until refreshComplete.
                    if (getHeaderHeight() > refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        arrowView.setVisibility(GONE);
                        headerProgress.setVisibility(VISIBLE);
                        headerText.setText("正在刷新...");
                        loadingListener.onRefresh();
                    } else {
                        // A short pull snaps shut with no animation.
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Load-more runs only when scrolling has stopped, a listener is set, no load or refresh is
        // under way, load-more is on and a LinearLayoutManager can report positions.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || refreshing
                || !loadingMoreEnabled || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Item counts include the header and footer. With 20 items, 8 children and position 19
        // visible, it loads; a list whose items all fit (6 items, 6 children) never does.
        if (lastVisible >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            loadingData = true;
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /** Puts the header before and the footer after the caller's rows. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Caller positions are shifted by one for the header before being passed on, e.g. a
            // change at 0..2 is reported at 1..3.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A move is not mapped position by position; the whole list is rebound
                    // instead.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // Positions past the caller's rows are the footer, e.g. position 6 with 5 rows.
            if (position > adapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            // Removes the header shift, so the caller sees its own positions.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // ViewHolder is abstract, hence the empty subclass; the same headerView instance
                // backs every header holder.
                return new ViewHolder(headerView) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(footerView) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The header and footer hold fixed views and get no binding; only caller rows are
            // bound, shifted back by one.
            if (position > 0 && position <= adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Caller rows plus the header, plus the footer only while load-more is enabled, so 5
            // rows give 7 or 6.
            return adapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }
    }
}
