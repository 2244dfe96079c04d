/*
 * Shows the maintenance booking page for one bound vehicle. The vehicle passed in the intent fills
 * the header card. The user's unused coupons are then fetched, and once that call ends either way,
 * the service packages for the vehicle's dealer, model code and mileage. Both parsed responses are
 * kept in fields that the next-step button and onActivityResult pass on to the reservation form.
 * Results from the city picker, car picker and detail screens update the city label, reload
 * everything for a new vehicle, or replace the first package's parts list.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.As_RvtExlistAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.MaintenanceItemsAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.MaintenanceItemsAdapter_kaquan;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.view.As_SelectPgPopupWindow;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 预约保养主页
 */
public class As_ReservationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.tv_choice)
    TextView tvChoice;//选择城市
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;//标题
    @BindView(R.id.car_photo)
    ImageView carPhoto;//车辆照片
    @BindView(R.id.car_model)
    TextView carModel;//车辆车型
    @BindView(R.id.car_plate)
    TextView carPlate;//车辆车牌号
    @BindView(R.id.car_mileage)
    TextView carMileage;//车辆公里数
    @BindView(R.id.car_age)
    TextView carAge;//车辆车龄
    @BindView(R.id.car_lastmileage)
    TextView carLastmileage;//上次保养公里数
    @BindView(R.id.car_lasttime)
    TextView carLasttime;//上次保养时间
    @BindView(R.id.car_next)
    ImageView carNext;//切换车辆
    @BindView(R.id.car)
    LinearLayout car;
    @BindView(R.id.list_taocan)
    RecyclerView list_taocan;//保养套餐
    @BindView(R.id.list_kaquan)
    RecyclerView list_kaquan;//保养卡券
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;//下一步
    @BindView(R.id.layout_kaquan)
    LinearLayout layout_kaquan;

    As_SelectPgPopupWindow takePhotoPopWin;// 自定义的弹出框类
    boolean islayout1 = true, islayout2 = true, islayout3 = true;
    private MaintenanceItemsAdapter mAdapter;
    private MaintenanceItemsAdapter_kaquan mAdapter_kaquan;
    As_RvtExlistAdapter exlistAdapter;
    /**
     * Tag for every request sent from this page; onStop cancels requests by it.
     */
    private String TAG = "As_ReservationActivity";
    private boolean isKaQuqn = false;
    WindowManager.LayoutParams params;
    /**
     * The vehicle from the intent or the car picker; both requests and the header card read their
     * values from it.
     */
    private AsbindVehicleBean asbindVehicleBean;
    /**
     * Last parsed package response; it stays null until a package call succeeds, and
     * onActivityResult edits its first entry.
     */
    private AsqueryServiceActivitiesBean asqueryServiceActivitiesBean;
    /**
     * Last parsed coupon response; its entries carry the selected flag that the coupon list
     * toggles.
     */
    private AsqueryCustomerCardCouponsBean asqueryCustomerCardCouponsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_reservation;//对应的layout文件name
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("我要保养");
        ivBack.setVisibility(View.VISIBLE);
        // Without this extra, init never runs, so the card stays empty and no request is sent.
        asbindVehicleBean = (AsbindVehicleBean) getIntent().getSerializableExtra("asbindVehicleBean");
        if (asbindVehicleBean != null) {
            init();
        }
    }

    private void init() {
        setViewTitle(asbindVehicleBean);
        // When offline, only the card is filled: no loading dialog is shown and neither list is
        // requested.
        if (NetworkUtil.isNetworkAvailable(As_ReservationActivity.this)) {
            showLoadDialog();
            initData();
        }
    }

    private void initData() {
        // Both lists start hidden and are shown only when their response parses with at least one
        // entry.
        list_taocan.setVisibility(View.GONE);
        layout_kaquan.setVisibility(View.GONE);
        if (asbindVehicleBean != null) {
            setCarPic(asbindVehicleBean.getPhotourl());
        }
        // The package request follows the coupon request: a request cancels any other under the
        // same tag.
        initData_KaQuan();
    }

    private void setCarPic(String photourl) {
    }

    private void initData_TaoCan() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        LinkedHashMap<String, Object> innerMap = new LinkedHashMap<>();
        // The user id defaults to 0 when none is stored, and a null dealer code is sent as an
        // empty string.
        innerMap.put("userId", SharedPreferencesUtil.getLong("user_id", 0L));
        innerMap.put("dealerCode", asbindVehicleBean.getDealerCode() != null ? asbindVehicleBean.getDealerCode() : "");
        innerMap.put("pon18.eq", asbindVehicleBean.getPno18());
        innerMap.put("mileage.eq", asbindVehicleBean.getDriveNum());

        params.put("query", innerMap);
        // Asks for one page of at most 99 packages, in an order the server randomises.
        params.put("orderBy", "rand()");
        params.put("pageSize", 99);
        params.put("page", 1);
        HttpRequests.getJsonMap("qExternal/queryServiceActivities", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                // On failure the dialog closes and the list stays hidden; the log line throws when
                // the error has no network response, and the catch ignores that.
                dissMissDialog();
                try {
                    Log.e("onFail", new String(error.networkResponse.data));
                } catch (Exception e) {

                }

            }

            @Override
            public void onSuccess(String response) {
                dissMissDialog();
                list_taocan.setLayoutManager(new LinearLayoutManager(As_ReservationActivity.this));
                try {
                    asqueryServiceActivitiesBean = new Gson().fromJson(response, AsqueryServiceActivitiesBean.class);
                    // The result is unused; reading get(0) throws on a null or empty info list,
                    // which sends control to the catch so the list stays hidden.
                    asqueryServiceActivitiesBean.getInfo().get(0).getServicePackageHoursList();
                    list_taocan.setAdapter(mAdapter = new MaintenanceItemsAdapter(As_ReservationActivity.this, asqueryServiceActivitiesBean.getInfo()));
                    list_taocan.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e("queryServiceActivities", e.toString());
                    // The empty adapter keeps mAdapter non-null so setAdapterClick below can
                    // attach its listener.
                    list_taocan.setAdapter(mAdapter = new MaintenanceItemsAdapter(As_ReservationActivity.this, new ArrayList<AsqueryServiceActivitiesBean.InfoBean>()));
                }
                setAdapterClick();

            }
        });
    }

    /**
     * Must run after every new MaintenanceItemsAdapter, because the listener is set on the adapter
     * instance. Only a click reported with a null view opens As_PackageDetalil for that package,
     * under request code 0, so the edited parts come back through onActivityResult.
     */
    private void setAdapterClick() {
        mAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (view == null) {
                    Intent i = new Intent();
                    i.putExtra("infoBean", (Serializable) asqueryServiceActivitiesBean.getInfo().get(postion));
                    i.putExtra("flag", "taocan");
                    i.setClass(As_ReservationActivity.this, As_PackageDetalil.class);
                    startActivityForResult(i, 0);
                    return;
                }
            }
        });
    }

    private void initData_KaQuan() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Asks for the user's unused coupons of type 1, sending the stored access token, or an
        // empty string when none is stored.
        params.put("access_token", SharedPreferencesUtil.getString("access_token", ""));
        params.put("tab", "unused");
        params.put("type", 1);
        HttpRequests.getJsonMap("qExternal/queryUserCardCoupons", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                // The package request is still sent after a coupon failure, so the package list
                // loads either way.
                initData_TaoCan();
                try {
                    dissMissDialog();
                    Log.e("onFail", new String(error.networkResponse.data));
                } catch (Exception e) {

                }

            }

            @Override
            public void onSuccess(String response) {
                list_kaquan.setLayoutManager(new LinearLayoutManager(As_ReservationActivity.this));
                try {
                    asqueryCustomerCardCouponsBean = new Gson().fromJson(response, AsqueryCustomerCardCouponsBean.class);
                    // Preselects the first coupon. On an empty list get(0) throws, and the catch
                    // installs an empty adapter while the coupon section stays hidden.
                    asqueryCustomerCardCouponsBean.getInfo().get(0).setSelect(true);
                    list_kaquan.setAdapter(mAdapter_kaquan = new MaintenanceItemsAdapter_kaquan(As_ReservationActivity.this, asqueryCustomerCardCouponsBean.getInfo()));
                    layout_kaquan.setVisibility(View.VISIBLE);
                    dissMissDialog();
                    initData_TaoCan();
                } catch (Exception e) {
                    // This path leaves the dialog open; the package callback closes it.
                    list_kaquan.setAdapter(mAdapter_kaquan = new MaintenanceItemsAdapter_kaquan(As_ReservationActivity.this, new ArrayList<AsqueryCustomerCardCouponsBean.InfoBean>()));
                    initData_TaoCan();
                }
                // Runs after either branch, so mAdapter_kaquan is set by this point.
                mAdapter_kaquan.setMyItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {

                        // A null view opens As_PackageDetalil for that coupon. Any other click
                        // makes the tapped coupon the only selected one: tapping position 2 of 4
                        // sets the flags to false, false, true, false.
                        if (view == null) {
                            Intent i = new Intent();
                            i.putExtra("infoBean", (Serializable) asqueryCustomerCardCouponsBean.getInfo().get(postion));
                            i.putExtra("flag", "kaquan");
                            i.setClass(As_ReservationActivity.this, As_PackageDetalil.class);
                            startActivityForResult(i, 0);
                        } else {
                            try {
                                for (int i = 0; i < asqueryCustomerCardCouponsBean.getInfo().size(); i++) {
                                    if (i == postion) {
                                        asqueryCustomerCardCouponsBean.getInfo().get(postion).setSelect(true);
                                    } else {
                                        asqueryCustomerCardCouponsBean.getInfo().get(i).setSelect(false);
                                    }

                                }
                            } catch (Exception e) {
                            }
                        }
                        // Redraws the list in both cases so the new selection shows.
                        mAdapter_kaquan.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    /**
     * Null text fields show as empty before their unit, so a null last-care mileage shows just 公里;
     * car age is formatted by DateUtils2.formatDurationDays.
     */
    private void setViewTitle(AsbindVehicleBean asbindVehicleBean) {
        carModel.setText(asbindVehicleBean.getVehicleTypeName() != null ? asbindVehicleBean.getVehicleTypeName() : "");
        carPlate.setText(asbindVehicleBean.getLicenseNo() != null ? asbindVehicleBean.getLicenseNo() : "");
        carMileage.setText(asbindVehicleBean.getDriveNum() + "公里");
        carAge.setText(DateUtils2.formatDurationDays(asbindVehicleBean.getCarAgeNum()));
        carLastmileage.setText((asbindVehicleBean.getLastCareNum() != null ? asbindVehicleBean.getLastCareNum() : "") + "公里");
        carLasttime.setText((asbindVehicleBean.getLastTimeNum() != null ? asbindVehicleBean.getLastTimeNum() : "") + "天");
    }

    /**
     * Request code 0 goes to the city picker; code 1 goes to the car picker and to the reservation
     * form. onActivityResult tells results apart only by these codes.
     */
    @OnClick({R.id.tv_choice, R.id.iv_back, R.id.iv_right, R.id.btn_next, R.id.car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_choice:
                turnToActivityForResult(AsLocationActivity.class, 0);
                break;
            case R.id.car:
                turnToActivityForResult(AsCarChoiceActivity.class, 1);
                break;
            case R.id.btn_next:
                btNext.startAnimation();
                // Passes the vehicle and both responses as they stand at the time of the tap.
                Bundle data = new Bundle();
                data.putString("pg_flag", "baoyang");
                data.putSerializable("asbindVehicleBean", asbindVehicleBean);
                data.putSerializable("asqueryServiceActivitiesBean", asqueryServiceActivitiesBean);
                data.putSerializable("asqueryCustomerCardCouponsBean", asqueryCustomerCardCouponsBean);
                turnToActivityForResult(As_ReservationInfo_Main.class, data, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_FIRST_USER go on to the shared parts handling below; any other
        // result code returns at once.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        // Request code 0 is also used for the package and coupon detail screens,
                        // so their OK results pass through this branch as well.
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            String string = extras.getString("city_name");
                            tvChoice.setText(string);
                        }
                        break;
                    case 1:
                        if (data != null) {
                            // A returned vehicle replaces the current one, and init reloads the
                            // card and both lists.
                            asbindVehicleBean = (AsbindVehicleBean) data.getExtras().getSerializable("AsbindVehicleBean");
                            if (asbindVehicleBean != null) {
                                init();
                            }
                        }
                        break;
                }
                break;
            case RESULT_FIRST_USER:
                break;
            default:
                return;
        }
        if (data == null)
            return;
        try {
            Bundle extras = data.getExtras();
            // A returned parts list replaces the parts of the first package only, and only when
            // that package exists.
            List pgBeanlist_taocan = (List) extras.getSerializable("pgBeanlist_taocan");
            if (pgBeanlist_taocan != null) {
                if(asqueryServiceActivitiesBean!=null&&
                        asqueryServiceActivitiesBean.getInfo()!=null&&asqueryServiceActivitiesBean.getInfo().size()>0&&asqueryServiceActivitiesBean.getInfo().get(0)!=null){
                    asqueryServiceActivitiesBean.getInfo().get(0).setServicePartsList(pgBeanlist_taocan);
                }
            }
            // The adapter is rebuilt so the list shows the new parts, and setAdapterClick must
            // follow because the listener belonged to the old adapter. Any exception in this
            // block, such as one from a null package response, ends the handling and skips the
            // flag check.
            list_taocan.setAdapter(mAdapter = new MaintenanceItemsAdapter(As_ReservationActivity.this, asqueryServiceActivitiesBean.getInfo()));
            setAdapterClick();
            mAdapter.notifyDataSetChanged();

            String flag_next = extras.getString("flag");
            // A detail screen that returns flag "next" goes straight on to the reservation form,
            // with the same bundle the next-step button builds.
            if("next".equals(flag_next)){
                Bundle data2 = new Bundle();
                data2.putString("pg_flag", "baoyang");
                data2.putSerializable("asbindVehicleBean", asbindVehicleBean);
                data2.putSerializable("asqueryServiceActivitiesBean", asqueryServiceActivitiesBean);
                data2.putSerializable("asqueryCustomerCardCouponsBean", asqueryCustomerCardCouponsBean);
                turnToActivityForResult(As_ReservationInfo_Main.class, data2, 1);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels requests still queued under TAG when the page stops; the lists are fetched again
        // only through init.
        MyApplication.cancelAllRequestWithTag(TAG);
    }

}
