/*
 * A ListView with a clickable header row and footer row that ask the listener to refresh or to
 * load more. initHeaderFooter adds both rows and the scroll listener, and stopping a scroll on the
 * last row also starts a load. The refreshing and loading flags block a second request until
 * stopRefresh or stopLoadMore clears them and restores the row text.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that reloads from its header ("刷新") and loads the next page from its footer ("加载更多")
 * when the user reaches the end; the listener is told and calls stopRefresh / stopLoadMore when the
 * page has come.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private TextView header;
    private TextView footer;
    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;
    /**
     * True from startRefresh until stopRefresh; while it is set, header clicks are ignored.
     */
    private boolean refreshing;
    /**
     * True from startLoadMore until stopLoadMore; it blocks repeated loads from both clicks and
     * scrolling.
     */
    private boolean loading;

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the header and footer rows; call before setAdapter. */
    public void initHeaderFooter() {
        header = row("刷新");
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefresh();
            }
        });
        footer = row("加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addHeaderView(header);
        addFooterView(footer);
        setOnScrollListener(this);
        // Reapplies any flags set before the rows existed, so the enable calls work whether they
        // come before or after this method.
        setPullRefreshEnable(pullRefreshEnable);
        setPullLoadEnable(pullLoadEnable);
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels: at density 2.0 the padding is 24 px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (header != null) {
            header.setVisibility(enable ? VISIBLE : GONE);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (footer != null) {
            footer.setVisibility(enable ? VISIBLE : GONE);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        if (header != null) {
            header.setText("刷新");
        }
    }

    public void stopLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setText("加载更多");
        }
    }

    private void startRefresh() {
        // header is non-null here, because only its own click listener calls this method.
        if (pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            header.setText("正在刷新...");
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // footer is non-null here, because both callers (its click listener and the scroll
        // listener) are set up in initHeaderFooter.
        if (pullLoadEnable && !loading && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows. With 10 items the count is 12, so the test
        // is true once position 11, the footer row, is on screen and scrolling has stopped.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
