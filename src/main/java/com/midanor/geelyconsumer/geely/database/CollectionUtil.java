/*
 * Static helper telling whether a string occurs in a list.
 */
package com.midanor.geelyconsumer.geely.database;

import java.util.List;

public class CollectionUtil {

    public static boolean existValue(String uid, List<String> list) {
        // A null uid or null list yields false; the loop stops at the first equals match.
        boolean exist = false;
        if (list != null && uid != null) {
            for (String id : list) {
                if (uid.equals(id)) {
                    exist = true;
                    break;
                }
            }
        }
        return exist;
    }

}
