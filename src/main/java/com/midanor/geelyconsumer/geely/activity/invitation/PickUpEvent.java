/*
 * Carries one flag telling InvitationActivity whether to close (true) or return to invite mode.
 */
package com.midanor.geelyconsumer.geely.activity.invitation;

public class PickUpEvent {

    private boolean finish = false; //true 结束

    public PickUpEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean getFinish() {
        return finish;
    }
}
