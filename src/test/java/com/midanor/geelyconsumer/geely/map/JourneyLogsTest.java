package com.midanor.geelyconsumer.geely.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.geely.activity.journeylog.DatePickerActivity;
import com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogDetailActivity;
import com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogsActivity;
import com.midanor.standin.GeelyMapRoutes;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GACT-21..23: the journey log, a journey's detail with its track, the journey-logging state. */
public class JourneyLogsTest extends CarNetTestBase {
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    @SuppressWarnings("unchecked")
    private static List<JourneyLog> shown(JourneyLogsActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_logs);
        return ((BaseQuickAdapter<JourneyLog, ?>) list.getAdapter()).getData();
    }

    @Test
    public void journeysOfTheRangeAreListedNewestFirstAndAPickedRangeReloads() {
        carNetLogin();
        long now = System.currentTimeMillis();
        GeelyMapRoutes.addJourney(server, VIN, now - DAY - 2 * HOUR, now - DAY - HOUR, 30.27, 120.15, 30.29, 120.21, 8f);
        GeelyMapRoutes.addJourney(server, VIN, now - 2 * HOUR, now - HOUR, 30.27, 120.15, 30.26, 120.13, 12.5f);
        GeelyMapRoutes.addJourney(server, VIN, now - 100 * DAY, now - 100 * DAY + HOUR, 30.27, 120.15, 30.23, 120.43, 42f);
        GeelyMapRoutes.addJourney(server, "LVSOMEONEELSE0001", now - 3 * HOUR, now - 2 * HOUR, 30.27, 120.15, 30.26, 120.13, 5f);

        JourneyLogsActivity activity = Robolectric.buildActivity(JourneyLogsActivity.class).setup().get();
        waitFor("the journeys of the default range", () -> shown(activity).size() == 2);
        assertEquals(12.5f, shown(activity).get(0).getTraveledDistance(), 0.01f);
        assertEquals(8f, shown(activity).get(1).getTraveledDistance(), 0.01f);
        StandInServer.Request first = calls("GET", "vehicle/status/journalLog/" + VIN).get(0);
        assertEquals("10", first.param("pageSize"));
        assertEquals("1", first.param("pageIndex"));
        assertEquals(USER, first.param("userId"));

        shadowOf(activity).clickMenuItem(R.id.item_date);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DatePickerActivity.class.getName(), picker.getComponent().getClassName());
        Intent range = new Intent().putExtra("startTime", now - 101 * DAY).putExtra("endTime", now - 99 * DAY);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, range);
        waitFor("the journey of the picked range", () -> shown(activity).size() == 1
                && shown(activity).get(0).getTraveledDistance() == 42f);
    }

    @Test
    public void tappingAJourneyShowsItsDetailAndAsksForItsTrack() {
        carNetLogin();
        long now = System.currentTimeMillis();
        GeelyMapRoutes.addJourney(server, VIN, now - 2 * HOUR, now - HOUR, 30.27, 120.15, 30.26, 120.13, 12.5f);
        JourneyLogsActivity activity = Robolectric.buildActivity(JourneyLogsActivity.class).setup().get();
        waitFor("the journey", () -> shown(activity).size() == 1);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_logs);
        rows(list);
        // Row 0 is the mileage header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyLogDetailActivity.class.getName(), detail.getComponent().getClassName());

        JourneyLogDetailActivity screen = Robolectric.buildActivity(JourneyLogDetailActivity.class, detail).setup().get();
        assertEquals("12.5", ((TextView) screen.findViewById(R.id.txt_distance)).getText().toString());
        waitFor("the track request", () -> !calls("GET", "vehicle/status/history/" + VIN).isEmpty());
        StandInServer.Request track = calls("GET", "vehicle/status/history/" + VIN).get(0);
        assertEquals(String.valueOf(now - 2 * HOUR), track.param("startTime"));
        assertEquals(String.valueOf(now - HOUR), track.param("endTime"));
        assertEquals("positionRes", track.param("target"));
    }

    @Test
    public void openingTheLogReadsWhetherTheCarKeepsJourneys() {
        carNetLogin();
        Robolectric.buildActivity(JourneyLogsActivity.class).setup();
        waitFor("the journey-logging state", () -> !calls("GET", "vehicle/status/state/" + VIN).isEmpty());
        assertEquals(USER, calls("GET", "vehicle/status/state/" + VIN).get(0).param("userId"));
    }

    @Test
    public void withoutABoundCarTheLogAsksForNothingAndOffersBinding() {
        JourneyLogsActivity activity = Robolectric.buildActivity(JourneyLogsActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(calls("GET", "vehicle/status/").isEmpty());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_logs);
        rows(list);
        assertTrue(shows(list, activity.getString(R.string.no_vin1)));
    }
}
