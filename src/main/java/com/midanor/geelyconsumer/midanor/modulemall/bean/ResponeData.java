package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * The message centre's themes (message/getMessageByTheme).
 */
public class ResponeData implements Serializable {

    private BaseMsg data;

    public BaseMsg getData() {
        return data;
    }

    public void setData(BaseMsg data) {
        this.data = data;
    }
}
