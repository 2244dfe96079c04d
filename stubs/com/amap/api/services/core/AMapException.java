// Stand-in for the closed AMap search SDK: a failed search, with its message.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The result code of a search that succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The result code of a search for an id that no place has. */
    public static final int CODE_AMAP_ID_NOT_EXIST = 1902;

    private final int errorCode;

    public AMapException(String message) {
        this(message, 0);
    }

    AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
