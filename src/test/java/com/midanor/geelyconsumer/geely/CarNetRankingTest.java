/*
 * Tests the model's rankings, opened from the dashboard's ranking tile, with vehicles seeded on
 * the server through addRankedVehicle. RankingActivity holds two RankingFragment pages, read
 * through list by index. Page 0 puts the higher mileage first (20000 before 12000), and page 1
 * puts the lower fuel figure first (6.2 before 7.5). The scope switches between nearby and
 * national through a popup opened from tv_ranking_nearby.
 */
package com.midanor.geelyconsumer.geely;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.ranking.RankingActivity;
import com.midanor.geelyconsumer.geely.activity.ranking.RankingFragment;
import com.midanor.standin.GeelyMapRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rankings of the car's model opened from the dashboard: mileage and fuel among the
 * cars within 30 km of the car, then the whole country's.
 */
public class CarNetRankingTest extends CarNetTestBase {

    /**
     * Takes the fragment at that index from the support fragment manager, so this relies on the
     * pages being added in page order.
     */
    private static RecyclerView list(RankingActivity activity, int page) {
        RankingFragment fragment = (RankingFragment) activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.rv_ranking_list);
    }

    /**
     * Lays the list out 5000 px tall so every row has a holder before the text is read.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns the child view's window position, with x in [0] and y in [1].
     */
    private static int[] at(android.view.View item, int id) {
        int[] xy = new int[2];
        item.findViewById(id).getLocationInWindow(xy);
        return xy;
    }

    @Test
    public void nearbyCarsRankByMileageAndFuelAndTheNationalRankingTakesFarCarsIn() {
        // the car service reports the car at 30.848, 121.55
        GeelyMapRoutes.addRankedVehicle(server, VIN, USER, 12000f, 7.5f, 30.848, 121.55);
        // Vehicle 2 at 30.9, 121.6 is about 7.5 km from the car: 0.052° of latitude is about 5.8
        // km and 0.05° of longitude is about 4.8 km at this latitude. Vehicle 3 at 39.9, 116.4
        // lies over 1000 km away.
        GeelyMapRoutes.addRankedVehicle(server, "LSTANDIN000000002", "13900000002", 20000f, 6.2f, 30.9, 121.6);
        GeelyMapRoutes.addRankedVehicle(server, "LSTANDIN000000003", "13900000003", 50000f, 5.0f, 39.9, 116.4);
        MainActivity home = openHome();
        tap(((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(1));
        waitFor("the dashboard", () -> home.findViewById(R.id.rl_car_ranking).isShown());
        tap(home.findViewById(R.id.rl_car_ranking));

        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, nextStarted(home)).setup().get();
        // Both pages list two cars, the car and vehicle 2, so vehicle 3 is left out of the 30 km
        // scope.
        waitAndTick("the nearby rankings", () -> list(ranking, 0).getAdapter().getItemCount() == 2
                && list(ranking, 1).getAdapter().getItemCount() == 2);
        assertEquals("13900000002", row(list(ranking, 0), 0, R.id.txt_user_name));
        // a row reads rank, the user over the date, then the value and its unit
        android.view.View item = list(ranking, 0).findViewHolderForAdapterPosition(0).itemView;
        int[] rank = at(item, R.id.txt_order), user = at(item, R.id.txt_user_name), date = at(item, R.id.txt_ranking_time),
                value = at(item, R.id.txt_detail), unit = at(item, R.id.txt_detail_unit);
        // Rank is left of the user, the user is above the date, the date is left of the value, and
        // the value is left of its unit.
        assertTrue(rank[0] < user[0] && user[1] < date[1] && date[0] < value[0] && value[0] < unit[0]);
        // txt1_detail shows the car's own mileage, 12000f rendered as "12000.0".
        assertEquals("12000.0", ((TextView) ranking.findViewById(R.id.txt1_detail)).getText().toString());
        assertEquals("6.2", row(list(ranking, 1), 0, R.id.txt_detail));

        // Choosing tv_whole_nation in the popup reloads page 0 with all three cars, where 50000
        // puts vehicle 3 first.
        tap(ranking.findViewById(R.id.tv_ranking_nearby));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_whole_nation));
        waitAndTick("the national ranking", () -> list(ranking, 0).getAdapter().getItemCount() == 3);
        assertEquals("13900000003", row(list(ranking, 0), 0, R.id.txt_user_name));
    }

    @Test
    public void theCarsOwnRankShowsOnceAReloadRanksIt() {
        // Only another vehicle is ranked at first, so the own-rank row ll_myranking stays hidden.
        GeelyMapRoutes.addRankedVehicle(server, "LSTANDIN000000002", "13900000002", 20000f, 6.2f, 30.9, 121.6);
        MainActivity home = openHome();
        tap(((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(1));
        waitFor("the dashboard", () -> home.findViewById(R.id.rl_car_ranking).isShown());
        tap(home.findViewById(R.id.rl_car_ranking));
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, nextStarted(home)).setup().get();
        waitAndTick("the nearby ranking", () -> list(ranking, 0).getAdapter().getItemCount() == 1);
        assertFalse(ranking.findViewById(R.id.ll_myranking).isShown());

        // Ranks the car on the server; only a reload through the popup's 30 km choice brings its
        // row and value onto the screen.
        GeelyMapRoutes.addRankedVehicle(server, VIN, USER, 12000f, 7.5f, 30.848, 121.55);
        tap(ranking.findViewById(R.id.tv_ranking_nearby));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_nearby_30km));
        waitAndTick("the car's own rank", () -> ranking.findViewById(R.id.ll_myranking).isShown()
                && "12000.0".equals(((TextView) ranking.findViewById(R.id.txt1_detail)).getText().toString()));
    }
}
