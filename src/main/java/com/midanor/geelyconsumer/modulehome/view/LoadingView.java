/*
 * Shows one centred text over the area it covers, chosen by setStatue: 0 shows the loading text, 3
 * the network-unavailable text, and any other value hides the whole view. The constructor passes
 * 4, so it starts hidden.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The state line over a screen's content: 0 = loading, 3 = no network (the screen sets a tap to
 * retry), 4 = done (hidden).
 */
public class LoadingView extends FrameLayout {

    private final TextView textView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStatue(4);
    }

    public void setStatue(int statue) {
        switch (statue) {
            case 0:
                textView.setText("加载中...");
                break;
            case 3:
                textView.setText("网络不可用，点击重试");
                break;
            default:
                setVisibility(View.GONE);
                // The return skips the setVisibility(VISIBLE) below, so only states 0 and 3 reach
                // it and become visible.
                return;
        }
        setVisibility(View.VISIBLE);
    }
}
