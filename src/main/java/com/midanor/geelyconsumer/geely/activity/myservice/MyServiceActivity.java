/*
 * Shows the user's in-use services as a list grouped under category headers. On create it sets the
 * title, puts an adapter on the RecyclerView and asks MyServicePresenter to load by VIN, user id
 * and locale code. The presenter answers through the View callbacks. onLoad turns the response
 * into header and item rows with getData. onNoVin, onError and an empty result each put an empty
 * view into the adapter instead. A flag in MyApplication makes onResume rebuild and reload after a
 * car has been bound, and onDestroy disposes the presenter's pending request.
 */
package com.midanor.geelyconsumer.geely.activity.myservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceInfoResponse;
import com.midanor.geelyconsumer.geely.view.EmptyView;
import com.midanor.geelyconsumer.geely.widget.CustomLinearLayoutManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的服务
 */

public class MyServiceActivity extends BaseActivity implements ServiceInfoContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;

    @BindView(R.id.rv_list_myservice)
    RecyclerView rvListMyservice;

    @BindView(R.id.activity_my_service)
    LinearLayout activityMyService;
    /**
     * Rows last handed to the adapter: category headers interleaved with the service items under
     * them.
     */
    private List<ServiceSection> data;
    private MyServiceAdapter adapter;
    /**
     * Shared empty view for the no-data and error states. onError rewrites its text, so a later
     * empty onLoad shows that error message rather than the default string.
     */
    private EmptyView empty;
    private ServiceInfoContract.Presenter presenter;

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_my_service;
    }

    /**
     * Left empty; the list is built by the private initView() that onCreate calls.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarToolbarTitle(getResources().getString(R.string.service));
        initView();
    }

    private void initView() {
        empty = new EmptyView(this, R.string.no_service_data);

        rvListMyservice.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; rows arrive later through setNewData in onLoad.
        adapter = new MyServiceAdapter(R.layout.gl_item_service_content, R.layout.gl_section_head, new ArrayList<ServiceSection>());
        rvListMyservice.setAdapter(adapter);
        presenter = new MyServicePresenter(this);
        // If the VIN or user id is empty, the presenter calls onNoVin instead of sending a
        // request.
        presenter.onLoad(MyApplication.getVin(), MyApplication.getUserId_2(), LanguageHelper.getLocaleCode());
    }

    @Override
    public void onNoVin() {
        // Uses its own EmptyView with a prompt to bind a car, so the shared empty view keeps its
        // text.
        adapter.setEmptyView(new EmptyView(this, R.string.no_vin1, R.string.txt_to_bound, R.string.to_bound));
    }

    @Override
    public void onLoad(final ServiceInfoResponse serviceInfo) {
        Logger.d("sss", "onLoad: " + JSON.toJSONString(serviceInfo));
        data = getData(serviceInfo.getInUseServices());
        adapter.setNewData(data);
        // The empty view is set only when no rows were built, so a non-empty result shows the list
        // itself.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            adapter.setEmptyView(empty);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Image loading is resumed here and paused in onPause, so Fresco does not fetch icons
        // while the screen is in the background.
        Fresco.getImagePipeline().resume();
        // When the user comes back after binding a car, the adapter and presenter are rebuilt so
        // the request runs again with the new VIN. Clearing the flag stops later resumes from
        // reloading.
        if (MyApplication.isIsToBoundCar()) {
            initView();
            MyApplication.setIsBoundCar(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Fresco.getImagePipeline().pause();
    }

    /**
     * Sorts the response list in place and walks it, adding a header row each time the category
     * differs from the previous item's. Example: categories A, A, B give [header A, A1, A2, header
     * B, B1]. Equal categories that are not adjacent after sorting each get their own header.
     * Every header built here has isServiceSection false, so the adapter hides its "more" view.
     */
    private List<ServiceSection> getData(List<ServiceInfoResponse.InUseServicesBean> items) {
        Collections.sort(items);
        String catelist = "";
        List<ServiceSection> mData = new ArrayList<>();
        for (ServiceInfoResponse.InUseServicesBean item : items) {
            if (!catelist.equals(item.getCategory())) {
                catelist = item.getCategory();
                mData.add(new ServiceSection(true, item.getCategory(),false));
            }
            mData.add(new ServiceSection(item));
        }
        return mData;
    }


    @Override
    public void onError(final String reason) {
        empty.setTxtEmpty(reason);
        adapter.setEmptyView(empty);
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            showLoadDialog();
        } else {
            dissMissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

}
