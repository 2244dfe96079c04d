package com.midanor.geelyconsumer.midanor.utils;

/**
 * The legacy name of the app's helpers: everything is common.utils.Tools (the menu list, toasts,
 * images, login state), plus the key under which a response is cached locally.
 */
public class Tools extends com.midanor.geelyconsumer.common.utils.Tools {

    /** The local cache key of a request: its URL. */
    public static String getDataKey(String url) {
        return url;
    }
}
