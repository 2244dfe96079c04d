/*
 * Holds the basic live state of a vehicle (position, speed, direction, engine and key status
 * strings and remaining distance) and derives a few readings from it. Engine state is read by
 * comparing the status string, and a remaining distance of -1 marks no value. The nested position
 * stores raw integer coordinates and converts them to degrees on each read, passing them through
 * the map coordinate conversion unless they are flagged as Mars coordinates.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.amap.api.maps.model.LatLng;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;

public class BasicVehicleStatus {

    private PositionEntity position;
    private float speed;
    private int direction;
    private String engineStatus;
    private String keyStatus;
    private String engineBlockedStatus;
    /**
     * -1 means not reported, which keeps isDistanceToEmptyLow false until a real value arrives.
     */
    private int distanceToEmpty = -1;

    /**
     * Calling equalsIgnoreCase on the literal makes a null status read as not started.
     */
    public boolean isEngineStarted() {
        return "engine_running".equalsIgnoreCase(engineStatus);
    }

    public void setPosition(PositionEntity position) {
        this.position = position;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setEngineStatus(String engineStatus) {
        this.engineStatus = engineStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setEngineBlockedStatus(String engineBlockedStatus) {
        this.engineBlockedStatus = engineBlockedStatus;
    }

    public void setDistanceToEmpty(int distanceToEmpty) {
        this.distanceToEmpty = distanceToEmpty;
    }

    public PositionEntity getPosition() {
        return position;
    }

    public float getSpeed() {
        return speed;
    }

    public int getDirection() {
        return direction;
    }

    public String getEngineStatus() {
        return engineStatus;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public String getEngineBlockedStatus() {
        return engineBlockedStatus;
    }

    public int getDistanceToEmpty() {
        return distanceToEmpty;
    }

    /**
     * Low means 0 to 70 inclusive: 70 gives true, 71 gives false, and the -1 default gives false.
     */
    public boolean isDistanceToEmptyLow() {
        return distanceToEmpty >= 0 && distanceToEmpty <= 70;
    }

    public static class PositionEntity {
        /**
         * Boxed so that an absent value stays null, which isPositionUpload treats as enabled.
         */
        private Boolean carLocatorStatUploadEn;
        /**
         * Primitive, so it defaults to false, and an unset flag means the coordinates get
         * converted.
         */
        private boolean marsCoordinates;
        private int latitude;
        private int longitude;
        private int altitude;
        private boolean posCanBeTrusted;

        public Boolean getCarLocatorStatUploadEn() {
            return carLocatorStatUploadEn;
        }

        public void setCarLocatorStatUploadEn(Boolean carLocatorStatUploadEn) {
            this.carLocatorStatUploadEn = carLocatorStatUploadEn;
        }

        public boolean isMarsCoordinates() {
            return marsCoordinates;
        }

        public void setMarsCoordinates(boolean marsCoordinates) {
            this.marsCoordinates = marsCoordinates;
        }

        public void setLatitude(int latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(int longitude) {
            this.longitude = longitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public void setPosCanBeTrusted(boolean posCanBeTrusted) {
            this.posCanBeTrusted = posCanBeTrusted;
        }

        public int getLatitude() {
            return latitude;
        }

        public int getLongitude() {
            return longitude;
        }

        // coordinates arrive in milliarcseconds; non-Mars coordinates are converted first
        public double getLatitudeFixed() {
            // Division is in double, e.g. 432000000 / 3600000 = 120.0 degrees, so the full
            // precision of the raw value is kept.
            LatLng result = new LatLng(latitude / 3600000d, longitude / 3600000d);
            // The conversion takes and returns a full LatLng, so both axes are built even though
            // only latitude is kept.
            if (!isMarsCoordinates()) {
                result = AMapUtils.convertLatLngFromGps(result);
            }

            return result.latitude;
        }

        /**
         * Repeats the conversion in getLatitudeFixed and keeps the longitude, so reading both
         * values runs the conversion twice.
         */
        public double getLongitudeFixed() {
            LatLng result = new LatLng(latitude / 3600000d, longitude / 3600000d);
            if (!isMarsCoordinates()) {
                result = AMapUtils.convertLatLngFromGps(result);
            }

            return result.longitude;
        }

        public int getAltitude() {
            return altitude;
        }

        public boolean isPosCanBeTrusted() {
            return posCanBeTrusted;
        }

        /**
         * Only an explicit false turns upload off; null and true both count as on.
         */
        public boolean isPositionUpload() {
            return carLocatorStatUploadEn == null || carLocatorStatUploadEn;
        }
    }
}
