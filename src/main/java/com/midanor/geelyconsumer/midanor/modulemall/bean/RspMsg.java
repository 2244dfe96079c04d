package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * The messages of a theme (message/queryMessageByTheme).
 */
public class RspMsg implements Serializable {

    private MsgData data;

    public MsgData getData() {
        return data;
    }

    public void setData(MsgData data) {
        this.data = data;
    }
}
