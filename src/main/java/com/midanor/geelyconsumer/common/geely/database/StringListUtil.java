package com.midanor.geelyconsumer.common.geely.database;

import java.util.List;

public class StringListUtil {
    /**
     * Exact, case-sensitive match. Returns false when either argument is null. Null entries in the
     * list never match.
     */
    public static boolean contains(String paramString, List<String> paramList) {
        if ((paramList == null) || (paramString == null)) {
            return false;
        }
        for (String str : paramList) {
            if (paramString.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
