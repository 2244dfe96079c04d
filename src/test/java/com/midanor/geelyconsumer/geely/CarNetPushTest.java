/*
 * Sends push JSON through deliverMessage and checks what the app does with it. It stores a warning
 * in the inbox and shows it in that tab, and on result 18 logs out only an older session. It also
 * drops pushes while logged out, keeps a group-4 message with no places, and leads a pick-up push
 * to the route screen. Every test signs in first, and the push's group, serviceId and
 * operationResult pick which path runs.
 */
package com.midanor.geelyconsumer.geely;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.message.PushMsgActivity;
import com.midanor.geelyconsumer.geely.dao.PushMsgDao;
import com.midanor.geelyconsumer.geely.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes through MyJReceiver into the message inbox; the other-device rule.
 */
public class CarNetPushTest extends CarNetTestBase {

    /**
     * Delivers the JSON with a null alias and an empty last argument. The wait's condition is true
     * at once, so it ends on its first check, and the tests read the outcome straight after.
     */
    private static void push(String json) {
        JPushStandIn.deliverMessage(context(), null, json, "");
        waitFor("the push", () -> true);
    }

    @Test
    public void warningPushIsKeptAndShownInItsTab() {
        signIn();
        push("{\"vin\":\"" + VIN + "\",\"content\":\"Tyre pressure low\",\"group\":" + RemoteControlResponse.TAG_WARNING
                + ",\"serviceResult\":{\"operationResult\":0}}");

        // Messages are stored per group, so querying TAG_WARNING finds just this one, with its
        // content and an update date set.
        List<PushMsg> saved = new PushMsgDao(context()).queryByGroup(RemoteControlResponse.TAG_WARNING);
        assertEquals(1, saved.size());
        assertEquals("Tyre pressure low", saved.get(0).getContent());
        assertNotNull(saved.get(0).getUpdateDate());

        PushMsgActivity inbox = Robolectric.buildActivity(PushMsgActivity.class).setup().get();
        waitFor("the warning tab", () -> inbox.findViewById(R.id.vp_msg) != null);
        ((android.support.v4.view.ViewPager) inbox.findViewById(R.id.vp_msg)).setCurrentItem(1);
        waitFor("the message row", () -> shownText(inbox).contains("Tyre pressure low"));
    }

    /**
     * Joins the text of every shown TextView under the window's decor view, one per line, so a
     * test can search for text anywhere on screen.
     */
    private static String shownText(android.app.Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the tree depth first, adding shown TextViews and going into every ViewGroup.
     */
    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void otherDeviceLoginLogsOutOnlyAnOldSession() {
        signIn();
        // A login time of now makes the session recent. The first result-18 push leaves USER
        // signed in and starts no activity, while the same push with a login time 60,000 ms back
        // opens LoginActivity.
        PreferenceUtils.putLong(PreferenceUtils.LOGIN_TIME_KEY, System.currentTimeMillis());
        push("{\"serviceResult\":{\"operationResult\":18}}");
        assertEquals(USER, MyApplication.getUserId_2());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PreferenceUtils.putLong(PreferenceUtils.LOGIN_TIME_KEY, System.currentTimeMillis() - 60_000);
        push("{\"serviceResult\":{\"operationResult\":18}}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushIsIgnoredWhenTheAppIsLoggedOut() {
        signIn();
        // Clearing loginStatus makes the app act as logged out, so even a group-4 push stores
        // nothing.
        prefs().edit().putString("loginStatus", "").commit();
        push("{\"content\":\"hello\",\"group\":4,\"serviceResult\":{\"operationResult\":0}}");
        assertEquals(0, new PushMsgDao(context()).queryAll().size());
    }

    @Test
    public void lastKilometrePushWithoutPlacesStillKeepsTheMessage() {
        signIn();
        // Result 9 with an empty pois array is still saved under group 4.
        push("{\"content\":\"walk there\",\"group\":4,\"pois\":[],\"serviceResult\":{\"operationResult\":9}}");
        assertEquals(1, new PushMsgDao(context()).queryByGroup(4).size());
    }

    @Test
    public void aFriendsPickUpPushLeadsToTheDriveThere() {
        signIn();
        // The first poi carries the VIN as its name and the second the friend. With serviceId
        // PICKUPFRIEND and result 11, the app starts PickUpMessageActivity.
        push("{\"vin\":\"" + VIN + "\",\"content\":\"Your friend is waiting\",\"group\":4,\"serviceId\":\"PICKUPFRIEND\","
                + "\"pois\":[{\"name\":\"" + VIN + "\",\"latitude\":30.27,\"longitude\":120.15},"
                + "{\"name\":\"friend\",\"latitude\":30.29,\"longitude\":120.21}],"
                + "\"serviceResult\":{\"operationResult\":11}}");
        Intent message = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.midanor.geelyconsumer.geely.activity.invitation.PickUpMessageActivity.class.getName(),
                message.getComponent().getClassName());
        android.app.Activity pickUp = Robolectric.buildActivity(
                com.midanor.geelyconsumer.geely.activity.invitation.PickUpMessageActivity.class, message).setup().get();
        // OK on the pick-up screen starts RouteActivity, which is built from that intent.
        tap(pickUp.findViewById(R.id.btn_ok));
        Intent route = shadowOf(pickUp).getNextStartedActivity();
        android.app.Activity drive = Robolectric.buildActivity(
                com.midanor.geelyconsumer.geely.activity.navigation.RouteActivity.class, route).setup().get();
        waitFor("the route", () -> true);
        // the route from the car to the friend could be planned, so the drive screen stays open
        assertEquals(false, drive.isFinishing());
    }
}
