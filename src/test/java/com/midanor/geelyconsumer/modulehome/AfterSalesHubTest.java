/*
 * Opens the after-sales hub through the implicit action its callers use, against a test server
 * holding the member's vehicles. It checks what the hub shows and which screen or call each button
 * starts. openHub resolves the action to MainActivity before building it. fromHub retries a
 * booking button until a start is recorded, and other tests build the booking screens from that
 * start. All but the first test store a service session id in preferences beforehand; the first
 * starts without one and checks that the hub fetched one.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.modulehome.imchatview.setup.YwImManager;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationActivity;
import com.midanor.geelyconsumer.modulehome.activity.MainActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The after-sales hub, opened by the action the home page and the side menu use; calling and chatting from it. */
public class AfterSalesHubTest extends AppTestBase {

    /**
     * The action is the hub class's full name; the package manager resolves it only if an intent
     * filter declares this action.
     */
    private static final String HUB = "com.midanor.geelyconsumer.modulehome.activity.MainActivity";

    static MainActivity openHub() {
        Intent intent = new Intent(HUB);
        intent.setPackage(context().getPackageName());
        // Restricting the intent to the app's package limits resolution to this app's activities;
        // a null result would fail with a NullPointerException on the next line.
        ResolveInfo target = context().getPackageManager().resolveActivity(intent, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** What the user reaches from the hub with this booking button, once the server's default vehicle is in. */
    static Intent fromHub(int button) {
        // Until the default vehicle is in, a tap starts nothing, so each poll taps again and only
        // peeks, leaving the intent for getNextStartedActivity.
        MainActivity hub = openHub();
        waitFor("the default vehicle", () -> {
            tap(hub.findViewById(button));
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void showsTheDefaultVehicleOwnerAndBooksMaintenanceForIt() {
        logIn(MEMBER, MEMBER_ID);
        // Two vehicles for the member, only the second marked default; the hub must show the
        // default one's owner and pass its VIN on.
        server.collection("home.vehicles").add(StandInServer.map("customerId", MEMBER_ID, "VIN", "VIN-OTHER", "isDefault", false));
        server.collection("home.vehicles").add(StandInServer.map("customerId", MEMBER_ID, "VIN", "VIN-DEFAULT", "isDefault", true,
                "ownerName", "王顾问", "ownerMobilePhone", "13900000002", "ownerId", 42));
        MainActivity hub = openHub();
        TextView name = hub.findViewById(R.id.tv_servicename);
        waitFor("the adviser's name", () -> "王顾问".equals(name.getText().toString()));
        assertEquals("13900000002", ((TextView) hub.findViewById(R.id.tv_servicephone)).getText().toString());
        // Without a service session the hub first fetched one, and sent it with the vehicle list.
        assertNotNull(server.lastRequest("/customer/getAuthz"));
        // The session id the hub saved in preferences must be the one sent as the svcsid header on
        // the vehicle-list request.
        assertEquals(prefs().getString("svcsid", null), server.lastRequest("/svcMng/consumerQueryService/bindVehicleList").header("svcsid"));

        // The maintenance button must carry the default vehicle, as a serializable bean under
        // "asbindVehicleBean".
        tap(hub.findViewById(R.id.mian_baoyang));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(As_ReservationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIN-DEFAULT", ((AsbindVehicleBean) next.getSerializableExtra("asbindVehicleBean")).getVIN());
    }

    @Test
    public void withoutADefaultVehicleBookingIsRefused() {
        logIn(MEMBER, MEMBER_ID);
        // A session id is set beforehand, so this test starts from an existing service session.
        prefs().edit().putString("svcsid", "svc-test").commit();
        // Only a non-default vehicle is stored, so no vehicle can be booked.
        server.collection("home.vehicles").add(StandInServer.map("customerId", MEMBER_ID, "VIN", "VIN-OTHER", "isDefault", false));
        MainActivity hub = openHub();
        // the hub shows its loading dialog until the vehicle list has come
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is taken right after setup; once it is dismissed, the list has been
        // handled and the tap's outcome is settled.
        waitFor("the vehicle list", () -> !loading.isShowing());
        tap(hub.findViewById(R.id.mian_weixiu));
        // Nothing is started, and a message is shown instead.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertTrue(HomeScreens.shows(hub, "您当前账户没有车辆，无法预约呦"));
    }

    @Test
    public void theRescueLineIsCalledAfterConfirming() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        MainActivity hub = openHub();
        // The help button opens a confirmation dialog first; the call intent is recorded only
        // after its positive button.
        tap(hub.findViewById(R.id.image_help_phone));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("道路救援电话", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        tap(ask.findViewById(R.id.dialog_positive));
        Intent call = shadowOf(hub).getNextStartedActivity();
        // ACTION_CALL places the call directly rather than opening a dialer, which is why it comes
        // only after confirming.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void theChatOpensWithTheVehiclesAdviser() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.vehicles").add(StandInServer.map("customerId", MEMBER_ID, "VIN", "VIN-DEFAULT", "isDefault", true,
                "ownerName", "王顾问", "ownerMobilePhone", "13900000002", "ownerId", 42));
        MainActivity hub = openHub();
        // The hub asks for the adviser's chat account with ownerId 42 as receiveId; idling the
        // main looper then runs the work posted by the answer.
        waitFor("the adviser's chat account", () -> server.lastRequest("/aliIm/getUser") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", server.lastRequest("/aliIm/getUser").jsonField("receiveId"));
        // The answer reaches the screen after the request: until then a tap does nothing.
        waitFor("the chat", () -> {
            tap(hub.findViewById(R.id.image_message));
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.alibaba.mobileim.CHATTING", chat.getAction());
        // The chat user is im42, the id that comes back for the adviser whose ownerId is 42.
        assertEquals("im42", chat.getStringExtra("userId"));
        // The chat is opened with the app's key, not with the adviser's password.
        assertEquals(YwImManager.ONLINE_APP_KEY, chat.getStringExtra("appKey"));
    }
}
