/*
 * Detects when a RecyclerView using a LinearLayoutManager is scrolled down to its last row and
 * asks the subclass for the next page. The loading flag blocks further requests until the item
 * count grows past the count seen before, so each page is requested once. currentPage starts at 1,
 * so the first request is for page 2.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Calls onLoadMore with the next page number when a RecyclerView is scrolled down to its last row. */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLinearLayoutManager;
    private int currentPage = 1;
    private int previousTotal;
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls, and layout passes with dy 0, never trigger a load.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // The first growth in item count ends the initial loading state; e.g. going from 0 to 10
        // items sets previousTotal to 10.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // With 10 items, seeing position 9 requests the next page; loading then stays true until
        // the count exceeds 10.
        if (!loading && mLinearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
