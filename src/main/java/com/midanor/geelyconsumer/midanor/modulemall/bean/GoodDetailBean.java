/*
 * Bundles one GoodItem with lists of grouped attributes, SKUs and images, and makes the bundle
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must visit the four fields in the same order, because a Parcel carries no field
 * names.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodDetailBean implements Parcelable {
    private GoodItem item;
    private List<SkuAttrs> groupedSkuAttrs;
    private List<Skus> skus;
    private List<ImageInfo> imageInfos;

    public GoodItem getItem() {
        return item;
    }

    public void setItem(GoodItem item) {
        this.item = item;
    }

    public List<SkuAttrs> getGroupedSkuAttrs() {
        return groupedSkuAttrs;
    }

    public void setGroupedSkuAttrs(List<SkuAttrs> groupedSkuAttrs) {
        this.groupedSkuAttrs = groupedSkuAttrs;
    }

    public List<Skus> getSkus() {
        return skus;
    }

    public void setSkus(List<Skus> skus) {
        this.skus = skus;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null item or null list is written as a null marker and comes back as null rather than
        // as an empty value.
        dest.writeParcelable(this.item, flags);
        dest.writeTypedList(this.groupedSkuAttrs);
        dest.writeTypedList(this.skus);
        dest.writeTypedList(this.imageInfos);
    }

    public GoodDetailBean() {
    }

    protected GoodDetailBean(Parcel in) {
        // The class loader of GoodItem is passed so the framework can resolve the concrete
        // Parcelable class it recorded while writing.
        this.item = in.readParcelable(GoodItem.class.getClassLoader());
        this.groupedSkuAttrs = in.createTypedArrayList(SkuAttrs.CREATOR);
        this.skus = in.createTypedArrayList(Skus.CREATOR);
        this.imageInfos = in.createTypedArrayList(ImageInfo.CREATOR);
    }

    /**
     * Required by the Parcelable contract; the framework calls createFromParcel to rebuild an
     * instance and newArray to size arrays of this type.
     */
    public static final Parcelable.Creator<GoodDetailBean> CREATOR = new Parcelable.Creator<GoodDetailBean>() {
        @Override
        public GoodDetailBean createFromParcel(Parcel source) {
            return new GoodDetailBean(source);
        }

        @Override
        public GoodDetailBean[] newArray(int size) {
            return new GoodDetailBean[size];
        }
    };
}
