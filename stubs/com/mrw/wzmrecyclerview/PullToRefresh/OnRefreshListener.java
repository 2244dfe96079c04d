/*
 * Replacement for the open library WZMRecyclerView (com.mrw.wzmrecyclerview), which no registry
 * serves at a fitting version: told when the user pulls the list down from its top to refresh it.
 */
package com.mrw.wzmrecyclerview.PullToRefresh;

public interface OnRefreshListener {
    void onStartRefreshing();
}
