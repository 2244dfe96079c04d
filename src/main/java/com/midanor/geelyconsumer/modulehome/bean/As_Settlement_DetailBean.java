/*
 * Carries a settlement detail record: vehicle, dealer, owner, insurer and order fields at the top,
 * plus lists of PartBean lines, ItemBean lines and ImageBean pictures. Every method is a plain
 * getter or setter without checks, so totals such as partTotalCost, itemTotalCost and
 * payableAmount are stored as given and never recomputed from the lists. The outer class and its
 * three nested classes all implement Serializable, so a record travels as one object graph. The
 * Gson SerializedName annotation on ImageBean shows the record is filled from JSON by Gson, which
 * matches JSON keys to field names unless an annotation overrides them.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Mixes primitive and boxed fields: int and double fields stay 0 when a JSON key is absent, while
 * Long, Double, Boolean and BigDecimal fields stay null.
 */
public class As_Settlement_DetailBean implements Serializable{

    private int vehicleId;
    private String dealerCode;
    private int dealerId;
    private String shopAddress;
    private String serviceAdvisorName;
    /**
     * A boxed Long, so a missing value reads as null rather than 0; assigning it to a primitive
     * long throws NullPointerException unless null is checked first, and the same holds for
     * returnOn and maintainTime.
     */
    private Long insurerExpiry;
    /**
     * Held as BigDecimal so decimal amounts stay exact, while partTotalCost and itemTotalCost are
     * doubles that can drift, for example 0.1 + 0.2 gives 0.30000000000000004; mixing the two in
     * arithmetic needs an explicit conversion such as BigDecimal.valueOf.
     */
    private BigDecimal payableAmount;
    private double partTotalCost;
    /**
     * The field is literally named getAddress, so its accessors become getGetAddress and
     * setGetAddress, and Gson looks for a JSON key of that same name.
     */
    private String getAddress;
    private String maintainDealerName;
    private int accountId;
    private double itemTotalCost;
    private String orderType;
    private String vinCode;
    private String inquiryOrder;
    private int payBy;
    private String serviceProxyCode;
    private String plate;
    /**
     * doorToDoorService and payBy are int codes that default to 0 and accept any int, so their
     * meaning rests with the code that reads them.
     */
    private int doorToDoorService;
    /**
     * Spelled appointmenDescript in the field and accessors; because Gson maps by field name, the
     * JSON key must use this spelling too.
     */
    private String appointmenDescript;
    private String proxyId;
    private List<PartBean> part;
    private List<ItemBean> item;
    private String insurerName;
    private Double X;
    private Double Y;
    private int insurerId;
    private String serviceMobile;
    private Long returnOn;
    private String vehicleClass;
    private String vehicleName;//车辆名
    private String dealerServicePhone;
    private String returnAddress;//返还地址
    private String ownerName;//业主名
    private String shortName; //经销商简称
    /**
     * ownerId, like statementId, is a Long that reads null when unset, while vehicleId, dealerId,
     * accountId and insurerId are ints capped at 2,147,483,647.
     */
    private Long ownerId;
    private String systemOrder;//服务单号
    private Long statementId;//结算单id
    private Long maintainTime;//维修时间
    private List<ImageBean> image;//工单图片
    private Boolean isWash;//是否洗车

    public double getPartTotalCost() {
        return partTotalCost;
    }

    public void setPartTotalCost(double partTotalCost) {
        this.partTotalCost = partTotalCost;
    }

    public double getItemTotalCost() {
        return itemTotalCost;
    }

    public void setItemTotalCost(double itemTotalCost) {
        this.itemTotalCost = itemTotalCost;
    }

    public String getAppointmenDescript() {
        return appointmenDescript;
    }

    public void setAppointmenDescript(String appointmenDescript) {
        this.appointmenDescript = appointmenDescript;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public Long getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(Long maintainTime) {
        this.maintainTime = maintainTime;
    }

    public String getSystemOrder() {
        return systemOrder;
    }

    public void setSystemOrder(String systemOrder) {
        this.systemOrder = systemOrder;
    }

    /**
     * Because isWash is a Boolean wrapper, its accessors are getWash and setWash; the JavaBean
     * "is" prefix applies only to primitive boolean, so tools reading accessors see property
     * "wash", and the value can be null.
     */
    public Boolean getWash() {
        return isWash;
    }

    public void setWash(Boolean wash) {
        isWash = wash;
    }

    public int getPayBy() {
        return payBy;
    }

    public void setPayBy(int payBy) {
        this.payBy = payBy;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getInsurerExpiry() {
        return insurerExpiry;
    }

    public void setInsurerExpiry(Long insurerExpiry) {
        this.insurerExpiry = insurerExpiry;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }


    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getDoorToDoorService() {
        return doorToDoorService;
    }

    public void setDoorToDoorService(int doorToDoorService) {
        this.doorToDoorService = doorToDoorService;
    }

    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getInsurerName() {
        return insurerName;
    }

    public void setInsurerName(String insurerName) {
        this.insurerName = insurerName;
    }

    public String getProxyId() {
        return proxyId;
    }

    public void setProxyId(String proxyId) {
        this.proxyId = proxyId;
    }

    public Double getX() {
        return X;
    }

    public void setX(Double x) {
        X = x;
    }

    public Double getY() {
        return Y;
    }

    public void setY(Double y) {
        Y = y;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public Long getReturnOn() {
        return returnOn;
    }

    public void setReturnOn(Long returnOn) {
        this.returnOn = returnOn;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public int getInsurerId() {
        return insurerId;
    }

    public void setInsurerId(int insurerId) {
        this.insurerId = insurerId;
    }

    public String getDealerServicePhone() {
        return dealerServicePhone;
    }

    public void setDealerServicePhone(String dealerServicePhone) {
        this.dealerServicePhone = dealerServicePhone;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }


    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMaintainDealerName() {
        return maintainDealerName;
    }

    public void setMaintainDealerName(String maintainDealerName) {
        this.maintainDealerName = maintainDealerName;
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public void setServiceAdvisorName(String serviceAdvisorName) {
        this.serviceAdvisorName = serviceAdvisorName;
    }

    public String getServiceProxyCode() {
        return serviceProxyCode;
    }

    public void setServiceProxyCode(String serviceProxyCode) {
        this.serviceProxyCode = serviceProxyCode;
    }


    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }


    public Long getStatementId() {
        return statementId;
    }

    public void setStatementId(Long statementId) {
        this.statementId = statementId;
    }


    public String getInquiryOrder() {
        return inquiryOrder;
    }

    public void setInquiryOrder(String inquiryOrder) {
        this.inquiryOrder = inquiryOrder;
    }

    /**
     * Returns the stored list itself, which is null when the JSON key was absent, so loops over
     * parts should check for null first.
     */
    public List<PartBean> getPart() {
        return part;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPart; setItem and setImage behave the same way.
     */
    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }


    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }


    /**
     * One part line of the settlement; price and maintainDiscountPrice are doubles and discount an
     * int, and no method combines them, so any line total is worked out by whoever reads this
     * bean.
     */
    public static class PartBean implements Serializable{

        private int ccc;
        /**
         * Accepts any int, including 0 or negatives, with no check.
         */
        private int needCount;
        private double price;
        private int discount;
        private String id;
        private String spCode;
        private String spName;
        private double maintainDiscountPrice;
        private String serviceType;


        public double getMaintainDiscountPrice() {
            return maintainDiscountPrice;
        }

        public void setMaintainDiscountPrice(double maintainDiscountPrice) {
            this.maintainDiscountPrice = maintainDiscountPrice;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getCcc() {
            return ccc;
        }

        public void setCcc(int ccc) {
            this.ccc = ccc;
        }

        public String getSpName() {
            return spName;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public int getNeedCount() {
            return needCount;
        }

        public void setNeedCount(int needCount) {
            this.needCount = needCount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }


        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpCode() {
            return spCode;
        }

        public void setSpCode(String spCode) {
            this.spCode = spCode;
        }


    }

    /**
     * One item line of the settlement; mainPrice, price, maintainSalePrice and maintainHours are
     * doubles stored as given, with no relation enforced between them.
     */
    public static class ItemBean implements Serializable{
        /**
         * discount : 90
         * id : 1
         * mainPrice : 2
         * maintainHours : 3
         * maintainItemCode : 1
         * maintainItemName : lufengxin
         * price : 1
         *
         */

        private int discount;
        /**
         * id is a String here and in PartBean and ImageBean, while outer ids such as vehicleId are
         * numbers, so comparing them needs a conversion.
         */
        private String id;
        private double mainPrice;
        /**
         * A double, so fractional hours such as 1.5 fit; like the other numeric fields it reads
         * 0.0 when the JSON key is absent.
         */
        private double maintainHours;
        private String maintainItemCode;
        private String maintainItemName;
        private double price;
        private double maintainSalePrice;
        private String serviceType;


        public double getMaintainSalePrice() {
            return maintainSalePrice;
        }

        public void setMaintainSalePrice(double maintainSalePrice) {
            this.maintainSalePrice = maintainSalePrice;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getMaintainItemName() {
            return maintainItemName;
        }

        public void setMaintainItemName(String maintainItemName) {
            this.maintainItemName = maintainItemName;
        }

        public double getMaintainHours() {
            return maintainHours;
        }

        public void setMaintainHours(double maintainHours) {
            this.maintainHours = maintainHours;
        }

        public double getMainPrice() {
            return mainPrice;
        }

        public void setMainPrice(double mainPrice) {
            this.mainPrice = mainPrice;
        }

        public String getMaintainItemCode() {
            return maintainItemCode;
        }

        public void setMaintainItemCode(String maintainItemCode) {
            this.maintainItemCode = maintainItemCode;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * One picture attached to the record; its own systemOrder sits beside the outer systemOrder,
     * with no check that the two agree.
     */
    public static class ImageBean implements Serializable{
        /**
         * picturePath : string
         * systemOrder : string
         * id : string
         * appointmentCode : string
         */

        private String picturePath;
        private String systemOrder;
        private String id;

        /**
         * Gson reads and writes this field under the JSON key appointmentCode; renaming the Java
         * field keeps that key, but removing the annotation makes Gson use appointmentCodeX
         * instead.
         */
        @SerializedName("appointmentCode")
        private String appointmentCodeX;

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getSystemOrder() {
            return systemOrder;
        }

        public void setSystemOrder(String systemOrder) {
            this.systemOrder = systemOrder;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessors keep the X suffix of the field name, while the JSON key stays as set by
         * the annotation.
         */
        public String getAppointmentCodeX() {
            return appointmentCodeX;
        }

        public void setAppointmentCodeX(String appointmentCodeX) {
            this.appointmentCodeX = appointmentCodeX;
        }
    }
}
