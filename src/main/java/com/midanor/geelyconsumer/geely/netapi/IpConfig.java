/*
 * Stores the chosen backend environment and its service URLs in default preferences through
 * PrefDefaultHelper, and maps each environment number to its set of URLs. setEnv(int) saves the
 * number and then writes the access, resource, traveling and terms URLs for it. setAccessUrl also
 * passes the new URL to NetServiceManager. Getters return the stored values and fall back to the
 * TEST_OUT pair, TRIP.first, TERMS.first or fixed defaults when nothing was saved. In each
 * environment Pair, first holds the access URL and second the resource URL.
 */
package com.midanor.geelyconsumer.geely.netapi;

import android.util.Pair;

import com.midanor.geelyconsumer.geely.application.PrefDefaultHelper;

public class IpConfig {
    /**
     * Stored by the three-argument setEnv. setEnv(int) has no case for it, so passing it there
     * writes the TEST_OUT URLs.
     */
    public static final int CUSTOM_N = -1;
    public static final int TEST_IN_N = 0;
    public static final int TEST_OUT_N = 1;
    public static final int DEV_IN_N = 2;
    public static final int G03_N = 3;
    public static final int C01_N = 4;
    public static final int C02_N = 5;
    public static final int STAGE_N = 6;
    public static final int PRODUCT_N = 7;

    public static final String PLATFORM = "CMA";

    private static final Pair<String, String> TEST_OUT = new Pair<>(
            "http://203.0.113.10:12046",
            "http://203.0.113.10:12022"
    );
    private static final Pair<String, String> TEST_IN = new Pair<>(
            "http://172.21.38.23:8080",
            "http://172.21.38.23:9901"
    );
    private static final Pair<String, String> DEV_IN = new Pair<>(
            "http://172.21.38.69:8080",
            "http://172.21.38.69:9901"
    );
    private static final Pair<String, String> G03 = new Pair<>(
            "http://203.0.113.20:48090",
            "http://203.0.113.20:49901"
    );
    private static final Pair<String, String> C01 = new Pair<>(
            "http://203.0.113.21:8090",
            "http://203.0.113.21:9901"
    );
    private static final Pair<String, String> C02 = new Pair<>(
            "http://203.0.113.21:28090",
            "http://203.0.113.21:29901"
    );
    private static final Pair<String, String> STAGE = new Pair<>(
            "http://203.0.113.30:8090",
            "http://203.0.113.30:9901"
    );
    private static final Pair<String, String> PRODUCT = new Pair<>(
            "https://csp.platform.example:8090",
            "https://csp.platform.example:9901"
    );

    private static final String WEATHER_DEFAULT = "https://weather.example/api";
    private static final String TRAVELING_DEFAULT = "http://testv.trip.example:8009/trip-api/flights/query";
    /**
     * setEnv uses second for PRODUCT_N and STAGE_N, and first for every other environment.
     */
    private static final Pair<String, String> TRIP = new Pair<>(
            TRAVELING_DEFAULT,
            "http://m.trip.example/trip-api/flights/query"
    );
    private static final String BLUE_STORE_DEFAULT = "http://mall.store.example/index.php/welcome";

    /**
     * Chosen the same way as TRIP: second for PRODUCT_N and STAGE_N, first otherwise.
     */
    private static final Pair<String, String> TERMS = new Pair<>(
            "https://tc-net.terms.example:19901/",//dev环境地址
            "https://tc-com.terms.example:19901"//生产环境地址
    );

    /**
     * Saves first and then rebuilds NetServiceManager. HttpServiceManager picks up the new value
     * only when its service is next built.
     */
    public static void setAccessUrl(String url) {
        PrefDefaultHelper.getInstance().putString("accessUrl", url);
        NetServiceManager.setBaseUrl(url);
    }

    /**
     * Only saves the value; no client is rebuilt here.
     */
    public static void setResourceUrl(String url) {
        PrefDefaultHelper.getInstance().putString("resourceUrl", url);
    }

    public static String getAccessUrl() {
        return PrefDefaultHelper.getInstance().getString("accessUrl", TEST_OUT.first);
    }

    public static String getResourceUrl() {
        return PrefDefaultHelper.getInstance().getString("resourceUrl", TEST_OUT.second);
    }

    public static int getEnv() {
        // Defaults to TEST_OUT_N, matching the fallbacks in getAccessUrl and getResourceUrl.
        return PrefDefaultHelper.getInstance().getInt("ipEnv", TEST_OUT_N);
    }

    public static void setEnv(int env) {
        // The number is saved before the switch, so an unknown value such as 42 is stored as given
        // while the TEST_OUT URLs are written.
        PrefDefaultHelper.getInstance().putInt("ipEnv", env);
        switch (env) {
            case TEST_IN_N:
                setAccessUrl(TEST_IN.first);
                setResourceUrl(TEST_IN.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
            case TEST_OUT_N:
                setAccessUrl(TEST_OUT.first);
                setResourceUrl(TEST_OUT.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
            case PRODUCT_N:
                setAccessUrl(PRODUCT.first);
                setResourceUrl(PRODUCT.second);
                setTravelingUrl(TRIP.second);
                setTermsUrl(TERMS.second);
                break;
            case STAGE_N:
                setAccessUrl(STAGE.first);
                setResourceUrl(STAGE.second);
                setTravelingUrl(TRIP.second);
                setTermsUrl(TERMS.second);
                break;
            case C01_N:
                setAccessUrl(C01.first);
                setResourceUrl(C01.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
            case C02_N:
                setAccessUrl(C02.first);
                setResourceUrl(C02.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
            case G03_N:
                setAccessUrl(G03.first);
                setResourceUrl(G03.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
            case DEV_IN_N:
                setAccessUrl(DEV_IN.first);
                setResourceUrl(DEV_IN.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
            default:
                setAccessUrl(TEST_OUT.first);
                setResourceUrl(TEST_OUT.second);
                setTravelingUrl(TRIP.first);
                setTermsUrl(TERMS.first);
                break;
        }
    }

    /**
     * Stores CUSTOM_N as the environment. The resource URL is saved before setAccessUrl rebuilds
     * NetServiceManager. The traveling and terms URLs keep their current values.
     */
    public static void setEnv(int env, String accessUrl, String resourceUrl) {
        PrefDefaultHelper.getInstance().putInt("ipEnv", CUSTOM_N);
        setResourceUrl(resourceUrl);
        setAccessUrl(accessUrl);
    }

    /**
     * Payeco has only two environment
     * test : true
     * product : false
     *
     * @param isTest
     */
    public static void setPayecoEnv(boolean isTest) {
        PrefDefaultHelper.getInstance().putBoolean("payEnv", isTest);
    }

    public static boolean isPayecoEnvTest() {
        // Returns the test environment when nothing has been saved.
        return PrefDefaultHelper.getInstance().getBoolean("payEnv", true);
    }

    public static void setWeatherUrl(String url) {
        PrefDefaultHelper.getInstance().putString("weatherUrl", url);
    }

    public static String getWeatherUrl() {
        return PrefDefaultHelper.getInstance().getString("weatherUrl", WEATHER_DEFAULT);
    }

    public static void setTravelingUrl(String url) {
        PrefDefaultHelper.getInstance().putString("travelingUrl", url);
    }

    public static String getTravelingUrl() {
        // Falls back to the same URL as TRIP.first.
        return PrefDefaultHelper.getInstance().getString("travelingUrl", TRAVELING_DEFAULT);
    }

    public static void setBlueStoreUrl(String url) {
        PrefDefaultHelper.getInstance().putString("blueStoreUrl", url);
    }

    public static String getBlueStoreUrl() {
        return PrefDefaultHelper.getInstance().getString("blueStoreUrl", BLUE_STORE_DEFAULT);
    }

    public static void setTermsUrl(String url) {
        PrefDefaultHelper.getInstance().putString("termsUrl", url);
    }

    public static String getTermsStoreUrl() {
        // Reads the key that setTermsUrl writes and falls back to TERMS.first.
        return PrefDefaultHelper.getInstance().getString("termsUrl", TERMS.first);
    }




}
