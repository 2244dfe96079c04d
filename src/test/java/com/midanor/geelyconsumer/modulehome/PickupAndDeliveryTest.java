/*
 * Books a repair with door-to-door pickup and checks the pickup fee derived from the distance. The
 * test seeds the fee rules in "home.prices": start distance 10, start price 30, 2 per extra
 * kilometre. It seeds one place found by address search and places the default vehicle's dealer 15
 * km south of it. Starting from the repair form reached through BookRepairTest, it visits the
 * route screen and then the date screen. Each screen's result is handed back to the form with
 * receiveResult. Submitting must save an appointment that carries the pickup flag, address and
 * time.
 */
package com.midanor.geelyconsumer.modulehome;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.StandInPlaces;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsDriveRouteActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.activity.As_SelectTime;
import com.midanor.standin.StandInServer;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Map;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door-to-door pickup: the address, the route to the dealer, its fee, and the pickup time, booked with them. */
public class PickupAndDeliveryTest extends AppTestBase {

    /** The calendar's enabled day cell of this date (its class is not public: read through reflection). */
    static View day(View view, CalendarDay date) throws Exception {
        // The cell's class is not public, so it is matched by simple name. Only enabled cells
        // match, so a disabled date yields null and the later tap has no view to act on.
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled()) {
            // setAccessible is needed because calling even a public method through reflection
            // fails when its declaring class is not public.
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            // The cell's CalendarDay is compared by equals with the wanted date.
            if (getDate.invoke(view).equals(date)) {
                return view;
            }
        }
        // Depth-first search over the children; the loop condition stops at once for a view that
        // is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = day(((ViewGroup) view).getChildAt(i), date);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Covers the whole path: the route fee is returned to the form, a date is chosen, and the
     * booking is saved. The address is "城北花园" and the fee 40.0.
     */
    @Test
    public void thePickupAddressGivesTheRouteFeeAndThenATimeAndIsBooked() throws Exception {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.prices").add(StandInServer.map("itemName", "起步里程", "extInt", 10));
        server.collection("home.prices").add(StandInServer.map("itemName", "起步价", "extInt", 30));
        server.collection("home.prices").add(StandInServer.map("itemName", "每公里加价", "extInt", 2));
        // 0.135 degrees north of the dealer: 15.0 km.
        StandInPlaces.add(StandInPlaces.place("P1", "城北花园", "城北路1号", 30.335, 120.20, "120300", "拱墅区", "330105", ""));
        // The dealer of the default vehicle stands where the route starts.
        Map<String, Object> car = BookRepairTest.defaultVehicle();
        // X and Y are set to the same longitude as place P1 and 0.135 degrees of latitude to its
        // south, which is the 15 km route start.
        car.put("X", 120.20);
        car.put("Y", 30.20);
        As_ReservationInfo_Main form = BookRepairTest.describeAndContinue("");
        // The pickup rows show only once 上门取车 is ticked.
        assertFalse(form.findViewById(R.id.layout_bf_address).isShown());
        tap(form.findViewById(R.id.rb_bf_other));
        tap(form.findViewById(R.id.layout_bf_address));
        Intent routeScreen = shadowOf(form).getNextStartedActivity();
        AsDriveRouteActivity route = Robolectric.buildActivity(AsDriveRouteActivity.class, routeScreen).setup().get();
        // The route screen opens with the dealer's name as the start of the route.
        assertEquals("杭州滨江店", ((TextView) route.findViewById(R.id.edit_send)).getText().toString());
        AutoCompleteTextView pickup = route.findViewById(R.id.edit_take);
        pickup.setText("城北花园");
        // Address tips arrive asynchronously, and exactly one, P1, is expected.
        waitFor("the address tips", () -> pickup.getAdapter() != null && pickup.getAdapter().getCount() == 1);
        // The item listener is called directly at position 0, as if the single tip had been
        // chosen.
        pickup.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The search is tapped again on each poll, since a fee only appears once the chosen place
        // has been located.
        waitFor("the located city", () -> {
            tap(route.findViewById(R.id.btn_search));
            return !((TextView) route.findViewById(R.id.tv_route_money)).getText().toString().isEmpty();
        });
        // Above the 10 km starting distance each kilometre costs 2: 30 + 5.0 * 2.
        assertEquals("￥40.0", ((TextView) route.findViewById(R.id.tv_route_money)).getText().toString());
        tap(route.findViewById(R.id.btn_route_sure));
        // The route screen's result code and intent are passed to the form by hand, because
        // Robolectric does not deliver them between activities built separately.
        shadowOf(form).receiveResult(routeScreen, shadowOf(route).getResultCode(), shadowOf(route).getResultIntent());
        assertEquals("城北花园", ((TextView) form.findViewById(R.id.bf_address_detail)).getText().toString());
        // The form shows the same fee in a different format: "40.0元" instead of "￥40.0".
        assertEquals("40.0元", ((TextView) form.findViewById(R.id.bf_price)).getText().toString());

        BookRepairTest.chooseSlot(form);
        tap(form.findViewById(R.id.layout_bf_time));
        Intent timeScreen = shadowOf(form).getNextStartedActivity();
        As_SelectTime time = Robolectric.buildActivity(As_SelectTime.class, timeScreen).setup().get();
        // Tomorrow is taken from the local calendar; it must be an enabled day cell, or day()
        // returns null.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tap(day(time.findViewById(R.id.calendarView), CalendarDay.from(tomorrow)));
        tap(time.findViewById(R.id.submit));
        shadowOf(form).receiveResult(timeScreen, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        // The expected date has no zero padding, and the month gets +1 because Calendar months
        // start at 0. For example, 5 March becomes "-3-5" after the year.
        String day = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH);
        assertTrue(((TextView) form.findViewById(R.id.bf_time)).getText().toString().startsWith(day + " "));

        // Booked: the server hears of the pickup (service 1: pickup, then self-drive out), its address and time.
        ((EditText) form.findViewById(R.id.edit_personname)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_personphone)).setText("13912345678");
        // The main looper is drained so that the text entered above is processed before the submit
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(form.findViewById(R.id.submit));
        waitFor("the saved appointment", () -> !server.collection("home.appointments").isEmpty());
        Map<String, Object> saved = server.collection("home.appointments").get(0);
        // A saved value of 1 means pickup was chosen, according to the comment above this check.
        assertEquals(1, ((Number) saved.get("doorToDoorService")).intValue());
        assertEquals("城北花园", saved.get("getAddress"));
        assertFalse(((String) saved.get("getOn")).isEmpty());
    }
}
