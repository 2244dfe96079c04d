/*
 * Pairs an integer id with an Android string resource id; both are plain ints that stay 0 until
 * set, and the class has no logic beyond get and set.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.support.annotation.StringRes;

public class SettingItem {
    private int id;
    private int stringRes;

    public SettingItem() {
    }

    public SettingItem(int id, int stringRes) {
        this.id = id;
        this.stringRes = stringRes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStringRes() {
        return stringRes;
    }

    public void setStringRes(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }
}
