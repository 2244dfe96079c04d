package com.midanor.geelyconsumer.modulehome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_RepairActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.activity.As_Reservation_detail;
import com.midanor.geelyconsumer.modulehome.activity.As_SelectStation;
import com.midanor.geelyconsumer.modulehome.bean.AsappointDicCountBean;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a repair from the hub's default vehicle, fill in the appointment and submit it. */
public class BookRepairTest extends AppTestBase {

    /** The member's default vehicle, on the stand-in server. */
    static Map<String, Object> defaultVehicle() {
        // Callers get the same map back and may put further fields on it, as the dealer tests do
        // with ownerId; its VIN is what the submit test expects in the saved appointment.
        Map<String, Object> car = StandInServer.map("customerId", MEMBER_ID, "isDefault", true, "VIN", "VIN-DEFAULT",
                "licenseNo", "浙A12345", "dealerCode", "D01", "dealerName", "杭州滨江店", "ownerName", "王顾问");
        server.collection("home.vehicles").add(car);
        return car;
    }

    /** From the hub's "预约维修": the fault described, then "下一步" to the appointment form. */
    static As_ReservationInfo_Main describeAndContinue(String description) {
        // The screen is run through setup before its views are used, so the description field
        // exists when it is typed into.
        As_RepairActivity screen = Robolectric.buildActivity(As_RepairActivity.class, AfterSalesHubTest.fromHub(R.id.mian_weixiu)).setup().get();
        ((EditText) screen.findViewById(R.id.et_memo)).setText(description);
        tap(screen.findViewById(R.id.btn_next));
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call sees
        // only activities started after this one.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(As_ReservationInfo_Main.class.getName(), next.getComponent().getClassName());
        // The form is built from the intent the repair screen really started, so whatever extras
        // it attached reach the form.
        return Robolectric.buildActivity(As_ReservationInfo_Main.class, next).setup().get();
    }

    /**
     * Stands in for the slot screen without running it: it checks that the time row started
     * As_SelectStation, then returns RESULT_OK with a slot bean under "asappointDicCountBean" and
     * a "Day" extra, the same keys ChooseSlotTest reads from the real screen's result.
     */
    static void chooseSlot(As_ReservationInfo_Main form) {
        tap(form.findViewById(R.id.layout_time));
        Intent slotScreen = shadowOf(form).getNextStartedActivity();
        assertEquals(As_SelectStation.class.getName(), slotScreen.getComponent().getClassName());
        AsappointDicCountBean slot = new AsappointDicCountBean();
        slot.setWorkSon("09:00");
        slot.setWorkFon("10:00");
        slot.setSdt("2030-01-02 09:00");
        slot.setEdt("2030-01-02 10:00");
        // isAppoint 1 is the value ChooseSlotTest treats as a free slot; 0 is refused there as
        // full.
        slot.setIsAppoint(1);
        slot.setDiscount(100);
        Intent chosen = new Intent().putExtra("asappointDicCountBean", slot).putExtra("weekDay", "周三").putExtra("Day", "2030-1-2");
        // receiveResult matches slotScreen to the request the form made, so the form's own result
        // handling fills in the chosen slot.
        shadowOf(form).receiveResult(slotScreen, Activity.RESULT_OK, chosen);
        // Taps are taken one frame apart (the bound buttons ignore a second tap in the same frame).
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitsTheRepairAppointmentAndShowsItsConfirmation() {
        logIn(MEMBER, MEMBER_ID);
        // The "svcsid" preference is written before any screen is built; the phone-refusal test
        // leaves it unset and expects no save request at all.
        prefs().edit().putString("svcsid", "svc-test").commit();
        defaultVehicle();
        As_ReservationInfo_Main form = describeAndContinue("左前轮异响");
        ((EditText) form.findViewById(R.id.edit_personname)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_personphone)).setText("13912345678");
        chooseSlot(form);
        tap(form.findViewById(R.id.submit));

        // Saving completes asynchronously, so the test polls until the collection is non-empty;
        // the collection starts empty here, so index 0 is this booking.
        waitFor("the saved appointment", () -> !server.collection("home.appointments").isEmpty());
        Map<String, Object> saved = server.collection("home.appointments").get(0);
        // The checks tie each input to the saved record: the description from the first screen,
        // the name and phone from the form, and the VIN from defaultVehicle.
        assertEquals("R", saved.get("orderType"));
        assertEquals("左前轮异响", saved.get("appointmenDescript"));
        assertEquals("张三", saved.get("sender"));
        assertEquals("13912345678", saved.get("senderPhone"));
        assertEquals("VIN-DEFAULT", saved.get("VIN"));
        // peek leaves the intent queued for the getNextStartedActivity call that follows.
        waitFor("the confirmation", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(form).getNextStartedActivity();
        assertEquals(As_Reservation_detail.class.getName(), confirmation.getComponent().getClassName());
        // The confirmation is opened with the server's appointmentCode as its "id" extra, linking
        // the detail screen to the saved record.
        assertEquals(saved.get("appointmentCode"), confirmation.getStringExtra("id"));
    }

    @Test
    public void aWrongSenderPhoneIsRefusedBeforeAnythingIsSent() {
        logIn(MEMBER, MEMBER_ID);
        defaultVehicle();
        As_ReservationInfo_Main form = describeAndContinue("保养灯亮");
        ((EditText) form.findViewById(R.id.edit_personname)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_personphone)).setText("12345678901");
        chooseSlot(form);
        tap(form.findViewById(R.id.submit));
        assertTrue(HomeScreens.shows(form, "请输入送修者正确的手机号码！"));
        // A null last request to the save path shows that the phone check runs before anything is
        // sent.
        assertNull(server.lastRequest("/svcMng/consumerService/saveAppointment"));
    }

    @Test
    public void aSenderChosenFromTheListBringsTheirOwnPhoneAndTitle() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // 张女士 has brought the car with two phones, 李先生 with one.
        server.collection("home.senders").add(StandInServer.map("VIN", "VIN-DEFAULT", "sender", "张女士", "senderPhone", "13911111111", "sex", "2"));
        server.collection("home.senders").add(StandInServer.map("VIN", "VIN-DEFAULT", "sender", "张女士", "senderPhone", "13922222222", "sex", "2"));
        server.collection("home.senders").add(StandInServer.map("VIN", "VIN-DEFAULT", "sender", "李先生", "senderPhone", "13933333333", "sex", "1"));
        defaultVehicle();
        // An empty description still reaches the form, as describeAndContinue's assertion on the
        // started activity proves.
        As_ReservationInfo_Main form = describeAndContinue("");
        EditText name = form.findViewById(R.id.edit_personname);
        // The form fills the name from the first stored sender on its own; waiting for it makes
        // sure the list has loaded before the popup opens.
        waitFor("the first sender", () -> "张女士".equals(name.getText().toString()));
        tap(form.findViewById(R.id.pow_personname));
        // The sender list is shown in a PopupWindow, and the application shadow exposes the latest
        // one; its content view is the ListView.
        ListView senders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 is the third stored sender, so the first sender's two phone records occupy one
        // row; that sender's "sex" "1" is what leaves person_man checked below.
        senders.performItemClick(row(senders, 1), 1, 1);
        assertEquals("李先生", name.getText().toString());
        assertEquals("13933333333", ((EditText) form.findViewById(R.id.edit_personphone)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.person_man)).isChecked());
    }
}
