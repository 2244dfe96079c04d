/*
 * Builds three tabs of equal width in code, from the string ids in TITLES. Tapping a tab
 * highlights it through setTabSelect and posts a TabChangeEvent with its index on the default
 * EventBus, where other code can pick up the switch. Calling setTabSelect directly marks a tab
 * without posting an event.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.main.TabChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The car-net home's bottom tab bar: control, dashboard and map. A tap marks the tab and posts
 * TabChangeEvent with its index.
 */
public class ToolbarLayout extends LinearLayout {
    private static final int[] TITLES = {R.string.gl_tab_control, R.string.gl_tab_dashboard, R.string.gl_tab_map};
    /**
     * Indexes match TITLES and the index carried by TabChangeEvent.
     */
    private final TextView[] tabs = new TextView[TITLES.length];

    public ToolbarLayout(Context context) {
        this(context, null);
    }

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy of i, so each listener keeps its own tab index.
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // Padding values are in pixels, not dp.
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelect(index);
                    EventBus.getDefault().post(new TabChangeEvent(index));
                }
            });
            // A width of 0 with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
    }

    /**
     * An index outside 0..2 leaves every tab unselected and grey.
     */
    public void setTabSelect(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? Color.rgb(0x1E, 0x6F, 0xD9) : Color.DKGRAY);
        }
    }
}
