/*
 * Loads mileage or fuel rankings for a vehicle and reports the outcome to a ranking view. onLoad
 * picks the request by type, runs it on an I/O thread and delivers results on the Android main
 * thread to a fresh RankingObserver. That observer is an inner class sharing the presenter's view.
 * It toggles the view's loading state around the request and routes the server's result to the
 * view's onLoad or onError.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.common.geely.data.response.RankingResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.disposables.Disposable;

public class RankingPresenter implements RankingContract.Presenter {

    private RankingContract.View view;
    /**
     * Observer for the most recent onLoad call; each call replaces it, even when the type sends no
     * request.
     */
    private RankingObserver observer;

    public RankingPresenter(RankingContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    /**
     * An empty or null vin reports noVin and sends no request. Only types 0 and 1 issue a request,
     * and any other type just replaces the observer. The last argument is 30 when isNearby is true
     * and 0 otherwise.
     */
    @Override
    public void onLoad(boolean isNearby, String vin, long startTime, long endTime, int type) {
        if (TextUtils.isEmpty(vin)) {
            view.noVin();
            return;
        }
        observer = new RankingObserver(type);
        if (type == 1) {
            // Both branches share one chain: subscribeOn moves the network call to the I/O
            // scheduler, and observeOn brings every callback, and so every view update, back to
            // the main thread.
            NetServiceManager.getFuelRank(vin, startTime, endTime, isNearby ? 30 : 0)
                    .compose(view.bindLifeRecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        if (type == 0) {
            NetServiceManager.getMileageRank(vin, startTime, endTime, isNearby ? 30 : 0)
                    .compose(view.bindLifeRecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    public class RankingObserver extends BaseObserver<RankingResponse> {

        private int type;

        public RankingObserver(int type) {
            this.type = type;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Loading starts when the subscription is made, before any response arrives.
            view.isLoading(true);
        }

        @Override
        public void onComplete() {
            // Loading is turned off on both completion and failure, so the indicator clears on
            // either ending.
            super.onComplete();
            view.onSuccess();
            view.isLoading(false);
        }

        @Override
        public void onFailure(String s) {
            view.onError(s);
            view.isLoading(false);
        }

        @Override
        public void onSuccess(RankingResponse response) {
            Log.e("sss","_onNext: "+JSON.toJSONString(response.getTopRanking()));
            DeviceUtils.requireNonNull(response);
            DeviceUtils.requireNonNull(response.getServiceResult());
            // A response that arrived still carries a server result flag. Only a successful flag
            // hands the response to the view; otherwise the error message inside it is shown.
            if (response.getServiceResult().isSuccess()) {
                view.onLoad(response);
            } else {
                DeviceUtils.requireNonNull(response.getServiceResult().getError());
                view.onError(response.getServiceResult().getError().getMessage());
            }
        }
    }

}
