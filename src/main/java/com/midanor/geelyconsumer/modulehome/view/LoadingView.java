package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The state cover over a list: 0 hides it (content shown), 3 = nothing found (tap to reload),
 * 4 = loading; any other value = load failed.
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
                setVisibility(View.GONE);
                return;
            case 3:
                textView.setText("暂无数据，点击刷新");
                break;
            case 4:
                textView.setText("加载中...");
                break;
            default:
                textView.setText("加载失败，点击刷新");
                break;
        }
        setVisibility(View.VISIBLE);
    }
}
