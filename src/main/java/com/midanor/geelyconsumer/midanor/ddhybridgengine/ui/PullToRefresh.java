/*
 * Bridge handlers that act on the static pull-to-refresh layout held by Hybrid, not on the stored
 * web view or context. Each takes a message and a callback; disable turns the layout off and stop
 * ends a running refresh.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.ui;

import android.content.Context;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.Hybrid;

public class PullToRefresh {
    private Context context;
    private BridgeWebView webView;

    public PullToRefresh(BridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void enable(String message, CallBackFunction callBackFunction) {
    }

    public void disable(String message, CallBackFunction callBackFunction) {
        // The layout is static and may not be set yet, so each use is guarded by a null check.
        if (Hybrid.refreshLayout != null)
            Hybrid.refreshLayout.setEnabled(false);
    }

    public void stop(String message, CallBackFunction callBackFunction) {
        // Refreshing is cleared only while a refresh is running, so calling stop when idle does
        // nothing.
        if (Hybrid.refreshLayout != null && Hybrid.refreshLayout.isRefreshing())
            Hybrid.refreshLayout.setRefreshing(false);
    }
}
