/*
 * Holds one bill's detail as a serializable data holder: vehicle fields, totals and warranty
 * amounts, plus two lists of nested line records, item (with hours) and part (with counts). Every
 * method is a plain getter or setter over its field, so nothing is computed, checked or copied,
 * and a value reads back exactly as it was last set. Unset object fields read as null and unset
 * int fields read as 0. The nested item and part classes are inner classes, so each instance is
 * bound to an enclosing As_Bill_DetailBean that must exist before it can be created.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class As_Bill_DetailBean implements Serializable {

    /**
     * No total in this class is derived from another: ownPayTotal, allTotalCost, partTotalCost,
     * itemTotalCost and the warranty prices hold whatever their setters received, so nothing keeps
     * them in step with the item and part lists or with each other.
     */
    private BigDecimal ownPayTotal;
    private BigDecimal allTotalCost;
    private String vehicleName;
    private String plate;
    private String vinCode;
    private Long proxyId;
    private String serviceProxyCode;
    /**
     * The field has the same name as the nested class item, which Java allows because types and
     * variables live in separate namespaces; the getter and setter spell the type as
     * As_Bill_DetailBean.item.
     */
    private List<item> item;
    private List<part> part;
    /**
     * coty and mileage are primitive ints, so a bean whose setters were never called reads 0 here,
     * and that cannot be told apart from a real 0.
     */
    private int coty;
    private int mileage;
    private BigDecimal partTotalCost;
    private BigDecimal itemTotalCost;
    private String sequence;
    private String photourl;
    private Long statementId;

    private BigDecimal noFractionAmount;
    private String inquiryOrder;
    private BigDecimal itemWarrantyPrice;
    private BigDecimal partWarrantyPrice;
    private BigDecimal allWarrantyPrice;
    private String statementNo;
    /**
     * Boxed, so null means never set, which is distinct from any number set through setIsNeedPay.
     */
    private Integer isNeedPay;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public BigDecimal getItemTotalCost() {
        return itemTotalCost;
    }

    public void setItemTotalCost(BigDecimal itemTotalCost) {
        this.itemTotalCost = itemTotalCost;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public BigDecimal getAllTotalCost() {
        return allTotalCost;
    }

    public void setAllTotalCost(BigDecimal allTotalCost) {
        this.allTotalCost = allTotalCost;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public BigDecimal getPartTotalCost() {
        return partTotalCost;
    }

    public void setPartTotalCost(BigDecimal partTotalCost) {
        this.partTotalCost = partTotalCost;
    }

    public int getCoty() {
        return coty;
    }

    public void setCoty(int coty) {
        this.coty = coty;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this bean's list; it is null until setItem has been called.
     */
    public List<As_Bill_DetailBean.item> getItem() {
        return item;
    }

    /**
     * Keeps the caller's list object as-is, so later changes the caller makes to that list show
     * through getItem.
     */
    public void setItem(List<As_Bill_DetailBean.item> item) {
        this.item = item;
    }

    public List<As_Bill_DetailBean.part> getPart() {
        return part;
    }

    public void setPart(List<As_Bill_DetailBean.part> part) {
        this.part = part;
    }

    public String getServiceProxyCode() {
        return serviceProxyCode;
    }

    public void setServiceProxyCode(String serviceProxyCode) {
        this.serviceProxyCode = serviceProxyCode;
    }

    public Long getStatementId() {
        return statementId;
    }

    public void setStatementId(Long statementId) {
        this.statementId = statementId;
    }

    public Long getProxyId() {
        return proxyId;
    }

    public void setProxyId(Long proxyId) {
        this.proxyId = proxyId;
    }

    public BigDecimal getNoFractionAmount() {
        return noFractionAmount;
    }

    public void setNoFractionAmount(BigDecimal noFractionAmount) {
        this.noFractionAmount = noFractionAmount;
    }

    public String getInquiryOrder() {
        return inquiryOrder;
    }

    public void setInquiryOrder(String inquiryOrder) {
        this.inquiryOrder = inquiryOrder;
    }

    public BigDecimal getItemWarrantyPrice() {
        return itemWarrantyPrice;
    }

    public void setItemWarrantyPrice(BigDecimal itemWarrantyPrice) {
        this.itemWarrantyPrice = itemWarrantyPrice;
    }

    public BigDecimal getPartWarrantyPrice() {
        return partWarrantyPrice;
    }

    public void setPartWarrantyPrice(BigDecimal partWarrantyPrice) {
        this.partWarrantyPrice = partWarrantyPrice;
    }

    public BigDecimal getAllWarrantyPrice() {
        return allWarrantyPrice;
    }

    public void setAllWarrantyPrice(BigDecimal allWarrantyPrice) {
        this.allWarrantyPrice = allWarrantyPrice;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public void setStatementNo(String statementNo) {
        this.statementNo = statementNo;
    }

    public BigDecimal getOwnPayTotal() {
        return ownPayTotal;
    }

    public void setOwnPayTotal(BigDecimal ownPayTotal) {
        this.ownPayTotal = ownPayTotal;
    }

    public Integer getIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(Integer isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    /**
     * As a non-static inner class, a part can only be built against an enclosing bill, as in
     * bill.new part(). Java serialization of a part also writes that enclosing bill through the
     * hidden outer reference.
     */
    public class part implements Serializable{

        private Long createdOn;
        /**
         * Defaults to false. Because the accessors are isDeleted and setDeleted, bean
         * introspection names the property deleted, not isDeleted.
         */
        private boolean isDeleted;
        private Long statementOrderId;
        private BigDecimal price;
        private Long statementPartId;
        private String statementNo;
        private String systemOrder;
        /**
         * Boxed and null until set, but setDiscount takes an int and autoboxes it, so after any
         * call to the setter the field is never null again.
         */
        private Integer discount;
        private Integer isDisCount;
        private String serviceType;
        private String spCode;
        private String spName;
        /**
         * Both counts default to 0. setSpNums takes an Integer and unboxes it into this int field,
         * so a null argument throws NullPointerException.
         */
        private int spNums;
        private int realSpNums;
        private BigDecimal partPrice;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public BigDecimal getPartPrice() {
            return partPrice;
        }

        public void setPartPrice(BigDecimal partPrice) {
            this.partPrice = partPrice;
        }

        public String getStatementNo() {
            return statementNo;
        }

        public void setStatementNo(String statementNo) {
            this.statementNo = statementNo;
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

        public Long getStatementPartId() {
            return statementPartId;
        }

        public void setStatementPartId(Long statementPartId) {
            this.statementPartId = statementPartId;
        }

        public int getSpNums() {
            return spNums;
        }

        public void setSpNums(Integer spNums) {
            this.spNums = spNums;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getSpCode() {
            return spCode;
        }

        public void setSpCode(String spCode) {
            this.spCode = spCode;
        }

        public Long getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(Long createdOn) {
            this.createdOn = createdOn;
        }


        public int getRealSpNums() {
            return realSpNums;
        }

        public void setRealSpNums(int realSpNums) {
            this.realSpNums = realSpNums;
        }

        /**
         * Named to match the boolean property deleted; it returns false when setDeleted was never
         * called.
         */
        public boolean isDeleted() {
            return isDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }


        public Integer getIsDisCount() {
            return isDisCount;
        }

        public void setIsDisCount(Integer isDisCount) {
            this.isDisCount = isDisCount;
        }

        public Long getStatementOrderId() {
            return statementOrderId;
        }

        public void setStatementOrderId(Long statementOrderId) {
            this.statementOrderId = statementOrderId;
        }

    }

    /**
     * Like part, this is an inner class that needs an enclosing As_Bill_DetailBean to construct,
     * and it carries that reference into Java serialization.
     */
    public class item implements Serializable{

        private Long statementItemId;
        private boolean isDeleted;
        private Long statementOrderId;
        private BigDecimal price;
        private Integer isDisCount;
        private Integer discount;
        private String maintainItemCode;
        private String maintainItemName;
        private BigDecimal itemPrice;
        /**
         * Held as a BigDecimal, so fractional hours keep their exact decimal scale as set, unlike
         * the double used for hours in As_MyReservationBean.AddItemBean.
         */
        private BigDecimal maintainHours;
        private String statementNo;
        private String systemOrder;
        private String serviceType;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getStatementNo() {
            return statementNo;
        }

        public void setStatementNo(String statementNo) {
            this.statementNo = statementNo;
        }

        public String getSystemOrder() {
            return systemOrder;
        }

        public void setSystemOrder(String systemOrder) {
            this.systemOrder = systemOrder;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public Long getStatementItemId() {
            return statementItemId;
        }

        public void setStatementItemId(Long statementItemId) {
            this.statementItemId = statementItemId;
        }

        public String getMaintainItemName() {
            return maintainItemName;
        }

        public void setMaintainItemName(String maintainItemName) {
            this.maintainItemName = maintainItemName;
        }


        public BigDecimal getMaintainHours() {
            return maintainHours;
        }

        public void setMaintainHours(BigDecimal maintainHours) {
            this.maintainHours = maintainHours;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }


        public Integer getIsDisCount() {
            return isDisCount;
        }

        public void setIsDisCount(Integer isDisCount) {
            this.isDisCount = isDisCount;
        }

        public String getMaintainItemCode() {
            return maintainItemCode;
        }

        public void setMaintainItemCode(String maintainItemCode) {
            this.maintainItemCode = maintainItemCode;
        }


        public Long getStatementOrderId() {
            return statementOrderId;
        }

        public void setStatementOrderId(Long statementOrderId) {
            this.statementOrderId = statementOrderId;
        }

        public BigDecimal getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(BigDecimal itemPrice) {
            this.itemPrice = itemPrice;
        }

    }



}
