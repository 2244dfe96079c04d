package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView that talks to the page's WebViewJavascriptBridge (asset WebViewJavascriptBridge.js).
 * The page signals with ddjsscheme:// URLs (see BridgeWebViewClient); the view then fetches the
 * page's message queue, runs the registered handlers and sends the replies back by javascript:
 * URLs. Messages sent before the page has finished loading wait in the startup list.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName; responseCallback (may be null) gets its reply. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        doSend(handlerName, data, responseCallback);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            String callbackStr = String.format(BridgeUtil.CALLBACK_ID_FORMAT,
                    ++uniqueId + (BridgeUtil.UNDERLINE_STR + SystemClock.currentThreadTimeMillis()));
            responseCallbacks.put(callbackStr, responseCallback);
            m.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    public void dispatchMessage(Message m) {
        String messageJson = m.toJson();
        // the page reads the message from a single-quoted string
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(')", "\\\\'");
        String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, messageJson);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(javascriptCommand);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(javascriptCommand);
                }
            });
        }
    }

    /** A ddjsscheme://return/<function>/<data> URL: hands the data to the waiting function. */
    public void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction f = responseCallbacks.get(functionName);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        if (f != null) {
            f.onCallBack(data);
            responseCallbacks.remove(functionName);
        }
    }

    /** Asks the page for its queued messages and handles each one. */
    public void flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    List<Message> list = Message.toArrayList(data);
                    for (Message m : list) {
                        handleMessage(m);
                    }
                }
            });
        }
    }

    private void handleMessage(Message m) {
        String responseId = m.getResponseId();
        if (!TextUtils.isEmpty(responseId)) {
            // the page's reply to one of our calls
            CallBackFunction function = responseCallbacks.get(responseId);
            if (function != null) {
                function.onCallBack(m.getResponseData());
                responseCallbacks.remove(responseId);
            }
            return;
        }
        CallBackFunction responseFunction;
        final String callbackId = m.getCallbackId();
        if (!TextUtils.isEmpty(callbackId)) {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Message responseMsg = new Message();
                    responseMsg.setResponseId(callbackId);
                    responseMsg.setResponseData(data);
                    queueMessage(responseMsg);
                }
            };
        } else {
            responseFunction = null;
        }
        BridgeHandler handler = defaultHandler;
        if (!TextUtils.isEmpty(m.getHandlerName()) && messageHandlers.get(m.getHandlerName()) != null) {
            handler = messageHandlers.get(m.getHandlerName());
        }
        if (handler != null) {
            handler.handle(m.getData(), responseFunction);
        }
    }

    private void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        loadUrl(jsUrl);
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
    }
}
