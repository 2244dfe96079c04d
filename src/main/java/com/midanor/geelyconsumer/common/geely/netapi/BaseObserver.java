/*
 * Adapts RxJava Observer callbacks for Retrofit responses into two abstract hooks. onNext casts
 * each item to the response type and hands non-null, token-valid responses to onSuccess. onError
 * turns the throwable into a localized message through getErrorMessage and passes it to onFailure.
 * Subscription and completion are ignored, so subclasses implement only the two hooks.
 */
package com.midanor.geelyconsumer.common.geely.netapi;

import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.BaseResponse;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @desc Observer基类，处理所有的数据与error状态
 */

public abstract class BaseObserver<T extends BaseResponse> implements Observer {
    private static final int UNAUTHORIZED = 401;  // Unauthorized
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        // Only the BaseResponse bound is checked at runtime here, because the raw Observer passes
        // Object. An item of a different BaseResponse subtype gets through and fails later, where
        // the subclass uses it as T.
        dispatchResponse((T) o);
    }

    public final void dispatchResponse(T response) {
        // A null response, or one whose isTokenUnavailable() is true, is dropped without calling
        // onSuccess or onFailure, so the caller gets no callback for it.
        if (response != null && !response.isTokenUnavailable()) {
            onSuccess(response);
        }
    }

    /**
     * @param response Http请求成功返回的数据
     */
    public abstract void onSuccess(T response);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(getErrorMessage(e));
    }

    public static String getErrorMessage(Throwable e) {
        // 沿 cause 链向下查找，保留最内层异常的上一层异常
        Throwable exception = e;
        Throwable nextThrowable;
        // Traced: for A caused by B caused by C, the first pass sets exception = A and e = B, and
        // the second sets exception = B and e = C, then the loop stops. With no cause at all,
        // exception stays the original throwable.
        while ((nextThrowable = e.getCause()) != null) {
            exception = e;
            e = nextThrowable;
        }

        String errorMes = MyApplication.getInstance().getResources().getString(R.string.error_unknown);
        // 异常映射
        if (exception instanceof NullPointerException) {  //null值导致的空指针异常
            errorMes = MyApplication.getInstance().getResources().getString(R.string.error_data_empty);
        } else if (exception instanceof HttpException) {  // HTTP错误
            HttpException httpException = (HttpException) exception;
            // The HTTP status is appended in parentheses, so a 404 gives the unavailable text
            // followed by (404).
            errorMes = MyApplication.getInstance().getResources().getString(R.string.http_unavailable) + "(" + httpException.code() + ")";
        } else if (exception instanceof JsonParseException || exception instanceof JSONException || exception instanceof ParseException) {
            errorMes = MyApplication.getInstance().getResources().getString(R.string.error_parse);
        } else if (!DeviceUtils.isNetworkAvailable(MyApplication.getInstance())) {  // 判断网络连接是否可用
            errorMes = MyApplication.getInstance().getResources().getString(R.string.error_no_connection);
        } else if (exception instanceof ConnectException) {  // 服务器无法连接
            errorMes = MyApplication.getInstance().getResources().getString(R.string.http_unavailable);
        } else if (exception instanceof NullPointerException) { // 服务器无法提供服务
            errorMes = MyApplication.getInstance().getResources().getString(R.string.error_service_unavailable);
        } else if (exception instanceof SocketTimeoutException) {
            errorMes = MyApplication.getInstance().getResources().getString(R.string.error_timeout);
        } else if (!TextUtils.isEmpty(exception.getMessage())) {
            errorMes = exception.getMessage();
        }
        return errorMes;
    }

    public abstract void onFailure(String message);
}
