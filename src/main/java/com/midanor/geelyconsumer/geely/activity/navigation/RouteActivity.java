package com.midanor.geelyconsumer.geely.activity.navigation;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.common.geely.event.RouteEvent;
import com.midanor.geelyconsumer.geely.activity.invitation.PickUpMessageActivity;
import com.midanor.geelyconsumer.geely.fragment.MapFragment;
import com.midanor.geelyconsumer.geely.utils.PickUpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The route to a friend who asked to be picked up (extra key_pois from the pickup push): the map
 * page plans the drive from the car's reported position, or from one's own location, to the
 * friend's, and shows the route summary with its navigation button.
 */
public class RouteActivity extends BaseActivity {
    private MapFragment mapFragment;

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_map;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        mapFragment = new MapFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mapFragment, "map").commitNow();
        ArrayList<PoiResult> pois = (ArrayList<PoiResult>) getIntent().getSerializableExtra(PickUpMessageActivity.KEY_POIS);
        PoiResult friend = pois == null ? null : PickUpUtils.findFriendPoi(pois);
        if (friend == null) {
            showCenterToast(getString(R.string.gl_route_failed));
            return;
        }
        LatLonPoint from = null;
        PoiResult car = PickUpUtils.findVinPoi(pois);
        AMapLocation self = MyApplication.getInstance().selfLocation;
        if (car != null) {
            from = new LatLonPoint(car.getLatitude(), car.getLongitude());
        } else if (self != null) {
            from = new LatLonPoint(self.getLatitude(), self.getLongitude());
        }
        if (from == null) {
            showCenterToast(getString(R.string.gl_route_failed));
            return;
        }
        LatLonPoint to = new LatLonPoint(friend.getLatitude(), friend.getLongitude());
        Tip tip = new Tip();
        tip.setName(getString(R.string.gl_pickup_friend_place));
        tip.setPostion(to);
        EventBus.getDefault().post(new RouteEvent(from, to, tip, RouteEvent.FROM_POI));
    }

    @Override
    public void onBackPressed() {
        if (mapFragment == null || !mapFragment.restoreStack()) {
            super.onBackPressed();
        }
    }
}
