package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One value of an accessory attribute: whether it may be picked (checked), whether the user has picked it (select), its label (tag) and its stock status.
 */
public class SkuAttributes implements Parcelable, Serializable {

    private String attrKey;
    private String attrVal;
    private String tag;
    private boolean checked;
    private boolean select;
    private int status;

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String getAttrVal() {
        return attrVal;
    }

    public void setAttrVal(String attrVal) {
        this.attrVal = attrVal;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SkuAttributes() {
    }

    protected SkuAttributes(Parcel in) {
        this.attrKey = in.readString();
        this.attrVal = in.readString();
        this.tag = in.readString();
        this.checked = in.readByte() != 0;
        this.select = in.readByte() != 0;
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrKey);
        dest.writeString(this.attrVal);
        dest.writeString(this.tag);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
    }

    public static final Creator<SkuAttributes> CREATOR = new Creator<SkuAttributes>() {
        @Override
        public SkuAttributes createFromParcel(Parcel source) {
            return new SkuAttributes(source);
        }

        @Override
        public SkuAttributes[] newArray(int size) {
            return new SkuAttributes[size];
        }
    };
}
