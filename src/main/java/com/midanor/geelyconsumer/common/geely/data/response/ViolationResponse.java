/*
 * Holds a status string and a list of Violation entries under the underscored name violation_info,
 * which the getter and setter keep as is.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.Violation;
import java.util.List;

public class ViolationResponse extends BaseResponse {
    private String status;
    private List<Violation> violation_info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Violation> getViolation_info() {
        return violation_info;
    }

    public void setViolation_info(List<Violation> violation_info) {
        this.violation_info = violation_info;
    }

    @Override
    public boolean isTokenUnavailable() {
        return false;
    }
}
