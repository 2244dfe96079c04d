/*
 * Draws a walking route from an AMap WalkPath as one polyline plus a marker at the first point of
 * each step. The constructor only stores the map, the path and the converted endpoints. Nothing is
 * drawn until addToMap, which builds a fresh PolylineOptions and then appends, in order, the start
 * point, every step's points and the end point. It then adds the start and end markers and hands
 * the line to the base class for tracking. For steps A=[a1,a2] and B=[b1,b2], the line is start,
 * a1, a2, b1, b2, end, with turn markers at a1 and b1.
 */
package com.midanor.geelyconsumer.geely.activity.map.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;

import java.util.List;

/**
 * 步行路线图层类。
 */
public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;
    /**
     * Assigned in setupPolylineOptions and shared by every turn marker of one addToMap call.
     */
    private BitmapDescriptor stepIcon = null;
    /**
     * Rebuilt by each addToMap call; the private helpers append to it and assume it is non-null.
     */
    private PolylineOptions routeLine;


    /**
     * 通过此构造函数创建步行路线图层。
     *
     * @param context 当前activity。
     * @param amap    地图对应的amap。
     * @param path    步行路线规划的一个linepath。
     * @param startPt 起点poi，用于绘制起点图标。
     * @param endPt   终点poi，用于绘制终点图标。
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint startPt, LatLonPoint endPt) {
        super(context);
        this.aMap = amap;
        walkPath = path;
        // The LatLonPoints are converted to map LatLngs once here and reused by the line, the
        // markers and computeBounds.
        startPoint = AMapUtils.toLatLng(startPt);
        endPoint = AMapUtils.toLatLng(endPt);
    }

    /**
     * 添加步行路线到地图中。
     */
    public void addToMap() {
        // Must run first, since every append below writes into routeLine.
        setupPolylineOptions();
        try {
            List<WalkStep> walkpaths = walkPath.getSteps();

            // The start point is added before any step point, so the drawn line begins exactly at
            // the start marker.
            routeLine.add(startPoint);

            for (int i = 0; i < walkpaths.size(); i++) {
                WalkStep step = walkpaths.get(i);
                // A step with an empty polyline throws here. The catch below then skips the
                // remaining steps, the start/end markers and the line itself.
                LatLng latLng = AMapUtils.toLatLng(step.getPolyline().get(0));
                // Each turn marker is added to the map right away, while the line is only added
                // after the loop.
                addTurnMarker(step, latLng);
                addStepPolyline(step);//添加线的参数

            }
            // The end point closes the line after the last step's points.
            routeLine.add(endPoint);
            addStartEndMarkers();
            addRouteToMap();

        } catch (Throwable e) {
            // Any failure is only logged. Turn markers added before the failure stay on the map
            // and are tracked for clear.
            e.printStackTrace();
        }
    }

    /**
     * 上一步的结束点和下一步的开始点相连接.
     */
    private void connectSteps(WalkStep startStep, WalkStep endStep) {
        // Adds a connecting segment only when one step's last point differs from the next step's
        // first point.
        LatLonPoint start = getStepEnd(startStep);
        LatLonPoint end = getStepStart(endStep);
        if (!start.equals(end)) {
            drawLine(start, end);
        }
    }

    private LatLonPoint getStepEnd(WalkStep step) {
        // The index of the last point; an empty polyline gives -1 and get throws.
        int last = step.getPolyline().size() - 1;
        return step.getPolyline().get(last);
    }

    private LatLonPoint getStepStart(WalkStep step) {
        return step.getPolyline().get(0);
    }

    private void drawLine(LatLonPoint start, LatLonPoint end) {
        addLine(AMapUtils.toLatLng(start), AMapUtils.toLatLng(end));
    }

    private void addLine(LatLng start, LatLng end) {
        // Appends both points to the shared route line rather than creating a separate polyline.
        routeLine.add(start, end);
    }

    /**
     * 把步行路段的点加入路线。
     */
    private void addStepPolyline(WalkStep walkStep) {

        // All points of the step, converted to LatLng, are appended in order after whatever the
        // line already holds.
        routeLine.addAll(AMapUtils.toLatLngList(walkStep.getPolyline()));
    }

    /**
     * 添加step的转折点Marker。
     */
    private void addTurnMarker(WalkStep step, LatLng point) {
        // The title joins the step's action and road, and the snippet holds the step's instruction
        // text.
        addMarker(new MarkerOptions()
                .position(point)
                .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                .snippet(step.getInstruction())
                .visible(visible)
                .anchor(0.5f, 0.5f).icon(stepIcon));
    }


    private void setupPolylineOptions() {
        stepIcon = createDefaultIcon();
        routeLine = null;
        routeLine = new PolylineOptions();
        // Color and width come from overridable base-class methods.
        routeLine.color(getRouteColor())
                .width(getLineWidth());
    }

    private void addRouteToMap() {
        // Registers the finished line with the base class, so clear can remove it.
        addPolyline(routeLine);
    }
}
