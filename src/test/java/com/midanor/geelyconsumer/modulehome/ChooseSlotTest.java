package com.midanor.geelyconsumer.modulehome;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.activity.As_SelectStation;
import com.midanor.geelyconsumer.modulehome.bean.AsappointDicCountBean;
import com.midanor.geelyconsumer.modulehome.view.WheelView;
import com.midanor.standin.StandInServer;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The day and slot of a repair booking; a full slot cannot be taken. */
public class ChooseSlotTest extends AppTestBase {

    private As_SelectStation openSlots() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.slots").add(StandInServer.map("workSon", "08:00", "workFon", "09:00",
                "sdt", "2030-01-02 08:00", "edt", "2030-01-02 09:00", "isAppoint", 0, "discount", 100));
        server.collection("home.slots").add(StandInServer.map("workSon", "09:00", "workFon", "10:00",
                "sdt", "2030-01-02 09:00", "edt", "2030-01-02 10:00", "isAppoint", 1, "discount", 100));
        BookRepairTest.defaultVehicle();
        As_ReservationInfo_Main form = BookRepairTest.describeAndContinue("");
        tap(form.findViewById(R.id.layout_time));
        As_SelectStation screen = Robolectric.buildActivity(As_SelectStation.class, shadowOf(form).getNextStartedActivity()).setup().get();
        WheelView wheel = screen.findViewById(R.id.options);
        // The wheel's first child is its row container; four rows are expected once the two seeded
        // slots have loaded.
        waitFor("the slots", () -> ((ViewGroup) wheel.getChildAt(0)).getChildCount() == 4);
        // The slot query carries "D01", the dealer code set on the vehicle by defaultVehicle.
        assertEquals("D01", server.lastRequest("/svcMng/consumerQueryService/appointDicCount").jsonField("dealerCode"));
        return screen;
    }

    @Test
    public void theSlotScrolledToIsHandedBack() {
        As_SelectStation screen = openSlots();
        WheelView wheel = screen.findViewById(R.id.options);
        // One row down: from the full 08:00 slot to the free 09:00 one.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getLayoutParams().height);
        // Idling lets the wheel settle on its new row before submit reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.submit));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AsappointDicCountBean slot = (AsappointDicCountBean) shadowOf(screen).getResultIntent().getSerializableExtra("asappointDicCountBean");
        assertEquals("09:00", slot.getWorkSon());
        assertNotNull(shadowOf(screen).getResultIntent().getStringExtra("Day"));
    }

    @Test
    public void aFullSlotIsRefused() {
        As_SelectStation screen = openSlots();
        // Without a scroll the wheel stays on the first slot, whose isAppoint is 0, so submit
        // shows the full-slot toast and the screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.submit));
        assertEquals("当前时间预约已满，请选择其他预约时间！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMaintenanceSlotChosenOnAnotherDayIsNotTakenForToday() throws Exception {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.slots").add(StandInServer.map("workSon", "09:00", "workFon", "10:00",
                "sdt", "2030-01-02 09:00", "edt", "2030-01-02 10:00", "isAppoint", 1, "discount", 100));
        BookRepairTest.defaultVehicle();
        // The hub's maintenance entry opens As_ReservationActivity; unlike the repair path, no
        // description is typed before btn_next.
        As_ReservationActivity booking = Robolectric.buildActivity(As_ReservationActivity.class, AfterSalesHubTest.fromHub(R.id.mian_baoyang)).setup().get();
        tap(booking.findViewById(R.id.btn_next));
        As_ReservationInfo_Main form = Robolectric.buildActivity(As_ReservationInfo_Main.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        tap(form.findViewById(R.id.layout_time));
        As_SelectStation screen = Robolectric.buildActivity(As_SelectStation.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView slots = screen.findViewById(R.id.list);
        View calendar = screen.findViewById(R.id.calendarView);
        // HomeScreens.row finds a row by its text and returns null until the slots have loaded.
        waitFor("today's slots", () -> HomeScreens.row(slots, "09:00") != null);
        // Today's adapter is kept so the wait below can tell when a new adapter has been installed
        // for tomorrow.
        RecyclerView.Adapter todays = slots.getAdapter();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is the device clock's date plus one day, and the calendar's cell for that day
        // is tapped.
        tap(PickupAndDeliveryTest.day(calendar, CalendarDay.from(tomorrow)));
        // The single seeded slot appears on both days, so the wait also needs a new adapter
        // instance to be sure that tomorrow's list is showing.
        waitFor("tomorrow's slots", () -> slots.getAdapter() != todays && HomeScreens.row(slots, "09:00") != null);
        tap(HomeScreens.row(slots, "09:00"));
        // Back to today, where no slot has been chosen.
        tap(PickupAndDeliveryTest.day(calendar, CalendarDay.today()));
        // Today has no chosen slot, so submit is refused with a toast even though a slot was
        // tapped on tomorrow's list.
        tap(screen.findViewById(R.id.submit));
        assertEquals("请选择预约时间！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
