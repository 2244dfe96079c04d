package com.midanor.geelyconsumer.geely.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.geely.activity.journeylog.DatePickerActivity;
import com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogsActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The journey log's date range, the journey-logging state, no bound car. */
public class JourneyLogsTest extends CarNetTestBase {
    /**
     * 3600_000 ms is one hour, so DAY below is 86,400,000 ms.
     */
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    /**
     * shown reads the adapter's data list directly, so it needs no layout pass; the cast is
     * unchecked because the adapter's holder type is left open.
     */
    @SuppressWarnings("unchecked")
    private static List<JourneyLog> shown(JourneyLogsActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_logs);
        return ((BaseQuickAdapter<JourneyLog, ?>) list.getAdapter()).getData();
    }

    @Test
    public void aPickedRangeReloadsTheLogWithThatRangesJourneys() {
        carNetLogin();
        long now = System.currentTimeMillis();
        // One journey runs from two hours ago to one hour ago with distance 12.5. The other is 100
        // days old with distance 42, outside the default range, so at first the list holds only
        // the recent one.
        car().addJourney(VIN, now - 2 * HOUR, now - HOUR, 12.5f, 30.27, 120.15, 30.26, 120.13);
        car().addJourney(VIN, now - 100 * DAY, now - 100 * DAY + HOUR, 42f, 30.27, 120.15, 30.23, 120.43);

        JourneyLogsActivity activity = Robolectric.buildActivity(JourneyLogsActivity.class).setup().get();
        waitFor("the journeys of the default range", () -> shown(activity).size() == 1);
        // This is the first request the screen sent, which is the load of the default range.
        StandInServer.Request first = calls("GET", "vehicle/status/journalLog/" + VIN).get(0);
        assertEquals("10", first.param("pageSize"));
        assertEquals("1", first.param("pageIndex"));
        assertEquals(USER, first.param("userId"));

        shadowOf(activity).clickMenuItem(R.id.item_date);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DatePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The range from 101 days ago to 99 days ago contains only the 100-day-old journey, so the
        // reload shows one row with distance 42.
        Intent range = new Intent().putExtra("startTime", now - 101 * DAY).putExtra("endTime", now - 99 * DAY);
        // receiveResult hands the activity this intent as though the picker had returned
        // RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, range);
        waitFor("the journey of the picked range", () -> shown(activity).size() == 1
                && shown(activity).get(0).getTraveledDistance() == 42f);
    }

    @Test
    public void openingTheLogReadsWhetherTheCarKeepsJourneys() {
        carNetLogin();
        Robolectric.buildActivity(JourneyLogsActivity.class).setup();
        // The state request goes to a different path from the log, so it is waited for separately.
        waitFor("the journey-logging state", () -> !calls("GET", "vehicle/status/state/" + VIN).isEmpty());
        assertEquals(USER, calls("GET", "vehicle/status/state/" + VIN).get(0).param("userId"));
    }

    @Test
    public void withoutABoundCarTheLogAsksForNothingAndOffersBinding() {
        // There is no carNetLogin here, so the current user is still the null that the base
        // class's @Before set.
        JourneyLogsActivity activity = Robolectric.buildActivity(JourneyLogsActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The prefix vehicle/status/ covers both the log path and the state path, so this one
        // check shows that neither was requested.
        assertTrue(calls("GET", "vehicle/status/").isEmpty());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_logs);
        // rows lays the list out so that its views exist; shows matches only visible TextViews.
        rows(list);
        assertTrue(shows(list, activity.getString(R.string.no_vin1)));
    }
}
