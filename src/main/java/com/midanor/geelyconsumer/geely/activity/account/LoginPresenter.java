/*
 * Drives the login screen: it checks the account and password, sends a login request with the
 * password RSA-encrypted, and hands the reply to the view. The network call and the flatMap run on
 * an io thread, and the observer runs on the main thread. For a non-null successful reply, the
 * flatMap does the session setup: push binding, info collection, push alias and tags, saving a
 * login record, and building the CurrentUser. The flatMap then passes the reply on unchanged.
 * LoginObserver shows success or an error code, and counts failures in loginFailCount, which is
 * kept across login calls.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.common.geely.data.requset.BindRecordRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.LoginRequest;
import com.midanor.geelyconsumer.common.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.database.dao.BindVehicleInfoDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.common.geely.utils.crypto.RsaCipher;
import com.midanor.geelyconsumer.common.geely.service.CollectInfoService;
import com.midanor.geelyconsumer.geely.application.PushHelper;
import com.midanor.geelyconsumer.geely.dao.LoginRecordDao;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.PreferenceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.sql.SQLException;
import java.util.Date;
import java.util.Set;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View view;
    private LoginRecordDao loginModel;
    private BindVehicleInfoDao vinDao;
    /**
     * Counts failed login replies for the life of this presenter and is never reset here. Replies
     * one to four show "30002", and the fifth and every later failure show "30104".
     */
    int loginFailCount = 0;

    public LoginPresenter(LoginContract.View view, LoginRecordDao model, BindVehicleInfoDao vinDao) {
        this.view = view;
        this.loginModel = model;
        this.vinDao = vinDao;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getLoginRecords() {
        // Whatever getLatestRecord returns goes to the view unchanged.
        LoginRecord record = loginModel.getLatestRecord();
        view.showLatestLoginRecord(record);
    }

    @Override
    public void deleteLoginRecords(LoginRecord record) {
        loginModel.deleteRecord(record);
    }

    @Override
    public boolean checkInput(String name, String password) {
        // The both-empty case is tested first so it gets its own message rather than only the name
        // error. TextUtils.isEmpty counts null and "" as empty, and the method returns true only
        // when both values are non-empty.
        boolean flag = false;
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(password)) {
            view.showUserAndPswError();
        } else if (TextUtils.isEmpty(name)) {
            view.showUsrError();
        } else if (TextUtils.isEmpty(password)) {
            view.showPswError();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Each login call replaces this observer, so only the most recent attempt is referenced.
     */
    private LoginObserver loginObserver;

    @Override
    public void login(final String account, final String password, final boolean isRemember) {


        if (checkInput(account, password)) {
            loginObserver = new LoginObserver();

            // The account is sent as typed; only the password is encrypted with the public key.
            LoginRequest loginParams = new LoginRequest(account,
                    RsaCipher.encryptStringByPublicKey(password));
            loginParams.setLanguage(LanguageHelper.getLocaleCode());
            // The push registration id from JPushInterface goes with the request so the server can
            // tie pushes to this device.
            loginParams.setRegistrationId(JPushInterface.getRegistrationID(
                    MyApplication.getInstance()));
            // The vin is looked up by the typed account and attached only when a vin DAO was
            // passed to the constructor.
            if(null != vinDao)
                loginParams.setVin(vinDao.findVinByUserId(account));

            NetServiceManager.login(loginParams)
                    .flatMap(new Function<LoginResponse, Observable<LoginResponse>>() {
                        @Override
                        public Observable<LoginResponse> apply(LoginResponse response)
                                throws Exception {
                            // Null or unsuccessful replies skip all setup and still reach
                            // LoginObserver, which picks the error message.
                            if (null != response && response.isSuccess()) {
                                try {
                                    // One millisecond timestamp is used both for the stored login
                                    // time and for the string sent to bindRecord, so the two
                                    // always match.
                                    String loginTime = String.valueOf(System.currentTimeMillis());
                                    PreferenceUtils.putLong(PreferenceUtils.LOGIN_TIME_KEY, Long.parseLong(loginTime));
                                    bindRecord(response.getUserId(), loginTime, response.getAlias());
                                    CollectInfoService.start(MyApplication.getInstance(), response.getUserId(),
                                            CollectInfoService.ACTION_LOGIN);
                                    PushHelper.applySoundSetting(response.getUserId());
                                    MyApplication.getInstance().setAlias(response.getAlias());
                                    Set<String> tags = MyApplication.getInstance().getTags(response.getUserId());
                                    // A null tag set means nothing is saved for this user, so all
                                    // tags are enabled. Otherwise the saved tags are applied
                                    // again.
                                    if (tags == null) {
                                        PushHelper.enableAllTags(response.getUserId());
                                    } else {
                                        MyApplication.getInstance().setTags(response.getUserId(), tags);
                                    }
                                    LoginRecord record;
                                    record = new LoginRecord(account);
                                    record.setUpdateDate(new Date());
                                    // The record always keeps the account and the current date;
                                    // the plain password is stored only when the user asked to be
                                    // remembered.
                                    if (isRemember) {
                                        record.setPassword(password);
                                    }
                                    // A database failure is only printed, so the login is not
                                    // failed by it.
                                    try {
                                        loginModel.createOrUpdate(record);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    CurrentUser currentUser = new CurrentUser();
                                    currentUser.setAccount(response.getUserId());
                                    currentUser.setAccessToken(response.getAccessToken());
                                    currentUser.setExpiresIn(response.getExpiresIn());
                                    currentUser.setIdToken(response.getIdToken());
                                    currentUser.setRefreshToken(response.getRefreshToken());
                                    currentUser.setTcToken(response.getTcToken());

                                    // A new DAO on the application context looks up the vin by the
                                    // user id from the reply, not by the typed account used in the
                                    // request.
                                    BindVehicleInfoDao vinDao = new BindVehicleInfoDao(MyApplication.getInstance());
                                    String vin = vinDao.findVinByUserId(response.getUserId());
                                    // The vehicle profile is loaded only when a vin is found;
                                    // otherwise the CurrentUser keeps no vin or profile.
                                    if (!TextUtils.isEmpty(vin)) {
                                        currentUser.setVin(vin);
                                        TcVehicleProfileDao profileDao = new TcVehicleProfileDao(MyApplication.getInstance());
                                        currentUser.setTcVehicleProfile(profileDao.findByVin(vin));
                                    }
                                    MyApplication.getInstance().setCurrentUser(currentUser);
                                }

                            }
                            // The reply is re-emitted as is, so the observer sees successful and
                            // unsuccessful replies alike.
                            return Observable.just(response);
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loginObserver);
        }
    }

    /**
     * login observer
     */
    private class LoginObserver extends BaseObserver<LoginResponse> {

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Loading is shown as soon as the request is subscribed, and the observer itself is
            // handed to the view with the flag.
            view.showLoading(true, this);
        }

        @Override
        public void onComplete() {
            view.showLoading(false, this);
        }

        @Override
        public void onFailure(String message) {
            // On a transport failure the message is shown first, then loading is hidden, because
            // onComplete is not reached on that path.
            view.showError(message);
            view.showLoading(false, this);
        }

        @Override
        public void onSuccess(LoginResponse response) {
            DeviceUtils.requireNonNull(response);
            // The success flag inside the reply decides the outcome, even though the network call
            // itself succeeded.
            if (response.isSuccess()) {
                view.loginSuccess();
            } else {
                loginFailCount++;
                if (loginFailCount <= 4) {
                    view.showError("30002");
                } else {
                    view.showError("30104");
                }
            }
        }
    }

    /**
     * bind pushId & user
     */
    private void bindRecord(String username, String loginTime, String alias) {
        // Binds the push registration id and alias to the user. The bind time is read after
        // loginTime was taken, so it is never earlier.
        BindRecordRequest bindRecordRequestParams = new BindRecordRequest();
        bindRecordRequestParams.setAlias(alias);
        bindRecordRequestParams.setUserId(username);
        bindRecordRequestParams.setRegistrationId(
                JPushInterface.getRegistrationID(MyApplication.getInstance()));
        bindRecordRequestParams.setLoginTime(loginTime);
        String userCurTime = String.valueOf(System.currentTimeMillis());
        bindRecordRequestParams.setBindTime(userCurTime);
        NetServiceManager.bindRecord(bindRecordRequestParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Bind failures and results are ignored, so the login goes ahead whatever the
                    // binding request returns.
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onSuccess(ServiceResult result) {

                    }
                });
    }
}
