/*
 * Tests the video-platform client against a test server: before each test it logs in through the
 * manager from getInstance. Each test then makes calls, waits on a Result for the outcome and
 * checks both the answer and the requests the server recorded. Result's fields are volatile, so an
 * outcome written by a callback on another thread is seen by the waiting test.
 */
package com.hikvision.sdk;

import android.view.SurfaceView;

import com.hikvision.sdk.consts.SDKConstant;
import com.hikvision.sdk.net.bean.CameraInfo;
import com.hikvision.sdk.net.bean.NodeList;
import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.hikvision.sdk.net.callback.ResultCallback;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.standin.StandInServer;
import com.midanor.standin.VideoRoutes;

import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The video-platform client's own API against the stand-in platform. */
public class SdkManagerTest extends AppTestBase {

    /** Records the one outcome of a call. */
    static class Result extends ResultCallback {
        volatile Object data;
        volatile boolean failed;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onFailure() {
            failed = true;
        }

        /**
         * Done at the first outcome of either kind; since success is judged by non-null data, a
         * success that carries null does not end the wait.
         */
        boolean done() {
            return data != null || failed;
        }

        /**
         * Returns the success data, or null when the call failed, so callers check failed or use
         * assertNotNull to tell the two apart.
         */
        Object await() {
            waitFor("an answer", this::done);
            return data;
        }
    }

    private SdkManager sdk;

    @Before
    public void setUp() throws Exception {
        sdk = SdkManager.getInstance();
        Result login = new Result();
        // Uses the server port and account from VideoRoutes; a non-null answer is required, so
        // every test starts with a live session.
        sdk.login("https://127.0.0.1:" + VideoRoutes.platformPort(), VideoRoutes.ACCOUNT, VideoRoutes.PASSWORD, "02:00:00:00:00:00", login);
        assertNotNull(login.await());
    }

    @Test
    public void logoutEndsThePlatformSession() throws Exception {
        // The session ID the login stored, kept to check that the logout request below carries the
        // same one.
        String session = SDKConstant.sessionId;
        Result logout = new Result();
        // Here queryList ends the session: the test expects it to answer true and the server to
        // have received a logout request.
        sdk.queryList(logout);
        assertEquals(true, logout.await());
        assertEquals(session, server.lastRequest("/msp/mobile/logout").param("sessionID"));

        // Without a session nothing more is asked of the platform.
        Result again = new Result();
        sdk.queryList(again);
        // Checked without await: with no session, the failure must be reported before the call
        // returns.
        assertTrue(again.failed);
        Result camera = new Result();
        sdk.startPlayback(1, "", VideoRoutes.CAMERA, camera);
        assertTrue(camera.failed);
        // No camera-info request reached the server, so the client itself refused the call.
        assertNull(server.lastRequest("/msp/mobile/getCameraInfo"));
    }

    @Test
    public void aUserNameIsSentAsGiven() throws Exception {
        Result login = new Result();
        // In a form-encoded request, & and + change meaning unless escaped; the server must read
        // back the exact name.
        sdk.login("https://127.0.0.1:" + VideoRoutes.platformPort(), "bay&paint+1", VideoRoutes.PASSWORD, "02:00:00:00:00:00", login);
        login.await();
        assertEquals("bay&paint+1", server.lastRequest("/msp/mobile/login").param("username"));
    }

    @Test
    public void windowsNeedNotBeUsedInOrder() throws Exception {
        Result camera = new Result();
        sdk.startPlayback(3, "", VideoRoutes.CAMERA, camera);
        assertEquals(VideoRoutes.DEVICE, ((CameraInfo) camera.await()).getDeviceID());
        // No preview has run on window 3: it has no talk channel.
        assertEquals(-1, sdk.getStatus(3));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void browsesTheResourceTreeAndCameraRights() throws Exception {
        Result roots = new Result();
        // The first nodes returned are top-level ones, and the first must be the control centre.
        sdk.startLiveView(1, SDKConstant.SysType.TYPE_VIDEO, 20, roots);
        List<SubResourceNodeBean> centers = (List<SubResourceNodeBean>) roots.await();
        assertEquals(VideoRoutes.CONTROL_CENTER, centers.get(0).getSysCode());

        Result children = new Result();
        // The centre's children, 20 per page; the same page size must reach the region request
        // unchanged.
        sdk.startCustomStream(1, 20, SDKConstant.SysType.TYPE_VIDEO, 2, centers.get(0).getSysCode(), children);
        SubResourceNodeBean camera = ((List<SubResourceNodeBean>) children.await()).get(0);
        assertEquals(VideoRoutes.CAMERA, camera.getSysCode());
        assertEquals("20", server.lastRequest("/msp/mobile/getResourceFromRegion").param("numPerPage"));
        // startPtz and stopPtz answer true for the camera node and false for the control-centre
        // node.
        assertTrue(sdk.startPtz(camera));
        assertTrue(sdk.stopPtz(camera));
        assertFalse(sdk.startPtz(centers.get(0)));
    }

    @Test
    public void ptzWaitsForThePicture() throws Exception {
        // The RTSP stand-in has no media gateway: the stream never starts, no frame is shown.
        Result live = new Result();
        sdk.startPreview(1, VideoRoutes.CAMERA, new SurfaceView(context()), 1, live);
        live.await();
        assertTrue(live.failed);

        Result ptz = new Result();
        // A direction command on the same window must fail without a picture, and no command
        // request may reach the server.
        sdk.startRecord(1, true, SDKConstant.PTZCommandConstant.ACTION_START,
                SDKConstant.PTZCommandConstant.CUSTOM_CMD_UP, 0, ptz);
        assertTrue(ptz.failed);
        assertNull(server.lastRequest("/msp/mobile/mag/ptz"));
    }

    @Test
    public void findsTheRecordingsOfACamera() throws Exception {
        Result camera = new Result();
        sdk.startPlayback(1, "", VideoRoutes.CAMERA, camera);
        CameraInfo info = (CameraInfo) camera.await();
        assertEquals(VideoRoutes.DEVICE, info.getDeviceID());

        Calendar start = new GregorianCalendar(2026, Calendar.MARCH, 2, 8, 0, 0);
        Calendar end = new GregorianCalendar(2026, Calendar.MARCH, 2, 9, 30, 0);
        Result records = new Result();
        // Queries this camera's recordings between start and end; the first node's ID and name
        // carry the range's start and end as timestamps with milliseconds and a Z suffix.
        sdk.startPlaybackByTime(1, info, start, end, 1, info.getGuid(), records);
        NodeList list = (NodeList) records.await();
        assertEquals("2026-03-02T08:00:00.000Z", list.getNodes().get(0).getNodeId());
        assertEquals("2026-03-02T09:30:00.000Z", list.getNodes().get(0).getNodeName());
        assertEquals("queryVrmRecording", server.lastRequest("/msp/mobile/mag/queryVrmRecording").param("method"));

        // The stream token is fetched; the RTSP stand-in makes no playback URL, so play fails.
        Result play = new Result();
        sdk.startPlaybackRange(1, new SurfaceView(context()), "1", start, end, play);
        play.await();
        assertTrue(play.failed);
        // The token request must be a POST, and it is made even though playback fails afterwards.
        assertEquals("POST", server.lastRequest("/msp/mobile/getAuthToken").method);
    }
}
