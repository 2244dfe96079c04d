/*
 * Sends a user behaviour event to the server off the caller's thread. start packs a user id and an
 * action code into an intent. onHandleIntent reads them back and, when both are present,
 * subscribes to NetApi.collectBehavior on the io scheduler. The callback takes no action on either
 * outcome.
 */
package com.midanor.geelyconsumer.common.geely.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.netapi.NetApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectInfoService extends IntentService {
    public static final int ACTION_LOGIN = 1000; //登陆
    public static final int ACTION_SHARE = 1003; //分享

    public @interface actionId {
    }

    public CollectInfoService() {
        super("CollectInfoService");
    }

    /**
     * The extra keys "userId" and "actionId" must match the ones onHandleIntent reads, or the
     * event is dropped there.
     */
    public static void start(Context context, String userId, @actionId int actionId) {
        Intent intent = new Intent(context, CollectInfoService.class);
        intent.putExtra("userId", userId);
        intent.putExtra("actionId", actionId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String userId = intent.getStringExtra("userId");
        int actionId = intent.getIntExtra("actionId", -1);
        // -1 is the default for a missing action code, so an intent with no action code, or with a
        // null or empty user id, sends nothing.
        if (!TextUtils.isEmpty(userId) && actionId != -1) {
            NetApi.collectBehavior(userId, actionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectInfoCallback());
        }

    }

    public class CollectInfoCallback extends BaseObserver<ServiceResult> {

        @Override
        public void onSuccess(ServiceResult result) {

        }

        @Override
        public void onFailure(String msg) {

        }
    }
}
