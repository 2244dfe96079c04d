/*
 * Plain public-field holder for one vehicle status snapshot with an update time. The basic status
 * carries two position blocks that share the same coordinate fields, and the extended block adds a
 * system timestamp. Many fields are typed Object, so their shape is not fixed here. Unlike the
 * other responses in this package, it has no ServiceResult and no token check.
 */
package com.midanor.geelyconsumer.geely.data.response;

public class JourneyLogTrack {

    /**
     * Object-typed fields keep whatever value they are given; callers must check the type and cast
     * before use.
     */
    public Object additionalVehicleStatus;
    public BasicVehicleStatusBean basicVehicleStatus;
    public Object temStatus;
    public long updateTime;

    public static class BasicVehicleStatusBean {

        public Object direction;
        public Object distanceToEmpty;
        public Object engineBlockedStatus;
        public Object engineStatus;
        public ExtPositionBean extPosition;
        public Object extSpeed;
        public Object keyStatus;
        public PositionBean position;
        public Object speed;
        public Object usageMode;

        /**
         * Same fields as PositionBean plus sysTimestamp, so code that reads a position can handle
         * either block the same way.
         */
        public static class ExtPositionBean {

            public int altitude;
            public boolean carLocatorStatUploadEn;
            public int latitude;
            public int longitude;
            public boolean marsCoordinates;
            public boolean posCanBeTrusted;
            public long sysTimestamp;
        }

        public static class PositionBean {

            public int altitude;
            public boolean carLocatorStatUploadEn;
            public int latitude;
            public int longitude;
            public boolean marsCoordinates;
            public boolean posCanBeTrusted;
        }
    }
}
