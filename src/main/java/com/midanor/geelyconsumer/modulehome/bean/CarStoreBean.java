/*
 * Holds the text of one company store entry in seven String fields, each read and written only
 * through its own getter and setter, with no checks or conversion. Implementing Serializable lets
 * whole instances go through Java serialization, for example as an Intent extra.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

public class CarStoreBean implements Serializable {
    private String companyName;//公司名
    private String companyAddress;//地址
    private String companyMap;
    private String companyPhone;//电话
    /**
     * Distance is kept as text; nothing here parses or checks it.
     */
    private String companyDistance;//距离
    private String companyLate;
    private String companyStore;//门店


    /**
     * Every getter returns null until its setter has been called, since no field has a starting
     * value.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyMap() {
        return companyMap;
    }

    public void setCompanyMap(String companyMap) {
        this.companyMap = companyMap;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyDistance() {
        return companyDistance;
    }

    public void setCompanyDistance(String companyDistance) {
        this.companyDistance = companyDistance;
    }

    public String getCompanyLate() {
        return companyLate;
    }

    public void setCompanyLate(String companyLate) {
        this.companyLate = companyLate;
    }

    public String getCompanyStore() {
        return companyStore;
    }

    public void setCompanyStore(String companyStore) {
        this.companyStore = companyStore;
    }

}
