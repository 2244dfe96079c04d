/*
 * Replacement for the open library WZMRecyclerView (com.mrw.wzmrecyclerview), which no registry
 * serves at a fitting version: told when the list reaches its end and the next page is wanted,
 * with the number of items already shown.
 */
package com.mrw.wzmrecyclerview.PullToLoad;

public interface OnLoadListener {
    void onStartLoading(int skip);
}
