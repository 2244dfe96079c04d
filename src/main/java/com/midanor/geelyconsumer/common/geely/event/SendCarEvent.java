/*
 * Wraps one AMap search Tip, set by the constructor and read through getTip.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.amap.api.services.help.Tip;

public class SendCarEvent {

    private Tip tip = null;

    public SendCarEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
