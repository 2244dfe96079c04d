/*
 * Registers ChattingUICustomSample with the IM SDK's advice binder as the customization for the
 * chatting fragment UI pointcut; ImChatSetup calls it before the SDK is initialized.
 */
package com.midanor.geelyconsumer.common.modulehome.imchatview.setup;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.midanor.geelyconsumer.common.modulehome.imchatview.view.ChattingUICustomSample;

public class ChattingAdviceBinder {

    public static void bindChattingAdvice() {
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
    }
}
