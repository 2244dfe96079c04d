/*
 * Lets the user bind a vehicle by typing its VIN. On start it fetches the user's vehicle list and
 * stores it in the local TcVehicleProfile table on a background AsyncTask. The bind button looks
 * the typed VIN up in that table, so binding depends on the list having been stored. For a found
 * profile it requests service capabilities; when they finish it saves the VIN, updates the server
 * session, posts a VehicleRefreshEvent and asks the presenter for vehicle status. That status
 * comes back through the View callbacks as sticky EventBus events.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.NEVVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.entity.VehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.TcVehicleProfileResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.event.NevVehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.CapabilityUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindCarActivity extends BaseActivity implements VehicleStatusContract.View {

    @BindView(R.id.cet_input)
    ClearButtonEditText cetInput;

    /**
     * Created in initView with this activity as its view. requestBind uses it only after the
     * capability request finishes.
     */
    private VehicleStatusContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_bind_car;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The presenter must exist before any bind can complete, since the capability callback
        // calls it.
        presenter = new VehicleStatusPresenter(this);
        requestCarList();
    }

    @OnClick(R.id.btn_bind)
    void OnclickView(View view) {
        // The trimmed text is used for both the empty check and the lookup, so surrounding spaces
        // are ignored and a blank field does nothing. requestBind returns at once when it is given
        // a null profile.
        if (!TextUtils.isEmpty(cetInput.getText().toString().trim())) {
            TcVehicleProfileDao tcVehicleProfileDao = new TcVehicleProfileDao(this);
            TcVehicleProfile tcVehicleProfile = tcVehicleProfileDao.findByVin(cetInput.getText().toString().trim());
            requestBind(tcVehicleProfile);
        }
    }

    /**
     * On a successful service result, the whole list is written with createOrUpdateAll off the
     * main thread. The task reads the list from the captured response, not from its execute
     * argument. An SQLException is only printed, and a request failure is ignored.
     */
    private void requestCarList(){
        Log.e("KKK", "userId : " + MyApplication.getUserId_2());
        NetServiceManager.getVehicleList(MyApplication.getUserId_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TcVehicleProfileResponse>() {

                    @Override
                    public void onSuccess(final TcVehicleProfileResponse response) {
                        if (response.getServiceResult().isSuccess()){
                            new AsyncTask<List<TcVehicleProfile>,Void,Void>() {
                                @Override
                                protected Void doInBackground(List<TcVehicleProfile>[] lists) {
                                    TcVehicleProfileDao tcVehicleProfileDao = new TcVehicleProfileDao(BindCarActivity.this);
                                    try {
                                        tcVehicleProfileDao.createOrUpdateAll(response.getList());
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            }.execute(response.getList());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Only onFinish continues the bind; onFailed leaves the stored VIN, the session and the home
     * list unchanged.
     */
    private void requestBind(final TcVehicleProfile tcVehicleProfile) {
        if (tcVehicleProfile == null) {
            return;
        }
        //请求服务能力
        CapabilityUtils.requestCapabilities(true, tcVehicleProfile.getVin(), this, new CapabilityUtils.OnScheduleListener() {
            @Override
            public void onFinish() {
                //保存vin
                MyApplication.getInstance().setVin(tcVehicleProfile.getVin());
                // The VIN is read back from MyApplication, so the session update and the status
                // request use the value the application now holds.
                String vin = MyApplication.getVin();
                updateSession(vin);
                showCenterToast("绑定成功");
                //刷新主页车列表
                EventBus.getDefault().post(new VehicleRefreshEvent());
                // getTarget asks for the two status parts "more" and "basic". Because it is
                // protected, a subclass can override it to request others.
                presenter.getVehicleStatus(vin,MyApplication.getUserId_2(),getTarget());
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Sends the locale code, the new VIN and the current user's tcToken to the server. Every
     * callback either defers to BaseObserver or is empty, so the result changes nothing on this
     * screen.
     */
    private void updateSession(String vin) {
        NetServiceManager.updateSession(LanguageHelper.getLocaleCode(),vin, MyApplication.getCurrentUser().getTcToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ServiceResult result) {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                    }
                });
    }

    @Override
    public void statusRequesting() {

    }

    @Override
    public void statusRequestFinish() {

    }

    /**
     * Posted sticky, so a subscriber that registers later still receives the latest event of this
     * type.
     */
    @Override
    public void showVehicleStatus(VehicleStatus vehicleStatus) {
        EventBus.getDefault().postSticky(new VehicleStatusEvent(vehicleStatus.getAdditionalVehicleStatus(),vehicleStatus.getBasicVehicleStatus(), vehicleStatus.getUpdateTime()));
    }

    /**
     * The NEV status is posted as its own sticky event type, separate from VehicleStatusEvent.
     */
    @Override
    public void showVehicleStatus(NEVVehicleStatus nevVehicleStatus) {
        EventBus.getDefault().postSticky(new NevVehicleStatusEvent(nevVehicleStatus));
    }

    @Override
    public void showError(String str) {

    }

    @Override
    public void noVin() {

    }

    /**
     * Hands the presenter this activity's lifecycle transformer, so its requests can be tied to
     * the screen.
     */
    @Override
    public LifecycleTransformer bindLifeRecycle() {
        return super.bindToLifecycle();
    }

    protected String[] getTarget() {
        return new String[]{"more", "basic"};
    }
}
