/*
 * Holds a list of top rankings, one separate ranking entry and the service result of the request,
 * which decides the token check.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.Ranking;

import java.util.List;

public class RankingResponse extends BaseResponse {
    public static final int TOTAL_MILEAGE = 0;
    public static final int FUELRANK = 1;

    private List<Ranking> topRanking;
    /**
     * A single entry kept apart from topRanking; it is null until set.
     */
    private Ranking myRanking;
    private ServiceResult serviceResult;

    public List<Ranking> getTopRanking() {
        return topRanking;
    }

    public void setTopRanking(List<Ranking> topRanking) {
        this.topRanking = topRanking;
    }

    public Ranking getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(Ranking myRanking) {
        this.myRanking = myRanking;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    @Override
    public boolean isTokenUnavailable() {
        // False when no service result is present; otherwise its error code decides.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
