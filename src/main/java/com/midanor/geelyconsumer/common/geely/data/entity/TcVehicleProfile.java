/*
 * Holds one vehicle's profile in two forms: an ORMLite table row whose primary key is the VIN, and
 * an Android Parcelable that can be passed between components. Fields fall into fixed identity,
 * binding, time and other groups, as the grouped setters show. Most accessors read and write a
 * field with no checks; getPlateNo is the exception and turns null into an empty string. Sending
 * works through a pairing: writeToParcel and the protected Parcel constructor must handle the same
 * 26 fields in the same order and types. CREATOR calls that constructor, and isNEV derives a flag
 * from vehicleType.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 车辆实体
 * 包含固定属性vin、所属系列、车架型号、配置型号、内饰型号、外饰型号、生产厂商、发动机号、分配的sim卡的ID、SIM卡的类型、SIM卡的ICCID
 * 分配的sim卡IMSI、分配的sim卡的MSISDN
 * 绑定属性fccode，ihuId，
 * 历史属性recordTime,createTime,updateTime,
 * 其他属性current，plateNo等
 */
@DatabaseTable
public class TcVehicleProfile implements Parcelable {
    /**
     * The one vehicleType value for which isNEV returns true; any other value, including the 0 a
     * fresh instance starts with, gives false.
     */
    public static final int NEV_TYPE=98;
   /**
    * Android finds this field by name when it rebuilds an instance from a Parcel, so it must stay
    * public, static and named CREATOR.
    */
   public static final Parcelable.Creator<TcVehicleProfile> CREATOR = new Parcelable.Creator<TcVehicleProfile>() {
        @Override
        public TcVehicleProfile createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return new TcVehicleProfile(source);
        }

        @Override
        public TcVehicleProfile[] newArray(int size) {
            // The new array's slots are all null; the caller fills them.
            return new TcVehicleProfile[size];
        }
    };
    /**
     * 固定属性
     */
    @DatabaseField(id = true)
    private String vin;
    @DatabaseField
    private String seriesCodeVs;
    @DatabaseField
    private String modelCode;
    @DatabaseField
    private String matCode;
    @DatabaseField
    private String colorCode;
    @DatabaseField
    private String factoryCode;
    @DatabaseField
    private String engineNo;
    @DatabaseField
    private String temId;
    @DatabaseField
    private String temType;
    @DatabaseField
    private String iccid;
    @DatabaseField
    private String imsi;
    @DatabaseField
    private String msisdn;
    /**
     * 绑定属性
     */
    @DatabaseField
    private String fccode;
    @DatabaseField
    private String ihuId;
    /**
     * 历史属性
     */
    @DatabaseField
    private long recordTime;
    @DatabaseField
    private long createTime;
    @DatabaseField
    private long updateTime;
    /**
     * 其他属性
     */
    @DatabaseField
    private boolean current;
    @DatabaseField
    private String plateNo;
    @DatabaseField
    private int vehicleType;
    @DatabaseField
    private String vehiclePhotoBig;
    @DatabaseField
    private String vehiclePhotoSmall;
    @DatabaseField
    private int fuelTankCapacity;
    @DatabaseField
    private boolean isIHUConfirm;
    @DatabaseField
    private String seriesName;
    @DatabaseField
    private boolean isUnbind;

    /**
     * Example: vehicleType 98 gives true; a profile whose type was never set has 0 and gives
     * false.
     */
    public boolean isNEV(){
        return vehicleType==NEV_TYPE;
    }
    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehiclePhotoSmall() {
        return vehiclePhotoSmall;
    }

    public void setVehiclePhotoSmall(String vehiclePhotoSmall) {
        this.vehiclePhotoSmall = vehiclePhotoSmall;
    }

    /**------------------------------------------------------
     * |
     * |固定属性
     * |
     * |-----------------------------------------------------
     */

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setSeriesCodeVs(String seriesCodeVs) {
        this.seriesCodeVs = seriesCodeVs;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setMatCode(String matCode) {
        this.matCode = matCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setTemId(String temId) {
        this.temId = temId;
    }

    public void setTemType(String temType) {
        this.temType = temType;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**------------------------------------------------------
     * |
     * |绑定属性
     * |
     * |-----------------------------------------------------
     */
    public void setFccode(String fccode) {
        this.fccode = fccode;
    }

    public void setIhuId(String ihuId) {
        this.ihuId = ihuId;
    }

    /**------------------------------------------------------
     * |
     * |历史属性
     * |
     * |-----------------------------------------------------
     */

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**------------------------------------------------------
     * |
     * |其他属性
     * |
     * |-----------------------------------------------------
     */

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public String getSeriesCodeVs() {
        return seriesCodeVs;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getMatCode() {
        return matCode;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getTemId() {
        return temId;
    }

    public String getTemType() {
        return temType;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getFccode() {
        return fccode;
    }

    public String getIhuId() {
        return ihuId;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean getCurrent() {
        return current;
    }

    /**
     * Returns "" in place of null so callers can use the plate without a null check; the field
     * itself stays null, and writeToParcel sends that null as it is.
     */
    public String getPlateNo() {
        return plateNo == null ? "" : plateNo;
    }
    public boolean isIHUConfirm() {
        return isIHUConfirm;
    }

    public void setIHUConfirm(boolean IHUConfirm) {
        isIHUConfirm = IHUConfirm;
    }


    public int getFuelTankCapacity() {
        return fuelTankCapacity;
    }

    public void setFuelTankCapacity(int fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getVehiclePhotoBig() {
        return vehiclePhotoBig;
    }

    public void setVehiclePhotoBig(String vehiclePhotoBig) {
        this.vehiclePhotoBig = vehiclePhotoBig;
    }

    public boolean isUnbind() {
        return isUnbind;
    }

    public void setUnbind(boolean unbind) {
        isUnbind = unbind;
    }


    /**
     * ORMLite needs a no-arg constructor to build rows when it queries, and fills the fields
     * afterwards; fields start as null strings, zero numbers and false flags.
     */
    public TcVehicleProfile() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors; every field here is a string or
        // a primitive.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, since a Parcel carries no field names. Adding,
        // removing or moving a field here needs the identical change in the Parcel constructor, or
        // each later field is read from the wrong bytes.
        dest.writeString(this.vin);
        dest.writeString(this.seriesCodeVs);
        dest.writeString(this.modelCode);
        dest.writeString(this.matCode);
        dest.writeString(this.colorCode);
        dest.writeString(this.factoryCode);
        dest.writeString(this.engineNo);
        dest.writeString(this.temId);
        dest.writeString(this.temType);
        dest.writeString(this.iccid);
        dest.writeString(this.imsi);
        dest.writeString(this.msisdn);
        dest.writeString(this.fccode);
        dest.writeString(this.ihuId);
        dest.writeLong(this.recordTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the constructor reads
        // it back with a non-zero test.
        dest.writeByte(this.current ? (byte) 1 : (byte) 0);
        dest.writeString(this.plateNo);
        dest.writeInt(this.vehicleType);
        dest.writeString(this.vehiclePhotoBig);
        dest.writeString(this.vehiclePhotoSmall);
        dest.writeInt(this.fuelTankCapacity);
        dest.writeByte(this.isIHUConfirm ? (byte) 1 : (byte) 0);
        dest.writeString(this.seriesName);
        dest.writeByte(this.isUnbind ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with the same types:
     * twelve identity strings, two binding strings, three longs, then the mixed byte, string, int
     * and string fields.
     */
    protected TcVehicleProfile(Parcel in) {
        this.vin = in.readString();
        this.seriesCodeVs = in.readString();
        this.modelCode = in.readString();
        this.matCode = in.readString();
        this.colorCode = in.readString();
        this.factoryCode = in.readString();
        this.engineNo = in.readString();
        this.temId = in.readString();
        this.temType = in.readString();
        this.iccid = in.readString();
        this.imsi = in.readString();
        this.msisdn = in.readString();
        this.fccode = in.readString();
        this.ihuId = in.readString();
        this.recordTime = in.readLong();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.current = in.readByte() != 0;
        this.plateNo = in.readString();
        this.vehicleType = in.readInt();
        this.vehiclePhotoBig = in.readString();
        this.vehiclePhotoSmall = in.readString();
        this.fuelTankCapacity = in.readInt();
        this.isIHUConfirm = in.readByte() != 0;
        this.seriesName = in.readString();
        this.isUnbind = in.readByte() != 0;
    }

}
