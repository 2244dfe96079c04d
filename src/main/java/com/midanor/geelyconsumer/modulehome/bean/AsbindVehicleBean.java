/*
 * Holds one vehicle record as a flat, serializable set of private fields, each read and written
 * only through its own getter and setter. No accessor checks, converts or derives anything. The
 * fields mix the person (names, phone, gender code, address and other profile text), the vehicle
 * (VIN, license, type, color, gearbox, engine, dates), insurance data, the service dealer and the
 * sales dealer. Every value is exactly what the last setter call stored. Until a setter runs, a
 * field keeps the Java default: null for references, 0 or 0.0 for numbers, and false for booleans.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

/**
 * Implementing Serializable allows Java object serialization of an instance. Every field is a
 * primitive, a String or a boxed Long, and all of these are serializable, so no field stops the
 * object from being written.
 */
public class AsbindVehicleBean implements Serializable {

    private String fullName;
    private String firstName;
    private String lastName;
    private String nickName;
    private String mobilePhone;


    /**
     * genderCode is a primitive int, so a bean whose code was never set reads 0, the same as an
     * explicitly stored 0. Callers cannot tell "missing" from "zero" here.
     */
    private int genderCode;
    private String race;
    private String religion;
    private String profession;
    private String education;
    private String address;
    private String marriage;
    private String userAccount;
    /**
     * X and Y are capitalized doubles reached through getX/setX and getY/setY. Unset, they read
     * 0.0, which cannot be told apart from a real coordinate of zero.
     */
    private double X;
    private double Y;
    private String VIN;
    private String driveNum;
    /**
     * buyDate, insuranceDate and manufacturingdate are plain long values, not date objects. No
     * unit or epoch conversion happens in this class, so every reader and writer has to use the
     * same convention.
     */
    private long buyDate;
    private String pno18;
    private String licenseNo;
    private long insuranceId;
    private long insuranceDate;
    private String insuranceName;
    private String insuranceCode;
    private long vehicleId;
    private long manufacturingdate;
    /**
     * lastCareNum and lastTimeNum are boxed Long, unlike the other numeric fields, so they can be
     * null. Assigning a null from getLastCareNum() or getLastTimeNum() to a primitive long throws
     * NullPointerException.
     */
    private Long lastCareNum;
    private Long lastTimeNum;
    private String vehicleTypeName;
    private String vehicleTypeCode;
    private String colorName;
    private String gearboxName;
    private String gearNumber;
    private String engineName;
    private String engineNumber;
    private boolean isopra;
    private long dealerId;
    private String dealerCode;
    private String dealerName;
    private String dealerShortName;
    private String dealerServiceCall;    // 4S店客服电话
    private String dealerAddress;       //4S店地址
    /**
     * salesdealerid is an int while dealerId is a long, so a sales dealer id must fit in the int
     * range (at most 2147483647). Larger values cannot be stored through setSalesdealerid.
     */
    private int salesdealerid;
    private String saleDealerName;
    private String saleDealerShortName;
    /**
     * Accessed through isDefault() and setDefault(boolean). Under JavaBeans naming this gives a
     * property named "default", not "isDefault".
     */
    private boolean isDefault;
    private String photourl;
    private long instock;
    private String ownerName;
    private long ownerId;
    private String ownerMobilePhone;
    private String vehicleClass;
    private long uniqueLead;

    private long customerId;
    private String customerlabel;
    private int vehicleAttribute;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerMobilePhone() {
        return ownerMobilePhone;
    }

    public void setOwnerMobilePhone(String ownerMobilePhone) {
        this.ownerMobilePhone = ownerMobilePhone;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public long getUniqueLead() {
        return uniqueLead;
    }

    public void setUniqueLead(long uniqueLead) {
        this.uniqueLead = uniqueLead;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public long getInsuranceDate() {
        return insuranceDate;
    }

    public void setInsuranceDate(long insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public String getGearNumber() {
        return gearNumber;
    }

    public void setGearNumber(String gearNumber) {
        this.gearNumber = gearNumber;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getSaleDealerShortName() {
        return saleDealerShortName;
    }

    public void setSaleDealerShortName(String saleDealerShortName) {
        this.saleDealerShortName = saleDealerShortName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWarrantyDate() {
        return warrantyDate;
    }

    public void setWarrantyDate(String warrantyDate) {
        this.warrantyDate = warrantyDate;
    }

    /**
     * Declared after its accessors. Java lets methods refer to fields declared later in the class
     * body, so this placement has no effect on behavior. The same holds for uniqueLeadId,
     * dataFrom, carAgeNum and serviceAvatarUrl below.
     */
    private String warrantyDate;


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(int genderCode) {
        this.genderCode = genderCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The parameter is named aDefault, so it does not shadow the field and no this. is needed.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getEngineName() {
        return engineName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    /**
     * uniqueLeadId is a separate field from uniqueLead. Each getter returns its own field, and
     * nothing in this class keeps the two in step.
     */
    public long getUniqueLeadId() {
        return uniqueLeadId;
    }

    public void setUniqueLeadId(long uniqueLeadId) {
        this.uniqueLeadId = uniqueLeadId;
    }

    private long uniqueLeadId;

    public long getInstock() {
        return instock;
    }

    public void setInstock(long instock) {
        this.instock = instock;
    }

    public String getCustomerlabel() {
        return customerlabel;
    }

    public void setCustomerlabel(String customerlabel) {
        this.customerlabel = customerlabel;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getPno18() {
        return pno18;
    }

    public void setPno18(String pno18) {
        this.pno18 = pno18;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getSaleDealerName() {
        return saleDealerName;
    }

    public void setSaleDealerName(String saleDealerName) {
        this.saleDealerName = saleDealerName;
    }

    public long getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(long buyDate) {
        this.buyDate = buyDate;
    }

    public String getDriveNum() {
        return driveNum;
    }

    public void setDriveNum(String driveNum) {
        this.driveNum = driveNum;
    }

    public boolean isopra() {
        return isopra;
    }

    public void setIsopra(boolean isopra) {
        this.isopra = isopra;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public int getSalesdealerid() {
        return salesdealerid;
    }

    public void setSalesdealerid(int salesdealerid) {
        this.salesdealerid = salesdealerid;
    }

    public int getVehicleAttribute() {
        return vehicleAttribute;
    }

    public void setVehicleAttribute(int vehicleAttribute) {
        this.vehicleAttribute = vehicleAttribute;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public double getX() {
        return X;
    }

    /**
     * The plain assignment works because the parameter x differs from the field X only in case, so
     * it does not shadow the field. Renaming the parameter to X would need this.X.
     */
    public void setX(double x) {
        X = x;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public long getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(long insuranceId) {
        this.insuranceId = insuranceId;
    }

    public double getY() {
        return Y;
    }

    public void setY(double y) {
        Y = y;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public long getManufacturingdate() {
        return manufacturingdate;
    }

    public void setManufacturingdate(long manufacturingdate) {
        this.manufacturingdate = manufacturingdate;
    }

    public int getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    private int dataFrom;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    /**
     * carAgeNum is only stored and returned. It is not computed from buyDate or manufacturingdate
     * here, so it can disagree with them if callers set them separately.
     */
    public long getCarAgeNum() {
        return carAgeNum;
    }

    public void setCarAgeNum(long carAgeNum) {
        this.carAgeNum = carAgeNum;
    }

    private long carAgeNum;

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getGearboxName() {
        return gearboxName;
    }

    public void setGearboxName(String gearboxName) {
        this.gearboxName = gearboxName;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    /**
     * Returns the boxed value as stored, possibly null. Check for null before unboxing or doing
     * arithmetic.
     */
    public Long getLastCareNum() {
        return lastCareNum;
    }

    public void setLastCareNum(Long lastCareNum) {
        this.lastCareNum = lastCareNum;
    }

    public Long getLastTimeNum() {
        return lastTimeNum;
    }

    public void setLastTimeNum(Long lastTimeNum) {
        this.lastTimeNum = lastTimeNum;
    }

    public String getDealerServiceCall() {
        return dealerServiceCall;
    }

    public void setDealerServiceCall(String dealerServiceCall) {
        this.dealerServiceCall = dealerServiceCall;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getServiceAvatarUrl() {
        return serviceAvatarUrl;
    }

    public void setServiceAvatarUrl(String serviceAvatarUrl) {
        this.serviceAvatarUrl = serviceAvatarUrl;
    }

    /**
     * Like the other late-declared fields, it is null until setServiceAvatarUrl is called.
     */
    private String serviceAvatarUrl;
}
