/*
 * Checks the control panel's fault list. A window-open command is sent to the car service, a pull
 * on layout_ptr refreshes the status, and the first row of the list placed in fl_center must read
 * the window-open string. Tapping fl_close empties fl_center and shows the view pager again.
 */
package com.midanor.geelyconsumer.geely;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The control panel lists what is out of order on the car, as the car service reports
 * it; closing the list returns to the panel.
 */
public class CarNetCarStatusTest extends CarNetTestBase {

    /** Drags the view down from its top, as a user pulls a list to refresh it. */
    private static void pullDown(View view) {
        // The finger goes down at y=1, then 40 moves step 20 px from 21 to 801, each timed y ms
        // after the start. The lift comes at 900 ms, an 800 px pull.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        for (int y = 21; y <= 801; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_UP, 10, 801, 0));
    }

    private static String firstRow(ViewGroup center) {
        RecyclerView list = center.findViewById(R.id.rcv_list);
        // It gives null until the list exists and has rows, so the wait can call it on every poll.
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        // The holder can still be null after layout, and that is also reported as null.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void windowsOpenedOnTheCarAreListedAfterARefreshAndTheListCloses() {
        MainActivity home = openHome();
        ViewGroup center = home.findViewById(R.id.fl_center);
        // The panel's centre starts empty; the list only appears after the refresh.
        assertEquals(0, center.getChildCount());

        // An RWS start on the car service is what makes the window-open fault the status reports.
        car().handle("POST", "vehicle/telematics/" + VIN, Collections.<String, String>emptyMap(),
                "{\"serviceId\":\"RWS\",\"command\":\"start\"}");
        pullDown(home.findViewById(R.id.layout_ptr));
        waitAndTick("the status list", () -> home.getString(R.string.window_open).equals(firstRow(center)));

        tap(center.findViewById(R.id.fl_close));
        assertEquals(0, center.getChildCount());
        assertTrue(home.findViewById(R.id.viewpager).isShown());
    }
}
