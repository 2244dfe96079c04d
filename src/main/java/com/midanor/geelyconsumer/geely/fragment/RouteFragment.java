/*
 * Shows the routes found to a chosen place and starts turn-by-turn navigation along one of them.
 * initData reads a Tip and a RouteResult from the arguments, fills the name and address, and
 * renders either one single-route row or up to three selectable driving routes. Choosing a row
 * underlines it, stores its index and posts DrawRouteEvent so another component draws that path.
 * The navigation button opens drive navigation with the query's endpoints and the chosen path's
 * strategy, or walk navigation with just the endpoints. The back action posts ExitPoiEvent.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.event.DrawRouteEvent;
import com.midanor.geelyconsumer.common.geely.event.ExitPoiEvent;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.geely.activity.navigation.NavigationActivity;
import com.midanor.geelyconsumer.geely.activity.navigation.NavigationInfo;
import com.midanor.geelyconsumer.geely.activity.navigation.WalkNavigationActivity;

import org.greenrobot.eventbus.EventBus;

public class RouteFragment extends BaseFragment {
    public static final String KEY_TIP = "key_tip";
    public static final String KEY_ROUTE_RESULT = "key_route_result";
    /**
     * Replaced by the KEY_TIP argument when present; used only to fill the name and address views.
     */
    private Tip tip = new Tip();
    /**
     * Replaced by the KEY_ROUTE_RESULT argument when present. The default empty RouteResult is
     * neither a drive nor a walk result, so navigation and strategy lookup fall through to their
     * no-op and default paths.
     */
    private RouteResult routeResult = new RouteResult();
    /**
     * Index of the chosen driving path. -1 means no choice was made, and getStrategy then falls
     * back to path 0.
     */
    private int selection = -1;

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_route_layout;
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void updateView() {
    }

    @BindView(R.id.tv_poi_name) TextView mTvPoiName;
    @BindView(R.id.tv_poi_desc) TextView mTvPoiDesc;
    @BindView(R.id.ll_single_layout) LinearLayout mLlSingleLayout;
    @BindView(R.id.ll_multi_layout) LinearLayout mLlMultiLayout;

    @BindView(R.id.tv_single_time) TextView mTvSingleTime;
    @BindView(R.id.tv_single_mileage) TextView mTvSingleMileage;

    @BindView(R.id.ll_multi_1)
    LinearLayout mLlMulti1;
    @BindView(R.id.line_bottom_1) View mLineBottom1;
    @BindView(R.id.tv_strategy_1) TextView mTvStrategy1;
    @BindView(R.id.tv_multi_time_1) TextView mTvMultiTime1;
    @BindView(R.id.tv_multi_mileage_1) TextView mTvMultiMileage1;

    @BindView(R.id.ll_multi_2)
    LinearLayout mLlMulti2;
    @BindView(R.id.line_bottom_2) View mLineBottom2;
    @BindView(R.id.tv_strategy_2) TextView mTvStrategy2;
    @BindView(R.id.tv_multi_time_2) TextView mTvMultiTime2;
    @BindView(R.id.tv_multi_mileage_2) TextView mTvMultiMileage2;

    @BindView(R.id.ll_multi_3)
    LinearLayout mLlMulti3;
    @BindView(R.id.line_bottom_3) View mLineBottom3;
    @BindView(R.id.tv_strategy_3) TextView mTvStrategy3;
    @BindView(R.id.tv_multi_time_3) TextView mTvMultiTime3;
    @BindView(R.id.tv_multi_mileage_3) TextView mTvMultiMileage3;

    /**
     * Only 0, 1 and 2 move the underline, but the index is stored and the DrawRouteEvent posted
     * for any value. Each event carries the whole result so the receiver can pick the path by
     * index.
     */
    private void setSelect(int select) {
        selection = select;
        switch (select) {
            case 0:
                mLineBottom1.setVisibility(View.VISIBLE);
                mLineBottom2.setVisibility(View.GONE);
                mLineBottom3.setVisibility(View.GONE);
                break;
            case 1:
                mLineBottom1.setVisibility(View.GONE);
                mLineBottom2.setVisibility(View.VISIBLE);
                mLineBottom3.setVisibility(View.GONE);
                break;
            case 2:
                mLineBottom1.setVisibility(View.GONE);
                mLineBottom2.setVisibility(View.GONE);
                mLineBottom3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        EventBus.getDefault().post(new DrawRouteEvent(select, routeResult));
    }

    /**
     * The three row clicks map to path indexes 0 to 2. Navigation uses whatever index was last
     * stored.
     */
    @OnClick({R.id.tv_back, R.id.ll_multi_1, R.id.ll_multi_2, R.id.ll_multi_3, R.id.tv_multi_navigation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_multi_navigation:
                startNavigation();
                break;
            case R.id.tv_back:
                EventBus.getDefault().post(new ExitPoiEvent());
                break;
            case R.id.ll_multi_1:
                setSelect(0);
                break;
            case R.id.ll_multi_2:
                setSelect(1);
                break;
            case R.id.ll_multi_3:
                setSelect(2);
                break;
            default:
                break;
        }
    }

    /**
     * Both branches take the endpoints from the original route query, not from the path geometry.
     * Any other result type, a missing query or a missing from/to pair does nothing.
     */
    private void startNavigation() {
        if (routeResult != null && (routeResult instanceof DriveRouteResult) &&
                ((DriveRouteResult) routeResult).getDriveQuery() != null && ((DriveRouteResult) routeResult).getDriveQuery().getFromAndTo() != null) {
            NaviLatLng start = new NaviLatLng(
                    ((DriveRouteResult) routeResult).getDriveQuery().getFromAndTo().getFrom().getLatitude(),
                    ((DriveRouteResult) routeResult).getDriveQuery().getFromAndTo().getFrom().getLongitude());
            NaviLatLng end = new NaviLatLng(
                    ((DriveRouteResult) routeResult).getDriveQuery().getFromAndTo().getTo().getLatitude(),
                    ((DriveRouteResult) routeResult).getDriveQuery().getFromAndTo().getTo().getLongitude());
            NavigationInfo navigationInfo = new NavigationInfo(start, end, getStrategy());
            Intent intent = new Intent(getActivity(), NavigationActivity.class);
            // Drive navigation gets one NavigationInfo extra, while walk navigation below gets two
            // separate coordinate extras and no strategy.
            intent.putExtra("key_navigation_info", navigationInfo);
            startActivity(intent);
        } else if (routeResult != null && (routeResult instanceof WalkRouteResult) &&
                ((WalkRouteResult) routeResult).getWalkQuery() != null && ((WalkRouteResult) routeResult).getWalkQuery().getFromAndTo() != null) {
            NaviLatLng start = new NaviLatLng(
                    ((WalkRouteResult) routeResult).getWalkQuery().getFromAndTo().getFrom().getLatitude(),
                    ((WalkRouteResult) routeResult).getWalkQuery().getFromAndTo().getFrom().getLongitude());
            NaviLatLng end = new NaviLatLng(
                    ((WalkRouteResult) routeResult).getWalkQuery().getFromAndTo().getTo().getLatitude(),
                    ((WalkRouteResult) routeResult).getWalkQuery().getFromAndTo().getTo().getLongitude());
            Intent intent = new Intent(getActivity(), WalkNavigationActivity.class);
            intent.putExtra("key_start_latlng", start);
            intent.putExtra("key_end_latlng", end);
            startActivity(intent);
        }
    }

    /**
     * Starts from the speed_first string. For a drive result with at least one path, it returns
     * the chosen path's strategy, or path 0's when selection is -1. For example, selection 1
     * returns paths.get(1).getStrategy(). Walk results always get the default.
     */
    private String getStrategy() {
        String strategy = getString(R.string.speed_first);
        if (routeResult != null && (routeResult instanceof DriveRouteResult) &&
                ((DriveRouteResult)routeResult).getPaths().size() > 0) {
            if (selection == -1) {
                strategy = ((DriveRouteResult)routeResult).getPaths().get(0).getStrategy();
            } else {
                strategy = ((DriveRouteResult)routeResult).getPaths().get(selection).getStrategy();
            }
            return strategy;
        } else {
            return strategy;
        }
    }

    /**
     * Switches between the single-route row and the multi-route rows. A count of 0 hits the
     * default case and leaves every visibility as it was.
     */
    private void setMultiLayoutMode(int pathSize) {
        // At most three routes are shown
        if (pathSize > 3) {
            // For example, 5 paths are shown as 3 rows.
            pathSize = 3;
        }
        switch (pathSize) {
            case 1:
                mLlMultiLayout.setVisibility(View.GONE);
                mLlSingleLayout.setVisibility(View.VISIBLE);

                mLlMulti1.setVisibility(View.GONE);
                mLlMulti2.setVisibility(View.GONE);
                mLlMulti3.setVisibility(View.GONE);

                mTvSingleTime.setVisibility(View.VISIBLE);
                mTvSingleMileage.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLlMultiLayout.setVisibility(View.VISIBLE);

                mLlMulti1.setVisibility(View.VISIBLE);
                mLlMulti2.setVisibility(View.VISIBLE);
                mLlMulti3.setVisibility(View.GONE);
                mTvSingleTime.setVisibility(View.GONE);
                mTvSingleMileage.setVisibility(View.GONE);
                break;
            case 3:
                mLlMultiLayout.setVisibility(View.VISIBLE);

                mLlMulti1.setVisibility(View.VISIBLE);
                mLlMulti2.setVisibility(View.VISIBLE);
                mLlMulti3.setVisibility(View.VISIBLE);
                mTvSingleTime.setVisibility(View.GONE);
                mTvSingleMileage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void loadDrivingRouteResult(DriveRouteResult routeResult) {
        // The layout mode is set from the raw count, and setMultiLayoutMode caps it at three.
        setMultiLayoutMode(routeResult.getPaths().size());
        // With two or more paths, the first three fill rows 1 to 3 and row 0 is selected. That
        // selection posts a DrawRouteEvent, so the map shows the first route straight away.
        if (routeResult.getPaths().size() > 1) {
            loadDrivingPath(routeResult.getPaths().get(0), mTvStrategy1, mTvMultiTime1, mTvMultiMileage1);
            if (routeResult.getPaths().size() >= 2) {
                loadDrivingPath(routeResult.getPaths().get(1), mTvStrategy2, mTvMultiTime2, mTvMultiMileage2);
            } else {
                mLlMulti2.setVisibility(View.GONE);
                mLlMulti3.setVisibility(View.GONE);
            }
            if (routeResult.getPaths().size() >= 3) {
                loadDrivingPath(routeResult.getPaths().get(2), mTvStrategy3, mTvMultiTime3, mTvMultiMileage3);
            }
            setSelect(0);
        } else if (routeResult.getPaths().size() == 1) {
            // A single path fills the single time and mileage views. Its strategy goes into row
            // 1's label, and no selection or draw event happens.
            loadDrivingPath(routeResult.getPaths().get(0), mTvStrategy1, mTvSingleTime, mTvSingleMileage);
        }
    }

    /**
     * Expects at least one walking path. Only the first one is shown, in single-route mode.
     */
    private void loadWalkRouteResult(WalkRouteResult routeResult) {
        setMultiLayoutMode(1);
        // Walking paths are not DrivePath, so the strategy label is left unchanged here.
        loadDrivingPath(routeResult.getPaths().get(0), mTvStrategy1, mTvSingleTime, mTvSingleMileage);
        mLlMulti2.setVisibility(View.GONE);
        mLlMulti3.setVisibility(View.GONE);
    }

    /**
     * Fills one route's labels and is used for walking paths too. Any label passed as null is
     * skipped.
     */
    private void loadDrivingPath(Path path, TextView tvStrategy, TextView tvTime, TextView tvMileage) {
        if (tvStrategy != null && path instanceof DrivePath) {
            tvStrategy.setText(((DrivePath) path).getStrategy());
        }
        if (tvTime != null) {
            // Duration is given in seconds
            tvTime.setText(DateTimeUtils.formatCountdownHms(path.getDuration() * 1000L));

        }
        if (tvMileage != null) {
            float mileage = path.getDistance() / 1000;
            // The distance is divided as a float, so a distance of 12345 gives 12.345, which is
            // then formatted by the kilometre string.
            tvMileage.setText(String.format(getString(R.string.kilometre), mileage));
        }
    }

    /**
     * The Tip and the route result are read independently, so either can be shown without the
     * other. A result that is neither drive nor walk is stored but not rendered.
     */
    private void initData() {
        if (getArguments() != null) {
            if (getArguments().getParcelable(KEY_TIP) != null && (getArguments().getParcelable(KEY_TIP) instanceof Tip)) {
                tip = getArguments().getParcelable(KEY_TIP);
                mTvPoiName.setText(tip.getName());
                mTvPoiDesc.setText(tip.getAddress());
            }
            if (getArguments().getParcelable(KEY_ROUTE_RESULT) != null) {
                routeResult = getArguments().getParcelable(KEY_ROUTE_RESULT);
                if (routeResult != null && (routeResult instanceof DriveRouteResult)) {
                    loadDrivingRouteResult((DriveRouteResult) routeResult);
                } else if (routeResult != null && (routeResult instanceof WalkRouteResult)) {
                    loadWalkRouteResult((WalkRouteResult) routeResult);
                }
            }
        }
    }
}
