package com.midanor.geelyconsumer.geely;

import android.content.Intent;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.database.dao.TcDictionaryDao;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * GCORE-02 / GACT-01 entering the car-net module from the app's home page.
 */
public class CarNetEntryTest extends CarNetTestBase {

    @Test
    public void withoutASessionTheEntryAsksToLogInWithTheAppAccount() {
        prefs().edit().putString("account", USER).commit();
        Intent next = enterCarNet();
        assertEquals("com.midanor.geelyconsumer.geely.activity.account.LoginActivity", next.getAction());
        assertEquals(USER, next.getStringExtra("key_phone_number"));
    }

    @Test
    public void aStoredSessionGoesHomeWithTheCarsCapabilitiesAndTheDictionary() {
        storedSession();
        Intent next = enterCarNet();
        assertEquals("com.midanor.geelyconsumer.geely.activity.main.MainActivity", next.getAction());
        assertEquals(USER, MyApplication.getUserId_2());
        assertTrue(Capability.isTotalMileageEnabled(MyApplication.getCapabilities()));
        waitFor("the dictionary", () -> new TcDictionaryDao(context()).getDictionary() != null);
        assertEquals(30000, new TcDictionaryDao(context()).getDictionary().getRdlwaitTime());
    }

    @Test
    public void aSessionWhoseCarWasUnboundFallsBackToLogin() {
        storedSession();
        car().handle("PUT", "user/" + USER, java.util.Collections.singletonMap("operation", "unbind"),
                "{\"vin\":\"" + VIN + "\"}");
        Intent next = enterCarNet();
        assertEquals("com.midanor.geelyconsumer.geely.activity.account.LoginActivity", next.getAction());
    }
}
