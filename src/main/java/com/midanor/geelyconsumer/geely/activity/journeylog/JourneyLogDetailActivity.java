/*
 * Shows one trip in detail: title, map image, start and end times, distance, average speed, fuel,
 * duration, and named start and end places. toJourneyLogDetailActivity packs the log and both
 * reverse-geocode results into the intent, and onCreate passes them to initData. initData fills
 * the views and, when the log carries an empty waypoint list, calls getPoints to fetch the track.
 * getPoints turns the track into waypoints on the main thread and reloads the map image. Fresco's
 * pipeline is paused and resumed along with the activity.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.common.geely.data.entity.RegeoResponse;
import com.midanor.geelyconsumer.common.geely.data.response.JourneyLogTrack;
import com.midanor.geelyconsumer.common.geely.data.response.JourneyLogTrackResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class JourneyLogDetailActivity extends BaseActivity {

    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.img_map_detail)
    SimpleDraweeView imgMap;
    @BindView(R.id.icon_a)
    ImageView iconA;
    @BindView(R.id.txt_time_start)
    TextView txtTimeStart;
    @BindView(R.id.txt_name_start)
    TextView txtNameStart;
    @BindView(R.id.txt_addr_start)
    TextView txtAddrStart;
    @BindView(R.id.txt_time_end)
    TextView txtTimeEnd;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.txt_speed)
    TextView txtSpeed;
    @BindView(R.id.txt_fuel)
    TextView txtFuel;
    @BindView(R.id.txt_name_end)
    TextView txtNameEnd;
    @BindView(R.id.icon_b)
    ImageView iconB;
    @BindView(R.id.txt_addr_end)
    TextView txtAddrEnd;
    @BindView(R.id.activity_journey_log_detail)
    LinearLayout activityJourneyLogDetail;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These extra keys must match the ones written in toJourneyLogDetailActivity, including
        // the end key's spelling "endRegoecode".
        initData((JourneyLog) getIntent().getParcelableExtra("journeyLog"), (RegeoResponse.RegeocodeBean) getIntent().getParcelableExtra("startRegeocode"), (RegeoResponse.RegeocodeBean) getIntent().getParcelableExtra("endRegoecode"));
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_journey_log_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Image requests resume here and pause in onPause, so they are held while the screen is
        // not in front.
        Fresco.getImagePipeline().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Fresco.getImagePipeline().pause();
    }

    private void initData(JourneyLog log, RegeoResponse.RegeocodeBean startRegeo, RegeoResponse.RegeocodeBean endRego) {
        setActionBarToolbarTitle(DateTimeUtils.formatDateTimeShort(this, log.getStartTime()));
        // The track is fetched only for a non-null, empty waypoint list; a null list skips the
        // request.
        if (log.getWaypoints() != null && log.getWaypoints().size() == 0) {
            getPoints(log);
        }

        // The image is set now if a URL exists, and set again in getPoints once waypoints arrive.
        if (log.getImgUrl(this) != null) {
            imgMap.setImageURI(log.getImgUrl(this));
        }

        txtTimeStart.setText(DateTimeUtils.formatMillis(log.getStartTime(), "kk:mm"));
        // The pattern for the end time drops the parts it shares with the start; see getTimeSlot.
        txtTimeEnd.setText(DateTimeUtils.formatMillis(log.getEndTime(), getTimeSlot(log.getStartTime(), log.getEndTime())));
        txtDistance.setText(DeviceUtils.formatFloat(this, log.getTraveledDistance()));
        txtSpeed.setText(DeviceUtils.formatFloat(this, log.getAvgSpeed()));
        txtFuel.setText(DeviceUtils.formatFloat(this, judgeFuel(log)));
        long duration = log.getEndTime() - log.getStartTime();
        // Duration is shown only when the end is after the start; otherwise the label keeps its
        // layout text.
        if (duration > 0) {
            String strDuration = DateTimeUtils.formatDurationHm(duration);
            txtTime.setText(strDuration);
        }

        // A missing geocode result leaves that side's name and address unchanged.
        if (startRegeo != null) {
            txtNameStart.setText(getDetailLocation(startRegeo));
            txtAddrStart.setText(startRegeo.getFormatted_address());
        }

        if (endRego != null) {
            txtNameEnd.setText(getDetailLocation(endRego));
            txtAddrEnd.setText(endRego.getFormatted_address());
        }
    }

    /**
     * Picks a place name: the building name when present, otherwise the first point of interest
     * with a fixed suffix, otherwise the invalid sign.
     */
    private String getDetailLocation(RegeoResponse.RegeocodeBean regeo) {
        String desc = null;
        RegeoResponse.RegeocodeBean.AddressComponentBean component = regeo.getAddressComponent();
        if (component != null) {
            if (component.getBuilding() != null && !TextUtils.isEmpty(component.getBuilding().getName()))
                desc = component.getBuilding().getName();
        }

        // Fall back to the nearest point of interest
        if (desc == null && regeo.getPois() != null && !regeo.getPois().isEmpty()) {
            desc = regeo.getPois().get(0).getName() + "附近";
        }

        if (TextUtils.isEmpty(desc))
            desc = getString(R.string.sign_invalid);

        return desc;
    }

    public static void toJourneyLogDetailActivity(Activity activity, JourneyLog log, RegeoResponse.RegeocodeBean start, RegeoResponse.RegeocodeBean end) {
        Intent intent = new Intent(activity, JourneyLogDetailActivity.class);
        intent.putExtra("journeyLog", log);
        intent.putExtra("startRegeocode", start);
        intent.putExtra("endRegoecode", end);
        activity.startActivity(intent);
    }

    /**
     * Shows a low-fuel toast when consumption passes isInRange for 0 and 2. Returns the
     * consumption only when it passes isInRange for 0 and 127; a null log or a value that fails
     * that check yields -1f.
     */
    private float judgeFuel(JourneyLog travelSheet) {
        if (travelSheet != null && DateUtils2.isInRange(travelSheet.getFuelConsumption(), 0, 2)) {
            showCenterToast(getResources().getString(R.string.fuel_less));
        }
        return travelSheet != null && DateUtils2.isInRange(travelSheet.getFuelConsumption(), 0, 127) ? travelSheet.getFuelConsumption() : -1f;
    }

    // Date pattern for the end time, omitting the parts shared with the start time
    private String getTimeSlot(long first, long last) {
        // The year is compared first, then month and day. For example, a trip from 23:10 to 00:40
        // the next day in the same year gives "MM/dd kk:mm", and a trip within one day gives
        // "kk:mm".
        if (!DateTimeUtils.formatMillis(first, "yyyy").equals(DateTimeUtils.formatMillis(last, "yyyy"))) {
            return "yyyy/MM/dd kk:mm";
        } else if (!DateTimeUtils.formatMillis(first, "MM/dd").equals(DateTimeUtils.formatMillis(last, "MM/dd"))) {
            return "MM/dd kk:mm";
        } else {
            return "kk:mm";
        }
    }

    private void getPoints(final JourneyLog log) {
        // Requests the track for the current vehicle over the trip window. The work runs on the io
        // scheduler and results arrive on the main thread, where the image view is updated.
        NetServiceManager.getJourneyLogTrack(GeelyApp.getVin(), log.getStartTime(), log.getEndTime(), 500, 0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JourneyLogTrackResponse>() {
                    // Failures are ignored and errors are only logged, leaving the waypoints and
                    // the image as they were.
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d((Object) ("getJourneyLogTrack : " + e.toString()));
                    }

                    @Override
                    public void onSuccess(JourneyLogTrackResponse response) {
                        DeviceUtils.requireNonNull(response);
                        DeviceUtils.requireNonNull(response.getList());
                        List<JourneyLogTrack> tracklist = response.getList();
                        List<JourneyLog.Waypoint> waypoints = new ArrayList<>();
                        // An empty track leaves the log's waypoint list untouched. Otherwise the
                        // list is replaced by points built from entries that have both a vehicle
                        // status and a position; other entries are skipped.
                        if (tracklist.size() != 0) {
                            for (int i = 0; i < tracklist.size(); i++) {
                                if (tracklist.get(i).basicVehicleStatus != null && tracklist.get(i).basicVehicleStatus.position != null) {
                                    waypoints.add(new JourneyLog.Waypoint(tracklist.get(i).basicVehicleStatus.position.latitude, tracklist.get(i).basicVehicleStatus.position.longitude));
                                }
                            }
                            log.setWaypoints(waypoints);
                        }
                        Logger.d((Object) ("getJourneyLogTrack : " + JSON.toJSONString(log.getWaypoints())));

                        // Reads the URL again now that the waypoints have been set.
                        if (log.getImgUrl(JourneyLogDetailActivity.this) != null) {
                            imgMap.setImageURI(log.getImgUrl(JourneyLogDetailActivity.this));
                        }
                    }
                });
    }
}
