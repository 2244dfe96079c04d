/*
 * Pairs a Locale with an integer key, a languageNameRes value and a checked flag marking the
 * chosen entry.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import java.util.Locale;

public class LanguageItem {

   private int languageNameRes;
   private Locale locale;
   private int key;

    private boolean checked;

    /**
     * Arguments come in the order key, locale, languageNameRes; checked starts false.
     */
    public LanguageItem(int key, Locale locale, int languageNameRes) {
        this.languageNameRes = languageNameRes;

        this.key = key;

        this.locale = locale;
    }

    public int getLanguageNameRes() {
        return languageNameRes;
    }

    public void setLanguageNameRes(int languageNameRes) {
        this.languageNameRes = languageNameRes;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
