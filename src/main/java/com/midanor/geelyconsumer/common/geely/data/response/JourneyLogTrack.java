/*
 * Plain data holder for one track record: an update time and the basic vehicle status, with a
 * plain position and an extended position. All members are public fields with no accessors, and
 * most status values are typed Object, so their shape is not fixed here.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public class JourneyLogTrack {

    public Object temStatus;
    public Object additionalVehicleStatus;
    public long updateTime;
    public BasicVehicleStatusBean basicVehicleStatus;

    public static class BasicVehicleStatusBean {
        public Object engineStatus;
        public Object keyStatus;
        public Object direction;
        public ExtPositionBean extPosition;
        public PositionBean position;
        public Object engineBlockedStatus;
        public Object speed;
        public Object distanceToEmpty;
        public Object extSpeed;
        public Object usageMode;

        public static class ExtPositionBean {
            public boolean marsCoordinates;
            public int altitude;
            public boolean carLocatorStatUploadEn;
            public int latitude;
            /**
             * Only the extended position carries this timestamp; otherwise the two position
             * classes have the same fields.
             */
            public long sysTimestamp;
            public int longitude;
            public boolean posCanBeTrusted;
        }

        public static class PositionBean {
            public boolean marsCoordinates;
            public int altitude;
            public boolean carLocatorStatUploadEn;
            public int latitude;
            public int longitude;
            public boolean posCanBeTrusted;
        }
    }
}
