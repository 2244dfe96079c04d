package com.midanor.geelyconsumer.geely.data.enums;

/**
 * 本文件主要用来描述MapFlow的现在使用场景
 */

public enum MapFlowMode {

    DEFAULT,//默认无选中

    POI_LIST,//列表展示状态

    SINGLE_POI,//单个POIItem的状态

    ROUTE,//路径规划状态

    CAR_POI//车辆位置状态
}
