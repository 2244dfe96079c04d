/*
 * Starts the app: it runs shared initialization, sets the map search language from the app
 * language, sends the user to the main or login screen, and refreshes a dictionary record from the
 * server. Routing reads the saved user on a background thread. A user with a non-empty id token is
 * stored on the application, with its vehicle profile if one is found by VIN, and goes to the main
 * screen; anyone else goes to the login screen. The dictionary request runs separately, and its
 * result only updates the local store.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.services.core.ServiceSettings;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.response.TcDictionaryResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.CurrentUserDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcDictionaryDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.AppInitializer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends Activity {
    /**
     * Guards the delayed task in doWithStart; it is set to true before the routing thread starts
     * and again after that thread opens a screen.
     */
    private boolean isReload = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppInitializer.init runs before both the routing and the dictionary request start.
        AppInitializer.init(SplashActivity.this);
        // Picks "en" when LanguageHelper reports English, otherwise "zh-CN".
        ServiceSettings.getInstance().setLanguage(LanguageHelper.isEnglish() ? "en" : "zh-CN");//设置高德地图语言类型
        doWithStart();
        requestUpdateTimeWait();
    }

    private void requestUpdateTimeWait() {
        // Not tied to the activity lifecycle, so the callback can arrive after the splash screen
        // has finished.
        NetServiceManager.getTcDictionary().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TcDictionaryResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(TcDictionaryResponse response) {
                        // Only the first element is saved; a null or empty list leaves the stored
                        // dictionary unchanged, and failures are ignored.
                        if (response.getList() != null && response.getList().size() > 0) {
                            TcDictionary tcDictionary = response.getList().get(0);
                            new TcDictionaryDao(SplashActivity.this).saveDictionary(tcDictionary);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    private void doWithStart() {
        // Opens the main screen after 800 ms unless the thread below routes; isReload is set before
        // it starts, so only the thread opens the next screen, once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isReload) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 800);
        isReload = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The user and vehicle profile are read from the database on this thread rather
                // than on the main thread.
                CurrentUser user = new CurrentUserDao(SplashActivity.this).getCurrentUser();
                // A null user or an empty id token counts as logged out and leads to the login
                // screen.
                if (user != null && !TextUtils.isEmpty(user.getIdToken())) {
                    TcVehicleProfile tcVehicleProfile = new TcVehicleProfileDao(SplashActivity.this).findByVin(user.getVin());
                    // The profile is attached only when one is stored for the user's VIN;
                    // otherwise the user is set without it.
                    if (tcVehicleProfile != null) {
                        user.setTcVehicleProfile(tcVehicleProfile);
                    }
                    MyApplication.getInstance().setCurrentUser(user);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    isReload = true;
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    isReload = true;
                    finish();
                }
            }
        }).start();
    }

}
