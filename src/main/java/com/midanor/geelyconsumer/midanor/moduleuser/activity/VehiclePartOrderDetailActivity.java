/*
 * Shows the vehicle-part order detail layout; initView is empty, so this screen binds no data and
 * handles no clicks.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

public class VehiclePartOrderDetailActivity extends BaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_vehicle_part_order_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }
}
