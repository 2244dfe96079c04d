/*
 * A mutable holder: public fields and no constructor or checks, so every field is null until set.
 */
package com.hikvision.sdk.net.bean;

import android.view.SurfaceView;

import com.dalsabex.mcrsdk.rtsp.a;

/**
 * 录像回放参数: 显示控件、起止时间、取流地址和用户名密码.
 */
public class RealPlayParam {
    public SurfaceView surfaceView;
    public a startTime;
    public a endTime;
    public String url;
    public String user;
    public String password;
}
