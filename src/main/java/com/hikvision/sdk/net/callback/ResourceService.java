/*
 * Wraps two paged resource queries, sent as HTTP GETs to a server login address, and two checks on
 * a node's capability list. Each query first checks the login state inherited from SessionBase,
 * builds a URL with the session id and paging values, sends it through the shared RequestManager,
 * and parses the XML reply. The ResultCallback gets onSuccess with the parsed params only when the
 * body parses, reports status 200 and has params; every other outcome ends in onFailure. The
 * service is a lazily created singleton.
 */
package com.hikvision.sdk.net.callback;

import com.hikvision.sdk.net.bean.ControlUnitBody;
import com.hikvision.sdk.net.bean.SubResourceBody;
import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.hikvision.sdk.net.http.EmptyResponseHandler;
import com.hikvision.sdk.net.http.RequestManager;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.SdkUtils;

import org.apache.http.Header;

/**
 * Description: 设备资源相关业务的接口封装
 */

public class ResourceService extends SessionBase {

    /**
     * volatile so that double-checked locking in getInstance() hands other threads a fully
     * constructed instance.
     */
    private static volatile ResourceService instance = null;

    private ResourceService() {
    }

    public static ResourceService getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (ResourceService.class) {
                if (instance == null) {
                    instance = new ResourceService();
                }
            }
        }
        return instance;
    }

    /**
     * 获取根控制中心信息
     *
     * @param curPage    当前页码
     * @param sysType    系统类型
     * @param numPerPage 每页条目数
     * @param callback   结果回调
     */
    public void getRootCtrlCenterInfo(int curPage, int sysType, int numPerPage,
                                       final ResultCallback callback) {
        // With no address or session id, nothing is sent and onFailure is called directly, so
        // callback must not be null.
        if (isLoginInfoMissing()) {
            SdkLogger.error("getRootCtrlCenterInfo()-->请求mLoginAddress或mSessionId为空");
            callback.onFailure();
            return;
        }

        String url;
        String params;
        try {
            url = String.format("%s/msp/mobile/getRootNodeBySyscode", loginAddress);
            // Example: curPage 1, sysType 0, numPerPage 20 give
            // "sessionID=<id>&curPage=1&sysType=0&numPerPage=20".
            params = String.format("sessionID=%s&curPage=%d&sysType=%d&numPerPage=%d",
                    sessionId, curPage, sysType, numPerPage);
            SdkLogger.info("getRootCtrlCenterInfo()-->url:" + url);
            RequestManager.getInstance().get(url + "?" + params, new EmptyResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String msg, Throwable e) {
                    callback.onFailure();
                    SdkLogger.error("getRootCtrlCenterInfo()-->网络连接失败:[status:" + statusCode
                            + " msg:" + msg + "]");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String msg) {
                    // An HTTP success is not enough: a body that fails to parse, reports a status
                    // other than 200 or lacks params is still reported as onFailure.
                    ControlUnitBody bodyObj = SdkUtils.fromXml(msg, ControlUnitBody.class);
                    if (bodyObj != null && 200 == bodyObj.getStatus()
                            && bodyObj.getParams() != null) {
                        callback.onSuccess(bodyObj.getParams());
                    } else {
                        SdkLogger.error("getRootCtrlCenterInfo()-->http返回为空或状态码非200");
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from formatting the URL or from the get call becomes onFailure instead
            // of reaching the caller.
            SdkLogger.error("getRootCtrlCenterInfo()-->http请求异常:[" + e.getMessage() + "]");
            callback.onFailure();
        }
    }

    public void getSubResourceList(int pageIndex, int pageSize, int sysType, int parentNodeType,
                                    String parentId, final ResultCallback callback) {
        if (isLoginInfoMissing()) {
            SdkLogger.error("getSubResourceList()-->请求mLoginAddress或mSessionId为空");
            callback.onFailure();
            return;
        }

        try {
            String url = String.format("%s/msp/mobile/getResourceFromRegion", loginAddress);
            // Every value is concatenated with "" and formatted with %s, so a null parentId is
            // sent as the text "null".
            String params = String.format("parentNodeType=%s&sessionID=%s&curPage=%s&sysType=%s&pId=%s&numPerPage=%s", parentNodeType + "", sessionId + "",
                    pageIndex + "", sysType + "", parentId + "", pageSize + "");

            SdkLogger.info("getSubResourceList()-->url:" + url);

            RequestManager.getInstance().get(url + "?" + params, new EmptyResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String msg) {
                    SubResourceBody bodyObj = SdkUtils.fromXml(msg, SubResourceBody.class);
                    if (bodyObj != null && bodyObj.getParams() != null
                            && bodyObj.getStatus() == 200) {
                        callback.onSuccess(bodyObj.getParams());
                    } else {
                        SdkLogger.error("getSubResourceList()-->http返回为空或状态码非200");
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String msg, Throwable e) {
                    callback.onFailure();
                    SdkLogger.error("getSubResourceList()-->网络连接失败:[status:" + statusCode
                            + " msg:" + msg + "]");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("getSubResourceList()-->http请求异常:[" + e.getMessage() + "]");
            callback.onFailure();
        }
    }

    /**
     * userCapability 中是否包含权限 "1"
     */
    public boolean hasCapabilityOne(SubResourceNodeBean data) {
        // Rules: a null node or a capability string that SdkUtils.isAnyEmpty treats as empty gives
        // false; without a comma, only the exact string "1" gives true; with commas, any item
        // equal to "1" gives true. Examples: "3,1" is true, "12" is false, "11,21" is false.
        boolean hasCapability = false;
        if (data != null) {
            String userCapability = data.getUserCapability();
            if (!SdkUtils.isAnyEmpty(userCapability)) {
                hasCapability = true;
                if (userCapability.indexOf(",") != -1) {
                    hasCapability = false;
                    String[] capixs = userCapability.split(",");
                    for (String capix : capixs) {
                        if (capix.equals("1")) {
                            hasCapability = true;
                            break;
                        }
                    }
                } else {
                    if (!userCapability.equals("1")) {
                        hasCapability = false;
                    }
                }
            }
        }

        return hasCapability;
    }

    /**
     * userCapability 中是否包含权限 "2"
     */
    public boolean hasCapabilityTwo(SubResourceNodeBean data) {
        // Same rules as hasCapabilityOne, with "2": "2,5" is true, while "12,22" is false because
        // items are compared whole.
        boolean hasCapability = false;
        if (data != null) {
            String userCapability = data.getUserCapability();
            if (!SdkUtils.isAnyEmpty(userCapability)) {
                hasCapability = true;
                if (userCapability.indexOf(",") != -1) {
                    hasCapability = false;
                    String[] capixs = userCapability.split(",");
                    for (String capix : capixs) {
                        if (capix.equals("2")) {
                            hasCapability = true;
                            break;
                        }
                    }
                } else {
                    if (!userCapability.equals("2")) {
                        hasCapability = false;
                    }
                }
            }
        }

        return hasCapability;
    }
}
