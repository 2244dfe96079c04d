/*
 * Shows the repair or maintenance progress of one order, identified by the systemOrder and
 * orderType intent extras. getData posts the order number to the maintainProgress service. A
 * successful reply fills the step list, sets the countdown progress view from the start, finish
 * and current times, and keeps the video parameters for the monitor player. A Timer started in
 * onCreate posts what=1 to the main-thread handler every 30 seconds to reload; onPause cancels it
 * and onResume builds a new one. Pull-to-refresh reloads through the same handler, and the
 * service-phone dialog hands the stored number to the dialer.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.adapter.As_ScheduleActivityAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.As_ScheduleBean;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.CountDownProgress;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SimpleVideoPlayerView;
import com.google.gson.Gson;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class As_ScheduleActivity extends BaseActivity {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.car_swipeRefreshLayout)
    public SwipeRefreshLayout car_swipeRefreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.layout_video)
    LinearLayout layout_video;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.countdownProgress)
    CountDownProgress countdownProgress;
    @BindView(R.id.layout_person)
    LinearLayout ayoutPerson;
    @BindView(R.id.layout_baoyang)
    LinearLayout layoutBaoyang;

    /**
     * Passed to HttpRequests with each request.
     */
    String TAG = "As_ScheduleActivity";
    private As_ScheduleActivityAdapter mAdapter;
    /**
     * Replaced by each non-empty reply; callphone and the dialer listener read the service phone
     * from whichever reply arrived last.
     */
    As_ScheduleBean as_scheduleBean = new As_ScheduleBean();
    /**
     * Starts as an empty bean so the video click can test getDeviceIp before any reply arrives; a
     * reply without video parameters keeps the previous value.
     */
    private As_ScheduleBean.VideoParameterBean videoParameterBean = new As_ScheduleBean.VideoParameterBean();
    SimpleVideoPlayerView simpleVideoPlayerView; //现场视频播放
    Gson gson = new Gson();
    private Timer mTimer;
    /**
     * Set in initView from the intent; getData sends an empty string while it is null.
     */
    private String systemOrder;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Created once and used both by onBackPressed and by the video click.
        simpleVideoPlayerView = SimpleVideoPlayerView.Attacher.create(this).attach();
        // When offline, the first load is skipped and the loading view itself becomes a retry
        // button that calls getData.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingView.setStatue(0);
            getData();
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
        //开启定时器
        mTimer = new Timer();
        // onPause cancels it, and a cancelled Timer takes no new tasks, so onResume makes a new one.
        setTimerTask();
    }

    /**
     * The first run comes 30 s after scheduling, then every 30 s. The task runs on the Timer's own
     * thread, so it only posts a message and leaves the reload to the handler on the UI thread.
     */
    private void setTimerTask() {
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 30000, 30000);
    }

    /**
     * 当返回键被点击时调用此方法
     */
    @Override
    public void onBackPressed() {
        // Lets the player consume Back first; the activity handles Back normally only when the
        // player is absent or declines it.
        if (simpleVideoPlayerView == null || !simpleVideoPlayerView.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        systemOrder = intent.getStringExtra("systemOrder");
        orderType = intent.getStringExtra("orderType");
        // Order type "M" gets the maintenance title and shows the video row; any other value gets
        // the repair title and leaves the video row as laid out; a missing extra leaves the title
        // unchanged.
        if (orderType != null) {
            if (orderType.equals("M")) {
                tvHeaderTitle.setText("保养进度");
                layout_video.setVisibility(View.VISIBLE);
            } else {
                tvHeaderTitle.setText("维修进度");
            }
        }
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        initSwipeRefresh();
    }

    private void getData() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        // A missing order number is sent as an empty string rather than omitted.
        map.put("systemOrder", (systemOrder != null) ? systemOrder : "");
        HttpRequests.getJsonMap("svcMng/consumerQueryService/maintainProgress", TAG, map, new HttpCallback() {


            @Override
            protected void onError(VolleyError volleyError) {
                loadingView.setStatue(4);
                String error = "查看进度失败，请稍后重试！";
                // Tries to replace the default message with the server's own message from the
                // error body. When there is no response (networkResponse is null) or the body
                // doesn't parse as AsErrorBean, the exception is swallowed and the default text
                // stays.
                try {
                    String json=new String(volleyError.networkResponse.data);
                    Gson gson=new Gson();
                    AsErrorBean asErrorBean=gson.fromJson(json,AsErrorBean.class);
                    error=asErrorBean.getMessage();
                } catch (Exception e) {
                }
                ToastUtils.showToast(As_ScheduleActivity.this, error);
                System.out.println("==As_ScheduleActivity查看进度失败--------" + volleyError);
                // Uses the same fixed 3000/2000 values as the past-finish branch in onSuccess.
                countdownProgress.setTotalTime(3000);
                countdownProgress.setCountdownTime(2000);
            }

            @Override
            public void onSuccess(String s) {
                loadingView.setStatue(4);
                System.out.println("==As_ScheduleActivity查看进度成功--------" + s);
                // A null or empty body changes nothing on screen beyond the loading view.
                if (s != null && !s.equals("")) {
                    as_scheduleBean = gson.fromJson(s, As_ScheduleBean.class);
                    //setRecylerViewData
                    if (as_scheduleBean.getProgress() != null) {
                        List<As_ScheduleBean.ProgressBean> list = as_scheduleBean.getProgress();
                        //1.设置RecylerView
                        if (list.size() > 0) {
                            // Each successful load, including every 30-second poll, installs a new
                            // adapter over the returned list. An empty list leaves the previous
                            // adapter in place. The divider is added on the first load only, as
                            // each added one pushes the rows one line further apart.
                            recyclerview.setLayoutManager(new LinearLayoutManager(As_ScheduleActivity.this));
                            mAdapter = new As_ScheduleActivityAdapter(As_ScheduleActivity.this, list);
                            recyclerview.setAdapter(mAdapter);
                            if (recyclerview.getItemDecorationCount() == 0) {
                                recyclerview.addItemDecoration(new RecyclerViewDivider());
                            }

                        }
                        //2.设置时间进度条
                        if (String.valueOf(as_scheduleBean.getStartAt()) != null && String.valueOf(as_scheduleBean.getFinishAt()) != null) {
                            // transferLongToDate gives the planned span in milliseconds, or 1 when
                            // start is after finish; transferNowToDate gives the time left, or 0
                            // once finish has passed. Example: start 10:00, finish 11:00, now
                            // 10:30 gives a total of 3,600,000 and 1,800,000 left, and the
                            // countdown starts. The past-finish test comes first, so it wins even
                            // when the start is after the finish.
                            long totaldata = transferLongToDate(as_scheduleBean.getStartAt(), as_scheduleBean.getFinishAt());
                            long nowdata = transferNowToDate(as_scheduleBean.getFinishAt());
                            if(nowdata==0){
                                countdownProgress.setTotalTime(3000);
                                countdownProgress.setCountdownTime(2000);
                            }else if(totaldata==1){//开始时间大于结束时间，时间错误
                                countdownProgress.setTotalTime(0);
                                countdownProgress.setCountdownTime(0);
                                showToast("数据错误，开始时间大于结束时间，请联系后台");
                            }else {
                                countdownProgress.setTotalTime(totaldata);
                                countdownProgress.setCountdownTime(nowdata);
                                //重新开启倒计时
                                countdownProgress.startCountDownTime(new CountDownProgress.OnCountdownFinishListener() {
                                    @Override
                                    public void countdownFinished() {
                                    }
                                });
                            }
                        }
                        //3.视频播放
                        if (as_scheduleBean.getVideoParameter() != null) {
                            // Read later by the video click in onClick.
                            videoParameterBean = as_scheduleBean.getVideoParameter();
                        }
                    }
                }
            }

        });
    }

    //将开始 结束时间转换为差时
    private long transferLongToDate(Long startAt, Long finishAt) {
        Date deta1 = new Date(startAt);
        Date deta2 = new Date(finishAt);
        // Both Date objects hold the milliseconds passed in, so the difference equals finishAt
        // minus startAt.
        if (startAt > finishAt) {
            return 1;
        } else {
            return deta2.getTime() - deta1.getTime();
        }
    }

    //将现在 结束时间转换为差时
    private long transferNowToDate(Long finishAt) {
        Date nowdeta = new Date();
        Date deta2 = new Date(finishAt);
        // Exactly at finishAt, after is false but the difference is 0, so the result is 0 either
        // way.
        if (nowdeta.after(deta2)) {
            return 0;
        } else {
            return deta2.getTime() - nowdeta.getTime();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.layout_person, R.id.layout_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.layout_person:
                callphone();
                break;
            case R.id.layout_video:
                // A device IP is taken as the sign that a camera is configured; without one, a
                // toast says that no monitor was found.
                if (videoParameterBean.getDeviceIp() != null) {
                    simpleVideoPlayerView.showSimpleVideoPlayerView(videoParameterBean);
                } else {
                    showToast("没有获取到监控,请确定对应机修工位下是否配置视频");
                }
        }
    }

    private void callphone() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.ios_customdialog_infor);
        builder.setTitle("服务顾问电话");
        // Without a phone number the dialog still opens with an empty number; the positive button
        // then only shows a toast.
        if (as_scheduleBean.getServicePhone() != null) {
            builder.setMessage("联系电话:" + as_scheduleBean.getServicePhone());
        } else {
            builder.setMessage("联系电话:");
        }
        builder.setPositiveButton("拨打", dialogButtonClickListener);
        builder.setNegativeButton("取消", dialogButtonClickListener);
        builder.create().show();
    }

    /**
     * Initialised together with the activity, so it exists before callphone can run. Both buttons
     * end by dismissing the dialog.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    if (as_scheduleBean.getServicePhone() != null) {
                        // ACTION_DIAL opens the dialer with the number on every API level and
                        // needs no call permission, which the app does not hold.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + as_scheduleBean.getServicePhone()));
                        startActivity(intent);
                    }else{
                        showToast("号码为空。。");
                    }
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Created with the activity on the main thread, so messages are handled on the UI thread where
     * views can be touched. what=1 comes from the Timer, REFRESH_COMPLETE from pull-to-refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // Timer polls reload without the network check or loading status that the
                    // pull-to-refresh case applies.
                    getData();
                    break;
                case Constans.REFRESH_COMPLETE:
                    if (NetworkUtil.isNetworkAvailable(As_ScheduleActivity.this)) {
                        loadingView.setStatue(0);
                        getData();
                    } else {
                        loadingView.setStatue(3);
                        loadingView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                    // Stops the spinner as soon as the request is sent, not when its reply
                    // arrives.
                    car_swipeRefreshLayout.setRefreshing(false);
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // On first start onCreate has already made the timer, so this branch runs only after
        // onPause has cleared it; polling then restarts with a fresh 30 s delay.
        if (mTimer == null) {
            mTimer = new Timer();
            setTimerTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTimer != null) {
            // Cancelling stops future polls while the screen is hidden; setting it to null tells
            // onResume to rebuild it.
            mTimer.cancel();
            mTimer = null;
        }
    }

    //进度条
    private void initSwipeRefresh() {
        //手动修改SwipeRefreshLayout的颜色全部全部集中，不再跟随原生系统设置而变化。
        car_swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        //调整圆圈的样式
        car_swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        car_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is deferred by 1 s through the handler's REFRESH_COMPLETE case, which
                // also clears the spinner.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        car_swipeRefreshLayout.setDistanceToTriggerSync(100);//设置手指在屏幕下拉多少距离会触发下拉刷新
        car_swipeRefreshLayout.setProgressViewEndTarget(false, 200);//设置进度圈下拉结束的位置
    }
}
