/*
 * Describes one ECU warning as a key and value pair with English and Chinese texts for the field
 * and the warning, plus an integer warning level. It is Parcelable: writeToParcel and the Parcel
 * constructor move the seven fields in one matching order, and CREATOR rebuilds instances from a
 * Parcel. getDesciption picks the English or Chinese pair of texts and joins whichever of them are
 * non-empty into one display string.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EcuWarningMessage implements Parcelable {
    //字段
    private String key;
    //值
    private String value;
    //字段英文描述
    private String fieldDescriptionEn;
    //英文预警属性描述
    private String warningDescriptionEn;
    //字段中文描述
    private String fieldDescriptionCn;
    //中文预警属性描述
    private String warningDescriptionCn;
    //预警级别
    private int warningLevel;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFieldDescriptionEn() {
        return fieldDescriptionEn;
    }

    public void setFieldDescriptionEn(String fieldDescriptionEn) {
        this.fieldDescriptionEn = fieldDescriptionEn;
    }

    public String getWarningDescriptionEn() {
        return warningDescriptionEn;
    }

    public void setWarningDescriptionEn(String warningDescriptionEn) {
        this.warningDescriptionEn = warningDescriptionEn;
    }

    public String getFieldDescriptionCn() {
        return fieldDescriptionCn;
    }

    public void setFieldDescriptionCn(String fieldDescriptionCn) {
        this.fieldDescriptionCn = fieldDescriptionCn;
    }

    public String getWarningDescriptionCn() {
        return warningDescriptionCn;
    }

    public void setWarningDescriptionCn(String warningDescriptionCn) {
        this.warningDescriptionCn = warningDescriptionCn;
    }

    public int getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(int warningLevel) {
        this.warningLevel = warningLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings then the int level, in the exact order the Parcel constructor reads them;
        // both sides must change together.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.fieldDescriptionEn);
        dest.writeString(this.warningDescriptionEn);
        dest.writeString(this.fieldDescriptionCn);
        dest.writeString(this.warningDescriptionCn);
        dest.writeInt(this.warningLevel);
    }

    public EcuWarningMessage() {
    }

    protected EcuWarningMessage(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.fieldDescriptionEn = in.readString();
        this.warningDescriptionEn = in.readString();
        this.fieldDescriptionCn = in.readString();
        this.warningDescriptionCn = in.readString();
        this.warningLevel = in.readInt();
    }

    /**
     * Used by Android to rebuild instances and arrays; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<EcuWarningMessage> CREATOR = new Creator<EcuWarningMessage>() {
        @Override
        public EcuWarningMessage createFromParcel(Parcel source) {
            return new EcuWarningMessage(source);
        }

        @Override
        public EcuWarningMessage[] newArray(int size) {
            return new EcuWarningMessage[size];
        }
    };

    /**
     * Null texts become empty builders, so the result is never null. With isEn true,
     * fieldDescriptionEn "Coolant" and warningDescriptionEn "High" give "Coolant : High"; the
     * Chinese fields are read instead when isEn is false.
     */
    public String getDesciption(boolean isEn) {
        StringBuilder fieldBuilder = new StringBuilder();
        StringBuilder warningBuilder = new StringBuilder();
        if (isEn) {
            fieldBuilder.append(fieldDescriptionEn == null ? "" : fieldDescriptionEn);
            warningBuilder.append(warningDescriptionEn == null ? "" : warningDescriptionEn);
        } else {
            fieldBuilder.append(fieldDescriptionCn == null ? "" : fieldDescriptionCn);
            warningBuilder.append(warningDescriptionCn == null ? "" : warningDescriptionCn);
        }

        // The " : " separator is added only when both parts are non-empty; a field text "Coolant"
        // with a null or empty warning text gives just "Coolant", and with both missing the result
        // is an empty string.
        if (fieldBuilder.length() > 0 && warningBuilder.length() > 0) {
            return fieldBuilder.append(" : ").append(warningBuilder).toString();
        } else if (fieldBuilder.length() > 0) {
            return fieldBuilder.toString();
        } else if (warningBuilder.length() > 0) {
            return warningBuilder.toString();
        } else {
            return "";
        }
    }
}
