/*
 * Turns a route preference label into an index by its leading text; unmatched labels, including
 * empty ones, give 0.
 */
package com.midanor.geelyconsumer.geely.utils;

public class RouteOptionUtils {

    public static int getOptionIndex(String item) {
        if (item.startsWith("速度")) {
            return 4;
        } else if (item.startsWith("距离")) {
            return 2;
        } else if (item.startsWith("费用")) {
            return 1;
        } else {
            return 0;
        }
    }

}
