/*
 * Wraps one RemoteControlResponse in a public field that the constructor sets and any holder can
 * reassign.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;

/**
 * 描述：远控推送的事件
 */

public class RemoteControlEvent {
    public RemoteControlResponse response;

    public RemoteControlEvent(RemoteControlResponse response) {
        this.response = response;
    }
}
