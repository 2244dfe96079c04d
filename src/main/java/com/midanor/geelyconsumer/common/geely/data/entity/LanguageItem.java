/*
 * Pairs a numeric key and a Locale with the string resource id of the language's display name,
 * plus a mutable checked flag.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import java.util.Locale;

public class LanguageItem {
    private int languageNameRes;
    private Locale locale;
    private int key;
    private boolean checked;

    /**
     * Arguments come in key, locale, name order, unlike the field order, and checked starts false.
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
