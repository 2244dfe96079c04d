/*
 * Wraps a scrollable view built by a subclass between a header and a footer text line, and turns a
 * vertical drag at either edge into a refresh request. onInterceptTouchEvent takes over the
 * gesture once the finger moves toward an allowed edge that the subclass reports as reached, and
 * records that edge in mCurrentMode. onTouchEvent then shows the pull or release text; on a lift
 * past the threshold it sets the refreshing state, shows the refreshing text and calls the
 * listener. No new drag starts until onRefreshComplete hides both lines. The texts are set through
 * getLoadingLayoutProxy and are empty until then.
 */
package com.midanor.geelyconsumer.modulehome.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a scrollable view: pulled down at its top (PULL_FROM_START) or up at
 * its end (PULL_FROM_END) further than a threshold, it shows its refreshing label and calls the
 * OnRefreshListener; onRefreshComplete hides the label again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which edges may be pulled; the subclass still decides whether its view is at that edge.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final Label headerLabel;
    private final Label footerLabel;
    /**
     * Four touch slops, so a short, scroll-like move shows only the pull text; e.g. a slop of 8 px
     * gives 32 px.
     */
    private final int threshold;
    /**
     * mMode is what is allowed, mCurrentMode the edge the last drag used. getCurrentMode lets the
     * listener tell a top refresh from a bottom one.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private float mInitialY;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        headerLabel = new Label(context);
        footerLabel = new Label(context);
        // createRefreshableView is called from this constructor, before the subclass's own field
        // initializers have run, so it must not rely on them.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(headerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the view all the space the two labels leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its first row at the very top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view shows its last row at the very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /**
     * The proxy writes only into the chosen labels; a false flag leaves that edge's text
     * unchanged. Texts are read on the next show, so a change does not alter a line already on
     * screen.
     */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final Label start = includeStart ? headerLabel : null;
        final Label end = includeEnd ? footerLabel : null;
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (start != null) start.pull = pullLabel;
                if (end != null) end.pull = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (start != null) start.refreshing = refreshingLabel;
                if (end != null) end.refreshing = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (start != null) start.release = releaseLabel;
                if (end != null) end.release = releaseLabel;
            }
        };
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Hides both lines whichever edge refreshed; until this is called, onInterceptTouchEvent takes
     * no gesture at all.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        headerLabel.setVisibility(GONE);
        footerLabel.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // No gesture is taken while pulling is disabled or while a refresh is running.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch resets the drag and measures from where the finger went down.
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // A downward move (dy > 0) checks the top edge, an upward one the bottom. Once
                // mIsBeingDragged is true, returning it hands the rest of the gesture to
                // onTouchEvent.
                if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                    mCurrentMode = Mode.PULL_FROM_START;
                    mIsBeingDragged = true;
                } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    mCurrentMode = Mode.PULL_FROM_END;
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that arrive without an intercepted drag are not consumed here.
        if (!mIsBeingDragged) {
            return false;
        }
        // The edge chosen at intercept time picks the label, even if the finger later moves back
        // past its starting point.
        Label label = mCurrentMode == Mode.PULL_FROM_START ? headerLabel : footerLabel;
        // Distance is measured from ACTION_DOWN in either direction; with a 32 px threshold, a
        // move of 40 px counts as past it.
        boolean pastThreshold = Math.abs(event.getY() - mInitialY) >= threshold;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                label.show(pastThreshold ? label.release : label.pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // A cancel never refreshes, even past the threshold; only a real lift does.
                if (pastThreshold && event.getAction() == MotionEvent.ACTION_UP) {
                    // Set before the listener runs, so the listener sees isRefreshing() as true
                    // and may call onRefreshComplete at once.
                    mRefreshing = true;
                    label.show(label.refreshing);
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    // A short pull just hides the line again.
                    label.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A text line that stays hidden until first shown; its three texts start empty.
     */
    private static class Label extends TextView {
        CharSequence pull = "";
        CharSequence release = "";
        CharSequence refreshing = "";

        Label(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // The padding is in raw pixels, not scaled by density.
            setPadding(0, 20, 0, 20);
            setVisibility(GONE);
        }

        void show(CharSequence text) {
            setText(text);
            setVisibility(VISIBLE);
        }
    }
}
