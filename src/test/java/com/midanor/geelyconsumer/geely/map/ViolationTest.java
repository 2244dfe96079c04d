/*
 * Checks that the violation list shows only the violations of the signed-in car's plate, and that
 * the query names that car. Two violations are seeded, one for the base class's PLATE and one for
 * another plate. Only the first may appear, and the first GET to peccancy/violations must carry
 * the plate, an engine number and the VIN as body number.
 */
package com.midanor.geelyconsumer.geely.map;

import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.violations.ViolationActivity;
import com.midanor.standin.GeelyMapRoutes;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The traffic violations of the car's plate. */
public class ViolationTest extends CarNetTestBase {

    @Test
    public void theViolationsOfTheCarsPlateAreListed() {
        carNetLogin();
        GeelyMapRoutes.addViolation(server, PLATE, "超速", "文三路", "2026-12-01 10:00", "200", "3", false);
        GeelyMapRoutes.addViolation(server, "浙B99999", "闯红灯", "天城路", "2026-12-02 10:00", "200", "6", false);

        ViolationActivity activity = Robolectric.buildActivity(ViolationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_list);
        // The wait is for exactly one row, so the other plate's entry must not show even though
        // the server holds it.
        waitFor("the violation", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("文三路", rowText(list, 0, R.id.txt_violation_addr));
        // Only the first call to the endpoint is inspected; its parameters identify the car, not
        // the user.
        StandInServer.Request request = calls("GET", "peccancy/violations").get(0);
        assertEquals(PLATE, request.param("license_platenum"));
        assertEquals("EN0001", request.param("engine_num"));
        assertEquals(VIN, request.param("body_num"));
    }
}
