package com.midanor.geelyconsumer.geely;

import android.app.Activity;
import android.content.Intent;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.database.DBHelper;
import com.midanor.standin.GeelyCarService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Car-net tests: an account with one car on the stand-in car service, a fresh local database and
 * no sticky events left from another test.
 */
public abstract class CarNetTestBase extends AppTestBase {
    protected static final String USER = "13800000001";
    protected static final String VIN = "LSTANDIN000000001";

    @Before
    public void freshCarNet() throws Exception {
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        com.midanor.geelyconsumer.geely.activity.control.ControlSessionManager.getInstance().clearSessions();
        com.midanor.geelyconsumer.geely.activity.control.ControlService.removeALLControlId();
        Field user = com.midanor.geelyconsumer.GeelyApp.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(null, null);
        car().addUser(USER, "abc123");
        car().addVehicle(USER, VIN, "ZA12345");
    }

    protected static GeelyCarService car() {
        return GeelyCarService.of(server);
    }

    /** The signed-in car-net user with the car chosen, as login and the car list leave it. */
    protected static CurrentUser signIn() {
        CurrentUser user = carNetUser();
        prefs().edit().putString("loginStatus", "login").commit();
        MyApplication.getInstance().setCurrentUser(user);
        return user;
    }

    /** The car-net user with its tokens and the car chosen. */
    private static CurrentUser carNetUser() {
        CurrentUser user = new CurrentUser();
        user.setAccount(USER);
        user.setIdToken("id-token");
        user.setAccessToken("access-token");
        user.setTcToken("tc-token");
        user.setVin(VIN);
        return user;
    }

    /**
     * Enters the car-net module as the app's home page does: the car-net page's button, then the
     * module's own start (VehicleNetInitManager). Returns the screen it opened.
     */
    protected static Intent enterCarNet() {
        android.app.Activity home = org.robolectric.Robolectric.buildActivity(
                com.midanor.geelyconsumer.common.activity.MainActivity.class).setup().get();
        android.support.v4.view.ViewPager pages = home.findViewById(com.midanor.geelyconsumer.R.id.vp_main);
        pages.setCurrentItem(5, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View button = pages.findViewById(com.midanor.geelyconsumer.R.id.btn_test_driver);
        tap(button);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor("the car-net screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * As waitFor, letting the app's clock run too (delayed posts, timeouts): 100 ms a turn, 1 ms a
     * step, each step running what is due, at most 100 tasks. idleFor would not end when a task
     * posts itself again at once at a standing clock (the pull-to-refresh header's scroller, once a
     * step moves it by no pixel); here the clock moves on and the scroll ends. Returns once nothing
     * is due, so no such task is left to a later idle().
     */
    protected static void waitAndTick(String what, java.util.function.BooleanSupplier condition) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!(condition.getAsBoolean() && looper.isIdle()) && System.currentTimeMillis() < end) {
            for (int ms = 0; ms < 100; ms++) {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1));
                for (int n = 0; n < 100 && !looper.isIdle(); n++) {
                    looper.runOneTask();
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        org.junit.Assert.assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The car-net home, entered with a stored session, once the car's status has arrived. */
    protected static com.midanor.geelyconsumer.geely.activity.main.MainActivity openHome() {
        storedSession();
        Intent intent = enterCarNet();
        com.midanor.geelyconsumer.geely.activity.main.MainActivity home = org.robolectric.Robolectric
                .buildActivity(com.midanor.geelyconsumer.geely.activity.main.MainActivity.class, intent).setup().get();
        waitFor("the car status", () -> EventBus.getDefault().getStickyEvent(
                com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent.class) != null);
        return home;
    }

    /** A car-net session kept from an earlier login, as the entry finds it. */
    protected static void storedSession() {
        CurrentUser user = carNetUser();
        com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile profile =
                new com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile();
        profile.setVin(VIN);
        profile.setPlateNo("ZA12345");
        profile.setMsisdn("1440000000001");
        try {
            new com.midanor.geelyconsumer.common.geely.database.dao.CurrentUserDao(context()).createOrUpdate(user);
            new com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao(context()).createOrUpdate(profile);
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("loginStatus", "login").putString("account", USER).commit();
    }

    /** Hands the car service's waiting pushes to the device, as the push channel does. */
    protected static int deliverPushes() {
        int n = 0;
        for (String push : car().takePushes(USER)) {
            JPushStandIn.deliverMessage(context(), null, push, "");
            n++;
        }
        return n;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    protected static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView text = toast.getView() == null ? null
                : (android.widget.TextView) toast.getView().findViewById(com.midanor.geelyconsumer.R.id.tv_message);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
