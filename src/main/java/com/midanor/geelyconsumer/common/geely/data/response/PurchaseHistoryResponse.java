/*
 * Holds purchase history entries and a service result that only the token check uses.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.PurchaseHistoryEntity;

import java.util.List;

public class PurchaseHistoryResponse extends BaseResponse {
    /**
     * This class has no accessor for the field; while it stays null, isTokenUnavailable returns
     * false.
     */
    private ServiceResult serviceResult;
    private List<PurchaseHistoryEntity> purchaseHistories;

    public List<PurchaseHistoryEntity> getPurchaseHistories() {
        return purchaseHistories;
    }

    public void setPurchaseHistories(List<PurchaseHistoryEntity> purchaseHistories) {
        this.purchaseHistories = purchaseHistories;
    }

    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
