package com.midanor.geelyconsumer.midanor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestDealerActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.ReservationSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a test drive from the side menu: name, phone and its SMS code, a dealer of the
 * user's city, the terms; the stand-in server keeps the reservation.
 */
public class TestDriveTest extends AppTestBase {

    /**
     * Builds the form from an implicit intent restricted to the app's package. The "from" extra of
     * 1 is expected back on the success page's intent.
     */
    private DriverTestActivity openFromMenu() {
        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity");
        intent.setPackage(context().getPackageName());
        intent.putExtra("from", 1);
        return Robolectric.buildActivity(DriverTestActivity.class, intent).setup().get();
    }

    /**
     * Seeds one dealer in city code 330100 and one in 110100. The picker lists only the first, so
     * a count of 1 shows that the other city was filtered out.
     */
    private void seedDealers() {
        server.collection("drive_dealers").add(map("cityCode", "330100", "companyName", "杭州滨江体验店",
                "address", "滨江区江南大道1号", "dealerCode", "HZ-BJ", "lng", "120.21", "lat", "30.21", "salesHotLine", "0571-1234567"));
        server.collection("drive_dealers").add(map("cityCode", "110100", "companyName", "北京朝阳体验店",
                "address", "朝阳区1号", "dealerCode", "BJ-CY", "lng", "116.4", "lat", "39.9", "salesHotLine", "010-1234567"));
    }

    /** The dealer picker of the user's city (the location stand-in is in Hangzhou). */
    private void pickDealer(DriverTestActivity form) {
        tap(form.findViewById(R.id.ll_select_shop));
        // The picker is started for a result, so the request is taken from the for-result queue.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(DriverTestDealerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The same start also sits in the plain started queue. Taking it here keeps the later
        // getNextStartedActivity call in the booking test from returning the picker instead of the
        // success page.
        shadowOf(form).getNextStartedActivity();
        DriverTestDealerActivity dealers = Robolectric.buildActivity(DriverTestDealerActivity.class, pick.intent).setup().get();
        final RecyclerView list = dealers.findViewById(R.id.lv_country);
        waitFor("the dealers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_info));
        assertTrue(dealers.isFinishing());
        // The picker's result code and intent are fed back to the form by hand, as the framework
        // would on return. Only then does the form show the chosen dealer's name.
        shadowOf(form).receiveResult(pick.intent, shadowOf(dealers).getResultCode(), shadowOf(dealers).getResultIntent());
        assertEquals("杭州滨江体验店", ((TextView) form.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    @Test
    public void aGuestBooksWithTheSmsCodeSentToThePhone() {
        seedDealers();
        DriverTestActivity form = openFromMenu();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000001");
        tap(form.findViewById(R.id.tv_get_code));
        waitFor("the SMS code", () -> !server.collection("drive_captchas").isEmpty());
        // The code is read back from the server's collection, since no real phone receives it.
        String captcha = (String) server.collection("drive_captchas").get(0).get("captcha");
        ((EditText) form.findViewById(R.id.et_code)).setText(captcha);
        pickDealer(form);
        ((CheckBox) form.findViewById(R.id.tv_show_conditions)).setChecked(true);

        tap(form.findViewById(R.id.btn_anim_register));
        waitFor("the reservation", () -> !server.collection("drive_reservations").isEmpty());
        Map<String, Object> booked = server.collection("drive_reservations").get(0);
        assertEquals("张三", booked.get("customerName"));
        assertEquals("13700000001", booked.get("phoneNumber"));
        assertEquals("HZ-BJ", booked.get("dealerCode"));
        // MallTestData.started looks only at the newest started screen, so this waits for the
        // success page itself rather than for any start.
        waitFor("the success page", () -> MallTestData.started(form, ReservationSuccessActivity.class));
        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals(ReservationSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The "from" value set in openFromMenu is passed through to the success page.
        assertEquals(1, success.getIntExtra("from", 0));
    }

    /** A dealer without a location comes after the located ones, and the picker outlives a turn of the phone. */
    @Test
    public void thePickerListsDealersWithoutALocationLastAndOutlivesATurn() {
        seedDealers();
        // This Hangzhou dealer is inserted first and has no lng or lat, yet it must appear second,
        // after the located one. The Beijing dealer stays out, which keeps the count at 2.
        server.collection("drive_dealers").add(0, map("cityCode", "330100", "companyName", "杭州未定位店",
                "address", "西湖区2号", "dealerCode", "HZ-NA", "salesHotLine", "0571-7654321"));
        ActivityController<DriverTestDealerActivity> picker =
                Robolectric.buildActivity(DriverTestDealerActivity.class, new Intent(context(), DriverTestDealerActivity.class)).setup();
        RecyclerView list = picker.get().findViewById(R.id.lv_country);
        waitFor("the dealers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("杭州滨江体验店", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dealer_name)).getText().toString());
        assertEquals("杭州未定位店", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_dealer_name)).getText().toString());

        // recreate() destroys and rebuilds the picker as a screen turn does. The new instance must
        // load its list again and still return a result when a row is tapped.
        picker.recreate();
        DriverTestDealerActivity turned = picker.get();
        RecyclerView again = turned.findViewById(R.id.lv_country);
        waitFor("the dealers again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        tap(again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_info));
        assertTrue(turned.isFinishing());
        // This is the same result code that pickDealer passes to the form's receiveResult.
        assertEquals(10086, shadowOf(turned).getResultCode());
    }

    @Test
    public void aWrongCodeOrMissingDealerBooksNothing() {
        seedDealers();
        DriverTestActivity form = openFromMenu();
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000002");
        ((CheckBox) form.findViewById(R.id.tv_show_conditions)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_code)).setText("000000");

        tap(form.findViewById(R.id.btn_anim_register));
        // No code has been sent and no dealer picked, so the form must stop before asking the
        // server to check the code.
        assertNull(server.lastRequest("/api/common/drive/validateSmsCaptcha"));

        tap(form.findViewById(R.id.tv_get_code));
        waitFor("the SMS code", () -> !server.collection("drive_captchas").isEmpty());
        pickDealer(form);
        String sent = (String) server.collection("drive_captchas").get(0).get("captcha");
        ((EditText) form.findViewById(R.id.et_code)).setText(sent.equals("000000") ? "111111" : "000000");
        tap(form.findViewById(R.id.btn_anim_register));
        waitFor("the code check", () -> server.lastRequest("/api/common/drive/validateSmsCaptcha") != null);
        // After the failed check, the register button must become enabled again, and no
        // reservation may be stored.
        waitFor("the button back", () -> form.findViewById(R.id.btn_anim_register).isEnabled());
        assertTrue(server.collection("drive_reservations").isEmpty());
    }

    @Test
    public void theLoggedInUsersOwnPhoneNeedsNoCode() {
        seedDealers();
        logIn("13800000000", 10001);
        DriverTestActivity form = openFromMenu();
        // The logged-in user's mobile fills the phone field.
        assertEquals("13800000000", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        pickDealer(form);
        ((CheckBox) form.findViewById(R.id.tv_show_conditions)).setChecked(true);
        tap(form.findViewById(R.id.btn_anim_register));
        waitFor("the reservation", () -> !server.collection("drive_reservations").isEmpty());
        // The reservation was made even though no SMS code was ever requested.
        assertNull(server.lastRequest("/api/common/drive/sendSmsCaptcha"));
    }
}
