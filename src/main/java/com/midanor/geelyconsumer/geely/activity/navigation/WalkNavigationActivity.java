package com.midanor.geelyconsumer.geely.activity.navigation;

import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Walking navigation from key_start_latlng to key_end_latlng (the last kilometre to a place).
 */
public class WalkNavigationActivity extends NavigationActivity {

    @Override
    protected NaviLatLng[] getPoints() {
        return new NaviLatLng[]{(NaviLatLng) getIntent().getParcelableExtra("key_start_latlng"),
                (NaviLatLng) getIntent().getParcelableExtra("key_end_latlng")};
    }

    @Override
    protected AmapNaviType getNaviType() {
        return AmapNaviType.WALK;
    }
}
