/*
 * Drives the reservation list screen under Robolectric against a test server that each test seeds
 * itself. Each test logs the member in, stores a "svcsid" preference, adds booking maps to the
 * "home.appointments" collection and opens the list through its intent action. Rows are found by
 * booking code through HomeScreens.row, and taps move the flow forward. The tests then wait on the
 * booking and batch maps the server holds, which it updates in place, and on the requests it
 * logged. Two flows are covered: cancelling a pending booking through a confirm dialog, and
 * confirming workshop-added items on a separate screen.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage;
import com.midanor.geelyconsumer.modulehome.activity.As_OrderPgActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My reservations from the personal centre row "售后预约": the list, cancelling, confirming added items (a booking's detail: ReservationDetailTest). */
public class MyReservationsTest extends AppTestBase {

    private Map<String, Object> booking(String id, String orderType, int status) {
        // Builds a booking owned by MEMBER_ID and adds it to the server's appointments. The
        // returned map is the one added, so the server's later changes to it can be read through
        // the caller's reference. For example, id "101" gives the row code "YY101" and system
        // order "SO101". The dealer code "D01" is what cancelling later sends as the dealer.
        Map<String, Object> booking = StandInServer.map("appointmentId", id, "appointmentCode", "YY" + id,
                "orderType", orderType, "status", status, "dealerName", "杭州滨江店", "dealerCode", "D01",
                "plate", "浙A12345", "systemOrder", "SO" + id, "AccountId", MEMBER_ID, "appointmentAt", 1765000000000L);
        server.collection("home.appointments").add(booking);
        return booking;
    }

    static As_MyReservationManage openList() {
        // The screen is opened by its implicit action. The assertion first checks that the action
        // resolves to As_MyReservationManage, so a changed action fails here rather than as a
        // failed start. setup() then runs the activity through create, start and resume.
        Intent intent = new Intent("com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage");
        intent.setPackage(context().getPackageName());
        assertEquals(As_MyReservationManage.class.getName(),
                context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(As_MyReservationManage.class, intent).setup().get();
    }

    static View row(As_MyReservationManage screen, String code) {
        // The bookings list is taken from the first fragment of the screen's support fragment
        // manager. HomeScreens.row then lays out that list and matches each row's title against
        // the code.
        RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        return HomeScreens.row(list, code);
    }

    /**
     * A status-1 booking of order type M offers "取消预约". Confirming the dialog makes the server set
     * the status to 4 and log a request to the invalid endpoint that carries dealer D01.
     */
    @Test
    public void cancelsAPendingBookingAfterConfirming() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        Map<String, Object> pending = booking("101", "M", 1);
        As_MyReservationManage screen = openList();
        // The list loads asynchronously, so the test polls until the row exists instead of reading
        // it once.
        waitFor("the booking row", () -> row(screen, "YY101") != null);

        View cancel = row(screen, "YY101").findViewById(R.id.row_button);
        assertEquals("取消预约", ((TextView) cancel).getText().toString());
        tap(cancel);
        // The tap shows a dialog, and getLatestDialog returns that dialog so its message and
        // buttons can be checked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消该预约单吗", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        tap(confirm.findViewById(R.id.dialog_positive));

        // The cancellation is observed through the very map returned by booking(), because the
        // server writes status 4 into it.
        waitFor("the cancellation", () -> Integer.valueOf(4).equals(pending.get("status")));
        assertEquals("D01", server.lastRequest("/svcMng/dspReserve/invalid").jsonField("dealer"));
        // The list is reloaded: the cancelled booking offers no cancelling any more.
        waitFor("the reloaded list", () -> row(screen, "YY101") != null
                && row(screen, "YY101").findViewById(R.id.row_button).getVisibility() == View.GONE);
    }

    /**
     * A status-3 booking of order type R, with isAdd 1 and one addBatCh entry, offers "确认增项".
     * Batch B1 in home.batches holds the detail the items screen loads: items 200 plus parts 120,
     * for a total of 320.
     */
    @Test
    public void itemsTheWorkshopAddedAreConfirmedFromTheList() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        Map<String, Object> inWork = booking("103", "R", 3);
        inWork.put("isAdd", 1);
        inWork.put("addBatCh", Arrays.asList(StandInServer.map("batch", "B1", "systemOrder", "SO103", "addTotalPrice", 320)));
        server.collection("home.batches").add(StandInServer.map("batch", "B1", "systemOrder", "SO103", "serviceProxyId", "77",
                "serviceProxyCode", "WT77", "itemTotalCost", 200, "partTotalCost", 120, "addTotalPrice", 320,
                "item", Arrays.asList(StandInServer.map("maintainItemName", "更换刹车片", "maintainSalePrice", 200, "maintainHours", 1)),
                "part", Arrays.asList(StandInServer.map("spName", "刹车片", "price", 120, "needCount", 1))));
        As_MyReservationManage screen = openList();
        waitFor("the booking row", () -> row(screen, "YY103") != null);
        View confirm = row(screen, "YY103").findViewById(R.id.row_button);
        assertEquals("确认增项", ((TextView) confirm).getText().toString());
        tap(confirm);
        // The tap only records the intent it starts, so the test builds As_OrderPgActivity from
        // that intent itself.
        Intent added = shadowOf(screen).getNextStartedActivity();
        assertEquals(As_OrderPgActivity.class.getName(), added.getComponent().getClassName());

        As_OrderPgActivity items = Robolectric.buildActivity(As_OrderPgActivity.class, added).setup().get();
        TextView total = items.findViewById(R.id.price_all);
        waitFor("the added total", () -> total.getText().toString().contains("320"));
        // The main looper is drained so that work posted after the total appears has run before
        // the confirm tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(items.findViewById(R.id.btn_sure));
        // Confirming sets "confirmed" to true on the stored batch, and after that the items screen
        // finishes.
        waitFor("the confirmation", () -> Boolean.TRUE.equals(server.collection("home.batches").get(0).get("confirmed")));
        waitFor("the screen closing", items::isFinishing);
    }
}
