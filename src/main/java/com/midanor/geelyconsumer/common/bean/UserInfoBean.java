/*
 * Holds what the personal centre shows of a member as getters only: profile strings plus level,
 * points and coupon count.
 */
package com.midanor.geelyconsumer.common.bean;

/**
 * What the personal centre shows of a member: profile, level, points and coupons.
 */
public class UserInfoBean {

    private String imgUrl;
    private String mobile;
    private String realName;
    private String birth;
    private String nickname;
    /**
     * The three numeric fields default to 0, so a value that was never set reads the same as a
     * real zero.
     */
    private int levelId;
    private int point;
    private int totalCouponCnt;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getBirth() {
        return birth;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getPoint() {
        return point;
    }

    public int getTotalCouponCnt() {
        return totalCouponCnt;
    }
}
