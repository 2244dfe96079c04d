/*
 * Draws a driving route on the map and removes it again. addToMap adds markers for the start, the
 * end and each through point, then one polyline per step, each beginning where the previous one
 * ended, and a closing segment to the end point. Every marker and line it adds is kept in the two
 * lists, so removeFromMap can take them all off. zoomToSpan reads those lines back, so it frames
 * the whole route only after addToMap. The two setters take effect on the next addToMap.
 */
package com.midanor.geelyconsumer.modulehome.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route on the map: start and end markers (plus one marker per step when node
 * icons are visible), the route line through the steps' points, and zooms the map to it.
 */
public class RouteOverlay {

    /**
     * Step colours used in turn when colorfulLine is on. The first one is also the single colour
     * otherwise, and the colour of the closing segment.
     */
    private static final int[] COLORS = {Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0xFB, 0x8C, 0x00)};
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPoints;
    /**
     * Everything this overlay has put on the map, held here until removeFromMap.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public RouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPoints = throughPoints;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /** Each step in its own colour instead of one colour for the whole line. */
    public void setColorfulLine(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")));
        // Through points are optional; null means none.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")));
            }
        }
        // Each step's line starts at the last point drawn, so the line has no gaps between steps;
        // step 0 starts at the start marker.
        LatLng last = startPoint;
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            // With three colours, step 4 gets COLORS[4 % 3] = COLORS[1].
            PolylineOptions line = new PolylineOptions().width(12).color(colorfulLine ? COLORS[i % COLORS.length] : COLORS[0]);
            line.add(last);
            for (LatLonPoint point : steps.get(i).getPolyline()) {
                last = toLatLng(point);
                line.add(last);
            }
            // An empty step polyline has no first point for a marker, so the marker is skipped;
            // that step's line then holds only the carried-over point.
            if (nodeIconVisible && !steps.get(i).getPolyline().isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(steps.get(i).getPolyline().get(0)))
                        .title(steps.get(i).getInstruction())));
            }
            polylines.add(aMap.addPolyline(line));
        }
        // Joins the last step point to the end marker; with no steps this is a straight line from
        // start to end.
        polylines.add(aMap.addPolyline(new PolylineOptions().width(12).color(COLORS[0]).add(last, endPoint)));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing the lists after the removal lets addToMap run again without old objects being
        // removed twice.
        markers.clear();
        polylines.clear();
    }

    public void zoomToSpan() {
        // Start and end are included even when there are no lines, so the camera still frames them
        // before addToMap.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (Polyline polyline : polylines) {
            for (LatLng point : polyline.getPoints()) {
                bounds.include(point);
            }
        }
        // 50 is the padding in pixels around the bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
