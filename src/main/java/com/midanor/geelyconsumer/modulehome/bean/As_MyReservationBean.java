/*
 * Describes one service reservation as a serializable data holder: vehicle and dealer fields,
 * pickup and return details, coordinates, status flags, and a list of AddBatChBean batches. Three
 * static nested classes sit alongside it (AddPartBean, AddItemBean, AddBatChBean), and only
 * AddBatChBean is referenced by the outer class's fields. Every method is a plain getter or
 * setter, so no value is derived, checked or copied. Primitive fields read 0 or false until set,
 * and object fields read null.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

public class As_MyReservationBean implements Serializable {

    /**
     * A primitive int flag that reads 0 when never set.
     */
    private int doorToDoorService;
    public int getDoorToDoorService() {
        return doorToDoorService;
    }

    public void setDoorToDoorService(int doorToDoorService) {
        this.doorToDoorService = doorToDoorService;
    }
    //取车地址
    private String getAddress;
    //还车地址
    private String returnAddress;
    //取车还车描述
    private String appointmenDescript;
    /**
     * Boxed, so it stays null until setAppointmentAt is called.
     */
    private Long appointmentAt;

    /**
     * The field is itself named getAddress, so its accessor pair is getGetAddress and
     * setGetAddress. That makes it a separate property from address, which is read by
     * getAddress().
     */
    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getAppointmenDescript() {
        return appointmenDescript;
    }

    public void setAppointmenDescript(String appointmenDescript) {
        this.appointmenDescript = appointmenDescript;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Declared after the methods that use it, which Java permits because field visibility within a
     * class does not depend on declaration order.
     */
    private String photourl;

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    private String plate;
    private String orderType;
    private String systemOrder;
    private String dealerName;
    private String address;
    /**
     * Kept as a String here, while As_MyRecordingBean keeps its appointment id as an int, so
     * moving a value between the two needs an explicit parse or conversion.
     */
    private String appointmentId;
    private String vehicleClass;
    /**
     * isNew and isAdd are int flags, not booleans, so they read 0 when unset and accept any int
     * value.
     */
    private int isNew;
    private int isAdd;
    private String appointmentCode;
    private int status;
    /**
     * Stored and returned as the same list object, so callers editing the list returned by
     * getAddBatCh change this bean; it reads null until set.
     */
    private List<AddBatChBean> addBatCh;
    private String vehicleName;
    private String dealerCode;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }





    //经纬度
    private Double X;
    /**
     * Both coordinates are boxed Doubles that read null until set, so callers must check for null
     * before unboxing or doing arithmetic.
     */
    private Double Y;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSystemOrder() {
        return systemOrder;
    }

    public void setSystemOrder(String systemOrder) {
        this.systemOrder = systemOrder;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    public Long getAppointmentAt() {
        return appointmentAt;
    }

    public void setAppointmentAt(Long appointmentAt) {
        this.appointmentAt = appointmentAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<AddBatChBean> getAddBatCh() {
        return addBatCh;
    }

    public void setAddBatCh(List<AddBatChBean> addBatCh) {
        this.addBatCh = addBatCh;
    }

    public Double getX() {
        return X;
    }

    /**
     * The parameter is lowercase x while the field is uppercase X, so the plain assignment reaches
     * the field without needing this.
     */
    public void setX(Double x) {
        X = x;
    }

    public Double getY() {
        return Y;
    }

    public void setY(Double y) {
        Y = y;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    /**
     * Static nested, so an instance can be made on its own with new
     * As_MyReservationBean.AddPartBean(), unlike the inner classes in As_Bill_DetailBean.
     */
    public static class AddPartBean implements Serializable{

        private String batch;
        private String serviceType;
        private String systemOrder;
        private String spName;
        private int needCount;
        private long partId;
        private String relateDiscountName;
        private int discount;
        private boolean isAdd;
        private String spCode;
        /**
         * Prices here are binary doubles, while As_Bill_DetailBean keeps its amounts as
         * BigDecimal.
         */
        private double maintainDiscountPrice;
        private String relateDiscountId;
        private String serviceProxyCode;
        private double price;
        private int discountType;
        private int useCount;

        /**
         * Both the pair isAdd and setAdd and the pair isIsAdd and setIsAdd read and write the one
         * isAdd field, so bean introspection sees two properties, add and isAdd, that always hold
         * the same value.
         */
        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getSystemOrder() {
            return systemOrder;
        }

        public void setSystemOrder(String systemOrder) {
            this.systemOrder = systemOrder;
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


        public String getRelateDiscountName() {
            return relateDiscountName;
        }

        public void setRelateDiscountName(String relateDiscountName) {
            this.relateDiscountName = relateDiscountName;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public boolean isIsAdd() {
            return isAdd;
        }

        public void setIsAdd(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public String getSpCode() {
            return spCode;
        }

        public void setSpCode(String spCode) {
            this.spCode = spCode;
        }

        public double getMaintainDiscountPrice() {
            return maintainDiscountPrice;
        }

        public void setMaintainDiscountPrice(double maintainDiscountPrice) {
            this.maintainDiscountPrice = maintainDiscountPrice;
        }

        public String getRelateDiscountId() {
            return relateDiscountId;
        }

        public void setRelateDiscountId(String relateDiscountId) {
            this.relateDiscountId = relateDiscountId;
        }

        public String getServiceProxyCode() {
            return serviceProxyCode;
        }

        public void setServiceProxyCode(String serviceProxyCode) {
            this.serviceProxyCode = serviceProxyCode;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }
    }
    /**
     * Also a static nested class that can be created without an enclosing reservation.
     */
    public static class AddItemBean implements Serializable{

        private String batch;
        private String serviceType;
        private String systemOrder;
        /**
         * A primitive long that reads 0 when unset, whereas AddBatChBean keeps addTime as a
         * nullable Long.
         */
        private long addTime;
        private int discount;
        /**
         * Only isIsAdd and setIsAdd are declared here, so the sole bean property over this field
         * is isAdd. AddPartBean also exposes the same field as add.
         */
        private boolean isAdd;
        private double maintainHours;
        private double maintainSalePrice;
        private long itemId;
        private String maintainItemCode;
        private String maintainItemName;
        private double price;
        private String serviceProxyCode;

        /**
         * realHours is a whole int while maintainHours is a double, so setting one does not affect
         * the other and fractional real hours cannot be stored.
         */
        private int realHours;

        /**
         * Reads 0 until setAddStatus is called.
         */
        private int addStatus;


        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getSystemOrder() {
            return systemOrder;
        }

        public void setSystemOrder(String systemOrder) {
            this.systemOrder = systemOrder;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public boolean isIsAdd() {
            return isAdd;
        }

        public void setIsAdd(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public double getMaintainSalePrice() {
            return maintainSalePrice;
        }

        public void setMaintainSalePrice(double maintainSalePrice) {
            this.maintainSalePrice = maintainSalePrice;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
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

        public int getRealHours() {
            return realHours;
        }

        public void setRealHours(int realHours) {
            this.realHours = realHours;
        }


        public String getServiceProxyCode() {
            return serviceProxyCode;
        }

        public void setServiceProxyCode(String serviceProxyCode) {
            this.serviceProxyCode = serviceProxyCode;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getAddStatus() {
            return addStatus;
        }

        public void setAddStatus(int addStatus) {
            this.addStatus = addStatus;
        }

        public String getMaintainItemCode() {
            return maintainItemCode;
        }

        public void setMaintainItemCode(String maintainItemCode) {
            this.maintainItemCode = maintainItemCode;
        }
    }

    /**
     * This is the element type of the outer addBatCh list. Being static, it can be built directly
     * without an As_MyReservationBean.
     */
    public static class AddBatChBean implements Serializable{

        private String batch;
        private Long addTime;
        private String systemOrder;
        private double addTotalPrice;
        /**
         * Spelled isadd in lowercase, so its accessors are isIsadd and setIsadd, which differ in
         * case from the isAdd accessors of the other nested classes.
         */
        private boolean isadd;

        public String getSystemOrder() {
            return systemOrder;
        }

        public void setSystemOrder(String systemOrder) {
            this.systemOrder = systemOrder;
        }


        public Long getAddTime() {
            return addTime;
        }

        public void setAddTime(Long addTime) {
            this.addTime = addTime;
        }

        public double getAddTotalPrice() {
            return addTotalPrice;
        }

        public void setAddTotalPrice(double addTotalPrice) {
            this.addTotalPrice = addTotalPrice;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        /**
         * Returns false when setIsadd has never been called.
         */
        public boolean isIsadd() {
            return isadd;
        }

        public void setIsadd(boolean isadd) {
            this.isadd = isadd;
        }
    }
}
