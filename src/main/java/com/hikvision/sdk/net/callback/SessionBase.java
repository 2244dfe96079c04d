/*
 * Holds the login address and session ID for subclasses; isLoginInfoMissing reloads both from
 * SDKConstant, so it must run before either field is read.
 */
package com.hikvision.sdk.net.callback;

import com.hikvision.sdk.consts.SDKConstant;
import com.hikvision.sdk.util.SdkUtils;

/**
 * The Class SessionBase.
 */
class SessionBase {

    /** sdk内部登录地址. */
    String loginAddress;

    /** sdk内部登录token. */
    String sessionId;

    /**
     * 检查登录地址和会话ID是否缺失.
     * 
     * @return 地址或会话ID为空，返回true，否则false
     */
    boolean isLoginInfoMissing() {
        loginAddress = SDKConstant.loginAddress;
        sessionId = SDKConstant.sessionId;
        return SdkUtils.isAnyEmpty(new String[] {loginAddress, sessionId});
    }
}
