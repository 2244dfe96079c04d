/*
 * Immutable menu entry; Navigation.setMenu builds one only after checking that the id is non-empty
 * and that the iconId is a key of MENU_ICON.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.bean;

public class MenuItemBean {
    public final String id;
    public final String iconId;
    public final String text;

    public MenuItemBean(String id, String iconId, String text) {
        this.id = id;
        this.iconId = iconId;
        this.text = text;
    }
}
