/*
 * Pairs the service screen's view callbacks with its presenter. The presenter loads by VIN, user
 * id and locale and answers through onLoad, onNoVin, onError and showLoading.
 */
package com.midanor.geelyconsumer.geely.activity.myservice;

import com.midanor.geelyconsumer.common.geely.data.response.ServiceInfoResponse;
import com.midanor.geelyconsumer.geely.base.BasePresenter;

/**
 * 我的服务页面
 */

public class ServiceInfoContract {

    public interface View {
        void onLoad(ServiceInfoResponse serviceInfo);
        void onNoVin();
        void onError(String reason);
        void showLoading(boolean loading);
    }

    public interface Presenter extends BasePresenter {
        void onLoad(String vin, String userId, String locale);
    }
}
