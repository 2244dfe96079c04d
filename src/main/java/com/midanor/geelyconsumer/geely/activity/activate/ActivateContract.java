/*
 * Pairs the activation presenter, which takes a VIN, user id and push token, with the view
 * callbacks it drives for loading, errors and the result code.
 */
package com.midanor.geelyconsumer.geely.activity.activate;

import com.midanor.geelyconsumer.geely.base.BasePresenter;

public class ActivateContract {

    public interface Presenter extends BasePresenter {
        void activate(String Vin,String Uid,String registerToken);
    }

    public interface View {
        void showError(String msg);

        void showResult(int result);

        void showLoading(boolean isShow);
    }
}
