/*
 * Decides which screen the app opens, using the user and vehicle saved in the local database. A
 * stored user with a non-empty IdToken is registered app-wide and sent to MainActivity, after a
 * capability fetch when a VIN is stored. With no user or no token, it goes to LoginActivity.
 * Separately, a network request fetches a dictionary entry and saves it locally; this does not
 * affect which screen is opened.
 */
package com.midanor.geelyconsumer.geely.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.services.core.ServiceSettings;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.language.LanguageHelper;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.application.GeelyApp;
import com.midanor.geelyconsumer.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.geely.data.response.TcDictionaryResponse;
import com.midanor.geelyconsumer.geely.database.dao.TcDictionaryDao;
import com.midanor.geelyconsumer.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.geely.database.dao.UserInfoDao;
import com.midanor.geelyconsumer.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.CapabilityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：车辆相关网络初始化的时候的逻辑
 */

public class VehicleNetInitManager {


    private BaseActivity baseActivity = null;
    private String phoneNumber = "";

    /**
     * Constructing the object does all the work. The dialog, the language setting, the routing in
     * doWithStart and the update request all start from here, in that order.
     */
    public VehicleNetInitManager(BaseActivity baseActivity, String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.baseActivity = baseActivity;
        if(this.baseActivity != null) {
            this.baseActivity.showLoadDialog();
        }

        // Set before doWithStart so that later AMap service requests use English when the app is
        // in English and Chinese otherwise.
        ServiceSettings.getInstance().setLanguage(LanguageHelper.isEnglish() ? ("en") : ("zh-CN"));
        doWithStart();

        /** 请求更新时间 */
        requestUpdateTimeWait();


    }

    private void doWithStart() {

        /** 读取userInfo */
        UserInfoDao userInfoDao = new UserInfoDao(baseActivity);
        // A null user means nothing is stored and leads straight to login, as does a user whose
        // IdToken is empty.
        CurrentUser currentUser = userInfoDao.queryUserInfo();
        /** 读取IdToken */
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getIdToken())) {
            /** 读取车辆信息 */
            TcVehicleProfileDao tcVehicleProfileDao = new TcVehicleProfileDao(baseActivity);
            // The saved profile is looked up by the user's VIN. When none is found, the user keeps
            // whatever profile it already had.
            TcVehicleProfile vehicleProfile = tcVehicleProfileDao.getVehicleInfo(currentUser.getVin());
            /** 找到对应车辆获取getCapability */
            if (vehicleProfile != null) {
                currentUser.setTcVehicleProfile(vehicleProfile);
            }
            // With a VIN, the next screen depends on the capability request: onFinish opens home
            // and onFailed opens login. Without a VIN, home opens at once.
            if (!TextUtils.isEmpty(currentUser.getVin())) {
                CapabilityUtils.getCapability(true, currentUser.getVin(), baseActivity, new CapabilityUtils.OnScheduleListener() {
                    @Override
                    public void onFinish() {
                        /** 完成后，进入主界面 */
                        goToHome();
                    }

                    @Override
                    public void onFailed() {
                        /** 失败后，进入登录界面 */
                        goToLogin();
                    }
                });
            } else {
                goToHome();
            }
            // Registers the user app-wide after the routing call has been issued, on both the VIN
            // path and the no-VIN path.
            GeelyApp.getInstance().setCurrentUser(currentUser);
        } else {
            goToLogin();
        }
    }

    /**
     * Dismisses the loading dialog first. It then passes the phone number given to the constructor
     * to LoginActivity under key_phone_number.
     */
    private void goToLogin() {
        baseActivity.dissMissDialog();
        Intent intent = new Intent(baseActivity, LoginActivity.class);
        intent.putExtra("key_phone_number", phoneNumber);
        baseActivity.startActivity(intent);

    }

    /**
     * Dismisses the dialog, then opens MainActivity with no extras.
     */
    private void goToHome() {
        baseActivity.dissMissDialog();
        baseActivity.startActivity(new Intent(baseActivity, MainActivity.class));

    }


    /**
     * Fetches on an IO thread and handles results on the main thread, so the database write in
     * _onNext runs on the main thread.
     */
    private void requestUpdateTimeWait() {

        NetServiceManager.updateWaitTimeout()
                .subscribeOn(Schedulers.io())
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

                    // Errors are dropped here, with no effect on routing or on stored data.
                    @Override
                    public void _onError(String msg) {
                    }

                    @Override
                    public void _onNext(TcDictionaryResponse tcDictionaryResponse) {
                        // Only the first entry is saved, and a null or empty list saves nothing.
                        // For example, a list of three entries stores just the entry at index 0.
                        if (tcDictionaryResponse.getList() != null && tcDictionaryResponse.getList().size() > 0) {
                            TcDictionary tcDictionary = tcDictionaryResponse.getList().get(0);
                            TcDictionaryDao tcDictionaryDao = new TcDictionaryDao(baseActivity);
                            tcDictionaryDao.saveData(tcDictionary);
                        }
                    }
                });


    }
}
