/*
 * Hosts three tab fragments in one container and relays vehicle status between a presenter and the
 * rest of the app over EventBus. onCreate registers for events, creates the presenter and builds
 * the fragments. Each fragment is added once and kept hidden, so switching tabs only hides one and
 * shows another. currentId tracks the visible tab and survives recreation through saved state.
 * Refresh and remote-control events trigger status requests, and presenter results are re-posted
 * as sticky events. Back presses go first to the visible fragment; after that the activity may
 * start the common MainActivity before finishing.
 */
package com.midanor.geelyconsumer.geely.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.BindView;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.NEVVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.VehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.event.NevVehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.event.RemoteControlEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.geely.activity.control.ControlFragment;
import com.midanor.geelyconsumer.geely.activity.vehicle.VehicleStatusContract;
import com.midanor.geelyconsumer.geely.activity.vehicle.VehicleStatusPresenter;
import com.midanor.geelyconsumer.geely.fragment.DashBoardFragment;
import com.midanor.geelyconsumer.geely.fragment.MapFragment;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.widget.ToolbarLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements VehicleStatusContract.View {
    @BindView(R.id.ll_bottom_toolbar)
    ToolbarLayout llBottomToolbar;
    /**
     * One slot per tab, indexed 0 to 2 in the same order as fragmentTags and getFragment;
     * switchFragment and showFragment index it directly.
     */
    private Fragment[] fragments = new Fragment[3];
    private FragmentManager mFragmentManager;
    /**
     * Tags under which each fragment is added, so initFragments can find fragments the
     * FragmentManager restored after recreation instead of creating duplicates.
     */
    private List<String> fragmentTags = Arrays.asList("home_fragment", "car_fragment", "store_fragment");
    /**
     * Index of the visible tab; saved in onSaveInstanceState and compared in switchFragment to
     * pick the slide direction.
     */
    private int currentId = 0;
    private VehicleStatusContract.Presenter presenter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only in between.
        EventBus.getDefault().register(this);
        presenter = new VehicleStatusPresenter(this);
        mFragmentManager = getSupportFragmentManager();
        // Needs mFragmentManager, which is set on the line above.
        initFragments(savedInstanceState);
        loadMapInfo();
    }

    private void loadMapInfo() {
        // Both callbacks ignore the response.
        NetServiceManager.collectInfo("", 0)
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

                    @Override
                    public void onFailure(String error) {
                    }

                    @Override
                    public void onSuccess(ServiceResult data) {
                    }
                });

    }


    /**
     * Only autoRefresh false with vehicleChanged true takes the local path. For example, (false,
     * true) calls requestLocalVehicleStatus, while (true, true), (true, false) and (false, false)
     * all call getVehicleStatus. Every path asks for the "more" and "basic" status types.
     */
    public void requestStatus(boolean autoRefresh,  boolean vehicleChanged) {
        String[] types={"more","basic"};
        if (autoRefresh) {
            presenter.getVehicleStatus(MyApplication.getVin(), MyApplication.getUserId_2(),types);
        } else if (vehicleChanged) {
            presenter.requestLocalVehicleStatus(MyApplication.getVin(), MyApplication.getUserId_2(),types);
        } else {
            presenter.getVehicleStatus(MyApplication.getVin(), MyApplication.getUserId_2(),types);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread and asks for a normal refresh only when a user with a vehicle
     * profile is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshEvent(VehicleRefreshEvent event) {
        if (GeelyApp.getCurrentUser() != null && GeelyApp.getCurrentUser().getTcVehicleProfile() != null) {
            requestStatus(false,false);
        }
    }

    /**
     * Without a threadMode, this runs on the posting thread. Only operation results 14, 15 and 16
     * trigger a request, and it takes the local path of requestStatus.
     */
    @Subscribe
    public void onEvent(RemoteControlEvent event) {
        if (event.response.getServiceResult() != null
                && (event.response.getServiceResult().getOperationResult() == 14
                || event.response.getServiceResult().getOperationResult() == 15
                || event.response.getServiceResult().getOperationResult() == 16)) {
            requestStatus(false,true);
        }
    }

    /**
     * Switches to the tab index carried by the event; the index is not range-checked here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabChangeEvent(TabChangeEvent event) {
        switchFragment(event.getTabIndex());
    }

    /**
     * Slides toward the right when moving to a higher index, so 0 to 2 uses right-in/left-out.
     * Otherwise it slides the other way, including when whichId equals currentId.
     */
    private void switchFragment(int whichId) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (whichId > currentId) {
            transaction.setCustomAnimations(R.anim.gl_slide_right_in, R.anim.gl_slide_left_out);
        } else {
            transaction.setCustomAnimations(R.anim.gl_slide_left_in, R.anim.gl_slide_right_out);
        }
        // Fragments set up by initFragments are already added; the else branch adds one under its
        // tag only when it is not.
        if (fragments[whichId].isAdded()) {
            transaction.hide(fragments[currentId]);
            transaction.show(fragments[whichId]);
        } else {
            transaction.hide(fragments[currentId]);
            transaction.add(R.id.fl_content, fragments[whichId], fragmentTags.get(whichId));
            transaction.show(fragments[whichId]);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss avoids the exception commit throws after onSaveInstanceState, at
        // the cost that the change may be lost if state was already saved.
        transaction.commitAllowingStateLoss();
        // Updated after the commit, so the next switch compares against this tab.
        this.currentId = whichId;
    }

    /**
     * Positions 0 to 2 map to the three tab fragments; any other position returns null.
     */
    private BaseFragment getFragment(int position) {
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                fragment = new ControlFragment();
                break;
            case 1:
                fragment = new DashBoardFragment();
                break;
            case 2:
                fragment = new MapFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    private void initFragments(Bundle savedInstanceState) {
        for (int i = 0; i < fragments.length; i++) {
            // After recreation, the FragmentManager has restored fragments under these tags;
            // reusing them avoids adding a second copy to fl_content.
            fragments[i] = mFragmentManager.findFragmentByTag(fragmentTags.get(i));

            if (fragments[i] == null) {
                try {
                    fragments[i] = getFragment(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Either way every fragment ends up added and hidden, so only showFragment below makes
            // one visible.
            if (fragments[i].isAdded()) {
                mFragmentManager.beginTransaction().hide(fragments[i]).commitAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().add(R.id.fl_content, fragments[i], fragmentTags.get(i)).hide(fragments[i]).commitAllowingStateLoss();
            }
        }

        if (savedInstanceState != null) {
            // Values outside 0 to 2 are ignored, and currentId keeps its default of 0.
            int savedId = savedInstanceState.getInt("currentId", 0);
            if (savedId >= 0 && savedId < 3) {
                currentId = savedId;
            }

        }
        // Shows the restored or default tab and marks the same tab in the bottom toolbar.
        showFragment(currentId);
        llBottomToolbar.setTabSelect(currentId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by initFragments when the activity is recreated.
        outState.putInt("currentId", currentId);
    }

    private void showFragment(int whichId) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fragments[whichId]);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // On the map tab, a true result from restoreStack ends back handling here and the activity
        // stays.
        if (currentId == 2 && fragments != null && fragments.length > 2 && fragments[2] != null && fragments[2] instanceof MapFragment) {
            boolean shouldReturn = ((MapFragment) fragments[2]).restoreStack();
            if (shouldReturn) {
                return;
            }
        }
        // Likewise on tab 0, a true result from clearCenterFrame ends back handling.
        if (currentId == 0 && fragments != null && fragments.length > 0 && fragments[0] != null && fragments[0] instanceof ControlFragment) {
            boolean shouldReturn = ((ControlFragment) fragments[0]).clearCenterFrame();
            if (shouldReturn) {
                return;
            }
        }

        // Resets the shared menu state to its first entry before leaving.
        Tools.resetMenuList();
        Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
        MyApplication.positionList = 0;
        // For a logged-in user with a non-empty access token, the common MainActivity is started
        // as a new task before super finishes this one. It is a different class with the same
        // simple name, hence the full name.
        if (GeelyApp.getCurrentUser() != null && !TextUtils.isEmpty(GeelyApp.getCurrentUser().getAccessToken())) {
            Intent intent = new Intent(getApplicationContext(), com.midanor.geelyconsumer.common.activity.MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * Sticky posts keep the latest status, so subscribers that register later still receive it
     * when they register.
     */
    @Override
    public void showVehicleStatus(VehicleStatus vehicleStatus) {
        if (vehicleStatus != null) {
            EventBus.getDefault()
                    .postSticky(new VehicleStatusEvent(vehicleStatus.getAdditionalVehicleStatus(), vehicleStatus.getBasicVehicleStatus(), vehicleStatus.getUpdateTime()));
        }
    }

    /**
     * Same sticky relay for the NEVVehicleStatus variant.
     */
    @Override
    public void showVehicleStatus(NEVVehicleStatus nevVehicleStatus) {
        if (nevVehicleStatus != null) {
            EventBus.getDefault().postSticky(new NevVehicleStatusEvent(nevVehicleStatus));
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void noVin() {

    }

    /**
     * Posts finished=false when a request starts, and statusRequestFinish posts true when it ends.
     * These posts are not sticky, so only current subscribers see them.
     */
    @Override
    public void statusRequesting() {
        EventBus.getDefault().post(new VehicleStatusRequestEvent(false));
    }

    @Override
    public void statusRequestFinish() {
        EventBus.getDefault().post(new VehicleStatusRequestEvent(true));
    }

    /**
     * Gives the presenter a transformer that ties its streams to this activity's lifecycle.
     */
    @Override
    public LifecycleTransformer bindLifeRecycle() {
        return bindToLifecycle();
    }

    /**
     * Event posted around status requests; finished is false at the start and true at the end.
     */
    public static class VehicleStatusRequestEvent {
        public boolean finished;

        public VehicleStatusRequestEvent(boolean finished) {
            this.finished = finished;
        }
    }
}
