/*
 * End-to-end tests of remote control. A button is found by its title and held until its confirm
 * dialog is confirmed. The ControlService the app started is then run by hand, and the car service
 * and the recorded request body are checked. Pushes then bring the result as a toast and clear the
 * panel's progress. The order matters: pressAndConfirm waits for a started service, and
 * runControlService takes it from the queue. submitted and currentControlStatus read the panel
 * views and the sticky ControlEvent. The PIN, activation, timed-unlock, climate and charge cases
 * change the state before this sequence.
 */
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
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.geely.activity.control.ControlFragment;
import com.midanor.geelyconsumer.geely.activity.control.ControlService;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.dao.PushMsgDao;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The control panel sends a command; lock / timed unlock, engine start,
 * climate; the result comes back as a
 * push and ends the session.
 */
public class CarNetControlTest extends CarNetTestBase {

    /** The control button whose title is the given text. */
    private static View controlButton(View root, String title) {
        // Searches depth first, checking a group's children before the group itself, and returns
        // null when no title matches.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = controlButton(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        // The match is a view with id title and the given text. The touchable target is the icon
        // in the same parent, so that sibling is returned.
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
        // Buttons without options pass a chooser that does nothing.
        pressAndConfirm(button, dialog -> { });
    }

    /** As above, choosing the dialog's options before "sure"; the finger is then lifted. */
    private static void pressAndConfirm(View button, java.util.function.Consumer<Dialog> choose) {
        long now = SystemClock.uptimeMillis();
        // Only the DOWN is sent before the wait, so the press is held and the ring can fill while
        // the loop ticks.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitAndTick("the command", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View sure = dialog == null ? null : dialog.findViewById(R.id.btn_sure);
            // The dialog can exist before sure is shown, so options are chosen and sure is tapped
            // only once it is visible.
            if (sure != null && sure.isShown()) {
                choose.accept(dialog);
                tap(sure);
            }
            // The loop ends once the app has started a service. peek leaves it queued for
            // runControlService to take.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
        });
        // The UP carries the current time, which ends the held gesture after the command was sent.
        button.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The user has set the PIN 123456 and turned it on, as the settings screen leaves it. */
    private static void pinOn() {
        // The PIN is set on the car service, and the local PinState with value 1 marks it as
        // turned on.
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "123456"), "");
        new com.midanor.geelyconsumer.geely.dao.PinStateDao(context())
                .savePinState(new com.midanor.geelyconsumer.common.geely.data.entity.PinState(USER, 1));
    }

    /** Runs the command service the app started, as the system would. */
    private static void runControlService() {
        // getNextStartedService removes the intent, so each started command is run once. The
        // assert makes sure it is the command service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ControlService.class.getName(), service.getComponent().getClassName());
        // The service is built and started with flags 0 and start id 1.
        Robolectric.buildIntentService(ControlService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void engineStartReachesTheCarAndItsResultArrivesAsAPush() {
        MainActivity home = openHome();
        View engine = controlButton(home.getWindow().getDecorView(), "启动引擎");
        pressAndConfirm(engine);
        runControlService();
        waitFor("the car service", () -> car().isEngineRunning(VIN));
        // the service answered "submitted": the panel shows the progress while it waits for the car
        waitFor("the submission", () -> submitted(home));
        View progress = home.findViewById(R.id.progress_control);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(((android.widget.CheckBox) home.findViewById(R.id.img_cloud)).isChecked());
        // Two pushes are delivered, and both are later found stored under the remote-control
        // group.
        assertEquals(2, deliverPushes());
        waitFor("the result", () -> "RES done".equals(toastText()));
        waitFor("the panel at rest", () -> progress.getVisibility() != View.VISIBLE);
        assertEquals(2, new PushMsgDao(context()).queryByGroup(RemoteControlResponse.TAG_REMOTE_CONTROL).size());
        // A new presenter, built with no view, must report that no control request is still
        // running.
        assertFalse(new com.midanor.geelyconsumer.geely.activity.control.ControlPresenter(null).isControlRequesting());
    }

    @Test
    public void anUnactivatedCarIsActivatedFromTheScreenTheCommandOpens() {
        // With the car not activated, the command leads to activation instead of reaching the
        // engine.
        car().setActivated(VIN, false);
        MainActivity home = openHome();
        pressAndConfirm(controlButton(home.getWindow().getDecorView(), "启动引擎"));
        runControlService();
        waitFor("the activation screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith("ActivateActivity");
        });
        // The engine must not have started before the car was activated.
        assertFalse(car().isEngineRunning(VIN));

        Intent activate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(com.midanor.geelyconsumer.geely.activity.activate.ActivateActivity.class, activate).setup();
        // The activation screen asks to confirm, and sure sends the activation.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitFor("the activation", () -> car().isActivated(VIN));
    }

    @Test
    public void withThePinOnACommandCarriesThePinAndAWrongOneIsRefused() {
        pinOn();
        MainActivity home = openHome();
        View engine = controlButton(home.getWindow().getDecorView(), "启动引擎");

        long now = SystemClock.uptimeMillis();
        // With the PIN on, the DOWN opens the PIN dialog instead of the confirm ring, so no UP is
        // needed here.
        engine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitAndTick("the PIN dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pin) != null);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) pin.findViewById(R.id.et_pin)).setText("654321");
        tap(pin.findViewById(R.id.tv_ok));
        runControlService();
        // The refusal shows as a toast with code 30011, yet the request still carried the typed
        // PIN.
        waitFor("the refusal", () -> toastText() != null && toastText().contains("30011"));
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body.contains("654321"));
        assertFalse(car().isEngineRunning(VIN));
    }

    @Test
    public void findingTheCarNeedsNoPinEvenWithThePinOn() {
        pinOn();
        MainActivity home = openHome();
        pressAndConfirm(controlButton(home.getWindow().getDecorView(),
                home.getString(R.string.title_find_car)));
        runControlService();
        waitFor("the command", () -> submitted(home));
        String sent = server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body;
        // The find-car command (RHL) is sent without a pin field even with the PIN on. The body is
        // used as the assert message.
        assertTrue(sent, sent.contains("RHL") && !sent.contains("\"pin\""));
    }

    @Test
    public void theLockedCarIsUnlockedForTheMinutesChosenAndThenLockedAgain() {
        MainActivity home = openHome();
        View lock = controlButton(home.getWindow().getDecorView(), home.getString(R.string.title_car_door_lock));
        // the car is locked, so the button offers the timed unlock; the wheel is turned to 2 minutes
        pressAndConfirm(lock, dialog -> {
            com.wx.wheelview.widget.WheelView<?> wheel = dialog.findViewById(R.id.view_wheel);
            // A third of the wheel's height is expected to move the selection to 2 minutes.
            dragUp(wheel, wheel.getHeight() / 3);
            assertEquals(2, wheel.getSelectionItem());
        });
        runControlService();
        waitFor("the unlock", () -> !car().isLocked(VIN));
        String sent = server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body;
        // The body must hold the RDU command, the time.window key and the value "2" from the
        // wheel.
        assertTrue(sent, sent.contains("RDU") && sent.contains("\"time.window\"") && sent.contains("\"2\""));
        // A status of 3 in the sticky ControlEvent is what this test waits for as the submission.
        waitFor("the submission", () -> currentControlStatus() == 3);
        assertEquals(2, deliverPushes());
        waitFor("the result", () -> "RDU done".equals(toastText()));
        // the car's "sent" for the unlock shows the unlock animation, which OK closes
        android.support.v4.app.Fragment panel = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ControlFragment).findFirst().get();
        // the control events reach the panel from the session manager's own thread, after the toast
        waitFor("the unlock animation", () -> panel.getChildFragmentManager().findFragmentById(R.id.fl_unlock_frame)
                instanceof com.midanor.geelyconsumer.geely.fragment.UnlockFragment);
        android.support.v4.app.Fragment unlocked = panel.getChildFragmentManager().findFragmentById(R.id.fl_unlock_frame);
        // The main looper runs for a second before OK is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(unlocked.getView().findViewById(R.id.btn_ok));
        // A removed fragment has no FragmentManager, which marks the animation as closed.
        waitAndTick("the animation closed", () -> unlocked.getFragmentManager() == null);

        // the result refreshes the car's status: the button now locks the car
        waitFor("the unlocked status", () -> !EventBus.getDefault().getStickyEvent(VehicleStatusEvent.class)
                .additionalStatus.getDrivingSafetyStatus().isCentralLocked());
        // The same button is pressed again. Now the car is unlocked, the command sent must be RDL.
        pressAndConfirm(lock);
        runControlService();
        waitFor("the lock", () -> car().isLocked(VIN));
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body.contains("RDL"));
        waitFor("the lock's submission", () -> submitted(home));
    }

    @Test
    public void climatePreconditioningWarmsTheChosenPartsAndItsResultArrives() {
        MainActivity home = openHome();
        // Only the steering wheel and driver seat are chosen, so the body must not name the
        // passenger seat.
        pressAndConfirm(controlButton(home.getWindow().getDecorView(), home.getString(R.string.title_ac_set)), dialog -> {
            tap(dialog.findViewById(R.id.ib_steering_wheel));
            tap(dialog.findViewById(R.id.ib_driver_seat));
        });
        runControlService();
        waitFor("the climate", () -> car().isClimateOn(VIN));
        String sent = server.lastRequest("/geelyTCAccess/tcservices/vehicle/telematics/" + VIN).body;
        assertTrue(sent, sent.contains("RCC") && sent.contains("climate_control") && sent.contains("steering_wheel")
                && sent.contains("driver_seat") && !sent.contains("passenger_seat"));
        waitFor("the submission", () -> currentControlStatus() == 3);
        assertEquals(2, deliverPushes());
        waitFor("the result", () -> "RCC done".equals(toastText()));
        waitFor("the panel at rest", () -> home.findViewById(R.id.progress_control).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theChargeScreenOpenedWhileTheCarChargesShowsItsLevelAndTimeToFull() {
        signIn();
        com.midanor.geelyconsumer.common.geely.data.entity.ElectricVehicleStatus charging =
                new com.midanor.geelyconsumer.common.geely.data.entity.ElectricVehicleStatus();
        charging.setStateOfCharge(1);
        charging.setChargeLevel(45);
        // 90 * 60 * 1000 = 5,400,000 ms, that is 90 minutes, which the screen must show as
        // "01:30".
        charging.setTimeToFullyCharged(90 * 60 * 1000);
        com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus status =
                new com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus();
        status.setElectricVehicleStatus(charging);
        // The event is sticky and posted before setup, and the asserts follow setup with no wait,
        // so the screen must read it while being created.
        EventBus.getDefault().postSticky(new VehicleStatusEvent(status, null, 0));
        android.app.Activity screen = Robolectric.buildActivity(
                com.midanor.geelyconsumer.geely.activity.control.ChargingActivity.class,
                new Intent(context(), com.midanor.geelyconsumer.geely.activity.control.ChargingActivity.class)).setup().get();
        assertEquals("45%", ((TextView) screen.findViewById(R.id.txt_percent)).getText().toString());
        assertEquals("01:30", ((TextView) screen.findViewById(R.id.txt_time_to_full)).getText().toString());
    }

    /** The panel shows the command submitted and waiting for the car: its progress, the cloud ticked, the car not yet. */
    private static boolean submitted(MainActivity home) {
        // All three views must agree: progress visible, cloud ticked, car not yet ticked.
        return home.findViewById(R.id.progress_control).getVisibility() == View.VISIBLE
                && ((android.widget.CheckBox) home.findViewById(R.id.img_cloud)).isChecked()
                && !((android.widget.CheckBox) home.findViewById(R.id.img_car)).isChecked();
    }

    /** The status of the command under way, as the panel reads it (0: none). */
    private static int currentControlStatus() {
        com.midanor.geelyconsumer.common.geely.event.ControlEvent event =
                EventBus.getDefault().getStickyEvent(com.midanor.geelyconsumer.common.geely.event.ControlEvent.class);
        // With no sticky event there is no command, so the helper reports 0.
        return event == null ? 0 : event.getStatus();
    }

    /** Drags a finger up the view by the given distance, slowly enough not to fling. */
    private static void dragUp(View view, int distance) {
        // The finger starts at the horizontal centre, 5 px above the bottom. There are 10 moves
        // 100 ms apart, each a further tenth of the distance; for example, a distance of 90 goes
        // up 9 px a step. The finger lifts at 1100 ms at the full distance, and a second of idling
        // lets the wheel settle.
        long start = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 100, MotionEvent.ACTION_MOVE,
                    x, y - distance * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 1100, MotionEvent.ACTION_UP, x, y - distance, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
