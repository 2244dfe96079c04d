/*
 * Wraps a list of MessageBean so it can travel as one Serializable object; serializing it also
 * serializes every element of the list.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class BaseMsg implements Serializable {

    private List<MessageBean> themeDisplay;

    public List<MessageBean> getThemeDisplay() {
        return themeDisplay;
    }

    public void setThemeDisplay(List<MessageBean> themeDisplay) {
        this.themeDisplay = themeDisplay;
    }

}
