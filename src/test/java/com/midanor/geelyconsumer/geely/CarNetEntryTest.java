/*
 * Tests entering car-net and the splash. enterCarNet gives the next intent, and its action names
 * the screen chosen: login without a usable session, home with one. The stored session must bring
 * back the current user, the capabilities and the dictionary. A tapped push sent after the session
 * is lost goes through the splash, which restores the stored session and starts home.
 */
package com.midanor.geelyconsumer.geely;

import android.content.Intent;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.database.dao.TcDictionaryDao;

import com.midanor.geelyconsumer.geely.activity.account.SplashActivity;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering the car-net module from the app's home page; the car-net
 * splash, which a tapped push opens once the app has lost its car-net session.
 */
public class CarNetEntryTest extends CarNetTestBase {

    @Test
    public void withoutASessionTheEntryAsksToLogInWithTheAppAccount() {
        // Only the app account is stored, with no car-net session.
        prefs().edit().putString("account", USER).commit();
        Intent next = enterCarNet();
        assertEquals("com.midanor.geelyconsumer.geely.activity.account.LoginActivity", next.getAction());
        // The login screen gets the app account as its phone number.
        assertEquals(USER, next.getStringExtra("key_phone_number"));
    }

    @Test
    public void aStoredSessionGoesHomeWithTheCarsCapabilitiesAndTheDictionary() {
        storedSession();
        Intent next = enterCarNet();
        assertEquals("com.midanor.geelyconsumer.geely.activity.main.MainActivity", next.getAction());
        assertEquals(USER, MyApplication.getUserId_2());
        // The capabilities come with the session, so mileage is enabled before any screen asks for
        // them.
        assertTrue(Capability.isTotalMileageEnabled(MyApplication.getCapabilities()));
        waitFor("the dictionary", () -> new TcDictionaryDao(context()).getDictionary() != null);
        // The dictionary loads in the background; its RDL wait time must be 30000.
        assertEquals(30000, new TcDictionaryDao(context()).getDictionary().getRdlwaitTime());
    }

    @Test
    public void aSessionWhoseCarWasUnboundFallsBackToLogin() {
        storedSession();
        // The session's VIN is unbound on the service, so the stored session no longer holds a
        // bound car.
        car().handle("PUT", "user/" + USER, java.util.Collections.singletonMap("operation", "unbind"),
                "{\"vin\":\"" + VIN + "\"}");
        Intent next = enterCarNet();
        assertEquals("com.midanor.geelyconsumer.geely.activity.account.LoginActivity", next.getAction());
    }

    @Test
    public void aTappedPushAfterTheSessionWasLostRestoresTheStoredOneThroughTheSplash() throws Exception {
        storedSession();
        int id = cn.jpush.android.api.JPushStandIn.deliverNotification(context(), null, "Car", "Door open", "");
        android.app.NotificationManager manager = (android.app.NotificationManager)
                context().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification is found by the id returned on delivery, and sending its contentIntent
        // acts as the tap.
        shadowOf(manager).getNotification(id).contentIntent.send();
        waitFor("the tapped push", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        waitFor("car-net home", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stored session's car, with plate ZA12345, becomes the current user's profile.
        assertEquals("ZA12345", MyApplication.getCurrentUser().getTcVehicleProfile().getPlateNo());
        waitFor("the dictionary", () -> new TcDictionaryDao(context()).getDictionary() != null);
    }
}
