/*
 * Carries connection and authentication values for a server in a mutable holder, with one getter
 * and one setter per field and no checks. Every String field starts as null and every int field as
 * 0, unlike RtspRequestConfig, where strings start empty. Code that reads host, nonce or the other
 * strings before they are set must handle null.
 */
package com.dalsabex.mcrsdk.rtsp;

public class RtspServerInfo {
    /**
     * The fields are declared in alphabetical order, but the accessors follow a different order. A
     * new field needs both of its accessor methods written by hand.
     */
    private int authType;
    private int channel;
    private String host;
    private String nonce;
    private String opaque;
    private String password;
    private int port;
    private String realm;
    private int streamType;
    private String username;

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAuthType() {
        return this.authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealm() {
        return this.realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public int getChannel() {
        return this.channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getOpaque() {
        return this.opaque;
    }

    public void setOpaque(String opaque) {
        this.opaque = opaque;
    }
}
