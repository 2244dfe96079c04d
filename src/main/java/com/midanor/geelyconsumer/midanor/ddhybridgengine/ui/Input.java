/*
 * Holds the bridge web view and Android context given at construction, along with an alert view
 * and text field, for a bridge handler that takes a message string and a callback.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.ui;

import android.content.Context;
import android.widget.EditText;

import com.bigkoo.alertview.AlertView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;

public class Input {
    private Context context;
    private BridgeWebView webView;
    private AlertView mAlertView;
    private EditText mEditText;

    /**
     * Stores both references as passed, with no copying or checks.
     */
    public Input(BridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void plain(String message, final CallBackFunction callBackFunction) {
    }

}
