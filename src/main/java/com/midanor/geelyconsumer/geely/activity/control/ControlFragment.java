/*
 * Shows the remote-control buttons for the bound vehicle and keeps them in step with vehicle
 * status. The buttons, picked by the vehicle's capabilities, are split three per page across a
 * ViewPager whose pages are horizontal RecyclerViews, each with its own ControlAdapter. Sticky
 * event-bus status events push engine and central-lock state into every adapter. The same events
 * build a list of abnormal-condition messages shown in a child fragment in the center frame, and
 * set the last-update text. Pull-to-refresh asks the host MainActivity for fresh status, and a
 * charging result from ChargingActivity may need a PIN before the control request is sent.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.ClimateStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.DrivingSafetyStatus;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.event.CloseCarStatusEvent;
import com.midanor.geelyconsumer.common.geely.event.NevVehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.geely.activity.divider.VerticalDividerDecoration;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.message.PushMsgActivity;
import com.midanor.geelyconsumer.geely.activity.pin.PinDialog;
import com.midanor.geelyconsumer.geely.activity.vehicle.MyCarListActivity;
import com.midanor.geelyconsumer.geely.fragment.CarStatusFragment;
import com.midanor.geelyconsumer.geely.fragment.UnlockFragment;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.zhy.android.percent.support.PercentFrameLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlFragment extends BaseControlFragment {
    /**
     * Buttons per ViewPager page; used both to split the item list into pages and as the item
     * count for spacing on full pages.
     */
    private static final int ITEM_COUNT_EVERY_LINE = 3;
    /**
     * Request code for ChargingActivity; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.control_car_container)
    PercentFrameLayout mControlCarContainer;
    @BindView(R.id.bottom_switcher)
    ViewSwitcher mBottomSwitcher;
    @BindView(R.id.layout_ptr)
    PtrClassicFrameLayout mLayoutPtr;
    @BindView(R.id.fl_bind_car)
    FrameLayout flBindCar;
    @BindView(R.id.ll_bind_car)
    LinearLayout llBindCar;

    @BindView(R.id.tv_control_title)
    TextView getTvControlTitle;
    @BindView(R.id.txt_update)
    TextView mTxtUpdate;

    //控车控制UI
    private ControlCarView controlCarView;

    /**
     * True while a status fragment sits in fl_center. showCenterFragment sets it,
     * dissMissCenterFragment clears it, and clearCenterFrame reads it.
     */
    private boolean isShowCenterFrame = false;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.tv_control_alert)
    TextView tvControlAlert;

    /**
     * One adapter per page, in page order. The lock, engine and charge updates loop over all of
     * them, so every page shows the same state. The list is replaced each time the pages are
     * rebuilt.
     */
    private List<ControlAdapter> controlAdapterList;
    /**
     * Page views served by pagerAdapter; index i holds the RecyclerView whose adapter is at index
     * i of controlAdapterList.
     */
    private List<RecyclerView> recyclerViewList;
    private List<AppCompatImageButton> appCompatImageButtonList;
    /**
     * The indicator's observer currently registered on pagerAdapter. It is kept so it can be
     * unregistered before a different one is registered, which stops stale observers from piling
     * up across rebuilds.
     */
    private DataSetObserver indicatorObserver;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int initLayout() {
        return R.layout.gl_fragment_control;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void updateView() {
    }

    /**
     * iv_car and fl_bind_car both open the car list; fl_bind_car is the prompt shown when no VIN
     * is set.
     */
    @OnClick({R.id.iv_menu, R.id.iv_car, R.id.ll_msg_record, R.id.fl_bind_car})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // The side menu opens only when the host activity is a BaseActivity; otherwise the
                // click does nothing.
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showRightMenu();
                }
                break;
            case R.id.iv_car:
                startActivity(new Intent(getActivity(), MyCarListActivity.class));
                break;
            case R.id.ll_msg_record:
                startActivity(new Intent(getActivity(), PushMsgActivity.class));
                break;


            case R.id.fl_bind_car:
                startActivity(new Intent(getActivity(), MyCarListActivity.class));
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Child 0 of the switcher is shown when control is enabled and child 1 when it is not.
     */
    @Override
    protected void updateViewEnable(boolean isEnable) {
        if (isEnable) {
            mBottomSwitcher.setDisplayedChild(0);
        } else {
            mBottomSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * Every page's adapter receives the same two values, so a button shows the current charge
     * state whichever page holds it.
     */
    protected void updateChargeStatus(int chargeStatus, int electronicState) {
        for (ControlAdapter controlAdapter : controlAdapterList) {
            controlAdapter.updateChargeStatus(chargeStatus, electronicState);
        }
    }

    protected void updateLockStatus() {
        for (ControlAdapter controlAdapter : controlAdapterList) {
            // isCentralLock is set from the status event before this runs.
            controlAdapter.updateCentraLockStatus(isCentralLock);
        }
    }

    protected void updateEngineStatus() {
        for (ControlAdapter controlAdapter : controlAdapterList) {
            // isEngineStart is set from the status event before this runs.
            controlAdapter.updateEngineStatus(isEngineStart);
        }
    }

    /**
     * Order matters here. The control car view is inserted first, then pull-to-refresh is
     * configured, and initControlShow runs last so the pages are built after the views they use
     * are ready.
     */
    private void initView() {
        //创建控车View
        controlCarView = new ControlCarView(getActivity());
        if (mControlCarContainer != null && controlCarView != null) {
            mControlCarContainer.removeView(controlCarView);
        }
        // Index 0 makes the car view the first child, so later children of the container draw over
        // it.
        mControlCarContainer.addView(controlCarView, 0);

        controlAdapterList = new ArrayList<ControlAdapter>();
        appCompatImageButtonList = new ArrayList<>();
        mLayoutPtr.setPullToRefresh(true);
        // Stops horizontal page swipes in the ViewPager from being taken as a pull-down.
        mLayoutPtr.disableWhenHorizontalMove(true);
        mLayoutPtr.setResistance(1.5f);
        mLayoutPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only while isCanPullRefresh() returns false and a VIN is
                // set; with no VIN there is no vehicle to query.
                return !isCanPullRefresh() && !TextUtils.isEmpty(MyApplication.getVin());

            }

            // This casts the host to MainActivity, so the fragment must live in MainActivity. The
            // spinner stops only when a finished VehicleStatusRequestEvent arrives.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((MainActivity) mActivity).requestStatus(false, false);
            }

        });
        //判断是否绑定车辆
        initControlShow();

    }

    @Override
    protected void showUnlockComplete() {
        // After the base handling, whatever is in fl_unlock_frame is replaced with a fresh
        // UnlockFragment. commitAllowingStateLoss lets the commit go ahead even after the state
        // has been saved, instead of throwing.
        super.showUnlockComplete();
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_unlock_frame, new UnlockFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initControlShow() {
        // With a VIN, the control switcher is shown and the bind prompt hidden; without one, the
        // reverse. The pages are rebuilt in both cases.
        if (!TextUtils.isEmpty(GeelyApp.getVin())) {
            flBindCar.setVisibility(View.GONE);
            mBottomSwitcher.setVisibility(View.VISIBLE);
        } else {
            flBindCar.setVisibility(View.VISIBLE);
            mBottomSwitcher.setVisibility(View.GONE);
        }
        initControlImageButton(getControlItemList());
    }

    /**
     * Items are added in a fixed order, and that order is the button order across pages. Each
     * numeric code becomes the control id handed to ControlTouchListener. Each capability is
     * checked on its own, so the list may hold zero to four items.
     */
    private List<ControlPair> getControlItemList() {
        //这里根据车辆能力确定item的个数
        List<ControlPair> mapList = new ArrayList<>();
        if (Capability.isRemoteStartEngineEnabled(MyApplication.getCapabilities())) {
            mapList.add(new ControlPair(1792, R.mipmap.gl_control_engine));
        }
        if (Capability.isHonkAndFlashEnabled(MyApplication.getCapabilities())) {
            mapList.add(new ControlPair(768, R.drawable.gl_control_light_and_honk));
        }
        if (Capability.isDoorLockSwitchControlEnabled(MyApplication.getCapabilities())) {
            mapList.add(new ControlPair(256, R.drawable.gl_control_lock));
        }

        if (Capability.isRemoteClimateControlEnabled(MyApplication.getCapabilities())) {
            mapList.add(new ControlPair(5125, R.drawable.gl_control_ac));
        }

        return mapList;

    }

    /**
     * Worked example with 4 items: pageSize = (4-1)/3+1 = 2. Page 0 gets subList(0,3), and page 1
     * gets subList(3,4), because toIndex is clamped from 6 down to 4.
     */
    private void initControlImageButton(List<ControlPair> itemDataList) {
        recyclerViewList = new ArrayList<>();
        controlAdapterList = new ArrayList<>();
        // With no items, initViewPager(0) leaves the pager with zero pages and hides the
        // indicator.
        if (itemDataList == null || itemDataList.size() == 0) {
            initViewPager(0);
            return;
        }
        // Ceiling of size/3 without floating point: 1–3 items give 1 page, 4–6 give 2.
        int pageSize = (itemDataList.size() - 1) / ITEM_COUNT_EVERY_LINE + 1;
        // With one or two items there is a single page, and spacing uses the real item count so
        // the buttons spread across the full width.
        if (itemDataList.size() < ITEM_COUNT_EVERY_LINE) {
            ControlAdapter controlAdapter = genenateControlAdapter(itemDataList);
            RecyclerView recyclerView = genenateMatchParentRecyclerView();

            // 计算间距
            recyclerView.addItemDecoration(genenateItemDecoration(itemDataList.size()));

            recyclerView.setAdapter(controlAdapter);
            controlAdapterList.add(controlAdapter);
            recyclerViewList.add(recyclerView);
        } else {
            for (int i = 0; i < pageSize; i++) {
                // The end index is clamped to the list size, so the last page can hold fewer than
                // three items.
                int toIndex = ((i + 1) * ITEM_COUNT_EVERY_LINE > itemDataList.size() ? itemDataList.size() : ((i + 1) * ITEM_COUNT_EVERY_LINE));
                ControlAdapter controlAdapter = genenateControlAdapter(itemDataList.subList(i * ITEM_COUNT_EVERY_LINE, toIndex));
                RecyclerView recyclerView = genenateMatchParentRecyclerView();

                // 计算间距
                recyclerView.addItemDecoration(genenateItemDecoration(ITEM_COUNT_EVERY_LINE));

                recyclerView.setAdapter(controlAdapter);
                controlAdapterList.add(controlAdapter);
                recyclerViewList.add(recyclerView);
            }
        }

        initViewPager(pageSize);
    }

    private void initViewPager(int pageSize) {
        // setOnPageChangeListener replaces any earlier listener, so rebuilding the pages does not
        // stack listeners.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pull-to-refresh is enabled only while the first page is selected.
                mLayoutPtr.setEnabled(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting the adapter again makes the pager reload its pages from the newly built
        // recyclerViewList.
        mViewPager.setAdapter(pagerAdapter);

        // The dot indicator appears only when there is more than one page.
        if (pageSize > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(mViewPager);
            DataSetObserver observer = indicator.getDataSetObserver();
            // pagerAdapter is the same instance across rebuilds. The indicator's observer is
            // registered on it only when it differs from the one already registered, so the dots
            // follow data changes without duplicate registrations.
            if (observer != indicatorObserver) {
                if (indicatorObserver != null) {
                    pagerAdapter.unregisterDataSetObserver(indicatorObserver);
                }
                pagerAdapter.registerDataSetObserver(observer);
                indicatorObserver = observer;
            }
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Spacing = (screenWidth - itemWidth * itemCount) / (itemCount + 1), with a gap at each edge
     * and between items. Example: screen 1080 px, item 200 px, 3 items gives (1080 - 600) / 4 =
     * 120 px. The item layout is inflated unattached and measured with zero specs (UNSPECIFIED) to
     * get its natural width, and the result is truncated to int.
     */
    private RecyclerView.ItemDecoration genenateItemDecoration(int itemCount) {
        View view = View.inflate(getActivity(), R.layout.gl_item_control_linear, null);
        view.measure(0, 0);
        float itemWidth = view.getMeasuredWidth();
        float spacing = (DisplayUtils.getScreenWidth(getActivity()) - (itemWidth) * itemCount) / (itemCount + 1);
        return new VerticalDividerDecoration((int) spacing);
    }

    @NonNull
    private ControlAdapter genenateControlAdapter(List itemDataList) {
        ControlAdapter controlAdapter = new ControlAdapter(R.layout.gl_item_control_linear, itemDataList);
        // The adapter asks this factory for one touch listener per button, and each listener is
        // bound to this fragment and the button's control id.
        controlAdapter.setOnTouchListener(new ControlAdapter.GenenateOnTouchListener() {
            @Override
            public View.OnTouchListener getOnTouchListenerByControlId(ImageButton imageButton, int controlId) {
                return new ControlTouchListener(ControlFragment.this, imageButton, controlId);
            }
        });
        // The charge action opens ChargingActivity for a result; the reply is handled in
        // onActivityResult.
        controlAdapter.setChargeOnClickListener(new ControlAdapter.ChargeAction() {
            @Override
            public void intentToCharge() {
                Intent intent = new Intent(getActivity(), ChargingActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        return controlAdapter;
    }

    @NonNull
    private RecyclerView genenateMatchParentRecyclerView() {
        // Each page fills the pager, scrolls horizontally and shows no over-scroll glow. Fixed
        // size is set because a page's contents are set once at build time.
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(false);

        recyclerView.setLayoutManager(linearLayoutManager);
        return recyclerView;
    }

    @Override
    public void submiting(int function) {
        // Each progress callback removes the sticky event tied to that step code. error,
        // waitTimeOut and excuSuccess also run the base handling first, while submiting, sending,
        // sendToTEM and excuFailure do not.
        removeStickyEvent(1);
    }

    @Override
    public void error(int function) {
        super.error(function);
        removeStickyEvent(2);
    }

    @Override
    public void sending(int function) {
        removeStickyEvent(3);

    }

    @Override
    public void sendToTEM(int function) {
        removeStickyEvent(5);
    }

    @Override
    public void waitTimeOut(int function) {
        super.waitTimeOut(function);
        removeStickyEvent(4);
    }

    @Override
    public void excuSuccess(int function) {
        super.excuSuccess(function);
        // excuSuccess and excuFailure both pass 7.
        removeStickyEvent(7);
    }

    @Override
    public void excuFailure(int function) {
        removeStickyEvent(7);
    }

    /**
     * The status refresh goes to MainActivity, with canControl as the second argument.
     */
    @Override
    protected void updateViewByStatus(boolean canControl) {
        ((MainActivity)mActivity).requestStatus(false,canControl);
    }


    /**
     * A non-sticky event on the posting thread. Only a finished request stops the pull-to-refresh
     * spinner; unfinished ones are ignored.
     */
    @Subscribe
    public void onEvent(MainActivity.VehicleStatusRequestEvent event) {
        if (event.finished) {
            mLayoutPtr.refreshComplete();
        }
    }

    /**
     * A sticky subscriber, so the latest status is delivered as soon as the fragment registers.
     * The current user and its vehicle profile are used without null checks, so both must exist
     * when this runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VehicleStatusEvent event) {
        if (!TextUtils.isEmpty(GeelyApp.getCurrentUser().getTcVehicleProfile().getPlateNo())) {
            getTvControlTitle.setText(GeelyApp.getCurrentUser().getTcVehicleProfile().getPlateNo());
        } else {
            // A fixed fallback title is shown when the plate number is empty.
            getTvControlTitle.setText("\u8f66\u8054\u7f51");
        }

        //判断引擎开关的状态
        if (event.basicStatus != null && Capability.isRemoteStartEngineEnabled(MyApplication.getCapabilities())) {
            isEngineStart = event.basicStatus.isEngineStarted();
            updateEngineStatus();
        }
        //判断中控锁的开关
        if (event.additionalStatus != null) {
            AdditionalVehicleStatus additionalStatus = event.additionalStatus;
            // Lock state needs both the driving safety status and the door-lock status capability;
            // if either is missing, the earlier lock state is kept.
            if (additionalStatus.getDrivingSafetyStatus() != null) {
                if (Capability.isDoorLockSwitchStatusEnabled(MyApplication.getCapabilities())) {
                    isCentralLock = additionalStatus.getDrivingSafetyStatus().isCentralLocked();
                    updateLockStatus();
                }
            }
        }
        //显示车辆状态
        showCarStatus(event);
        updateRefreshTime(event.refreshTime);
    }

    /**
     * One message is added for each abnormal condition, and only for conditions the vehicle's
     * capabilities report. A null event or a missing status block simply adds nothing.
     */
    private void showCarStatus(VehicleStatusEvent event) {
        DrivingSafetyStatus drivingSafetyStatus = null;
        ClimateStatus climateStatus = null;
        ArrayList<String> mStatusStrings = new ArrayList<>();

        if (event != null && event.additionalStatus != null) {
            drivingSafetyStatus = event.additionalStatus.getDrivingSafetyStatus();
            climateStatus = event.additionalStatus.getClimateStatus();
        }

        //drivingSafetyStatus
        if (drivingSafetyStatus != null) {
            //车门开关
            if (Capability.isVehiecleDoorsStatusEnabled(GeelyApp.getCapabilities())) {
                if (!drivingSafetyStatus.isDoorAllOpenNormal()) {
                    mStatusStrings.add(getString(R.string.door_open));
                }

            }
            // 车门锁
            if (Capability.isDoorLockSwitchStatusEnabled(GeelyApp.getCapabilities())) {
                if (!drivingSafetyStatus.isDoorAllLockNormal()) {
                    mStatusStrings.add(getString(R.string.door_lock));
                }
            }
            //trunk
            if (Capability.isTrunkStatusEnabled(GeelyApp.getCapabilities())) {
                if (!drivingSafetyStatus.isTrunkNormal()) {
                    mStatusStrings.add(getString(R.string.trunk_open));
                }
            }
            //bonnet
            if (Capability.isEngineCompartmentCoverStatusEnabled(GeelyApp.getCapabilities())) {
                if (!drivingSafetyStatus.isEngineHoodNormal()) {
                    mStatusStrings.add(getString(R.string.bonnet_open));
                }
            }
        }

        if (climateStatus != null) {
            if (Capability.isSkylightRollingStatusEnabled(GeelyApp.getCapabilities())) {
                //sun roof
                if (climateStatus.isSunroofNormal()==31) {

                    mStatusStrings.add(getString(R.string.sunroof_open));
                }else if(climateStatus.isSunroofNormal()==30){
                    mStatusStrings.add(getString(R.string.sunroof_unknown));
                }
            }
            //window
            if (Capability.isRomoteWindowVentilateEnable(GeelyApp.getCapabilities()) && climateStatus.isVentilateStatus()) {
                mStatusStrings.add(getString(R.string.title_window_ventilation));
            } else if (Capability.isWindowsRollingStatusEnabled(GeelyApp.getCapabilities())) {
                if (!climateStatus.isAllWinNormal()) {
                    mStatusStrings.add(getString(R.string.window_open));
                }
            }

        }

        // A non-empty list replaces the center fragment with a new one holding these messages; an
        // empty list removes any fragment that is showing.
        if (mStatusStrings.size() > 0) {
            Fragment fragment = getCarStatusFragment(mStatusStrings);
            showCenterFragment(fragment);
        } else {
            dissMissCenterFragment();
        }

    }

    /**
     * Returns true only when a status fragment was showing and has now been removed, so a caller
     * can tell whether anything was closed.
     */
    public boolean clearCenterFrame() {
        if (isShowCenterFrame) {
            dissMissCenterFragment();
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseCarStatusEvent event) {

        dissMissCenterFragment();
    }

    private Fragment getCarStatusFragment(ArrayList<String> status) {
        Fragment fragment = new CarStatusFragment();
        Bundle bundle = new Bundle();
        // The message list is passed to CarStatusFragment as its arguments under this key.
        bundle.putStringArrayList("key_car_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes whatever fragment is in fl_center. The flag is cleared even when no fragment was
     * found.
     */
    private void dissMissCenterFragment() {
        Fragment fragmentById = getChildFragmentManager().findFragmentById(R.id.fl_center);
        if (fragmentById != null) {
            getChildFragmentManager().beginTransaction().remove(fragmentById).commitAllowingStateLoss();
        }
        isShowCenterFrame = false;
    }

    /**
     * replace keeps at most one fragment in fl_center, so repeated status events swap the messages
     * rather than stacking them.
     */
    private void showCenterFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_center, fragment)
                .commitAllowingStateLoss();
        isShowCenterFrame = true;
    }

    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void onEvent(NevVehicleStatusEvent event) {
        // For this event only the last-update text changes; the buttons and status messages are
        // left as they are.
        updateRefreshTime(event.refreshTime);
    }

    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void onEvent(VehicleRefreshEvent event) {
        // Re-checks whether a VIN is set and rebuilds the pages from the current capabilities.
        initControlShow();
    }

    /**
     * The update time is shown only when it is present, the formatted text is non-empty and the
     * control progress view is not visible; in every other case the row is hidden.
     */
    private void updateRefreshTime(Date refreshTime) {
        if (refreshTime != null) {
            // 更新UI显示
            String txt = getString(R.string.updated_at) + DateUtils.formatDateTime(mActivity, refreshTime.getTime(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
            if (!TextUtils.isEmpty(txt) && mProgressControl.getVisibility() != View.VISIBLE) {
                llMsgRecord.setVisibility(View.VISIBLE);
                mTxtUpdate.setText(txt);
            } else {
                llMsgRecord.setVisibility(View.GONE);
            }
        } else {
            llMsgRecord.setVisibility(View.GONE);
        }
    }

    /**
     * True before the pages are first built, when the list is still null, and when no capability
     * produced a button.
     */
    public boolean isControlAdapterNull(){
        if (controlAdapterList==null||controlAdapterList.isEmpty()){
            return true;
        }
        return false;
    }


    /**
     * Pages are the prebuilt RecyclerViews. instantiateItem adds a page to the container and
     * returns it as its own key, which is why isViewFromObject compares by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return recyclerViewList != null ? recyclerViewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(recyclerViewList.get(position));
            return recyclerViewList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited behavior returns POSITION_UNCHANGED, so existing pages are not redrawn
            // on notifyDataSetChanged; fresh content comes from setting the adapter again.
            return super.getItemPosition(object);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from the charging screen. Without a VIN a toast is
        // shown, and a null request built from the returned data is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(MyApplication.getVin())) {
                RemoteControlRequest request = ChargingActivity.createRemoteControlRequest(data);
                if (request != null) {
                    final RemoteControlRequest requestFinal = request;
                    // On PIN entry the PIN is set on the request and the control service is
                    // started. Cancelling (onFailed) drops the request without any message.
                    PinDialog pinDialog = new PinDialog(mActivity, new PinDialog.OnPinListener() {
                        @Override
                        public void onComplete(String pin) {
                            requestFinal.setPin(pin);
                            controlPresenter.startControlService(mActivity, requestFinal, 4608);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    // The dialog is shown only when this control needs a PIN; otherwise the
                    // request is sent straight away.
                    if (isNeedPin(4608)) {
                        pinDialog.show();
                    } else {
                        controlPresenter.startControlService(mActivity, requestFinal, 4608);
                    }

                }
            } else {
                showToast(R.string.no_vin);
            }
        }
    }


}
