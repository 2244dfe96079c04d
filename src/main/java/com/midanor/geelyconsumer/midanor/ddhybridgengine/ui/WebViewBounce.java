/*
 * Stops drag scrolling on a bridge web view by installing a touch listener that swallows move
 * events, and restores it by removing that listener. Both methods ignore their data and callback
 * arguments and never call back.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;

/**
 * 封装禁止页面抖动的类
 */
public class WebViewBounce {
    private BridgeWebView mBridgeWebView;
    private Context mContext;
    public WebViewBounce(BridgeWebView bridgeWebView, Context context) {
        mBridgeWebView = bridgeWebView;
        mContext = context;
    }

    public void enable(String data, CallBackFunction function) {
        mBridgeWebView.setOnTouchListener(null);
    }


    public void disable(String data, CallBackFunction function) {
        mBridgeWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true only for ACTION_MOVE marks drags as handled, so the web view's
                // own touch handling never sees them and cannot scroll; down, up and other actions
                // return false and pass through, so taps still reach the page.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

    }

}
