package com.midanor.geelyconsumer.geely.event;

import com.midanor.geelyconsumer.geely.data.response.RemoteControlResponse;

/**
 * 描述：远控推送的事件
 */

public class ControlPushEvent {
    /**
     * Holds the pushed remote-control response exactly as the caller passed it.
     */
    public RemoteControlResponse rsp;

    public ControlPushEvent(RemoteControlResponse rsp) {
        this.rsp = rsp;
    }
}
