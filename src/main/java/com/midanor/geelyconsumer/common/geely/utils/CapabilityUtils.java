/*
 * Fills the application-wide capability list held by MyApplication from one of two sources. One
 * source is a network request for a vehicle's capabilities, the other a JSON file bundled in
 * assets. requestCapabilities shows the activity's loading dialog when it subscribes. It stores
 * the list only when the server reports success with a non-empty list, and reports the outcome
 * through OnScheduleListener on the main thread. loadCapabilitiesFromAssets stores its list
 * synchronously and has no callback.
 */
package com.midanor.geelyconsumer.common.geely.utils;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.TscVehicleCapability;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.netapi.NetApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CapabilityUtils {
    public interface OnScheduleListener {
        /**
         * 查询失败
         */
        void onFailed();

        /**
         * 查询成功
         */
        void onFinish();
    }

    /**
     * listener may be null but activity may not, since the dialog is shown and dismissed on it;
     * each outcome path below ends in onFinish or onFailed.
     */
    public static void requestCapabilities(final boolean isRequest,
                                           String vin,
                                            final BaseActivity activity,
                                            final OnScheduleListener listener) {
        NetApi.getVehicleCapability(vin,1000,0,null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TscVehicleCapability>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs at subscription, before the request goes out, so the dialog covers
                        // the whole call.
                        activity.showLoadDialog();
                    }

                    @Override
                    public void onSuccess(TscVehicleCapability info) {
                        // Success with an empty list counts as a failure, and MyApplication then
                        // keeps whatever capabilities it held before.
                        if (info.getServiceResult().isSuccess()){
                            if (info.getList().size()>0){
                                MyApplication.setCapabilities((ArrayList<Capability>) info.getList());
                                if (listener!=null)listener.onFinish();
                            }else {
                                if (listener!=null)listener.onFailed();
                            }
                        }else {
                            if (listener!=null)listener.onFailed();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The dialog is dismissed here as well as in onComplete, because a failed
                        // stream need not reach onComplete.
                        activity.dissMissDialog();
                        if (listener!=null)listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        activity.dissMissDialog();
                    }
                });
    }

    public static void loadCapabilitiesFromAssets() {
        //读取assets下的capability:


            InputStream inputStream = null;
            try {
                // The whole asset is read into memory in 1 KB chunks before parsing; the bytes are
                // decoded with the platform default charset, which is UTF-8 on Android.
                inputStream = MyApplication.getInstance().getAssets().open("capability.txt");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                inputStream.close();
                String res = new String(out.toByteArray());
                // The file must hold a JSON array of Capability objects; on an I/O error nothing
                // is stored and the exception is only logged.
                ArrayList<Capability> cpbs = (ArrayList<Capability>) JSON.parseArray(
                        res, Capability.class);
                MyApplication.setCapabilities(cpbs);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
}
