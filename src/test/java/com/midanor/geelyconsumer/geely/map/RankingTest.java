package com.midanor.geelyconsumer.geely.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.BasicVehicleStatus;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.geely.activity.ranking.RankingActivity;
import com.midanor.geelyconsumer.geely.activity.ranking.RankingFragment;
import com.midanor.standin.GeelyMapRoutes;
import com.midanor.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** GACT-24: the mileage and fuel rankings of the car's model, nearby (30 km) or national. */
public class RankingTest extends CarNetTestBase {

    @After
    public void forgetStatus() {
        EventBus.getDefault().removeStickyEvent(VehicleStatusEvent.class);
        com.midanor.geelyconsumer.geely.activity.ranking.RankingContract.isNearby = true;
    }

    private void carAt(double lat, double lng) {
        BasicVehicleStatus basic = new BasicVehicleStatus();
        BasicVehicleStatus.PositionEntity position = new BasicVehicleStatus.PositionEntity();
        position.setLatitude((int) Math.round(lat * 3600000));
        position.setLongitude((int) Math.round(lng * 3600000));
        basic.setPosition(position);
        // As the car-net home leaves it after fetching the car's status.
        EventBus.getDefault().postSticky(new VehicleStatusEvent(null, basic, System.currentTimeMillis()));
    }

    private static RecyclerView list(RankingActivity activity, int page) {
        RankingFragment fragment = (RankingFragment) activity.getSupportFragmentManager().getFragments().get(page);
        return (RecyclerView) fragment.getView().findViewById(R.id.rv_ranking_list);
    }

    @Test
    public void nearbyCarsRankByMileageAndByFuelAndTheNationalRankingTakesFarCarsIn() {
        carNetLogin();
        carAt(30.27, 120.15);
        GeelyMapRoutes.addRankedVehicle(server, VIN, USER, 12000f, 7.5f, 30.27, 120.15);
        GeelyMapRoutes.addRankedVehicle(server, "LVNEARBY000000001", "13800000002", 20000f, 6.2f, 30.30, 120.20);
        GeelyMapRoutes.addRankedVehicle(server, "LVFARAWAY00000001", "13800000003", 50000f, 5.0f, 39.90, 116.40);

        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        waitFor("both rankings", () -> list(activity, 0).getAdapter().getItemCount() == 2
                && list(activity, 1).getAdapter().getItemCount() == 2);
        assertEquals("13800000002", rowText(list(activity, 0), 0, R.id.txt_user_name));
        assertEquals(USER, rowText(list(activity, 0), 1, R.id.txt_user_name));
        assertEquals("20000.0", rowText(list(activity, 0), 0, R.id.txt_detail));
        assertEquals("6.2", rowText(list(activity, 1), 0, R.id.txt_detail));
        StandInServer.Request mileage = calls("GET", "vehicle/status/ranking/odometer/vehicleModel/" + VIN).get(0);
        assertEquals("30", mileage.param("radius"));
        assertEquals(String.valueOf(Math.round(30.27 * 3600000)), mileage.param("latitude"));

        activity.findViewById(R.id.tv_ranking_nearby).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_whole_nation).performClick();
        waitFor("the national ranking", () -> list(activity, 0).getAdapter().getItemCount() == 3);
        assertEquals("13800000003", rowText(list(activity, 0), 0, R.id.txt_user_name));
    }
}
