// Stand-in for the closed AMap search SDK: POI search by keyword, type, city and circle, and by
// id, computed over the places the stand-in holds (StandInPlaces). Answers come on the main
// thread with code 1000 (success); an unknown id answers 1902 and no item.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    private PoiResult searchPOI() {
        Query q = query;
        List<PoiItem> all = StandInPlaces.search(q.query, q.category, q.city,
                bound == null ? null : bound.center, bound == null ? 0 : bound.radiusInMeters);
        int size = Math.max(1, q.pageSize);
        int from = Math.min(all.size(), (Math.max(1, q.pageNum) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new PoiResult(q, bound, all.subList(from, to), (all.size() + size - 1) / size);
    }

    /**
     * The search over StandInPlaces runs at once on the calling thread, and only the listener call
     * is posted to the main thread. The SDK instead does its search away from the calling thread
     * and then answers on the main thread.
     */
    public void searchPOIAsyn() {
        final PoiResult result = searchPOI();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /**
     * This runs a local lookup. In the SDK this call is a blocking search request and is kept off
     * the main thread.
     */
    public PoiItem searchPOIId(String id) throws AMapException {
        PoiItem item = StandInPlaces.byId(id);
        if (item == null) {
            throw new AMapException("ID不存在");
        }
        return item;
    }

    public void searchPOIIdAsyn(String id) {
        final PoiItem item = StandInPlaces.byId(id);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiItemSearched(item,
                            item == null ? AMapException.CODE_AMAP_ID_NOT_EXIST : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
