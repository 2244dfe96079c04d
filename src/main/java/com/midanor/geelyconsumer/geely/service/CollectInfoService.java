/*
 * Reports a user action, such as login or share, to the server in the background. Callers use
 * start, which packs the user id and action code into an intent. onHandleIntent, running on the
 * IntentService worker thread, reads them back and sends them through
 * NetServiceManager.collectInfo only when both are present. The result goes to CollectSubscriber,
 * which ignores both the response and any error.
 */
package com.midanor.geelyconsumer.geely.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.midanor.geelyconsumer.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectInfoService extends IntentService {
    /**
     * Action codes carried in the "actionId" extra and passed to the server unchanged.
     */
    public static final int ACTION_LOGIN = 1000;
    public static final int ACTION_SHARE = 1003;

    /**
     * Marker annotation for int parameters that hold an action code such as ACTION_LOGIN or
     * ACTION_SHARE.
     */
    public @interface actionId {

    }

    public CollectInfoService() {
        super("CollectInfoService");
    }

    /**
     * The extra keys "userId" and "actionId" must match the ones read in onHandleIntent.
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
        // -1 is the fallback when no action code was given and means there is nothing to send; a
        // null or empty user id also skips the request.
        int actionId = intent.getIntExtra("actionId", -1);
        if (!TextUtils.isEmpty(userId) && actionId != -1) {
            // The request runs on the io scheduler and its callbacks arrive on the main thread.
            NetServiceManager.collectInfo(userId, actionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectSubscriber());
        }
    }

    /**
     * Both callbacks are empty, so the report is fire-and-forget.
     */
    public class CollectSubscriber extends BaseObserver<ServiceResult> {

        @Override
        public void _onNext(ServiceResult serviceResult) {
        }

        @Override
        public void _onError(String message) {
        }
    }
}
