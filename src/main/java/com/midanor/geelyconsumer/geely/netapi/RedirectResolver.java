/*
 * Reads where a URL redirects to from its Location header, without following the redirect.
 */
package com.midanor.geelyconsumer.geely.netapi;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 重定向链接解析
 */
public class RedirectResolver {

    public static String resolveRedirect(String url) throws Exception {

        URL url2 = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) url2.openConnection();

        // With redirects disabled, a 3xx reply's Location header is returned rather than followed;
        // a reply that has no such header yields null.
        conn.setInstanceFollowRedirects(false);
        conn.setConnectTimeout(5000);

        try {
            return conn.getHeaderField("Location");
        } finally {
            conn.disconnect();
        }
    }

}
