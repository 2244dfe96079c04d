/*
 * Base for remote-control screens: it turns button presses into vehicle commands and shows their
 * progress. A ControlTouchListener on each button opens the matching dialog on press. The dialog's
 * RemoteControlAction checks the VIN, optionally asks for a PIN, then hands the request to
 * ControlPresenter. Progress returns as sticky ControlEvents over EventBus, which onEvent maps to
 * a strip of two checkboxes and two progress bars while subclasses enable or disable controls.
 * Final outcomes arrive through ControlContract.View and reach subclasses via updateViewByStatus.
 * Presenters are made in onCreateView, subscribed in onStart and released, with the EventBus
 * registration, in onDestroyView.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.event.ControlEvent;
import com.midanor.geelyconsumer.geely.activity.activate.ActivateContract;
import com.midanor.geelyconsumer.geely.activity.activate.ActivatePresenter;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.AirConditionDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.AirConditionStopDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.AppointUnLockDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.BaseControlDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.CentralLockDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.ClimateControlDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.EngineDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.FindCarDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.GenericControlDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.PM25Dialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.SeatPreheatingDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.SeatPreheatingStopDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.TrunkDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.WindowsCloseDialog;
import com.midanor.geelyconsumer.geely.activity.control.dialogs.WindowsOpenDialog;
import com.midanor.geelyconsumer.geely.activity.pin.PinDialog;
import com.midanor.geelyconsumer.geely.dao.PinStateDao;
import com.midanor.geelyconsumer.geely.dialog.GeelyAlertDialog;
import com.midanor.geelyconsumer.geely.dialog.GeelyOnClickListener;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseControlFragment extends BaseFragment implements ActivateContract.View, ControlContract.View {

    /**
     * Created in onCreateView with the hosting activity as lifecycle owner for the activation
     * call.
     */
    protected ActivateContract.Presenter activatePresenter;
    /**
     * The dialog opened by the latest press; finishTouch dismisses it when the press was too
     * short.
     */
    protected GenericControlDialog genericControlDialog;
    @BindView(R.id.img_car)
    CheckBox mImgCar;
    @BindView(R.id.img_cloud)
    CheckBox mImgCloud;
    @BindView(R.id.progress_sending)
    ProgressBar mProgressBarSending;
    @BindView(R.id.progress_submitting)
    ProgressBar mProgressBarSubmitting;
    /**
     * Holds the progress strip; it is made INVISIBLE rather than GONE when idle, so it keeps its
     * space in the layout.
     */
    @BindView(R.id.progress_control)
    public View mProgressControl;
    @BindView(R.id.txt_update)
    TextView mTxtUpdate;
    @BindView(R.id.ll_msg_record)
    protected LinearLayout llMsgRecord;

    protected ControlPresenter controlPresenter;
    /**
     * True only while a press that opened a control dialog is held; exposed through
     * isCanPullRefresh.
     */
    private boolean isCanPullToRefresh = false;
    /**
     * Blocks a press on any button while another is held, because every ControlTouchListener
     * checks this one fragment flag.
     */
    private boolean isMotionEventGoing = false;
    /**
     * Passed to EngineDialog for code 1792; reset to false each time the view is created.
     */
    protected boolean isEngineStart;
    /**
     * Reset to true with each new view. For code 256 it picks AppointUnLockDialog over
     * CentralLockDialog, and it gates showUnlockComplete on a completed 256 event.
     */
    protected boolean isCentralLock;

    /**
     * Stages for updateProgressControlView; onEvent maps each ControlEvent status to one of them.
     */
    private static final int PROGRESS_IDLE = 0;       // initial status
    private static final int PROGRESS_SENDING = 1;    // user click and sending the request
    private static final int PROGRESS_SUBMITTED = 2;  // submitted to the cloud
    private static final int PROGRESS_COMPLETE = 3;   // submit to car success

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Presenters are rebuilt and flags reset with every new view, so a recreated view starts
        // from the default values.
        controlPresenter = new ControlPresenter(this);
        activatePresenter = new ActivatePresenter(this, mActivity);
        isCanPullToRefresh = false;
        isEngineStart = false;
        isCentralLock = true;
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    public boolean isEngineStart() {
        return isEngineStart;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unSubscribe in onDestroyView.
        controlPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return while unregistering happens only in onDestroyView, and
        // EventBus throws on a second register. Being sticky, registration at once redelivers the
        // last ControlEvent, so the strip catches up on resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        controlPresenter.unSubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controlPresenter = null;
    }

    public boolean isCanPullRefresh() {
        return isCanPullToRefresh;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoadDialog();
        } else {
            dissMissDialog();
        }
    }

    @Override
    public void showError(String msg) {
        mActivity.showCenterToast(msg);
    }

    @Override
    public void showToast(int resId) {
        mActivity.showCenterToast(getString(resId));
    }

    @Override
    public void noActivate() {
        GeelyAlertDialog geelyAlertDialog = new GeelyAlertDialog(getActivity())
                .setShowCancel(true)
                .setPositiveButton(new GeelyOnClickListener() {
                    @Override
                    public boolean onClick() {
                        return true;
                    }
                });
        geelyAlertDialog.setTitle(R.string.activate_confirm);
        geelyAlertDialog.show();
    }

    @Override
    public void activate(int result) {
        GeelyAlertDialog geelyAlertDialog = new GeelyAlertDialog(getActivity());
        // 0 and any other result pick different titles.
        if (result == 0) {
            geelyAlertDialog.setTitle(R.string.activate_hint2);
        } else {
            geelyAlertDialog.setTitle(R.string.activate_hint);
        }
        geelyAlertDialog.show();
    }

    @Override
    public void showResult(int result) {

    }

    protected void removeStickyEvent(int controlCode) {
        // Codes 2, 6 and 7 clear the stored sticky ControlEvent so it is not redelivered on the
        // next registration; any other code leaves it.
        switch (controlCode) {
            case 2:
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                break;
            case 6:
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                break;
            case 7:
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                break;
        }
    }


    /**
     * MAIN mode runs the handler on the UI thread; sticky makes it also get the last posted
     * ControlEvent as soon as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ControlEvent event) {
        Logger.d(JSON.toJSONString(event));
        if (event != null) {
            // status of the running remote control request
            switch (event.getStatus()) {
                // Statuses 1, 3 and 5 are stages of a running request and disable controls; 2, 4,
                // 6 and 7 reset the strip to idle and re-enable them; any other value changes
                // nothing.
                case 1:
                    updateProgressControlView(PROGRESS_SENDING);
                    updateViewEnable(false);
                    break;
                case 2:
                    updateProgressControlView(PROGRESS_IDLE);
                    updateViewEnable(true);
                    break;
                case 3:
                    updateProgressControlView(PROGRESS_SUBMITTED);
                    updateViewEnable(false);
                    break;
                case 4:
                    updateProgressControlView(PROGRESS_IDLE);
                    updateViewEnable(true);
                    break;
                case 5:
                    updateProgressControlView(PROGRESS_COMPLETE);
                    updateViewEnable(false);
                    // Only a completed event with control id 256 while isCentralLock is set calls
                    // the showUnlockComplete hook.
                    if (event.getControlId() == 256 && isCentralLock) {
                        showUnlockComplete();
                    }
                    break;
                case 6:
                    updateProgressControlView(PROGRESS_IDLE);
                    updateViewEnable(true);
                    break;
                case 7:
                    updateProgressControlView(PROGRESS_IDLE);
                    updateViewEnable(true);
                    break;
            }

        }
    }

    /**
     * Hook for subclasses; empty here.
     */
    protected void showUnlockComplete() {
    }

    protected void showRecordTip() {
        if (mTxtUpdate.getVisibility() == View.VISIBLE) {

        }
        // The record row shows only when the update text is visible and not blank after trimming;
        // e.g. a text of "  " hides it with GONE.
        if (mTxtUpdate != null && mTxtUpdate.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(mTxtUpdate.getText().toString().trim())) {
            llMsgRecord.setVisibility(View.VISIBLE);
        } else {
            llMsgRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the strip for one stage; the cloud box marks submission to the cloud and the car box
     * delivery to the car.
     */
    private void updateProgressControlView(int progressStatus) {
        switch (progressStatus) {
            case PROGRESS_IDLE:
                // Idle hides the strip and shows the update text again.
                mProgressControl.setVisibility(View.INVISIBLE);
                mTxtUpdate.setVisibility(View.VISIBLE);
                break;
            case PROGRESS_SENDING:
                mProgressControl.setVisibility(View.VISIBLE);
                mTxtUpdate.setVisibility(View.INVISIBLE);
                // Sending: both boxes are cleared, the first bar spins and the second is reset to
                // 0.
                mImgCar.setChecked(false);
                mImgCloud.setChecked(false);
                mProgressBarSubmitting.setIndeterminate(true);
                mProgressBarSending.setIndeterminate(false);
                mProgressBarSending.setProgress(0);
                break;
            case PROGRESS_SUBMITTED:
                mTxtUpdate.setVisibility(View.INVISIBLE);
                mProgressControl.setVisibility(View.VISIBLE);
                // Submitted: the cloud box is checked, the first bar filled to 100 and the second
                // bar spins.
                mImgCloud.setChecked(true);
                mImgCar.setChecked(false);
                mProgressBarSubmitting.setIndeterminate(false);
                mProgressBarSubmitting.setProgress(100);
                mProgressBarSending.setIndeterminate(true);
                break;
            case PROGRESS_COMPLETE:
                mTxtUpdate.setVisibility(View.INVISIBLE);
                mProgressControl.setVisibility(View.VISIBLE);
                // Complete: both boxes are checked and both bars sit at 100.
                mImgCloud.setChecked(true);
                mImgCar.setChecked(true);
                mProgressBarSubmitting.setIndeterminate(false);
                mProgressBarSubmitting.setProgress(100);
                mProgressBarSending.setIndeterminate(false);
                mProgressBarSending.setProgress(100);
                break;
        }
        // Runs after every stage because each one changes mTxtUpdate's visibility, which decides
        // the record row.
        showRecordTip();
    }

    /**
     * Subclasses enable or disable their controls; called with false while a request is in flight.
     */
    protected abstract void updateViewEnable(boolean enable);

    /**
     * Receives the final outcome: false on error or timeout, true on success.
     */
    protected abstract void updateViewByStatus(boolean success);

    /**
     * Opens the control dialog for the pressed button; releasing within 1.5 s dismisses it again.
     */
    protected final class ControlTouchListener implements View.OnTouchListener {
        /**
         * Picks the dialog to open and is passed on to the presenter and to isNeedPin.
         */
        int controlCode;
        private float pressX;
        private float pressY;
        private ImageButton button;
        private long pressTime;
        /**
         * Makes finishTouch run once per gesture, since leaving the button and then lifting would
         * both call it.
         */
        private boolean touchEnded;
        /**
         * The fragment whose shared flags and presenter every listener reads and writes.
         */
        final BaseControlFragment fragment;

        public ControlTouchListener(BaseControlFragment fragment, ImageButton button, int controlCode) {
            this.fragment = fragment;
            this.button = button;
            this.controlCode = controlCode;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchEnded = false;
                    // Refuses a press while a command is being requested or another button is
                    // held; returning false leaves the event to the button itself.
                    if (fragment.controlPresenter.isControlRequesting() || BaseControlFragment.this.isMotionEventGoing) {
                        return false;
                    } else {
                        fragment.isCanPullToRefresh = true;
                        fragment.isMotionEventGoing = true;
                        // Keeps ancestors from taking over the gesture while the dialog is open.
                        disallowIntercept(true);
                        pressX = event.getX();
                        pressY = event.getY();
                        pressTime = System.currentTimeMillis();
                        // Cleared first so that an unknown code cannot reuse a dialog from an
                        // earlier press.
                        fragment.genericControlDialog = null;
                        // Maps the code to a dialog, e.g. 1792 opens EngineDialog with the current
                        // engine state; a code not listed leaves it null.
                        switch (controlCode) {
                            case 1025:
                                fragment.genericControlDialog = new AirConditionDialog(fragment.getActivity(), button);
                                break;
                            case 1024:
                                fragment.genericControlDialog = new AirConditionStopDialog(fragment.getActivity(), button);
                                break;
                            case 2048:
                                fragment.genericControlDialog = new WindowsOpenDialog(fragment.getActivity(), button);
                                break;
                            case 2049:
                                fragment.genericControlDialog = new WindowsCloseDialog(fragment.getActivity(), button);
                                break;
                            case 4096:
                                fragment.genericControlDialog = new TrunkDialog(fragment.getActivity(), button);
                                break;
                            case 1280:
                                fragment.genericControlDialog = new SeatPreheatingDialog(fragment.getActivity(), button);
                                break;
                            case 1281:
                                fragment.genericControlDialog = new SeatPreheatingStopDialog(fragment.getActivity(), button);
                                break;
                            case 1792:
                                fragment.genericControlDialog = new EngineDialog(fragment.getActivity(), button, fragment.isEngineStart);
                                break;
                            case 256:
                                if (fragment.isCentralLock) {
                                    fragment.genericControlDialog = new AppointUnLockDialog(fragment.getActivity(), button);
                                } else {
                                    fragment.genericControlDialog = new CentralLockDialog(fragment.getActivity(), button, fragment.isCentralLock);
                                }
                                break;
                            case 768:
                                fragment.genericControlDialog = new FindCarDialog(fragment.getActivity(), button);
                                break;
                            case 5121:
                                fragment.genericControlDialog = new AppointUnLockDialog(fragment.getActivity(), button);
                                break;
                            case 1536:
                                fragment.genericControlDialog = new PM25Dialog(fragment.getActivity(), button);
                                break;
                            case 5125:
                                fragment.genericControlDialog = new ClimateControlDialog(fragment.getActivity(), button);
                                break;
                        }
                        if (fragment.genericControlDialog != null) {
                            fragment.genericControlDialog.setRemoteControlAction(
                                    new BaseControlDialog.RemoteControlAction() {
                                        @Override
                                        public void callRemoteControl(final RemoteControlRequest request) {
                                            // Without a VIN only a toast shows; a null request
                                            // does nothing.
                                            if (TextUtils.isEmpty(MyApplication.getVin())) {
                                                mActivity.showCenterToast(getString(R.string.no_vin));
                                            } else if (request != null) {
                                                // Built on every call but shown only when a PIN is
                                                // needed; its onComplete copies the PIN into the
                                                // request before sending.
                                                PinDialog pinDialog = new PinDialog(mActivity, new PinDialog.OnPinListener() {
                                                    @Override
                                                    public void onComplete(String pin) {
                                                        request.setPin(pin);
                                                        fragment.controlPresenter.startControlService(fragment.mActivity, request, controlCode);
                                                    }

                                                    @Override
                                                    public void onFailed() {

                                                    }
                                                });
                                                // Both paths send the same request and code; the PIN
                                                // path waits for input first.
                                                if (isNeedPin(controlCode)) {
                                                    pinDialog.show();
                                                } else {
                                                    fragment.controlPresenter.startControlService(fragment.mActivity, request, controlCode);
                                                }
                                            }
                                        }
                                    }
                            );
                            fragment.genericControlDialog.show();
                            // Leaves the outer switch, so onTouch returns true and keeps getting
                            // the gesture, with the press flags set until ACTION_UP or
                            // ACTION_CANCEL.
                            break;
                        }
                        // Reached only when no dialog matched the code; the flags are undone and
                        // the press is ignored.
                        fragment.isCanPullToRefresh = false;
                        fragment.isMotionEventGoing = false;
                        disallowIntercept(false);
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // Lifting clears the shared flags so another button can be pressed.
                    fragment.isCanPullToRefresh = false;
                    fragment.isMotionEventGoing = false;
                    finishTouch();
                    return false;
                // Coordinates are relative to the button; e.g. with width 120, an x of -3 or 125
                // ends the touch. The flags stay set until lift or cancel.
                case MotionEvent.ACTION_MOVE:
                    // leaving the button area ends the touch
                    if (event.getX() < 0 || event.getX() > button.getWidth() || event.getY() < 0 || event.getY() > button.getHeight()) {
                        finishTouch();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    fragment.isCanPullToRefresh = false;
                    fragment.isMotionEventGoing = false;
                    finishTouch();
                    return false;
            }
            return true;
        }

        private void finishTouch() {
            if (!touchEnded) {
                touchEnded = true;
                // E.g. a release 800 ms after the press is under 1500, so the swipe hint shows and
                // the dialog closes; at 2000 ms the dialog stays open.
                if (System.currentTimeMillis() - pressTime < 1500L) {
                    showToast(getContext().getString(R.string.ctrl_swipe_hint));
                    genericControlDialog.dismiss();
                }
                // Gives ancestors back their interception.
                disallowIntercept(false);
            }
        }

        private void disallowIntercept(boolean disallow) {
            // Walks every ancestor up to the root and skips ViewPager instances.
            for (ViewParent p = button.getParent(); p != null; p = p.getParent()) {
                if (p instanceof ViewPager) {
                } else {
                    p.requestDisallowInterceptTouchEvent(disallow);
                }
            }
        }
    }

    /**
     * A PIN is needed only if the capabilities require one at all and this user's PIN switch is 1;
     * after that, the capability entry for the code decides.
     */
    protected boolean isNeedPin(int controlCode) {
        if (!Capability.isNeedPin(MyApplication.getCapabilities())
                || new PinStateDao(MyApplication.getInstance()).getPinSwitch(MyApplication.getUserId_2()) != 1) {
            return false;
        }
        // 1024/1025, 1280/1281 and 2048/2049 each share a capability key; codes not listed, such
        // as 5121 or 5125, never need a PIN.
        switch (controlCode) {
            case 256:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_centra_lockstatus");
            case 768:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "honk_flash");
            case 1024:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_air_condition_switch");
            case 1025:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_air_condition_switch");
            case 1280:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_seat_preheat_switch");
            case 1281:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_seat_preheat_switch");
            case 1536:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_open_PM2.5_purification");
            case 1792:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_start_engine");
            case 2048:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_window_close");
            case 2049:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_window_close");
            case 4096:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_trunk_open");
            case 4608:
                return Capability.isNeedPin(MyApplication.getCapabilities(), "remote_appointment_charging");
        }

        return false;
    }

    @Override
    public void error(int controlCode) {
        // Errors and timeouts both report failure to the subclass.
        updateViewByStatus(false);
    }

    @Override
    public void waitTimeOut(int controlCode) {
        updateViewByStatus(false);
    }

    @Override
    public void excuSuccess(int controlCode) {
        updateViewByStatus(true);
    }

    @Override
    public void sending(int controlCode) {
        removeStickyEvent(3);
    }
}
