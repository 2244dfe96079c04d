package com.dalsabex.mcrsdk.rtsp;

/**
 * Only quality has an initializer; codec and frameRate start at 0, and all String fields,
 * including sdpText and extra, start null. Setters store values unchecked.
 */
public class RtspUrlInfo {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    private int codec;
    private int frameRate;
    private String pass;
    /**
     * Defaults to 1, the same value as MODE_1.
     */
    private int quality = 1;
    private String rtspUrl;
    private int port;
    private String user;

    private String sdpText;
    private String extra;
    public String getRtspUrl() {
        return this.rtspUrl;
    }

    public void setRtspUrl(String rtspUrl2) {
        this.rtspUrl = rtspUrl2;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port2) {
        this.port = port2;
    }

    public int getCodec() {
        return this.codec;
    }

    public void setCodec(int codec2) {
        this.codec = codec2;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public void setFrameRate(int frameRate2) {
        this.frameRate = frameRate2;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user2) {
        this.user = user2;
    }

    public String getPass() {
        return this.pass;
    }

    public void setPass(String pass2) {
        this.pass = pass2;
    }

    public int getQuality() {
        return this.quality;
    }

    public void setQuality(int quality2) {
        this.quality = quality2;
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
