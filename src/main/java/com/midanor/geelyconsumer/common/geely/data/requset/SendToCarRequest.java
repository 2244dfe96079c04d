/*
 * Wraps a named coordinate pair in the nested MessageEntity and pairs it with the target device
 * id. Callers build the entity, attach it with setMessage, then set the device id.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of POST sent2car/sent: a place for the head unit with the unit id.
 */
public class SendToCarRequest {
    private MessageEntity message;
    private String deviceId;

    public MessageEntity getMessage() {
        return message;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public static class MessageEntity {
        private String name;
        /**
         * Latitude and longitude are primitives, so an entity whose coordinates were never set
         * holds 0.0 for both rather than null.
         */
        private double lat;
        private double lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
