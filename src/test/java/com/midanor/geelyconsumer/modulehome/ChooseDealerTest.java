/*
 * Opens the store selection screen from the booking form's company row, with one dealer seeded in
 * "杭州市" together with its adviser. One test expands the preselected dealer, ticks its adviser,
 * picks a reason in the dialog, and checks both the change record on the server and the dealer
 * handed back to the caller. The other switches city through the city list to one the server has
 * no dealer for, and checks the empty result and the refusal to continue. openStores runs
 * BookRepairTest's helpers in order (vehicle, repair screen, form) before building the store
 * screen, so hangzhouDealer must run first for the login and seed data to be in place.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsLocationActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.citySearch.model.CityItem;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.PullToRefreshExpandableListView;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing another dealer and adviser near the phone's position, with the reason for the change. */
public class ChooseDealerTest extends AppTestBase {

    /** The booking form's store row, as the user reaches it from the hub's "预约维修". */
    static AsSelectStoreActivity openStores() {
        BookRepairTest.defaultVehicle().put("ownerId", 42);
        As_ReservationInfo_Main form = BookRepairTest.describeAndContinue("");
        // The company row starts the store screen, and the intent it started is used to build the
        // activity under test.
        tap(form.findViewById(R.id.company));
        return Robolectric.buildActivity(AsSelectStoreActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
    }

    /** The logged-in member, and one dealer in 杭州 with its adviser. */
    private static void hangzhouDealer() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.dealers").add(StandInServer.map("dealerId", "11", "dealerCode", "D02", "fullName", "杭州西湖店",
                "cityName", "杭州市", "X", 120.13, "Y", 30.26, "comprehensiveScore", 4.0,
                "service", Arrays.asList(StandInServer.map("ownerId", "55", "displayName", "赵顾问", "score", 4.0))));
    }

    @Test
    public void theChosenDealerAndAdviserAreSavedWithTheReason() {
        hangzhouDealer();
        AsSelectStoreActivity stores = openStores();
        PullToRefreshExpandableListView list = stores.findViewById(R.id.qb_listView);
        // Each group is a dealer, so a count of 1 means the single seeded dealer has loaded.
        waitFor("the nearby dealer", () -> list.getRefreshableView().getExpandableListAdapter() != null
                && list.getRefreshableView().getExpandableListAdapter().getGroupCount() == 1);
        // The dealer query sent to the server must filter on the city "杭州市".
        JsonObject query = server.lastRequest("/svcMng/consumerQueryService/dealerList").json().getAsJsonObject().getAsJsonObject("query");
        assertEquals("杭州市", query.get("cityName.eq").getAsString());

        ExpandableListView rows = list.getRefreshableView();
        ExpandableListAdapter adapter = rows.getExpandableListAdapter();
        // The nearest dealer comes preselected; the user ticks its adviser.
        assertTrue(((CheckBox) adapter.getGroupView(0, true, null, new FrameLayout(stores)).findViewById(R.id.check_store)).isChecked());
        // A tap on the dealer's row opens its advisers.
        rows.performItemClick(rows.getChildAt(0), 0, adapter.getGroupId(0));
        // The adviser's row lies below the dealer's: the user scrolls to it.
        rows.setSelection(1);
        // Idling applies the expand and the scroll, so child 0 is now the adviser's row and its
        // check_two box is the one tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(rows.getChildAt(0).findViewById(R.id.check_two));
        // A frame passes between the adviser tap and the next button, per the one-tap-per-frame
        // rule.
        shadowOf(Looper.getMainLooper()).idle();
        tap(stores.findViewById(R.id.btn_change_next));

        // The next button opens a reason dialog; tv1 is the reason that the assertion below
        // expects to be saved as "价格过高".
        Dialog reasons = ShadowDialog.getLatestDialog();
        View priceTooHigh = reasons.getWindow().findViewById(R.id.tv1);
        tap(priceTooHigh);
        // The change is saved asynchronously, so the test polls the server collection before
        // reading its first record.
        waitFor("the change", () -> !server.collection("home.dealerChanges").isEmpty());
        assertEquals("11", server.collection("home.dealerChanges").get(0).get("dealerId"));
        assertEquals("55", server.collection("home.dealerChanges").get(0).get("serviceId"));
        assertEquals("价格过高", server.collection("home.dealerChanges").get(0).get("changeDealerReson"));
        // The screen finishes after saving, and its result intent carries the chosen dealer as an
        // AsDealerListBean under "dealerListBean".
        waitFor("the answer", stores::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        assertEquals("D02", ((AsDealerListBean) shadowOf(stores).getResultIntent().getSerializableExtra("dealerListBean")).getDealerCode());
    }

    @Test
    public void aCityWithoutDealersShowsNoneToChoose() {
        hangzhouDealer();
        AsSelectStoreActivity stores = openStores();
        // Waiting for the first city's dealer makes its later absence come from the new city's
        // query, not from a load that had not yet finished.
        waitFor("the nearby dealer", () -> HomeScreens.shows(stores, "杭州西湖店"));
        // The city row opens the city list; the user picks 宁波, where the server knows no dealer.
        tap(stores.findViewById(R.id.tv_choice_city));
        Intent pick = shadowOf(stores).getNextStartedActivity();
        AsLocationActivity cities = Robolectric.buildActivity(AsLocationActivity.class, pick).setup().get();
        ListView list = cities.findViewById(R.id.city_list);
        // The city row is found by name rather than by a fixed index in the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((CityItem) list.getAdapter().getItem(i)).getName().equals("宁波")) {
                list.performItemClick(row(list, i), i, i);
            }
        }
        // The city screen's own result code and intent are handed to the store screen, as if the
        // city screen had returned to it.
        shadowOf(stores).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The new city has no dealer on the server, so the screen shows this toast and the earlier
        // dealer must be gone from the list.
        waitFor("the answer", () -> "该城市没有查询到相应经销商".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(HomeScreens.shows(stores, "杭州西湖店"));
        // With no dealer left to select, the next button is refused with a toast instead of
        // opening the reason dialog.
        tap(stores.findViewById(R.id.btn_change_next));
        assertEquals("请选择需要变更的经销商", ShadowToast.getTextOfLatestToast());
    }
}
