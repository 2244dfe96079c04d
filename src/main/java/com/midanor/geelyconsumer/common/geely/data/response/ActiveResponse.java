/*
 * Extends the operation result and error of ServiceResult with a single activate flag, which is
 * null until set.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public class ActiveResponse extends ServiceResult  {
    private Boolean activate;

    public Boolean getActivate() {
        return activate;
    }

    public void setActivate(Boolean activate) {
        this.activate = activate;
    }
}
