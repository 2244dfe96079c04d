package com.midanor.geelyconsumer.geely;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.kyleduo.switchbutton.SwitchButton;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.settings.SettingsActivity;
import com.midanor.geelyconsumer.geely.dao.PinStateDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * GACT-39 settings: switching the PIN on, and logging out (GCORE-15).
 */
public class CarNetSettingsTest extends CarNetTestBase {

    private SettingsActivity openSettings() {
        signIn();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void switchingPinOnSetsANewPinOnTheService() {
        SettingsActivity settings = openSettings();
        SwitchButton pin = settings.findViewById(R.id.sb_pin);
        pin.setChecked(true);
        waitFor("the PIN dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pin)).setText("123456");
        dialog.findViewById(R.id.tv_ok).performClick();

        waitFor("the switch", pin::isChecked);
        assertEquals("123456", car().pin(USER));
        assertEquals(1, new PinStateDao(context()).getPinSwitch(USER));
    }

    @Test
    public void wrongPinKeepsThePinOn() {
        car().handle("PUT", "user/pin/setup/" + USER, java.util.Collections.singletonMap("pin", "111111"), "");
        new PinStateDao(context()).savePinState(new com.midanor.geelyconsumer.common.geely.data.entity.PinState(USER, 1));
        SettingsActivity settings = openSettings();
        SwitchButton pin = settings.findViewById(R.id.sb_pin);
        assertTrue(pin.isChecked());
        pin.setChecked(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pin)).setText("222222");
        dialog.findViewById(R.id.tv_ok).performClick();
        waitFor("the answer", () -> !dialog.isShowing());
        assertEquals(1, new PinStateDao(context()).getPinSwitch(USER));
    }

    @Test
    public void logoutEndsTheSessionOnTheServiceAndOpensLogin() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.btn_exit_log).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();

        waitFor("the login screen", () -> {
            Intent next = nextStarted(settings);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/user/logout"));
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/user/logout").body.contains(USER));
        assertNull(MyApplication.getCurrentUser());
    }
}
