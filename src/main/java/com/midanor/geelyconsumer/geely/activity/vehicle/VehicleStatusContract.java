/*
 * Declares the two sides of the vehicle status screen. The View must show either a regular or an
 * NEV status, report when a request starts and ends, handle a missing VIN, and supply a lifecycle
 * transformer. The Presenter offers local, latest and general status requests for a VIN and user,
 * optionally narrowed to features.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import com.midanor.geelyconsumer.common.geely.data.entity.NEVVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.VehicleStatus;
import com.midanor.geelyconsumer.geely.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class VehicleStatusContract {
    public interface View {
        void showVehicleStatus(NEVVehicleStatus nevVehicleStatus);

        LifecycleTransformer bindLifeRecycle();

        void showVehicleStatus(VehicleStatus vehicleStatus);

        void statusRequestFinish();

        void statusRequesting();

        void noVin();

        void showError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void requestLocalVehicleStatus(String vin, String userId, String... features);

        void requestLatestVehicleStatus(String vin, String userId, String... features);

        void getVehicleStatus(String vin, String userId);


        void getVehicleStatus(String vin, String userId, String... features);
    }
}
