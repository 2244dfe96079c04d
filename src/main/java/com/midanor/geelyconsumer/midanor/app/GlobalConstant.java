/*
 * Collects the app's shared constant values: relative request paths grouped under P-, U- and M-
 * prefixes, keys for stored and passed values, user-facing message texts, numeric order states and
 * lookup maps between server codes and Chinese labels. Every field of an interface is implicitly
 * public, static and final, so callers read these directly through the interface name. The request
 * paths begin with a slash and carry no scheme or host, so a base address has to be put in front
 * of them before a request is sent.
 */
package com.midanor.geelyconsumer.midanor.app;

import java.util.HashMap;
import java.util.Map;

public interface GlobalConstant {

    /**
     * Marks a user who has not logged in; as a compile-time long constant it is inlined into
     * callers and compared by value.
     */
    long UNLOGIN_USER_ID = -10086L;
    String REAL_NAME = "realName";
    String USER_NAME = "userName";
    String ACCOUNT = "account";
    String GENDER = "gender";
    String BIRTH = "birth";
    String EMAIL = "email";
    String AVATAR = "avatar";
    String INVITATION_CODE = "invitationCode";

    String TAG_REFRESH_TOKEN = "refreshToken";
    String MSG_NETWORK_ERROR = "网络超时，请稍后重试";
    String MSG_TOKEN_ERROR = "Token 失效";

    /**
     * Member levels are strings, so compare them with equals rather than ==, since a level parsed
     * from a response is a different object from these literals.
     */
    String REGISTER_MEMBER = "1";
    String OWNER_MEMBER = "2";
    String OPINION_LEADERS_MEMBER = "3";

    /**
     * Ends with "?", so a query string is concatenated directly after it to form the full page
     * address.
     */
    String M_API_CONTRACT = "/consumer/store/index.html?";

    /*P-端点*/
    String P_API_GET_EMAIL_CAPTCHA = "/api/user/emailCode";
    String P_API_GET_MOBILE_CAPTCHA = "/api/user/sms";
    String A_API_GET_VERSION = "/api/app/queryVersion";

    /*U-端点*/
    String U_API_LOGIN = "/uaa/obtainToken";
    String U_API_RESET_PWD = "/api/user/resetPassword";
    String U_API_GET_INFO = "/api/member/app/getInformation";
    String U_API_MODIFY_INFO = "/api/member/app/getAppMemberDetail";
    String U_API_UPDATE_PERSONAL_INFO = "/api/member/app/updateAppInfo";
    String U_API_UPLOAD_IMG = "/api/front/attachment/addAvatarForUnderIE10";
    String U_API_UPDATE_AVATAR = "/api/member/front/addAvatarForUnderIE10";
    String U_API_FORGOT_PWD_BY_MOBILE = "/api/user/forgotPasswordByMobile";
    String U_API_FORGOT_PWD_BY_EMAIL = "/api/user/forgotPasswordByEmail";
    String U_API_VERIFY_MOBILE_CODE = "/api/user/verifyMobile";
    String U_API_VERIFY_EMAIL_CODE = "/api/user/verifyMobile";
    String U_API_VERIFY_MOBILE = "/api/user/verifyMobileByPassword";
    String U_API_RESET_MOBILE = "/api/user/resetMobile";
    String U_API_REGISTER_BY_MOBILE = "/api/user/registerByMobile";
    String U_API_REGISTER_BY_EMAIL = "/api/user/registerByEmail";
    String U_API_LOGIN_OUT = "/tokenLogout";
    String U_API_GET_ORDER_LIST = "/api/common/orders/pagingAllOrder";//历史订单
    String U_API_GET_ORDER_DETAIL = "/api/common/orders/getConfirmInfo";//历史订单
    String U_API_GET_VEHICLE_PART_DETAIL = "/api/common/orders/getEquipOrderDetail";//精品历史订单
    String U_API_RESERVATION = "/api/common/drive/pagingMyDriveRecord";//预约记录
    String U_API_PERSONAL_CENTER = "/api/member/app/getPersonalCenter";//个人中心
    String U_API_GET_MEMBER = "/api/memberAdmin/getMemberTypePrivilegeNames";//我的会员
    String U_API_GET_POINTS = "/api/items/point";//积分
    String U_API_GET_POINTS_LEVEL = "/api/memberAdmin/findAllPointLevelConfig";//积分等级
    String U_API_GET_POINT_LIST = "/api/memberAdmin/adminPagingPointFlow";//积分记录
    String U_API_ADDRESS_LIST = "/api/member/front/address/list";//收货地址
    String U_API_DELETE_ADDRESS = "/api/member/front";//删除收货地址
    String U_API_CREATE_ADDRESS = "/api/member/front/app/address/create";//新增收货地址
    String U_API_SET_DEFAULT_ADDRESS = "/api/member/front";//设为默认收货地址
    String U_API_UPDATE_ADDRESS = "/api/member/front/app/address/update";//修改收货地址
    /**
     * Already carries a fixed query string, so any extra parameter must be joined with "&" rather
     * than a second "?".
     */
    String U_API_DISTRICT_TREE = "/api/front/order/getDistrictTree?deep=2&pid=200";//省市区三级联动
    String U_API_EVALUATE_ORDER = "/api/front/orders/assess";  //评价订单
    String U_API_EVALUATE_ORDER_DETAILS = "/api/common/orders/getAssess";  //评价详情
    String U_API_PART_DETAIL = "/api/items/view";/*标准件详情*/

    /*(意见反馈)*/
    String U_API_FEED_BACK = "/api/investigation/addPaper";
    String U_API_ITEM_DETAIL_INFO = "/api/items/detail";/*精品件详情*/

    String U_API_FIND_STOCK = "/api/front/stocks/findStockByItemIdAndRegion";/*精品件库存查询*/
    String U_API_GET_CART_LIST = "/api/front/carts/getCarts"; /*购物车列表*/
    String U_API_DELETE_CARTS_ORDERID = "/api/front/carts/batchDelete";
    String U_API_GET_CARTS_ORDERID = "/api/front/carts/submits";/*获取购物车提交订单所需参数*/
    String U_API_REFRESH_TOKEN = "/oauth2/refresh_token";

    String U_CLIENT_ID = "client_id";
    String U_USER_ID = "user_id";
    String U_PHONE_NUMBER = "user_phone";
    String U_REFRESH_TOKEN = "refresh_token";
    String U_ACCESS_TOKEN = "access_token";

    /*M-端点*/
    String M_API_TEST_DRIVER = "/api/admin/drive/clientReservation";
    String M_API_DRIVER_GET_CODE = "/api/common/drive/sendSmsCaptcha";
    String M_API_DRIVER_VERID = "/api/common/drive/validateSmsCaptcha";
    String M_API_GET_VEHICLE_PART = "/api/items/searchByParam";
    String M_API_VEHICLE_DETAIL = "/api/vehicle/skus/withDetail";  /*车辆sku*/
    String M_API_GET_VEHICLE = "/api/vehicle/skus/withOtherAttrs"; /*车型*/
    String M_API_COMMODITY_ADD_CART = "/api/front/carts/changeCart";  /*车辆加购*/
    String M_API_GET_DEALER_LIST = "/api/vehicle/supplier/getAllSupplier"; /*供应商列表*/
    String M_API_VEHICLE_BUY = "/api/front/orders/submit";   /*车辆购买*/
    String M_API_VEHICLE_ORDER_DETAIL = "/api/common/orders/getOrderDetail";/*订单详情*/
    String M_API_GET_STOCK = "/api/front/stocks/vehicle"; /*经销商列表*/
    String M_API_PUT_VEHICLE_TO_CARTS = "/api/front/carts/vehicle/submit";
    String M_GET_ORDER_INFO_CONFORM = "/api/front/orders/confirms";/*预提交订单信息*/
    String M_API_GET_ORDER_ID = "/api/front/mall/submit"; /*获取下单id*/
    String M_GET_PAY_URL = "/api/front/mpay/onlinePays";  /*获取支付链接*/
    /**
     * Ends with "point=", so the point amount is appended as the value, e.g. this path plus "500"
     * asks about 500 points.
     */
    String M_API_POINT_TO_MONEY = "/api/front/orders/pointToMoney?point=";/*积分抵现金*/
    String M_API_GET_NEWS = "/consumer/list.json";
    String M_API_GET_SHIP_FEE = "/api/front/orders/queryShipFee";/*运费查询*/
    String M_API_COMMIT_LOGISTICS = "/api/front/orders/deliveryGoodsFromBuyer";/*提交物流单号*/
    String M_API_APPLY_RETURN_SERVICE = "/api/front/orders/refundApply";
    String M_API_RETURN_SERVICE = "/api/common/orders/getOrderAftermarketDetail";
    String M_API_GET_COUPONS = "/api/common/couponSettlement/getCurrentCoupons";
    String M_API_CANCEL_ORDER = "/api/front/orders/cancelOrder";
    String M_API_GET_BILL_LIST = "/api/front/invoice/paging";
    String M_API_BILL_MANAGE_CREATE = "/api/front/invoice/create";
    String M_AOI_INVOICE_DELETE = "/api/front/invoice/delete";
    String M_API_INVOICE_DEFAULT = "/api/front/invoice/updateDefault";/*修改为默认*/
    String M_API_INVOICE_UPDATE = "/api/front/invoice/update";/*修改发票信息*/
    String M_API_GET_EVALUATE_LIST = "/api/front/assess/pageAssess";  /*获取评价列表*/
    String M_API_GET_MESSAGE_TYPE = "/message/getMessageByTheme";
    String M_API_GET_MESSAGE_TYPES = "/message/queryMessageByTheme";
    /**
     * Likewise ends with "fileNum=", so the fileNum value is appended by the caller.
     */
    String M_API_GET_OSS_INFO = "/api/front/attachment/credentials?fileNum=";
    /*版本*/
    String VERSION_CODE = "versionCode";
    String VERSION_INTRODUCE = "versionIntroduce";
    String UPDATE_URL = "updateURL";
    /*订单状态*/
    int M_ORDER_NOT_PAID = 0;
    int M_ORDER_PAID = 1;
    int M_ORDER_DELIVERED = 2;
    int M_ORDER_RECEIVED = 3;
    int M_ORDER_CANCELED = 4;
    int M_ORDER_EXPIRED = 5;
    /**
     * The double-brace initializer creates an anonymous HashMap subclass that is filled once when
     * the interface is initialized. The final modifier fixes only the reference, so any code can
     * still put or remove entries and every reader sees the change. A label not listed returns
     * null, and unboxing that null into an int throws NullPointerException: get("已付款") gives 1,
     * but an unlisted label assigned to an int throws.
     */
    Map<String, Integer> ORDER_STATUS_MAP = new HashMap<String, Integer>() {
        {
            put("待付款", M_ORDER_NOT_PAID);
            put("已付款", M_ORDER_PAID);
            put("已发货", M_ORDER_DELIVERED);
            put("已收货", M_ORDER_RECEIVED);
            put("订单已取消", M_ORDER_CANCELED);
            put("订单已失效", M_ORDER_EXPIRED);
        }
    };
    String BURY_POINT_URL = "203.0.113.10:8001/JLDataCollection/openApp";
    /**
     * Maps message category codes to Chinese display names and uses the same five keys as
     * MESSAHELISTTYPE, so one code looks up both its name and its type.
     */
    Map<String, String> MESSAHELIST = new HashMap<String, String>() {
        {
            put("TRADE_MESSAGE", "交易提醒");
            put("APPOINTMENT", "预约提醒");
            put("CUSTOMER_SERVICE", "客服消息");
            put("CUSTOMER_CARE", "客户关怀");
            put("INVESTIGATION", "问卷调查");
        }
    };
    /**
     * Maps the same five codes to type strings; CUSTOMER_SERVICE and CUSTOMER_CARE both give "1",
     * so a type value cannot be turned back into a single code.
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
     * Maps reservation status codes to display labels; a status missing from the map yields null
     * rather than a label.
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
    String SUCCESS_INFO_HEADER_TITLE = "title";
    String SUCCESS_INFO_TIP = "tip";
    String SUCCESS_INFO_BTN_TEXT = "btnText";
    String SUCCESS_INFO_FORWARD_PAGE = "page";            /*目标页面*/

    /**
     * Key and value strings for login state; LOGOUT holds the text "loginOut", so code matching it
     * must use that exact spelling.
     */
    String LOGIN_STATUS = "loginStatus";
    String LOGOUT = "loginOut";
    String LOGIN = "login";
    String WELCOME = "welcomed";
    String CAR_SHARE = "app_key";
    String IM = "app_secret";
}
