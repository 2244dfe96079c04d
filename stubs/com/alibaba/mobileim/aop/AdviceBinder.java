// Stand-in for the closed Alibaba OpenIM (YW) SDK: registers the app's class that customises a
// point of the chat UI. The chat UI is not rebuilt; the binding is only kept.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
        ADVICES.put(pointCut, advice);
    }
}
