package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/** A ListView that asks for the next page when its last row scrolls into view. */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    private ILoadMoreDateListener mLoadMoreDateListener;
    private boolean isLoading;

    public interface ILoadMoreDateListener {
        void onLoad();
    }

    public LoadListView(Context context) {
        this(context, null);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnILoadMoreDateListener(ILoadMoreDateListener listener) {
        mLoadMoreDateListener = listener;
    }

    /** Marks a page load as running, so scrolling asks for no other page until loadComplete. */
    public void loadGet() {
        isLoading = true;
    }

    public void loadComplete() {
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && mLoadMoreDateListener != null
                && getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1) {
            loadGet();
            mLoadMoreDateListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
