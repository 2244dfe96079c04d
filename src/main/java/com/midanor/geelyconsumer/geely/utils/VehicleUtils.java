/*
 * Answers vehicle feature questions from application state: the current user's vehicle profile and
 * the capability list.
 */
package com.midanor.geelyconsumer.geely.utils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;

public class VehicleUtils {

    /**
     * 判断车辆为新能源车辆
     */
    public static boolean isNewEnergyVehicle() {
        // False when nobody is logged in or saveLoginUser found no bound vehicle, leaving the
        // profile unset.
        if (MyApplication.getCurrentUser() != null
                && MyApplication.getCurrentUser().getTcVehicleProfile() != null) {
            TcVehicleProfile profile = MyApplication.getCurrentUser().getTcVehicleProfile();
            if (profile != null) {
                if (profile.isNEV()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断第一个能力项是否支持CMA
     */
    public static boolean hasCmaCapability() {
        // Only the first capability is read; a null or empty list, or a null first entry, gives
        // false.
        if (MyApplication.getCapabilities() != null
                && MyApplication.getCapabilities().size() > 0
                && MyApplication.getCapabilities().get(0) != null) {
            return MyApplication.getCapabilities().get(0).isCMA();
        }
        return false;
    }
}
