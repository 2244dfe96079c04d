/*
 * Holds one recorded trip: totals such as times, odometer readings and energy use, plus two lists
 * of points whose coordinates are stored as integers. Waypoint turns its integer latitude and
 * longitude into a LatLonPoint, and Trackpoint wraps a Waypoint as its position, so every
 * coordinate read here goes through the same conversion. The first and last trackpoints give the
 * trip's start and end. Both the start and end point getters and the static-map request string use
 * them. All three classes move through an Android Parcel, writing and reading fields in one fixed
 * order; the two reverse-geocode results are not written.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.LatLonPoint;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.geely.utils.CommonUtils;

import java.util.List;

/**
 * 行程记录实体类
 */
public class JourneyLog implements Parcelable {

	/**
	 * 行程ID
	 */
	private int tripId;

	/**
	 * 开始时间
	 */
	private long startTime;

	/**
	 * 开始里程数
	 */
	private float startOdometer;

	/**
	 * 燃料消耗
	 */
	private float fuelConsumption;

	/**
	 * 行驶距离
	 */
	private float traveledDistance;

	/**
	 * 平均速度
	 */
	private float avgSpeed;

	/**
	 * 结束时间
	 */
	private long endTime;

	/**
	 * 结束时里程数
	 */
	private float endOdometer;

	/**
	 * 电力消耗
	 */
	private float electricConsumption;

	/**
	 * 电能(电池)回充量
	 */
	private float electricRegeneration;

	/**
	 * Route points for the map line in getImgUrl, drawn in list order; null or empty means no line
	 * is drawn.
	 */
	private List<Waypoint> waypoints;

	/**
	 * Timed samples of the trip; only the first and last are read here, as the trip's start and
	 * end.
	 */
	private List<Trackpoint> trackpoints;

	/**
	 * Reverse-geocode results for the start and end, set from outside; the parcel code does not
	 * write them, so a copy rebuilt from a Parcel has both null.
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
	 * Returns the first trackpoint's converted position, or null when the list is null or empty,
	 * when its first entry or that entry's position is null, or when
	 * CoordinateConverter.isAMapDataAvailable reports false for the point. getImgUrl does not
	 * apply this area check.
	 */
	public LatLonPoint getStartLatLonPoint() {
		if (getTrackpoints() != null && getTrackpoints().size() > 0 && getTrackpoints().get(0) != null && getTrackpoints().get(0).getPosition() != null) {

			LatLonPoint page = getTrackpoints().get(0).getPosition().getLatLonPoint();

			CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
			boolean inMaintenanceArea = CoordinateConverter.isAMapDataAvailable(page.getLatitude(), page.getLongitude());
			return inMaintenanceArea ? page : null;
		} else {
			return null;
		}
	}

	/**
	 * Works like getStartLatLonPoint but on the last trackpoint, e.g. index 4 for a list of 5;
	 * with a single trackpoint, start and end resolve to the same point.
	 */
	public LatLonPoint getEndLatLonPoint() {

		LatLonPoint latLonPoint = null;
		if (getTrackpoints() != null && !getTrackpoints().isEmpty()) {
			int end = getTrackpoints().size() - 1;

			if (getTrackpoints().get(end) != null && getTrackpoints().get(end).getPosition() != null) {

				latLonPoint = getTrackpoints().get(end).getPosition().getLatLonPoint();

				CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
				boolean inMaintenanceArea = CoordinateConverter.isAMapDataAvailable(latLonPoint.getLatitude(), latLonPoint.getLongitude());
				return inMaintenanceArea ? latLonPoint : null;
			} else {
				return null;
			}
		} else {
			return null;
		}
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
	 * 测量返回的width和height的比例是2.5
	 */
	public String getImgUrl(Context mContext) {

		// The image is three quarters of the device width, capped at 1000, and its height is width
		// / 2.5 truncated. E.g. width 1080 gives 810 by 324; width 1440 gives 1080, capped to
		// 1000, so 1000 by 400.
		int width = CommonUtils.getDeviceWidth(mContext) * 3 / 4;
		if (width > 1000) {
			width = 1000;
		}
		int height = (int) ((float) width / 2.5);
		String start = null;
		String end = null;

		// Start and end come from the first and last trackpoints, written longitude first as
		// "lon,lat"; a null position leaves that end null.
		if (trackpoints != null && !trackpoints.isEmpty()) {
			if (trackpoints.get(0).getPosition() != null) {
				start = trackpoints.get(0).getPosition().getLatLonPoint().getLongitude() + "," + trackpoints.get(0).getPosition().getLatLonPoint().getLatitude();
			}

			if (trackpoints.get(trackpoints.size() - 1).getPosition() != null) {
				end = trackpoints.get(trackpoints.size() - 1).getPosition().getLatLonPoint().getLongitude() + "," + trackpoints.get(trackpoints.size() - 1).getPosition().getLatLonPoint().getLatitude();
			}
		}

		// Start is labelled A and end B; with only one known, only that marker is added, and with
		// neither, marks stays empty.
		String marks = "";
		if (start != null && end != null) {
			marks = String.format("markers=mid,0x0097e0,A:%s|mid,0x0097e0,B:%s", start, end);
		} else if (start != null) {
			marks = String.format("markers=mid,0x0097e0,A:%s", start);
		} else if (end != null) {
			marks = String.format("markers=mid,0x0097e0,B:%s", end);
		}


		// The path is start when known, then each waypoint in order, then end when known, all joined by ";". It is built
		// only when waypoints is non-empty, so a trip with trackpoints but no waypoints gets
		// markers and no line.
		StringBuilder points = new StringBuilder();
		if (waypoints != null && !waypoints.isEmpty()) {
			if (start != null) {
				points.append(start).append(";");
			}
			// Waypoints are separated by ";" with none after the last, so the optional end adds
			// its own leading separator. E.g. start S, waypoints P and Q, end E gives S;P;Q;E.
			for (int i = 0; i < waypoints.size(); i++) {
				Waypoint waypoint = waypoints.get(i);
				points.append(waypoint.getLatLonPoint().getLongitude()).append(",").append(waypoint.getLatLonPoint().getLatitude());

				if (i != waypoints.size() - 1) {
					points.append(";");
				}

			}
			if (end != null) {
				points.append(";").append(end);
			}
		}

		String path = "";
		if (points.length() > 0) {
			path = String.format("paths=5,0x0097e0,1,,:%s", points.toString());
		}


		// Size, markers, path and key are joined as query parameters for the AMap static map
		// service; an empty marks or path still keeps its slot between the & signs.
		return String.format("http://restapi.amap.com/v3/staticmap?size=%d*%d&%s&%s&key=YOUR_AMAP_KEY",
				width, height, marks, path);

	}


	/**
	 * One coordinate sample with integer latitude, longitude and altitude and a flag for whether
	 * the position can be trusted; also used as a Trackpoint's position.
	 */
	public static class Waypoint implements Parcelable {
		/**
		 * 纬度
		 */
		private int latitude;

		/**
		 * 经度
		 */
		private int longitude;

		/**
		 * 海拔高度
		 */
		private int altitude;

		/**
		 * 位置可信度
		 */
		private boolean posCanBeTrusted;

		public int getLatitude() {
			return latitude;
		}

		/**
		 * Divides the raw value by 3,600,000 as a float; e.g. 108,000,000 gives 30.0 and
		 * 432,000,000 gives 120.0. getLongitudeFix does the same for longitude.
		 */
		public float getLatitudeFix(){
			return latitude / (3600 * 1e3f);
		}

		public void setLatitude(int latitude) {
			this.latitude = latitude;
		}

		public int getLongitude() {
			return longitude;
		}
		public float getLongitudeFix(){
			return longitude / (3600 * 1e3f);
		}

		/**
		 * Builds a point from the divided latitude and longitude and returns what
		 * AMapUtils.convertGPS makes of it; a new point is built on every call.
		 */
		public LatLonPoint getLatLonPoint() {
			return AMapUtils.convertGPS(new LatLonPoint(getLatitudeFix(), getLongitudeFix()));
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
			// The write order latitude, longitude, altitude, flag must match the read order in the
			// Parcel constructor; the boolean travels as one byte, 1 or 0.
			dest.writeInt(this.latitude);
			dest.writeInt(this.longitude);
			dest.writeInt(this.altitude);
			dest.writeByte(this.posCanBeTrusted ? (byte) 1 : (byte) 0);
		}

		public Waypoint() {
		}

		protected Waypoint(Parcel in) {
			this.latitude = in.readInt();
			this.longitude = in.readInt();
			this.altitude = in.readInt();
			this.posCanBeTrusted = in.readByte() != 0;
		}

		/**
		 * Sets only the position; altitude stays 0 and posCanBeTrusted false.
		 */
		public Waypoint(int latitude, int longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}

		public static final Parcelable.Creator<Waypoint> CREATOR = new Parcelable.Creator<Waypoint>() {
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

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in the same order the Parcel constructor reads them, so a new field
		// must be added to both in the same place.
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
		// Lists go through writeTypedList and come back through createTypedArrayList with each
		// element type's CREATOR; a null list reads back as null.
		dest.writeTypedList(this.waypoints);
		dest.writeTypedList(this.trackpoints);
	}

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
	 * One timed sample along the trip: a Waypoint position plus speed, odometer, direction and
	 * per-sample figures kept as strings.
	 */
	public static class Trackpoint implements Parcelable {
		private long systemTime;

		private Waypoint position;

		private int speed;

		private boolean isSVT;

		private int odometer;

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
			// The position is nested with writeParcelable, which records its class so
			// readParcelable can rebuild it with Waypoint's class loader; a null position reads
			// back as null.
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
