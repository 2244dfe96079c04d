/*
 * Keeps the item strings padded with offset blank rows at each end, one fixed-height text row per
 * entry, in a scroll view exactly 2 * offset + 1 rows tall. Scrolling maps the offset to the
 * nearest row; when a different real row becomes current, it is coloured black, the rest grey, and
 * the listener is told. setOffset must come before setItems, since the padding and the measured
 * height both use it.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. setOffset(n) pads the list with n empty rows above and below, so the
 * selected row sits in the middle; the index that onSelected reports counts those pad rows
 * (real index + offset). setSeletion takes a real index.
 */
public class WheelView extends ScrollView {

    private static final int ITEM_HEIGHT_DP = 40;
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    private int itemHeight() {
        // 40 dp in pixels: on a density-3 screen a row is 120 px.
        return (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        }
        // After a reset, the first real item, just below the top padding, is selected.
        selectedIndex = offset;
        refreshItemView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixes the height to whole rows: offset 1 gives three rows, 120 dp, with one row showing
        // above the middle row and one below it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    public void setSeletion(final int position) {
        // Stored with the offset added, while the scroll uses the real index: with 120 px rows and
        // offset 1, real index 2 scrolls to 240 px, which puts row 3 (that item) in the middle.
        selectedIndex = position + offset;
        // Posted, so the scroll runs on a later main-thread turn, while select below runs now, so
        // the listener hears of the pick before the wheel moves.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight());
            }
        });
        select();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nearest row to the scroll offset, shifted past the padding: with 120 px rows and offset
        // 1, a scroll of 250 px rounds to 2 and gives index 3.
        int index = Math.round((float) t / itemHeight()) + offset;
        // Only a change onto a real row is reported, so small moves within a row or into the
        // padding send nothing.
        if (index != selectedIndex && index >= offset && index < items.size() - offset) {
            selectedIndex = index;
            select();
        }
    }

    private void select() {
        refreshItemView();
        // An index at or past the end of the list, which setSeletion can set, is not reported.
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshItemView() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.LTGRAY);
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }
}
