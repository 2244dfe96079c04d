/*
 * Hands out one shared Gson instance, created by the holder class on the first getGson call.
 */
package com.midanor.geelyconsumer.geely.utils;

public class GsonProvider {

    public static com.google.gson.Gson getGson() {
        return GsonHolder.gson;
    }

    private static class GsonHolder {
        private static final com.google.gson.Gson gson = new com.google.gson.Gson();
    }

}
