/*
 * In the main process only, binds the chat UI customization and then initializes the IM SDK; other
 * processes skip both steps.
 */
package com.midanor.geelyconsumer.common.modulehome.imchatview.setup;

import android.app.Application;

import com.alibaba.wxlib.util.SysUtil;

public class ImChatSetup {

    public static void initChatSdk(Application application) {
        if (SysUtil.isMainProcess()) {
            ChattingAdviceBinder.bindChattingAdvice();
            YwImManager.getInstance().init(application);
        }
    }
}
