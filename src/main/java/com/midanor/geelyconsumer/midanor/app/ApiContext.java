package com.midanor.geelyconsumer.midanor.app;

import com.midanor.geelyconsumer.common.app.AppConfig;

/**
 * The legacy (midanor) names of the servers. They are the same servers as AppConfig's: each
 * name takes AppConfig's address, and selectBaseUrl switches the environment for both.
 */
public class ApiContext {

    public static String BASE_UAA_URL;
    public static String BASE_UC_URL;
    public static String CART_ORDER_URL;
    public static String BASE_NEW_URL;
    public static String BASE_MESSAGE_URL;
    public static String BASE_TEST_DRIVER;
    public static String BASE_SUGGEST_URL;
    public static String CAR_SHARE;
    public static String CAR_IM;

    static {
        readAppConfig();
    }

    public static void selectBaseUrl(int type) {
        AppConfig.setEnvironment(type);
        readAppConfig();
    }

    private static void readAppConfig() {
        BASE_UAA_URL = AppConfig.BASE_URL;
        BASE_UC_URL = AppConfig.baseUrl;
        CART_ORDER_URL = AppConfig.apiBaseUrl;
        BASE_NEW_URL = AppConfig.consumerBaseUrl;
        BASE_MESSAGE_URL = AppConfig.messageBaseUrl;
        BASE_TEST_DRIVER = AppConfig.captchaBaseUrl;
        BASE_SUGGEST_URL = AppConfig.altBaseUrl;
        CAR_SHARE = AppConfig.carShareUrl;
        CAR_IM = AppConfig.imUrl;
    }
}
