/*
 * Holds the String.format templates for the mobile platform's HTTP calls. HttpPattern builds
 * request URLs, and HttpParams builds the matching form-style parameter strings. A caller formats
 * a pattern with the server base, then formats a params template with the session and query
 * values. Nothing here encodes values, so whatever is passed is inserted as given.
 */
package com.hikvision.sdk.consts;

public class HttpConstants {

  private static final String HTTP_PREFIX = "http://";

  public static final String HTTPS_PREFIX = "https://";

  public interface HttpPattern {
    public static final String LOGIN = "%s/msp/mobile/login";

    public final static String LOGOUT = "%s/msp/mobile/logout";

    public static final String GET_ROOT_NODE_BY_SYSCODE = "%s/msp/mobile/getRootNodeBySyscode";

    public static final String GET_RESOURCE_FROM_REGION = "%s/msp/mobile/getResourceFromRegion";

    public static final String GET_DEVICE_INFO = "%s/msp/mobile/getDeviceInfo";
    public static final String GET_CAMERA_INFO = "%s/msp/mobile/getCameraInfo";

    public static final String PTZ_URL = "http://%s:%d/mag/ptz";

    public static final String QUERY_VRM_RECORDS = "http://%s:%d/mag/queryVrmRecording";

    public static final String QUERY_NCG_RECORDS = "http://%s:%d/mag/queryNcgRecording";

    public static final String PTZ_NCG_URL = "http://%s:%d/mag/ncgPtz";

    public static final String QUERY_NCG_RECORDS_NEW = "%s/msp/mobile/mag/queryNcgRecording";

    public static final String QUERY_VRM_RECORDS_NEW = "%s/msp/mobile/mag/queryVrmRecording";

    public static final String MSP_PTZ_URL = "%s/msp/mobile/mag/ptz";

    public static final String MSP_PTZ_NCG_URL = "%s/msp/mobile/mag/ncgPtz";

    public static final String GET_AUTHORITY_TOKEN = "%s/msp/mobile/getAuthToken";
  }

  public interface HttpParams {
    /**
     * The captcha fields are always sent empty. The five %s slots take, in order, user name,
     * password, MAC, login address and password level.
     */
    public final static String LOGIN_PARAMS = "username=%s&password=%s&mac=%s&loginAddr=%s&passwordLevel=%s&captchaKey=&captcha=";

    public final static String LOGOUT_PARAMS = "sessionID=%s";

    /**
     * The %d slots here need integer arguments or String.format throws, whereas the region query
     * below uses %s throughout and accepts any value through its string form.
     */
    public static final String GET_ROOT_NODE_BY_SYSCODE_PARAMS = "sessionID=%s&curPage=%d&sysType=%d&numPerPage=%d";

    public static final String GET_RESOURCE_FROM_REGION_PARAMS = "parentNodeType=%s&sessionID=%s&curPage=%s&sysType=%s&pId=%s&numPerPage=%s";

    public static final String GET_DEVICE_INFO_PARAMS = "sessionID=%s&deviceID=%s";

    public static final String GET_CAMERA_INFO_PARAMS = "sessionID=%s&cameraID=%s&sysCode=%s";
  }
}
