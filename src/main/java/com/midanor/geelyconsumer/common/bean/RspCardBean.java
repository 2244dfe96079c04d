package com.midanor.geelyconsumer.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member's coupons (api/common/couponSettlement/getCurrentCoupons).
 */
public class RspCardBean implements Serializable {

    private int totalCouponCnt;
    private List<CardsBean> couponAccountDtos;

    public int getTotalCouponCnt() {
        return totalCouponCnt;
    }

    public List<CardsBean> getCouponAccountDtos() {
        return couponAccountDtos;
    }
}
