/*
 * Stores one per-function capability record, which ORMLite persists and which can travel between
 * Android components as a Parcelable or Serializable. The static helpers take a list of these
 * records and find the first entry whose functionId matches a fixed key, ignoring case. From that
 * entry they read the valueEnable flag, the comma-separated valueEnum or the pipe-separated
 * valueRange. Most public helpers are one-line wrappers that pass their own key to one of three
 * private lookups, so a new feature check is a new wrapper with a new key. For a null or empty
 * list, or a missing key, the lookups give false or null.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable
public class Capability implements Serializable, Parcelable {

    /**
     * Compile-time true that is ANDed into every isFunctionEnable result, so as it stands the
     * matched valueEnable alone decides.
     */
    private static final boolean isCapabilityUsable = true;

    @DatabaseField
    private int id;

    public boolean isCMA() {
        // The literal is the receiver, so a null platform gives false rather than throwing, and
        // the match is case-sensitive: "cma" does not count.
        return "CMA".equals(platform);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @DatabaseField
    private String platform;

    @DatabaseField
    private String modelCode;

    @DatabaseField
    private String configCode;

    @DatabaseField
    private String functionCategory;

    /**
     * The key the static lookups compare against, ignoring case.
     */
    @DatabaseField
    private String functionId;

    /**
     * Flag that isFunctionEnable returns for the first entry whose functionId matches.
     */
    @DatabaseField
    private boolean valueEnable;

    /**
     * Pipe-separated pair of bounds that getFunctionRange reads, for example "16|32".
     */
    @DatabaseField
    private String valueRange;

    /**
     * Comma-separated values that getFunctionEnum and the two-argument isNeedPin read.
     */
    @DatabaseField
    private String valueEnum;

    @DatabaseField
    private String vin;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getFunctionCategory() {
        return functionCategory;
    }

    public void setFunctionCategory(String functionCategory) {
        this.functionCategory = functionCategory;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public boolean isValueEnable() {
        return valueEnable;
    }

    public void setValueEnable(boolean valueEnable) {
        this.valueEnable = valueEnable;
    }

    public String getValueRange() {
        return valueRange;
    }

    public void setValueRange(String valueRange) {
        this.valueRange = valueRange;
    }

    public String getValueEnum() {
        return valueEnum;
    }

    public void setValueEnum(String valueEnum) {
        this.valueEnum = valueEnum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, an int and a byte are written, with no file descriptors
        // among them.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: the Parcel constructor reads the same fields in
        // the same order, starting with vin, so adding or moving a field means changing both
        // places together.
        dest.writeString(this.vin);
        dest.writeInt(this.id);
        dest.writeString(this.platform);
        dest.writeString(this.modelCode);
        dest.writeString(this.configCode);
        dest.writeString(this.functionCategory);
        dest.writeString(this.functionId);
        dest.writeByte(this.valueEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.valueRange);
        dest.writeString(this.valueEnum);
    }

    /**
     * ORMLite builds rows through a no-argument constructor, so this one must stay even though it
     * does nothing.
     */
    public Capability() {
    }

    protected Capability(Parcel in) {
        this.vin = in.readString();
        this.id = in.readInt();
        this.platform = in.readString();
        this.modelCode = in.readString();
        this.configCode = in.readString();
        this.functionCategory = in.readString();
        this.functionId = in.readString();
        // valueEnable was written as byte 1 or 0; any non-zero byte reads back as true.
        this.valueEnable = in.readByte() != 0;
        this.valueRange = in.readString();
        this.valueEnum = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Capability;
     * createFromParcel hands the parcel to the protected constructor above.
     */
    public static final Parcelable.Creator<Capability> CREATOR = new Parcelable.Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel source) {
            return new Capability(source);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };

    /**
     * Scans the list in order and stops at the first entry whose functionId equals the key
     * ignoring case, returning that entry's valueEnable; later entries with the same key are never
     * read. Entries with a null functionId never match, because equalsIgnoreCase(null) is false.
     * Example: for entries [HONK_FLASH enabled, honk_flash disabled] and the key "honk_flash", the
     * first entry wins and the result is true. The key itself must not be null; every caller
     * passes a literal.
     */
    private static boolean isFunctionEnable(List<Capability> capabilityList, String funtionId) {
        boolean isEnable = false;
        if (capabilityList != null && capabilityList.size() != 0) {
            for (Capability capability : capabilityList) {
                if (funtionId.equalsIgnoreCase(capability.getFunctionId())) {
                    isEnable = capability.isValueEnable();
                    break;
                }
            }
        }
        return isEnable && isCapabilityUsable;
    }

    /**
     * Finds the first matching entry the same way as isFunctionEnable, but ignores valueEnable and
     * returns valueEnum split on commas. A matching entry with a null or empty valueEnum ends the
     * search with null instead of looking further. Example: "driver,passenger" gives ["driver",
     * "passenger"]; String.split drops trailing empty pieces, so "a,b," also gives ["a", "b"], and
     * spaces around items are kept.
     */
    private static String[] getFunctionEnum(List<Capability> capabilityList, String funtionId) {
        String[] enums = null;
        if (capabilityList != null && capabilityList.size() != 0) {
            for (Capability capability : capabilityList) {
                if (funtionId.equalsIgnoreCase(capability.getFunctionId())) {
                    if (!TextUtils.isEmpty(capability.getValueEnum())) {
                        enums = capability.getValueEnum().split(",");
                    }
                    break;
                }
            }
        }
        return enums;
    }

    private static Pair<String, String> getFunctionRange(List<Capability> capabilityList, String funtionId) {
        Pair<String, String> range = null;
        if (capabilityList != null && capabilityList.size() != 0) {
            for (Capability capability : capabilityList) {
                if (funtionId.equalsIgnoreCase(capability.getFunctionId())) {
                    if (!TextUtils.isEmpty(capability.getValueRange())) {
                        // The pipe is escaped because split takes a regular expression, in which a
                        // bare | would split between every character.
                        String[] splits = capability.getValueRange().split("\\|");
                        // Only exactly two pieces yield a pair: "16|32" gives ("16", "32"), while
                        // "16", "16|24|32" and "16|" give null ("16|" loses its trailing empty
                        // piece and leaves one). The bounds stay strings, with no numeric parsing
                        // or order check here.
                        if (splits.length == 2) {
                            range = Pair.create(splits[0], splits[1]);
                        }
                    }
                    break;
                }
            }
        }
        return range;
    }

    public static boolean isDiagnosticsEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_diagnostics_service");
    }

    public static boolean isRemoteCentraLockStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_centra_lockstatus");
    }

    public static boolean isRemoteTrunkOpenEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_trunk_open");
    }

    public static boolean isHonkAndFlashEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "honk_flash");
    }

    public static boolean isRemoteWindowSwitchEnabled(List<Capability> capabilities) {
        // True when either the open key or the close key is enabled; each is looked up on its own,
        // so the list may be scanned twice.
        return isRemoteWindowCloseEnabled(capabilities) || isRemoteWindowOpenEnabled(capabilities);
    }

    public static boolean isRemoteWindowCloseEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_window_close");
    }

    public static boolean isRemoteWindowOpenEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_window_open");
    }

    public static boolean isRemoteAppointmentChargingEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_appointment_charging");
    }

    public static boolean isRemoteControlEnginerEnabled(List<Capability> capabilities) {
        // This key is written with hyphens; matching ignores case but not separators, so a record
        // with underscores in their place would not match.
        return isFunctionEnable(capabilities, "remote-control-engine-start");
    }

    public static boolean isRemoteUseHighVoltageSwitchEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_use_high_voltage_switch");
    }

    public static boolean isRemoteStartEngineEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_start_engine");
    }

    public static boolean isRemoteAirConditionSwitchEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_air_condition_switch");
    }

    public static boolean isRemoteSeatPreheatSwitchEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_seat_preheat_switch");
    }

    public static boolean isRemotePM25QueryEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_PM2.5_query");
    }

    public static boolean isRemoteDashboardEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_dashboard");
    }

    public static boolean isFuelCapacityEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "fuel_capacity");
    }

    public static boolean isBatteryLifeEnabled(List<Capability> capabilities) {
        // Because matching ignores case, a stored "battery_life" also satisfies this capitalised
        // key.
        return isFunctionEnable(capabilities, "Battery_life");
    }

    public static boolean isMileageLifeEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "Mileage_life");
    }

    public static boolean isTotalMileageEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "total_mileage");
    }

    public static boolean isFuelConsumptionPerHundredKilometersEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "fuel_consumption_per_hundred_kilometers");
    }

    public static boolean isTyrePressureEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "tyre_pressure");
    }

    public static boolean isMotorOilAlarmEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "motor_oil_alarm");
    }

    public static boolean isEneryConsumptionPerHundredKmEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "enery_consumption_per_hundred_km");
    }

    public static boolean isVehiclePositionEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "vehicle_position");
    }

    public static boolean isVehicleStatusReportEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "vehicle_status_report");
    }

    public static boolean isVehiecleDoorsStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "vehiecle_doors_status");
    }

    public static boolean isEngineCompartmentCoverStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "engine_compartment_cover_status");
    }

    public static boolean isTrunkStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "trunk_status");
    }

    public static boolean isDoorLockSwitchStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "door_lock_switch_status");
    }

    public static boolean isWindowsRollingStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "windows_rolling_status");
    }

    public static boolean isSkylightRollingStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "skylight_rolling_status");
    }

    public static boolean isPowerOfStorageBatteryEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "power_of_storage_battery");
    }

    public static boolean isParkingFlagEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "parking_flag");
    }

    public static boolean isGearsEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "gears");
    }

    public static boolean isChargingStatusEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "charging_status");
    }

    public static boolean isDrvingLogEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "drving_log");
    }

    public static boolean isDrivingTimeSingleTimeEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "driving_time_single_time");
    }

    public static boolean isTripMileageEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "trip_mileage");
    }

    public static boolean isFuelConsumptionSingleTimeEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "fuel_consumption__single_time");
    }

    public static boolean isAverageSpeedSingleTimeEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "average_speed_single_time");
    }

    public static boolean isBetteryConsumptionSingleTimeEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "bettery_consumption_single_time");
    }

    public static boolean isDrivingBehaviorEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "driving_behavior");
    }

    public static boolean isDataCollectionEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "data_collection");
    }

    public static boolean isAntiTheftEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "anti_theft");
    }

    public static boolean isTrailCarAlarmEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "trail_car_alarm");
    }

    public static boolean isGeographyFencingEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "geography_fencing");
    }

    public static boolean isStolenCarTrackEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "stolen_car_track");
    }

    public static boolean isSendToCarEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "send_to_car");
    }

    public static boolean isDesignatedDriverServiceEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "Designated_driver_service");
    }

    public static boolean isVehicleCleaningEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "vehicle_cleaning");
    }

    public static boolean isPickupFriendsEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "pickup_friends");
    }

    public static boolean isLastKilometerNavigationEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "last_kilometer_navigation");
    }

    public static boolean isOneClickNavigationEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "one_click_navigation");
    }

    public static boolean isOneClickNavigationNevEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "one_click_navigation_nev");
    }

    public static boolean isUserVehicleBindEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "user_vehicle_bind");
    }

    public static boolean isRemoteControlActivateSwitchEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_control_activate_switch");
    }

    public static boolean isRemoteOpenPM25PurificationEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_open_PM2.5_purification");
    }

    public static boolean isTheEverageSpeedEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "the_everage_speed");
    }

    public static boolean isMaintainRemindEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "maintain_remind");
    }

    public static boolean isMaintainOrderEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "maintain_order");
    }

    public static boolean isParkingSeatEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "parking_seat");
    }

    public static boolean isFindChargingPileEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "find_charging_pile");
    }

    public static boolean isFinaCarNearlyEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "fina_car_nearly");
    }

    public static boolean isRemoteClimateControlEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_climate_control");
    }

    public static boolean isDoorLockSwitchControlEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "door_lock_switch_control");
    }

    public static boolean isRevokeUserSessionEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "revoke_user_session");
    }

    /**
     * Reads the enum of the honk_flash entry, the same entry whose flag isHonkAndFlashEnabled
     * checks; the enum comes back whether or not that flag is set.
     */
    public static String[] getFindCarEnum(List<Capability> capabilities) {
        return getFunctionEnum(capabilities, "honk_flash");
    }

    public static String[] getWindowOpenEnum(List<Capability> capabilities) {
        return getFunctionEnum(capabilities, "remote_window_open");
    }

    public static String[] getWindowCloseEnum(List<Capability> capabilities) {
        return getFunctionEnum(capabilities, "remote_window_close");
    }

    public static String[] getSeatEnum(List<Capability> capabilities) {
        return getFunctionEnum(capabilities, "remote_seat_preheat_switch");
    }

    public static boolean isRomoteWindowVentilateEnable(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_window_ventilate");
    }


    /**
     * Returns the two valueRange bounds of the remote_air_condition_switch entry as strings, or
     * null when that entry is missing or its range does not split into exactly two parts.
     */
    public static Pair<String, String> getAirConditionTempRange(List<Capability> capabilities) {
        return getFunctionRange(capabilities, "remote_air_condition_switch");
    }


    public static boolean isQrScanEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "qr_scan");
    }

    /**
     * Checks only the pin_switch flag; the two-argument overload ignores that flag and reads the
     * entry's enum instead.
     */
    public static boolean isNeedPin(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "pin_switch");
    }

    /**
     * Treats the pin_switch entry's valueEnum as a list of operations that need no PIN: an exact,
     * case-sensitive match returns false, and anything else returns true. With a null list, no
     * pin_switch entry or an empty valueEnum, enums is null and the result is true. Example: with
     * valueEnum "unlock,lock", the operate value "lock" returns false, while "Lock" or "trunk"
     * returns true; a null operate never matches, so it returns true.
     */
    public static boolean isNeedPin(List<Capability> capabilities, String operate) {
        final boolean isPinFunctionEnable = true;
        final boolean isPinFunctionDisable = false;
        String[] enums = getFunctionEnum(capabilities, "pin_switch");
        String type = operate;
        if (enums != null) {
            for (String enumValue : enums) {
                if (enumValue.equals(type)) {
                    return isPinFunctionDisable;
                }
            }
        } else {
            return isPinFunctionEnable;
        }
        return isPinFunctionEnable;
    }

    public static boolean is3ControlDisabled(List<Capability> capabilities) {
        // True only when the list is non-null and non-empty and none of window open or close,
        // fina_car_nearly and remote_centra_lockstatus is enabled. A null or empty list gives
        // false here, even though each individual check would report its function disabled, so
        // with no capabilities loaded this reports not disabled.
        return capabilities != null && !capabilities.isEmpty() && !Capability.isRemoteWindowSwitchEnabled(capabilities)
                && !Capability.isFinaCarNearlyEnabled(capabilities) && !Capability.isRemoteCentraLockStatusEnabled(capabilities);
    }

}
