/*
 * Opens the car-net LoginActivity by action with a phone number, taps its register or
 * forgotten-password link, and builds RegistVehicleNetActivity from the intent it started.
 * typeCodeAndPassword requests an SMS code, waits until car() holds one, then types it and the
 * password. The tests check which account endpoints reached `server`, and whether car() then
 * accepts a login.
 */
package com.midanor.geelyconsumer.geely;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.account.RegistVehicleNetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Registering a car-net account and resetting its password, by SMS code, from
 * the car-net login screen.
 */
public class CarNetAccountTest extends CarNetTestBase {
    /**
     * A number used for the new account, separate from the existing USER.
     */
    private static final String NEW_USER = "13700000002";

    /**
     * The link id picks the mode; both links open RegistVehicleNetActivity.
     */
    private RegistVehicleNetActivity openFromLogin(int link, String phone) {
        Intent intent = new Intent("com.midanor.geelyconsumer.geely.activity.account.LoginActivity");
        intent.putExtra("key_phone_number", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        tap(login.findViewById(link));
        return Robolectric.buildActivity(RegistVehicleNetActivity.class, nextStarted(login)).setup().get();
    }

    private static void typeCodeAndPassword(RegistVehicleNetActivity screen, String mobile, String password) {
        // tv_resend asks for a code; car().smsCode stays null until one is sent for this mobile.
        tap(screen.findViewById(R.id.tv_resend));
        waitFor("the SMS code", () -> car().smsCode(mobile) != null);
        ((EditText) screen.findViewById(R.id.cet_verify)).setText(car().smsCode(mobile));
        ((EditText) screen.findViewById(R.id.cbe_pw)).setText(password);
    }

    @Test
    public void registeringWithTheSmsCodeCreatesTheAccountAndReturnsToLogin() {
        RegistVehicleNetActivity regist = openFromLogin(R.id.tv_regist, NEW_USER);
        typeCodeAndPassword(regist, NEW_USER, "abc12345");
        ((CheckBox) regist.findViewById(R.id.check_terms)).setChecked(true);
        tap(regist.findViewById(R.id.btn_next));

        // Polls until the started intent is the car-net LoginActivity.
        waitFor("the login screen", () -> {
            Intent next = nextStarted(regist);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/user"));
        // the new account can now log in
        String answer = car().handle("POST", "user/login", Collections.<String, String>emptyMap(),
                "{\"account\":\"" + NEW_USER + "\"}");
        // Asks car() directly to log in with only the account; success true shows the account now
        // exists.
        assertEquals(true, com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("success").getAsBoolean());
    }

    @Test
    public void aWrongSmsCodeCreatesNoAccount() {
        RegistVehicleNetActivity regist = openFromLogin(R.id.tv_regist, NEW_USER);
        // The real code is typed first and then overwritten with one that surely differs: 000000,
        // or 111111 when the real code is 000000.
        typeCodeAndPassword(regist, NEW_USER, "abc12345");
        ((EditText) regist.findViewById(R.id.cet_verify)).setText("000000".equals(car().smsCode(NEW_USER)) ? "111111" : "000000");
        ((CheckBox) regist.findViewById(R.id.check_terms)).setChecked(true);
        tap(regist.findViewById(R.id.btn_next));
        // the code's own refusal (sending the code showed a toast of its own before)
        waitFor("the refusal", () -> regist.getString(R.string.error_code_unknown, "30009").equals(toastText()));
        // The refusal toast is error_code_unknown filled with 30009, and no user-creation request
        // reached the server.
        assertNull(server.lastRequest("/geelyTCAccess/tcservices/user"));
    }

    @Test
    public void resettingThePasswordBySmsCodeGoesBackToLoginWithTheNumber() {
        // USER is an existing account, unlike NEW_USER.
        RegistVehicleNetActivity reset = openFromLogin(R.id.tv_forget_password, USER);
        typeCodeAndPassword(reset, USER, "newpw123");
        // The reset form needs no terms checkbox before btn_next.
        tap(reset.findViewById(R.id.btn_next));
        waitFor("the login screen", () -> {
            Intent next = nextStarted(reset);
            return next != null && USER.equals(next.getStringExtra("key_phone_number"));
        });
        // The reset request's path ends in the account's number.
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/identity/resetPassword/" + USER));
    }
}
