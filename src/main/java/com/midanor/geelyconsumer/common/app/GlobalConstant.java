/*
 * Holds constants shared across the app: preference or bundle key names, relative API paths that
 * are joined to a server base URL, order status codes, and lookup maps for message themes and
 * reservation states. As an interface, every field is implicitly public static final. The maps are
 * still mutable HashMaps, built by double-brace initialization into anonymous subclasses, so any
 * caller can change their contents for the whole app.
 */
package com.midanor.geelyconsumer.common.app;

import java.util.HashMap;
import java.util.Map;

public interface GlobalConstant {
    
    /**
     * Short lower-case strings like this are key names for stored or passed values, not the values
     * themselves.
     */
    String LOGIN = "login";

    String WELCOME = "welcomed";

    String ACCOUNT = "account";

    /**
     * Ends with "?", so callers append query parameters after it.
     */
    String M_API_CONTRACT = "/consumer/store/index.html?";

    String USER_NAME = "userName";

    String REAL_NAME = "realName";

    String M_API_VEHICLE_BUY = "/api/front/orders/submit";

    String M_API_COMMIT_LOGISTICS = "/api/front/orders/deliveryGoodsFromBuyer";

    String ACCOUNT_ID = "accountId";

    String M_API_GET_SHIP_FEE = "/api/front/orders/queryShipFee";

    String U_USER_ID = "user_id";

    String BIRTH = "birth";

    String TAG_REFRESH_TOKEN = "refreshToken";

    String U_CLIENT_ID = "client_id";

    String EMAIL = "email";

    String U_PHONE_NUMBER = "user_phone";

    String GENDER = "gender";

    String U_REFRESH_TOKEN = "refresh_token";

    String AVATAR = "avatar";

    String U_ACCESS_TOKEN = "access_token";

    String INVITATION_CODE = "invitationCode";

    /**
     * A fixed negative ID, likely used in place of a real user ID when no user is logged in.
     */
    long UNLOGIN_USER_ID = -10086;

    String LOGIN_STATUS = "loginStatus";

    String SUCCESS_INFO_TIP = "tip";

    String SUCCESS_INFO_HEADER_TITLE = "title";

    String SUCCESS_INFO_BTN_TEXT = "btnText";

    String SUCCESS_INFO_FORWARD_PAGE = "page";

    /**
     * User-facing message text, unlike the key names around it.
     */
    String MSG_NETWORK_ERROR = "网络超时，请稍后重试";

    String UPDATE_URL = "updateURL";

    String VERSION_CODE = "versionCode";

    String VERSION_INTRODUCE = "versionIntroduce";

    String MSG_TOKEN_ERROR = "Token 失效";

    /**
     * Ends with "point=", so the point amount is appended directly.
     */
    String M_API_POINT_TO_MONEY = "/api/front/orders/pointToMoney?point=";

    String LOGOUT = "loginOut";

    /**
     * Codes 0 through 5 match the values in ORDER_STATUS_MAP below, so a status label found there
     * can be compared with these constants.
     */
    int M_ORDER_NOT_PAID = 0;

    int M_ORDER_PAID = 1;

    int M_ORDER_DELIVERED = 2;

    int M_ORDER_RECEIVED = 3;

    int M_ORDER_CANCELED = 4;

    int M_ORDER_EXPIRED = 5;

    String M_API_CANCEL_ORDER = "/api/front/orders/cancelOrder";

    String P_API_GET_EMAIL_CAPTCHA = "/api/user/emailCode";

    String P_API_GET_MOBILE_CAPTCHA = "/api/user/sms";

    String P_API_POST_LOGIN_BY_CODE = "/uaa/mobileCodeLogin";

    /**
     * The member types are strings "1" to "3", not ints like the order codes.
     */
    String REGISTER_MEMBER = "1";

    String OWNER_MEMBER = "2";

    String U_API_FEED_BACK = "/api/investigation/addPaper";

    String OPINION_LEADERS_MEMBER = "3";

    /**
     * Ends with "fileNum=", so the number of files is appended directly.
     */
    String M_API_GET_OSS_INFO = "/api/front/attachment/credentials?fileNum=";

    String U_API_GET_POINTS = "/api/items/point";

    String M_API_GET_COUPONS = "/api/common/couponSettlement/getCurrentCoupons";

    String U_API_LOGIN = "/uaa/obtainToken";

    String U_API_REFRESH_TOKEN = "/oauth2/refresh_token";

    String M_API_GET_DEALER_LIST = "/api/vehicle/supplier/getAllSupplier";

    String U_API_GET_POINTS_LEVEL = "/api/memberAdmin/findAllPointLevelConfig";

    /**
     * Maps each order status label to its code. Looking up a label that is not in the map returns
     * null, and unboxing that null into an int throws.
     */
    Map<String, Integer> ORDER_STATUS_MAP = new HashMap<String, Integer>() {
        {
            put("待付款", 0);
            put("已付款", 1);
            put("已发货", 2);
            put("已收货", 3);
            put("订单已取消", 4);
            put("订单已失效", 5);
        }
    };

    String U_API_DELETE_CARTS_ORDERID = "/api/front/carts/batchDelete";

    String U_API_GET_CARTS_ORDERID = "/api/front/carts/submits";

    String M_API_GET_MSG_NUM = "/message/count";

    String U_API_GET_CART_LIST = "/api/front/carts/getCarts";

    String U_API_MODIFY_INFO = "/api/member/app/getAppMemberDetail";

    String M_API_COMMODITY_ADD_CART = "/api/front/carts/changeCart";

    String A_API_GET_VERSION = "/api/app/queryVersion";

    String U_API_GET_MEMBER = "/api/memberAdmin/getMemberTypePrivilegeNames";

    String U_API_GET_INFO = "/api/member/app/getInformation";

    String U_API_UPDATE_PERSONAL_INFO = "/api/member/app/updateAppInfo";

    String U_API_ITEM_DETAIL_INFO = "/api/items/detail";

    String M_API_GET_MESSAGE_TYPES = "/message/queryMessageByTheme";

    String U_API_GET_POINT_LIST = "/api/memberAdmin/adminPagingPointFlow";

    String M_API_VEHICLE_DETAIL = "/api/vehicle/skus/withDetail";

    String M_API_GET_MESSAGE_TYPE = "/message/getMessageByTheme";

    /**
     * Maps a message theme key to its display label, covering seven themes.
     */
    Map<String, String> MESSAHELIST = new HashMap<String, String>() {
        {
            put("TRADE_MESSAGE", "交易提醒");
            put("APPOINTMENT", "预约提醒");
            put("CUSTOMER_SERVICE", "客服消息");
            put("CUSTOMER_CARE", "客户关怀");
            put("INVESTIGATION", "问卷调查");
            put("ATTRACT_CUSTOMER", "客户招揽");
            put("MAINTENANCE_MESSAGE", "维保提醒");
        }
    };

    /**
     * Covers only five of the seven themes in MESSAHELIST, so get returns null for
     * ATTRACT_CUSTOMER and MAINTENANCE_MESSAGE. CUSTOMER_SERVICE and CUSTOMER_CARE both map to
     * "1", so this value alone cannot tell them apart.
     */
    Map<String, String> MESSAHELISTTYPE = new HashMap<String, String>() {
        {
            put("TRADE_MESSAGE", "2");
            put("APPOINTMENT", "4");
            put("CUSTOMER_SERVICE", "1");
            put("CUSTOMER_CARE", "1");
            put("INVESTIGATION", "3");
        }

    };

    /**
     * Maps a reservation status key from the server to its display label. Unknown keys return
     * null.
     */
    Map<String, String> RESRVATION_STATUS = new HashMap<String, String>() {
        {
            put("WAIT_ALLOT", "待分配");
            put("WAIT_CHECK", "待确认");
            put("DRIVING", "试驾中");
            put("DRIVED", "已试驾");
            put("ASSESSED", "已评价");
            put("EXPIRED", "已过期");
            put("CANCLE_RESERVATION", "已取消");
        }

    };

    String U_API_GET_ORDER_DETAIL = "/api/common/orders/getConfirmInfo";

    String M_API_PUT_VEHICLE_TO_CARTS = "/api/front/carts/vehicle/submit";

    String M_GET_PAY_URL = "/api/front/mpay/onlinePays";

    String M_GET_ORDER_INFO_CONFORM = "/api/front/orders/confirms";

    String U_API_UPDATE_AVATAR = "/api/member/front/addAvatarForUnderIE10";

    String M_API_GET_ORDER_ID = "/api/front/mall/submit";

    String U_API_UPLOAD_IMG = "/api/front/attachment/addAvatarForUnderIE10";

    String U_API_EVALUATE_ORDER = "/api/front/orders/assess";

    String U_API_PERSONAL_CENTER = "/api/member/app/getPersonalCenter";

    /**
     * Holds the same path as U_API_VERIFY_MOBILE_CODE, so both constants reach the same endpoint.
     */
    String U_API_VERIFY_EMAIL_CODE = "/api/user/verifyMobile";

    String U_API_FIND_STOCK = "/api/front/stocks/findStockByItemIdAndRegion";

    String M_API_GET_VEHICLE = "/api/vehicle/skus/withOtherAttrs";

    String M_API_DRIVER_VERID = "/api/common/drive/validateSmsCaptcha";

    String M_API_DRIVER_GET_CODE = "/api/common/drive/sendSmsCaptcha";

    String M_API_GET_DRIVER_DEALER_LIST = "/api/common/drive/getDealers";

    String M_API_GET_STOCK = "/api/front/stocks/vehicle";

    String M_API_TEST_DRIVER = "/api/admin/drive/clientReservation";

    String M_API_GET_BILL_LIST = "/api/front/invoice/paging";

    String M_API_VEHICLE_ORDER_DETAIL = "/api/common/orders/getOrderDetail";

    String M_API_INVOICE_DEFAULT = "/api/front/invoice/updateDefault";

    String M_API_INVOICE_UPDATE = "/api/front/invoice/update";

    String M_AOI_INVOICE_DELETE = "/api/front/invoice/delete";

    String M_API_BILL_MANAGE_CREATE = "/api/front/invoice/create";

    String M_API_GET_NEWS = "/consumer/list.json";

    String M_API_GET_VEHICLE_PART = "/api/items/searchByParam";

    String M_API_GET_EVALUATE_LIST = "/api/front/assess/pageAssess";

    String U_API_EVALUATE_ORDER_DETAILS = "/api/common/orders/getAssess";

    String U_API_POINT = "/api/point/front/event/trigger";

    String U_API_UPDATE_ADDRESS = "/api/member/front/app/address/update";

    String U_API_GET_VEHICLE_PART_DETAIL = "/api/common/orders/getEquipOrderDetail";

    /**
     * Equal to U_API_SET_DEFAULT_ADDRESS, so the constant alone does not tell these two calls
     * apart.
     */
    String U_API_DELETE_ADDRESS = "/api/member/front";

    String U_API_SET_DEFAULT_ADDRESS = "/api/member/front";

    String U_API_RESERVATION = "/api/common/drive/pagingMyDriveRecord";

    String M_API_APPLY_RETURN_SERVICE = "/api/front/orders/refundApply";

    String M_API_RETURN_SERVICE = "/api/common/orders/getOrderAftermarketDetail";

    String U_API_QURY_LOGISITCS_LITS = "/api/front/orders/queryExpressInfo";

    String U_API_GET_ORDER_LIST = "/api/common/orders/pagingAllOrder";

    String U_API_REGISTER_BY_EMAIL = "/api/user/registerByEmail";

    String U_API_FORGOT_PWD_BY_EMAIL = "/api/user/forgotPasswordByEmail";

    String U_API_VERIFY_MOBILE = "/api/user/verifyMobileByPassword";

    String U_API_REGISTER_BY_MOBILE = "/api/user/registerByMobile";

    String U_API_FORGOT_PWD_BY_MOBILE = "/api/user/forgotPasswordByMobile";

    String U_API_RESET_MOBILE = "/api/user/resetMobile";

    String U_API_LOGIN_OUT = "/tokenLogout";

    String U_API_VERIFY_MOBILE_CODE = "/api/user/verifyMobile";

    /**
     * The query string is fixed here, so callers cannot change its depth or parent id through this
     * constant.
     */
    String U_API_DISTRICT_TREE = "/api/front/order/getDistrictTree?deep=2&pid=200";

    String U_API_RESET_PWD = "/api/user/resetPassword";

    String U_API_PART_DETAIL = "/api/items/view";

    String U_API_ADDRESS_LIST = "/api/member/front/address/list";

    String U_API_CREATE_ADDRESS = "/api/member/front/app/address/create";

    String M_API_SET_MSG_READ = "/message/read";

    /**
     * Unlike the other paths, this includes a host and port, so it is not joined to the base URL
     * in the same way.
     */
    String BURY_POINT_URL = "203.0.113.10:8001/JLDataCollection/openApp";

    /**
     * These hold key names, not credentials.
     */
    String CAR_SHARE = "app_key";

    String IM = "app_secret";
}
