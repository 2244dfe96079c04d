/*
 * Drives the booking-detail screen end to end against the test server. openDetail logs in, seeds
 * one booking with its car position and repair progress, opens the reservation list, taps the
 * booking's row and returns the detail once it shows the booking code. Each test then taps one
 * control on that detail, builds the screen named by the intent that tap started, and checks what
 * that screen shows or starts. The three seeded records are tied together only by the shared
 * systemOrder SO104, and the assertions read X back as longitude and Y as latitude. openProgress
 * adds one step on top of openDetail for the progress-screen tests.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsCarPositionActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservation_Detail;
import com.midanor.geelyconsumer.modulehome.activity.As_ScheduleActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A booking opened from the reservation list: its detail, the way to the store, the car's position, the repair progress. */
public class ReservationDetailTest extends AppTestBase {

    /**
     * The status argument becomes the booking's maintainStatus, and it is the only thing that
     * differs between callers ("3" or "1" here). Logging in and setting the svcsid preference both
     * happen before any screen is built.
     */
    private As_MyReservation_Detail openDetail(String status) {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // The booking's dealerName, X and Y are what the navigation test expects as the route's
        // end. Its AccountId matches the member logged in above.
        server.collection("home.appointments").add(StandInServer.map("appointmentId", "104", "appointmentCode", "YY104",
                "maintainStatus", status, "orderType", "R", "systemOrder", "SO104", "dealerName", "杭州滨江店", "X", 120.10, "Y", 30.18,
                "plate", "浙A12345", "appointmentAt", 1765000000000L, "doorToDoorService", 4, "AccountId", MEMBER_ID));
        // The car's position for SO104. The position test expects its marker at latitude 30.21 and
        // longitude 120.21, so Y becomes latitude and X becomes longitude.
        server.collection("home.positions").add(StandInServer.map("systemOrder", "SO104", "X", 120.21, "Y", 30.21));
        // There are two progress steps: the first has isComplent 1 and the second has 0. The
        // progress test expects them to read 已完成 and 未完成. servicePhone is the number that the
        // advisor dialog and the dial intent carry.
        server.collection("home.progress").add(StandInServer.map("systemOrder", "SO104", "servicePhone", "13900000002",
                "startAt", 1765000000000L, "finishAt", 1765003600000L,
                "progress", Arrays.asList(StandInServer.map("progressName", "车辆检查", "executorName", "李师傅", "isComplent", 1),
                        StandInServer.map("progressName", "更换刹车片", "executorName", "李师傅", "isComplent", 0))));
        // From the personal centre's "售后预约" list, a tap on the booking.
        As_MyReservationManage list = MyReservationsTest.openList();
        // The row with code YY104 is awaited before the tap, because a row lookup could return
        // null until the list has filled.
        waitFor("the booking row", () -> MyReservationsTest.row(list, "YY104") != null);
        tap(MyReservationsTest.row(list, "YY104"));
        // getNextStartedActivity takes the intent the tap started off the list's queue. Building
        // the detail from it passes on the extras the list put in.
        As_MyReservation_Detail detail = Robolectric.buildActivity(As_MyReservation_Detail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView code = detail.findViewById(R.id.yxd_id);
        // The code label reading YY104 marks the booking as loaded. The main looper is then idled
        // so that tasks already posted run before the caller taps anything.
        waitFor("the booking", () -> "YY104".equals(code.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void theCarIsShownWhereTheWorkshopReportsIt() {
        As_MyReservation_Detail detail = openDetail("3");
        // The car_location control must start AsCarPositionActivity, and that same intent then
        // builds the map screen.
        tap(detail.findViewById(R.id.car_location));
        Intent where = shadowOf(detail).getNextStartedActivity();
        assertEquals(AsCarPositionActivity.class.getName(), where.getComponent().getClassName());
        AsCarPositionActivity map = Robolectric.buildActivity(AsCarPositionActivity.class, where).setup().get();
        MapView mapView = map.findViewById(R.id.mapView_car);
        // The test waits for the first marker to appear, then compares its coordinates to the
        // seeded position within 1e-9.
        waitFor("the car marker", () -> !mapView.getMap().getMapScreenMarkers().isEmpty());
        Marker car = mapView.getMap().getMapScreenMarkers().get(0);
        assertEquals(30.21, car.getPosition().latitude, 1e-9);
        assertEquals(120.21, car.getPosition().longitude, 1e-9);
    }

    @Test
    public void theRepairProgressListsItsSteps() {
        As_MyReservation_Detail detail = openDetail("3");
        tap(detail.findViewById(R.id.look));
        Intent progress = shadowOf(detail).getNextStartedActivity();
        assertEquals(As_ScheduleActivity.class.getName(), progress.getComponent().getClassName());
        As_ScheduleActivity schedule = Robolectric.buildActivity(As_ScheduleActivity.class, progress).setup().get();
        // The header title must read 维修进度.
        assertEquals("维修进度", ((TextView) schedule.findViewById(R.id.tv_headerTitle)).getText().toString());
        RecyclerView steps = schedule.findViewById(R.id.recyclerview);
        // Rows are found by step name. The second step (isComplent 0) must read 未完成, and the first
        // (isComplent 1) must read 已完成.
        waitFor("the steps", () -> HomeScreens.row(steps, "更换刹车片") != null);
        assertEquals("未完成", ((TextView) HomeScreens.row(steps, "更换刹车片").findViewById(R.id.row_extra)).getText().toString());
        assertEquals("已完成", ((TextView) HomeScreens.row(steps, "车辆检查").findViewById(R.id.row_extra)).getText().toString());
    }

    /** The repair progress, opened from the detail of a booking in repair, once its steps show. */
    private ActivityController<As_ScheduleActivity> openProgress() {
        As_MyReservation_Detail detail = openDetail("3");
        tap(detail.findViewById(R.id.look));
        // The controller is returned rather than the activity, so callers can drive the screen's
        // lifecycle, as the refresh test does with pause and resume.
        ActivityController<As_ScheduleActivity> schedule = Robolectric.buildActivity(As_ScheduleActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        waitFor("the steps", () -> HomeScreens.row(schedule.get().findViewById(R.id.recyclerview), "更换刹车片") != null);
        return schedule;
    }

    @Test
    public void theServiceAdvisorIsDialledFromTheRepairProgress() {
        As_ScheduleActivity schedule = openProgress().get();
        // Tapping layout_person opens a confirmation dialog whose message carries the seeded
        // servicePhone. Its positive button leads to the dial intent.
        tap(schedule.findViewById(R.id.layout_person));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("联系电话:13900000002", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        tap(ask.findViewById(R.id.dialog_positive));
        // The dialer, which needs no call permission, opens with the advisor's number.
        Intent dial = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRepairProgressStillRefreshesAfterTheUserComesBack() throws InterruptedException {
        // After pause and resume, the second step's isComplent is set to 1 directly in the
        // server's stored record. The sleep lets a 30 s interval pass, and the wait then needs the
        // row to read 已完成.
        ActivityController<As_ScheduleActivity> schedule = openProgress();
        RecyclerView steps = schedule.get().findViewById(R.id.recyclerview);
        // The user leaves the screen briefly and comes back; then the workshop finishes a step.
        schedule.pause().resume();
        ((List<Map<String, Object>>) server.collection("home.progress").get(0).get("progress")).get(1).put("isComplent", 1);
        // The screen asks again every 30 s, on a timer of its own.
        Thread.sleep(30_000);
        // The spacing check is worked as follows: if the 车辆检查 row's bottom is at 100, the 更换刹车片
        // row's top must be at 101.
        waitFor("the finished step", () -> "已完成".equals(((TextView) HomeScreens.row(steps, "更换刹车片").findViewById(R.id.row_extra)).getText().toString()));
        // The refreshed rows stay one divider line apart.
        assertEquals(1, HomeScreens.row(steps, "更换刹车片").getTop() - HomeScreens.row(steps, "车辆检查").getBottom());
    }

    @Test
    public void navigationRunsFromWhereThePhoneIsToTheStore() {
        // The location preference gives the phone's position as latitude,longitude text, here
        // 30.25 then 120.15, and the route's start must equal it. It is written before openDetail,
        // so it is already in place when the detail opens.
        context().getSharedPreferences("standin", 0).edit().putString("location", "30.25,120.15").commit();
        // This booking opens with status "1", and its navigation control is expected to be
        // visible.
        As_MyReservation_Detail detail = openDetail("1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.navigation).getVisibility());
        tap(detail.findViewById(R.id.navigation));
        // routeShownForTests holds the route once the page is shown. Element 0 is the start, and
        // element 1 is the end: the store 杭州滨江店 at latitude 30.18 and longitude 120.10, taken from
        // the booking's Y and X.
        waitFor("the route page", () -> AmapNaviPage.routeShownForTests() != null);
        Poi[] route = AmapNaviPage.routeShownForTests();
        assertEquals(new LatLng(30.25, 120.15), route[0].getCoordinate());
        assertEquals(new LatLng(30.18, 120.10), route[1].getCoordinate());
        assertEquals("杭州滨江店", route[1].getName());
    }
}
