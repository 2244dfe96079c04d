/*
 * Describes one mall item that can travel both as a Parcelable and as a Serializable.
 * writeToParcel and the Parcel constructor handle the same eight fields in the same order. CREATOR
 * is what Android uses to rebuild an instance from a parcel.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * An accessory of the mall (api/items/view).
 */
public class GoodItem implements Parcelable, Serializable {

    private String id;
    private String type;
    private String name;
    private String mainImage;
    private String lowPrice;
    private String highPrice;
    private GoodExtra extra;
    /**
     * stockQuantity has no setter; within this class only the Parcel constructor assigns it, so a
     * default-constructed item reads 0.
     */
    private int stockQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public GoodExtra getExtra() {
        return extra;
    }

    public void setExtra(GoodExtra extra) {
        this.extra = extra;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public GoodItem() {
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. A new field must go at the
     * same position in both methods, or every later field reads shifted data.
     */
    protected GoodItem(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.mainImage = in.readString();
        this.lowPrice = in.readString();
        this.highPrice = in.readString();
        // extra travels through the parcel as a Serializable, so GoodExtra must implement
        // Serializable; a null extra comes back as null.
        this.extra = (GoodExtra) in.readSerializable();
        this.stockQuantity = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.mainImage);
        dest.writeString(this.lowPrice);
        dest.writeString(this.highPrice);
        dest.writeSerializable(this.extra);
        dest.writeInt(this.stockQuantity);
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, and
     * newArray sizes arrays for the framework.
     */
    public static final Creator<GoodItem> CREATOR = new Creator<GoodItem>() {
        @Override
        public GoodItem createFromParcel(Parcel source) {
            return new GoodItem(source);
        }

        @Override
        public GoodItem[] newArray(int size) {
            return new GoodItem[size];
        }
    };
}
