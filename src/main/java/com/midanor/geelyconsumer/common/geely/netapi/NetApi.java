/*
 * Static entry points that build request arguments and return the matching Observable from the
 * NetHttpInterface service. The service is looked up through RetrofitClient on every call, so a
 * base URL change that clears its cache takes effect on the next request.
 */
package com.midanor.geelyconsumer.common.geely.netapi;

import com.midanor.geelyconsumer.common.geely.data.entity.TscVehicleCapability;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.TcDictionaryResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class NetApi {

    /**
     * 获取service
     */
    private static NetHttpInterface getNetService() {
        return RetrofitClient.getService(NetHttpInterface.class);
    }

    public static Observable<ServiceResult> collectBehavior(final String userId, final int actionId) {
        // The body carries userId as initiatorId, a fixed initiatorType of 1, the action id and
        // the current epoch time in milliseconds. userId is also sent in the URL path.
        Map<String, Object> params = new HashMap<>();
        params.put("initiatorId",userId);
        params.put("initiatorType", 1);
        params.put("actionId", actionId);
        params.put("createTime", System.currentTimeMillis());
        return getNetService().collectInfo(userId,params);
    }

    /**
     * 获取字典表所有数据
     */
    public static Observable<TcDictionaryResponse> getTcDictionary() {
        return getNetService().getTcDictionary();
    }

    /**
     * 获取车辆能力
     */
    public static Observable<TscVehicleCapability> getVehicleCapability(final String vin, final int pageSize, final int pageIndex,
                                                             final String sortField, final String direction) {
        return getNetService().getVehicleCapability(vin, pageSize,pageIndex, sortField, direction);
    }

}
