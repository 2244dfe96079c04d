/*
 * Tests the car-net settings flows. They cover setting and checking the PIN through its dialog,
 * logging out, resetting a forgotten PIN after an SMS check, and leaving that check before its
 * answer. They also cover choosing English, the about version and custom server addresses.
 * openSettings signs in before the screen is built, and tests that need an existing PIN first put
 * one on the car service with a direct PUT. Dialogs are read through ShadowDialog.getLatestDialog,
 * so each read must follow the step that showed the dialog.
 */
package com.midanor.geelyconsumer.geely;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.account.AuthPasswordActivity;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.language.LanguageActivity;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.settings.AboutActivity;
import com.midanor.geelyconsumer.geely.activity.settings.IpAddrActivity;
import com.midanor.geelyconsumer.geely.activity.settings.SettingsActivity;
import com.midanor.geelyconsumer.geely.dao.PinStateDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: switching the PIN on, and logging out; from the PIN dialog, a
 * forgotten PIN reset after verifying the own mobile. Language, about and
 * the server environment have no starter in the app: their screens are opened directly.
 */
public class CarNetSettingsTest extends CarNetTestBase {

    /**
     * Signs in first so the settings screen is created with USER's session.
     */
    private SettingsActivity openSettings() {
        signIn();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void switchingPinOnSetsANewPinOnTheService() {
        SettingsActivity settings = openSettings();
        SwitchButton pin = settings.findViewById(R.id.sb_pin);
        // Turning the switch on opens the PIN dialog. Confirming 123456 stores that PIN on the
        // service and records switch state 1 for USER locally.
        pin.setChecked(true);
        waitFor("the PIN dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pin)).setText("123456");
        tap(dialog.findViewById(R.id.tv_ok));

        waitFor("the switch", pin::isChecked);
        assertEquals("123456", car().pin(USER));
        assertEquals(1, new PinStateDao(context()).getPinSwitch(USER));
    }

    @Test
    public void wrongPinKeepsThePinOn() {
        // Sets PIN 111111 on the service and a local state of 1, so the switch starts checked.
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "111111"), "");
        new PinStateDao(context()).savePinState(new com.midanor.geelyconsumer.common.geely.data.entity.PinState(USER, 1));
        SettingsActivity settings = openSettings();
        SwitchButton pin = settings.findViewById(R.id.sb_pin);
        assertTrue(pin.isChecked());
        pin.setChecked(false);
        waitFor("the PIN dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pin)).setText("222222");
        tap(dialog.findViewById(R.id.tv_ok));
        waitFor("the answer", () -> !dialog.isShowing());
        assertEquals(1, new PinStateDao(context()).getPinSwitch(USER));
    }

    @Test
    public void logoutEndsTheSessionOnTheServiceAndOpensLogin() {
        SettingsActivity settings = openSettings();
        // the push alias the login gave this device
        MyApplication.getInstance().setAlias("alias_" + USER);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(settings.findViewById(R.id.btn_exit_log));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_ok));

        // Checks the started intent inside the wait, since nextStarted hands each intent out only
        // once.
        waitFor("the login screen", () -> {
            Intent next = nextStarted(settings);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/user/logout"));
        // The logout request's body names USER.
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/user/logout").body.contains(USER));
        assertNull(MyApplication.getCurrentUser());
        // the device no longer carries the old alias, so the user's pushes stop reaching it
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(cn.jpush.android.api.JPushStandIn.deliverMessage(context(), "alias_" + USER, "{}", ""));
    }

    /**
     * Waits for a shown dialog that holds et_pin, so a different dialog shown last is not taken as
     * the PIN dialog.
     */
    private static Dialog pinDialogShown() {
        waitFor("the PIN dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.et_pin) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aForgottenPinIsResetAfterVerifyingTheOwnMobile() {
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "111111"), "");
        SettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_reset_pin));
        Dialog askOld = pinDialogShown();
        // The forgot-PIN link in the old-PIN dialog starts AuthPasswordActivity from settings.
        tap(askOld.findViewById(R.id.tv_forget_pin));

        AuthPasswordActivity verify = Robolectric.buildActivity(AuthPasswordActivity.class, nextStarted(settings)).setup().get();
        waitFor("the SMS code", () -> car().smsCode(USER) != null);
        // the screen's own number line (the side menu holds another tv_phone)
        android.view.View screen = (android.view.View) verify.findViewById(R.id.cet_verify).getParent().getParent();
        assertEquals(USER, ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) verify.findViewById(R.id.cet_verify)).setText(car().smsCode(USER));
        tap(verify.findViewById(R.id.btn_next));

        // After a correct code the check screen finishes, and a new PIN dialog titled gl_pin_new
        // opens over settings.
        waitFor("the screen closed", verify::isFinishing);
        Dialog askNew = pinDialogShown();
        assertEquals(settings.getString(R.string.gl_pin_new), ((TextView) askNew.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) askNew.findViewById(R.id.et_pin)).setText("222222");
        tap(askNew.findViewById(R.id.tv_ok));
        waitFor("the new PIN", () -> "222222".equals(car().pin(USER)));
    }

    /** The user goes back from the mobile check before the own number has come; its answer then ends nothing. */
    @Test
    public void goingBackFromTheMobileCheckBeforeTheNumberComesIsNoCrash() {
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "111111"), "");
        SettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_reset_pin));
        tap(pinDialogShown().findViewById(R.id.tv_forget_pin));
        Intent verify = nextStarted(settings);
        synchronized (car()) {
            // the car service answers only once the user has gone back
            Robolectric.buildActivity(AuthPasswordActivity.class, verify).setup().pause().stop().destroy();
        }

        // what would end the app lands here
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Keeps the thread's own handler and restores it in finally, so later code on this thread
        // is not affected by the collecting handler.
        Thread.UncaughtExceptionHandler app = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The wait lasts at least 2000 ms, and past the request for USER's number, so the late
        // answer meets a screen already destroyed.
        long answered = System.currentTimeMillis() + 2000;
        try {
            waitAndTick("the number's answer", () -> server.lastRequest("/geelyTCAccess/tcservices/user/" + USER) != null
                    && System.currentTimeMillis() > answered);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(app);
        }
        // An empty list means no exception reached the handler, and no SMS code was sent either.
        assertEquals("[]", crashes.toString());
        assertNull(car().smsCode(USER));
    }

    @Test
    public void choosingEnglishRestartsCarNetAndTellsTheService() {
        // no screen of the app opens the language screen: it is opened over the car-net settings
        SettingsActivity settings = openSettings();
        // Keeps the controller so the finished language screen can be paused, stopped and
        // destroyed by hand.
        org.robolectric.android.controller.ActivityController<LanguageActivity> screen =
                Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity language = screen.get();
        RecyclerView rows = language.findViewById(R.id.rcv_language_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 2 of the language list is English.
        assertEquals(language.getString(R.string.lan_English),
                ((TextView) rows.getChildAt(2).findViewById(R.id.tv_launguage_name)).getText().toString());
        tap(rows.getChildAt(2));
        // the language screen finished itself: the system ends it
        assertTrue(language.isFinishing());
        screen.pause().stop().destroy();

        // Choosing a language finishes settings and starts MainActivity, and the session update
        // sent to the service carries en_US.
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        waitFor("the session update", () -> server.lastRequest("/geelyTCAccess/tcservices/user/session/update") != null);
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/user/session/update").body.contains("en_US"));
    }

    @Test
    public void aboutShowsTheVersionOfToday() {
        signIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
        assertTrue(version, version.startsWith(about.getString(R.string.app_version)));
        // The version text starts with app_version and contains today's date as yyyyMMdd.
        assertTrue(version, version.contains(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date())));
    }

    @Test
    public void aCustomServerIsSavedOnlyWithValidAddresses() {
        signIn();
        IpAddrActivity env = Robolectric.buildActivity(IpAddrActivity.class).setup().get();
        // with nothing chosen yet the app talks to the production service, and the screen says so
        assertTrue(((RadioButton) env.findViewById(R.id.radio_product)).isChecked());
        tap(env.findViewById(R.id.radio_custom));
        ((EditText) env.findViewById(R.id.edit_ip)).setText("http://127.0.0.1:8080");
        ((EditText) env.findViewById(R.id.edit_ip_h5)).setText("127.0.0.1:9901");
        shadowOf(env).clickMenuItem(R.id.item_save);
        assertTrue(!env.isFinishing());
        assertNotNull(((TextInputLayout) env.findViewById(R.id.input_ip_h5)).getError());

        ((EditText) env.findViewById(R.id.edit_ip_h5)).setText("http://127.0.0.1:9901");
        shadowOf(env).clickMenuItem(R.id.item_save);
        assertTrue(env.isFinishing());
        IpAddrActivity again = Robolectric.buildActivity(IpAddrActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.radio_custom)).isChecked());
        assertEquals("http://127.0.0.1:9901", ((EditText) again.findViewById(R.id.edit_ip_h5)).getText().toString());
    }
}
