// Stand-in for the closed AMap location SDK: the location is not measured (that needs a device
// and the maker's servers); it comes from a setting. The shared preferences "standin" key
// "location" hold "lat,lng[,province,city,district,adCode,address]"; without it the fix is the
// DEFAULT below. startLocation delivers one fix on the main thread; the place does not move, so
// there is nothing more to deliver until the next start.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String DEFAULT = "30.2741,120.1551,浙江省,杭州市,西湖区,330106,浙江省杭州市西湖区";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(current(context, option.isNeedAddress()));
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    /** The set location as a fix; the address parts only when asked for. */
    static AMapLocation current(Context context, boolean withAddress) {
        String setting = context.getSharedPreferences("standin", Context.MODE_PRIVATE).getString("location", DEFAULT);
        String[] parts = setting.split(",", -1);
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        if (withAddress && parts.length >= 7) {
            location.country = "中国";
            location.province = parts[2];
            location.city = parts[3];
            location.district = parts[4];
            location.adCode = parts[5];
            // The city's own code, worked out from the district's area code (its city is the first
            // four digits); the search takes it as the city to look in.
            location.cityCode = parts[5].length() == 6 ? parts[5].substring(0, 4) + "00" : "";
            location.address = parts[6];
            location.poiName = parts[6];
        }
        return location;
    }
}
