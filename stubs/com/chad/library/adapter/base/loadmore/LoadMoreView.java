/*
 * Replacement for the open library BaseRecyclerViewAdapterHelper (com.chad.library), which no
 * registry serves at a fitting version: the description of a load-more footer (its layout and the
 * views shown while loading, after a failure and at the end), which the app's own LoadMoreView
 * fills in.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

public abstract class LoadMoreView {

    @LayoutRes
    public abstract int getLayoutId();

    /** Whether the footer disappears once everything is loaded. */
    public boolean isLoadEndGone() {
        return false;
    }

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
