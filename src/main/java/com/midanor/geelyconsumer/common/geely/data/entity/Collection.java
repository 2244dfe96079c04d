/*
 * A plain bean holding a collection id, the owner's user id and the saved place, which sits in a
 * nested InterestCollectionEntity rather than in flat fields. It has only accessors and no logic.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

/**
 * A favourite place of a user, as the collection service stores it.
 */
public class Collection {
    private String collectionId;
    private String userId;
    /**
     * Null until setInterestCollection runs. The matching getter is named
     * getInterestCollectionEntity and returns this same object, not a copy.
     */
    private InterestCollectionEntity interestCollection;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public InterestCollectionEntity getInterestCollectionEntity() {
        return interestCollection;
    }

    public void setInterestCollection(InterestCollectionEntity interestCollection) {
        this.interestCollection = interestCollection;
    }

    /**
     * Static, so a place can be created and filled without an enclosing Collection.
     */
    public static class InterestCollectionEntity {
        private String address;
        private String id;
        /**
         * lat and lng are primitive doubles. A place built without coordinates reads 0.0, 0.0
         * rather than null, and callers can't tell it apart from that real point.
         */
        private double lat;
        private double lng;
        private String name;
        private String phone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
