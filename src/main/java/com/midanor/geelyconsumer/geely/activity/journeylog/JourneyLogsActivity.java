/*
 * Shows the current vehicle's trips for a date range as a paged list with pull-to-refresh and a
 * header showing the odometer reading. onCreate binds views, builds two presenters, sets up the
 * adapter and requests page 1, and only then registers with EventBus. Sticky vehicle status events
 * can then write the mileage header, because txt_mileage already exists. The list presenter
 * answers through onStarting, onLoad, onEmpty, onError and onCompelete. These share the date
 * range, the isPull flag, which decides whether a result replaces or extends the list, and the
 * isFisrt flag, which limits the loading dialog to the first load.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.common.geely.event.NevVehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.utils.VehicleUtils;
import com.midanor.geelyconsumer.geely.view.EmptyView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscriber;

public class JourneyLogsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, JourneyLogContract.View, JourneyLogStatusContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.view_logs)
    RecyclerView viewLogs;
    @BindView(R.id.textView_log1)
    TextView textViewLog1;
    @BindView(R.id.textView_log2)
    TextView textViewLog2;
    @BindView(R.id.activity_journey_no)
    LinearLayout activityJourneyNo;
    @BindView(R.id.journey_swipeRefresh)
    SwipeRefreshLayout journeySwipeRefresh;

    private JourneyLogAdapter journeyLogAdapter;
    /**
     * The window starts getDayOfYearOffset(2, now) whole days before now; with an offset of 30
     * that is 30 × 86,400,000 = 2,592,000,000 ms earlier, and the 1000L makes the final
     * multiplication long.
     */
    private long startTime = System.currentTimeMillis() - DateTimeUtils.getDayOfYearOffset(2, System.currentTimeMillis())*24*60*60*1000L;
    private long endTime = System.currentTimeMillis();
    /**
     * Passed to the date picker, though onActivityResult acts on any RESULT_OK result with data
     * regardless of this code.
     */
    public int requestCode = 1;
    private int pageIndex = 1;
    /**
     * Used both as the request page size and to work out the next page number in
     * onLoadMoreRequested.
     */
    private int pageSize = 10;

    private View footView;

    private JourneyLogContract.JourneyLogPresentLoad journeyLogPresentLoad;
    private JourneyLogStatusContract.JourneyLogStatus journeyLogStatus;

    private TextView txt_mileage;

    /**
     * True until the first onStarting, and reset after a new date range, so the loading dialog
     * appears only for those loads.
     */
    private boolean isFisrt = true;
    /**
     * Mirrors the swipe refresh state; while true, onLoad replaces the list instead of appending.
     */
    private boolean isPull = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the bound RecyclerView and SwipeRefreshLayout.
        ButterKnife.bind(this);
        setActionBarToolbarTitle(getResources().getString(R.string.trips));
        initData();
        initView();
        // Registering delivers sticky events immediately, and the VehicleStatusEvent handler
        // writes txt_mileage without a null check, so this must stay after initView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_journey_log;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    private void initData(){
        journeyLogPresentLoad = new JourneyLogPresenter(this, new GeocodeSearch(this));
        journeyLogStatus = new JourneyLogStatusPresenter(this);
        // Of the status callbacks, only isJournalLogEnabled does anything here, and it just logs
        // the result.
        journeyLogStatus.onloadLogStatus(GeelyApp.getVin(), GeelyApp.getUserId_2());
    }

    @Subscribe(sticky = true)
    public void onEvent(VehicleStatusEvent event) {
        //订阅VehicleStatusEvent类型的事件
        if (event.additionalStatus != null && event.additionalStatus.getMaintenanceStatus() != null) {
            Logger.d("总公里数： " + event.additionalStatus.getMaintenanceStatus().getOdometer());
            txt_mileage.setText( DeviceUtils.formatInteger(JourneyLogsActivity.this, event.additionalStatus.getMaintenanceStatus().getOdometer()));
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(NevVehicleStatusEvent event) {
        //订阅NevVehicleStatusEvent类型的事件
        if (event.nevVehicleStatus != null&&txt_mileage!=null) {
            txt_mileage.setText( DeviceUtils.formatInteger(JourneyLogsActivity.this, event.nevVehicleStatus.getOdometer()));
        }
    }

    private void initView() {

        // The header is inflated without a parent and attached to the adapter, so it scrolls with
        // the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.gl_head_journey_log, null);
        txt_mileage = (TextView) headView.findViewById(R.id.txt_mileage);
        viewLogs.setLayoutManager(new LinearLayoutManager(this));
        journeyLogAdapter = new JourneyLogAdapter(new ArrayList<JourneyLog>());
        journeyLogAdapter.addHeaderView(headView);
        journeyLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JourneyLog journeyLog = (JourneyLog) adapter.getData().get(position);
                JourneyLogDetailActivity.toJourneyLogDetailActivity(JourneyLogsActivity.this, journeyLog, journeyLog.getStartRegeo(), journeyLog.getEndRegeo());
            }
        });
        journeySwipeRefresh.setOnRefreshListener(this);
        viewLogs.setAdapter(journeyLogAdapter);
        // Keeps the mileage header visible when the empty view is shown.
        journeyLogAdapter.setHeaderAndEmpty(true);
        journeyLogAdapter.setOnLoadMoreListener(this);
        updateData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Works out the next page from the items already loaded: 23 items give ceil(2.3) + 1 = 4,
        // and 20 items give 2 + 1 = 3.
        int page = (int) (Math.ceil((float) journeyLogAdapter.getData().size()/pageSize) + 1);
        updateData(page);
    }

    @Override
    public void onError(String error) {
        updateView(error);
        dissMissDialog();
        setRefreshing(false);
    }

    @Override
    public void onLoad(List<JourneyLog> result, int page, int size) {
        journeyLogAdapter.isUseEmpty(true);
        journeyLogAdapter.loadMoreComplete();
        // A null result on an empty list shows the no-data message as the empty view.
        if(result == null&&journeyLogAdapter.getData().size()==0){
            updateView(getResources().getString(R.string.log_no_data));

        }
        if(result==null){
            journeyLogAdapter.notifyDataSetChanged();
        }else{
            // A fresh or pulled-to-refresh list is replaced; otherwise the result is appended as a
            // further page.
            if(journeyLogAdapter.getData()==null||journeyLogAdapter.getData().isEmpty()||isPull) {
                journeyLogAdapter.setNewData(result);
            } else {
                journeyLogAdapter.addData(result);
            }
        }

        // Paging stops when size is 0, when size is at most page, or on a null result; with size
        // 5, page 3 stays enabled, and with size 3, page 3 stops.
        if (size ==0||size<=page||result==null) {
            journeyLogAdapter.setEnableLoadMore(false);
            // The no-more footer is added only when there are items to sit under.
            if(journeyLogAdapter.getData()!=null&&!journeyLogAdapter.getData().isEmpty()){
                footView = getLayoutInflater().inflate(R.layout.gl_foot_no_more, (ViewGroup) viewLogs.getParent(), false);
                journeyLogAdapter.addFooterView(footView);
            }
        } else {
            journeyLogAdapter.setEnableLoadMore(true);
        }

    }

    @Override
    public void onEmpty() {
        journeySwipeRefresh.setRefreshing(false);
        journeyLogAdapter.isUseEmpty(true);
        // Unlike a normal empty list, the header is hidden while this empty view is shown;
        // onResume turns it back on.
        journeyLogAdapter.setHeaderAndEmpty(false);
        journeyLogAdapter.setEmptyView(new EmptyView(JourneyLogsActivity.this, R.string.no_vin1, R.string.txt_to_bound, R.string.to_bound));
    }

    @Override
    public void onStarting() {
        // The dialog shows only on the first load; later loads rely on the swipe indicator and
        // dismiss any open dialog.
        if(isFisrt){
            showLoadDialog();
        }else{
            dissMissDialog();
        }
        if(isFisrt){
            isFisrt = false;
        }
    }

    @Override
    public void onCompelete() {
        // Ends both loading indicators; setRefreshing(false) also clears isPull.
        dissMissDialog();
        setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gl_menu_trip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Fresco.getImagePipeline().resume();
        // When the application flag is set, page 1 is reloaded and the header is restored under
        // the empty view; the flag is cleared so this runs once.
        if (MyApplication.isIsToBoundCar()) {
            updateData(1);
            journeyLogAdapter.setHeaderAndEmpty(true);
            MyApplication.setIsBoundCar(false);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Fresco.getImagePipeline().pause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()) {
          case R.id.item_date:
             DatePickerActivity.toDataPickerActivity(this, startTime, endTime, requestCode);
             break;
       }
       return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       switch (resultCode) {
          case Activity.RESULT_OK:
                // A new range resets the first-load flag, footer and list before page 1 is
                // requested, so old trips never mix with the new range.
                if (data != null) {
                    isFisrt = true;
                    journeyLogAdapter.removeAllFooterView();
                    journeyLogAdapter.setNewData(new ArrayList<JourneyLog>());
                    startTime = DatePickerActivity.getStartTime(data);
                    endTime = DatePickerActivity.getEndTime(data);
                    updateData(1);
                }
             break;
          default:
             break;
       }
       super.onActivityResult(requestCode,resultCode,data);
    }

    private void updateData(int page) {
        journeyLogAdapter.isUseEmpty(true);
        // Every request carries the current range, page size, page, new-energy flag, vin and user
        // id, so range changes take effect on the next call.
        journeyLogPresentLoad.onLoad(startTime, endTime, pageSize, page, VehicleUtils.isNewEnergyVehicle(), GeelyApp.getVin(), GeelyApp.getUserId_2());

    }

    public void updateView(String error) {
        journeyLogAdapter.isUseEmpty(true);
        journeyLogAdapter.loadMoreComplete();
        journeyLogAdapter.setEmptyView(new EmptyView(this, error));
        // With items on screen the empty view is not visible, so the error is shown as a toast;
        // otherwise the adapter is redrawn to show it.
        if(journeyLogAdapter.getData()!=null&&!journeyLogAdapter.getData().isEmpty()){
            showCenterToast(error);
        }else{
            journeyLogAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the list presenter before unregistering from EventBus.
        journeyLogPresentLoad.unSubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Sets isPull so the coming onLoad replaces the list, and removes the footer so it is
        // added only once for the new data.
        setRefreshing(true);
        journeyLogAdapter.removeAllFooterView();
        updateData(1);
    }


    public void setRefreshing(boolean isRefresh) {
        this.isPull = isRefresh;
        // The null check allows calls after the views are unbound.
        if (journeySwipeRefresh != null) {
            journeySwipeRefresh.setRefreshing(isPull);
        }
    }

    @Override
    public void onStatusError(String error) {

    }

    @Override
    public void onComplete(boolean result, Subscriber subscriber) {

    }

    @Override
    public void isJournalLogEnabled(boolean result) {
        // Only logs whether the journey log is enabled; nothing on screen depends on it.
        Logger.d("行车日志是否开启："+result);
    }

    @Override
    public void onLoadRemoteControl() {

    }

    @Override
    public void getResult() {

    }
}
