/*
 * Keeps the bridge web view and context supplied at construction for a bridge handler named
 * setColors, which receives a message string and a callback.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.ui;

import android.content.Context;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;

public class ProgressBar {
    private Context context;
    private BridgeWebView webView;

    public ProgressBar(BridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setColors(String message, CallBackFunction callBackFunction) {
    }
}
