/*
 * Holds a list of top rankings and the caller's own Ranking, plus a ServiceResult that the token
 * check is delegated to.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.Ranking;

import java.util.List;

public class RankingResponse extends BaseResponse{
    /**
     * These two constants are not referenced inside this class.
     */
    public static final int TOTAL_MILEAGE = 0;
    public static final int FUELRANK = 1;

    private ServiceResult serviceResult;
    private List<Ranking> topRanking;
    /**
     * A single entry kept apart from topRanking, so it is available even when it is not in that
     * list.
     */
    private Ranking myRanking;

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

    /**
     * False when serviceResult is null; otherwise true only for the error codes that ServiceResult
     * treats as invalid.
     */
    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
