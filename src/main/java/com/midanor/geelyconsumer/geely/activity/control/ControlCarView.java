/*
 * Shows or hides warning markers laid over a vehicle layout according to vehicle status events:
 * open doors, open windows, sunroof, engine hood and trunk. Each attach inflates the layout, binds
 * the marker fields, then registers for events; each detach reverses this and empties the view, so
 * a later attach starts fresh. onEvent reads the event's additional status. For each feature whose
 * capability MyApplication reports as enabled, it sets the matching marker VISIBLE when the
 * reading is not normal and GONE when it is.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.ClimateStatus;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.zhy.android.percent.support.PercentFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlCarView extends PercentFrameLayout {

    /**
     * Corner markers use a fixed numbering: suffix 1 is driver, 2 passenger, 3 driver rear and 4
     * passenger rear, matching the order in which onEvent passes door and window readings.
     */
    @BindView(R.id.win_open_1)
    View win_open_1;
    @BindView(R.id.win_open_2)
    View win_open_2;
    @BindView(R.id.win_open_3)
    View win_open_3;
    @BindView(R.id.win_open_4)
    View win_open_4;

    @BindView(R.id.door_open_1)
    View door_open_1;
    @BindView(R.id.door_open_2)
    View door_open_2;
    @BindView(R.id.door_open_3)
    View door_open_3;
    @BindView(R.id.door_open_4)
    View door_open_4;

    @BindView(R.id.warn_text_open1)
    TextView mWarnTextOpen1;
    @BindView(R.id.warn_text_open2)
    TextView mWarnTextOpen2;
    @BindView(R.id.warn_text_open3)
    TextView mWarnTextOpen3;
    @BindView(R.id.warn_text_open4)
    TextView mWarnTextOpen4;

    @BindView(R.id.warn_text_close1)
    TextView mWarnTextClose1;
    @BindView(R.id.warn_text_close2)
    TextView mWarnTextClose2;
    @BindView(R.id.warn_text_close3)
    TextView mWarnTextClose3;
    @BindView(R.id.warn_text_close4)
    TextView mWarnTextClose4;

    @BindView(R.id.warn_sunroof)
    View mWarnSunroof;
    @BindView(R.id.warn_engine_hood)
    View mWarnEngineHood;
    @BindView(R.id.warn_trunk)
    View mWarnTrunk;


    /**
     * Returned by ButterKnife.bind in initView; it stays null until the first attach, hence the
     * null check on detach.
     */
    private Unbinder unbinder;

    /**
     * None of the constructors inflate or bind; that is deferred to onAttachedToWindow, so the
     * bound fields are null until the view is attached.
     */
    public ControlCarView(@NonNull Context context) {
        super(context);
    }

    public ControlCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The order matters: the layout must be inflated before binding, because binding looks up its
     * child IDs. Binding must come before register, because registering a sticky subscriber can
     * deliver the last VehicleStatusEvent at once, before register returns.
     */
    private void initView() {
        inflate(getContext(), R.layout.gl_view_control_car, this);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering first stops events from reaching the view while its fields are being
        // nulled.
        EventBus.getDefault().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
        // Removing the inflated children keeps the next attach, which inflates again, from
        // stacking a second copy of the layout.
        removeAllViews();
    }


    /**
     * MAIN thread mode runs this on the UI thread, which it needs because it changes view
     * visibility; sticky means a newly registered view also gets the most recent event posted
     * before it registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(VehicleStatusEvent event) {
        // With no additional status nothing changes, and markers keep their previous or
        // layout-default visibility. A null driving safety status skips doors, hood and trunk
        // while climate readings still apply, and the reverse.
        if (event.additionalStatus != null) {
            AdditionalVehicleStatus additionalVehicleStatus = event.additionalStatus;
            if (additionalVehicleStatus.getDrivingSafetyStatus() != null) {
                // Each feature is gated on its capability flag; when the flag is off, its markers
                // are left as they are rather than hidden.
                if (Capability.isDoorLockSwitchStatusEnabled(MyApplication.getCapabilities()))
                    updateCarDoorStatus(
                            additionalVehicleStatus.getDrivingSafetyStatus().isDoorDriverOpenNormal(),
                            additionalVehicleStatus.getDrivingSafetyStatus().isDoorPassengerOpenNormal(),
                            additionalVehicleStatus.getDrivingSafetyStatus().isDoorDriverRearOpenNormal(),
                            additionalVehicleStatus.getDrivingSafetyStatus().isDoorPassengerRearOpenNormal());
                if (Capability.isEngineCompartmentCoverStatusEnabled(MyApplication.getCapabilities())) {
                    if (additionalVehicleStatus.getDrivingSafetyStatus().isEngineHoodNormal())
                        mWarnEngineHood.setVisibility(GONE);
                    else
                        mWarnEngineHood.setVisibility(VISIBLE);
                }

                if (Capability.isTrunkStatusEnabled(MyApplication.getCapabilities())) {
                    if (additionalVehicleStatus.getDrivingSafetyStatus().isTrunkNormal())
                        mWarnTrunk.setVisibility(GONE);
                    else
                        mWarnTrunk.setVisibility(VISIBLE);
                }
            }
            if (additionalVehicleStatus.getClimateStatus() != null) {

                ClimateStatus climateStatus = additionalVehicleStatus.getClimateStatus();
                // For each window the four branches reduce to one rule: VISIBLE when the window is
                // not normal, GONE when it is. For example, door open and window normal hits the
                // second branch (GONE), and door closed and window not normal falls through to the
                // last one (VISIBLE). The door marker's state does not change the outcome.
                if (Capability.isWindowsRollingStatusEnabled(MyApplication.getCapabilities())) {
                    if (!climateStatus.isWinDriverNormal() && door_open_1.getVisibility() == VISIBLE) {
                        win_open_1.setVisibility(VISIBLE);

                    } else if (door_open_1.getVisibility() == VISIBLE) {
                        win_open_1.setVisibility(GONE);

                    } else if (climateStatus.isWinDriverNormal()) {
                        win_open_1.setVisibility(GONE);
                    } else {
                        win_open_1.setVisibility(VISIBLE);
                    }
                    if (!climateStatus.isWinPassengerNormal() && door_open_2.getVisibility() == VISIBLE) {
                        win_open_2.setVisibility(VISIBLE);
                    } else if (door_open_2.getVisibility() == VISIBLE) {
                        win_open_2.setVisibility(GONE);

                    } else if (climateStatus.isWinPassengerNormal()) {
                        win_open_2.setVisibility(GONE);
                    } else {
                        win_open_2.setVisibility(VISIBLE);
                    }

                    if (!climateStatus.isWinDriverRearNormal() && door_open_3.getVisibility() == VISIBLE) {
                        win_open_3.setVisibility(VISIBLE);
                    } else if (door_open_3.getVisibility() == VISIBLE) {
                        win_open_3.setVisibility(GONE);
                    } else if (climateStatus.isWinDriverRearNormal()) {
                        win_open_3.setVisibility(GONE);
                    } else {
                        win_open_3.setVisibility(VISIBLE);
                    }
                    if (!climateStatus.isWinPassengerRearNormal() && door_open_4.getVisibility() == VISIBLE) {
                        win_open_4.setVisibility(VISIBLE);
                    } else if (door_open_4.getVisibility() == VISIBLE) {
                        win_open_4.setVisibility(GONE);

                    } else if (climateStatus.isWinPassengerRearNormal()) {
                        win_open_4.setVisibility(GONE);
                    } else {
                        win_open_4.setVisibility(VISIBLE);
                    }

                }
                if (Capability.isSkylightRollingStatusEnabled(MyApplication.getCapabilities())) {
                    // isSunroofNormal returns a number rather than a boolean; only the exact value
                    // 32 hides the marker, and any other value shows it.
                    if (climateStatus.isSunroofNormal() == 32)
                        mWarnSunroof.setVisibility(GONE);
                    else
                        mWarnSunroof.setVisibility(VISIBLE);
                }
            }

        }
    }

    /**
     * Each argument that is true (normal) hides the matching door marker, and each false one shows
     * it; argument order follows the corner numbering of the door_open fields.
     */
    private void updateCarDoorStatus(boolean isDriverOpenNormal, boolean isPassengerOpenNormal, boolean isDriverRearOpenNormal, boolean isPassengerRearOpenNormal) {
        if (isDriverOpenNormal) {
            door_open_1.setVisibility(GONE);
        } else {
            door_open_1.setVisibility(VISIBLE);
        }
        if (isPassengerOpenNormal) {
            door_open_2.setVisibility(GONE);
        } else {
            door_open_2.setVisibility(VISIBLE);
        }
        if (isDriverRearOpenNormal) {
            door_open_3.setVisibility(GONE);
        } else {
            door_open_3.setVisibility(VISIBLE);
        }
        if (isPassengerRearOpenNormal) {
            door_open_4.setVisibility(GONE);
        } else {
            door_open_4.setVisibility(VISIBLE);
        }
    }

}
