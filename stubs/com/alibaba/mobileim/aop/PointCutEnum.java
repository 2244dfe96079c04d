// Stand-in for the closed Alibaba OpenIM (YW) SDK: the points of its UI an app may customise.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_UI_POINTCUT
}
