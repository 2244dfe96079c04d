package com.midanor.geelyconsumer.geely.map;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;
import com.google.gson.JsonObject;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.map.MapActivity;
import com.midanor.geelyconsumer.geely.activity.navigation.NavigationActivity;
import com.midanor.geelyconsumer.geely.activity.navigation.NavigationInfo;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The place card's actions: the route summary into navigation, sending the
 * place to the car, and making it a favourite.
 */
public class PlaceCardTest extends CarNetTestBase {

    /**
     * carNetLogin gives the car profile the head-unit id IHU-0001 that the send test expects. The
     * card counts as shown once the fl_poi container holds the send-route view.
     */
    private MapActivity mapWithCardOf(String words) {
        carNetLogin();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        PlaceSearchTest.searchAndPick(map, words);
        waitFor("the place card", () -> map.findViewById(R.id.fl_poi).findViewById(R.id.ll_send_route) != null);
        return map;
    }

    @Test
    public void theRouteSummaryLeadsToNavigationToThePlace() {
        MapActivity map = mapWithCardOf("西湖");
        tap(map.findViewById(R.id.ll_send_route));
        // The summary is ready once its navigation view exists. It shows the single-route layout
        // with the place's name.
        waitFor("the route summary", () -> map.findViewById(R.id.tv_multi_navigation) != null);
        assertEquals("西湖", text(map, R.id.tv_poi_name));
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_single_layout).getVisibility());

        tap(map.findViewById(R.id.tv_multi_navigation));
        // The intent is read right after the tap with no wait, so the tap itself starts
        // navigation.
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        NavigationInfo info = navigation.getParcelableExtra("key_navigation_info");
        assertEquals(30.2590, info.getEndLng().getLatitude(), 1e-4);
        assertEquals(120.1300, info.getEndLng().getLongitude(), 1e-4);
        // the summary shows the route's length in km, one decimal (the stand-in's route is the straight line)
        double metres = StandInPlaces.distance(
                new LatLonPoint(info.getStartLng().getLatitude(), info.getStartLng().getLongitude()),
                new LatLonPoint(info.getEndLng().getLatitude(), info.getEndLng().getLongitude()));
        assertEquals(String.format("%.1f公里", metres / 1000), text(map, R.id.tv_single_mileage));
    }

    @Test
    public void sendingThePlaceToTheCarReachesTheCarService() {
        MapActivity map = mapWithCardOf("西湖");
        tap(map.findViewById(R.id.ll_send_car));
        waitFor("the place sent", () -> !calls("POST", "sent2car/sent").isEmpty());
        // deviceId is the profile's head-unit id, and message.name is the picked place's name.
        JsonObject body = calls("POST", "sent2car/sent").get(0).json().getAsJsonObject();
        assertEquals("IHU-0001", body.get("deviceId").getAsString());
        assertEquals("西湖", body.getAsJsonObject("message").get("name").getAsString());
        waitFor("the toast", () -> "已发送到车".equals(lastToast()));
    }

    @Test
    public void theStarSavesThePlaceAsAFavouriteAndRemovesIt() {
        MapActivity map = mapWithCardOf("西湖");
        View star = map.findViewById(R.id.iv_collect_status);
        // The tap waits until the favourites have been read once and the phone view carries its
        // tag, so the star acts on a card whose loads have finished.
        waitFor("the favourites and the place's number", () -> !calls("GET", "collection/" + USER).isEmpty()
                && map.findViewById(R.id.iv_tel).getTag() != null);
        // The number of reads is counted before the tap, so a save shows up as at least one
        // further read of the favourites.
        int reads = calls("GET", "collection/" + USER).size();
        tap(star);
        waitFor("the star on, the favourites read again", () -> star.isSelected() && calls("GET", "collection/" + USER).size() > reads);
        assertEquals(java.util.Collections.singletonList("西湖"), car().favouriteNames(USER));

        // the star removes the favourite the card saved (by the place's id), saving no second one
        tap(star);
        waitFor("the removal", () -> car().favouriteNames(USER).isEmpty() && !star.isSelected());
    }

    @Test
    public void aCarWithoutAHeadUnitIsToldSo() {
        MapActivity map = mapWithCardOf("西湖");
        // The head-unit id is changed only after the card is shown, so just the send action sees
        // it.
        com.midanor.geelyconsumer.MyApplication.getCurrentUser().getTcVehicleProfile().setIhuId("");
        tap(map.findViewById(R.id.ll_send_car));
        waitFor("the answer", () -> map.getString(R.string.remote_not_regist).equals(lastToast()));
    }
}
