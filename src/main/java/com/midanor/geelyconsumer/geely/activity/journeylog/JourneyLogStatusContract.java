/*
 * Pairs a screen-side callback interface with a presenter interface for reading and changing a
 * vehicle's journey log status. The presenter reports back through the View methods, for example
 * whether logging is enabled.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import com.midanor.geelyconsumer.geely.base.BasePresenter;

import org.reactivestreams.Subscriber;

public class JourneyLogStatusContract {

    public interface View  {
        void getResult();
        void onComplete(boolean result, Subscriber subscriber);
        void onStatusError(String error);
        void isJournalLogEnabled(boolean result);

        void onLoadRemoteControl();


    }

    /**
     * onloadLogStatus takes the vehicle's vin and the user id.
     */
    public interface JourneyLogStatus extends BasePresenter {
        void onloadLogStatus(String vin, String userId);
        /**
         * Takes the vehicle's vin, the user's current pin and the enabled state to apply.
         */
        void setRemoteControl(String vin, String currentPin, boolean isJourneyLogEnabled);
    }

}
