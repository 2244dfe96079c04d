/*
 * Holds the base URL that API paths are joined to. setEnvironment picks it from codes 0 to 4, and
 * after class load and after every environment change, a non-null URL from AppConfig replaces
 * whatever was picked.
 */
package com.midanor.geelyconsumer.common.app;

public class ServerUrlConfig {


    public static String baseUrl = "https://service.example/";

    static {
        pointAtStandIn();
    }

    /**
     * Codes outside 0 to 4 keep the previous baseUrl. Codes 0 and 4 select the same URL.
     */
    public static void setEnvironment(int type){
        if(type == 0){
            baseUrl = "https://service.example/";
        }else if(type == 1){
            baseUrl = "https://service-uat.example/";
        }else if(type == 2){
            baseUrl = "https://service-training.example/";
        }else if(type == 3){
            baseUrl = "https://service-pre.example/";
        }else if(type == 4){
            baseUrl = "https://service.example/";
        }
        pointAtStandIn();
    }

    /** The stand-in server setting (AppConfig.STAND_IN_PROPERTY) overrides every environment. */
    private static void pointAtStandIn() {
        // A non-null AppConfig URL wins over the environment, and a slash is added so paths join
        // the same way.
        if (AppConfig.standInUrl() != null) {
            baseUrl = AppConfig.standInUrl() + "/";
        }
    }
}
