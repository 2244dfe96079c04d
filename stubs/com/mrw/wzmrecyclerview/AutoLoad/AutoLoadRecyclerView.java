/*
 * Replacement for the open library WZMRecyclerView (com.mrw.wzmrecyclerview), which no registry
 * serves at a fitting version: a RecyclerView that asks its OnLoadListener for the next page when
 * the user scrolls to its end (once, until completeLoad; never after setNoMore(true)), and, when
 * refreshing is enabled, asks its OnRefreshListener to refresh when the user pulls it down from
 * its top (once, until completeRefresh). Only the members the app calls are here.
 */
package com.mrw.wzmrecyclerview.AutoLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

public class AutoLoadRecyclerView extends RecyclerView {

    /** How far, in dp, the list must be pulled down to refresh. */
    private static final int PULL_TO_REFRESH_DP = 60;

    private OnLoadListener onLoadListener;
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnable = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private float pullStartY = -1;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        this.refreshEnable = enable;
    }

    /** True when the last page has come: the end of the list asks for no more. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** The page asked for has come; the list now holds itemCount items. */
    public void completeLoad(int itemCount) {
        loading = false;
    }

    public void completeRefresh() {
        refreshing = false;
        setTranslationY(0);
    }

    private void loadMore() {
        if (loading || noMore || refreshing || onLoadListener == null || getAdapter() == null) {
            return;
        }
        loading = true;
        onLoadListener.onStartLoading(getAdapter().getItemCount());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshEnable && onRefreshListener != null && !refreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pullStartY = canScrollVertically(-1) ? -1 : e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pullStartY < 0 && !canScrollVertically(-1)) {
                        pullStartY = e.getRawY();
                    }
                    if (pullStartY >= 0) {
                        // The list follows half of the pull, as a sign that letting go refreshes it.
                        setTranslationY(Math.max(0, (e.getRawY() - pullStartY) / 2));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float pulled = pullStartY < 0 ? 0 : e.getRawY() - pullStartY;
                    pullStartY = -1;
                    setTranslationY(0);
                    if (e.getActionMasked() == MotionEvent.ACTION_UP
                            && pulled > PULL_TO_REFRESH_DP * getResources().getDisplayMetrics().density) {
                        refreshing = true;
                        onRefreshListener.onStartRefreshing();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
