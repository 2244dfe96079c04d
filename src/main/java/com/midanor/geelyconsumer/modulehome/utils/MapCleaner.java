/*
 * Removes entries from a raw Map in place: removeEmptyEntries first drops entries whose key is
 * empty, then entries whose value is empty, and returns the same map. Both passes walk the key set
 * and delete through the iterator, which avoids ConcurrentModificationException during the loop;
 * the map must support iterator removal.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapCleaner {
    public static Map removeEmptyEntries(Map map) {
        removeEmptyKeys(map);
        removeEmptyValues(map);
        return map;
    }

    public static void removeEmptyKeys(Map map) {
        Iterator vals = map.keySet().iterator();
        while (vals.hasNext()) {
            removeIfEmpty(vals.next(), vals);
        }
    }

    public static void removeEmptyValues(Map map) {
        Iterator vals = map.keySet().iterator();
        while (vals.hasNext()) {
            // The value is looked up by the key just returned, so removal deletes the entry
            // holding that value.
            removeIfEmpty(map.get(vals.next()), vals);
        }
    }

    /**
     * Removes the current entry when value is null, a zero-length String, an empty Collection or
     * Map, or an object array of length 0; any other value, such as a number, keeps the entry.
     */
    private static void removeIfEmpty(Object value, Iterator vals) {
        if (value instanceof String) {
            if (isEmptyValue((String) value)) {
                vals.remove();
            }
        } else if (value instanceof Collection) {
            if (value == null || ((Collection) value).isEmpty()) {
                vals.remove();
            }
        } else if (value instanceof Map) {
            if (value == null || ((Map) value).isEmpty()) {
                vals.remove();
            }
        } else if (value instanceof Object[]) {
            if (value == null || ((Object[]) value).length <= 0) {
                vals.remove();
            }
        } else if (value == null) {
            vals.remove();
        }
    }

    /**
     * Any object whose toString is empty counts as empty, e.g. an empty StringBuilder; null also
     * counts.
     */
    public static boolean isEmptyValue(Object paramValue) {
        return paramValue == null || paramValue.toString().length() == 0;
    }
}
