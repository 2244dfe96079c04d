/*
 * Shows the traffic violations of the current user's vehicle in a list, and swaps the list's empty
 * view to say why nothing is shown. initView creates the presenter and prepares the RecyclerView
 * and adapter. initData then reads the vehicle profile from MyApplication and asks the presenter
 * to load violations for its plate number, engine number and vin. The presenter answers through
 * the ViolationContract.View callbacks, each of which replaces the list data or the empty view.
 * onResume reloads when MyApplication.isIsToBoundCar() is true, and onDestroy unsubscribes the
 * presenter.
 */
package com.midanor.geelyconsumer.geely.activity.violations;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.entity.Violation;
import com.midanor.geelyconsumer.geely.activity.divider.HorizontalDecoration;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.view.EmptyView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ViolationActivity extends BaseActivity implements ViolationContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;

    @BindView(R.id.txt_plateNo)
    TextView txtPlateNo;
    @BindView(R.id.view_list)
    RecyclerView viewList;
    @BindView(R.id.activity_violation)
    LinearLayout activityViolation;
    private TcVehicleProfile tcVehicleProfile;
    private ViolationAdapter violationAdapter;
    private ViolationContract.Presenter violationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarToolbarTitle(getResources().getString(R.string.traffic_violations));
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_violation;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        violationPresenter = new ViolationPresenter(this);
        // The list must be set up before initData runs, because both of initData's fallback
        // branches set an empty view on violationAdapter.
        initView();
        initData();
    }

    private void initData() {
        if (MyApplication.getCurrentUser() != null
                && MyApplication.getCurrentUser().getTcVehicleProfile() != null) {
            tcVehicleProfile = MyApplication.getCurrentUser().getTcVehicleProfile();
            // Only a non-empty plate number triggers a load; a profile without one, or no user or
            // profile at all, gets the empty view built from no_vin1, txt_to_bound and to_bound.
            if (!TextUtils.isEmpty(tcVehicleProfile.getPlateNo())) {
                txtPlateNo.setText(tcVehicleProfile.getPlateNo());
                violationPresenter.onLoad(tcVehicleProfile.getPlateNo(), tcVehicleProfile.getEngineNo(), tcVehicleProfile.getVin());
            } else {
                violationAdapter.setEmptyView(new EmptyView(this, R.string.no_vin1, R.string.txt_to_bound, R.string.to_bound));
            }
        } else {
            violationAdapter.setEmptyView(new EmptyView(this, R.string.no_vin1, R.string.txt_to_bound, R.string.to_bound));
        }
    }

    private void initView() {
        violationAdapter = new ViolationAdapter(new ArrayList<>());
        //设置空视图是否隐藏
        violationAdapter.isUseEmpty(true);
        viewList.setLayoutManager(new LinearLayoutManager(this));
        viewList.setHasFixedSize(true);
        viewList.setHasFixedSize(true);
        // Separates rows with a 10 dp divider, converted to pixels for this screen and drawn in
        // the light_black color.
        viewList.addItemDecoration(
                new HorizontalDecoration(DisplayUtils.dp2px(this, 10f), new ColorDrawable(ContextCompat.getColor(this, R.color.light_black))));
        viewList.setAdapter(violationAdapter);
    }

    @Override
    public void onError(String message) {
        violationAdapter.setEmptyView(new EmptyView(this, message));
    }

    @Override
    public void onLoad(List<Violation> violations) {
        // The no-data empty view is set after the data, and BaseQuickAdapter shows it only while
        // the list is empty.
        violationAdapter.setNewData(violations);
        violationAdapter.setEmptyView(new EmptyView(this, R.string.nodata_violation));
        Logger.d("violation", "onLoad: " + violations);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs initData, which rereads the profile and sends a new request when there is a
        // plate number.
        if (MyApplication.isIsToBoundCar()) {
            initData();
        }
    }

    @Override
    public void onSuccess(int successId) {
        // successId is a string resource the presenter picks for a status other than ok, shown as
        // the empty-view message.
        violationAdapter.setEmptyView(new EmptyView(this, successId));
    }

    @Override
    public void isLoading(boolean isLoading) {
        if (isLoading) {
            showLoadDialog();
        } else {
            dissMissDialog();
        }
    }

    @Override
    public void noVin() {
        violationAdapter.setEmptyView(new EmptyView(this, R.string.no_vin1, R.string.txt_to_bound, R.string.to_bound));
    }

    @Override
    protected void onDestroy() {
        // Disposes any pending violation request so it cannot call back into this view after
        // destruction.
        violationPresenter.unSubscribe();
        super.onDestroy();
    }
}
