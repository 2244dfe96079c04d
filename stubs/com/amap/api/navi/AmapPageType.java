// Stand-in for the closed AMap navigation SDK: which page the navigation component opens on.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
