/*
 * Shows a static map for a list of PoiResult entries and lets the user open a route or dismiss the
 * screen. getMessage starts this screen with the list in the intent and posts a finishing
 * PickUpEvent, so an open InvitationActivity closes. onCreate reads the list back and maps the
 * entry that PickUpUtils.findFriendPoi returns. The OK button passes the same list on to
 * RouteActivity.
 */
package com.midanor.geelyconsumer.geely.activity.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.geely.activity.navigation.RouteActivity;
import com.midanor.geelyconsumer.geely.utils.AppInitializer;
import com.midanor.geelyconsumer.geely.utils.PickUpUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PickUpMessageActivity extends BaseActivity {
    @BindView(R.id.sdv_location)
    SimpleDraweeView sdvLocation;

    public final static String KEY_POIS = "key_pois";
    /**
     * Stays an empty list when the intent carries none, and is what the OK button forwards to
     * RouteActivity.
     */
    private ArrayList<PoiResult> pois = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        getData();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_pickup_message;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    public static void getMessage(Context context, ArrayList<PoiResult> pois) {
        Intent intent = new Intent(context, PickUpMessageActivity.class);
        intent.putExtra(KEY_POIS, pois);
        // NEW_TASK lets a context that is not an activity, such as the application, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Posted after the start call; InvitationActivity handles it by clearing its stored start
        // time and finishing.
        EventBus.getDefault().post(new PickUpEvent(true));
    }

    private void getData() {
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_POIS) != null) {
            pois = (ArrayList<PoiResult>) getIntent().getSerializableExtra(KEY_POIS);
            if (pois != null && pois.size() > 0 ) {
                PoiResult result = PickUpUtils.findFriendPoi(pois);
                if (result != null) {
                    // Drawn only when a matching entry is found; otherwise the image view keeps
                    // what the layout gives it.
                    sdvLocation.setImageURI(AMapUtils.buildStaticMapUrl(result.getLatitude(), result.getLongitude()));
                }
            }
        }
    }

    @OnClick({R.id.btn_ignore, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ignore:
                finish();
                break;
            case R.id.btn_ok:
                Intent intent =new Intent(this,RouteActivity.class);
                intent.putExtra(KEY_POIS,pois);
                startActivity(intent);
                // Finishing after starting the route keeps this screen out of the back stack.
                finish();
                break;
            default:
                break;
        }
    }
}
