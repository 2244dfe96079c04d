/*
 * Describes one vehicle profile, stored as an ORMLite row keyed by vin and carried between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move all 26 fields in one
 * fixed order, so the two must change together. Most accessors are plain. The exceptions are
 * isNEV, which derives a flag from vehicleType, and getPlateNo, which returns an empty string in
 * place of null. The booleans current, isIHUConfirm and isUnbind each travel in the parcel as a
 * single byte.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No tableName is given, so ORMLite derives the table name from the class name; renaming the class
 * points it at a different table.
 */
@DatabaseTable
public class TcVehicleProfile implements Parcelable {
    /**
     * This is the vehicleType code that isNEV tests for; any other value, including the default 0,
     * makes isNEV false.
     */
    public static final int NEV_TYPE = 98;

    /**
     * Android uses this to rebuild instances from a Parcel, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<TcVehicleProfile> CREATOR = new Creator<TcVehicleProfile>() {
        @Override
        public TcVehicleProfile createFromParcel(Parcel source) {
            return new TcVehicleProfile(source);
        }

        @Override
        public TcVehicleProfile[] newArray(int size) {
            // Android needs this when unparcelling arrays; the slots start out null.
            return new TcVehicleProfile[size];
        }
    };

    /**
     * 车辆识别码
     */
    @DatabaseField(id = true)
    private String vin;

    /**
     * 系列代码VS
     */
    @DatabaseField
    private String seriesCodeVs;

    /**
     * 车型代码
     */
    @DatabaseField
    private String modelCode;

    /**
     * 物料代码
     */
    @DatabaseField
    private String matCode;

    /**
     * 颜色代码
     */
    @DatabaseField
    private String colorCode;

    /**
     * 工厂代码
     */
    @DatabaseField
    private String factoryCode;

    /**
     * 发动机号码
     */
    @DatabaseField
    private String engineNo;

    /**
     * TEM唯一标识
     */
    @DatabaseField
    private String temId;

    /**
     * TEM类型
     */
    @DatabaseField
    private String temType;

    /**
     * 电信卡ID
     */
    @DatabaseField
    private String iccid;

    /**
     * 电信卡IMSI
     */
    @DatabaseField
    private String imsi;

    /**
     * 匹配手机号码
     */
    @DatabaseField
    private String msisdn;

    /**
     * A long column with no description; like createTime and updateTime it is 0 until set, and it
     * is parcelled between ihuId and createTime.
     */
    @DatabaseField
    private long recordTime;

    /**
     * 创建时间
     */
    @DatabaseField
    private long createTime;

    /**
     * 更新时间
     */
    @DatabaseField
    private long updateTime;

    /**
     * 是否当前车辆
     */
    @DatabaseField
    private boolean current;

    /**
     * Stored and parcelled as a nullable string; writeString and readString carry a null through
     * unchanged.
     */
    @DatabaseField
    private String fccode;

    /**
     * IHU-ID
     */
    @DatabaseField
    private String ihuId;

    /**
     * 是否已经与IHU绑定
     */
    @DatabaseField
    private boolean isIHUConfirm;

    /**
     * 车牌号码
     */
    @DatabaseField
    private String plateNo;

    /**
     * 车辆类型 (98：新能源)
     */
    @DatabaseField
    private int vehicleType;

    /**
     * 车辆图片
     */
    @DatabaseField
    private String vehiclePhotoBig;

    /**
     * 车辆小图片
     */
    @DatabaseField
    private String vehiclePhotoSmall;

    /**
     * 燃油箱容量
     */
    @DatabaseField
    private int fuelTankCapacity;

    /***
     *  车系名称
     */
    @DatabaseField
    private String seriesName;

    /**
     * 是否车辆解绑
     */
    @DatabaseField
    private boolean isUnbind;

    /**
     * Example: vehicleType 98 gives true, while 0 (unset) or any other code gives false.
     */
    public boolean isNEV() {
        return vehicleType == NEV_TYPE;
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

    /**
     * ORMLite needs a no-argument constructor to build objects from query results.
     */
    public TcVehicleProfile() {
    }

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

    public void setFccode(String fccode) {
        this.fccode = fccode;
    }

    public void setIhuId(String ihuId) {
        this.ihuId = ihuId;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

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
     * Never returns null, because a null plateNo comes back as an empty string. writeToParcel
     * still writes the raw field, so a null survives a parcel round trip.
     */
    public String getPlateNo() {
        return plateNo == null ? "" : plateNo;
    }

    public boolean isIHUConfirm() {
        return isIHUConfirm;
    }

    /**
     * The ORMLite column follows the field name isIHUConfirm, not the name of this setter.
     */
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
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 strings, 3 longs, 2 ints and 3 boolean bytes. The protected constructor must read
     * them back in exactly this sequence, because a Parcel carries no field names and one shifted
     * read misassigns every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The three timestamps are parcelled as longs; no unit is applied or checked here.
        dest.writeLong(this.recordTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.current ? (byte) 1 : (byte) 0);
        dest.writeString(this.plateNo);
        dest.writeInt(this.vehicleType);
        dest.writeString(this.vehiclePhotoBig);
        dest.writeString(this.vehiclePhotoSmall);
        dest.writeInt(this.fuelTankCapacity);
        dest.writeByte(this.isIHUConfirm ? (byte) 1 : (byte) 0);
        dest.writeString(this.seriesName);
        // This is the last value written, so it must stay the last one read at the end of the
        // constructor.
        dest.writeByte((byte) (isUnbind ? 1 : 0));
    }

    /**
     * Reached through CREATOR; it reads in the same order writeToParcel wrote, and strings written
     * as null come back null.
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
        this.current = in.readByte() != 0;
        this.plateNo = in.readString();
        // vehicleType is read as an int right after plateNo, so a profile with code 98 keeps isNEV
        // true after unparcelling.
        this.vehicleType = in.readInt();
        this.vehiclePhotoBig = in.readString();
        this.vehiclePhotoSmall = in.readString();
        this.fuelTankCapacity = in.readInt();
        this.isIHUConfirm = in.readByte() != 0;
        this.seriesName = in.readString();
        this.isUnbind = in.readByte() != 0;
    }
}
