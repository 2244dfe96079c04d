/*
 * Tests the pickup invitation screen. Tapping its button sends a GET for the car to the car
 * service; the share that follows fails, so a toast appears and the screen goes back to offering a
 * friend. A start time stored under the account's key decides what a newly built screen shows:
 * within five minutes it offers cancelling and shows its timer, and after that it offers choosing
 * a friend again. A friend's answer, handed on through PickUpMessageActivity.getMessage, finishes
 * the open invitation and starts the message screen. Each test calls carNetLogin first.
 */
package com.midanor.geelyconsumer.geely.map;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.geely.activity.invitation.InvitationActivity;
import com.midanor.geelyconsumer.geely.activity.invitation.PickUpMessageActivity;
import com.midanor.standin.StandInServer;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting a friend to be picked up, and the friend's place from the push. */
public class InvitationTest extends CarNetTestBase {

    @Test
    public void anInvitationIsMadeForTheCarAndItsShareFailingLeavesTheScreenReadyToInviteAgain() {
        carNetLogin();
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        assertEquals(activity.getString(R.string.choose_friend), text(activity, R.id.atv_get_friend));

        // Letting the main looper run for a second gives the press animation time to finish, so
        // the button's action actually runs.
        tap(activity.findViewById(R.id.atv_get_friend));
        // The button plays its press animation before acting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("the invitation", () -> !calls("GET", "pickup/" + VIN).isEmpty());
        StandInServer.Request pickup = calls("GET", "pickup/" + VIN).get(0);
        assertEquals("CMA", pickup.param("platform"));
        // This checks that the request carried some value of its own, not the literal word
        // "registrationId".
        assertNotEquals("registrationId", pickup.param("registrationId"));
        // The share goes to WeChat, which the stand-in does not have.
        waitFor("the failure", () -> activity.getString(R.string.invitation_failed).equals(lastToast()));
        // After the failure the button is back to its choose-friend text, ready for another
        // invitation.
        assertEquals(activity.getString(R.string.choose_friend), text(activity, R.id.atv_get_friend));
    }

    @Test
    public void anInvitationSentUnderFiveMinutesAgoShowsItsCountdownAndAnOlderOneIsOver() {
        carNetLogin();
        // The key is built from the account, and the start time is stored before the activity is
        // built because the screen reads it when it starts.
        String key = com.midanor.geelyconsumer.geely.utils.LoginSessionUtils.invitationStartKey(USER);
        // 60,000 ms is one minute ago, inside the five-minute window, so the screen offers
        // cancelling and shows the timer.
        com.midanor.geelyconsumer.geely.utils.PreferenceUtils.putLong(key, System.currentTimeMillis() - 60_000);
        InvitationActivity pending = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        assertEquals(pending.getString(R.string.cancel_invitation), text(pending, R.id.atv_get_friend));
        assertEquals(android.view.View.VISIBLE, pending.findViewById(R.id.tv_timer).getVisibility());

        // 6 × 60,000 ms is six minutes ago, past the window, so the invitation counts as over: the
        // button offers choosing a friend and the timer is gone.
        com.midanor.geelyconsumer.geely.utils.PreferenceUtils.putLong(key, System.currentTimeMillis() - 6 * 60_000);
        InvitationActivity over = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        assertEquals(over.getString(R.string.choose_friend), text(over, R.id.atv_get_friend));
        assertEquals(android.view.View.GONE, over.findViewById(R.id.tv_timer).getVisibility());
    }

    @Test
    public void theFriendsAnswerClosesTheOpenInvitation() {
        carNetLogin();
        // The controller is kept so that, after the answer arrives, the test can check whether
        // this invitation screen is finishing.
        ActivityController<InvitationActivity> invitation = Robolectric.buildActivity(InvitationActivity.class).setup();
        PoiResult friend = new PoiResult();
        friend.setName("friend");
        friend.setLatitude(30.2590);
        friend.setLongitude(120.1300);
        ArrayList<PoiResult> pois = new ArrayList<>();
        pois.add(friend);

        // As the push receiver hands on a pickup answer (the drive there: CarNetPushTest).
        PickUpMessageActivity.getMessage(context(), pois);
        assertTrue(invitation.get().isFinishing());
        // getMessage starts its screen from a context, so the intent is taken from the
        // application's shadow and not from the invitation activity's.
        Intent message = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PickUpMessageActivity.class.getName(), message.getComponent().getClassName());
    }
}
