package com.midanor.geelyconsumer.geely.view;

import com.midanor.geelyconsumer.R;

/**
 * Every override returns a fixed resource id, so all instances share one layout and view set.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    // layout of the load-more footer
    @Override
    public int getLayoutId() {
        return R.layout.gl_view_load_more;
    }

    @Override
    public boolean isLoadEndGone() {
        return true;
    }

    // no view id given for this state
    @Override
    protected int getLoadEndViewId() {
        return 0;
    }

    // view shown while loading
    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    // view shown when loading failed
    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }
}
