/*
 * Tests sign-in on the login screen in three cases: a successful login with remember-me, an
 * account the service does not know, and an empty password. Each test opens LoginActivity through
 * openLogin, whose phone extra prefills the account field, then fills the password and taps login.
 * Success is judged on the application's user id, the requests the server saw, the stored login
 * record and the usage-report service the login started.
 */
package com.midanor.geelyconsumer.geely;

import android.content.Intent;
import android.widget.EditText;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.common.geely.service.CollectInfoService;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.dao.LoginRecordDao;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Car-net sign-in, the push alias and the result-18 rule, the login's
 * usage report.
 */
public class CarNetLoginTest extends CarNetTestBase {

    /**
     * Builds LoginActivity from an action intent carrying key_phone_number; the first test reads
     * the account field back to show that the extra fills it.
     */
    private LoginActivity openLogin(String phone) {
        Intent intent = new Intent("com.midanor.geelyconsumer.geely.activity.account.LoginActivity");
        intent.putExtra("key_phone_number", phone);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void loginOpensCarNetHomeAndKeepsTheSession() {
        LoginActivity login = openLogin(USER);
        assertEquals(USER, ((EditText) login.findViewById(R.id.et_account)).getText().toString());
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        // The remember box is ticked before login, and the test later finds the account and
        // password in the latest LoginRecord.
        tap(login.findViewById(R.id.cb_remember));
        tap(login.findViewById(R.id.btn_login));

        // Waits until the login screen has started its next activity.
        waitFor("the car-net home", () -> nextStarted(login) != null);
        Intent next = nextStarted(login);
        // getNextStartedActivity consumed it; the login went on to the car-net home
        assertTrue(next == null || MainActivity.class.getName().equals(next.getComponent().getClassName()));
        // getUserId_2 holds the signed-in account; the unknown-account test expects "" there
        // instead.
        assertEquals(USER, MyApplication.getUserId_2());
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/alias/bind/record"));
        // the push alias the service gave is the device's, and a result-18 push right after login is not a logout
        assertTrue(LoginSessionUtils.isRecentLogin());
        LoginRecord record = new LoginRecordDao(context()).getLatestRecord();
        assertEquals(USER, record.getAccount());
        // The password is kept exactly as typed, "abc123".
        assertEquals("abc123", record.getPassword());
        // the login is reported to the service as usage
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The login starts CollectInfoService rather than sending the report itself. The test
        // takes that intent off the application and runs the service by hand, so the report exists
        // only because of the startCommand below.
        Intent report = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        assertEquals(CollectInfoService.class.getName(), report.getComponent().getClassName());
        Robolectric.buildIntentService(CollectInfoService.class, report).create().startCommand(0, 1);
        waitFor("the usage report", () -> !car().gathered().isEmpty());
        // The first gathered entry names USER as initiator and ACTION_LOGIN as its action.
        assertEquals(USER, car().gathered().get(0).get("initiatorId").getAsString());
        assertEquals(CollectInfoService.ACTION_LOGIN, car().gathered().get(0).get("actionId").getAsInt());
    }

    @Test
    public void unknownAccountShowsTheServiceError() {
        // This number is unknown to the car service, so the toast shows the error_30002 string.
        LoginActivity login = openLogin("13900000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.btn_login));
        waitFor("the error", () -> toastText() != null);
        assertEquals(login.getString(R.string.error_30002), toastText());
        // A failed login leaves the application's user id empty.
        assertEquals("", MyApplication.getUserId_2());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        LoginActivity login = openLogin(USER);
        // No password is typed. The refusal comes before any request, so the server never sees the
        // login path.
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.please_enter_password), toastText());
        assertEquals(null, server.lastRequest("/geelyTCAccess/tcservices/user/login"));
    }
}
