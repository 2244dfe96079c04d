package com.midanor.geelyconsumer.midanor.data.remote.message;

/**
 * Error handed to the legacy controllers' IRequestCallback.onFetchFail: the status code (the
 * HTTP status, or one of ApiContract's ON_*_ERROR codes) and the text to show.
 */
public class CallbackMessage {

    private int statusCode;
    private String message;

    public CallbackMessage(int statusCode) {
        this.statusCode = statusCode;
    }

    public CallbackMessage(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
