/*
 * Shows the user's vehicles and keeps that list current. After a 300 ms delay the account's
 * vehicles are fetched. A successful reply is saved to the local database in the background, shown
 * in the adapter, and then followed by a lookup by mobile that appends further vehicles as
 * unbound. EventBus events reload the list or patch a row's plate number, and the capability
 * request for the current VIN ends in such a reload, so the list can load twice. Tapping a row
 * opens a detail screen.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.response.TcVehicleProfileResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.event.VehicleProfileEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.CapabilityUtils;
import com.midanor.geelyconsumer.geely.activity.divider.HorizontalDecoration;
import com.midanor.geelyconsumer.geely.dialog.GeelyAlertDialog;
import com.midanor.geelyconsumer.geely.dialog.GeelyOnClickListener;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.utils.PreferenceUtils;
import com.midanor.geelyconsumer.geely.view.EmptyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCarListActivity extends BaseActivity {

    @BindView(R.id.rcv_carlist)
    RecyclerView rcvCarlist;
    /**
     * Null until the first loadCarList call, then kept and given new data; requestCarListByMobile
     * runs only after that call, so it always finds an adapter.
     */
    private MyCarListAdapter myCarListAdapter;
    private CarListSubscriber carListSubscriber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarToolbarTitle(getString(R.string.my_cars));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        rcvCarlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvCarlist.addItemDecoration(new HorizontalDecoration(DisplayUtils.dp2px(this, 10.0F), new ColorDrawable(ContextCompat.getColor(this, R.color.light_black))));
        initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_carlist;
    }


    /**
     * Network work runs on an io thread and the reply reaches CarListSubscriber on the main
     * thread, tied to this activity by bindToLifecycle. Called from initData and again on every
     * VehicleRefreshEvent.
     */
    private void requestCarList() {
        carListSubscriber = new CarListSubscriber();
        NetServiceManager.getVehicleList(GeelyApp.getUserId_2())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carListSubscriber);
    }

    /**
     * Vehicles from the mobile lookup whose VIN is already on screen (the account list, or a car
     * an earlier lookup appended while the list loaded twice) are dropped; the rest are appended
     * as unbound.
     */
    private void requestCarListByMobile() {
        NetServiceManager.getVehicleByMobile(GeelyApp.getUserId_2())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TcVehicleProfileResponse>() {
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
                        dissMissDialog();
                    }

                    @Override
                    public void onSuccess(TcVehicleProfileResponse tcVehicleProfileResponse) {
                        dissMissDialog();
                        if (tcVehicleProfileResponse.getServiceResult().isSuccess() && myCarListAdapter != null) {
                            // Only vehicles whose VIN is not yet in the adapter are appended: with
                            // A and B on screen and a reply of B and C, only C is added, flagged
                            // unbound.
                            myCarListAdapter.addData(fitlerList(tcVehicleProfileResponse.getList(), myCarListAdapter.getData()));
                        }
                        //如果是第一次，显示提醒
                        if (PreferenceUtils.getBoolean("key_is_first", true)) {
                            PreferenceUtils.putBoolean("key_is_first", false);
                            if (myCarListAdapter.getData().size() == 0) {
                                GeelyAlertDialog dialog = new GeelyAlertDialog(MyCarListActivity.this);
                                dialog.setTitle("该手机并未获取到示例车辆信息");
                                dialog.setPositiveButton("我知道了", new GeelyOnClickListener() {
                                    @Override
                                    public boolean onClick() {
                                        dialog.dismiss();
                                        return false;
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps list order, duplicates and nulls; fitlerList only tests membership with contains.
     */
    private ArrayList<String> getVinList(List<TcVehicleProfile> tcVehicleProfileList) {
        ArrayList<String> vinList = new ArrayList<>();
        for (TcVehicleProfile tcVehicleProfile : tcVehicleProfileList) {
            vinList.add(tcVehicleProfile.getVin());
        }
        return vinList;
    }

    /**
     * Keeps the sourceList profiles whose VIN is absent from vinList and marks each kept one
     * unbound in place, changing the source objects themselves. contains scans linearly, so cost
     * grows with the product of both list sizes.
     */
    private ArrayList<TcVehicleProfile> fitlerList(List<TcVehicleProfile> sourceList, List<TcVehicleProfile> vinList) {
        ArrayList<String> filterVinList = getVinList(vinList);
        ArrayList<TcVehicleProfile> resultList = new ArrayList<>();
        for (TcVehicleProfile tcVehicleProfile : sourceList) {
            if (!filterVinList.contains(tcVehicleProfile.getVin())) {
                tcVehicleProfile.setUnbind(true);
                resultList.add(tcVehicleProfile);
            }
        }
        return resultList;
    }

    private void initData() {
        // The list request waits 300 ms on a Handler for the current thread's looper, while the
        // capability request below starts at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCarList();
            }
        }, 300);
        // Only runs with a current VIN; when capabilities finish, the posted VehicleRefreshEvent
        // comes back to onVehicleRefreshEvent and triggers another requestCarList.
        if (!TextUtils.isEmpty(GeelyApp.getVin())) {
            CapabilityUtils.requestCapabilities(true, GeelyApp.getVin(), this, new CapabilityUtils.OnScheduleListener() {
                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new VehicleRefreshEvent());
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * The first call builds the adapter with its click listener and empty view; later calls only
     * replace the data, so those are set once. Failure paths pass null to show no vehicles.
     */
    private void loadCarList(List<TcVehicleProfile> tcVehicleProfileList) {
        if (myCarListAdapter == null) {
            myCarListAdapter = new MyCarListAdapter(R.layout.gl_carlist_item, tcVehicleProfileList);
            myCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The whole profile goes to CarDetailActivity under key_vehicle_profile, so
                    // TcVehicleProfile must fit in an Intent extra.
                    TcVehicleProfile vehicleProfile = myCarListAdapter.getItem(position);
                    Intent intent = new Intent(MyCarListActivity.this, CarDetailActivity.class);
                    intent.putExtra("key_vehicle_profile", vehicleProfile);
                    startActivity(intent);
                }
            });
            myCarListAdapter.bindToRecyclerView(rcvCarlist);
            EmptyView emptyView = new EmptyView(this, R.string.no_car_added, R.string.add_car_tips);
            myCarListAdapter.setEmptyView(emptyView);
        } else {
            myCarListAdapter.setNewData(tcVehicleProfileList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleEvent(VehicleProfileEvent event) {
        if (event.profile != null) {
            updateVehicle(event.profile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshEvent(VehicleRefreshEvent event) {
        requestCarList();
    }

    /**
     * Copies the plate number onto every row with the profile's VIN, then redraws all rows even
     * without a match; profile.getVin() must be non-null because equals is called on it. Does
     * nothing before the adapter exists.
     */
    private void updateVehicle(TcVehicleProfile profile) {
        if (myCarListAdapter != null) {
            for (int i = 0; i < myCarListAdapter.getData().size(); i++) {
                if (profile.getVin().equals(myCarListAdapter.getData().get(i).getVin())) {
                    myCarListAdapter.getData().get(i).setPlateNo(profile.getPlateNo());
                }
            }
            myCarListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the load dialog on subscribe. On a successful service result it saves, shows and then
     * extends the list by mobile lookup; on any failure it shows a message and no vehicles.
     */
    private class CarListSubscriber extends BaseObserver<TcVehicleProfileResponse> {

        @Override
        public void onFailure(String msg) {
            showCenterToast(msg);
            dissMissDialog();
            loadCarList(null);
        }

        @Override
        public void onSuccess(final TcVehicleProfileResponse response) {
            if (response.getServiceResult().isSuccess()) {
                new AsyncTask<List<TcVehicleProfile>, Void, Void>() {

                    @Override
                    protected Void doInBackground(List<TcVehicleProfile>... params) {
                        // Runs on the AsyncTask's background thread; a SQLException is only
                        // printed, so a failed save does not keep the list from showing.
                        TcVehicleProfileDao dao = new TcVehicleProfileDao(MyCarListActivity.this);
                        try {
                            dao.createOrUpdateAll(response.getList());
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }.execute(response.getList());

                // Display does not wait for the save, and requestCarListByMobile must follow
                // loadCarList because it filters against the adapter's data.
                loadCarList(response.getList());
                requestCarListByMobile();
            } else {
                loadCarList(null);
                showCenterToast(response.getServiceResult().getError().getMessage());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            dissMissDialog();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so events stop arriving after destruction.
        EventBus.getDefault().unregister(this);
    }
}
