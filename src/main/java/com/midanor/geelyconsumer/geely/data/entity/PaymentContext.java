/*
 * Groups the strings of one payment request into a bean with no logic of its own: amount, merchant
 * and order numbers, channel list, token and its validity time, signature, transaction time and
 * version. Every value is a String stored exactly as passed. Formatting, parsing and checking the
 * signature are left to the code that fills or reads it.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class PaymentContext {
    /**
     * Field names are capitalised, unlike the accessor names; for example the field Amount sits
     * behind getAmount and setAmount.
     */
    private String Amount;
    private String Description;
    private String MerName;
    private String MerchantNo;
    private String MerchantOrderNo;
    private String OrderNo;
    private String PayChannelList;
    private String Remark;
    /**
     * Kept as given. Nothing here computes or verifies it, and no other field changes when it is
     * set.
     */
    private String Sign;
    private String SdkExtData;
    private String Token;
    private String TokenValidTime;
    private String TransDatetime;
    private String Version;

    public String getSdkExtData() {
        return SdkExtData;
    }

    /**
     * The parameter name differs in case from the field, so the bare assignment reaches the field.
     * The other setters reuse the field's exact name and need this. so they don't assign the
     * parameter to itself.
     */
    public void setSdkExtData(String sdkExtData) {
        SdkExtData = sdkExtData;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getPayChannelList() {
        return PayChannelList;
    }

    public void setPayChannelList(String PayChannelList) {
        this.PayChannelList = PayChannelList;
    }

    public String getMerchantNo() {
        return MerchantNo;
    }

    public void setMerchantNo(String MerchantNo) {
        this.MerchantNo = MerchantNo;
    }

    public String getMerchantOrderNo() {
        return MerchantOrderNo;
    }

    public void setMerchantOrderNo(String MerchantOrderNo) {
        this.MerchantOrderNo = MerchantOrderNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getTransDatetime() {
        return TransDatetime;
    }

    public void setTransDatetime(String TransDatetime) {
        this.TransDatetime = TransDatetime;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getMerName() {
        return MerName;
    }

    public void setMerName(String MerName) {
        this.MerName = MerName;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getTokenValidTime() {
        return TokenValidTime;
    }

    public void setTokenValidTime(String TokenValidTime) {
        this.TokenValidTime = TokenValidTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }
}
