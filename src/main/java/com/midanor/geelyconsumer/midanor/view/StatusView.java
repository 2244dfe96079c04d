/*
 * Holds three child views, inflated from layout ids passed to the constructor, and shows at most
 * one of them, chosen by setStatus; IDLE hides all three. The child views exist only after init
 * has run. Every constructor except the one-argument one runs init.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A bar that shows one of three layouts (complete, error, loading) after setStatus, or none
 * while idle.
 */
public class StatusView extends FrameLayout {

    public enum Status {
        IDLE, COMPLETE, ERROR, LOADING
    }

    private View completeView;
    private View errorView;
    private View loadingView;

    /**
     * This constructor inflates nothing, so the child views stay null and setStatus does nothing
     * on a view built this way.
     */
    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs, int completeLayout, int errorLayout, int loadingLayout) {
        super(context, attrs);
        init(completeLayout, errorLayout, loadingLayout);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr, int completeLayout, int errorLayout, int loadingLayout) {
        super(context, attrs, defStyleAttr);
        init(completeLayout, errorLayout, loadingLayout);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int completeLayout, int errorLayout, int loadingLayout) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(completeLayout, errorLayout, loadingLayout);
    }

    private void init(int completeLayout, int errorLayout, int loadingLayout) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so this frame only supplies layout params and does not add the
        // child. The addView calls below add each child exactly once.
        completeView = inflater.inflate(completeLayout, this, false);
        errorView = inflater.inflate(errorLayout, this, false);
        loadingView = inflater.inflate(loadingLayout, this, false);
        addView(completeView);
        addView(errorView);
        addView(loadingView);
        // A new bar starts hidden and shows nothing until a status is set.
        setStatus(Status.IDLE);
    }

    public void setStatus(Status status) {
        if (completeView == null) {
            return;
        }
        // Each child is visible only for its own status, so at most one shows. Setting IDLE makes
        // all three GONE.
        completeView.setVisibility(status == Status.COMPLETE ? VISIBLE : GONE);
        errorView.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
        loadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
    }
}
