/*
 * Holds process-wide mutable static fields so that separate components can share handlers,
 * callbacks, media objects and views without passing references. For example, ShareUtil reads
 * mCallBackFunction to answer the page. Each field keeps its value until some code reassigns it,
 * and nothing in this class resets them.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;

/**
 * 公共变量类由于访问一些控件和代码块的私有属性
 */

public class Hybrid {
    public static final int UPLOAD_MESSAGE = 100;
    public static final int UPLOAD_MESSAGES = 2;

    //异步加载上传图片
    public static Handler mHandler = null;
    //相机拍照本地图片路径
    public static String sImgPath;
    //JS注册事件响应回调
    public static CallBackFunction mCallBackFunction;
    public static CallBackFunction segmentedTitleCallback;
    public static MediaPlayer mMediaPlayer;
    public static int mTime;
    /**
     * Starts as an empty string rather than null.
     */
    public static String mediaId = "";
    //滚动刷新控件处理
    public static SwipeRefreshLayout refreshLayout;

    /***************录音模块*********************/
    public static String localAudioId;//本地音频的路径
    /**
     * Stays null until code elsewhere assigns a recorder.
     */
    public static MediaRecorder recorder = null;//录音模块
}
