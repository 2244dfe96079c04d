/*
 * Mutable holder for a drawable id, name and search type, defaulting to -1 and empty strings.
 */
package com.midanor.geelyconsumer.geely.activity.map;

public class PoiClassItem {
    public int classDrawable = -1;
    public String className = "";
    public String searchType = "";
}
