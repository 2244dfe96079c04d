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
        MyApplication.getInstance().setCurrentUser(null);
        car().addUser(USER, "abc123");
        car().addVehicle(USER, VIN, "ZA12345");
    }

    protected static GeelyCarService car() {
        return GeelyCarService.of(server);
    }

    /** The signed-in car-net user with the car chosen, as login and the car list leave it. */
    protected static CurrentUser signIn() {
        CurrentUser user = new CurrentUser();
        user.setAccount(USER);
        user.setIdToken("id-token");
        user.setAccessToken("access-token");
        user.setTcToken("tc-token");
        user.setVin(VIN);
        prefs().edit().putString("loginStatus", "login").commit();
        MyApplication.getInstance().setCurrentUser(user);
        return user;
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

    /** The next activity the app started, or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
