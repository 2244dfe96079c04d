/*
 * Fills the capability list held by MyApplication, either from the server for a VIN or from the
 * bundled asset capability.txt. getCapability ties the request to the activity lifecycle and can
 * show the activity's loading dialog. It reports the outcome through OnScheduleListener.
 * InputStreamToJson parses the asset as a JSON array of Capability. Either path replaces the
 * stored list when it succeeds.
 */
package com.midanor.geelyconsumer.geely.utils;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.geely.data.entity.Capability;
import com.midanor.geelyconsumer.geely.data.entity.TscVehicleCapability;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CapabilityUtils {
    /**
     * Outcome callback for getCapability: onFinish after a non-empty list was stored, onFailed in
     * every other case.
     */
    public interface OnScheduleListener {

        void onFinish();
        void onFailed();
    }

    /**
     * bindToLifecycle disposes the request when the activity's lifecycle ends, so callbacks stop
     * reaching it. listener may be null.
     */
    public static void getCapability(final boolean isShowLoading,String vin, final BaseActivity context, final OnScheduleListener listener) {
        NetServiceManager.getVehicleCapability(vin, 1000, 0, null, null)
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TscVehicleCapability>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown only on request, but onError and onComplete dismiss
                        // it in every case.
                        if (isShowLoading) {
                            context.showLoadDialog();
                        }
                    }

                    @Override
                    public void onNext(TscVehicleCapability tscVehicleCapability) {
                        // There are three outcomes. Success with entries stores them and calls
                        // onFinish. Success with an empty list, or a failed service result, calls
                        // onFailed and leaves the stored list as it was. The cast throws
                        // ClassCastException unless getList returns an ArrayList instance.
                        if (tscVehicleCapability.getServiceResult().isSuccess()) {
                            if (tscVehicleCapability.getList().size() > 0) {
                                MyApplication.setCapabilities((ArrayList<Capability>) tscVehicleCapability.getList());
                                if (listener != null) {
                                    listener.onFinish();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFailed();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not called after onError, so the dialog must be dismissed
                        // here too.
                        context.dissMissDialog();
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for a normal finish, whether onNext reported success
                        // or failure.
                        context.dissMissDialog();
                    }
                });
    }

    /**
     * Reads the whole asset into memory in 1024-byte chunks, then parses and stores it. An
     * IOException is only printed and leaves the capabilities unchanged.
     */
    public static  void InputStreamToJson() {
        try {
                InputStream inStream = MyApplication.getInstance().getAssets().open("capability.txt");
                //创建一个Buffer字符串
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                //每次读取的字符串长度，如果为-1，代表全部读取完毕
                int len = 0;
                //定义all数组,一次读取1024个字节
                byte[] all = new byte[1024];
                while ((len = inStream.read(all)) != -1) {
                    outStream.write(all, 0, len);
                }
                //关闭文件流
                inStream.close();
                //把读取到的数据输出
                byte[] backData = outStream.toByteArray();
                // new String(byte[]) decodes with the platform default charset.
                String jsonStr = new String(backData);
                List<Capability> list = JSON.parseArray(jsonStr, Capability.class);
                MyApplication.setCapabilities((ArrayList<Capability>) list);
                outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
