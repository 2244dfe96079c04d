/*
 * Holds shared string constants: a SharedPreferences file name and key for the download path, plus
 * three date-time patterns.
 */
package com.midanor.geelyconsumer.midanor.utils.download;

public class Constant {

    /**
     * SharedPreferences文件用到的名字、标记
     */
    public static final String SP_NAME = "Phoenix";
    public static final String SP_DOWNLOAD_PATH = "download.path";

    /**
     * 时间格式
     */
    public static final String TIME_FORMAT_01 = "yyyy:MM:dd:HH:mm:ss";
    public static final String TIME_FORMAT_02 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Chinese characters act as separators, so parsing needs this exact pattern.
     */
    public static final String TIME_FORMAT_03 = "yyyy年MM月dd日HH时mm分ss秒";
}
