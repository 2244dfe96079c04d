/*
 * Holds a stream URL with its port, codec, frame rate, quality, credentials and two free-text
 * fields. Quality starts at 1; every other field starts at 0 or null. The setters store values
 * unchecked.
 */
package com.dalsabex.mcrsdk.rtsp;

public class RtspUrlInfo {
    /**
     * MODE_0 equals 0, the same value that codec, frameRate and port hold before they are set.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    private int codec;
    private int frameRate;
    private String pass;
    private int quality = 1;
    private String rtspUrl;
    private int port;
    private String user;

    /**
     * sdpText and extra stay null until set, so code reading them must handle null.
     */
    private String sdpText;
    private String extra;
    public String getRtspUrl() {
        return this.rtspUrl;
    }

    public void setRtspUrl(String rtspUrl) {
        this.rtspUrl = rtspUrl;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getCodec() {
        return this.codec;
    }

    public void setCodec(int codec) {
        this.codec = codec;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPass() {
        return this.pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getQuality() {
        return this.quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getSdpText() {
        return sdpText;
    }

    public void setSdpText(String sdpText) {
        this.sdpText = sdpText;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
