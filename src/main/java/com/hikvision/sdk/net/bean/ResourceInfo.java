/*
 * Has no XML annotations, unlike its neighbours. The token is nested in Holder, so getHolder() can
 * return null.
 */
package com.hikvision.sdk.net.bean;

/**
 * 鉴权码返回(JSON): count为状态码, holder中为token.
 */
public class ResourceInfo {
    private int count;
    private Holder holder;

    public int getCount() {
        return count;
    }

    public Holder getHolder() {
        return holder;
    }

    public static class Holder {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
