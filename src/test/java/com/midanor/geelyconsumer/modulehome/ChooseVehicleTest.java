/*
 * Checks that the repair screen shows the default vehicle's plate, and that picking the second
 * bound vehicle in the chooser replaces it. Two vehicles are seeded for the member, only the first
 * marked default. The chooser runs as its own activity, and its result code and intent are handed
 * back to the repair screen with receiveResult, after which the plate text is read again.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsCarChoiceActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_RepairActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booking screen's vehicle row lets the user pick another of the bound vehicles. */
public class ChooseVehicleTest extends AppTestBase {

    @Test
    public void theChosenVehicleReplacesTheBookingsVehicle() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.vehicles").add(StandInServer.map("customerId", MEMBER_ID, "VIN", "VIN-A", "licenseNo", "浙A11111", "isDefault", true));
        server.collection("home.vehicles").add(StandInServer.map("customerId", MEMBER_ID, "VIN", "VIN-B", "licenseNo", "浙B22222", "isDefault", false));
        As_RepairActivity repair = Robolectric.buildActivity(As_RepairActivity.class, AfterSalesHubTest.fromHub(R.id.mian_weixiu)).setup().get();
        // The vehicle with isDefault true is the one shown before any choice is made.
        assertEquals("浙A11111", ((TextView) repair.findViewById(R.id.car_plate)).getText().toString());
        tap(repair.findViewById(R.id.car));
        Intent chooser = shadowOf(repair).getNextStartedActivity();
        assertEquals(AsCarChoiceActivity.class.getName(), chooser.getComponent().getClassName());

        ActivityController<AsCarChoiceActivity> controller = Robolectric.buildActivity(AsCarChoiceActivity.class, chooser).setup();
        AsCarChoiceActivity choice = controller.get();
        ListView cars = choice.findViewById(R.id.car_listview);
        // The chooser loads its vehicles asynchronously; both seeded rows must be present before
        // one is clicked.
        waitFor("both vehicles", () -> cars.getAdapter() != null && cars.getAdapter().getCount() == 2);
        // getView builds a fresh view for row 1, the "VIN-B" vehicle, to pass as the clicked view,
        // so no laid-out child is needed.
        cars.performItemClick(cars.getAdapter().getView(1, null, cars), 1, 1);
        // A frame passes between the row click and the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(choice.findViewById(R.id.submit));

        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The result is delivered against the chooser intent the repair screen started, so it
        // reaches the request the screen made.
        shadowOf(repair).receiveResult(chooser, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        assertEquals("浙B22222", ((TextView) repair.findViewById(R.id.car_plate)).getText().toString());
    }
}
