/*
 * Shows a splash screen by playing a video bundled in the app's raw resources. When playback
 * completes it opens MainActivity with a fade-out and finishes itself. If the launch intent
 * carries the Unicorn notification extra, parseIntent hands that same intent to ChatActivity and
 * finishes the splash screen. A version check starts as well. While the screen is paused, the
 * playback position is saved and then restored on resume.
 */
package com.midanor.geelyconsumer.common.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.controller.VersionChecker;
import com.midanor.geelyconsumer.common.view.CustomVideoView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.cv_video)
    CustomVideoView videoview;
    private Unbinder unbinder;
    private VersionChecker controller;
    private boolean isStop;

    /**
     * The playback position in milliseconds. It is captured in onPause and applied in onResume,
     * and it starts at 0 so that the first resume seeks to the beginning.
     */
    private int currentPosition = 0;
    private int duration = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = initLayout();
        setContentView(layout);
        // The binding must happen after setContentView, because the binding searches the window's
        // views for cv_video.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    private int initLayout() {
        return R.layout.dt_activity_splash;
    }

    private void initView(@Nullable Bundle savedInstanceState) {
        //加载指定的视频文件
        videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.dt_login_bg));
        //播放
        videoview.start();
        duration = videoview.getDuration();
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 视频开始渲染时去掉背景色
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        boolean handled = false;
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                                videoview.setBackgroundColor(0x00000000);
                                handled = true;
                                break;
                            }
                        }
                        // Other info codes return false, which leaves them to the player's default
                        // handling.
                        return handled;
                    }
                });
            }
        });


        // Completion is the only route from here to MainActivity. overridePendingTransition is
        // called right after startActivity so that the splash screen leaves with dt_activity_out
        // and MainActivity gets no enter animation.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(0, R.anim.dt_activity_out);
                finish();

            }
        });

        parseIntent();
        controller = new VersionChecker(this);
        controller.checkVersion();
    }

    /**
     * When the launch came from a notification, the intent is reused with only its target class
     * changed, so its extras reach ChatActivity unchanged. Any exception is printed and swallowed,
     * and the splash flow then continues normally.
     */
    private void parseIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                consultService(this, null, null, null);
                intent.setClass(this, ChatActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context
     * @param sourceTitle     来源页标题
     * @param sourceUrl       来源页url
     * @param productDetail   商品详情
     */
    public static void consultService(Context context,
                                      String sourceTitle,
                                      String sourceUrl,
                                      ProductDetail productDetail) {
        ConsultSource source = new ConsultSource(sourceTitle, sourceUrl, null);
        source.productDetail = productDetail;
    }

    private static String staffName() {
        return "七鱼客服";
    }


    /**
     * The video is restarted and then moved to the position saved in onPause, so returning to the
     * screen resumes playback instead of replaying it from 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (videoview != null) {
            videoview.start();
            videoview.seekTo(currentPosition);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The position is read after pausing, so it records the frame that was actually on screen.
        videoview.pause();
        currentPosition = videoview.getCurrentPosition();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoview.pause();
    }

    @Override
    protected void onDestroy() {
        // The unbinder is nulled after use because a second unbind() would throw. Unbinding
        // happens before super.onDestroy().
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

}
