/*
 * Shows one service appointment, loaded by the id passed in the launching intent, and offers
 * actions on it: cancel, drive to the dealer, view progress, locate the car, call the dealer or
 * advisor, and chat. getData requests the detail, replaces asMyRerDetailBean with the parsed
 * result and fills the detail views from it. That bean is the shared state that the click
 * handlers, the cancel request and the navigation start all read. Navigation is a chain: the click
 * shows a loading overlay, a one-shot location request supplies the start point, and the location
 * listener opens the route page with this activity as its callback, whose spoken-text callbacks go
 * to the speech controller. The messaging kit is created on a background thread, and after each
 * successful detail load initopenim fetches the chat accounts and logs the sender in.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.bean.AsImUserBean;
import com.midanor.geelyconsumer.modulehome.bean.AsMyRerDetailBean;
import com.midanor.geelyconsumer.modulehome.bean.AsResultOkBean;
import com.midanor.geelyconsumer.modulehome.maputils.AmapTtsController;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;

/**
 * Implements INaviInfoCallback so the route page opened by initNavigation reports back here; of
 * those callbacks, only the text and stop-speaking ones do any work.
 */
public class As_MyReservation_Detail extends BaseActivity implements INaviInfoCallback {
    /**
     * Passed as the tag argument to every HttpRequests call made in this activity.
     */
    public static String TAG = "As_MyReservation_Detail";

    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    TextView tvStore;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.advisor_phone)
    ImageView advisorPhone;
    /**
     * Holds the advisor number after loading; dialogButtonClickListener reads this view's text
     * back to build its tel: URI, so it dials whatever the view currently shows.
     */
    @BindView(R.id.advisor_tele)
    TextView advisorTele;
    @BindView(R.id.memo)
    TextView memo;
    @BindView(R.id.advisor_name)
    TextView advisorName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.car_location)
    TextView car_location;
    @BindView(R.id.yxd_id)
    TextView yxdId;
    @BindView(R.id.yxd_car)
    TextView yxdCar;
    @BindView(R.id.yxd_store)
    TextView yxdStore;
    @BindView(R.id.yxd_store_address)
    TextView yxdStoreAddress;
    @BindView(R.id.yxd_time)
    TextView yxdTime;
    @BindView(R.id.yxd_time_detail)
    TextView yxdTimeDetail;
    @BindView(R.id.yxd_getCar)
    TextView yxdGetCar;
    @BindView(R.id.yxd_returnCar)
    TextView yxdReturnCar;
    @BindView(R.id.lin_getCar)
    LinearLayout linGetCar;
    @BindView(R.id.lin_returnCar)
    LinearLayout linReturnCar;
    @BindView(R.id.tv_getCar_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_returnCar_address)
    TextView tvReturnCarAddress;
    @BindView(R.id.tv_getCar_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_returnCar_time)
    TextView tvReturnCarTime;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.image_store)
    ImageView imageStore;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.layout_store_detail)
    LinearLayout layoutStoreDetail;
    @BindView(R.id.lin_qt_menu)
    LinearLayout lin_qt_menu;
    @BindView(R.id.lin_by_menu)
    LinearLayout lin_by_menu;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    /**
     * Loading overlay shown while navigation starts; every branch of the location listener hides
     * it, the success branch doing so 1000 ms after the route page is opened.
     */
    @BindView(R.id.rll_loading)
    RelativeLayout rll_loading;
    @BindView(R.id.yxd_orderType)
    TextView yxd_orderType;
    @BindView(R.id.yxd_project)
    TextView yxdProject;
    @BindView(R.id.yxd_phone)
    TextView yxdPhone;
    //即时通信
    @BindView(R.id.fr_chat)
    FrameLayout frChat;
    /**
     * Bottom action bar; getData makes it visible only for maintain status "1" or "3", and nothing
     * here hides it again.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;


    boolean islayout = true;
    /**
     * Starts as an empty bean, so taps made before the first response read null fields, which each
     * caller replaces with "" or guards against; each successful getData replaces the whole
     * object.
     */
    private AsMyRerDetailBean asMyRerDetailBean = new AsMyRerDetailBean();
    /**
     * Shared parser for the detail response; the cancel and IM callbacks build their own Gson
     * instances.
     */
    private Gson gson = new Gson();
    private ProgressDialog dialog;
    /**
     * Obtained from the shared instance in both initView and onResume, and destroyed in onDestroy.
     */
    private AmapTtsController amapTTSController;
    /**
     * Read from the intent extra "appointmentId"; when it is null, getData only shows a toast and
     * sends no request.
     */
    private String appointmentId;
    /**
     * Last result passed to the location listener, stored before any check, so it can be null or a
     * failed fix.
     */
    public AMapLocation amapLocation;
//---------------------------
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 声明起点
     */
    private LatLng p1= null;
//---------------------------

    //======IM
    private volatile YWIMKit ywimKit;
    /**
     * Set by initopenim from the chat-user response; the chat click reads the receiver's account
     * id from it.
     */
    private AsImUserBean asImUserBean;

    /**
     * Dialog handler: the negative button only dismisses; the positive button builds a call intent
     * to the advisor's number and dismisses afterwards.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialogInterface.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // ACTION_CALL places the call directly rather than opening the dialer, and
                    // Android requires the CALL_PHONE permission for it.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + advisorTele.getText().toString()));
                    // The call is started only when SDK_INT is 23 or higher; on lower levels the
                    // positive button just dismisses the dialog.
                    if (Build.VERSION.SDK_INT >= 23) {
                        startActivity(intent);
                    }
                    dialogInterface.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to the views of this activity.
        ButterKnife.bind(this);


        // The IM kit is created on a background thread named "IM". ywimKit stays null until that
        // thread finishes. The chat click assumes it is already set, and the IM login in
        // initopenim creates it if it is not.
        final Thread thread = new Thread("IM") {
            @Override
            public void run() {
                // The stored user id defaults to 0 when none is saved, so the kit is then created
                // for the account string "0".
                Log.e("userId",SharedPreferencesUtil.getLong("user_id", 0)+"");
                ywimKit = YWAPI.getIMKitInstance(SharedPreferencesUtil.getLong("user_id", 0)+"",
                        "YOUR_IM_APP_KEY");
            }
        };

        thread.start();

    }

    @Override
    public int initLayout() {
        return R.layout.activity_as_my_reservation_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // Kept for every later getData call, including the one made in onResume.
        appointmentId = getIntent().getStringExtra("appointmentId");

        // Spinner-style progress dialog titled for one-tap navigation; it is configured here but
        // not shown by this code.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle("正在加载一键导航...");

        tvHeaderTitle.setText("预约详情");
        ivBack.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space these views take up in the header layout.
        tvChoice.setVisibility(View.INVISIBLE);
        frChat.setVisibility(View.INVISIBLE);
        // One-shot layout listener: it removes itself on the first layout pass, so
        // mHiddenViewMeasuredHeight records the height of the store detail block once.
        layoutStoreDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //销毁视图监听
                layoutStoreDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取view的高度
                mHiddenViewMeasuredHeight = layoutStoreDetail.getHeight();
            }
        });

        // First detail request; onResume repeats it.
        getData();
        amapTTSController = AmapTtsController.getInstance(getApplicationContext());
        // Initialises the speech controller that onGetNavigationText feeds.
        amapTTSController.init();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so coming back from the screens this activity
        // opens reloads the status, the buttons and the chat login.
        super.onResume();
        getData();
        amapTTSController = AmapTtsController.getInstance(getApplicationContext());
        amapTTSController.init();

    }

    /**
     * Creates a fresh location client for each navigation tap and starts a high-accuracy request;
     * the listener stops and destroys the client after its first callback, so each tap yields one
     * fix.
     */
    private void initLoation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption=new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds a driving route from the current fix (labelled 我的位置) to the dealer, with no
     * waypoints, opens the navigation page directly, and registers this activity for its
     * callbacks.
     */
    private void initNavigation(LatLng p1, LatLng p2, String title) {
        Log.e("TAG", "initNavigation");
        Poi start = new Poi("我的位置", p1, "");
        Poi end = new Poi(title, p2, "");

// 构造导航参数
        AmapNaviParams params = new AmapNaviParams(start, null, end,
                AmapNaviType.DRIVER, AmapPageType.NAVI);
// 调起导航组件
        AmapNaviPage.getInstance().showRouteActivity(
                getApplicationContext(),
                params,
                this);
        // new Handler() posts to the looper of the calling thread; the overlay stays visible for
        // 1000 ms to cover the switch to the route page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rll_loading.setVisibility(View.GONE);
            }
        },1000);
    }
    /**
     * 定位结果监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            amapLocation = location;
            if (null != location) {
                //解析定位结果
                if (location.getErrorCode() == 0) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Stopping on the first good fix makes the request one-shot; the client is
                    // destroyed here, before navigation starts.
                    stopLocation();
                    //起点
                    p1 = new LatLng(latitude,longitude);
                    // Both coordinates must be present; with the empty bean used before the first
                    // load they are null, so the user sees the toast instead.
                    if (asMyRerDetailBean.getX() != null && asMyRerDetailBean.getY() != null) {
                        //终点
                        LatLng p2 = new LatLng(asMyRerDetailBean.getY(), asMyRerDetailBean.getX());
                        // The destination label falls back to "" when the dealer name is null.
                        String title = asMyRerDetailBean.getDealerName()==null?"":asMyRerDetailBean.getDealerName();
                        initNavigation(p1,p2,  title);
                    } else {
                        Toast.makeText(getApplicationContext(), "没有获取到有效的经纬度", Toast.LENGTH_SHORT).show();
                        rll_loading.setVisibility(View.GONE);
                    }
                }else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("TAG", "amapLocation.getErrorCode："+location.getErrorCode() );
                    rll_loading.setVisibility(View.GONE);
                    stopLocation();
                }
            } else {
                rll_loading.setVisibility(View.GONE);
                Log.e("TAG", "location Error: no location");
                stopLocation();
            }
        }
    };
    /**
     * Stops and destroys the current client; the field keeps pointing at that destroyed client
     * until the next navigation tap replaces it.
     */
    private void stopLocation(){
        mLocationClient.stopLocation();
        //销毁定位客户端
        mLocationClient.onDestroy();
    }


    /**
     * Height of the store detail block, recorded by the layout listener in initView.
     */
    private int mHiddenViewMeasuredHeight;

    /**
     * One handler for all bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.layout_store, R.id.advisor_phone, R.id.lin_by_menu, R.id.cancel, R.id.navigation, R.id.look,
            R.id.car_location, R.id.fr_chat, R.id.yxd_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.lin_by_menu:
                // Passing the whole bean as an extra requires AsMyRerDetailBean to be Serializable
                // or Parcelable; type 0 is sent alongside it.
                Intent intent = new Intent(this, As_MyReservation_Items.class);
                intent.putExtra("asMyRerDetailBean", asMyRerDetailBean);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.advisor_phone:
                callphone();
                break;
            case R.id.yxd_img:
                callphone1();
                break;
            case R.id.cancel:
                // The toast appears before the request; getCancelData shows a result toast when
                // the request finishes.
                showToast("取消预约");
                getCancelData();
                break;
            case R.id.car_location:
                Intent intent1 = new Intent(this, AsCarPositionActivity.class);
                // Sends the system order number under "systemOrder", or "" before the detail has
                // loaded.
                String vinID = asMyRerDetailBean.getSystemOrder() == null ? "" : asMyRerDetailBean.getSystemOrder();
                intent1.putExtra("systemOrder",vinID);
                startActivity(intent1);
                break;
            case R.id.navigation:
                // The overlay is shown first; only the location listener's branches hide it again.
                rll_loading.setVisibility(View.VISIBLE);
                initLoation();
                break;
            case R.id.look:
                Intent intent2 = new Intent(this, As_ScheduleActivity.class);
                // Sends both the system order number and the order type, each defaulting to "".
                String vinid = asMyRerDetailBean.getSystemOrder() == null ? "" : asMyRerDetailBean.getSystemOrder();
                String orderType = asMyRerDetailBean.getOrderType() == null ? "" : asMyRerDetailBean.getOrderType();
                intent2.putExtra("systemOrder",vinid);
                intent2.putExtra("orderType",orderType);
                startActivity(intent2);
                break;
            case R.id.fr_chat:
                // Reads ywimKit and asImUserBean directly; both stay null until the IM thread and
                // a successful initopenim have set them.
                startActivity(ywimKit.getChattingActivityIntent(asImUserBean.getReceive().getIMAccountId(), "YOUR_IM_APP_KEY"));
                break;
        }

    }

    /**
     * Checks the dealer number, not the advisor number; a null or empty number gives a toast
     * instead of the call dialog.
     */
    private void callphone1() {
        if (asMyRerDetailBean.getDealerPhone() == null || asMyRerDetailBean.getDealerPhone().equals(""))
            showToast("经销商号码为空");
        else {
            DeviceUtils.showCallDialog(this, asMyRerDetailBean.getDealerPhone(), asMyRerDetailBean.getDealerName());
        }
    }

    /**
     * Checks the advisor's number; a null or empty number gives a toast, otherwise the call dialog
     * opens with the advisor's name.
     */
    private void callphone() {
        if (asMyRerDetailBean.getServicePhone() == null || asMyRerDetailBean.getServicePhone().equals(""))
            showToast("服务顾问号码为空");
        else {
            DeviceUtils.showCallDialog(this, asMyRerDetailBean.getServicePhone(), asMyRerDetailBean.getServiceName());
        }
    }

    /**
     * Sends the dealer code, dealer name, appointment code and system order in insertion order,
     * replacing each null field with "".
     */
    private void getCancelData() {
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("dealer", asMyRerDetailBean.getDealerCode() == null ? "" : asMyRerDetailBean.getDealerCode());
        maps.put("dealerName", asMyRerDetailBean.getDealerName() == null ? "" : asMyRerDetailBean.getDealerName());
        maps.put("appointmentCode", asMyRerDetailBean.getAppointmentCode() == null ? "" : asMyRerDetailBean.getAppointmentCode());
        maps.put("systemOrder", asMyRerDetailBean.getSystemOrder() == null ? "" : asMyRerDetailBean.getSystemOrder());

        HttpRequests.getJsonMap("svcMng/dspReserve/invalid", TAG, maps, new HttpCallback() {

            @Override
            protected void onError(VolleyError error) {
                Toast.makeText(As_MyReservation_Detail.this, "取消预约失败，请联系服务顾问手动修改", Toast.LENGTH_SHORT).show();
                System.out.println("==取消预约失败--------" + error);
            }

            @Override
            public void onSuccess(String s) {
                // An empty or null body shows no toast; only the log line below runs.
                if (s != null && !s.equals("")) {
                    Gson gson = new Gson();
                    AsResultOkBean asBindingCarBean = gson.fromJson(s, AsResultOkBean.class);
                    // Only a result equal to "success" counts as cancelled; any other value,
                    // including null, shows the failure toast.
                    if ("success".equals(asBindingCarBean.getResult())) {
                        Toast.makeText(As_MyReservation_Detail.this, "取消预约成功", Toast.LENGTH_SHORT).show();
                        // Closes the detail screen once the cancel succeeds.
                        As_MyReservation_Detail.this.finish();
                    } else
                        Toast.makeText(As_MyReservation_Detail.this, "取消预约失败", Toast.LENGTH_SHORT).show();
                }
                System.out.println("==取消预约成功--------" + s);
            }

        });
    }

    public void getData() {
        if (appointmentId != null) {
            // Requests path modules/detail/2/<appointmentId>; the 2 is a fixed path segment.
            HttpRequests.getString("modules/detail/" + 2 + "/" + appointmentId, TAG, new HttpCallback() {

                @Override
                protected void onError(VolleyError error) {
                    // The raw VolleyError text is shown to the user as a toast.
                    showToast(error + "");
                    System.out.println("==As_MyReservation_Detail获取预约详情失败--------" + error);
                }

                @Override
                public void onSuccess(String s) {
                    if (s != null && !s.equals("")) {
                        // Replaces the shared bean before any view is filled, so every handler
                        // reads the new data from this point on.
                        asMyRerDetailBean = gson.fromJson(s, AsMyRerDetailBean.class);

                        // A non-null status first hides all three action buttons; "1" shows cancel
                        // and navigation, "3" shows the progress view, and any other value leaves
                        // all three hidden.
                        if (asMyRerDetailBean.getMaintainStatus() != null) {
                            cancel.setVisibility(View.GONE);
                            look.setVisibility(View.GONE);
                            navigation.setVisibility(View.GONE);
                            if (asMyRerDetailBean.getMaintainStatus().equals("1")) {
                                cancel.setVisibility(View.VISIBLE);
                                navigation.setVisibility(View.VISIBLE);
                                lin_bottom.setVisibility(View.VISIBLE);
                            } else if (asMyRerDetailBean.getMaintainStatus().equals("3")) {
                                look.setVisibility(View.VISIBLE);
                                lin_bottom.setVisibility(View.VISIBLE);
                            }
                        }

                        // Null text fields are shown as "" so the views never show "null".
                        yxdId.setText(asMyRerDetailBean.getAppointmentCode() == null ? "" : asMyRerDetailBean.getAppointmentCode());
                        // The car line is filled only when a plate exists, as the vehicle name,
                        // two spaces, then the plate.
                        if (asMyRerDetailBean.getPlate() != null) {
                            String vehicleName = asMyRerDetailBean.getVehicleName() == null ? "" : asMyRerDetailBean.getVehicleName();
                            yxdCar.setText(vehicleName + "  " + (asMyRerDetailBean.getPlate() == null ? "" : asMyRerDetailBean.getPlate()));
                        }

                        yxdStore.setText(asMyRerDetailBean.getDealerName() == null ? "" : asMyRerDetailBean.getDealerName());
                        yxdStoreAddress.setText(asMyRerDetailBean.getDealerAddress() == null ? "" : asMyRerDetailBean.getDealerAddress());

                        advisorName.setText(asMyRerDetailBean.getServiceName() == null ? "" : asMyRerDetailBean.getServiceName());

                        advisorTele.setText(asMyRerDetailBean.getServicePhone() == null ? "" : asMyRerDetailBean.getServicePhone());
                        memo.setText(asMyRerDetailBean.getComments() == null ? "" : asMyRerDetailBean.getComments());
                        // Pattern gives year-month-day, the full weekday name, then 24-hour time,
                        // using the default locale and time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm");
                        if (String.valueOf(asMyRerDetailBean.getAppointmentAt()) != null) {
                            // DateFormat.format accepts a Number and treats it as milliseconds
                            // since the epoch.
                            Long appointmentAt = new Long(asMyRerDetailBean.getAppointmentAt());
                            yxdTime.setText(sdf.format(appointmentAt));
                        }
                        if (asMyRerDetailBean.getOrderType() != null) {
                            // A single code maps to one label; an unknown single code leaves the
                            // view's current text unchanged.
                            if (!asMyRerDetailBean.getOrderType().contains(",")) {
                                if (asMyRerDetailBean.getOrderType().equals("AM")) {
                                    yxd_orderType.setText("附件/精品");
                                } else if (asMyRerDetailBean.getOrderType().equals("M")) {
                                    yxd_orderType.setText("保养");
                                } else if (asMyRerDetailBean.getOrderType().equals("W")) {
                                    yxd_orderType.setText("保修");
                                } else if (asMyRerDetailBean.getOrderType().equals("BP")) {
                                    yxd_orderType.setText("钣喷");
                                } else if (asMyRerDetailBean.getOrderType().equals("R")) {
                                    yxd_orderType.setText("一般维修");
                                }
                            } else {
                                // Comma-separated codes are joined in order with commas, and
                                // unknown codes are skipped: "M,X,R" becomes 保养,一般维修.
                                String strorderType = "";
                                String[] st = asMyRerDetailBean.getOrderType().split(",");
                                for (int i = 0; i < st.length; i++) {
                                    if (st[i].equals("R"))
                                        if (strorderType.equals("")) strorderType += "一般维修";
                                        else strorderType += ",一般维修";
                                    else if (st[i].equals("M"))
                                        if (strorderType.equals("")) strorderType += "保养";
                                        else strorderType += ",保养";
                                    else if (st[i].equals("W"))
                                        if (strorderType.equals("")) strorderType += "保修";
                                        else strorderType += ",保修";
                                    else if (st[i].equals("BP"))
                                        if (strorderType.equals("")) strorderType += "钣喷";
                                        else strorderType += ",钣喷";
                                    else if (st[i].equals("AM"))
                                        if (strorderType.equals("")) strorderType += "附件/精品";
                                        else strorderType += ",附件/精品";
                                }
                                yxd_orderType.setText(strorderType);
                            }
                        }
                        // Service mode codes: 1 is pickup plus self-drive return, 2 is self-drive
                        // arrival plus delivery, 3 is pickup plus delivery, and 4 is self-drive
                        // both ways; only the modes that involve pickup or delivery reveal the
                        // address and time rows.
                        if (Integer.valueOf(asMyRerDetailBean.getDoorToDoorService()) != null) {
                            if (asMyRerDetailBean.getDoorToDoorService() == 1) {
                                yxdGetCar.setText("上门取车");
                                tvGetCarAddress.setText(asMyRerDetailBean.getGetAddress() == null ? "" : asMyRerDetailBean.getGetAddress());
                                // The pickup time is shown only when it is non-zero; 0 leaves the
                                // time view unchanged.
                                if (String.valueOf(asMyRerDetailBean.getGetOn()) != null && !String.valueOf(asMyRerDetailBean.getGetOn()).equals("") && asMyRerDetailBean.getGetOn() != 0) {
                                    Long getOn = new Long(asMyRerDetailBean.getGetOn());
                                    tvGetCarTime.setText(sdf.format(getOn));
                                }
                                linGetCar.setVisibility(View.VISIBLE);
                                yxdReturnCar.setText("自驾离店");
                            } else if (asMyRerDetailBean.getDoorToDoorService() == 2) {
                                yxdGetCar.setText("自驾到店");
                                yxdReturnCar.setText("上门送车");
                                tvReturnCarAddress.setText(asMyRerDetailBean.getReturnAddress() == null ? "" : asMyRerDetailBean.getReturnAddress());
                                // Same rule for the delivery time: a value of 0 leaves the view
                                // unchanged.
                                if (String.valueOf(asMyRerDetailBean.getReturnOn()) != null && !String.valueOf(asMyRerDetailBean.getReturnOn()).equals("") && asMyRerDetailBean.getReturnOn() != 0) {
                                    Long getOn = new Long(asMyRerDetailBean.getReturnOn());
                                    tvReturnCarTime.setText(sdf.format(getOn));
                                }
                                linReturnCar.setVisibility(View.VISIBLE);
                            } else if (asMyRerDetailBean.getDoorToDoorService() == 3) {
                                yxdGetCar.setText("上门取车");
                                yxdReturnCar.setText("上门送车");
                                tvGetCarAddress.setText(asMyRerDetailBean.getGetAddress() == null ? "" : asMyRerDetailBean.getGetAddress());
                                if (String.valueOf(asMyRerDetailBean.getGetOn()) != null && !String.valueOf(asMyRerDetailBean.getGetOn()).equals("") && asMyRerDetailBean.getGetOn() != 0) {
                                    Long getOn = new Long(asMyRerDetailBean.getGetOn());
                                    tvGetCarTime.setText(sdf.format(getOn));
                                }
                                tvReturnCarAddress.setText(asMyRerDetailBean.getReturnAddress() == null ? "" : asMyRerDetailBean.getReturnAddress());
                                if (String.valueOf(asMyRerDetailBean.getReturnOn()) != null && !String.valueOf(asMyRerDetailBean.getReturnOn()).equals("") && asMyRerDetailBean.getReturnOn() != 0) {
                                    Long getOn = new Long(asMyRerDetailBean.getReturnOn());
                                    tvReturnCarTime.setText(sdf.format(getOn));
                                }
                                linGetCar.setVisibility(View.VISIBLE);
                                linReturnCar.setVisibility(View.VISIBLE);
                            } else if (asMyRerDetailBean.getDoorToDoorService() == 4) {
                                yxdGetCar.setText("自驾到店");
                                yxdReturnCar.setText("自驾离店");
                            }
                        }
                        // A non-zero discount is divided by ten and shown in brackets as a
                        // labour-fee figure; 0 hides the label.
                        if (String.valueOf(asMyRerDetailBean.getAppointmentDiscount()) != null && asMyRerDetailBean.getAppointmentDiscount() != 0) {
                            yxdTimeDetail.setText("(工时费" + (asMyRerDetailBean.getAppointmentDiscount() / 10) + "折)");
                            yxdTimeDetail.setVisibility(View.VISIBLE);
                        } else {
                            yxdTimeDetail.setVisibility(View.GONE);
                        }
                        // Only for display; callphone1 reads the number from the bean, not from
                        // this view.
                        yxdPhone.setText(asMyRerDetailBean.getDealerPhone() == null ? "" : asMyRerDetailBean.getDealerPhone());

                        //initopenim
                        initopenim();

                    }
                    // Logged on every success, including an empty body.
                    System.out.println("==As_MyReservation_Detail获取预约详情成功--------" + s);
                }
            });
        } else
            showToast("预约单号为空");

    }

    /***
     * 高德导航回调接口
     */
    @Override
    public void onInitNaviFailure() {

    }

    /**
     * Left empty: route progress, arrival, navigation start and route calculation results are not
     * acted on here.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    /**
     * Each spoken instruction from the route page is handed to the speech controller.
     */
    @Override
    public void onGetNavigationText(String s) {
        amapTTSController.playText(s);
    }

    @Override
    public void onStopSpeaking() {
        // Stops speech when the route page asks for it.
        amapTTSController.stopSpeaking();
    }

    /**
     * Releases the speech controller and, if one was ever created, the location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (amapTTSController != null) {
            amapTTSController.destroy();
        }
        if(mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Fetches the sender and receiver chat accounts for the current user and the appointment's
     * service advisor, then logs the sender in; it runs after each successful detail load.
     */
    private void initopenim() {
        LinkedHashMap map = new LinkedHashMap<>();
        // The sender id is the stored user id as a string, "0" when none is saved.
        map.put("sendId", SharedPreferencesUtil.getLong("user_id", 0)+"");
        // The receiver is the service advisor of the appointment that was just loaded.
        map.put("receiveId", asMyRerDetailBean.getServiceAdvisorId());
        HttpRequests.postJsonMap("aliIm/getUser", TAG, map, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                String errorMessage = "";
                try {
                    // networkResponse can be null, for example on a timeout; the resulting
                    // exception falls back to the error's message.
                    errorMessage = new String(error.networkResponse.data);
                } catch (Exception e) {
                    errorMessage = error.getMessage();
                }
                Log.e("initopenim", errorMessage == null ? "" : errorMessage);
            }

            @Override
            public void onSuccess(final String s) {
                try {
                    // Any parse or field failure, such as a missing sender, is caught below,
                    // leaving the chat unavailable.
                    asImUserBean = new Gson().fromJson(s, AsImUserBean.class);
                    if (asImUserBean != null) {
                        // Creates the kit here if the IM thread has not finished yet, so the login
                        // never waits on that thread.
                        if (ywimKit == null) {
                            ywimKit = YWAPI.getIMKitInstance(SharedPreferencesUtil.getLong("user_id", 0)+"",
                                    "YOUR_IM_APP_KEY");
                        }
                        // Logs in with the sender's account id and password taken from the
                        // response.
                        ywimKit.getLoginService().login(YWLoginParam.createLoginParam(asImUserBean.getSend().getIMAccountId(), asImUserBean.getSend().getPassword()), new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                Log.e("initopenim", "云旺登陆成功");
                            }

                            @Override
                            public void onProgress(int i) {

                            }

                            @Override
                            public void onError(int i, String s) {
                                // Logs the error code and message with no separator: code 1 and
                                // message "x" are logged as "1x".
                                Log.e("initopenim", i + s);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Failures are only printed; asImUserBean may still hold the parsed value if
                    // the error happened after parsing.
                    e.printStackTrace();

                }
            }
        });
    }
}
