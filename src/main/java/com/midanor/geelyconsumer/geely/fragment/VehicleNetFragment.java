/*
 * Main vehicle screen: it shows mileage, fuel and engine-oil status, data usage and the car's
 * location on a static map, plus shortcuts to map searches and other activities, with a control
 * fragment embedded in fl_control. initView creates the status presenter, sizes and adds the
 * control fragment, asks the presenter for remote vehicle status and fetches data usage over the
 * network. The status views are filled only from a VehicleStatusEvent delivered by EventBus; the
 * contract's showVehicleStatus callbacks do nothing. A VehicleRefreshEvent starts a new status
 * request, and onDestroyView disposes the data-usage request and unregisters from EventBus.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.BasicVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.MaintenanceStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.NEVVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.RunningStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.VehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.response.FlowResponse;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.activity.control.ControlFragment;
import com.midanor.geelyconsumer.geely.activity.invitation.InvitationActivity;
import com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogsActivity;
import com.midanor.geelyconsumer.geely.activity.map.CollectionListActivity;
import com.midanor.geelyconsumer.geely.activity.map.MapActivity;
import com.midanor.geelyconsumer.geely.activity.vehicle.VehicleStatusContract;
import com.midanor.geelyconsumer.geely.activity.vehicle.VehicleStatusPresenter;
import com.midanor.geelyconsumer.geely.manager.ReverseGeocoder;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.widget.ColorfulRingProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleNetFragment extends BaseFragment implements VehicleStatusContract.View {

    @BindView(R.id.fl_control)
    FrameLayout flControl;
    @BindView(R.id.tv_miles)
    TextView tvMiles;
    @BindView(R.id.tv_oil)
    TextView tvOil;
    @BindView(R.id.tv_engine_oil)
    TextView tvEngineOil;
    @BindView(R.id.progress_flow)
    ColorfulRingProgressView progressFlow;
    @BindView(R.id.tv_remainData)
    TextView tvRemainData;
    @BindView(R.id.sdv_map)
    SimpleDraweeView sdvMap;
    @BindView(R.id.tv_car_location)
    TextView tvCarLocation;
    @BindView(R.id.tv_violation)
    TextView tvViolation;
    @BindView(R.id.tv_my_service)
    TextView tvMyService;
    @BindView(R.id.tv_jlog)
    TextView tvJlog;

    /**
     * Created in initView. requestStatus calls it, so it has to be set before any status request
     * is made.
     */
    private VehicleStatusPresenter mVehiclePresenter = null;
    /**
     * Subscription of the data-usage request, stored in onSubscribe so onDestroyView can cancel it
     * before the views it writes to are released.
     */
    private Disposable mFlowDisposable = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This call happens before super.onViewCreated. It is paired with EventBus.getDefault().unregister(this) in
        // onDestroyView.
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.gl_main_vehicle_net_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mVehiclePresenter = new VehicleStatusPresenter(this);

        //重新设置ControlFragment的Layout params高度， 让它占满全屏幕
        flControl.getLayoutParams().height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getActivity(), 50);
        // Runs after the height change above, so the control fragment is placed into the resized
        // container.
        addControlFragment();
        // With both flags false, requestStatus takes its last branch, a remote status request.
        requestStatus(false, false);
        // The data-usage request runs on its own, independent of the status request.
        requestFlow();
    }


    @Override
    public void updateView() {
        // nothing to do
    }




    /**
     * Hands the presenter the fragment's bindToLifecycle transformer, so its requests can be tied
     * to this fragment's lifecycle.
     */
    @Override
    public LifecycleTransformer bindLifeRecycle() {
        return super.bindToLifecycle();
    }

    @Override
    public void statusRequestFinish() {
        // nothing to do
    }

    @Override
    public void statusRequesting() {
        // nothing to do
    }

    @Override
    public void noVin() {
        // nothing to do
    }

    @Override
    public void showError(String message) {
        // nothing to do
    }

    @Override
    public void showVehicleStatus(VehicleStatus status) {
        // nothing to do
    }

    @Override
    public void showVehicleStatus(NEVVehicleStatus status) {
        // nothing to do
    }

    /**
     * Asks the presenter for the "more" and "basic" monitors of the current vehicle and user.
     * refreshData true and the default case both call getVehicleStatus. Only refreshData false
     * with isRequestLocal true reads the locally stored status instead.
     */
    private void requestStatus(boolean refreshData, boolean isRequestLocal) {
        String[] monitors = new String[]{"more", "basic"};
        if (refreshData) {
            mVehiclePresenter.getVehicleStatus(MyApplication.getVin(), MyApplication.getUserId_2(), monitors);
        } else if (isRequestLocal) {
            //读取本地车辆状态
            mVehiclePresenter.requestLocalVehicleStatus(MyApplication.getVin(), MyApplication.getUserId_2(), monitors);
        } else {
            mVehiclePresenter.getVehicleStatus(MyApplication.getVin(), MyApplication.getUserId_2(), monitors);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops a late data-usage result from writing to
        // views that are being released.
        if (mFlowDisposable != null) {
            mFlowDisposable.dispose();
            mFlowDisposable = null;
        }
        super.onDestroyView();
        // After this, neither refresh nor status events reach the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and repeats the same remote status request that initView makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshEvent(VehicleRefreshEvent event) {
        requestStatus(false, false);
    }

    /**
     * Sticky, so the last VehicleStatusEvent posted before registration is delivered as soon as
     * register runs in onViewCreated, and every later event is delivered too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VehicleStatusEvent event) {
        bindData(event);
    }

    private void requestFlow(){
        // Fetches data usage on an io thread and handles the result on the main thread, because
        // onSuccess updates views.
        NetServiceManager.getFlow(MyApplication.getUserId_2(), MyApplication.getVin())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FlowResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mFlowDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(FlowResponse flowResponse) {
                        // A null response leaves the data views unchanged; onFailure ignores
                        // errors as well.
                        if(flowResponse != null){
                            int dataVolume = flowResponse.getUsedDataVolume();
                            int totalDataVolume = flowResponse.getTotalDataVolume();
                            setFlow(dataVolume, totalDataVolume);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Rebuilds the data text: the R.string.remainData label, then the first argument divided by
     * 1024 as an integer in a larger font, then "M". For example, 5000 shows 4, because 5000 /
     * 1024 truncates. The ring gets the first argument times 100 divided by the total, so 512 of
     * 2048 gives 25. A total of zero or below sets 0 and avoids the division.
     */
    private void setFlow(int dataVolume, int totalDataVolume) {
        // setText comes first, so each call replaces the previous text instead of appending to it.
        tvRemainData.setText(R.string.remainData);
        SpannableString spannableString = new SpannableString(String.valueOf(dataVolume / 1024));
        // The size span covers only the number; the label and the "M" suffix keep the view's own
        // text size.
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp28)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemainData.append(spannableString);
        tvRemainData.append("M");

        if (totalDataVolume <= 0) {
            progressFlow.setPercent(0);
        } else {
            // Multiplying by 100f makes the division floating point. With integer division, any
            // value below the total would give 0.
            progressFlow.setPercent(dataVolume * 100f / totalDataVolume);
        }
    }

    /**
     * Fills the location, mileage, fuel and engine-oil views from a status event. Location is
     * updated only when basic status has a position with both fixed coordinates above zero;
     * otherwise the address text and map image keep their previous content.
     */
    private void bindData(VehicleStatusEvent event) {
        BasicVehicleStatus basicStatus = event.basicStatus;
        if ((basicStatus != null) && (basicStatus.getPosition() != null) && (basicStatus.getPosition().getLatitudeFixed() > 0) && (basicStatus.getPosition().getLongitudeFixed() > 0)) {
            searchSelfGeo(new LatLonPoint(basicStatus.getPosition().getLatitudeFixed(), basicStatus.getPosition().getLongitudeFixed()));
            // The static map URL is built from the same fixed coordinates that are passed to the
            // address lookup.
            sdvMap.setImageURI(AMapUtils.buildStaticMapUrl(basicStatus.getPosition().getLatitudeFixed(), basicStatus.getPosition().getLongitudeFixed()));
        }

        AdditionalVehicleStatus additionalStatus = null;
        if (event != null) {
            additionalStatus = event.additionalStatus;
        }


        // Both stay null when the event has no additional status, which sends each section below
        // to its placeholder text.
        MaintenanceStatus maintenanceStatus = null;
        RunningStatus runningStatus = null;

        if (additionalStatus != null) {
            runningStatus = additionalStatus.getRunningStatus();
            //显示车辆总里程
            maintenanceStatus = additionalStatus.getMaintenanceStatus();
        }
        String totalMileage = "--";
        boolean totalMileageEnabled = Capability.isTotalMileageEnabled(MyApplication.getCapabilities());
        StringBuilder mileages = new StringBuilder();
        // The odometer counts as invalid when DeviceUtils.formatInteger renders it as the same
        // text as R.string.sign_invalid, and that text is shown instead of a number.
        if ((maintenanceStatus == null) || DeviceUtils.formatInteger(getActivity(), maintenanceStatus.getOdometer()).equals(getString(R.string.sign_invalid))) {
            mileages.append(getString(R.string.sign_invalid));
        } else {
            int mileage = maintenanceStatus.getOdometer();
            //五位数及以上按千显示，如 53K
            if (mileage >= 10000) {
                // Integer division drops the remainder, so 53999 becomes 53K, while 9999 stays
                // below the threshold and shows as 9999.
                mileages.append(mileage / 1000);
                mileages.append("K");
            } else {
                mileages.append(mileage);
            }
        }
        totalMileage = mileages.toString();
        // With the total-mileage capability, the built text gets a "km" suffix; without it, "--"
        // replaces the text.
        if (totalMileageEnabled) {
            totalMileage += "km";
        } else {
            totalMileage = "--";
        }
        //总里程-------------
        tvMiles.setText(totalMileage);

        //油量 --------------
        boolean showFuelTag = false;

        // The fuel figure is shown only when the fuel capability is on and formatFloat of the fuel
        // level does not produce the invalid sign.
        if ((runningStatus != null) && Capability.isFuelCapacityEnabled(MyApplication.getCapabilities())) {
            //剩余油量
            String remaingFuelStr = DeviceUtils.formatFloat(getActivity(), runningStatus.getFuelLevel());
            if (!remaingFuelStr.equals(getActivity().getString(R.string.sign_invalid))) {
                showFuelTag = true;
            }
        }
        String mileage = "--";
        if (showFuelTag) {
            // The fuel level is floored before formatting, so 37.8 shows as 37L.
            mileage = DeviceUtils.formatInteger(getActivity(), (int) Math.floor(runningStatus.getFuelLevel())) + "L";
        }
        tvOil.setText(mileage);

        //机油 ---------------
        String engineOil = "--";
        boolean motorOilAlarmEnabled = Capability.isMotorOilAlarmEnabled(MyApplication.getCapabilities());
        // With the oil alarm capability off, the text stays "--". Otherwise it comes from
        // isEngineOilNormal (R.string.fineOil or R.string.alert), or is "-- " when there is no
        // running status.
        if (!motorOilAlarmEnabled) {
            engineOil = "--";
        } else {
            if (runningStatus != null) {
                engineOil = runningStatus.isEngineOilNormal()?getString(R.string.fineOil):getString(R.string.alert);
            }else {
                engineOil = "-- ";
            }
        }

        tvEngineOil.setText(engineOil);
    }

    //添加ControlFragment
    private void addControlFragment() {
        // A new ControlFragment is created on each call. Replacing with the tag "control" removes
        // any fragment already in fl_control, so repeated calls do not stack fragments.
        ControlFragment mControlFragment = new ControlFragment();
        FragmentManager mControlFragmentManager = getChildFragmentManager();
        FragmentTransaction t = mControlFragmentManager.beginTransaction();
        String CONTROL_TAG = "control";
        t.replace(R.id.fl_control, mControlFragment, CONTROL_TAG);
        t.show(mControlFragment);
        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the commit go ahead even after the host's state has been
        // saved, but the change may then be lost on restore.
        t.commitAllowingStateLoss();
    }

    //跳转到高德地图的view
    private void startMapActivity(String searchClass) {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        // An empty or null searchClass adds no extra, so MapActivity opens without a category;
        // otherwise the value travels under key_search_class.
        if (!TextUtils.isEmpty(searchClass)) {
            intent.putExtra("key_search_class", searchClass);
        }
        startActivity(intent);
    }


    //查询车辆所在位置对应的 地址
    private void searchSelfGeo(LatLonPoint pt) {
        // A zero latitude or longitude skips the lookup, and the location text keeps its last
        // value.
        if ((pt != null) && (pt.getLatitude() != 0) && (pt.getLongitude() != 0)) {
            ReverseGeocoder reverseDoder = new ReverseGeocoder(getActivity());
            reverseDoder.reverseGeocode(pt, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Shows the snippet of the first POI in the reverse-geocode result. If any
                    // part is null or the POI list is empty, the text stays unchanged.
                    if ((regeocodeResult != null) && (regeocodeResult.getRegeocodeAddress() != null) && (regeocodeResult.getRegeocodeAddress().getPois().size() > 0) && (regeocodeResult.getRegeocodeAddress().getPois().get(0) != null)) {
                        tvCarLocation.setText(regeocodeResult.getRegeocodeAddress().getPois().get(0).getSnippet());
                    }

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // For a forward-geocode result, the first formatted address is shown when the
                    // list has entries.
                    if (geocodeResult.getGeocodeAddressList().size() > 0) {
                        tvCarLocation.setText(geocodeResult.getGeocodeAddressList().get(0).getFormatAddress());
                    }

                }
            });
        }
    }


    @OnClick({R.id.ll_star, R.id.ll_map_layout, R.id.ll_parking, R.id.ll_gas, R.id.ll_food, R.id.btn_pickup,
            R.id.tv_violation, R.id.tv_my_service, R.id.tv_jlog})
    public void onClickView(View view) {
        // Dispatches by the clicked view's id: collections, the map with no category or with a
        // fixed category string, invitation, journey logs, or a showToast call for the violation
        // and service entries. Unlisted ids do nothing.
        switch (view.getId()) {
            //收藏
            case R.id.ll_star:
                startActivity(new Intent(getActivity(), CollectionListActivity.class));
                break;
            //附近地图查询
            case R.id.ll_map_layout:
                startMapActivity("");
                break;
            //停车
            case R.id.ll_parking:
                startMapActivity("停车");
                break;
            //加油
            case R.id.ll_gas:
                startMapActivity("加油");
                break;
            //美食
            case R.id.ll_food:
                startMapActivity("美食");
                break;
            //邀请
            case R.id.btn_pickup:
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            //违章查询
            case R.id.tv_violation:
                showToast("违章查询");
                break;
            //爱车服务
            case R.id.tv_my_service:
                showToast("爱车服务");
                break;
            case R.id.tv_jlog:
                startActivity(new Intent(getActivity(), JourneyLogsActivity.class));
                break;
            default:
                break;
        }
    }


}
