/*
 * A key/value string pair attached to a remote control request and passable through a Parcel. A
 * key comes from the PARAMETER_KEY enum, and a value comes either from a free string or from the
 * PARAMETER_VALUE enum. The constructors turn the enums into their wire strings through getValue;
 * for example, new ServiceParameter(RHL, HORN) holds key "rhl" and value "horn". The writer and
 * the Parcel constructor both use key-before-value order.
 */
package com.midanor.geelyconsumer.geely.data.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceParameter implements Parcelable {

    private String key;
    private String value;

    /**
     * Used when the value has no PARAMETER_VALUE constant; the string is stored as given, so null
     * stays null. A null parameterKey throws NullPointerException.
     */
    public ServiceParameter(PARAMETER_KEY parameterKey, String stringValue) {
        key = parameterKey.getValue();
        value = stringValue;
    }

    public ServiceParameter(PARAMETER_KEY parameterKey, PARAMETER_VALUE parameterValue) {
        key = parameterKey.getValue();
        value = parameterValue.getValue();
    }

    /**
     * Accepts any string, so keys set here need not match a PARAMETER_KEY constant.
     */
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
     * Reads key then value, matching writeToParcel.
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

    /**
     * Each constant maps to its wire key string; most are the lowercased name, but RDU_TIME maps
     * to "time.window".
     */
    public enum PARAMETER_KEY {
        RHL("rhl"), // Remote Horn & Light 远程喇叭灯光
        RWS("rws"), // Remote Windows Shield 远程车窗
        RCE("rce"), // Remote Charge Estimation 远程打开空调的电量检测
        RSH_SEAT("rsh.seat"), // Remote Seat Heat 远程座椅加热
        RPC("rpc"), // Remote Parameter Control 远程修改VCU设置

        JOU("jou"), // Journey 行程

        RCC_TARGET("rcc.target"), // Remote Climate Control 远程空调
        RCC_TEMP("rcc.temp"), // 温度
        RCC_LEVEL("rcc.level"), // 风档

        RDU_TIME("time.window") // Remote Defrost & Unlock 远程除霜 分钟
        ;

        private String value;

        PARAMETER_KEY(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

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
         * A single value that joins RCC_CLIMATE's and RCC_STEERING's strings with a comma.
         */
        RCC_CLIMATE_SEERING("climate_control,steering_wheel"),
        DISABLE("disable"),
        ENABLE("enable")
        ;

        private String value;

        PARAMETER_VALUE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
