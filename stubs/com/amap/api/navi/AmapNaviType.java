// Stand-in for the closed AMap navigation SDK: what is navigated (car, walk, ride).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
