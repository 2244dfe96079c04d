/*
 * Runs the routing after launch: it shows the activity's load dialog, sets the map search language
 * from the saved locale, then opens the login or home screen based on the stored user. A stored
 * user with an ID token gets its vehicle profile attached by VIN. With a VIN present, the outcome
 * of a capability request picks home or login; without one, home opens at once. Both routes
 * dismiss the dialog before starting their screen. A dictionary download starts last and runs
 * apart from the routing, saving its first entry when it arrives.
 */
package com.midanor.geelyconsumer.common.geely.carnet;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.services.core.ServiceSettings;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.response.TcDictionaryResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.TcDictionaryDao;
import com.midanor.geelyconsumer.common.geely.database.dao.CurrentUserDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.netapi.NetApi;
import com.midanor.geelyconsumer.common.geely.utils.CapabilityUtils;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.melsaren.log.LogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleNetInitManager {

    private BaseActivity activity;

    public VehicleNetInitManager(BaseActivity activity, String account) {
        LogHelper.error("tag_veh", "VehicleNetInitManager account : "+account);
        this.account = account;
        this.activity = activity;

        if (this.activity != null) {
            this.activity.showLoadDialog();
        }

        // Map search services get "en" when LanguageHelper resolves to English and "zh-CN"
        // otherwise; with the automatic setting this follows the device language.
        ServiceSettings.getInstance().setLanguage(LanguageHelper.isEnglish() ? "en" : "zh-CN");
        // Routing starts before the dictionary request and does not depend on its result.
        checkLoginState();
        loadDictionary();
        LogHelper.error("tag_veh", "VehicleNetInitManager init done  : "+account);
    }

    private void checkLoginState() {
        // a stored user with a token goes on to the home screen, otherwise to login
        CurrentUser currentUser = new CurrentUserDao(activity).getCurrentUser();
        if(null != currentUser && !TextUtils.isEmpty(currentUser.getIdToken())){
            // Looked up by the user's VIN; when no profile is stored, the user keeps whatever
            // profile it already had.
            TcVehicleProfile tcVehicleProfile = new TcVehicleProfileDao(activity).findByVin(currentUser.getVin());
            if (tcVehicleProfile != null) {
                currentUser.setTcVehicleProfile(tcVehicleProfile);
            }

            // A null or empty VIN skips the capability request and goes straight home; with a VIN,
            // success leads home and failure returns to login.
            if (!TextUtils.isEmpty(currentUser.getVin())) {
                CapabilityUtils.requestCapabilities(true, currentUser.getVin(), activity, new CapabilityUtils.OnScheduleListener() {
                    @Override
                    public void onFinish() {
                        VehicleNetInitManager.this.goToHome();
                    }

                    @Override
                    public void onFailed() {
                        VehicleNetInitManager.this.goToLogin();
                    }
                });
            } else {
                goToHome();
            }

            // Runs after either branch has started, so the app-wide user has the profile attached
            // when one was found.
            GeelyApp.getInstance().setCurrentUser(currentUser);

        } else {
            goToLogin();
        }
    }

    /**
     * Field initializers run before the constructor body, so this "" is always replaced by the
     * constructor argument even though it is declared below the constructor.
     */
    private String account = "";
    private void goToLogin() {
        activity.dissMissDialog();
        LogHelper.error("tag_veh", "VehicleNetInitManager goToLogin : "+account);
        Intent intent = new Intent("com.midanor.geelyconsumer.geely.activity.account.LoginActivity");
        // setPackage limits resolution of the action string to this app's own package.
        intent.setPackage(AppHelper.getPackageName(activity));
        intent.putExtra("key_phone_number", account);
        activity.startActivity(intent);
    }

    private void goToHome() {
        activity.dissMissDialog();
        LogHelper.error("tag_veh", "VehicleNetInitManager goToHome : "+account);
        Intent intent = new Intent("com.midanor.geelyconsumer.geely.activity.main.MainActivity");
        intent.setPackage(AppHelper.getPackageName(activity));
        activity.startActivity(intent);
    }


    /**
     * 获取字典
     */
    private void loadDictionary() {
        // The request runs on the IO scheduler and its callbacks on the main thread, so the DAO
        // save below runs on the main thread.
        NetApi.getTcDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TcDictionaryResponse>() {
                    @Override
                    public void onSuccess(TcDictionaryResponse response) {
                        // Only the first dictionary entry is kept; a null or empty list leaves the
                        // stored dictionary as it was.
                        if (response.getList() != null && response.getList().size() > 0) {
                            TcDictionary tcDictionary = response.getList().get(0);
                            new TcDictionaryDao(activity).saveDictionary(tcDictionary);
                        }
                    }

                    // Failure gets no retry and no message, and routing is unaffected.
                    @Override
                    public void onFailure(String errorMessage) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
