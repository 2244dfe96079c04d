/*
 * Holds one key/value pair as plain strings, built from the PARAMETER_KEY enum and either a
 * free-form string or a PARAMETER_VALUE enum. The constructors store each enum's string form, so
 * the enum identity is lost after construction. Parcelable support writes and reads the key and
 * then the value, so other Parcelables such as RemoteControlRequest can carry lists of these
 * pairs.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceParameter implements Parcelable {

    /**
     * Each constant maps to the lowercase key string that getValue returns, and the constructors
     * store that string. Some keys are dotted, such as RCC_TEMP to "rcc.temp", and RDU_TIME maps
     * to "time.window".
     */
    public enum PARAMETER_KEY {
        RHL("rhl"),
        RWS("rws"),
        RCE("rce"),
        RSH_SEAT("rsh.seat"),
        RPC("rpc"),
        JOU("jou"),
        RCC_TARGET("rcc.target"),
        RCC_TEMP("rcc.temp"),
        RCC_LEVEL("rcc.level"),
        RDU_TIME("time.window");


        private String value;

        PARAMETER_KEY(String value) {
            this.value = value;
        }


        public String getValue() {
            return value;
        }
    }

    /**
     * Value strings that the enum-based constructor stores as is.
     */
    public enum PARAMETER_VALUE {
        HORN("horn"),
        LIGHT_FLASH("light-flash"),
        HORN_LIGHT_FLASH("horn-light-flash"),
        SEAT1("front-left"),
        SEAT2("front-right"),
        SEAT3("back-left"),
        SEAT4("back-right"),
        WINDOW("window"),
        SUNROOF("sunroof"),
        ALL("all"),
        RCC_STEERING("steering_wheel"),
        RCC_SEAT1("driver_seat"),
        RCC_SEAT2("passenger_seat"),
        RCC_CLIMATE("climate_control"),
        /**
         * A single value that joins two choices with a comma inside one string, rather than
         * sending two separate parameters.
         */
        RCC_CLIMATE_SEERING("climate_control,steering_wheel"),
        DISABLE("disable"),
        ENABLE("enable");
        private String value;

        PARAMETER_VALUE(String value) {
            this.value = value;
        }


        public String getValue() {
            return value;
        }


    }

    private String key;
    private String value;

    /**
     * Use this for values that have no enum constant. The key is resolved through key.getValue(),
     * so a null key throws a NullPointerException. A null value is stored as given.
     */
    public ServiceParameter(PARAMETER_KEY key, String value) {
        this.key = key.getValue();
        this.value = value;
    }

    /**
     * Both arguments are dereferenced, so passing null for either one throws a
     * NullPointerException.
     */
    public ServiceParameter(PARAMETER_KEY key, PARAMETER_VALUE value) {
        this.key = key.getValue();
        this.value = value.getValue();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Reads the key and then the value, matching the order used in writeToParcel.
     */
    protected ServiceParameter(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<ServiceParameter> CREATOR = new Creator<ServiceParameter>() {
        @Override
        public ServiceParameter createFromParcel(Parcel source) {
            return new ServiceParameter(source);
        }

        @Override
        public ServiceParameter[] newArray(int size) {
            return new ServiceParameter[size];
        }
    };
}
