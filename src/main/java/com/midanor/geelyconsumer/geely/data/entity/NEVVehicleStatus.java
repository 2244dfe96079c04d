/*
 * Carries one snapshot of a vehicle's state: charge, range, odometer, speed, position, and the
 * codes for doors, hood, trunk and brake. It turns some of those codes into yes/no checks. Most
 * fields are boxed so that a missing reading stays null, and the door and brake checks count null
 * as normal. isDoorAllOpenNormal passes only when all four door checks pass. The nested
 * PositionEntity holds the coordinates.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class NEVVehicleStatus {

	/**
	 * In the door checks only DOOR_CLOSED (0) counts as normal, so an open code (1), the unknown
	 * code (2) or any other number makes a check false.
	 */
	private static final int DOOR_CLOSED = 0;

	private static final int DOOR_OPENED = 1;

	private static final int DOOR_OPEN_UNKNOWN = 2;

	/**
	 * isBrakeNormal is true only for PARKBRAKE_CLOSED (1) or null. A released (0) or in-progress
	 * (2) brake reads as not normal.
	 */
	public static final int PARKBRAKE_RELEASED = 0;

	public static final int PARKBRAKE_CLOSED = 1;

	public static final int PARKBRAKE_IN_PROGRESS = 2;

	private Float stateOfCharge;

	private Integer isCharging;

	/**
	 * This field is primitive, so it is 0 until set, and isDistanceToEmptyLow already reports true
	 * for an object whose range was never filled in.
	 */
	private int distanceToEmpty;

	private Integer odometer;

	private Float speed;

	private PositionEntity position;

	private Integer doorOpenStatusDriver;

	private Integer doorOpenStatusDriverRear;

	private Integer doorOpenStatusPassenger;

	private Integer doorOpenStatusPassengerRear;

	private Integer engineHoodOpenStatus;

	private Integer trunkOpenStatus;

	private Integer brakeStatus;

	private Integer transimissionGearPostion;

	public Float getStateOfCharge() {
		return stateOfCharge;
	}

	public void setStateOfCharge(Float stateOfCharge) {
		this.stateOfCharge = stateOfCharge;
	}

	public Integer getIsCharging() {
		return isCharging;
	}

	public void setIsCharging(Integer isCharging) {
		this.isCharging = isCharging;
	}

	public int getDistanceToEmpty() {
		return distanceToEmpty;
	}

	/**
	 * Takes an Integer but stores it into an int, so the argument is unboxed and a null argument
	 * throws NullPointerException.
	 */
	public void setDistanceToEmpty(Integer distanceToEmpty) {
		this.distanceToEmpty = distanceToEmpty;
	}

	public Integer getOdometer() {
		return odometer;
	}

	public void setOdometer(Integer odometer) {
		this.odometer = odometer;
	}

	public Float getSpeed() {
		return speed;
	}

	public void setSpeed(Float speed) {
		this.speed = speed;
	}

	public PositionEntity getPosition() {
		return position;
	}

	public void setPosition(PositionEntity position) {
		this.position = position;
	}

	public Integer getDoorOpenStatusDriver() {
		return doorOpenStatusDriver;
	}

	public void setDoorOpenStatusDriver(Integer doorOpenStatusDriver) {
		this.doorOpenStatusDriver = doorOpenStatusDriver;
	}

	public Integer getDoorOpenStatusDriverRear() {
		return doorOpenStatusDriverRear;
	}

	public void setDoorOpenStatusDriverRear(Integer doorOpenStatusDriverRear) {
		this.doorOpenStatusDriverRear = doorOpenStatusDriverRear;
	}

	public Integer getDoorOpenStatusPassenger() {
		return doorOpenStatusPassenger;
	}

	public void setDoorOpenStatusPassenger(Integer doorOpenStatusPassenger) {
		this.doorOpenStatusPassenger = doorOpenStatusPassenger;
	}

	public Integer getDoorOpenStatusPassengerRear() {
		return doorOpenStatusPassengerRear;
	}

	public void setDoorOpenStatusPassengerRear(Integer doorOpenStatusPassengerRear) {
		this.doorOpenStatusPassengerRear = doorOpenStatusPassengerRear;
	}

	public Integer getEngineHoodOpenStatus() {
		return engineHoodOpenStatus;
	}

	public void setEngineHoodOpenStatus(Integer engineHoodOpenStatus) {
		this.engineHoodOpenStatus = engineHoodOpenStatus;
	}

	public Integer getTrunkOpenStatus() {
		return trunkOpenStatus;
	}

	public void setTrunkOpenStatus(Integer trunkOpenStatus) {
		this.trunkOpenStatus = trunkOpenStatus;
	}

	public Integer getBrakeStatus() {
		return brakeStatus;
	}

	public void setBrakeStatus(Integer brakeStatus) {
		this.brakeStatus = brakeStatus;
	}

	public Integer getTransimissionGearPostion() {
		return transimissionGearPostion;
	}

	public void setTransimissionGearPostion(Integer transimissionGearPostion) {
		this.transimissionGearPostion = transimissionGearPostion;
	}

	/**
	 * 车门是否关闭（null:未知 默认正常）
	 */
	public boolean isDoorDriverOpenNormal() {
		// Null passes, so a missing reading never makes isDoorAllOpenNormal false. The three
		// sibling door checks follow the same rule for their own doors.
		return doorOpenStatusDriver == null || DOOR_CLOSED == doorOpenStatusDriver.intValue();
	}

	public boolean isDoorDriverRearOpenNormal() {
		return doorOpenStatusDriverRear == null || DOOR_CLOSED == doorOpenStatusDriverRear.intValue();
	}

	public boolean isDoorPassengerOpenNormal() {
		return doorOpenStatusPassenger == null || DOOR_CLOSED == doorOpenStatusPassenger.intValue();
	}

	public boolean isDoorPassengerRearOpenNormal() {
		return doorOpenStatusPassengerRear == null || DOOR_CLOSED == doorOpenStatusPassengerRear.intValue();
	}

	public boolean isDoorAllOpenNormal() {
		return isDoorDriverOpenNormal() && isDoorDriverRearOpenNormal() && isDoorPassengerOpenNormal() && isDoorPassengerRearOpenNormal();
	}

	/**
	 * 刹车是否正常（null:未知 默认正常）
	 */
	public boolean isBrakeNormal() {
		return brakeStatus == null || PARKBRAKE_CLOSED == brakeStatus.intValue();
	}

	public boolean isDistanceToEmptyLow() {
		// The range 0 to 70 is inclusive: a value of 70 gives true, 71 gives false, and a negative
		// value such as -1 gives false.
		return distanceToEmpty >= 0 && distanceToEmpty <= 70;
	}

	/**
	 * Coordinates are primitive floats, so an instance that was never filled in reports 0 for
	 * latitude and longitude rather than null.
	 */
	public static class PositionEntity {
		
		private float latitude;
		
		private float longitude;

		private int posCanBeTrusted;

		public float getLatitude() {
			return latitude;
		}

		public void setLatitude(float latitude) {
			this.latitude = latitude;
		}

		public float getLongitude() {
			return longitude;
		}

		public void setLongitude(float longitude) {
			this.longitude = longitude;
		}

		public int getPosCanBeTrusted() {
			return posCanBeTrusted;
		}

		public void setPosCanBeTrusted(int posCanBeTrusted) {
			this.posCanBeTrusted = posCanBeTrusted;
		}

		/**
		 * Returns the stored latitude unchanged, the same value as getLatitude. getLongitudeFixed
		 * likewise returns the same value as getLongitude.
		 */
		public float getLatitudeFixed() {
			return latitude;
		}

		public float getLongitudeFixed() {
			return longitude;
		}
	}

}
