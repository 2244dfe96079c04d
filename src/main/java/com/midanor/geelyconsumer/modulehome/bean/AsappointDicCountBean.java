/*
 * Holds one record of four text fields and two int fields, read and written only through plain
 * getters and setters, with no checks.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

public class AsappointDicCountBean implements Serializable {


    /**
     * The sdt and edt accessors sit above their fields; Java allows members in any order, so
     * moving them changes nothing.
     */
    public String getSdt() {
        return sdt;
    }

    public void setSdt(String sdt) {
        this.sdt = sdt;
    }

    public String getEdt() {
        return edt;
    }

    public void setEdt(String edt) {
        this.edt = edt;
    }

    /**
     * workSon :
     * workFon : 9:00-10:00
     * isAppoint : 1
     * discount : 50
     */

    private String sdt;//01-02
    private String edt;//01-03
    private String workSon;
    private String workFon;//预约时间
    /**
     * isAppoint and discount are ints that read 0 when unset, so an unset record looks the same as
     * one set to 0.
     */
    private int isAppoint;//是否可以预约
    private int discount;//折扣

    public String getWorkSon() {
        return workSon;
    }

    public void setWorkSon(String workSon) {
        this.workSon = workSon;
    }

    public String getWorkFon() {
        return workFon;
    }

    public void setWorkFon(String workFon) {
        this.workFon = workFon;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
