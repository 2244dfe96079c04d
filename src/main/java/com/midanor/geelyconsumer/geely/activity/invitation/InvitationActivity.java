/*
 * Runs the screen that invites a WeChat friend to a pickup and lets the user cancel it again,
 * switching between invite mode (showMode 1) and cancel mode (showMode 2). Tapping the main button
 * either fetches a pickup through PickUpUtils and shares its link with the Umeng share SDK, or
 * sends a cancel update through NetServiceManager. The preference under invitationStartKey holds
 * the invitation's start time in milliseconds, and 0 means none is running; the share callbacks,
 * the timer, the cancel response and PickUpEvent all write it. A five-minute TimerHandler
 * countdown is rebuilt from that stored time in onResume and returns the screen to invite mode
 * when it runs out.
 */
package com.midanor.geelyconsumer.geely.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.PickupEntity;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.manager.TimerHandler;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.ClickThrottleUtils;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;
import com.midanor.geelyconsumer.geely.utils.PickUpUtils;
import com.midanor.geelyconsumer.geely.utils.PreferenceUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.atv_get_friend)
    AnimatedTextView atvGetFriend;
    @BindView(R.id.tv_not_note)
    TextView tvNotNote;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Replaced only by a fetched entity whose id is positive; requestUpdate sends this object's
     * id, so a cancel targets the last pickup that was shared.
     */
    private PickupEntity pickupEntity = new PickupEntity();
    private TimerHandler timerHandler = null;

    /**
     * Changed only through setMode, which also redraws the views; the main button reads it to
     * choose between cancelling and inviting.
     */
    private int showMode = 1; //1邀请 2 取消
    private UpdatePickUpSubscriber updatePickUpSubscriber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarToolbarTitle(getString(R.string.pick_up_wechat_friends));
        initView();
        // Registered after the views are set up, since onPickUpEvent calls setMode; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_invitation;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    private void initView() {
        tvNotNote.setSelected(false);

        // Starts at 5 * 60 = 300 seconds; onResume overwrites the count with the time actually
        // left.
        timerHandler = new TimerHandler(5 * 60, new TimerHandler.OnUpdateTimeListener() {
            @Override
            public void onUpdate(int second) {
                if (second > 0) {
                    // Seconds become milliseconds for the formatter, e.g. 125 becomes 125000L.
                    tvTimer.setText(DateTimeUtils.formatCountdown(second * 1000L));
                } else {
                    // At zero the stored start time is reset to 0, marking no invitation as
                    // running, and the screen returns to invite mode.
                    PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(MyApplication.getUserId_2()), 0L); //清除
                    setMode(1);
                }
            }
        });
    }


    @OnClick({R.id.atv_get_friend, R.id.tv_not_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_get_friend:
                // The action runs through ClickThrottleUtils together with the button's animation
                // rather than at once; in cancel mode it asks the server to cancel the current
                // pickup, otherwise it fetches a pickup and shares it.
                ClickThrottleUtils.startAnimationDelayed(atvGetFriend, new Handler(), new Runnable() {
                    @Override
                    public void run() {
                        if (showMode == 2) {
                            requestUpdate(1);
                        } else {
                            getPickUpEntity();
                        }
                    }
                });
                break;
            case R.id.tv_not_note:
                // Flips the selected state and saves it per user; once saved as true, the next
                // setMode(1) hides this view.
                tvNotNote.setSelected(!tvNotNote.isSelected());
                PreferenceUtils.putBoolean(LoginSessionUtils.invitationNotNoteKey(MyApplication.getUserId_2()), tvNotNote.isSelected());
                break;
            default:
                break;
        }
    }


    /**
     * Delivered on the main thread because it touches views. Any PickUpEvent clears the stored
     * start time; a finishing event, as posted by PickUpMessageActivity.getMessage, closes this
     * screen, otherwise it returns to invite mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickUpEvent(PickUpEvent event) {
        PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0);
        if (event.getFinish()) {
            finish();
        } else {
            setMode(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the share SDK, which the listener in shareWeb relies on
        // for its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls stop before start each time, so a fresh share and onResume use the same restart path;
     * after onDestroy the handler is null and nothing happens.
     */
    private void startTimer() {
        if (timerHandler != null) {
            timerHandler.stop();
            timerHandler.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DateUtils2.isInvitationActive()) {
            setMode(2);
            // Whole seconds since the stored start time; a share started 120000 ms ago gives 120,
            // so the count becomes 300 - 120 = 180 seconds.
            int spaceSecond = (int) ((System.currentTimeMillis() -
                    PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(MyApplication.getUserId_2()), 0)) / 1000);
            int time = 5 * 60 - spaceSecond;
            timerHandler.setCount(time);
            startTimer();
        } else {
            setMode(1);
        }
    }

    /**
     * Mode 1 shows the invite texts, hides the timer and shows the not-note toggle unless the user
     * saved it as selected; mode 2 shows the cancel texts and the timer and always hides the
     * toggle. Any other value only changes showMode.
     */
    private void setMode(int mode) {
        showMode = mode;
        if (showMode == 1) {
            tvStatusTitle.setText(R.string.choose_friend_hint1);
            tvStatusDesc.setText(R.string.choose_friend_hint2);
            atvGetFriend.setText(R.string.choose_friend);
            tvTimer.setVisibility(View.GONE);
            boolean notShow = PreferenceUtils.getBoolean(LoginSessionUtils.invitationNotNoteKey(MyApplication.getUserId_2()), false);
            if (notShow) {
                tvNotNote.setVisibility(View.GONE);
            } else {
                tvNotNote.setVisibility(View.VISIBLE);
            }
        } else if (showMode == 2) {
            tvStatusTitle.setText(R.string.choose_friend_hint3);
            tvStatusDesc.setText(R.string.choose_friend_hint4);
            atvGetFriend.setText(R.string.cancel_invitation);
            tvTimer.setVisibility(View.VISIBLE);
            tvNotNote.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the countdown and nulls the handler, which startTimer checks before use.
        if (timerHandler != null) {
            timerHandler.stop();
            timerHandler = null;
        }
    }

    /**
     * Observer for updatePickUp that shows the loading dialog on subscribe and hides it on
     * completion or failure. On a successful result, mode 1 (cancel) returns to invite mode and
     * clears the stored start time, while mode 0 fetches and shares a pickup again; a result whose
     * isSuccess is false changes nothing.
     */
    private class UpdatePickUpSubscriber extends BaseObserver<ServiceResult> {

        private int mode = 0; // 1取消

        public UpdatePickUpSubscriber(int mode) {
            this.mode = mode;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dissMissDialog();
        }

        @Override
        public void onFailure(String msg) {
            showCenterToast(msg);
            dissMissDialog();
        }

        @Override
        public void onSuccess(ServiceResult serviceResult) {
            if (serviceResult.isSuccess() && mode == 0) {
                getPickUpEntity();
            } else if (serviceResult.isSuccess() && mode == 1) {
                setMode(1);
                PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(MyApplication.getUserId_2()), 0);
            }
        }
    }


    private void requestUpdate(int mode) {
        updatePickUpSubscriber = new UpdatePickUpSubscriber(mode);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // observer can update views; bindToLifecycle ends the subscription with the activity's
        // lifecycle.
        NetServiceManager.updatePickUp(pickupEntity.getId(), mode).compose(this.<ServiceResult>bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatePickUpSubscriber);
    }

    private void shareWeb(PickupEntity pickupEntity) {
        // Nothing is shared without an entity and a non-empty link.
        if (pickupEntity == null || TextUtils.isEmpty(pickupEntity.getLink())) {
            return;
        }
        UMWeb web = new UMWeb(pickupEntity.getLink());
        web.setTitle(getString(R.string.share_invitation_title));
        web.setDescription(getString(R.string.share_invitation_message));
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));

        // Shares only to WeChat. onStart stamps the start time, and onResult, onError and onCancel
        // act only while that stamp is above zero, so they react only to a share that onStart has
        // stamped.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(MyApplication.getUserId_2()), System.currentTimeMillis());
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0) > 0) {
                            showCenterToast(getString(R.string.invitation_success));
                            setMode(2);
                            startTimer();
                            // Stamped again after success, so the countdown that onResume rebuilds
                            // is measured from the completed share.
                            PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0) > 0) {
                            showCenterToast(getString(R.string.invitation_failed));
                            // Clearing the stamp leaves the screen in invite mode and keeps later
                            // callbacks from acting.
                            PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0) > 0) {
                            showCenterToast(getString(R.string.invitation_cancel));
                            PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0);
                        }
                    }
                })
                .share();
    }


    private void getPickUpEntity() {
        // Requests a pickup for MyApplication.getVin(); only an entity with a positive id is kept
        // and shared, so any other response leaves the screen unchanged.
        PickUpUtils.requestPickUp(true, MyApplication.getVin(), this, new PickUpUtils.OnPickUpListener() {
            @Override
            public void onResponse(PickupEntity entity) {
                if (entity.getId() > 0) {
                    pickupEntity = entity;
                    shareWeb(entity);
                }
            }
        });
    }
}
