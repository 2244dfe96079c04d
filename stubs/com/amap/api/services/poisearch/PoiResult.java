// Stand-in for the closed AMap search SDK: one page of a POI search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the AMap SDK's PoiResult, this stub has no getQuery, though it keeps the query.
 */
public final class PoiResult {
    private final PoiSearch.Query query;
    private final PoiSearch.SearchBound bound;
    private final ArrayList<PoiItem> pois;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, List<PoiItem> pois, int pageCount) {
        this.query = query;
        this.bound = bound;
        this.pois = new ArrayList<>(pois);
        this.pageCount = pageCount;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public PoiSearch.SearchBound getBound() {
        return bound;
    }

    public int getPageCount() {
        return pageCount;
    }
}
