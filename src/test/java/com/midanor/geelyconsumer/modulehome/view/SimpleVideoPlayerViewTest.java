package com.midanor.geelyconsumer.modulehome.view;

import android.app.Activity;
import android.view.View;

import com.hikvision.sdk.SdkManager;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.modulehome.bean.As_ScheduleBean;
import com.midanor.geelyconsumer.modulehome.monitor.Constants;
import com.midanor.standin.StandInServer;
import com.midanor.standin.VideoRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * VIDEO-01/02: the service-bay video of the repair-progress screen, against the stand-in video
 * platform. The RTSP client is a stand-in with no media gateway behind it, so the stream itself
 * never starts and the screen says so.
 */
public class SimpleVideoPlayerViewTest extends AppTestBase {

    private static final String NO_STREAM = "网络过差,启动取流失败,请确定当前网络可用";
    private SimpleVideoPlayerView player;

    @Before
    public void setUp() {
        // As MyApplication.onCreate does.
        SdkManager.setAppContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As As_ScheduleActivity.onCreate does.
        player = SimpleVideoPlayerView.Attacher.create(activity).attach();
    }

    private As_ScheduleBean.VideoParameterBean videoParameter(String password, String camera) throws Exception {
        As_ScheduleBean.VideoParameterBean bean = new As_ScheduleBean.VideoParameterBean();
        bean.setDeviceIp("127.0.0.1");
        bean.setDevicePort(VideoRoutes.platformPort());
        bean.setLoginName(VideoRoutes.ACCOUNT);
        bean.setLoginPwd(password);
        bean.setDevicePlatId(camera);
        return bean;
    }

    private static void waitForToast(final String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    @Test
    public void watchingTheServiceBayVideo() throws Exception {
        player.showSimpleVideoPlayerView(videoParameter(VideoRoutes.PASSWORD, VideoRoutes.CAMERA));
        assertEquals(View.VISIBLE, player.getVisibility());

        waitForToast("实时监控登录成功");
        assertEquals(VideoRoutes.ACCOUNT, server.lastRequest("/msp/mobile/login").param("username"));
        assertEquals("127.0.0.1:" + VideoRoutes.platformPort(), context()
                .getSharedPreferences(Constants.PREF_NAME, 0).getString(Constants.KEY_SERVER_ADDRESS, null));

        waitForToast(NO_STREAM);
        StandInServer.Request camera = server.lastRequest("/msp/mobile/getCameraInfo");
        assertEquals(VideoRoutes.CAMERA, camera.param("sysCode"));
        assertEquals(VideoRoutes.DEVICE, server.lastRequest("/msp/mobile/getDeviceInfo").param("deviceID"));
        assertEquals(camera.param("sessionID"), server.lastRequest("/msp/mobile/getAuthToken").param("sessionID"));
    }

    @Test
    public void closingTheVideo() throws Exception {
        player.showSimpleVideoPlayerView(videoParameter(VideoRoutes.PASSWORD, VideoRoutes.CAMERA));
        waitForToast(NO_STREAM);

        // The close icon.
        player.getChildAt(1).performClick();
        assertEquals(View.GONE, player.getVisibility());
        // No stream was running, so no "stopped" message; Back now goes to the screen
        // (As_ScheduleActivity.onBackPressed).
        assertEquals(NO_STREAM, ShadowToast.getTextOfLatestToast());
        assertFalse(player.handleBackPressed());
    }

    @Test
    public void aWrongPlatformPasswordShowsLoginFailed() throws Exception {
        player.showSimpleVideoPlayerView(videoParameter("wrong", VideoRoutes.CAMERA));
        waitForToast("登录失败");
        assertNull(server.lastRequest("/msp/mobile/getCameraInfo"));
    }

    @Test
    public void anUnknownCameraStopsBeforeTheStreamToken() throws Exception {
        player.showSimpleVideoPlayerView(videoParameter(VideoRoutes.PASSWORD, "no-such-camera"));
        waitForToast(NO_STREAM);
        assertNull(server.lastRequest("/msp/mobile/getAuthToken"));
    }
}
