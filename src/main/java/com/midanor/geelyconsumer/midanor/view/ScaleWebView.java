/*
 * A WebView that stops its parent from intercepting touches when a second finger goes down, so the
 * pinch reaches the page. Each dispatched event is logged by name through actionToString. It then
 * sets or clears the parent's disallow flag before WebView handles it.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScaleWebView extends WebView {

    public ScaleWebView(Context context) {
        this(context, null);
    }

    public ScaleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index, so a second finger's down event compares equal to
        // ACTION_POINTER_DOWN.
        int action = MotionEventCompat.getActionMasked(ev);
        Log.e("ScaleWebView", "dispatchTouchEvent: " + actionToString(action));
        // Only ACTION_POINTER_DOWN sets the flag. Every other action, including each MOVE during
        // the pinch, clears it again, so the parent may intercept from the next event onward.
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                //多点触控
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                //单点触控
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Gives a readable name for the log. Any masked action not listed yields an empty string.
     */
    public static String actionToString(int action) {//获取触摸动作
        String dump = "";
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dump = "Down";
                break;
            case MotionEvent.ACTION_MOVE:
                dump = "Move";
                break;
            case MotionEvent.ACTION_UP:
                dump = "Up";
                break;
            case MotionEvent.ACTION_CANCEL:
                dump = "Cancel";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                dump = "Outside";
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dump = "Pointer Down";
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dump = "Pointer Up";
                break;

        }
        return dump;
    }
}
