/*
 * Holds a list of purchase history entries next to a ServiceResult that has no accessor in this
 * class.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.PurchaseHistoryEntity;

import java.util.List;

public class PurchaseHistoryResponse extends BaseResponse{

    /**
     * Has no getter or setter here, so isTokenUnavailable is its only use within this class.
     */
    private ServiceResult serviceResult;
    private List<PurchaseHistoryEntity> purchaseHistories;

    public List<PurchaseHistoryEntity> getPurchaseHistories() {
        return purchaseHistories;
    }

    public void setPurchaseHistories(List<PurchaseHistoryEntity> purchaseHistories) {
        this.purchaseHistories = purchaseHistories;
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
