package com.midanor.geelyconsumer.geely.map;

import android.Manifest;
import android.content.Intent;

import com.amap.api.navi.model.NaviLatLng;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.geely.activity.navigation.LastOneKMActivity;
import com.midanor.geelyconsumer.geely.activity.navigation.WalkNavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Walking the last kilometre to the place from the push, from one's own place. */
public class LastKilometreTest extends CarNetTestBase {

    @Test
    public void okPlansTheWalkFromHereToThePlaceAndStartsWalkingGuidance() {
        carNetLogin();
        // Coarse location is granted before the screen is built, so that the device's own place
        // can be read as the walk's start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PoiResult place = new PoiResult();
        place.setName("西湖");
        place.setLatitude(30.2590);
        place.setLongitude(120.1300);

        // As the push receiver hands on a last-kilometre answer.
        LastOneKMActivity.getMessage(context(), place);
        // Robolectric records the started intent but does not launch it, so the screen is built by
        // hand from that intent.
        Intent message = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LastOneKMActivity screen = Robolectric.buildActivity(LastOneKMActivity.class, message).setup().get();
        // Running the main looper's pending work settles the screen before OK is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.btn_ok));
        // waitFor polls until the screen has started its next activity, which happens after the
        // tap.
        waitFor("the walking guidance", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent walk = shadowOf(screen).getNextStartedActivity();
        assertEquals(WalkNavigationActivity.class.getName(), walk.getComponent().getClassName());
        NaviLatLng start = walk.getParcelableExtra("key_start_latlng");
        NaviLatLng end = walk.getParcelableExtra("key_end_latlng");
        // Here is the location stand-in's default place.
        assertEquals(30.2741, start.getLatitude(), 1e-4);
        assertEquals(30.2590, end.getLatitude(), 1e-4);

        WalkNavigationActivity guidance = Robolectric.buildActivity(WalkNavigationActivity.class, walk).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After its posted work has run, the guidance screen has not finished itself.
        assertFalse(guidance.isFinishing());
    }
}
