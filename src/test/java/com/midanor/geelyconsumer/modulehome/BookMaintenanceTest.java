/*
 * Drives the maintenance booking from the hub through a package's detail screen. It checks how the
 * package total is built from part prices, counts and discounts, how required parts resist
 * unticking, and what reaches the appointment form. rowWith lays out a list at a fixed size and
 * finds a row by text. packageOf stores a package of given parts and returns its opened detail
 * screen. Further tests cover a coupon, scrolling a long package, and a locale that writes decimal
 * commas.
 */
package com.midanor.geelyconsumer.modulehome;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_PackageDetalil;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A maintenance package for the vehicle, trimmed of an optional part, then on to the appointment form. */
public class BookMaintenanceTest extends AppTestBase {

    /**
     * Idles the main looper so pending adapter work runs, then measures the list 480 pixels wide
     * with unbounded height and lays it out at least 2000 tall, so the rows get bound as children.
     * It returns the first child whose view with the given id contains the text, or null; rows
     * below the laid-out height are not found.
     */
    private static View rowWith(RecyclerView list, int id, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Math.max lays out a list taller than 2000 at its full measured height, and a shorter one
        // still at 2000.
        list.layout(0, 0, 480, Math.max(list.getMeasuredHeight(), 2000));
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains, not equals, so a name inside a longer label matches; a child without a
            // view of that id would throw a NullPointerException.
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aTrimmedPackageIsPricedAndCarriedToTheForm() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // The oil is 200 × 2 at 85% and required; the filter is 100 × 1 at 100% and optional; both
        // start selected.
        server.collection("home.packages").add(StandInServer.map("Name", "首保套餐", "Description", "5000公里保养", "PackageCode", "P1",
                "ServicePartsList", Arrays.asList(
                        StandInServer.map("nameCn", "机油", "Price", 200, "Count", 2, "Discount", 85, "Required", true, "Isselect", true, "picUrl", Arrays.asList()),
                        StandInServer.map("nameCn", "空调滤芯", "Price", 100, "Count", 1, "Discount", 100, "Required", false, "Isselect", true, "picUrl", Arrays.asList()))));
        BookRepairTest.defaultVehicle();
        As_ReservationActivity booking = Robolectric.buildActivity(As_ReservationActivity.class, AfterSalesHubTest.fromHub(R.id.mian_baoyang)).setup().get();
        RecyclerView packages = booking.findViewById(R.id.list_taocan);
        waitFor("the package", () -> rowWith(packages, R.id.pg_itemname, "首保套餐") != null);
        // 200 × 2 × 85% + 100 × 1 × 100%
        assertEquals("¥440.00", ((TextView) rowWith(packages, R.id.pg_itemname, "首保套餐").findViewById(R.id.pg_itemprice)).getText().toString());

        // The detail opens from the row's detail area; its result is handed back to the booking
        // screen below, with this same intent.
        tap(rowWith(packages, R.id.pg_itemname, "首保套餐").findViewById(R.id.layout_pgdetail));
        Intent detailIntent = shadowOf(booking).getNextStartedActivity();
        assertEquals(As_PackageDetalil.class.getName(), detailIntent.getComponent().getClassName());
        As_PackageDetalil detail = Robolectric.buildActivity(As_PackageDetalil.class, detailIntent).setup().get();
        RecyclerView parts = detail.findViewById(R.id.list_pg);
        // The required part cannot be dropped.
        tap(((CheckBox) rowWith(parts, R.id.pg_name, "机油").findViewById(R.id.ck_istrue)));
        // The toast confirms the tap was refused, and the box must stay ticked.
        assertEquals("该推荐项目为必选，不可取消", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) rowWith(parts, R.id.pg_name, "机油").findViewById(R.id.ck_istrue)).isChecked());
        tap(((CheckBox) rowWith(parts, R.id.pg_name, "空调滤芯").findViewById(R.id.ck_istrue)));
        // Dropping the filter removes 100 × 1 × 100% = 100, leaving 440 − 100 = 340.
        assertEquals("¥340.00", ((TextView) detail.findViewById(R.id.pg_itemprice)).getText().toString());
        // The looper is idled before the next tap, so work queued by the untick has run.
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.btn_next));

        // The detail's result goes back to the booking screen, which then starts the appointment
        // form.
        shadowOf(booking).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Intent form = shadowOf(booking).getNextStartedActivity();
        assertEquals(As_ReservationInfo_Main.class.getName(), form.getComponent().getClassName());
        assertEquals("baoyang", form.getStringExtra("pg_flag"));
        AsqueryServiceActivitiesBean chosen = (AsqueryServiceActivitiesBean) form.getSerializableExtra("asqueryServiceActivitiesBean");
        // Index 1, the filter, arrives unselected: the trimmed choice reaches the form inside the
        // package bean.
        assertFalse(chosen.getInfo().get(0).getServicePartsList().get(1).isselect());
    }

    /** The detail of a package of these parts, opened from its row on the maintenance booking. */
    private static As_PackageDetalil packageOf(Object... parts) {
        // Each call logs in, sets a session and stores a package with the same name, so a test
        // calls it once.
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.packages").add(StandInServer.map("Name", "首保套餐", "PackageCode", "P1", "ServicePartsList", Arrays.asList(parts)));
        BookRepairTest.defaultVehicle();
        As_ReservationActivity booking = Robolectric.buildActivity(As_ReservationActivity.class, AfterSalesHubTest.fromHub(R.id.mian_baoyang)).setup().get();
        RecyclerView packages = booking.findViewById(R.id.list_taocan);
        waitFor("the package", () -> rowWith(packages, R.id.pg_itemname, "首保套餐") != null);
        tap(rowWith(packages, R.id.pg_itemname, "首保套餐").findViewById(R.id.layout_pgdetail));
        return Robolectric.buildActivity(As_PackageDetalil.class, shadowOf(booking).getNextStartedActivity()).setup().get();
    }

    private static Object part(String name, boolean required) {
        // Each part costs 100 × 1 at full price and starts selected; only the required flag
        // varies.
        return StandInServer.map("nameCn", name, "Price", 100, "Count", 1, "Discount", 100, "Required", required, "Isselect", true, "picUrl", Arrays.asList());
    }

    @Test
    public void unTickingTheWholePackageKeepsItsRequiredPart() {
        As_PackageDetalil detail = packageOf(part("机油", true), part("空调滤芯", false));
        // The detail screen's own top checkbox unticks the whole package at once.
        tap(detail.findViewById(R.id.ck_istrue));
        RecyclerView parts = detail.findViewById(R.id.list_pg);
        assertTrue(((CheckBox) rowWith(parts, R.id.pg_name, "机油").findViewById(R.id.ck_istrue)).isChecked());
        assertFalse(((CheckBox) rowWith(parts, R.id.pg_name, "空调滤芯").findViewById(R.id.ck_istrue)).isChecked());
        // Only the required oil stays selected: 100 × 1 × 100% = 100.
        assertEquals("¥100.00", ((TextView) detail.findViewById(R.id.pg_itemprice)).getText().toString());
    }

    @Test
    public void aPackageWithEveryPartUnTickedIsNotTaken() {
        // With neither part required, unticking the whole package leaves nothing selected.
        As_PackageDetalil detail = packageOf(part("机油", false), part("空调滤芯", false));
        tap(detail.findViewById(R.id.ck_istrue));
        shadowOf(Looper.getMainLooper()).idle();
        // The next button is refused with a message, and the screen must stay open rather than
        // return an empty package.
        tap(detail.findViewById(R.id.btn_next));
        assertTrue(HomeScreens.shows(detail, "不可取消全部推荐项目内容"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theMembersCouponIsOfferedAndItsContentOpens() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // The coupon's part carries only a "name" key, unlike the package parts, which use
        // "nameCn".
        server.collection("home.coupons").add(StandInServer.map("Name", "免费保养券", "Description", "首保工时全免", "PackageCode", "C1",
                "ServicePartsList", Arrays.asList(StandInServer.map("name", "机油滤芯"))));
        server.collection("home.packages").add(StandInServer.map("Name", "首保套餐", "ServicePartsList", Arrays.asList()));
        BookRepairTest.defaultVehicle();
        As_ReservationActivity booking = Robolectric.buildActivity(As_ReservationActivity.class, AfterSalesHubTest.fromHub(R.id.mian_baoyang)).setup().get();
        RecyclerView coupons = booking.findViewById(R.id.list_kaquan);
        RecyclerView packages = booking.findViewById(R.id.list_taocan);
        // Coupons and packages fill separate lists, so the test waits for both.
        waitFor("the coupon and the package", () -> rowWith(coupons, R.id.pg_itemname, "免费保养券") != null
                && rowWith(packages, R.id.pg_itemname, "首保套餐") != null);
        tap(rowWith(coupons, R.id.pg_itemname, "免费保养券").findViewById(R.id.layout_pgdetail));
        As_PackageDetalil detail = Robolectric.buildActivity(As_PackageDetalil.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        // A detail opened from a coupon shows its own title.
        assertEquals("卡券内容", ((TextView) detail.findViewById(R.id.tv_headerTitle)).getText().toString());
        tap(detail.findViewById(R.id.ck_istrue));
        // After the top checkbox is tapped, the coupon's part must still be listed.
        assertNotNull(rowWith(detail.findViewById(R.id.list_pg), R.id.pg_name, "机油滤芯"));
    }

    /**
     * A small fixed screen is set, so the twelve parts need scrolling.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollingALongPackageKeepsItsChoiceAndTotal() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        List<Object> parts = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Parts 1 to 11 cost 10 each at full price and are selected; part 12 is at 85% and
            // unselected, so the total is 11 × 10 = 110.
            parts.add(StandInServer.map("nameCn", "配件" + i, "Price", 10, "Count", 1, "Discount", i < 12 ? 100 : 85, "Required", false, "Isselect", i < 12, "picUrl", Arrays.asList()));
        }
        server.collection("home.packages").add(StandInServer.map("Name", "首保套餐", "Description", "5000公里保养", "PackageCode", "P1", "ServicePartsList", parts));
        BookRepairTest.defaultVehicle();
        As_ReservationActivity booking = Robolectric.buildActivity(As_ReservationActivity.class, AfterSalesHubTest.fromHub(R.id.mian_baoyang)).setup().get();
        RecyclerView packages = booking.findViewById(R.id.list_taocan);
        waitFor("the package", () -> rowWith(packages, R.id.pg_itemname, "首保套餐") != null);
        tap(rowWith(packages, R.id.pg_itemname, "首保套餐").findViewById(R.id.layout_pgdetail));
        As_PackageDetalil detail = Robolectric.buildActivity(As_PackageDetalil.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        TextView total = detail.findViewById(R.id.pg_itemprice);
        assertEquals("¥110.00", total.getText().toString());

        // A swipe down the parts reuses rows for the parts further down.
        RecyclerView list = detail.findViewById(R.id.list_pg);
        // Scrolls 100 pixels at a time until the list reaches its end, idling after each step so
        // reused rows are bound again.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last child must show part 12, with its box unticked and its discount label visible,
        // not state left over from a reused row; the total must stay 110.
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("配件12", ((TextView) last.findViewById(R.id.pg_name)).getText().toString());
        assertFalse(((CheckBox) last.findViewById(R.id.ck_istrue)).isChecked());
        assertTrue(last.findViewById(R.id.pg_discout).isShown());
        assertEquals("¥110.00", total.getText().toString());
    }

    @Test
    public void thePackageIsPricedAfterThePhoneIsSwitchedToALanguageWithDecimalCommas() {
        // The system language changes while the app runs, and with it the default locale.
        RuntimeEnvironment.setQualifiers("de");
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.packages").add(StandInServer.map("Name", "首保套餐", "Description", "5000公里保养", "PackageCode", "P1",
                "ServicePartsList", Arrays.asList(
                        StandInServer.map("nameCn", "机油", "Price", 200, "Count", 2, "Discount", 85, "Required", true, "Isselect", true, "picUrl", Arrays.asList()))));
        BookRepairTest.defaultVehicle();
        As_ReservationActivity booking = Robolectric.buildActivity(As_ReservationActivity.class, AfterSalesHubTest.fromHub(R.id.mian_baoyang)).setup().get();
        RecyclerView packages = booking.findViewById(R.id.list_taocan);
        waitFor("the package", () -> rowWith(packages, R.id.pg_itemname, "首保套餐") != null);
        // 200 × 2 × 85% = 340, and the price is still expected with a decimal point under this
        // locale.
        assertEquals("¥340.00", ((TextView) rowWith(packages, R.id.pg_itemname, "首保套餐").findViewById(R.id.pg_itemprice)).getText().toString());
    }
}
