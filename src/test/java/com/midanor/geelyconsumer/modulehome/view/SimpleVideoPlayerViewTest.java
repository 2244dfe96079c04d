/*
 * Checks the service-bay video player in two ways. One test goes through As_ScheduleActivity with
 * a progress record that names a camera; the others call showSimpleVideoPlayerView on a player
 * attached to a bare activity in setUp. On the full path the player logs in to the video platform,
 * saves the platform address in preferences, requests camera info, device info and an auth token
 * under one session, and ends with the NO_STREAM toast. Failures show as the chain stopping early:
 * a wrong password gives no camera request, and an unknown camera gives no token request.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_ScheduleActivity;
import com.midanor.geelyconsumer.modulehome.bean.As_ScheduleBean;
import com.midanor.geelyconsumer.modulehome.monitor.Constants;
import com.midanor.standin.StandInServer;
import com.midanor.standin.VideoRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The service-bay video of the repair-progress screen (As_ScheduleActivity), against
 * the stand-in video platform. The RTSP client is a stand-in with no media gateway behind it, so
 * the stream itself never starts and the screen says so.
 */
public class SimpleVideoPlayerViewTest extends AppTestBase {

    /**
     * This toast text is expected whenever the chain reaches the stream step, and also when it
     * stops at an unknown camera.
     */
    private static final String NO_STREAM = "网络过差,启动取流失败,请确定当前网络可用";
    private SimpleVideoPlayerView player;

    /**
     * Runs before each test, so every test gets a new player attached to a fresh activity.
     */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As As_ScheduleActivity.onCreate does.
        player = SimpleVideoPlayerView.Attacher.create(activity).attach();
    }

    /**
     * Builds the parameters the way the server sends them, pointing at the local platform port
     * with the platform account. Only the password and the camera id vary between tests.
     */
    private As_ScheduleBean.VideoParameterBean videoParameter(String password, String camera) throws Exception {
        As_ScheduleBean.VideoParameterBean bean = new As_ScheduleBean.VideoParameterBean();
        bean.setDeviceIp("127.0.0.1");
        bean.setDevicePort(VideoRoutes.platformPort());
        bean.setLoginName(VideoRoutes.ACCOUNT);
        bean.setLoginPwd(password);
        bean.setDevicePlatId(camera);
        return bean;
    }

    /**
     * Waits until a toast with exactly this text has been shown, using Robolectric's record of
     * shown toasts.
     */
    private static void waitForToast(final String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    @Test
    public void watchingTheServiceBayVideo() throws Exception {
        // The after-sales server's progress of a maintenance order names the bay's camera.
        server.collection("home.progress").add(StandInServer.map("systemOrder", "SO-VIDEO",
                "startAt", 1000L, "finishAt", 2000L,
                "progress", Collections.singletonList(StandInServer.map("progressName", "保养")),
                "videoParameter", StandInServer.map("deviceIp", "127.0.0.1", "devicePort", VideoRoutes.platformPort(),
                        "loginName", VideoRoutes.ACCOUNT, "loginPwd", VideoRoutes.PASSWORD,
                        "devicePlatId", VideoRoutes.CAMERA)));
        // As As_MyReservation_Detail's "look" button starts it.
        Intent intent = new Intent(context(), As_ScheduleActivity.class)
                .putExtra("systemOrder", "SO-VIDEO").putExtra("orderType", "M");
        As_ScheduleActivity screen = Robolectric.buildActivity(As_ScheduleActivity.class, intent).setup().get();
        RecyclerView steps = screen.findViewById(R.id.recyclerview);
        // The record has a single step, so an adapter with exactly one item means the progress has
        // loaded before the video control is tapped.
        waitFor("the progress", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);

        tap(screen.findViewById(R.id.layout_video));
        // The player is looked up from the window's decor view rather than the activity layout,
        // and it must be visible right after the tap.
        SimpleVideoPlayerView video = screen.getWindow().getDecorView().findViewById(R.id.simple_video_player_view);
        assertEquals(View.VISIBLE, video.getVisibility());

        waitForToast("实时监控登录成功");
        assertEquals(VideoRoutes.ACCOUNT, server.lastRequest("/msp/mobile/login").param("username"));
        assertEquals("127.0.0.1:" + VideoRoutes.platformPort(), context()
                .getSharedPreferences(Constants.PREF_NAME, 0).getString(Constants.KEY_SERVER_ADDRESS, null));

        waitForToast(NO_STREAM);
        // The camera request carries the camera id as sysCode. The token request must reuse the
        // sessionID sent with the camera request.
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
        tap(player.getChildAt(1));
        assertEquals(View.GONE, player.getVisibility());
        // No stream was running, so no "stopped" message; Back now goes to the screen
        // (As_ScheduleActivity.onBackPressed).
        assertEquals(NO_STREAM, ShadowToast.getTextOfLatestToast());
        // The latest toast is still NO_STREAM, so closing showed no new message. handleBackPressed
        // returning false leaves Back to the activity.
        assertFalse(player.handleBackPressed());
    }

    @Test
    public void aWrongPlatformPasswordShowsLoginFailed() throws Exception {
        player.showSimpleVideoPlayerView(videoParameter("wrong", VideoRoutes.CAMERA));
        waitForToast("登录失败");
        // A failed login ends the chain, so no camera-info request is ever made.
        assertNull(server.lastRequest("/msp/mobile/getCameraInfo"));
    }

    @Test
    public void anUnknownCameraStopsBeforeTheStreamToken() throws Exception {
        player.showSimpleVideoPlayerView(videoParameter(VideoRoutes.PASSWORD, "no-such-camera"));
        waitForToast(NO_STREAM);
        // The unknown camera brings up the same NO_STREAM toast. Only the missing token request
        // tells this case apart from the full path.
        assertNull(server.lastRequest("/msp/mobile/getAuthToken"));
    }
}
