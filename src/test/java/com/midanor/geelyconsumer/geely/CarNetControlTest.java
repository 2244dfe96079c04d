package com.midanor.geelyconsumer.geely;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.geely.activity.control.ControlService;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.dao.PushMsgDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * GACT-08/09 the control panel sends a command; GACT-12 engine start; the result comes back as a
 * push (GCORE-13) and ends the session.
 */
public class CarNetControlTest extends CarNetTestBase {

    /** The control button whose title is the given text. */
    private static View controlButton(View root, String title) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = controlButton(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root.getId() == R.id.title && title.equals(((TextView) root).getText().toString())) {
            return ((View) root.getParent()).findViewById(R.id.icon);
        }
        return null;
    }

    /**
     * Presses and holds the button until the ring of its confirm dialog is full; a dialog with
     * options then offers "sure", which is tapped.
     */
    private static void pressAndConfirm(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitAndTick("the command", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View sure = dialog == null ? null : dialog.findViewById(R.id.btn_sure);
            if (sure != null && sure.isShown()) {
                sure.performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
        });
    }

    /** Runs the command service the app started, as the system would. */
    private static void runControlService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ControlService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(ControlService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void engineStartReachesTheCarAndItsResultArrivesAsAPush() {
        MainActivity home = openHome();
        View engine = controlButton(home.getWindow().getDecorView(), "启动引擎");
        pressAndConfirm(engine);
        runControlService();
        waitFor("the car service", () -> car().isEngineRunning(VIN));
        // the service answered "submitted": the app now waits for the car's result
        waitFor("the submission", () -> {
            com.midanor.geelyconsumer.common.geely.event.ControlEvent event = org.greenrobot.eventbus.EventBus.getDefault()
                    .getStickyEvent(com.midanor.geelyconsumer.common.geely.event.ControlEvent.class);
            return event != null && event.getStatus() == 3;
        });
        assertEquals(1, deliverPushes());
        waitFor("the result", () -> toastText() != null && toastText().startsWith("RES"));
        assertEquals(1, new PushMsgDao(context()).queryByGroup(RemoteControlResponse.TAG_REMOTE_CONTROL).size());
        assertFalse(new com.midanor.geelyconsumer.geely.activity.control.ControlPresenter(null).isControlRequesting());
    }

    @Test
    public void anUnactivatedCarIsActivatedFromTheScreenTheCommandOpens() {
        car().setActivated(VIN, false);
        MainActivity home = openHome();
        pressAndConfirm(controlButton(home.getWindow().getDecorView(), "启动引擎"));
        runControlService();
        waitFor("the activation screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith("ActivateActivity");
        });
        assertFalse(car().isEngineRunning(VIN));

        Intent activate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(com.midanor.geelyconsumer.geely.activity.activate.ActivateActivity.class, activate).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor("the activation", () -> car().isActivated(VIN));
    }

    @Test
    public void withThePinOnACommandCarriesThePinAndAWrongOneIsRefused() {
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "123456"), "");
        new com.midanor.geelyconsumer.geely.dao.PinStateDao(context())
                .savePinState(new com.midanor.geelyconsumer.common.geely.data.entity.PinState(USER, 1));
        MainActivity home = openHome();
        View engine = controlButton(home.getWindow().getDecorView(), "启动引擎");

        long now = SystemClock.uptimeMillis();
        engine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitAndTick("the PIN dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pin) != null);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) pin.findViewById(R.id.et_pin)).setText("654321");
        pin.findViewById(R.id.tv_ok).performClick();
        runControlService();
        waitFor("the refusal", () -> toastText() != null && toastText().contains("30011"));
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body.contains("654321"));
        assertFalse(car().isEngineRunning(VIN));
    }

    @Test
    public void findingTheCarNeedsNoPinEvenWithThePinOn() {
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "123456"), "");
        new com.midanor.geelyconsumer.geely.dao.PinStateDao(context())
                .savePinState(new com.midanor.geelyconsumer.common.geely.data.entity.PinState(USER, 1));
        MainActivity home = openHome();
        pressAndConfirm(controlButton(home.getWindow().getDecorView(),
                home.getString(R.string.title_find_car)));
        runControlService();
        waitFor("the command", () -> server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN) != null);
        String sent = server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body;
        assertTrue(sent, sent.contains("RHL") && !sent.contains("\"pin\""));
    }
}
