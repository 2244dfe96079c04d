package com.midanor.geelyconsumer.geely;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.ranking.RankingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * GACT-24 the mileage ranking opened from the dashboard.
 */
public class CarNetRankingTest extends CarNetTestBase {

    @Test
    public void mileageRankingPlacesTheCarAmongTheOthers() {
        car().addUser("13900000003", "pw");
        car().addVehicle("13900000003", "LSTANDIN000000003", "ZC11111");
        long now = System.currentTimeMillis();
        car().addJourney("LSTANDIN000000003", now - 7_200_000, now - 3_600_000, 500f, 30.2, 120.1, 30.9, 121.0);
        MainActivity home = openHome();
        ((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(1).performClick();
        waitFor("the dashboard", () -> home.findViewById(R.id.rl_car_ranking).isShown());
        home.findViewById(R.id.rl_car_ranking).performClick();

        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, nextStarted(home)).setup().get();
        waitAndTick("my place", () -> {
            TextView mine = ranking.findViewById(R.id.txt1_detail);
            RecyclerView list = ranking.findViewById(R.id.rv_ranking_list);
            return mine != null && mine.getText().toString().startsWith("12000")
                    && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        assertEquals("12000.0", ((TextView) ranking.findViewById(R.id.txt1_detail)).getText().toString());
    }
}
