/*
 * Carries the parameters of one payment request as plain strings, with a getter and setter for
 * each. These include version, merchant and order numbers, amount, timestamps, Token, Sign,
 * channel list and descriptive text. No value is parsed, validated or combined here. Whatever
 * string a caller sets is returned as is, and unset fields stay null.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class PaymentContext {
    /**
     * Field names start with a capital letter, so setters assign them without "this.", and a
     * serializer that maps by field name sees the capitalized names, for example Amount rather
     * than amount.
     */
    private String Version;

    public String getSdkExtData() {
        return SdkExtData;
    }

    public void setSdkExtData(String sdkExtData) {
        SdkExtData = sdkExtData;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    private String  SdkExtData;
    private String PayChannelList;
    private String MerchantNo;
    private String MerchantOrderNo;
    /**
     * TransDatetime and TokenValidTime are stored as unparsed text, so no format or time zone is
     * enforced here.
     */
    private String TransDatetime;
    private String TokenValidTime;
    private String Remark;
    private String Sign;
    private String Token;
    /**
     * Amount is text, not a number, so formatting and any arithmetic on it are left to the caller.
     */
    private String Amount;
    private String Description;
    private String MerName;
    private String OrderNo;

    public String getPayChannelList() {
        return PayChannelList;
    }

    public void setPayChannelList(String payChannelList) {
        PayChannelList = payChannelList;
    }

    public String getMerchantNo() {
        return MerchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        MerchantNo = merchantNo;
    }

    public String getMerchantOrderNo() {
        return MerchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        MerchantOrderNo = merchantOrderNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTransDatetime() {
        return TransDatetime;
    }

    public void setTransDatetime(String transDatetime) {
        TransDatetime = transDatetime;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getMerName() {
        return MerName;
    }

    public void setMerName(String merName) {
        MerName = merName;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getTokenValidTime() {
        return TokenValidTime;
    }

    public void setTokenValidTime(String tokenValidTime) {
        TokenValidTime = tokenValidTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
