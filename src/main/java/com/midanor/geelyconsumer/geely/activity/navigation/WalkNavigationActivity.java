package com.midanor.geelyconsumer.geely.activity.navigation;

import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Walking guidance from key_start_latlng to key_end_latlng (the last kilometre after parking, or a
 * walking route from the map).
 */
public class WalkNavigationActivity extends NavigationActivity {
    public static final String KEY_START_LATLNG = "key_start_latlng";
    public static final String KEY_END_LATLNG = "key_end_latlng";

    @Override
    protected void startFromIntent() {
        NaviLatLng start = getIntent().getParcelableExtra(KEY_START_LATLNG);
        NaviLatLng end = getIntent().getParcelableExtra(KEY_END_LATLNG);
        startNavigation(start, end, AmapNaviType.WALK);
    }
}
