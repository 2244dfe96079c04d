package com.midanor.geelyconsumer.common.app;

import android.text.TextUtils;

/**
 * Base URLs of the app's servers. The code reads the same few hosts under many names; they are
 * all set together by setEnvironment (0 test, 1 UAT, 2 training, 3 pre-release, 4 production).
 * When the system property {@link #STAND_IN_PROPERTY} holds a base URL (a stand-in server on
 * 127.0.0.1), every base points at it whatever the environment.
 */
public class AppConfig {

    /** System property naming the stand-in server, e.g. http://127.0.0.1:8080 */
    public static final String STAND_IN_PROPERTY = "standin.url";

    private static final String[] ENV_SUFFIX = {"-test", "-uat", "-training", "-pre", ""};

    public static int environment = 4;

    /** account server (uaa): token, SMS code, register, password */
    public static String serverBase, BASE_URL, USER_URL, userBaseUrl, apiBaseUrlAlt, captchaBaseUrl, authUrl;
    /** member, mall and drive APIs */
    public static String apiBase, apiBaseUrl, sbaseUrl, commonBaseUrl, memberBaseUrl, driveBaseUrl;
    /** message centre */
    public static String messageBase, messageBaseUrl;
    /** app version server */
    public static String versionBase, altBaseUrl;
    /** news, H5 pages and static content */
    public static String newsBase, baseUrl, consumerBaseUrl, h5BaseUrl, h5Host;
    /** H5 pages opened in the hybrid browser */
    public static String carShareUrl, imUrl;

    static {
        setEnvironment(environment);
    }

    /** The stand-in server's base URL when the setting is given, else null. */
    public static String standInUrl() {
        String standIn = System.getProperty(STAND_IN_PROPERTY);
        return TextUtils.isEmpty(standIn) ? null : standIn;
    }

    public static void setEnvironment(int type) {
        if (type < 0 || type >= ENV_SUFFIX.length) {
            return;
        }
        environment = type;
        String env = ENV_SUFFIX[type];
        String standIn = standInUrl();
        String uaa = standIn != null ? standIn : "https://uaa" + env + ".example";
        String api = standIn != null ? standIn : "https://api" + env + ".example";
        String message = standIn != null ? standIn : "https://message" + env + ".example";
        String version = standIn != null ? standIn : "https://app" + env + ".example";
        String web = standIn != null ? standIn : "https://www" + env + ".example";

        serverBase = BASE_URL = USER_URL = userBaseUrl = apiBaseUrlAlt = captchaBaseUrl = authUrl = uaa;
        apiBase = apiBaseUrl = sbaseUrl = commonBaseUrl = memberBaseUrl = driveBaseUrl = api;
        messageBase = messageBaseUrl = message;
        versionBase = altBaseUrl = version;
        newsBase = baseUrl = consumerBaseUrl = h5BaseUrl = h5Host = web;
        carShareUrl = web + "/carshare/index.html";
        imUrl = web + "/im/index.html";
    }
}
