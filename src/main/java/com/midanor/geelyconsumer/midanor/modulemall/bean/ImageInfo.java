package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One picture of an accessory.
 */
public class ImageInfo implements Parcelable, Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
