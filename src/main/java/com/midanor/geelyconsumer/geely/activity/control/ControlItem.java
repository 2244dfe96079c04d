/*
 * Mutable holder that pairs a control command id with an icon resource id. The constructor takes
 * the command id first and the icon second.
 */
package com.midanor.geelyconsumer.geely.activity.control;

public class ControlItem {

    private int iconRes;
    private int controlId;

    public ControlItem(int action, int iconRes) {
        this.iconRes = iconRes;
        this.controlId = action;
    }

    public int getControlId() {
        return controlId;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
