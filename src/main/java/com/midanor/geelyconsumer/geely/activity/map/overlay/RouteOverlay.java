/*
 * Base for route overlays on an AMap map, holding the start and end markers, the other markers and
 * the polylines a subclass adds. Subclasses set aMap, startPoint and endPoint, then draw through
 * addMarker, addPolyline and addStartEndMarkers so that clear can later remove everything.
 * setVisible shows or hides only the tracked markers and records the flag for markers created
 * afterwards. zoomToFit moves the camera to the box spanned by the start and end points. Icon,
 * line width and colors come from overridable methods, so subclasses can restyle the route without
 * touching the drawing code.
 */
package com.midanor.geelyconsumer.geely.activity.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    private Context context;
    /**
     * Kept apart from markers, so setVisible never hides the start and end markers.
     */
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap aMap;
    /**
     * Every marker and polyline added through addMarker and addPolyline lands in these lists;
     * clear removes them from the map by walking them.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Subclasses read this when building new markers, so markers added after setVisible(false)
     * start out hidden.
     */
    protected boolean visible = true;
    /**
     * Recycled and set back to null by clear.
     */
    private Bitmap startBitmap, endBitmap, carBitmap, turnBitmap, detailBitmap;

    public RouteOverlay(Context context) {
        this.context = context;
    }

    /**
     * 删除所有的覆盖物
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        // Bitmaps are released last, after every map object has been removed.
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        if (startBitmap != null) {
            startBitmap.recycle();
            startBitmap = null;
        }
        if (endBitmap != null) {
            endBitmap.recycle();
            endBitmap = null;
        }
        if (carBitmap != null) {
            carBitmap.recycle();
            carBitmap = null;
        }
        if (turnBitmap != null) {
            turnBitmap.recycle();
            turnBitmap = null;
        }
        if (detailBitmap != null) {
            detailBitmap.recycle();
            detailBitmap = null;
        }
    }

    /**
     * 创建一个用于显示起点的图标
     */
    protected BitmapDescriptor createStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.gl_amap_start);
    }

    /**
     * 创建一个用于显示终点的图标
     */
    protected BitmapDescriptor createEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.gl_amap_end);
    }

    /**
     * 创建一个用于显示默认的图标
     */
    protected BitmapDescriptor createDefaultIcon() {
        return BitmapDescriptorFactory.fromResource(0);
    }

    protected BitmapDescriptor createCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.gl_amap_car);
    }


    /**
     * 添加起点,终点的图标
     */
    protected void addStartEndMarkers() {
        // Needs aMap, startPoint and endPoint set. These two markers are kept outside markers, so
        // setVisible does not hide them.
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(createStartIcon())
                .title("起点"));
        endMarker = aMap.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(createEndIcon())
                .title("终点"));
    }

    /**
     * 移动镜头到当前的视角
     */
    public void zoomToFit() {
        // computeBounds also reads endPoint. A null endPoint throws inside the try block and is
        // only logged.
        if (startPoint != null && aMap != null) {
            try {
                LatLngBounds bounds = computeBounds();
                // The bounds get 50 pixels of padding on each side.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            } catch (Throwable e) {
                // Any failure, for example a map that has not yet been laid out, is logged and the
                // camera stays where it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the two endpoints are included, so a route that curves outside their rectangle may be
     * cut off. Example: start (30.0, 120.0) and end (30.1, 120.2) give a southwest corner at
     * (30.0, 120.0) and a northeast corner at (30.1, 120.2).
     */
    protected LatLngBounds computeBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }

    public void setVisible(boolean isVisible) {
        try {
            visible = isVisible;
            // Polylines and the start/end markers keep their current visibility.
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(isVisible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    protected void addMarker(MarkerOptions options) {
        // A null options object is ignored, and a null marker returned by the map is not tracked.
        if (options == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Works the same way as addMarker: only non-null polylines are tracked for clear.
     */
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    protected float getLineWidth() {
        // Line width passed to PolylineOptions.width.
        return 10f;
    }

    protected int getRouteColor() {
        // Colors are read through the application instance's resources; all three getters
        // currently return the same color.
        return  MyApplication.getInstance().getResources().getColor(R.color.geely_green_dark);
    }

    protected int getStartEndColor() {
        return  MyApplication.getInstance().getResources().getColor(R.color.geely_green_dark);
    }

    protected int getMarkerColor(){
        return MyApplication.getInstance().getResources().getColor(R.color.geely_green_dark);
    }

}
