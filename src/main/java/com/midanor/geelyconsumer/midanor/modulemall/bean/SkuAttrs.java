/*
 * Pairs an attribute key with its list of SkuAttributes and can travel through Java serialization
 * or as an Android Parcelable.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuAttrs implements Parcelable,Serializable{
    private String attrKey;
    private List<SkuAttributes> skuAttributes;

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public List<SkuAttributes> getSkuAttributes() {
        return skuAttributes;
    }

    public void setSkuAttributes(List<SkuAttributes> skuAttributes) {
        this.skuAttributes = skuAttributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, key then list, must match the read order in the Parcel constructor;
        // reordering either side misreads the data.
        dest.writeString(this.attrKey);
        dest.writeList(this.skuAttributes);
    }

    public SkuAttrs() {
    }

    protected SkuAttrs(Parcel in) {
        this.attrKey = in.readString();
        // A fresh list is created before reading, so after unparcelling skuAttributes is never
        // null, even when a null list was written.
        this.skuAttributes = new ArrayList<SkuAttributes>();
        in.readList(this.skuAttributes, SkuAttributes.class.getClassLoader());
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     * newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<SkuAttrs> CREATOR = new Parcelable.Creator<SkuAttrs>() {
        @Override
        public SkuAttrs createFromParcel(Parcel source) {
            return new SkuAttrs(source);
        }

        @Override
        public SkuAttrs[] newArray(int size) {
            return new SkuAttrs[size];
        }
    };
}
