/*
 * Base RxJava observer for server responses that filters results and turns failures into text for
 * the user. Subclasses implement _onNext and _onError. onNext passes a response on only when it is
 * non-null and isTokenUnavailable() is false. onError prints the stack trace and gives _onError
 * the string that translateError builds from the exception. onSubscribe and onComplete do nothing,
 * so the Disposable is not kept.
 */
package com.midanor.geelyconsumer.geely.netapi;

import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.BaseResponse;
import com.midanor.geelyconsumer.geely.utils.CommonUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {
    // HTTP error code
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int UNAUTHORIZED = 401;

    @Override
    public void onSubscribe(Disposable d) {

    }

    public abstract void _onNext(T t);

    public abstract void _onError(String message);

    @Override
    public final void onNext(T t) {
        // A null response, or one reporting an unavailable token, is dropped. Neither _onNext nor
        // _onError runs, so the subscriber gets no callback for it.
        if (t != null && !t.isTokenUnavailable()){
            _onNext(t);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        _onError(translateError(e));
    }


    public static String translateError(Throwable e) {
        // walk down the cause chain, stopping at the last throwable that still has a cause
        Throwable t = e;
        // With A caused by B caused by C, the loop ends with e = B and t = C. A throwable with no
        // cause is classified as it is.
        while (t.getCause() != null) {
            e = t;
            t = t.getCause();
        }
        // Used when no branch below matches and the throwable has an empty or null message.
        String error = MyApplication.getInstance().getResources().getString(R.string.error_unknown);
        if (e instanceof NullPointerException) {
            error = MyApplication.getInstance().getResources().getString(R.string.error_data_empty);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Adds the status code in parentheses to the generic unavailable text, so a 503 ends
            // in "(503)".
            error = MyApplication.getInstance().getResources().getString(R.string.http_unavailable) + "(" + httpException.code() + ")";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            error = MyApplication.getInstance().getResources().getString(R.string.error_parse);
        } else if (!CommonUtils.isNetworkAvailable(MyApplication.getInstance())) {
            error = MyApplication.getInstance().getResources().getString(R.string.error_no_connection);
        } else if (e instanceof ConnectException) {
            error = MyApplication.getInstance().getResources().getString(R.string.http_unavailable);
        } else if (e instanceof NullPointerException) {
            error = MyApplication.getInstance().getResources().getString(R.string.error_service_unavailable);
        } else if (e instanceof SocketTimeoutException) {
            error = MyApplication.getInstance().getResources().getString(R.string.error_timeout);
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            error = e.getMessage();
        }
        return error;
    }

}
