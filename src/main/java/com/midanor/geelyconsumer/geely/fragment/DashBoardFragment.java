/*
 * Shows the vehicle dashboard: plate, odometer, fuel, average consumption, data-plan usage, and
 * whether the journey row appears. requestData runs from updateView or from a pull-to-refresh and
 * starts three independent loads: the data-plan request that feeds setFlow, a status request
 * handed to the host MainActivity, and the vehicle-state request that shows or hides the journey
 * row. Vehicle figures arrive separately as a VehicleStatusEvent on the main thread through
 * EventBus. That event ends the refresh animation and fills the text views through bindData.
 * scrollY is shared between the scroll listener and the refresh handler.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.BasicVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.MaintenanceStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.RunningStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.VehicleState;
import com.midanor.geelyconsumer.common.geely.data.response.FlowResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VehicleStateResponse;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.netapi.UrlConfig;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.geely.activity.journeylog.JourneyLogsActivity;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.myservice.MyServiceActivity;
import com.midanor.geelyconsumer.geely.activity.ranking.RankingActivity;
import com.midanor.geelyconsumer.geely.activity.settings.SettingsActivity;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.widget.ColorfulRingProgressView;
import com.midanor.geelyconsumer.geely.widget.LynkcoScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashBoardFragment extends BaseFragment {

    @BindView(R.id.ptr_dt)
    PtrClassicFrameLayout ptrDt;
    @BindView(R.id.tv_plant_no)
    TextView tvPlantNo;
    @BindView(R.id.tv_miles)
    TextView tvMiles;

    @BindView(R.id.tv_oil)
    TextView tvOil;
    @BindView(R.id.tv_engine_oil)
    TextView tvEngineOil;

    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.progress_flow)
    ColorfulRingProgressView progressFlow;
    @BindView(R.id.rl_car_journey)
    RelativeLayout rlCarJourney;
    @BindView(R.id.rl_car_ranking)
    RelativeLayout rlCarRanking;
    @BindView(R.id.v_journey_line)
    View vJourneyLine;
    @BindView(R.id.sv_hole)
    LynkcoScrollView svHole;

    /**
     * Latest vertical scroll offset of svHole. The scroll listener set in initView writes it and
     * the refresh handler reads it. It starts at 0, so a freshly shown dashboard can be pulled.
     */
    private int scrollY = 0;

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_dashboard;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits onEvent to the time the bound
        // views exist, so bindData does not write to released views. Moving only one of the two
        // calls would break this pairing, and EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh is allowed only when a VIN is linked and the scroll view is at its top;
        // at any other offset the downward drag scrolls the content instead. onEvent closes the
        // refresh header; none of the three requests does.
        ptrDt.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return !TextUtils.isEmpty(GeelyApp.getVin()) && scrollY == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
            }
        });

        svHole.setScrollViewListener(new LynkcoScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(LynkcoScrollView scrollView, int x, int y, int oldx, int oldy) {

                scrollY = y;
            }
        });
    }


    @Override
    public void updateView() {
        requestData();
    }

    private void requestData() {
        requestFlow();
        ((MainActivity) mActivity).requestStatus(false, false);
        requestVehicleState();
    }

    private void requestVehicleState() {
        // Only the first entry of the returned list is used. A null response, a null or empty
        // list, or a failure leaves the journey row and the margins as they are.
        NetServiceManager.getVehicleState(GeelyApp.getVin(), GeelyApp.getUserId_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleStateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }

                    @Override
                    public void onSuccess(VehicleStateResponse data) {
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            VehicleState vehicleState = data.getList().get(0);
                            // The ranking row's top margin is changed on its existing layout
                            // params: 12dp when the journey row and its divider show above it,
                            // 24dp when both are gone.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlCarRanking.getLayoutParams();

                            if (vehicleState.isJournalLogEnabled()) {
                                //行程日志开启
                                rlCarJourney.setVisibility(View.VISIBLE);
                                vJourneyLine.setVisibility(View.VISIBLE);
                                layoutParams.setMargins(0, DisplayUtils.dpToPx(getActivity(), 12), 0, 0);
                            } else {
                                //行程日志关闭
                                rlCarJourney.setVisibility(View.GONE);
                                vJourneyLine.setVisibility(View.GONE);
                                layoutParams.setMargins(0, DisplayUtils.dpToPx(getActivity(), 24), 0, 0);
                            }
                        }
                    }
                });
    }

    /**
     * The menu, settings and data-plan terms entries open without a linked vehicle; the service,
     * journey and ranking rows go through checkVin first.
     */
    @OnClick({R.id.iv_menu, R.id.rl_car_service, R.id.iv_setting, R.id.tv_data_package, R.id.rl_car_journey, R.id.rl_car_ranking})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // The side menu belongs to BaseActivity, so a tap under any other host does
                // nothing.
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showRightMenu();
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.tv_data_package:
                // BridgeActivity receives the terms page address under "url" and the origin marker
                // 1 under "from".
                Intent intent = new Intent(getActivity(), BridgeActivity.class);
                intent.putExtra("url", UrlConfig.FLOW_TERMS_URL);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.rl_car_service:
                //客服
                if (checkVin()) {
                    startActivity(new Intent(getActivity(), MyServiceActivity.class));
                }
                break;
            case R.id.rl_car_journey:
                //行程
                if (checkVin()) {
                    startActivity(new Intent(getActivity(), JourneyLogsActivity.class));
                }
                break;
            case R.id.rl_car_ranking:
                //排名
                if (checkVin()) {
                    startActivity(new Intent(getActivity(), RankingActivity.class));
                }
                break;
        }
    }

    /**
     * Returns true when a VIN is stored. Otherwise it shows a toast asking the user to link a
     * vehicle and returns false, so the caller skips navigation.
     */
    private boolean checkVin() {
        if (TextUtils.isEmpty(GeelyApp.getVin())) {
            showToast("请先关联车辆");
            return false;
        }
        return true;
    }

    private void requestFlow() {
        // Uses an empty MSISDN when there is no current user or vehicle profile; the request is
        // still sent.
        String tcVehicleProfileMsisdn = "";
        if (GeelyApp.getCurrentUser() != null && GeelyApp.getCurrentUser().getTcVehicleProfile() != null) {
            tcVehicleProfileMsisdn = GeelyApp.getCurrentUser().getTcVehicleProfile().getMsisdn();
        }
        NetServiceManager.getFlow(tcVehicleProfileMsisdn, "CMA_" + MyApplication.getVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FlowResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }

                    @Override
                    public void onSuccess(FlowResponse data) {
                        if (data != null) {
                            // Any code other than "200", including an empty one, is shown as no
                            // data: setFlow(-1, 0) yields "--" and an empty ring. A null response
                            // changes nothing.
                            if (TextUtils.isEmpty(data.getCode()) || !data.getCode().equals("200")) {
                                setFlow(-1, 0);
                            } else {
                                int usedVValue = data.getUsedDataVolume();
                                int totalFlow = data.getTotalDataVolume();//总流量
                                setFlow(usedVValue, totalFlow);
                            }
                        }
                    }
                });

    }

    /**
     * usedVValue is divided by 1024 once for the MB figure and again for GB. Example: 2097152
     * gives 2048.0, shown as "2.00" with "GB"; 512000 gives 500.0, shown as "500" with "MB"; -1
     * gives a negative value, shown as "--" with no unit.
     */
    private void setFlow(int usedVValue, int totalFlow) {
        double usedFlow = usedVValue / 1024.0;
        SpannableString flowUsed = null;//已使用流量
        StringBuilder sb = new StringBuilder();
        if (usedFlow >= 1024) {
            sb.append(String.format("%.2f", usedFlow / 1024));
            flowUsed = new SpannableString(sb);
        } else if (usedFlow >= 0) {
            flowUsed = new SpannableString(String.format("%.0f", usedFlow));
        } else {
            flowUsed = new SpannableString("--");
        }
        // Only the number is enlarged to the sp28 size. The unit appended after setText falls
        // outside the exclusive span, so it keeps the TextView's own text size.
        flowUsed.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp28)), 0, flowUsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvData.setText(flowUsed);
        if (usedFlow >= 1024) {
            tvData.append("GB");
        } else if (usedFlow >= 0 && usedFlow < 1024) {
            tvData.append("MB");
        }
        // A total of zero or less sets the ring to 0, which avoids dividing by it. Otherwise
        // percent = used * 100 / total; for example, 512000 of 1024000 gives 50.
        if (totalFlow <= 0) {
            progressFlow.setPercent(0);
        } else {
            progressFlow.setPercent(usedVValue * 100f / totalFlow);
        }
    }

    /**
     * The plate number is read through getCurrentUser().getTcVehicleProfile(). No profile (after
     * an unbind) or an empty plate shows "车联网".
     */
    private void bindData(VehicleStatusEvent event) {
        RunningStatus runningStatus = null;
        if (GeelyApp.getCurrentUser() != null && GeelyApp.getCurrentUser().getTcVehicleProfile() != null
                && !TextUtils.isEmpty(GeelyApp.getCurrentUser().getTcVehicleProfile().getPlateNo())) {
            tvPlantNo.setText(GeelyApp.getCurrentUser().getTcVehicleProfile().getPlateNo());
        } else {
            tvPlantNo.setText("车联网");
        }
        BasicVehicleStatus basicVehicleStatus = event.basicStatus;
        if (basicVehicleStatus != null) {
            if (basicVehicleStatus.getPosition() != null) {
                if (basicVehicleStatus.getPosition().getLatitudeFixed() > 0 && basicVehicleStatus.getPosition().getLongitudeFixed() > 0) {
                }
            }
        }

        AdditionalVehicleStatus additionalVehicleStatus = null;
        if (event != null)
            additionalVehicleStatus = event.additionalStatus;

        MaintenanceStatus maintenanceStatus = null;
        if (additionalVehicleStatus != null) {
            runningStatus = additionalVehicleStatus.getRunningStatus();
            maintenanceStatus = additionalVehicleStatus.getMaintenanceStatus();
        }

        // The odometer shows the sign_invalid text when there is no maintenance status or when
        // DeviceUtils formats the reading as invalid. Otherwise it shows the integer part of the
        // reading, so 12345.9 becomes 12345. Without the total-mileage capability the row shows
        // "--" whatever the reading; with it, "km" is appended even to the invalid sign.
        boolean mileageEnable = Capability.isTotalMileageEnabled(MyApplication.getCapabilities());
        StringBuilder mileageStringBuilder = new StringBuilder();
        if (maintenanceStatus == null
            || DeviceUtils.formatDouble(getActivity(), maintenanceStatus.getOdometer()).equals(getString(R.string.sign_invalid))) {
            mileageStringBuilder.append(getString(R.string.sign_invalid));
        } else {
            mileageStringBuilder.append(maintenanceStatus.getOdometer().intValue());
        }
        String mileage = mileageEnable ? mileageStringBuilder.toString() + "km" : "--";
        tvMiles.setText(mileage);

        // Fuel level needs three things: a running status, the fuel-capacity capability, and a
        // reading that DeviceUtils does not format as invalid. If any of them is missing, the row
        // shows "--".
        String oilCapacity = "--";
        if (runningStatus != null
            && Capability.isFuelCapacityEnabled(MyApplication.getCapabilities())
            && !DeviceUtils.formatFloat(getActivity(), runningStatus.getFuelLevel()).equals(getActivity().getString(R.string.sign_invalid))) {
            oilCapacity = DeviceUtils.formatFloat(getActivity(), runningStatus.getFuelLevel()) + "L";
        }
        tvOil.setText(oilCapacity);

        // With the capability on, "L" is appended in both branches, so a missing running status
        // shows "--L". With it off, the row shows a bare "--".
        boolean unitConsumptionEnable = Capability.isFuelConsumptionPerHundredKilometersEnabled(GeelyApp
            .getCapabilities());
        String unitConsumption = unitConsumptionEnable
            ? (runningStatus != null
            ? DeviceUtils.formatFloat(getActivity(), runningStatus.getAveFuelConsumption())
            : "--") + "L"
            : "--";
        tvEngineOil.setText(unitConsumption);
    }

    /**
     * 车辆状态同步广播事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VehicleStatusEvent event) {
        // Every status event closes the pull-to-refresh header before the views are filled,
        // whichever request led to it.
        ptrDt.refreshComplete();
        bindData(event);
    }
}
