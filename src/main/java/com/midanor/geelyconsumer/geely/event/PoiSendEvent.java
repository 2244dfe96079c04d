package com.midanor.geelyconsumer.geely.event;

import com.amap.api.services.help.Tip;

/**
 * Carries one search tip to be sent; a null argument is stored as given.
 */
public class PoiSendEvent {

    private Tip tip = null;

    public PoiSendEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
