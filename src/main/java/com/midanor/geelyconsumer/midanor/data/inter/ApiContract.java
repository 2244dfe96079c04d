/*
 * Holds the shared constants for account, member, address, update and test-drive requests: integer
 * status codes passed back through callbacks, and endpoint strings built from a few base
 * addresses. Each request pairs a positive success code with its negation as the error code, and
 * the codes are grouped in ranges per feature. Every code value is distinct, so a code alone
 * identifies both the request and its outcome.
 */
package com.midanor.geelyconsumer.midanor.data.inter;

/**
 * Every field is implicitly public static final and a compile-time constant, so users get the
 * values inlined and must be recompiled when one changes.
 */
public interface ApiContract {
    // 回调状态码
    int ON_NETWORK_ERROR = -610;
    /**
     * These general codes sit outside the per-request ranges: the two negatives are below the
     * lowest request error, -425, and 601 to 604 are above the highest success code, 425.
     */
    int ON_DEFAULT_ERROR = -609; // 在API Client里出现异常
    int ON_NOT_LOGIN_ERROR = 604; // 未登录
    /**
     * UaaRepository checks for this code and re-sends the phone-number request when it arrives.
     */
    int ON_RETRY_ERROR = 603; // 重复调用ApiClient
    /**
     * Relogin, not-login, retry and token errors occupy 601 to 604, so a single range check covers
     * all four.
     */
    int ON_RELOGIN_ERROR = 602; // 重新登录
    // 用户个人中心
    int ON_TOKEN_ERROR = 601; // 401
    /**
     * Login, registration, token and profile requests use 40 to 52; for example, login success is
     * 40 and its failure is -40.
     */
    int ON_LOGIN_SUCCESS = 40;
    int ON_LOGIN_ERROR = -40;
    int ON_REGISTER_BY_MOBILE_SUCCESS = 41;
    int ON_REGISTER_BY_MOBILE_ERROR = -41;
    int ON_REGISTER_BY_EMAIL_SUCCESS = 42;
    int ON_REGISTER_BY_EMAIL_ERROR = -42;
    int ON_REFRESH_TOKEN_SUCCESS = 43;
    int ON_REFRESH_TOKEN_ERROR = -43;
    int ON_FORGOT_PASSWORD_BY_MOBILE_SUCCESS = 44;
    int ON_FORGOT_PASSWORD_BY_MOBILE_ERROR = -44;
    int ON_GET_USER_NAME_AND_ICON_SUCCESS = 45;
    int ON_GET_USER_NAME_AND_ICON_ERROR = -45;
    int ON_PERSONAL_CENTER_SUCCESS = 46;
    int ON_PERSONAL_CENTER_ERROR = -46;
    int ON_UPDATE_ICON_SUCCESS = 47;
    int ON_UPDATE_ICON_ERROR = -47;
    int ON_MODIFY_INFO_SUCCESS = 48;
    int ON_MODIFY_INFO_ERROR = -48;
    int ON_MY_CREDITS_SUCCESS = 49;
    int ON_MY_CREDITS_ERROR = -49;
    /**
     * The app-version and captcha codes, 50 to 52, continue the same block as login even though
     * they use different endpoints below.
     */
    int ON_GET_APP_SERVER_VERSION_SUCCESS = 50;
    int ON_GET_APP_SERVER_VERSION_ERROR = -50;
    int ON_GET_MOBILE_CAPTCHA_SUCCESS = 51;
    int ON_GET_MOBILE_CAPTCHA_ERROR = -51;
    int ON_GET_EMAIL_CAPTCHA_SUCCESS = 52;
    int ON_GET_EMAIL_CAPTCHA_ERROR = -52;
    /**
     * Later member-record codes resume at 417 to 420, after the 410 to 416 block used by the
     * attribute changes below.
     */
    int ON_MY_CREDITS_RECORD_SUCCESS = 417;
    int ON_MY_CREDITS_RECORD_ERROR = -417;
    int ON_MY_CARDS_SUCCESS = 418;
    int ON_MY_CARDS_ERROR = -418;
    int ON_UPDATE_PERSONAL_INFO_SUCCESS = 419;
    int ON_UPDATE_PERSONAL_INFO_ERROR = -419;
    int ON_UPDATE_AVATAR_SUCCESS = 420;
    int ON_UPDATE_AVATAR_ERROR = -420;
    // 用户收发货地址
    int ON_GET_ADDRESS_SUCCESS = 421;
    int ON_GET_ADDRESS_ERROR = -421;
    int ON_SET_DEFAULT_ADDRESS_SUCCESS = 422;
    int ON_SET_DEFAULT_ADDRESS_ERROR = -422;
    int ON_DELETE_ADDRESS_SUCCESS = 423;
    int ON_DELETE_ADDRESS_ERROR = -423;
    int ON_UPDATE_ADDRESS_SUCCESS = 424;
    int ON_UPDATE_ADDRESS_ERROR = -424;
    int ON_CREATE_ADDRESS_SUCCESS = 425;
    int ON_CREATE_ADDRESS_ERROR = -425;
    // 修改属性
    int ON_CHECK_OLD_MOBILE_SUCCESS = 410; // 手机号
    int ON_CHECK_OLD_MOBILE_ERROR = -410;
    int ON_CHECK_PASSWORD_SUCCESS = 411; // 密码
    int ON_CHECK_PASSWORD_ERROR = -411;
    int ON_RESET_PASSWORD_SUCCESS = 412;
    int ON_RESET_PASSWORD_ERROR = -412;
    int ON_RESET_MOBILE_SUCCESS = 413;
    int ON_RESET_MOBILE_ERROR = -413;
    int ON_OBTAIN_MOBILE_SUCCESS = 414;
    int ON_OBTAIN_MOBILE_ERROR = -414;
    int ON_CHECK_EMAIL_SUCCESS = 415; // 邮箱
    int ON_CHECK_EMAIL_ERROR = -415;
    int ON_FORGOT_PASSWORD_BY_EMAIL_SUCCESS = 416;
    int ON_FORGOT_PASSWORD_BY_EMAIL_ERROR = -416;
    // 试驾预约
    int ON_GET_ASSESS_WEIGHT_SUCCESS = 10;
    int ON_GET_ASSESS_WEIGHT_ERROR = -10;
    int ON_SUBMIT_TEST_DRIVE_SUCCESS = 11;
    int ON_SUBMIT_TEST_DRIVE_ERROR = -11;
    int ON_CANCEL_TEST_DRIVE_RESERVATION_SUCCESS = 12;
    int ON_CANCEL_TEST_DRIVE_RESERVATION_ERROR = -12;
    int ON_GET_TEST_DRIVE_RECORD_SUCCESS = 13;
    int ON_GET_TEST_DRIVE_RECORD_ERROR = -13;
    int ON_GET_DRIVE_RECORD_DETAIL_SUCCESS = 14;
    int ON_GET_DRIVE_RECORD_DETAIL_ERROR = -14;
    int ON_GET_ALL_DEALERS_BY_CITY_CODE_SUCCESS = 15;
    int ON_GET_ALL_DEALERS_BY_CITY_CODE_ERROR = -15;
    int ON_GET_GET_ASSESS_BY_DEALER_ID_SUCCESS = 16;
    int ON_GET_GET_ASSESS_BY_DEALER_ID_ERROR = -16;

    /**
     * API URL.
     */
    String BASE_UAA_URL = "https://uaa.vendor.example:8090";
    /**
     * Each base is prepended to the paths below, so editing a base moves every endpoint built on
     * it at once.
     */
    String BASE_UC_URL = "https://member.vendor.example:8090";
    String BASE_USER_URL ="https://user.vendor.example:8090";
    String BASE_UPDATE_URL = "http://hyapp.vendor.example:8090";
    /**
     * The set-default-address and delete-address endpoints resolve to the same string, so code
     * comparing URLs cannot tell them apart. U_API_OBTAIN_MOBILE also feeds Tools.getDataKey in
     * UaaRepository, so editing it changes the argument used for the phone-number cache key.
     */
    String BASE_HOME_URL ="https://vehicle.vendor.example:8090";
    /**
     * 登录
     */
    String U_API_LOGIN = BASE_UAA_URL + "/uaa/obtainToken";
    /**
     * 刷新Token
     */
    String U_API_REFRESH_TOKEN = BASE_UAA_URL + "/oauth2/refresh_token";
    /**
     * 手机注册
     */
    String U_API_REGISTER_BY_MOBILE = BASE_UAA_URL + "/api/user/registerByMobile";
    /**
     * 邮箱注册
     */
    String U_API_REGISTER_BY_EMAIL = BASE_UAA_URL + "/api/user/registerByEmail";
    /**
     * 根据手机号重置密码
     */
    String U_API_FORGOT_PASSWORD_BY_MOBILE = BASE_UAA_URL + "/api/user/forgotPasswordByMobile";
    /**
     * 获取用户名和头像
     */
    String U_API_GET_USER_NAME_AND_ICON = BASE_UC_URL + "/api/member/app/getBasicInfo";
    /**
     * 获取个人中心
     */
    String U_API_PERSONAL_CENTER = BASE_UC_URL + "/api/member/app/getPersonalCenter";
    /**
     * 上传用户头像
     */
    String U_API_UPDATE_USER_ICON = BASE_UC_URL + "/api/member/front/updateAvatar";
    /**
     * 查看个人信息
     */
    String U_API_MODIFY_INFO = BASE_UC_URL + "/api/member/app/getAppMemberDetail";

    /**
     * 查看个人积分
     */
    String U_API_MY_CREDITS = BASE_UC_URL + "/api/member/app/getAppPointLevel";
    /**
     * 查看积分获取与使用记录
     */
    String U_API_MY_CREDITS_RECORD = BASE_UC_URL + "/api/member/app/getMemberRecentState";
    /**
     * 查看我的卡券
     */
    String U_API_MY_CARDS = BASE_UC_URL + "/api/member/app/getMemberCard";
    /**
     * 更新个人信息
     */
    String U_API_UPDATE_PERSONAL_INFO = BASE_UC_URL + "/api/member/front/updateExt";
    /**
     * 上传用户头像
     */
    String U_API_UPDATE_AVATAR = BASE_UC_URL + "/api/member/front/addAvatarForUnderIE10";
    /**
     * 获取个人地址列表
     */
    String U_API_GET_ADDRESS = BASE_USER_URL + "/api/user/address/list";
    /**
     * 设置默认地址
     */
    String U_API_SET_DEFAULT_ADDRESS = BASE_USER_URL + "/api/user/address";
    /**
     * 删除个人地址
     */
    String U_API_DELETE_ADDRESS = BASE_USER_URL + "/api/user/address";
    /**
     * 修改个人地址
     */
    String U_API_UPDATE_ADDRESS = BASE_USER_URL + "/api/user/address/update";
    /**
     * 新建个人地址
     */
    String U_API_CREATE_ADDRESS = BASE_USER_URL + "/api/user/address/create";
    /**
     * 检测旧手机号
     */
    String U_API_CHECK_OLD_MOBILE = BASE_UAA_URL + "/api/user/checkOldMobile";
    /**
     * 检测旧密码
     */
    String U_API_CHECK_PASSWORD = BASE_UAA_URL + "/api/user/validatePassword";
    /**
     * 重置密码
     */
    String U_API_RESET_PASSWORD = BASE_UAA_URL + "/api/user/resetPassword";
    /**
     * 重置手机号
     */
    String U_API_RESET_MOBILE = BASE_UAA_URL + "/api/user/resetMobile";
    /**
     * 获取手机号
     */
    String U_API_OBTAIN_MOBILE = BASE_UAA_URL + "/api/user/obtainMobile";
    /**
     * 检测邮箱
     */
    String U_API_CHECK_EMAIL = BASE_UAA_URL + "/api/user/verifyEmail";
    /**
     * 根据邮箱重置密码
     */
    String U_API_FORGOT_PASSWORD_BY_EMAIL = BASE_UAA_URL + "/api/user/setPasswordByEmail";
    /**
     * 获取APP服务器版本信息
     */
    String P_API_GET_APP_SERVER_VERSION = BASE_UPDATE_URL + "/api/app/queryVersion";
    /**
     * 获取邮件验证码
     */
    String P_API_GET_EMAIL_CAPTCHA = BASE_UAA_URL + "/api/user/emailCode";
    /**
     * 获取手机验证码
     */
    String P_API_GET_MOBILE_CAPTCHA = BASE_UAA_URL + "/api/user/sms";
    /**
     * 获取试驾考核维度和权重
     */
    String H_API_GET_ASSESS_WEIGHT = BASE_HOME_URL + "/api/common/drive/getWeights";
    /**
     * 提交试驾预约
     **/
    String H_API_SUBMIT_TEST_DRIVE = BASE_HOME_URL + "/api/admin/drive/clientReservation";
    /**
     * 取消试驾预约
     **/
    String H_API_CANCEL_TEST_DRIVE_RESERVATION = BASE_HOME_URL + "/api/admin/drive/cancel";
    /**
     * 试驾预约列表
     **/
    String H_API_GET_TEST_DRIVE_RECORD = BASE_HOME_URL + "/api/common/drive/pagingDriveRecord";
    /**
     * 获取试驾详情
     **/
    String H_API_GET_DRIVE_RECORD_DETAIL = BASE_HOME_URL + "/api/common/drive/getDriveRecordDetail";
    /**
     * 根据城市代码获取经销商列表
     **/
    String H_API_GET_ALL_DEALERS_BY_CITY_CODE = BASE_HOME_URL + "/api/common/drive/getDealers";
    /**
     * 根据经销商id查询考核信息
     **/
    String H_API_GET_GET_ASSESS_BY_DEALER_ID = BASE_HOME_URL + "/api/common/drive/getAssessByDealerId";
}
