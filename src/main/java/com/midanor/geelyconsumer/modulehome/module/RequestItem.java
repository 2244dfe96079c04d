/*
 * Holds the parameter key strings used in payment request parameters, as public static final
 * String constants that callers look up by name. Each value is the constant's own name in lower
 * case, for example OID_PARTNER is "oid_partner" and COL_OIDPARTNER is "col_oidpartner". The class
 * has no state and no methods, so the only rule to keep is that each string matches the key the
 * receiving service expects.
 */
package com.midanor.geelyconsumer.modulehome.module;

/**
 * 支付接口请求参数的键
 */
public class RequestItem {
    /**
     * 请求参数
     */
    public static final String OID_PARTNER = "oid_partner";
    /**
     * OID_PARTNER and COL_OIDPARTNER are different strings and so are separate keys; the same is
     * true of USER_ID and COL_USERID.
     */
    public static final String COL_OIDPARTNER = "col_oidpartner";
    public static final String USER_ID = "user_id";
    public static final String COL_USERID = "col_userid";
    public static final String SIGN_TYPE = "sign_type";
    public static final String SIGN = "sign";
    public static final String DT_ORDER = "dt_order";
    public static final String NAME_GOODS = "name_goods";
    public static final String INFO_ORDER = "info_order";
    public static final String MONEY_ORDER = "money_order";
    public static final String NOTIFY_URL = "notify_url";
    public static final String VALID_ORDER = "valid_order";
    /**
     * The value is spelled "shareing_data", exactly as the constant name, so a request that uses
     * this key sends that exact string.
     */
    public static final String SHAREING_DATA = "shareing_data";
    public static final String NO_ORDER = "no_order";
    public static final String RISK_ITEM = "risk_item";
    public static final String PAY_TYPE = "pay_type";
    /*微信支付的app id*/
    public static final String WECHAT_APP_ID = "wechat_app_id";
    /*源平台*/
    public static final String PLATFORM = "platform";
    /**
     * Like the other constants, this is a compile-time constant, so callers inline the string; if
     * a value here changes, the callers must be recompiled as well.
     */
    public static final String CASH_NOTIFYURL = "cash_notifyurl";
    /*充值回调url*/
    public static final String RECHARGE_NOTIFYURL = "recharge_notifyurl";
    /*人脸识别*/
    public static final String FACE_TOKEN = "face_token";
    public static final String BUSI_PARTNER = "busi_partner";
    public static final String NAME_USER = "name_user";
    public static final String TYPE_USER = "type_user";
    public static final String NO_IDCARD = "no_idcard";
    public static final String TYPE_IDCARD = "type_idcard";
    public static final String LEVEL_AUTH = "level_auth";
    public static final String MOB_BIND = "mob_bind";
    public static final String NO_AGREE = "no_agree";
    public static final String FLAG_PARA = "flag_para";
    /*ver_app*/
    public static final String VER_APP = "ver_app";
    /*card_no*/
    public static final String CARD_NO = "card_no";
    /*支付密码*/
    public static final String PWD_PAY = "pwd_pay";
    /*卖方是否发货标识 标记*/
    public static final String SELLER_SEND_VALID = "seller_send_valid";
    /*买方是否确认标记*/
    public static final String BUYER_CONFIRM_VALID = "buyer_confirm_valid";
    public static final String SECURED_PARTNER = "secured_partner";
    /*timestamp*/
    public static final String TIMESTAMP = "timestamp";
    /*api_version*/
    public static final String API_VERSION = "api_version";
    /*人脸识别 url*/
    public static final String FACEAUTH_URL = "faceauth_url";
}
