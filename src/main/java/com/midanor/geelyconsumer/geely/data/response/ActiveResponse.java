/*
 * A ServiceResult that also carries a nullable activate flag, which stays null when the reply
 * leaves it unset.
 */
package com.midanor.geelyconsumer.geely.data.response;

public class ActiveResponse extends ServiceResult {

    private Boolean activate;

    public Boolean getActivate() {
        return activate;
    }

    public void setActivate(Boolean activate) {
        this.activate = activate;
    }
}
