package com.dalsabex.mcrsdk.rtsp;

/**
 * No field is initialized: strings are null and ints 0 until set, unlike RtspRequestConfig, whose
 * strings start empty. Setters store arguments unchanged.
 */
public class RtspServerInfo {
    private int authType;
    private int channel;
    private String host;
    /**
     * nonce and opaque stay null until set explicitly; nothing in this class fills them.
     */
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

    public void setHost(String host2) {
        this.host = host2;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port2) {
        this.port = port2;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username2) {
        this.username = username2;
    }

    public int getAuthType() {
        return this.authType;
    }

    public void setAuthType(int authType2) {
        this.authType = authType2;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password2) {
        this.password = password2;
    }

    public String getRealm() {
        return this.realm;
    }

    public void setRealm(String realm2) {
        this.realm = realm2;
    }

    public int getChannel() {
        return this.channel;
    }

    public void setChannel(int channel2) {
        this.channel = channel2;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public void setStreamType(int streamType2) {
        this.streamType = streamType2;
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce2) {
        this.nonce = nonce2;
    }

    public String getOpaque() {
        return this.opaque;
    }

    public void setOpaque(String opaque2) {
        this.opaque = opaque2;
    }
}
