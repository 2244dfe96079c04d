/*
 * Defines the contract for the journey log screen: the presenter loads a page of logs for a time
 * range, vehicle and user, and the view receives start, page, error, empty and completion
 * callbacks.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.geely.base.BasePresenter;

import java.util.List;

public class JourneyLogContract {

    interface View {
        void onStarting();

        void onLoad(List<JourneyLog> journeyLogs, int loadType, int totalPages);

        void onError(String msg);

        void onEmpty();

        void onCompelete();
    }

    interface JourneyLogPresentLoad extends BasePresenter {
        void onLoad(long startTime, long endTime, int requestType, int pageIndex, boolean isToday, String vin, String userId);

    }
}
