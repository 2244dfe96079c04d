/*
 * Builds five equal-width star glyphs in a horizontal row and colours them: setChoose(n) clamps n
 * to 0..5 and paints the first n orange and the rest light grey. A tap on a star selects it and
 * every star before it, then tells the listener the tapped view and its 0-based position, unless
 * setClickEable(false) has turned taps off. getCurrentNum returns the clamped count.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. setChoose(n) lights the first n; a click on a star (when clickable) lights
 * it and those before it and reports its 0-based position.
 */
public class StarView extends LinearLayout {

    private static final int COUNT = 5;
    private int currentNum;
    private boolean clickEable = true;
    private OnStarItemClickListener mStarItemClickListener;

    public interface OnStarItemClickListener {
        void onItemClick(View view, int position);
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            final int position = i;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(20);
            star.setGravity(Gravity.CENTER);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickEable) {
                        return;
                    }
                    // Positions are 0-based but the count is 1-based: tapping the third star,
                    // position 2, lights three stars.
                    setChoose(position + 1);
                    if (mStarItemClickListener != null) {
                        mStarItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the five stars.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setChoose(0);
    }

    public void setChoose(int num) {
        // Clamping keeps the colour loop within five: setChoose(7) lights all five, and
        // setChoose(-1) lights none.
        currentNum = Math.max(0, Math.min(COUNT, num));
        for (int i = 0; i < COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < currentNum ? Color.rgb(0xF5, 0xA6, 0x23) : Color.LTGRAY);
        }
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setClickEable(boolean clickEable) {
        this.clickEable = clickEable;
    }

    public void setmStarItemClickListener(OnStarItemClickListener listener) {
        this.mStarItemClickListener = listener;
    }
}
