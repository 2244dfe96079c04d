// Stand-in for the closed AMap search SDK: input tips for typed text, computed over the places
// the stand-in holds (StandInPlaces): the places whose name or address holds the text, in the
// city when the query is limited to it, nearest to the query's point first. The answer comes on
// the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        if (query.keyword != null && !query.keyword.trim().isEmpty()) {
            for (PoiItem place : StandInPlaces.search(query.keyword, null, query.cityLimit ? query.city : null,
                    query.location, 0)) {
                Tip tip = new Tip();
                tip.setID(place.getPoiId());
                tip.setPostion(place.getLatLonPoint());
                tip.setName(place.getTitle());
                tip.setDistrict(place.getProvinceName() + place.getCityName() + place.getAdName());
                tip.setAdcode(place.getAdCode());
                tip.setAddress(place.getSnippet());
                tip.setTypeCode(place.getTypeCode());
                tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
