package com.midanor.geelyconsumer.geely.activity.navigation;

import com.amap.api.navi.model.NaviLatLng;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.geely.activity.invitation.PickUpMessageActivity;
import com.midanor.geelyconsumer.geely.utils.PickUpUtils;

import java.util.ArrayList;

/**
 * Driving to a friend who asked to be picked up: from the car's place to the friend's, both taken
 * from the push's places (key_pois).
 */
public class RouteActivity extends NavigationActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected NaviLatLng[] getPoints() {
        ArrayList<PoiResult> pois = (ArrayList<PoiResult>) getIntent().getSerializableExtra(PickUpMessageActivity.KEY_POIS);
        if (pois == null) {
            return null;
        }
        return new NaviLatLng[]{toNavi(PickUpUtils.findVinPoi(pois)), toNavi(PickUpUtils.findFriendPoi(pois))};
    }

    private static NaviLatLng toNavi(PoiResult poi) {
        return poi == null ? null : new NaviLatLng(poi.getLatitude(), poi.getLongitude());
    }
}
