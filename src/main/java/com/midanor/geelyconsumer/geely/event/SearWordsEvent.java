package com.midanor.geelyconsumer.geely.event;

import com.midanor.geelyconsumer.geely.activity.map.PoiClassItem;

/**
 * getKeyWords returns the PoiClassItem passed in, which replaces the default instance.
 */
public class SearWordsEvent {

    private PoiClassItem classItem = new PoiClassItem();

    public SearWordsEvent(PoiClassItem classItem) {
        this.classItem = classItem;
    }

    public PoiClassItem getKeyWords() {
        return classItem;
    }
}
