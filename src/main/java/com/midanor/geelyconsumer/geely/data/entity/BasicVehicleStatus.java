/*
 * Holds a vehicle's basic state: position, speed, direction, engine and key status, and remaining
 * range. The nested position type keeps raw integer coordinates and turns them into map degrees on
 * request, running them through the GPS conversion unless they are already flagged as Mars
 * coordinates.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import com.amap.api.maps.model.LatLng;
import com.midanor.geelyconsumer.geely.utils.AMapUtils;

public class BasicVehicleStatus {
    private PositionEntity position;
    private float speed;
    private int direction;
    private String engineStatus;
    private String keyStatus;
    private String engineBlockedStatus;
    /**
     * -1 marks a range that was never set, which keeps isDistanceToEmptyLow false until a real
     * value arrives.
     */
    private int distanceToEmpty = -1;

    /**
     * Matches regardless of case, so "ENGINE_RUNNING" counts too; a null status gives false.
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

    public boolean isDistanceToEmptyLow() {
        // The range 0 to 70 inclusive counts as low, so 70 gives true, 71 gives false, and the
        // unset -1 gives false.
        return distanceToEmpty >= 0 && distanceToEmpty <= 70;
    }

    /**
     * Latitude and longitude are whole numbers in units of 1/3600000 degree, as the division in
     * the fixed getters shows.
     */
    public static class PositionEntity {
        private int latitude;
        private int longitude;
        private int altitude;
        private boolean posCanBeTrusted;
        private boolean marsCoordinates;
        private Boolean carLocatorStatUploadEn;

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

        public double getLatitudeFixed() {
            // Raw values are divided by 3600000, so 108000000 becomes 30.0 degrees. The division
            // is done in double, so the full precision of the raw value is kept.
            LatLng latLng = new LatLng(latitude / 3600000d, longitude / 3600000d);
            // Both coordinates go through the conversion together, since AMapUtils.convertGPS
            // takes a LatLng pair.
            if (!isMarsCoordinates()) {
                latLng = AMapUtils.convertGPS(latLng);
            }
            return latLng.latitude;
        }

        public double getLongitudeFixed() {
            // Same computation as getLatitudeFixed, so reading both coordinates builds and
            // converts the pair twice.
            LatLng latLng = new LatLng(latitude / 3600000d, longitude / 3600000d);
            if (!isMarsCoordinates()) {
                latLng = AMapUtils.convertGPS(latLng);
            }
            return latLng.longitude;
        }

        public int getAltitude() {
            return altitude;
        }

        public boolean isPosCanBeTrusted() {
            return posCanBeTrusted;
        }

        public boolean isPositionUpload() {
            // A flag that was never set (null) counts as enabled, so only an explicit false stops
            // the upload.
            return carLocatorStatUploadEn == null || carLocatorStatUploadEn;
        }
    }
}
