/*
 * Declares the calls between the violation screen and its presenter: the view's display callbacks
 * and the presenter's single load request.
 */
package com.midanor.geelyconsumer.geely.activity.violations;

import com.midanor.geelyconsumer.common.geely.data.entity.Violation;
import com.midanor.geelyconsumer.geely.base.BasePresenter;

import java.util.List;

public class ViolationContract {

    public interface View {
        //错误
        void onError(String message);

        //加载
        void onLoad(List<Violation> data);

        /**
         * id is a string resource that is shown as the empty-view message.
         */
        void onSuccess(int id);

        void isLoading(boolean isLoading);

        void noVin();
    }


    public interface Presenter extends BasePresenter {
        //数据
        void onLoad(String plateNo, String engineNo, String vin);
    }

}
