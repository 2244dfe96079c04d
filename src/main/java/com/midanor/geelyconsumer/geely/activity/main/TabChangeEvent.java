/*
 * Carries a tab index, which MainActivity's switchFragment uses unchecked as its fragment array
 * index.
 */
package com.midanor.geelyconsumer.geely.activity.main;

public class TabChangeEvent {
    public int getTabIndex() {
        return tabIndex;
    }

    private int tabIndex = 0;

    public TabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

}
