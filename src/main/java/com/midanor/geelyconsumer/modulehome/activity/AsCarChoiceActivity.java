/*
 * Loads the user's bound vehicles into carList and keeps checkList beside it, one flag per vehicle
 * at the same index, starting from each vehicle's default flag. A tap on a row, or the adapter's
 * item callback, ticks only that vehicle, and a pull reloads both lists. Submit returns the first
 * ticked vehicle to the caller with RESULT_OK.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.AsCarChoiceAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Choose the vehicle of a booking: the user's bound vehicles (the default one ticked); a tap on a
 * row or on "设为默认" makes that vehicle the chosen one, and submit hands it back to the booking
 * screen (RESULT_OK, extra "AsbindVehicleBean").
 */
public class AsCarChoiceActivity extends BaseActivity {
    public static final String TAG = "AsCarChoiceActivity";

    ImageView ivBack;
    TextView tvChoice;
    TextView tvHeaderTitle;
    LoadListView car_listview;
    Button btn_add_car;
    SwipeRefreshLayout car_swipeRefreshLayout;
    AnimatedTextView submit;

    private final List<AsbindVehicleBean> carList = new ArrayList<>();
    /**
     * Runs parallel to carList: checkList.get(i) tells whether carList.get(i) is ticked. The
     * adapter is given both lists.
     */
    private final ArrayList<Boolean> checkList = new ArrayList<>();
    private AsCarChoiceAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_as_car_choice;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        tvHeaderTitle.setText("选择车辆");
        tvChoice.setVisibility(View.INVISIBLE);
        adapter = new AsCarChoiceAdapter(this, carList, checkList);
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on rows and on their inner controls both go through choose, so either path
                // ticks exactly one vehicle.
                choose(position);
            }
        });
        car_listview.setAdapter(adapter);
        car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        car_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    private void choose(int position) {
        for (int i = 0; i < checkList.size(); i++) {
            // Ticks only the tapped index: position 2 in four rows gives false, false, true,
            // false. A position outside the list leaves every flag false.
            checkList.set(i, i == position);
        }
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        // Filters on the stored user id, which is 0 when none is stored. Asking for page 1 with
        // size 999 fetches the whole list in one request.
        query.put("customerId.eq", SharedPreferencesUtil.getLong("user_id", 0));
        params.put("query", query);
        params.put("pageSize", "999");
        params.put("page", "1");
        HttpRequests.getJsonMap("svcMng/consumerQueryService/bindVehicleList", TAG, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped on both success and error, so a pull never leaves it
                // running.
                car_swipeRefreshLayout.setRefreshing(false);
                carList.clear();
                // Both lists are cleared and rebuilt together so their indexes stay aligned.
                checkList.clear();
                carList.addAll(JsonListUtils.parsePageList(response, AsbindVehicleBean.class));
                for (AsbindVehicleBean bean : carList) {
                    // The server's default flag sets the initial tick. Several defaults leave
                    // several ticks until the user taps a row.
                    checkList.add(bean.isDefault());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(VolleyError error) {
                car_swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(AsCarChoiceActivity.this, "获取车辆失败");
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_add_car:
                startActivity(new Intent(this, AsCarEditActivity.class));
                break;
            case R.id.submit:
                // indexOf returns the first ticked vehicle, or -1 when none is ticked, in which
                // case a toast keeps the user on this screen.
                int index = checkList.indexOf(true);
                if (index < 0) {
                    ToastUtils.showToast(this, "请选择车辆");
                    return;
                }
                Intent intent = new Intent();
                // The chosen bean goes back to the caller under this key.
                intent.putExtra("AsbindVehicleBean", carList.get(index));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
