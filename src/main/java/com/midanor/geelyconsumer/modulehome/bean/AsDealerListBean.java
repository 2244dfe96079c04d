/*
 * Holds one dealer entry as plain data: identity and naming strings, address and contact strings,
 * two nullable Double measures, two primitive double coordinates and a list of ServiceBean staff
 * entries. Each accessor only reads or writes its own field, so nothing is derived, validated or
 * kept in step between the dealer and its staff entries. The outer class and ServiceBean both
 * implement Serializable without a serialVersionUID, so the JVM computes one from the class shape,
 * and any field change makes earlier serialized copies unreadable.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A dealer (service store) as listed by svcMng/consumerQueryService/dealerList. */
public class AsDealerListBean implements Serializable {
    private String dealerId;
    private String dealerCode;
    private String fullName;
    private String shortName;
    private String address;
    private String addressUrl;
    private String cityName;
    private String provinceName;
    private String postCode;
    private String tel;
    private String dealerType;
    /**
     * comprehensiveScore and distance are Double wrappers, so they stay null when never set, and
     * unboxing null into a primitive, as in double d = getDistance(), throws NullPointerException.
     */
    private Double comprehensiveScore;
    private Double distance;
    /**
     * X and Y are primitive doubles, unlike the Double fields above, so an unset value reads as
     * 0.0 and cannot be told apart from a real 0.0.
     */
    private double X;
    private double Y;
    /**
     * service is null until setService is called, and getService returns that same list object, so
     * callers must null-check it and any edit through it changes this bean.
     */
    private List<ServiceBean> service;
    public static class ServiceBean implements Serializable {
        private String ownerId;
        private String displayName;
        private String avatarUrl;
        private String mobile;
        /**
         * ServiceBean keeps its own dealerCode, and nothing in this class ties it to the outer
         * dealer's dealerCode, so the two can differ.
         */
        private String dealerCode;
        private String userid;
        /**
         * score is a Double and may be null; the outer comprehensiveScore is a separate stored
         * value and is not computed from the staff scores.
         */
        private Double score;

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }
    }


    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDealerType() {
        return dealerType;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public Double getComprehensiveScore() {
        return comprehensiveScore;
    }

    public void setComprehensiveScore(Double comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * getX and setX follow the JavaBeans pattern, so introspection names this property x in lower
     * case even though the field is X.
     */
    public double getX() {
        return X;
    }

    public void setX(double X) {
        this.X = X;
    }

    public double getY() {
        return Y;
    }

    public void setY(double Y) {
        this.Y = Y;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }
}
