/*
 * Holds one vehicle function's capability record (platform, model, config code, function id,
 * enable flag, value range and enum list), which ORMLite persists and Android passes between
 * components as a Parcelable. The static helpers take a list of such records and find one function
 * by id, ignoring letter case and stopping at the first match. Three private lookups do the work:
 * isFunctionEnable reads the enable flag, getFunctionEnum splits the enum text on commas, and
 * getFunctionRange splits the range text on a bar into a pair. Most public isXEnabled and getXEnum
 * methods just supply a fixed function id, while isRemoteWindowSwitchEnabled, isNeedPin and
 * is3ControlDisabled combine lookups.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable
public class Capability implements Parcelable, Serializable {
    private static final boolean isCapabilityUsable = true;

    @DatabaseField
    private String vin;

    @DatabaseField
    private int id;
    @DatabaseField
    private String platform; // 平台
    @DatabaseField
    private String modelCode; // 车型
    @DatabaseField
    private String configCode; // 配置码
    @DatabaseField
    private String functionCategory; // 功能分类

    @DatabaseField
    private String functionId; // 功能 ID
    /**
     * Read by the isXEnabled checks; it stays false until a setter or a database load sets it.
     */
    @DatabaseField
    private boolean valueEnable;  // 是否可用
    /**
     * Parsed by getFunctionRange, which needs exactly two parts joined by a bar.
     */
    @DatabaseField
    private String valueRange;  // 取值范围
    /**
     * Comma-separated list read by getFunctionEnum, and through it by isNeedPin.
     */
    @DatabaseField
    private String valueEnum; // 枚举值

    /**
     * Uses an exact, case-sensitive match, so a null platform or "cma" returns false.
     */
    public boolean isCMA() {
        return "CMA".equals(platform);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
        // Nothing here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Fields are written in a fixed order, and the Parcel constructor reads them back in that same
     * order; adding or moving a field must change both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vin);
        dest.writeInt(this.id);
        dest.writeString(this.platform);
        dest.writeString(this.modelCode);
        dest.writeString(this.configCode);
        dest.writeString(this.functionCategory);
        dest.writeString(this.functionId);
        // Parcel has no boolean slot here, so the flag travels as one byte: 1 for true and 0 for
        // false.
        dest.writeByte(this.valueEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.valueRange);
        dest.writeString(this.valueEnum);
    }

    public Capability() {
    }

    /**
     * Mirrors writeToParcel step for step; any difference in order would shift every later field
     * onto the wrong member.
     */
    protected Capability(Parcel in) {
        this.vin = in.readString();
        this.id = in.readInt();
        this.platform = in.readString();
        this.modelCode = in.readString();
        this.configCode = in.readString();
        this.functionCategory = in.readString();
        this.functionId = in.readString();
        // Any nonzero byte reads back as true.
        this.valueEnable = in.readByte() != 0;
        this.valueRange = in.readString();
        this.valueEnum = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild Capability objects and arrays from a Parcel.
     */
    public static final Creator<Capability> CREATOR = new Creator<Capability>() {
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
     * Returns the enable flag of the first record whose function id equals functionId, ignoring
     * case; a null or empty list, or no match, gives false. functionId must not be null, and a
     * record with a null id is skipped because equalsIgnoreCase returns false for null. With
     * duplicates, later records are never read: records [a:true, A:false] looked up with "a"
     * return true.
     */
    private static boolean isFunctionEnable(List<Capability> capabilities, String functionId) {
        if (capabilities != null && capabilities.size() != 0) {
            for (Capability capability : capabilities) {
                if (functionId.equalsIgnoreCase(capability.getFunctionId())) {
                    return capability.isValueEnable();
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the first matching record's enum text split on commas, so "1,2,3" gives
     * {"1","2","3"}, and it does not check the enable flag. It returns null for a null or empty
     * list, for no match, or when the first match has no enum text; later duplicates are not
     * tried. String.split drops trailing empty pieces, so "a,b," yields {"a","b"}.
     */
    private static String[] getFunctionEnum(List<Capability> capabilities, String functionId) {
        if (capabilities == null || capabilities.size() == 0) {
            return null;
        }
        for (Capability capability : capabilities) {
            if (functionId.equalsIgnoreCase(capability.getFunctionId())) {
                // TextUtils.isEmpty covers both null and "", so split never runs on a null string.
                return TextUtils.isEmpty(capability.getValueEnum()) ? null : capability.getValueEnum().split(",");
            }
        }
        return null;
    }

    /**
     * Reads the first matching record's range text as two parts joined by a bar and returns them
     * as a string pair, so "16|30" gives ("16","30"). The values are neither parsed nor ordered.
     */
    private static Pair<String, String> getFunctionRange(List<Capability> capabilities, String functionId) {
        if (capabilities == null || capabilities.size() == 0) {
            return null;
        }
        for (Capability capability : capabilities) {
            if (functionId.equalsIgnoreCase(capability.getFunctionId())) {
                if (TextUtils.isEmpty(capability.getValueRange())) {
                    return null;
                } else {
                    // The bar is escaped because split takes a regular expression, in which a bare
                    // | matches the empty string.
                    String[] value = capability.getValueRange().split("\\|");
                    // Any split that is not exactly two parts gives null: "16" and "16|20|30"
                    // fail, and so does "16|", because split drops the trailing empty part.
                    if (value.length != 2) {
                        return null;
                    } else {
                        return new Pair<>(value[0], value[1]);
                    }
                }

            }
        }
        return null;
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
        // True when either direction is enabled; close is checked first, and open is checked only
        // when close is false.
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
        // This id uses hyphens, not underscores, and the lookup ignores only letter case, so the
        // stored id must use the same separators.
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
        // The dot is compared as a plain character, not as a pattern.
        return isFunctionEnable(capabilities, "remote_PM2.5_query");
    }

    public static boolean isRemoteDashboardEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_dashboard");
    }

    public static boolean isFuelCapacityEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "fuel_capacity");
    }

    public static boolean isBatteryLifeEnabled(List<Capability> capabilities) {
        // The lookup ignores case, so a stored "battery_life" also matches this mixed-case key.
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
        // The key is compared literally apart from case, so the stored id must have the same
        // double underscore.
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

    public static String[] getFindCarEnum(List<Capability> capabilities) {
        // Find-car options come from the honk_flash record, the same one isHonkAndFlashEnabled
        // reads; they are returned even when that record is disabled.
        return getFunctionEnum(capabilities, "honk_flash");
    }

    public static String[] getWindowOpenEnum(List<Capability> capabilities) {
        return getFunctionEnum(capabilities, "remote_window_open");
    }

    public static String[] getWindowCloseEnum(List<Capability> capabilities) {
        return getFunctionEnum(capabilities, "remote_window_close");
    }

    public static String[] getSeatEnum(List<Capability> capabilities) {
        // The options come from the same record that isRemoteSeatPreheatSwitchEnabled checks,
        // regardless of its enable flag.
        return getFunctionEnum(capabilities, "remote_seat_preheat_switch");
    }

    public static boolean isRomoteWindowVentilateEnable(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "remote_window_ventilate");
    }

    public static Pair<String, String> getAirConditionTempRange(List<Capability> capabilities) {
        // The temperature bounds stay strings; the result is null when the air-condition switch
        // record has no well-formed two-part range.
        return getFunctionRange(capabilities, "remote_air_condition_switch");
    }

    public static boolean isQrScanEnabled(List<Capability> capabilities) {
        return isFunctionEnable(capabilities, "qr_scan");
    }

    public static boolean isNeedPin(List<Capability> capabilities) {
        // This overload reports only the pin_switch enable flag, while the overload below reads
        // its enum list instead.
        return isFunctionEnable(capabilities, "pin_switch");
    }

    public static boolean isNeedPin(List<Capability> capabilities, String functionId) {
        // Returns false only when functionId appears in the pin_switch enum list, compared
        // case-sensitively, unlike the function id lookup. A missing pin_switch record, empty enum
        // text or no listed match all give true. The pin_switch enable flag is not checked here,
        // so a disabled record that has an enum still exempts the ids it lists.
        String[] pinFunctionEnum = getFunctionEnum(capabilities, "pin_switch");
        if (pinFunctionEnum != null) {
            for (String item : pinFunctionEnum) {
                if (item.equals(functionId)) {
                    return false;
                }
            }
            return true;
        }

        return true;
    }


    public static boolean is3ControlDisabled(List<Capability> capabilities) {
        // A null or empty list counts as not disabled here, although every isXEnabled check on
        // such a list returns false.
        if (capabilities == null || capabilities.isEmpty()) {
            return false;
        } else {
            // True only when the window switch (open or close), fina_car_nearly and
            // remote_centra_lockstatus are all disabled; a list that enables only
            // remote_window_open gives false.
            return !isRemoteWindowSwitchEnabled(capabilities) && !isFinaCarNearlyEnabled(capabilities) && !isRemoteCentraLockStatusEnabled(capabilities);
        }
    }
}
