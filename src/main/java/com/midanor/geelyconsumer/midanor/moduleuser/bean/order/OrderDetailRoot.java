/*
 * Gathers one order detail into a single object: the header in OrderBean, the delivery in
 * OrderDeliveryBean, a used point value, the OrderItems list, an OrderInvoice and a list of
 * ExpressInfos. The nested types are static and Serializable, like the top level and the shown
 * OrderItems, OrderInvoice and ExpressInfos, so the whole detail serializes at once. Every amount
 * is a String, so any arithmetic on fees needs parsing first plus null checks for fields never
 * set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderDetailRoot implements Serializable {
    private OrderBean order;
    private OrderDeliveryBean orderDelivery;
    /**
     * A String like the fee fields, so it must be parsed before being added to or compared with
     * amounts.
     */
    private String usedPoint;
    private List<OrderItems> orderItems;
    private OrderInvoice orderInvoice;
    private List<ExpressInfos> expressInfos;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public OrderDeliveryBean getOrderDelivery() {
        return orderDelivery;
    }

    public void setOrderDelivery(OrderDeliveryBean orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public String getUsedPoint() {
        return usedPoint;
    }

    public void setUsedPoint(String usedPoint) {
        this.usedPoint = usedPoint;
    }

    public List<OrderItems> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItems> orderItems) {
        this.orderItems = orderItems;
    }

    public OrderInvoice getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public List<ExpressInfos> getExpressInfos() {
        return expressInfos;
    }

    public void setExpressInfos(List<ExpressInfos> expressInfos) {
        this.expressInfos = expressInfos;
    }

    /**
     * Order header with the same id, status, money and createdAt fields as VehicleOrder, plus
     * shipFee and extraMap. Code that handles both must not assume the other type has those
     * extras.
     */
    public static class OrderBean implements Serializable {
        private String id;
        private String status;
        /**
         * No relation between fee, discount, originFee and shipFee is enforced here. Each is
         * stored as given, and any total is the caller's to compute after parsing.
         */
        private String fee;
        private String discount;
        private String originFee;
        private String shipFee;
        private String createdAt;
        /**
         * Null when absent, so reading pointDiscountMoney needs a check on extraMap first.
         */
        private ExtraMapBean extraMap;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getOriginFee() {
            return originFee;
        }

        public void setOriginFee(String originFee) {
            this.originFee = originFee;
        }

        public String getShipFee() {
            return shipFee;
        }

        public void setShipFee(String shipFee) {
            this.shipFee = shipFee;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public ExtraMapBean getExtraMap() {
            return extraMap;
        }

        public void setExtraMap(ExtraMapBean extraMap) {
            this.extraMap = extraMap;
        }

        public static class ExtraMapBean implements Serializable {
            private String pointDiscountMoney;

            public String getPointDiscountMoney() {
                return pointDiscountMoney;
            }

            public void setPointDiscountMoney(String pointDiscountMoney) {
                this.pointDiscountMoney = pointDiscountMoney;
            }

        }
    }
    /**
     * Delivery address held as names only. Unlike RspAddressBean and UserAddressInfo it has no
     * codes or id, and it uses region and detail where those use district and details, so copying
     * across means mapping fields by hand.
     */
    public static class OrderDeliveryBean implements Serializable {
        private String province;
        private String city;
        private String region;
        private String detail;
        private String receiver;
        private String mobile;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

    }
}
