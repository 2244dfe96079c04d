/*
 * Runs the journey-log flow end to end under Robolectric. It seeds the car service with three
 * journeys, opens the car-net home and switches to the dashboard tab. It then follows the journey
 * tile into the list, and from there into the first journey's detail. Each screen is built from
 * the intent the previous one started, taken through nextStarted, so the steps must run in this
 * order. The two helpers read the list's adapter data and find the list in a view tree.
 */
package com.midanor.geelyconsumer.geely;

import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogsActivity;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The journey log list from the dashboard, with the journeys' places.
 */
public class CarNetJourneyTest extends CarNetTestBase {

    @Test
    public void dashboardOpensTheCarsRecentJourneysWithTheirPlaces() {
        long now = System.currentTimeMillis();
        // The first two journeys are both within the last two hours. The third starts 100 days
        // back (100 × 86,400,000 = 8,640,000,000 ms), which overflows int, hence the long literal.
        // It is seeded so that the wait for exactly two rows shows it is left out.
        car().addJourney(VIN, now - 7_200_000, now - 5_400_000, 35.5f, 30.27, 120.15, 30.5, 120.4);
        car().addJourney(VIN, now - 3_600_000, now - 1_800_000, 12f, 30.5, 120.4, 30.27, 120.15);
        car().addJourney(VIN, now - 100L * 86_400_000, now - 100L * 86_400_000 + 600_000, 3f, 30.2, 120.1, 30.21, 120.11);
        MainActivity home = openHome();
        // Child 1 of the bottom toolbar is the tab holding the dashboard tiles, as the wait for
        // rl_car_journey shows.
        tap(((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(1));
        waitFor("the dashboard", () -> home.findViewById(R.id.rl_car_journey).isShown());
        tap(home.findViewById(R.id.rl_car_journey));

        JourneyLogsActivity logs = Robolectric.buildActivity(JourneyLogsActivity.class, nextStarted(home)).setup().get();
        RecyclerView list = findRecycler(logs.getWindow().getDecorView());
        // The wait also needs the first journey's start place, because the places are filled in
        // after the list itself has loaded.
        waitAndTick("the journeys", () -> list.getAdapter() != null && journeys(list).size() == 2
                && journeys(list).get(0).getStartRegeo() != null);
        // newest first; the place names come from the map service's reverse geocoding
        assertEquals(12f, journeys(list).get(0).getTraveledDistance(), 0.01);
        assertNotNull(journeys(list).get(1).getEndRegeo().getFormatted_address());
        assertNotNull(server.lastRequest("/v3/geocode/regeo"));

        // a journey's detail, with its places and the track the car reported
        list.measure(0, 0);
        // Rows are bound only after a measure and layout, and without them
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        // Adapter positions count the header views first, so the first journey sits at position
        // headers, not 0.
        int headers = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        tap(list.findViewHolderForAdapterPosition(headers).itemView);
        com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogDetailActivity detail = Robolectric.buildActivity(
                com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogDetailActivity.class, nextStarted(logs)).setup().get();
        // The detail screen shows the same formatted start address that the list's first journey
        // carries.
        assertEquals(journeys(list).get(0).getStartRegeo().getFormatted_address(),
                ((android.widget.TextView) detail.findViewById(R.id.txt_addr_start)).getText().toString());
        // The track request has the VIN in its path, so this wait ties it to this car.
        waitFor("the track", () -> server.lastRequest("/geelyTCAccess/tcservices/vehicle/status/history/" + VIN) != null);
    }

    /**
     * Casts the adapter to BaseQuickAdapter and returns its data list, in the order the adapter
     * shows it; the cast is unchecked because the element type is erased.
     */
    @SuppressWarnings("unchecked")
    private static List<JourneyLog> journeys(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<JourneyLog, ?>) list.getAdapter()).getData();
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView in child order, or
     * null when the tree holds none.
     */
    private static RecyclerView findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
