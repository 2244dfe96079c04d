/*
 * Holds request settings as private fields, each with a get/set pair that stores and returns the
 * value without checks, next to public int and String constants. Every field starts at a fixed
 * default, and the getters return those defaults until a setter runs.
 */
package com.dalsabex.mcrsdk.rtsp;

public class RtspRequestConfig {
    /**
     * Each OPTION name carries the value first and a sequence number second. Values 0 and 1 each
     * have six names and values 2, 3 and 4 one each, while the sequence numbers 1 to 15 each
     * appear once. Names with the same first number are equal, so a comparison cannot tell them
     * apart, and two of them cannot be case labels in the same switch.
     */
    public static final int OPTION_0_1 = 0;
    public static final int OPTION_0_10 = 0;
    public static final int OPTION_0_11 = 0;
    public static final int OPTION_0_3 = 0;
    public static final int OPTION_0_5 = 0;
    public static final int OPTION_0_8 = 0;
    public static final int OPTION_1_12 = 1;
    public static final int OPTION_1_2 = 1;
    public static final int OPTION_1_4 = 1;
    public static final int OPTION_1_6 = 1;
    public static final int OPTION_1_7 = 1;
    public static final int OPTION_1_9 = 1;
    public static final int OPTION_2_13 = 2;
    public static final int OPTION_3_14 = 3;
    public static final int OPTION_4_15 = 4;
    /**
     * The suffix begins with '?', the character that opens a URL query string.
     */
    public static final String TOKEN_SUFFIX = "?token";
    /**
     * The non-zero defaults are: bitrate, protocolVersion, frameMode and resolution start at 1,
     * retryLimit at 2, packetSize at 128 and gain at 15.
     */
    private int bitrate = 1;
    private boolean secure = false;
    private int trackCount = 0;
    /**
     * serverUrl, userName and realm start as "", so their getters return a non-null String unless
     * a setter is given null.
     */
    private String serverUrl = "";
    private int protocolVersion = 1;
    private int timeoutMs = 0;
    private String userName = "";
    private String realm = "";
    private int retryLimit = 2;
    private int frameMode = 1;
    /**
     * width, height and rtpPort have no initializer and read as 0 until set.
     */
    private int width;
    private int height;
    private int packetSize = 128;
    private int gain = 15;
    private int resolution = 1;
    private int rtpPort;

    public int getBitrate() {
        return this.bitrate;
    }

    /**
     * As with every setter here, a negative or out-of-range value such as a bitrate of -1 is
     * stored as given.
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getResolution() {
        return this.resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getGain() {
        return this.gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public int getPacketSize() {
        return this.packetSize;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public int getTrackCount() {
        return this.trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealm() {
        return this.realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public int getRetryLimit() {
        return this.retryLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public int getFrameMode() {
        return this.frameMode;
    }

    public void setFrameMode(int frameMode) {
        this.frameMode = frameMode;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRtpPort() {
        return this.rtpPort;
    }

    public void setRtpPort(int rtpPort) {
        this.rtpPort = rtpPort;
    }
}
