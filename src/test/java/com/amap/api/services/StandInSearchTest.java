package com.amap.api.services;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The map search stand-in computes its answers: straight-line routes and searches over its places. */
@RunWith(RobolectricTestRunner.class)
public class StandInSearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void driveRouteIsTheStraightLineThroughItsStops() {
        final List<DriveRouteResult> results = new ArrayList<>();
        RouteSearch search = new RouteSearch(context);
        search.setRouteSearchListener(new RouteListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                assertEquals(1000, rCode);
                results.add(result);
            }
        });
        // One degree of longitude on the equator is 111,195 m; the stop splits it in two legs.
        RouteSearch.FromAndTo ends = new RouteSearch.FromAndTo(new LatLonPoint(0, 0), new LatLonPoint(0, 1));
        search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(ends, 2,
                Collections.singletonList(new LatLonPoint(0, 0.25)), null, ""));
        shadowOf(Looper.getMainLooper()).idle();

        DrivePath path = results.get(0).getPaths().get(0);
        assertEquals(111195, path.getDistance(), 1);
        assertEquals(Math.round(111195 / (40 / 3.6)), path.getDuration(), 1);
        assertEquals("距离最短", path.getStrategy());
        assertEquals(2, path.getSteps().size());
        assertEquals(0.25, path.getSteps().get(0).getPolyline().get(1).getLongitude(), 0);

        // The route screen gets the result through a Bundle and reads the query's ends back.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(results.get(0), 0);
        parcel.setDataPosition(0);
        DriveRouteResult back = parcel.readParcelable(DriveRouteResult.class.getClassLoader());
        assertEquals(new LatLonPoint(0, 1), back.getDriveQuery().getFromAndTo().getTo());
        assertEquals(path.getDistance(), back.getPaths().get(0).getDistance(), 0);
        assertEquals("距离最短", back.getPaths().get(0).getStrategy());
    }

    @Test
    public void walkRouteTakesWalkingTime() {
        final List<WalkRouteResult> results = new ArrayList<>();
        RouteSearch search = new RouteSearch(context);
        search.setRouteSearchListener(new RouteListener() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
                results.add(result);
            }
        });
        search.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(
                new RouteSearch.FromAndTo(new LatLonPoint(0, 0), new LatLonPoint(0, 0.01)), 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1112, results.get(0).getPaths().get(0).getDistance(), 1);
        assertEquals(Math.round(1112 / (4.5 / 3.6)), results.get(0).getPaths().get(0).getDuration(), 1);
    }

    @Test
    public void poiSearchFiltersByWordTypeAndCircleNearestFirst() {
        final List<PoiResult> results = new ArrayList<>();
        final List<PoiItem> byId = new ArrayList<>();
        PoiSearch.Query query = new PoiSearch.Query("", "020000|030000", "");
        query.setPageSize(1);
        query.setPageNum(1);
        PoiSearch search = new PoiSearch(context, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                results.add(result);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
                byId.add(item);
            }
        });
        // Near the repair centre: both car places lie within 50 km, the repair centre first.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(30.2400, 120.1700), 50000));
        search.searchPOIAsyn();
        // Within 1 km of the repair centre only it is left; the word must be in the name too.
        PoiSearch.Query named = new PoiSearch.Query("维修", "030000", "杭州");
        search.setQuery(named);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(30.2400, 120.1700), 1000));
        search.searchPOIAsyn();
        search.setQuery(new PoiSearch.Query("4S店", "030000", ""));
        search.searchPOIAsyn();
        search.searchPOIIdAsyn("no-such-id");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.get(0).getPageCount());
        assertEquals("示例品牌汽车维修中心", results.get(0).getPois().get(0).getTitle());
        assertEquals(0, results.get(0).getPois().get(0).getDistance());
        assertEquals(1, results.get(1).getPois().size());
        assertEquals(0, results.get(2).getPois().size());
        assertNull(byId.get(0));
    }

    @Test
    public void inputTipsKeepToTheCityAndReverseGeocodingNamesTheRegion() {
        final List<List<Tip>> tips = new ArrayList<>();
        InputtipsQuery inCity = new InputtipsQuery("停车", "北京");
        inCity.setCityLimit(true);
        InputtipsQuery anywhere = new InputtipsQuery("停车", "北京");
        for (InputtipsQuery query : new InputtipsQuery[]{inCity, anywhere}) {
            Inputtips inputtips = new Inputtips(context, query);
            inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int rCode) {
                    tips.add(list);
                }
            });
            inputtips.requestInputtipsAsyn();
        }
        final List<RegeocodeResult> addresses = new ArrayList<>();
        GeocodeSearch geocoder = new GeocodeSearch(context);
        geocoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                addresses.add(result);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        geocoder.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(30.2590, 120.1301), 200, GeocodeSearch.AMAP));
        geocoder.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(30.2700, 120.1500), 200, GeocodeSearch.AMAP));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, tips.get(0).size());
        assertEquals("湖滨停车场", tips.get(1).get(0).getName());
        assertEquals("浙江省杭州市上城区", tips.get(1).get(0).getDistrict());
        assertEquals("浙江省杭州市西湖区龙井路1号", addresses.get(0).getRegeocodeAddress().getFormatAddress());
        assertEquals("西湖", addresses.get(0).getRegeocodeAddress().getPois().get(0).getTitle());
        assertEquals(0, addresses.get(1).getRegeocodeAddress().getPois().size());
    }

    private abstract static class RouteListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onBusRouteSearched(BusRouteResult result, int rCode) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int rCode) {
        }
    }
}
