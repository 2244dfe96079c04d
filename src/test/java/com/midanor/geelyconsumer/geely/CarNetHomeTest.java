/*
 * Tests car-net home and choosing a car. Opening home leaves a sticky VehicleStatusEvent whose
 * odometer and lock state the dashboard tab shows. Choosing the second car on the list makes it
 * current, which fetches its capabilities and updates the session.
 */
package com.midanor.geelyconsumer.geely;

import android.content.Intent;
import android.widget.TextView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.vehicle.MyCarListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Car-net home with its status, the dashboard tab, choosing a car.
 */
public class CarNetHomeTest extends CarNetTestBase {

    @Test
    public void homeFetchesTheCarStatusAndTheDashboardShowsIt() {
        MainActivity home = openHome();
        // The status fetched when home opened stays as a sticky event, so it can be read after
        // openHome returns.
        VehicleStatusEvent status = EventBus.getDefault().getStickyEvent(VehicleStatusEvent.class);
        assertEquals(Integer.valueOf(12000), status.additionalStatus.getMaintenanceStatus().getOdometer());
        assertTrue(status.additionalStatus.getDrivingSafetyStatus().isCentralLocked());

        // the dashboard tab of the bottom bar
        tap(((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(1));
        // The dashboard tab adds tv_miles only when shown, so the wait checks both that it exists
        // and that it is visible.
        waitFor("the dashboard", () -> home.findViewById(R.id.tv_miles) != null && home.findViewById(R.id.tv_miles).isShown());
        assertTrue(((TextView) home.findViewById(R.id.tv_miles)).getText().toString().contains("12000"));
        assertEquals("ZA12345", ((TextView) home.findViewById(R.id.tv_plant_no)).getText().toString());
    }

    @Test
    public void choosingACarFromTheListMakesItCurrent() {
        // The second car is added before sign-in, so the list loads two rows.
        car().addVehicle(USER, "LSTANDIN000000002", "ZB67890");
        signIn();
        // The current VIN is cleared, so it can only become the chosen car through the tap.
        MyApplication.getInstance().setVin("");
        MyCarListActivity list = Robolectric.buildActivity(MyCarListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.rcv_carlist);
        waitAndTick("the cars", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // ll_relation in the second row chooses that car.
        tap(rows.getChildAt(1).findViewById(R.id.ll_relation));

        waitAndTick("the car-net home", () -> "LSTANDIN000000002".equals(MyApplication.getVin()));
        // Choosing the car must fetch its capabilities and update the session.
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/capability/LSTANDIN000000002"));
        assertNotNull(server.lastRequest("/geelyTCAccess/tcservices/user/session/update"));
    }
}
