package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.os.Looper;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobileActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobilePwdActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobileSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterNewMobileActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AuthenticationActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterIdentityAndTremsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPwdSuccessActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (then logging in to the after-sales hub), forgotten password, password change, mobile change (from the personal details' phone row). */
public class AccountTest extends UserTestBase {

    /** The last code the stand-in SMS server sent to this number. */
    private static String codeSentTo(String mobile) {
        // Waits until at least one code exists for the number before scanning.
        waitFor("a code for " + mobile, () -> findUser("smsCodes", "mobile", mobile) != null);
        String code = null;
        // Every entry is scanned and the last match is kept, so when several codes were sent to
        // one number, the one added latest is returned.
        for (Map<String, Object> sent : stored("smsCodes")) {
            if (mobile.equals(sent.get("mobile"))) {
                code = (String) sent.get("code");
            }
        }
        return code;
    }

    /** Types the code and the password twice, ticks the terms and taps 注册, as a user finishes the form. */
    private static void register(RegisterActivity register, String code) {
        // Both password fields get the same value, abc12345, which the tests later expect on the
        // stored user.
        type(register, R.id.et_phone_code, code);
        type(register, R.id.et_set_pwd, "abc12345");
        type(register, R.id.et_confirm_pwd, "abc12345");
        reach(register.findViewById(R.id.tv_show_conditions));
        tap(register, R.id.tv_show_conditions);
        tap(register, R.id.btn_anim_register);
    }

    /**
     * Returns the first entry whose key equals the value, or null if none does. It is used for the
     * code collections as well as for users. The value must be non-null, since equals is called on
     * it.
     */
    private static Map<String, Object> findUser(String collection, String key, String value) {
        for (Map<String, Object> item : stored(collection)) {
            if (value.equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void registersByMobileWithTheSmsCodeThenLogsInToTheAfterSalesHub() {
        // a new user taps 车主服务 in the side menu: the login screen, then its register link
        LoginActivity.TAG = "sales";
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("from", 1));
        tap(login, R.id.tv_registers);
        // The register screen is built from the intent that the login screen started when its
        // register link was tapped.
        RegisterActivity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(register, R.id.et_user_name, "小明");
        type(register, R.id.et_phone_num, "13812345678");
        tap(register, R.id.tv_get_code);
        // codeSentTo runs after the send tap and holds the flow until the server has stored a code
        // for this number.
        register(register, codeSentTo("13812345678"));

        waitFor("the new account", () -> findUser("users", "mobile", "13812345678") != null);
        Map<String, Object> user = findUser("users", "mobile", "13812345678");
        assertEquals("abc12345", user.get("password"));
        assertEquals("小明", user.get("nickname"));
        waitFor("the success page", () -> shadowOf(register).peekNextStartedActivity() != null);
        // Tapping next on the success page leads back to the same login instance, which the test
        // then fills in.
        tap(follow(register, RegisterSuccessActivity.class), R.id.btn_next);

        type(login, R.id.et_account, "13812345678");
        type(login, R.id.et_pwd, "abc12345");
        tap(login, R.id.btn_login);
        waitFor("the hub", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The long from prefs is boxed and compared with the stored openId as objects. The
        // assertion therefore passes only when openId is stored as a Long with the same value.
        assertEquals(user.get("openId"), prefs().getLong("user_id", 0));
        com.midanor.geelyconsumer.modulehome.activity.MainActivity hub = start(
                com.midanor.geelyconsumer.modulehome.activity.MainActivity.class, shadowOf(login).getNextStartedActivity());
        // Starting the hub loads the member's cars. The request's query filters on customerId.eq,
        // which must be the openId as a string.
        waitFor("the member's cars", () -> server.lastRequest("/svcMng/consumerQueryService/bindVehicleList") != null);
        com.midanor.standin.StandInServer.Request cars = server.lastRequest("/svcMng/consumerQueryService/bindVehicleList");
        assertEquals(String.valueOf(user.get("openId")),
                cars.json().getAsJsonObject().getAsJsonObject("query").get("customerId.eq").getAsString());
        assertNull("the hub stays open", shadowOf(hub).peekNextStartedActivity());
    }

    @Test
    public void registersByEMailWithTheMailedCode() {
        RegisterActivity register = start(RegisterActivity.class, implicit(RegisterActivity.class));
        // The form opens in phone mode with the e-mail field hidden. Tapping tv_take_register_away
        // switches to e-mail mode and hides the phone field.
        assertFalse(register.findViewById(R.id.et_email).isShown());
        tap(register, R.id.tv_take_register_away);
        assertFalse(register.findViewById(R.id.et_phone_num).isShown());
        type(register, R.id.et_user_name, "小红");
        type(register, R.id.et_email, "xiaohong@example.com");
        tap(register, R.id.tv_get_code);
        waitFor("the mailed code", () -> findUser("emailCodes", "email", "xiaohong@example.com") != null);
        register(register, (String) findUser("emailCodes", "email", "xiaohong@example.com").get("code"));

        waitFor("the new account", () -> findUser("users", "email", "xiaohong@example.com") != null);
        assertEquals("abc12345", findUser("users", "email", "xiaohong@example.com").get("password"));
        waitFor("the success page", () -> shadowOf(register).peekNextStartedActivity() != null);
        follow(register, RegisterSuccessActivity.class);
    }

    /** The terms page registers the phone account it is given, as the register form's extras hand it over. */
    @Test
    public void registersByMobileFromTheTermsPage() {
        RegisterActivity register = start(RegisterActivity.class, implicit(RegisterActivity.class));
        type(register, R.id.et_user_name, "小刚");
        type(register, R.id.et_phone_num, "13812345670");
        tap(register, R.id.tv_get_code);
        // Carries the extras the register form hands to the terms page. The code is the one sent
        // to this number, and isRegisterByPhone selects the phone account.
        Intent toTerms = new Intent(context(), RegisterIdentityAndTremsActivity.class).putExtra("account", "13812345670")
                .putExtra("password", "abc12345").putExtra("userName", "小刚").putExtra("code", codeSentTo("13812345670"))
                .putExtra("inviteCode", "").putExtra("isRegisterByPhone", true);
        RegisterIdentityAndTremsActivity terms = start(RegisterIdentityAndTremsActivity.class, toTerms);
        tap(terms, R.id.btn_anim_register);

        waitFor("the new account", () -> findUser("users", "mobile", "13812345670") != null);
        assertEquals("小刚", findUser("users", "mobile", "13812345670").get("nickname"));
        waitFor("the success page", () -> shadowOf(terms).peekNextStartedActivity() != null);
        follow(terms, RegisterSuccessActivity.class);
    }

    @Test
    public void aWrongSmsCodeRegistersNobody() {
        RegisterActivity register = start(RegisterActivity.class, implicit(RegisterActivity.class));
        type(register, R.id.et_user_name, "小明");
        type(register, R.id.et_phone_num, "13812345679");
        tap(register, R.id.tv_get_code);
        // The returned code is ignored. The call only makes sure a code was sent before 000000 is
        // submitted.
        codeSentTo("13812345679");
        register(register, "000000");

        // the message bar shows the server's answer as it came
        waitFor("the refusal", () -> shown(register, "{\"code\":400,\"message\":\"验证码错误\"}"));
        assertNull(findUser("users", "mobile", "13812345679"));
        Intent next = shadowOf(register).peekNextStartedActivity();
        // Either nothing was started, or what was started is not the success page.
        assertTrue(next == null || !next.getComponent().getClassName().equals(RegisterSuccessActivity.class.getName()));
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() {
        // The map returned by store is the stored entry, so the waits below see the server's
        // change to its password field.
        Map<String, Object> user = store("users", "id", 5L, "mobile", "13800000005", "password", "old12345");
        AuthenticationActivity forgot = start(AuthenticationActivity.class, implicit(AuthenticationActivity.class));
        type(forgot, R.id.et_phone_num, "13800000005");
        tap(forgot, R.id.tv_get_code);
        type(forgot, R.id.et_phone_code, codeSentTo("13800000005"));
        type(forgot, R.id.et_new_pwd, "new12345");
        type(forgot, R.id.et_confirm_pwd, "new12345");
        tap(forgot, R.id.btn_next);

        waitFor("the new password", () -> "new12345".equals(user.get("password")));
        waitFor("the success page", () -> shadowOf(forgot).peekNextStartedActivity() != null);
        follow(forgot, ResetPwdSuccessActivity.class);
    }

    @Test
    public void changesThePasswordAfterCheckingTheOldOne() {
        Map<String, Object> user = store("users", "id", 6L, "mobile", "13800000006", "password", "old12345");
        logIn("13800000006", 6L);
        ResetPasswordActivity check = start(ResetPasswordActivity.class, implicit(ResetPasswordActivity.class));
        // The account field comes filled with the logged-in user's mobile.
        assertEquals("13800000006", text(check.getWindow().getDecorView(), R.id.et_reset_account));
        type(check, R.id.et_reset_pwd, "old12345");
        // Tapping btn_get_code with the old password typed sends it for checking; a started screen
        // means the check passed.
        tap(check, R.id.btn_get_code);
        waitFor("the check", () -> shadowOf(check).peekNextStartedActivity() != null);

        ResetPasswordConfirmActivity confirm = follow(check, ResetPasswordConfirmActivity.class);
        // On the confirm screen, the account and password ids both take the new password, so it is
        // typed twice.
        type(confirm, R.id.et_reset_account, "new12345");
        type(confirm, R.id.et_reset_pwd, "new12345");
        tap(confirm, R.id.btn_reset_pwd);

        waitFor("the new password", () -> "new12345".equals(user.get("password")));
        waitFor("the success page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        follow(confirm, ResetPwdSuccessActivity.class);
    }

    @Test
    public void changesTheBoundMobile() {
        Map<String, Object> user = store("users", "id", 7L, "mobile", "13800000007", "password", "pwd12345");
        logIn("13800000007", 7L);
        PersonalDetailsActivity details = start(PersonalDetailsActivity.class, new Intent(context(), PersonalDetailsActivity.class));
        waitFor("the member", () -> text(details.getWindow().getDecorView(), R.id.tv_personal_detail_phone).equals("13800000007"));
        tap(details, R.id.ll_personal_detail_phone);
        AlterMobileActivity current = follow(details, AlterMobileActivity.class);
        tap(current, R.id.btn_next);
        // Advances the main looper by two seconds of scheduled time before the next started screen
        // is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        AlterMobilePwdActivity password = follow(current, AlterMobilePwdActivity.class);
        AtomicBoolean checked = new AtomicBoolean();
        // The flag latches. compareAndSet only moves it from false to the result, so it turns true
        // once a finished request's URL contains the wrong password, and later requests cannot
        // reset it.
        MyApplication.getRequestQueue().addRequestFinishedListener(r -> checked.compareAndSet(false, r.getUrl().contains("wrong999")));
        type(password, R.id.et_phone_code, "wrong999");
        tap(password, R.id.btn_next);
        waitFor("the wrong password's check", checked::get);
        // The wrong password must start no screen.
        assertNull(shadowOf(password).peekNextStartedActivity());
        type(password, R.id.et_phone_code, "pwd12345");
        tap(password, R.id.btn_next);
        waitFor("the password check", () -> shadowOf(password).peekNextStartedActivity() != null);

        AlterNewMobileActivity newMobile = follow(password, AlterNewMobileActivity.class);
        type(newMobile, R.id.et_phone_num, "13900000007");
        tap(newMobile, R.id.tv_get_code);
        // The code is the one sent to the new number, not to the old one.
        type(newMobile, R.id.et_phone_code, codeSentTo("13900000007"));
        tap(newMobile, R.id.btn_next);

        // The change is done once the stored user's mobile becomes the new number.
        waitFor("the new mobile", () -> "13900000007".equals(user.get("mobile")));
        waitFor("the success page", () -> shadowOf(newMobile).peekNextStartedActivity() != null);
        follow(newMobile, AlterMobileSuccessActivity.class);
    }
}
