/*
 * Keeps the server endpoints the app talks to and persists the chosen ones through
 * DefaultPrefHelper so they survive restarts. setIpEnv maps an environment index to an access and
 * resource URL pair plus a traveling and terms URL, writing each through its setter. Getters read
 * the preference and fall back to the environment 7 values or fixed defaults. Changing the access
 * URL clears RetrofitClient's service cache, which is how a new base URL reaches services already
 * built.
 */
package com.midanor.geelyconsumer.common.geely.netapi;

import android.util.Pair;

import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.geely.prefs.DefaultPrefHelper;

public class UrlConfig {

    /**
     * Sent as the platform header on every request built by RetrofitClient.
     */
    public static final String PLATFORM = "CMA";
    /**
     * setCustomEnv stores this as ipEnv; passing it to setIpEnv instead falls into the default
     * branch.
     */
    public static final int ENV_CUSTOM = -1;
    public static final int ENV_SERVER_0 = 0;
    public static final int ENV_SERVER_1 = 1;
    public static final int ENV_SERVER_2 = 2;
    public static final int ENV_SERVER_3 = 3;
    public static final int ENV_SERVER_4 = 4;
    public static final int ENV_SERVER_5 = 5;
    public static final int ENV_SERVER_6 = 6;
    public static final int ENV_SERVER_7 = 7;
    public static final String FLOW_TERMS_URL = "https://static.example/term/flowterms.html";
    public static final String USER_TERMS_URL = "https://static.example/term/userterms.html";
    private static final String DEFAULT_WEATHER_URL = "https://weather.example/api";
    private static final String DEFAULT_TRAVELING_URL = "http://travel-test.example:8009/trip-api/flights/query";
    private static final String DEFAULT_BLUE_STORE_URL = "http://mall.example/index.php/welcome";

    //0-7 各环境的地址，first 为接入服务地址，second 为资源服务地址
    private static final Pair<String, String> ENV_PAIR_0 =
            new Pair<String, String>("http://172.21.38.23:8080", "http://172.21.38.23:9901");
    private static final Pair<String, String> ENV_PAIR_1 =
            new Pair<String, String>("http://203.0.113.10:12046", "http://203.0.113.10:12022");
    private static final Pair<String, String> ENV_PAIR_2 =
            new Pair<String, String>("http://172.21.38.69:8080", "http://172.21.38.69:9901");
    private static final Pair<String, String> ENV_PAIR_3 =
            new Pair<String, String>("http://203.0.113.11:48090", "http://203.0.113.11:49901");
    private static final Pair<String, String> ENV_PAIR_4 =
            new Pair<String, String>("http://203.0.113.12:8090", "http://203.0.113.12:9901");
    private static final Pair<String, String> ENV_PAIR_5 =
            new Pair<String, String>("http://203.0.113.12:28090", "http://203.0.113.12:29901");
    private static final Pair<String, String> ENV_PAIR_6 =
            new Pair<String, String>("http://qa.service.example:8090", "http://qa.service.example:9901");
    private static final Pair<String, String> ENV_PAIR_7 =
            new Pair<String, String>("https://tc-com.platform.example", "https://tc-com.platform.example:19901");

    //行程地址
    private static final Pair<String, String> TRAVELING_URLS =
            new Pair<String, String>(DEFAULT_TRAVELING_URL, "http://travel.example/trip-api/flights/query");

    //条款服务器地址
    private static final Pair<String, String> TERMS_URLS = new Pair<String, String>(
            "https://tc-net.platform.example:19901/", "https://tc-com.platform.example:19901");

    public static void setAccessUrl(String accessUrl) {
        // The cache is cleared after the new value is stored, so the next getService call rebuilds
        // Retrofit with this URL instead of returning a service bound to the old one.
        DefaultPrefHelper.getInstance().putString("accessUrl", accessUrl);
        RetrofitClient.clearServiceCache();
    }

    public static void setResourceUrl(String resourceUrl) {
        // Only writes the preference and clears no cache, as RetrofitClient builds services from
        // the access URL alone.
        DefaultPrefHelper.getInstance().putString("resourceUrl", resourceUrl);
    }

    public static String getAccessUrl() {
        String standIn = AppConfig.standInUrl();
        // A non-null AppConfig.standInUrl() overrides the stored preference, and then setAccessUrl
        // and setIpEnv do not change the base URL. Otherwise the fallback is the environment 7
        // access URL, matching getIpEnv's default.
        return standIn != null ? standIn : DefaultPrefHelper.getInstance().getStringOrDefault("accessUrl", ENV_PAIR_7.first);
    }

    public static String getResourceUrl() {
        return DefaultPrefHelper.getInstance().getStringOrDefault("resourceUrl", ENV_PAIR_7.second);
    }

    public static int getIpEnv() {
        // Defaults to ENV_SERVER_7, so with nothing stored the reported environment and the
        // getters' fallback URLs agree.
        return DefaultPrefHelper.getInstance().getInt("ipEnv", ENV_SERVER_7);
    }

    public static void setIpEnv(int serverEnv) {
        // The index is stored as given even when it matches no case: after setIpEnv(9), getIpEnv
        // returns 9 while the URLs are those of environment 1.
        DefaultPrefHelper.getInstance().putInt("ipEnv", serverEnv);
        // Environments 0 to 5 and the default branch use the first traveling and terms URLs.
        // Environments 6 and 7 use the second ones, which are also the getters' fallbacks.
        switch (serverEnv) {
            case ENV_SERVER_0:
                setAccessUrl(ENV_PAIR_0.first);
                setResourceUrl(ENV_PAIR_0.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
            case ENV_SERVER_1:
                setAccessUrl(ENV_PAIR_1.first);
                setResourceUrl(ENV_PAIR_1.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
            case ENV_SERVER_2:
                setAccessUrl(ENV_PAIR_2.first);
                setResourceUrl(ENV_PAIR_2.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
            case ENV_SERVER_3:
                setAccessUrl(ENV_PAIR_3.first);
                setResourceUrl(ENV_PAIR_3.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
            case ENV_SERVER_4:
                setAccessUrl(ENV_PAIR_4.first);
                setResourceUrl(ENV_PAIR_4.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
            case ENV_SERVER_5:
                setAccessUrl(ENV_PAIR_5.first);
                setResourceUrl(ENV_PAIR_5.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
            case ENV_SERVER_6:
                setAccessUrl(ENV_PAIR_6.first);
                setResourceUrl(ENV_PAIR_6.second);
                setTravelingUrl(TRAVELING_URLS.second);
                setTermsUrl(TERMS_URLS.second);
                break;
            case ENV_SERVER_7:
                setAccessUrl(ENV_PAIR_7.first);
                setResourceUrl(ENV_PAIR_7.second);
                setTravelingUrl(TRAVELING_URLS.second);
                setTermsUrl(TERMS_URLS.second);
                break;
            default:
                setAccessUrl(ENV_PAIR_1.first);
                setResourceUrl(ENV_PAIR_1.second);
                setTravelingUrl(TRAVELING_URLS.first);
                setTermsUrl(TERMS_URLS.first);
                break;
        }
    }

    public static void setCustomEnv(int port, String ip, String ap) {
        // Traveling and terms URLs keep whatever was stored before. ip becomes the access base
        // URL, so it must be a full http or https URL for Retrofit's baseUrl to accept it when the
        // next service is built. The resource URL is written first, and only setAccessUrl clears
        // the cache.
        DefaultPrefHelper.getInstance().putInt("ipEnv", ENV_CUSTOM);
        setResourceUrl(ap);
        setAccessUrl(ip);
    }

    public static void setPayEnv(boolean isPayEnv) {
        DefaultPrefHelper.getInstance().putBoolean("payEnv", isPayEnv);
    }

    public static boolean isPayEnv() {
        // Returns true when the flag was never set.
        return DefaultPrefHelper.getInstance().getBoolean("payEnv", true);
    }

    public static void setWeatherUrl(String weatherUrl) {
        // Weather and blue store URLs change only through their own setters; setIpEnv does not
        // touch them.
        DefaultPrefHelper.getInstance().putString("weatherUrl", weatherUrl);
    }

    public static String getWeatherUrl() {
        return DefaultPrefHelper.getInstance().getStringOrDefault("weatherUrl",
                DEFAULT_WEATHER_URL);
    }

    public static void setTravelingUrl(String travelingUrl) {
        DefaultPrefHelper.getInstance().putString("travelingUrl", travelingUrl);
    }

    public static String getTravelingUrl() {
        // Falls back to the second traveling URL, the one environments 6 and 7 select.
        return DefaultPrefHelper.getInstance().getStringOrDefault("travelingUrl",
                TRAVELING_URLS.second);
    }

    public static void setBlueStoreUrl(String url) {
        DefaultPrefHelper.getInstance().putString("blueStoreUrl", url);
    }

    public static String getBlueStoreUrl() {
        return DefaultPrefHelper.getInstance().getStringOrDefault("blueStoreUrl",
                DEFAULT_BLUE_STORE_URL);
    }

    public static void setTermsUrl(String termsUrl) {
        DefaultPrefHelper.getInstance().putString("termsUrl", termsUrl);
    }

    public static String getTermsUrl() {
        // Falls back to the second terms URL, matching environments 6 and 7.
        return DefaultPrefHelper.getInstance().getStringOrDefault("termsUrl",
                TERMS_URLS.second);
    }


}
