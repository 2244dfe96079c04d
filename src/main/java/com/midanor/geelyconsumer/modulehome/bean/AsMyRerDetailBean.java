/*
 * Holds one reservation's detail as a flat set of header fields plus three lists of nested line
 * beans: ItemBean for work items, PartBean for parts and ImageBean for picture paths. The header
 * mixes strings, primitive long and int values, nullable Double X and Y, and two primitive double
 * cost totals. Each accessor only reads or writes its own field, so no total, discount or status
 * is computed here, and nothing links the lists to the totals. All four classes implement
 * Serializable without a serialVersionUID, so any field change alters the computed id and older
 * serialized copies stop loading.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A reservation's detail (modules/detail/2/{appointmentId}). */
public class AsMyRerDetailBean implements Serializable {
    private String appointmentCode;
    /**
     * appointmentAt, getOn and returnOn are primitive longs, so an unset time reads as 0, and this
     * class applies no unit or time zone.
     */
    private long appointmentAt;
    private long getOn;
    private long returnOn;
    /**
     * appointmentDiscount and doorToDoorService are primitive ints that read 0 when never set, and
     * the class attaches no meaning to any value.
     */
    private int appointmentDiscount;
    private int doorToDoorService;
    private String comments;
    private String dealerCode;
    private String dealerName;
    private String dealerAddress;
    private String dealerPhone;
    /**
     * Because the field is named getAddress, its getter is getGetAddress, and JavaBeans
     * introspection exposes it as the property getAddress.
     */
    private String getAddress;
    private String returnAddress;
    /**
     * maintainStatus and orderType are free strings, and no set of allowed values is enforced.
     */
    private String maintainStatus;
    private String orderType;
    private String plate;
    private String vehicleName;
    private String serviceName;
    private String servicePhone;
    private String serviceAdvisorId;
    private String systemOrder;
    /**
     * X and Y are Double wrappers here, unlike the primitive doubles in AsDealerListBean, so they
     * are null when absent, and unboxing them throws NullPointerException.
     */
    private Double X;
    private Double Y;
    /**
     * The accessors are getAppointmenDescript and setAppointmenDescript, matching the field name
     * letter for letter, so the property name is appointmenDescript.
     */
    private String appointmenDescript;
    /**
     * itemTotalCost and partTotalCost are stored values, not sums: with two items priced 100.0 and
     * 50.0, getItemTotalCost still returns whatever was last set, or 0.0.
     */
    private double itemTotalCost;
    private double partTotalCost;
    /**
     * item, part and image are null until their setters run, and each getter returns the stored
     * list itself, so iterate only after a null check.
     */
    private List<ItemBean> item;
    private List<PartBean> part;
    private List<ImageBean> image;
    public static class ItemBean implements Serializable {
        /**
         * price, maintainSalePrice and discount are independent doubles, so setting discount to
         * 10.0 leaves price and maintainSalePrice unchanged.
         */
        private double price;
        /**
         * appointmentType is a string carried on each ItemBean and PartBean line; it is not taken
         * from the header's orderType.
         */
        private String appointmentType;
        private double maintainSalePrice;
        private String maintainItemName;
        private double discount;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public void setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
        }

        public double getMaintainSalePrice() {
            return maintainSalePrice;
        }

        public void setMaintainSalePrice(double maintainSalePrice) {
            this.maintainSalePrice = maintainSalePrice;
        }

        public String getMaintainItemName() {
            return maintainItemName;
        }

        public void setMaintainItemName(String maintainItemName) {
            this.maintainItemName = maintainItemName;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }

    public static class PartBean implements Serializable {
        private double price;
        /**
         * maintainDiscountPrice is stored beside price and is not derived from price and discount,
         * so a part with price 80.0 and discount 0.5 keeps whatever maintainDiscountPrice was set.
         */
        private double maintainDiscountPrice;
        private String appointmentType;
        private String spName;
        private double discount;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMaintainDiscountPrice() {
            return maintainDiscountPrice;
        }

        public void setMaintainDiscountPrice(double maintainDiscountPrice) {
            this.maintainDiscountPrice = maintainDiscountPrice;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public void setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
        }

        public String getSpName() {
            return spName;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }

    public static class ImageBean implements Serializable {
        /**
         * picturePath is the only field of ImageBean; it is a plain string, null until set, and is
         * not checked as a path.
         */
        private String picturePath;

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
    }


    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    /**
     * Returns the raw long, where 0 means either that the time was never set or that the reply
     * carried 0; the two cases cannot be told apart.
     */
    public long getAppointmentAt() {
        return appointmentAt;
    }

    public void setAppointmentAt(long appointmentAt) {
        this.appointmentAt = appointmentAt;
    }

    public long getGetOn() {
        return getOn;
    }

    public void setGetOn(long getOn) {
        this.getOn = getOn;
    }

    public long getReturnOn() {
        return returnOn;
    }

    public void setReturnOn(long returnOn) {
        this.returnOn = returnOn;
    }

    public int getAppointmentDiscount() {
        return appointmentDiscount;
    }

    public void setAppointmentDiscount(int appointmentDiscount) {
        this.appointmentDiscount = appointmentDiscount;
    }

    public int getDoorToDoorService() {
        return doorToDoorService;
    }

    public void setDoorToDoorService(int doorToDoorService) {
        this.doorToDoorService = doorToDoorService;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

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

    public String getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(String maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceAdvisorId() {
        return serviceAdvisorId;
    }

    public void setServiceAdvisorId(String serviceAdvisorId) {
        this.serviceAdvisorId = serviceAdvisorId;
    }

    public String getSystemOrder() {
        return systemOrder;
    }

    public void setSystemOrder(String systemOrder) {
        this.systemOrder = systemOrder;
    }

    public Double getX() {
        return X;
    }

    public void setX(Double X) {
        this.X = X;
    }

    public Double getY() {
        return Y;
    }

    public void setY(Double Y) {
        this.Y = Y;
    }

    public String getAppointmenDescript() {
        return appointmenDescript;
    }

    public void setAppointmenDescript(String appointmenDescript) {
        this.appointmenDescript = appointmenDescript;
    }

    public double getItemTotalCost() {
        return itemTotalCost;
    }

    public void setItemTotalCost(double itemTotalCost) {
        this.itemTotalCost = itemTotalCost;
    }

    public double getPartTotalCost() {
        return partTotalCost;
    }

    public void setPartTotalCost(double partTotalCost) {
        this.partTotalCost = partTotalCost;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up through getItem,
     * and passing null returns it to the empty state.
     */
    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public List<PartBean> getPart() {
        return part;
    }

    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }
}
