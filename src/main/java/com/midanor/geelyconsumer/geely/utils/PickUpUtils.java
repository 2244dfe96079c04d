/*
 * Requests a pickup for a token and passes the first returned PickupEntity to a listener. The
 * request runs in a chain bound to the activity's lifecycle, on the io scheduler, with delivery on
 * the main thread. Two finder methods pick POIs by name from a push message's POI list, one
 * matching "friend" and one matching the current vin.
 */
package com.midanor.geelyconsumer.geely.utils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.PickupEntity;
import com.midanor.geelyconsumer.common.geely.data.response.PickupResponse;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

public class PickUpUtils {
    public static void requestPickUp(final boolean showDialog, String token, final BaseActivity activity, final OnPickUpListener listener) {
        // The JPush registration id of this install is sent along with the token.
        NetServiceManager.pickUp(token, JPushInterface.getRegistrationID(activity)).compose(activity.<PickupResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PickupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (showDialog)
                            activity.showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (showDialog)
                            activity.dissMissDialog();
                    }

                    @Override
                    public void onSuccess(PickupResponse response) {
                        // The listener is called only for a successful response with a non-empty
                        // list, and gets only its first entry; any other response produces no
                        // callback.
                        if (response.getServiceResult().isSuccess() && response.getList().size() > 0 && listener != null) {
                            listener.onResponse(response.getList().get(0));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failure only dismisses the dialog; no message is shown and the
                        // listener is not told.
                        if (showDialog) {
                            activity.dissMissDialog();
                        }
                    }
                });
    }

    public interface OnPickUpListener {
        void onResponse(PickupEntity pickupEntity);
    }

    /**
     * Returns the first POI named exactly "friend", or null when none matches or the list is
     * empty.
     */
    public static PoiResult findFriendPoi(ArrayList<PoiResult> poiList) {
        for (PoiResult poi : poiList) {
            if (poi.getName().equals("friend")) {
                return poi;
            }
        }
        return null;
    }

    public static PoiResult findVinPoi(ArrayList<PoiResult> poiList) {
        for (PoiResult poi : poiList) {
            // Matches against the vin held in MyApplication at the time of the call.
            if (poi.getName().equals(MyApplication.getVin())) {
                return poi;
            }
        }
        return null;
    }
}
