/*
 * Walks from the booking form's store chooser to one dealer's details screen and checks its review
 * counts, opening hours and score, then calls the store through a confirmation dialog. One dealer
 * and two reviews are seeded before the chooser opens, so the chooser holds exactly one group and
 * the details screen has two reviews to split.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Dialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsStoreDetailsActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.PullToRefreshExpandableListView;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A dealer's details and reviews, from a store row of the booking form's store chooser; calling the store. */
public class StoreDetailsTest extends AppTestBase {

    @Test
    public void showsTheScoresAndSplitsTheReviewsAndCallsTheStore() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // The reviews below refer to this dealer by its dealerCode D01, not its dealerId 10. The
        // opening-hours label joins startAt and finishAt with a hyphen, giving 08:30-17:30.
        server.collection("home.dealers").add(StandInServer.map("dealerCode", "D01", "dealerName", "杭州滨江店",
                "dealerId", "10", "fullName", "杭州滨江店", "tel", "057188888888", "cityName", "杭州市",
                "shopAddress", "滨江区江南大道1号", "startAt", "08:30", "finishAt", "17:30",
                "serviceScore", 4.0, "technicalScore", 5.0, "environmentScore", 3.0, "comprehensiveScore", 4.0));
        // The two scores are 5 and 2, and the expected counts are 2 in all, 1 good and 1 bad. So
        // the 5 falls in the good tab and the 2 in the bad tab.
        server.collection("home.reviews").add(StandInServer.map("dealerId", "D01", "score", 5, "reviewsContent", "很专业"));
        server.collection("home.reviews").add(StandInServer.map("dealerId", "D01", "score", 2, "reviewsContent", "等太久"));
        // From the booking form's store chooser, the store row's details.
        AsSelectStoreActivity stores = ChooseDealerTest.openStores();
        // getRefreshableView returns the list inside the pull-to-refresh wrapper. The wait needs
        // the list's adapter to exist and to hold the single seeded dealer as one group.
        ExpandableListView rows = ((PullToRefreshExpandableListView) stores.findViewById(R.id.qb_listView)).getRefreshableView();
        waitFor("the store", () -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 1);
        // The tap goes to lly_event in the first visible row, and the intent it starts is used to
        // build the details screen.
        tap(rows.getChildAt(0).findViewById(R.id.lly_event));
        AsStoreDetailsActivity details = Robolectric.buildActivity(AsStoreDetailsActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();

        TextView all = details.findViewById(R.id.rb_all);
        waitFor("the review counts", () -> "全部(2)".equals(all.getText().toString()));
        assertEquals("好评(1)", ((TextView) details.findViewById(R.id.rb_good)).getText().toString());
        assertEquals("差评(1)", ((TextView) details.findViewById(R.id.rb_bad)).getText().toString());
        TextView hours = details.findViewById(R.id.tv_camp_time);
        waitFor("the opening hours", () -> "营业时间：08:30-17:30".equals(hours.getText().toString()));
        // The expected 4.0 is the value of both serviceScore and comprehensiveScore in the seeded
        // dealer.
        assertEquals("4.0", ((TextView) details.findViewById(R.id.tv_mark_details)).getText().toString());

        // The dialog's title is the dealer name. Its positive button starts an intent whose data
        // is tel: followed by the seeded tel field.
        tap(details.findViewById(R.id.tv_tel_details));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("杭州滨江店", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        tap(ask.findViewById(R.id.dialog_positive));
        assertEquals("tel:057188888888", shadowOf(details).getNextStartedActivity().getDataString());
    }
}
