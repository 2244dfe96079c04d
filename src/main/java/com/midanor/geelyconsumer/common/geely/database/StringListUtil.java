/*
 * Null-safe membership test for a string in a list, using equals rather than identity.
 */
package com.midanor.geelyconsumer.common.geely.database;

import java.util.List;

public class StringListUtil {
    public static boolean contains(String value, List<String> list) {
        if ((list == null) || (value == null)) {
            return false;
        }
        for (String str : list) {
            // Because equals is called on the value, null entries in the list never match and
            // cause no error.
            if (value.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
