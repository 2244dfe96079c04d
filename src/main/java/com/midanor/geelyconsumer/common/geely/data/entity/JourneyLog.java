/*
 * Holds one recorded trip as summary numbers plus two point lists, waypoints and trackpoints. The
 * summary numbers are times, odometer readings, distance, speed and consumption. The first and
 * last trackpoint give the trip's start and end. getStartLatLonPoint and getEndLatLonPoint return
 * those ends as AMap points, and getImgUrl turns them into A and B markers of an AMap static map
 * URL, drawing the waypoints as a path between them. JourneyLog, Waypoint and Trackpoint are each
 * Parcelable, and each writeToParcel writes its fields in a fixed order that the matching Parcel
 * constructor reads back in the same order, so the two must always change together.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.LatLonPoint;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;

import java.util.List;

public class JourneyLog implements Parcelable {
    /**
     * Summary values are primitives, so a field that was never set reads as 0 rather than null,
     * and callers can't tell a missing value from a real zero.
     */
    private int tripId;
    private long startTime;
    private float startOdometer;
    private float fuelConsumption;
    private float traveledDistance;
    private float avgSpeed;
    private long endTime;
    private float endOdometer;
    private float electricConsumption;
    private float electricRegeneration;

    /**
     * Either list may be null or empty. The getters and setters hand over the list object itself,
     * so a caller's changes to a returned list show up in this object.
     */
    private List<Waypoint> waypoints;
    private List<Trackpoint> trackpoints;
    /**
     * The reverse-geocode results are filled only through their setters; no method here derives
     * them from the points.
     */
    private RegeoResponse.RegeocodeBean startRegeo;
    private RegeoResponse.RegeocodeBean endRegeo;

    public List<Trackpoint> getTrackpoints() {
        return trackpoints;
    }

    public void setTrackpoints(List<Trackpoint> trackpoints) {
        this.trackpoints = trackpoints;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getStartOdometer() {
        return startOdometer;
    }

    public void setStartOdometer(float startOdometer) {
        this.startOdometer = startOdometer;
    }

    public float getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(float fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public float getTraveledDistance() {
        return traveledDistance;
    }

    public void setTraveledDistance(float traveledDistance) {
        this.traveledDistance = traveledDistance;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getEndOdometer() {
        return endOdometer;
    }

    public void setEndOdometer(float endOdometer) {
        this.endOdometer = endOdometer;
    }

    public float getElectricConsumption() {
        return electricConsumption;
    }

    public void setElectricConsumption(float electricConsumption) {
        this.electricConsumption = electricConsumption;
    }

    public float getElectricRegeneration() {
        return electricRegeneration;
    }

    public void setElectricRegeneration(float electricRegeneration) {
        this.electricRegeneration = electricRegeneration;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    public JourneyLog() {
    }

    /**
     * Takes the first trackpoint's position, converted through Waypoint.getLatLonPoint, and
     * returns it only when CoordinateConverter.isAMapDataAvailable accepts its latitude and
     * longitude. A null or empty list, a null first element, a null position or a rejected point
     * all give null, so callers must handle null.
     */
    public LatLonPoint getStartLatLonPoint() {
        if (getTrackpoints() != null && getTrackpoints().size() > 0 &&
                getTrackpoints().get(0) != null && getTrackpoints().get(0).getPosition() != null) {
            LatLonPoint point = getTrackpoints().get(0).getPosition().getLatLonPoint();
            CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
            // isAMapDataAvailable is called statically, so the result depends only on the two
            // coordinates.
            if (CoordinateConverter.isAMapDataAvailable(point.getLatitude(), point.getLongitude())) {
                return point;
            }
        }
        return null;
    }

    /**
     * Mirrors getStartLatLonPoint but on the last trackpoint; with a single trackpoint, start and
     * end return the same point.
     */
    public LatLonPoint getEndLatLonPoint() {
        if (getTrackpoints() != null && !getTrackpoints().isEmpty() &&
                getTrackpoints().get(getTrackpoints().size() - 1) != null &&
                getTrackpoints().get(getTrackpoints().size() - 1).getPosition() != null) {
            LatLonPoint point = getTrackpoints().get(getTrackpoints().size() - 1).getPosition().getLatLonPoint();
            CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
            if (CoordinateConverter.isAMapDataAvailable(point.getLatitude(), point.getLongitude())) {
                return point;
            }
        }
        return null;
    }


    public RegeoResponse.RegeocodeBean getStartRegeo() {
        return startRegeo;
    }

    public void setStartRegeo(RegeoResponse.RegeocodeBean startRegeo) {
        this.startRegeo = startRegeo;
    }

    public RegeoResponse.RegeocodeBean getEndRegeo() {
        return endRegeo;
    }

    public void setEndRegeo(RegeoResponse.RegeocodeBean endRegeo) {
        this.endRegeo = endRegeo;
    }

    /**
     * Returns an AMap static map URL for the trip, with A on the first trackpoint, B on the last
     * and a path through the waypoints, sized from the screen of the given context.
     */
    public String getImgUrl(Context context) {
        // Width is three quarters of the screen's smaller side, capped at 1000, and height is
        // width / 2.5 cut to an int. A smaller side of 1080 gives 810 by 324, while 1440 gives
        // 1080, which is capped to 1000 by 400.
        int screenWidth = DeviceUtils.getScreenMinSize(context) * 3 / 4;
        screenWidth = screenWidth > 1000 ? 1000 : screenWidth;
        int screenHeight = (int) (screenWidth / 2.5);

        // Each end is written longitude first, then latitude, joined by a comma, and both the
        // markers and the path reuse these strings. With a single trackpoint, start and end are
        // the same string.
        String start = null, end = null;
        if (trackpoints != null && !trackpoints.isEmpty()) {
            // Coordinates come through getLatLonPoint, so the URL carries the converted points,
            // not the raw Waypoint ints.
            if (trackpoints.get(0).getPosition() != null) {
                start = trackpoints.get(0).getPosition().getLatLonPoint().getLongitude()
                        + "," + trackpoints.get(0).getPosition().getLatLonPoint().getLatitude();
            }
            if (trackpoints.get(trackpoints.size() - 1).getPosition() != null) {
                end = trackpoints.get(trackpoints.size() - 1).getPosition().getLatLonPoint().getLongitude()
                        + "," + trackpoints.get(trackpoints.size() - 1).getPosition().getLatLonPoint().getLatitude();
            }
        }
        // The marker parameter depends on which ends exist: both give A and B joined by '|', one
        // gives only its own label, and neither leaves markers empty.
        String markers = "";
        if (start != null && end != null) {
            markers = String.format("markers=mid,0x0097e0,A:%s|mid,0x0097e0,B:%s", start, end);
        } else if (start != null) {
            markers = String.format("markers=mid,0x0097e0,A:%s", start);
        } else if (end != null) {
            markers = String.format("markers=mid,0x0097e0,B:%s", end);
        }
        StringBuilder paths = new StringBuilder();
        // The path is only built when there are waypoints, so a trip with trackpoints but no
        // waypoints gets markers only. The order is start, every waypoint in list order, then end,
        // all joined by ';', with start and end left out when they are missing.
        if (waypoints != null && !waypoints.isEmpty()) {
            if (start != null) {
                paths.append(start).append(";");
            }
            // Separators go only between waypoints, and the end gets a leading ';', so the path
            // never ends with a stray separator. For start S, waypoints W1 and W2 and end E, the
            // result is "S;W1;W2;E".
            for (int i = 0; i < waypoints.size(); i++) {
                Waypoint waypoint = waypoints.get(i);
                paths.append(waypoint.getLatLonPoint().getLongitude()).append(",").append(waypoint.getLatLonPoint().getLatitude());
                if (i != waypoints.size() - 1) {
                    paths.append(";");
                }
            }
            if (end != null) {
                paths.append(";").append(end);
            }
        }
        String path = paths.length() > 0 ? String.format("paths=5,0x0097e0,1,,:%s", paths.toString()) : "";
        // The query carries the size as width*height, then markers and path in that order, each of
        // which may be empty, then the key.
        return String.format("%s/v3/staticmap?size=%d*%d&%s&%s&key=YOUR_AMAP_KEY",
                AMapUtils.staticMapBase(), screenWidth, screenHeight, markers, path);
    }

    /**
     * Stores a position as raw ints. The ...Fix getters divide by 3600000 to get degrees, and
     * getLatLonPoint passes those degrees through AMapUtils.convertFromGps; JourneyLog uses that
     * result for start, end and path coordinates.
     */
    public static class Waypoint implements Parcelable {
        private int latitude;
        private int longitude;
        private int altitude;
        private boolean posCanBeTrusted;

        public int getLatitude() {
            return latitude;
        }

        // converts the raw value to degrees
        public double getLatitudeFix() {
            // For example, 108000000 / 3600000 = 30.0 degrees. The double result keeps the int's
            // precision.
            return latitude / 3600000d;
        }

        public void setLatitude(int latitude) {
            this.latitude = latitude;
        }

        public int getLongitude() {
            return longitude;
        }

        // converts the raw value to degrees
        public double getLongitudeFix() {
            // Same scale as latitude, so 432000000 / 3600000 = 120.0 degrees.
            return longitude / 3600000d;
        }

        /**
         * Builds a new LatLonPoint on each call, latitude first, so every call in getImgUrl
         * repeats the conversion.
         */
        public LatLonPoint getLatLonPoint() {
            return AMapUtils.convertFromGps(new LatLonPoint(getLatitudeFix(), getLongitudeFix()));
        }

        public void setLongitude(int longitude) {
            this.longitude = longitude;
        }

        public int getAltitude() {
            return altitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public boolean isPosCanBeTrusted() {
            return posCanBeTrusted;
        }

        public void setPosCanBeTrusted(boolean posCanBeTrusted) {
            this.posCanBeTrusted = posCanBeTrusted;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean goes out as one byte, 1 or 0, and the Parcel constructor reads any
            // non-zero byte as true. All four values must keep this order.
            dest.writeInt(this.latitude);
            dest.writeInt(this.longitude);
            dest.writeInt(this.altitude);
            dest.writeByte(this.posCanBeTrusted ? (byte) 1 : (byte) 0);
        }

        public Waypoint() {
        }

        /**
         * Leaves altitude at 0 and posCanBeTrusted false.
         */
        public Waypoint(int latitude, int longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        protected Waypoint(Parcel in) {
            this.latitude = in.readInt();
            this.longitude = in.readInt();
            this.altitude = in.readInt();
            this.posCanBeTrusted = in.readByte() != 0;
        }

        /**
         * Parcel.readParcelable in Trackpoint and createTypedArrayList in JourneyLog both rebuild
         * Waypoints through this creator.
         */
        public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
            @Override
            public Waypoint createFromParcel(Parcel source) {
                return new Waypoint(source);
            }

            @Override
            public Waypoint[] newArray(int size) {
                return new Waypoint[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten summary values first, then the two lists. writeTypedList records a null list
     * with a marker that createTypedArrayList turns back into null, so null lists survive a round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tripId);
        dest.writeLong(this.startTime);
        dest.writeFloat(this.startOdometer);
        dest.writeFloat(this.fuelConsumption);
        dest.writeFloat(this.traveledDistance);
        dest.writeFloat(this.avgSpeed);
        dest.writeLong(this.endTime);
        dest.writeFloat(this.endOdometer);
        dest.writeFloat(this.electricConsumption);
        dest.writeFloat(this.electricRegeneration);
        dest.writeTypedList(this.waypoints);
        dest.writeTypedList(this.trackpoints);
    }

    /**
     * Reads fields back in exactly the writeToParcel order; one type or position mismatch would
     * shift every later field. Non-null lists come back as new ArrayLists built by each element
     * type's CREATOR.
     */
    protected JourneyLog(Parcel in) {
        this.tripId = in.readInt();
        this.startTime = in.readLong();
        this.startOdometer = in.readFloat();
        this.fuelConsumption = in.readFloat();
        this.traveledDistance = in.readFloat();
        this.avgSpeed = in.readFloat();
        this.endTime = in.readLong();
        this.endOdometer = in.readFloat();
        this.electricConsumption = in.readFloat();
        this.electricRegeneration = in.readFloat();
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.trackpoints = in.createTypedArrayList(Trackpoint.CREATOR);
    }

    public static final Parcelable.Creator<JourneyLog> CREATOR = new Parcelable.Creator<JourneyLog>() {
        @Override
        public JourneyLog createFromParcel(Parcel source) {
            return new JourneyLog(source);
        }

        @Override
        public JourneyLog[] newArray(int size) {
            return new JourneyLog[size];
        }
    };

    /**
     * One recorded sample holding the time, a Waypoint position, speed, odometer and direction,
     * plus per-sample distance and consumption values. The position may be null, and the
     * JourneyLog methods check for that before using it.
     */
    public static class Trackpoint implements Parcelable {
        private long systemTime;
        private Waypoint position;
        private int speed;
        private boolean isSVT;
        private int odometer;
        /**
         * The four since-last values are kept as Strings exactly as given, so any conversion to
         * numbers is left to callers.
         */
        private String travelDistanceSinceLastWaypoint;
        private String fuelConsumptionSinceLastWaypoint;
        private String electricConsumptionSinceLastSample;
        private String electricRegenerationSinceLastSample;
        private int direction;

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public Waypoint getPosition() {
            return position;
        }

        public void setPosition(Waypoint position) {
            this.position = position;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        /**
         * The getter adds an is prefix to the field name isSVT, which gives isIsSVT.
         */
        public boolean isIsSVT() {
            return isSVT;
        }

        public void setIsSVT(boolean isSVT) {
            this.isSVT = isSVT;
        }

        public int getOdometer() {
            return odometer;
        }

        public void setOdometer(int odometer) {
            this.odometer = odometer;
        }

        public String getTravelDistanceSinceLastWaypoint() {
            return travelDistanceSinceLastWaypoint;
        }

        public void setTravelDistanceSinceLastWaypoint(String travelDistanceSinceLastWaypoint) {
            this.travelDistanceSinceLastWaypoint = travelDistanceSinceLastWaypoint;
        }

        public String getFuelConsumptionSinceLastWaypoint() {
            return fuelConsumptionSinceLastWaypoint;
        }

        public void setFuelConsumptionSinceLastWaypoint(String fuelConsumptionSinceLastWaypoint) {
            this.fuelConsumptionSinceLastWaypoint = fuelConsumptionSinceLastWaypoint;
        }

        public String getElectricConsumptionSinceLastSample() {
            return electricConsumptionSinceLastSample;
        }

        public void setElectricConsumptionSinceLastSample(String electricConsumptionSinceLastSample) {
            this.electricConsumptionSinceLastSample = electricConsumptionSinceLastSample;
        }

        public String getElectricRegenerationSinceLastSample() {
            return electricRegenerationSinceLastSample;
        }

        public void setElectricRegenerationSinceLastSample(String electricRegenerationSinceLastSample) {
            this.electricRegenerationSinceLastSample = electricRegenerationSinceLastSample;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.systemTime);
            // writeParcelable accepts a null position and records it so that readParcelable
            // returns null. It also writes the class name, which the constructor resolves with
            // Waypoint's class loader.
            dest.writeParcelable(this.position, flags);
            dest.writeInt(this.speed);
            dest.writeByte(this.isSVT ? (byte) 1 : (byte) 0);
            dest.writeInt(this.odometer);
            dest.writeString(this.travelDistanceSinceLastWaypoint);
            dest.writeString(this.fuelConsumptionSinceLastWaypoint);
            dest.writeString(this.electricConsumptionSinceLastSample);
            dest.writeString(this.electricRegenerationSinceLastSample);
            dest.writeInt(this.direction);
        }

        public Trackpoint() {
        }

        protected Trackpoint(Parcel in) {
            this.systemTime = in.readLong();
            this.position = in.readParcelable(Waypoint.class.getClassLoader());
            this.speed = in.readInt();
            this.isSVT = in.readByte() != 0;
            this.odometer = in.readInt();
            this.travelDistanceSinceLastWaypoint = in.readString();
            this.fuelConsumptionSinceLastWaypoint = in.readString();
            this.electricConsumptionSinceLastSample = in.readString();
            this.electricRegenerationSinceLastSample = in.readString();
            this.direction = in.readInt();
        }

        public static final Parcelable.Creator<Trackpoint> CREATOR = new Parcelable.Creator<Trackpoint>() {
            @Override
            public Trackpoint createFromParcel(Parcel source) {
                return new Trackpoint(source);
            }

            @Override
            public Trackpoint[] newArray(int size) {
                return new Trackpoint[size];
            }
        };
    }
}
