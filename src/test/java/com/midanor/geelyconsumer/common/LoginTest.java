/*
 * Drives LoginActivity through Robolectric against the `server` from AppTestBase, then checks
 * shared preferences, the requests the server received, broadcasts and started activities. It
 * types into fields and taps buttons to do so. openLogin sets the static LoginActivity.TAG before
 * building the screen, so each test picks where a finished login leads. The password test also
 * checks that TAG is emptied once the login has used it. Server work finishes asynchronously, so
 * every check that depends on it first polls with waitFor.
 */
package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.SplashActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in on the login screen, by password and by SMS code, against the stand-in account
 * server, and what the app sets up afterwards; the links to registering and to a forgotten
 * password; the server environment switch of debug builds.
 */
public class LoginTest extends AppTestBase {

    /**
     * Builds a login screen for one test; the tag chooses both the static TAG and the "from"
     * extra.
     */
    private static LoginActivity openLogin(String tag) {
        LoginActivity.TAG = tag;
        // An empty tag gives the extra "from" 0 and any other tag gives 1, so openLogin("sales")
        // sends 1 and openLogin("") sends 0.
        Intent intent = new Intent(context(), LoginActivity.class).putExtra("from", tag.isEmpty() ? 0 : 1);
        // setup() runs create, start and resume, so the layout exists before findViewById is used.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * setText hands the whole string to any text watchers in one change, with no key events.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheSessionAndReturnsToTheAskingPage() {
        LoginActivity login = openLogin("sales");
        type(login, R.id.et_account, "13800000000");
        type(login, R.id.et_pwd, "123456");
        tap(login.findViewById(R.id.btn_login));

        // Only the session id is awaited. The assertions after it rely on loginStatus, user_id,
        // access_token and mobilePhone being written no later than svcsid.
        waitFor("the after-sales session id", () -> !prefs().getString("svcsid", "").isEmpty());
        assertEquals("login", prefs().getString("loginStatus", ""));
        assertEquals(10001L, prefs().getLong("user_id", 0));
        // The stored token must map back to this account on the server, so a token issued to
        // another user, or one never issued, fails here.
        assertEquals("13800000000", server.userOfToken(prefs().getString("access_token", "")));
        assertEquals("13800000000", prefs().getString("mobilePhone", ""));
        // The device-id update is a separate request, so it gets its own wait; userOf then checks
        // it was sent as the logged-in user.
        waitFor("the device ids", () -> server.lastRequest("/api/member/app/updateDeviceIds") != null);
        assertEquals("13800000000", server.userOf(server.lastRequest("/api/member/app/updateDeviceIds")));
        boolean carNetTold = false;
        // A broadcast counts only when both its action and its package match, so an
        // action_main_login sent without the app's package does not satisfy the check.
        for (Intent sent : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            carNetTold |= "action_main_login".equals(sent.getAction()) && context().getPackageName().equals(sent.getPackage());
        }
        assertTrue("the car-net module hears of the new login", carNetTold);

        // The started intent is resolved through the package manager rather than read from
        // getComponent, so the check passes whether it names the class directly or only an action.
        Intent next = shadowOf(login).getNextStartedActivity();
        ResolveInfo target = login.getPackageManager().resolveActivity(next, 0);
        assertEquals("com.midanor.geelyconsumer.modulehome.activity.MainActivity", target.activityInfo.name);
        // getNextStartedActivity removes the intent it returns, so a second call giving null shows
        // that exactly one activity was started.
        assertEquals("only one screen opens", null, shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
        assertEquals("", LoginActivity.TAG);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        // An empty tag means "from" 0 and no page to return to.
        LoginActivity login = openLogin("");
        type(login, R.id.et_account, "13800000000");
        type(login, R.id.et_pwd, "wrong");
        tap(login.findViewById(R.id.btn_login));

        // The toast is polled until its text has the error prefix; the full text, including the
        // server's message after the colon, is then compared.
        waitFor("the error toast", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("登录错误"));
        assertEquals("登录错误：用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("loginStatus", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLoginUsesTheCodeTheServerSent() {
        LoginActivity login = openLogin("");
        // tv_login_type switches the form to SMS-code mode before the number is typed and the code
        // requested.
        tap(login.findViewById(R.id.tv_login_type));
        type(login, R.id.et_account, "13900000001");
        tap(login.findViewById(R.id.tv_get_code));

        // The server keeps each code it sends in its smsCodes collection, keyed by mobile; that
        // record appearing means the request arrived.
        waitFor("the code to be sent", () -> server.find("smsCodes", "mobile", "13900000001") != null);
        TextView getCode = (TextView) login.findViewById(R.id.tv_get_code);
        // While the countdown runs, the get-code label ends in 秒 and the view is disabled, which
        // blocks a second request.
        waitFor("the countdown", () -> getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());

        Map<String, Object> sent = server.find("smsCodes", "mobile", "13900000001");
        // The code is read back from the server's record, so the test does not depend on how codes
        // are generated.
        type(login, R.id.et_code, (String) sent.get("code"));
        tap(login.findViewById(R.id.btn_login));

        waitFor("the login", () -> "login".equals(prefs().getString("loginStatus", "")));
        assertEquals("13900000001", server.userOfToken(prefs().getString("access_token", "")));
        Intent next = shadowOf(login).getNextStartedActivity();
        // With an empty tag the started intent names MainActivity from the common package
        // explicitly, unlike the tagged case, which resolves to the home module's MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.lastRequest("/uaa/mobileCodeLogin"));
    }

    @Test
    public void weChatAuthorisationReportsItsOutcome() {
        LoginActivity login = openLogin("");
        // Under Robolectric the authorisation answers with the toast "Authorize fail", and the
        // login state must stay empty.
        tap(login.findViewById(R.id.iv_weixin_login));

        waitFor("the authorisation answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Authorize fail", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("loginStatus", ""));
    }

    @Test
    public void registerAndForgottenPasswordLinksOpenTheirScreens() {
        LoginActivity login = openLogin("");
        // Each tap starts one activity and each getNextStartedActivity consumes it, so the second
        // read sees only the forgotten-password intent.
        tap(login.findViewById(R.id.tv_registers));
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals("com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterActivity",
                login.getPackageManager().resolveActivity(register, 0).activityInfo.name);

        tap(login.findViewById(R.id.tv_forgot_pwd));
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals("com.midanor.geelyconsumer.midanor.moduleuser.activity.AuthenticationActivity",
                login.getPackageManager().resolveActivity(forgot, 0).activityInfo.name);
    }

    /** The debug row sits under the sign-in icons: a phone of the common size shows it (a 470dp-high one cuts it off). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aDebugBuildSwitchesTheServerEnvironmentAndRestarts() {
        // Logging in first leaves an access token, which the environment switch must clear.
        logIn("13800000000", 10001L);
        // Setting FLAG_DEBUGGABLE on the application's info before the screen is built is what
        // makes change_environment_ll visible.
        context().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LoginActivity login = openLogin("");
        assertEquals(View.VISIBLE, login.findViewById(R.id.change_environment_ll).getVisibility());
        tap(login.findViewById(R.id.tv_chang));
        // AccountTest.withText finds the option view by its text anywhere under the decor view,
        // including the list that tv_chang opened.
        tap(AccountTest.withText(login.getWindow().getDecorView(), "UAT环境"));

        // Picking "UAT环境" sets AppConfig.environment to 1 and empties access_token. It also saves
        // index 1 as select_position, where the default of -1 would mean nothing was saved.
        assertEquals(1, AppConfig.environment);
        assertEquals("", prefs().getString("access_token", ""));
        assertEquals("the choice outlives the restart", 1, prefs().getInt("select_position", -1));
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // ShadowProcess records the kill instead of ending the test JVM, so the restart can be
        // asserted afterwards.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
