package com.midanor.geelyconsumer.common.geely.netapi;

import com.midanor.geelyconsumer.common.geely.data.entity.TscVehicleCapability;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.TcDictionaryResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @desc 网络接口
 */
public interface NetHttpInterface {


    /**
     * 数据点收集
     */
    @POST("/geelyTCAccess/tcservices/behavior/gather/{userId}")
    Observable<ServiceResult> collectInfo(@Path("userId") String id, @Body Map params);


    /**
     * 获取字典数据
     */
    @GET("/geelyTCAccess/tcservices/data/dictionary")
    Observable<TcDictionaryResponse> getTcDictionary();

    /**
     * 获取车辆能力
     */
    @GET("/geelyTCAccess/tcservices/capability/{vin}")
    Observable<TscVehicleCapability> getVehicleCapability(@Path("vin")String vin, @Query("pageSize") int pageSize, @Query("pageIndex")int pageIndex,
                                               @Query("sortField")String sortField, @Query("direction")String direction);





}
