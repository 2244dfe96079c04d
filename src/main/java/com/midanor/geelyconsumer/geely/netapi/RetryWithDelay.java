/*
 * Supplies an RxJava retry policy that waits a fixed number of milliseconds before each new
 * attempt, up to a maximum count, then passes the last error on.
 */
package com.midanor.geelyconsumer.geely.netapi;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelay;
    private int retryCount; //当前已经重试次数

    public RetryWithDelay(final int maxRetries, final int retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public Observable<?> apply(final Observable<? extends Throwable> attempts) throws Exception {
        //输入一个 Throwable 类型的 RxJava2 Observable
        return attempts.flatMap((Function<Throwable, Observable<?>>) throwable -> {
            // The pre-increment counts this error first: with maxRetries 2 and retryDelay 500,
            // errors one and two each emit a 500 ms timer whose tick resubscribes under retryWhen,
            // and error three is re-emitted. The count is an instance field, so each apply on this
            // instance adds to the same total.
            if (++retryCount <= maxRetries) {
                return Observable.timer(retryDelay,
                        TimeUnit.MILLISECONDS);
                //输出另一个类型 Object 的 RxJava2 Observable
            }
            return Observable.error(throwable);
        });
    }
}
