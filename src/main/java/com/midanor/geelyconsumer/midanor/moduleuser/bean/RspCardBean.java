/*
 * Serializable holder for a coupon response: a total count plus the list of coupon account
 * entries.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class RspCardBean implements Serializable {

    /**
     * 数据总数
     */
    private int totalCouponCnt;

    /**
     * 账户券对象
     */
    private List<CardsBean> couponAccountDtos;

    public int getTotalCouponCnt() {
        return totalCouponCnt;
    }

    public void setTotalCouponCnt(int totalCouponCnt) {
        this.totalCouponCnt = totalCouponCnt;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<CardsBean> getCouponAccountDtos() {
        return couponAccountDtos;
    }

    public void setCouponAccountDtos(List<CardsBean> couponAccountDtos) {
        this.couponAccountDtos = couponAccountDtos;
    }

}
