/*
 * Holds one ecu warning as a key/value pair plus English and CN field and warning descriptions and
 * an int level, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor use the same field order. getDesciption builds a single display string in
 * the chosen language from the two descriptions, treating null as empty.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EcuWarningMessage implements Parcelable {
    private String key;
    private String value;
    private String fieldDescriptionEn;
    private String warningDescriptionEn;
    private String fieldDescriptionCn;
    private String warningDescriptionCn;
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

    /**
     * Writes the six strings and then warningLevel; the Parcel constructor reads them back in this
     * exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
     * Picks the English or CN pair, turns null into an empty string and joins what is left. For
     * field "Tire" and warning "Low" it returns "Tire : Low"; with only the field set it returns
     * "Tire", with only the warning set "Low", and with both empty or null it returns "". The key,
     * value and warningLevel fields are not used here.
     */
    public String getDesciption(boolean isEnglish) {
        StringBuilder fieldDescription = new StringBuilder();
        StringBuilder warningDescription = new StringBuilder();
        if (isEnglish) {
            fieldDescription.append(fieldDescriptionEn == null ? "" : fieldDescriptionEn);
            warningDescription.append(warningDescriptionEn == null ? "" : warningDescriptionEn);
        } else {
            fieldDescription.append(fieldDescriptionCn == null ? "" : fieldDescriptionCn);
            warningDescription.append(warningDescriptionCn == null ? "" : warningDescriptionCn);
        }
        // The " : " separator is added only when both parts are non-empty, so a result never
        // starts or ends with it.
        if (fieldDescription.length() > 0 && warningDescription.length() > 0) {
            return fieldDescription.append(" : ").append(warningDescription).toString();
        } else if (fieldDescription.length() > 0) {
            return fieldDescription.toString();
        } else if (warningDescription.length() > 0) {
            return warningDescription.toString();
        }
        return "";
    }
}
