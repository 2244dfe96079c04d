/*
 * Maps a route strategy label by its Chinese prefix to a code: speed 4, distance 2, cost 1,
 * anything else 0.
 */
package com.midanor.geelyconsumer.geely.utils;

public class NavigationUtils {

    public static int getStrategyType(String stratege) {

        return stratege.startsWith("速度") ? 4 : stratege.startsWith("距离") ? 2 : stratege.startsWith("费用") ? 1 : 0;
    }
}
