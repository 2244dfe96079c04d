package com.midanor.geelyconsumer.common.data.error;

/**
 * A failed request: the server's status (601-604 for token states, -609 an unreadable body,
 * -610 no response) and its message.
 */
public class ApiError {

    private int code;
    private String message;

    public ApiError(int code) {
        this(code, "");
    }

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
