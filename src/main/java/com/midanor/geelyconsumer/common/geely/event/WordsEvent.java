/*
 * Carries one SimpleResult of key words to receivers. A null argument is stored and returned as
 * given.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.midanor.geelyconsumer.common.geely.poi.SimpleResult;

public class WordsEvent {

    private SimpleResult keyWords;

    public WordsEvent(SimpleResult keyWords) {
        this.keyWords = keyWords;
    }

    public SimpleResult getKeyWords() {
        return keyWords;
    }
}
