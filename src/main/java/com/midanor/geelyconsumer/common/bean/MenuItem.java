package com.midanor.geelyconsumer.common.bean;

/**
 * One row of the side menu: its label, its icon and whether it is the current page.
 */
public class MenuItem {

    private String text;
    private int resId;
    private boolean checked;

    public MenuItem(String text, int resId, boolean checked) {
        this.text = text;
        this.resId = resId;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
