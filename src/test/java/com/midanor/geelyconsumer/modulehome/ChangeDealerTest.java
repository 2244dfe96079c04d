package com.midanor.geelyconsumer.modulehome;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsCarChoiceActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsCarStoreChangeActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_RepairActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Map;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The vehicle's dealer and adviser with the adviser's evaluations, and the way to another dealer. */
public class ChangeDealerTest extends AppTestBase {

    @Test
    public void showsTheAdvisersRoundedScoreAndEvaluationsThenOffersOtherDealers() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // The adviser map is kept in a local so the test can lower its score for the second visit.
        Map<String, Object> adviser = StandInServer.map("ownerId", "42", "displayName", "王顾问", "score", 4.6);
        server.collection("home.dealers").add(StandInServer.map("dealerCode", "D01", "dealerName", "杭州滨江店",
                "service", Arrays.asList(adviser)));
        server.collection("home.reviews").add(StandInServer.map("dealerId", "D01", "relatedUserId", "42",
                "displayName", "陈先生", "score", 5, "evaluateDate", 1765000000000L));
        // Links the default vehicle to the adviser seeded above.
        BookRepairTest.defaultVehicle().put("ownerId", 42);
        // From the hub's "预约维修", its vehicle row, then the vehicle's "更换经销商" in the chooser.
        As_RepairActivity repair = Robolectric.buildActivity(As_RepairActivity.class, AfterSalesHubTest.fromHub(R.id.mian_weixiu)).setup().get();
        tap(repair.findViewById(R.id.car));
        AsCarChoiceActivity choice = Robolectric.buildActivity(AsCarChoiceActivity.class, shadowOf(repair).getNextStartedActivity()).setup().get();
        ListView cars = choice.findViewById(R.id.car_listview);
        // The chooser loads its vehicles asynchronously; exactly one row is expected because only
        // the default vehicle is seeded.
        waitFor("the vehicle", () -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
        // getChildAt(0) is the first laid-out row, the only vehicle.
        tap(cars.getChildAt(0).findViewById(R.id.lly_change_store));
        Intent toChange = shadowOf(choice).getNextStartedActivity();
        AsCarStoreChangeActivity change = Robolectric.buildActivity(AsCarStoreChangeActivity.class, toChange).setup().get();
        TextView score = change.findViewById(R.id.tv_score);
        // 4.60: a fraction above one half counts as the next whole star.
        waitFor("the adviser's score", () -> "5".equals(score.getText().toString()));
        ListView evaluations = change.findViewById(R.id.listview_storechange);
        waitFor("the evaluation", () -> evaluations.getAdapter().getCount() == 1);
        // A gone tv_nodata confirms that the list is not showing its empty state.
        assertEquals(View.GONE, change.findViewById(R.id.tv_nodata).getVisibility());

        // Lets a frame pass before the tap, under the same one-tap-per-frame rule noted in
        // BookRepairTest.chooseSlot.
        shadowOf(Looper.getMainLooper()).idle();
        tap(change.findViewById(R.id.tv_change_carstore));
        Intent stores = shadowOf(change).getNextStartedActivity();
        assertEquals(AsSelectStoreActivity.class.getName(), stores.getComponent().getClassName());
        // The store screen receives the vehicle being changed as an AsbindVehicleBean under
        // "listbean_key", identified here by its VIN.
        assertEquals("VIN-DEFAULT", ((AsbindVehicleBean) stores.getSerializableExtra("listbean_key")).getVIN());

        // 4.30 on the next visit: a fraction below one half keeps the whole star.
        adviser.put("score", 4.3);
        // A fresh controller on the same intent runs setup again, so the score is fetched anew and
        // 4.3 is displayed as "4".
        AsCarStoreChangeActivity again = Robolectric.buildActivity(AsCarStoreChangeActivity.class, toChange).setup().get();
        TextView lowerScore = again.findViewById(R.id.tv_score);
        waitFor("the adviser's lower score", () -> "4".equals(lowerScore.getText().toString()));
    }
}
