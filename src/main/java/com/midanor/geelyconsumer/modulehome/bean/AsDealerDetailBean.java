/*
 * Holds one dealer's detail as plain fields with getters and setters: name, address, opening and
 * closing times as text, four Double scores, and a list of service advisers. Each adviser is a
 * nested ServiceBean with an id, display name, avatar URL, mobile number and a score. Both classes
 * implement Serializable, so a whole bean, advisers included, can be written by Java
 * serialization, for example to travel in an Intent extra. Nothing here validates or derives
 * values; every getter returns exactly what was last set, or null.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A dealer's details (svcMng/consumerQueryService/dealerDetail): scores, hours and advisers. */
public class AsDealerDetailBean implements Serializable {
    private String dealerName;
    private String shopAddress;
    /**
     * Opening and closing times are kept as strings, and nothing in this class parses or checks
     * them.
     */
    private String startAt;
    private String finishAt;
    /**
     * Scores are boxed Double so a missing value can stay null. Unboxing a null into a primitive
     * double throws NullPointerException, so readers must check before doing arithmetic.
     */
    private Double serviceScore;
    private Double technicalScore;
    private Double environmentScore;
    private Double comprehensiveScore;
    /**
     * Serializing the bean also serializes this list and every element in it. The list object must
     * therefore be a serializable implementation such as ArrayList, or writeObject throws
     * NotSerializableException.
     */
    private List<ServiceBean> service;
    /**
     * This class is static, so it can be created without an outer instance. It implements
     * Serializable because it is part of the outer bean's serialized graph.
     */
    public static class ServiceBean implements Serializable {
        private String ownerId;
        private String displayName;
        private String avatarUrl;
        private String mobile;
        /**
         * The adviser's score is also a boxed Double that may be null.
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

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }
    }


    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getFinishAt() {
        return finishAt;
    }

    public void setFinishAt(String finishAt) {
        this.finishAt = finishAt;
    }

    public Double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(Double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public Double getTechnicalScore() {
        return technicalScore;
    }

    public void setTechnicalScore(Double technicalScore) {
        this.technicalScore = technicalScore;
    }

    public Double getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(Double environmentScore) {
        this.environmentScore = environmentScore;
    }

    public Double getComprehensiveScore() {
        return comprehensiveScore;
    }

    public void setComprehensiveScore(Double comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    /**
     * This returns the stored list itself, not a copy, so a caller that changes it changes this
     * bean.
     */
    public List<ServiceBean> getService() {
        return service;
    }

    /**
     * This keeps the caller's list by reference; later changes to that list show up here.
     */
    public void setService(List<ServiceBean> service) {
        this.service = service;
    }
}
