/*
 * Holds the track points of a journey as JourneyLogTrack items without paging, next to the service
 * result that decides whether the token is unavailable. A null serviceResult yields false.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import java.util.List;

public class JourneyLogTrackResponse extends BaseResponse {
    private List<JourneyLogTrack> list;
    private ServiceResult serviceResult;

    public List<JourneyLogTrack> getList() {
        return list;
    }

    public void setList(List<JourneyLogTrack> list) {
        this.list = list;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
