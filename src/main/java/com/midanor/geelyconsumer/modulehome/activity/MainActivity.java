/*
 * Shows the screen for choosing an appointment type (repair, maintenance, spraying, phone or chat)
 * for the user's default vehicle, and reloads its data on every resume. When network is available,
 * initHttpData shows a loading dialog. Without a stored session id it first calls
 * customer/getAuthz with the saved tokens, and any failure there sends the user to LoginActivity;
 * after that, or directly when an id is stored, it fetches the bound vehicle list. The first
 * vehicle marked default fills the advisor name and phone and starts an IM user lookup, which logs
 * into the IM kit. The flag field records whether such a vehicle was found, and every booking,
 * phone and chat click checks it first.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.modulehome.imchatview.setup.ContactProfileManager;
import com.midanor.geelyconsumer.common.modulehome.imchatview.setup.YwImManager;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.modulehome.bean.AsImUserBean;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.common.bean.UserSidBean;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.lin_person)
    LinearLayout lin_person;
    @BindView(R.id.tv_servicename)
    TextView tvName;
    @BindView(R.id.tv_servicephone)
    TextView tvPhone;
    @BindView(R.id.mian_weixiu)
    LinearLayout mianWeixiu;
    @BindView(R.id.mian_baoyang)
    LinearLayout mianBaoyang;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    /**
     * True only after the latest vehicle-list response held a default vehicle. An empty list, a
     * list with no default, or a request error sets it back to false. It is not cleared when a new
     * load starts, so until the response arrives it keeps the previous value.
     */
    private boolean flag = false;
    /**
     * Used as the Volley request tag for every request started here, which lets onStop cancel all
     * of them at once.
     */
    public static String TAG = "MainActivity";
    private UserSidBean userSidBean;
    private AsbindVehicleBean asbindVehicleBean;
    private AsImUserBean asImUserBean;
    /**
     * Singleton taken in onCreate; the IM lookup callback initialises and logs into it, and the
     * chat click opens conversations through it.
     */
    private YwImManager sampleHelper;


    @Override
    public int initLayout() {
        return R.layout.as_mian_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        tvHeaderTitle.setText("选择预约项目");
        ivBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs those fields
        // are null.
        ButterKnife.bind(this);
        sampleHelper = YwImManager.getInstance();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the default vehicle and advisor after the user
        // returns from another screen, including the booking screens started for result.
        initHttpData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending getAuthz, vehicle-list and IM requests; Volley does not deliver
        // callbacks for cancelled requests.
        MyApplication.cancelAllRequestWithTag(TAG);
    }

    /**
     * 网络请求
     */
    private void initHttpData() {


        // When offline, only a toast is shown, so the views and flag keep whatever the last load
        // produced.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The vehicle-list callbacks dismiss this dialog, and so do the getAuthz failure
            // paths; a successful getAuthz leaves it showing for the list request.
            showLoadDialog();
            // Without a service session id (svcsid) the vehicle list is fetched after getAuthz.
            if (SharedPreferencesUtil.getString("svcsid", "").isEmpty()) {
                initDataSid();
            } else {
                initDataBindVehicleList();
            }


        } else {
            ToastUtils.showToast(this, "请连接可用网络");
        }

    }



    private void initDataBindVehicleList() {
        // Asks for one page of up to 999 bound vehicles, filtered by the stored user id, which is
        // 0 when none is stored. The nested query map becomes an inner object in the request body.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("customerId.eq", SharedPreferencesUtil.getLong("user_id", 0));
        params.put("query", query);
        params.put("orderBy", "rand()");
        params.put("pageSize", "999");
        params.put("page", "1");
        HttpRequests.getJsonMap("svcMng/consumerQueryService/bindVehicleList", TAG, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The dialog closes before parsing, so the IM lookup that may follow runs without
                // it.
                dissMissDialog();

                // The parsed elements are untyped and are cast to AsbindVehicleBean one at a time
                // below.
                List<?> list = JsonListUtils.parsePageList(response, AsbindVehicleBean.class);

                if (list != null && list.size() > 0) {

                    // The first default vehicle wins. For example, with [A not default, B default,
                    // C default], B is picked at i=1 and the loop breaks. If none is default, the
                    // last index sets flag to false.
                    for (int i = 0; i < list.size(); i++) {
                        if (((AsbindVehicleBean) list.get(i)).isDefault()) {
                            asbindVehicleBean = (AsbindVehicleBean) list.get(i);
                            // Must run after the field is assigned, because setViewData reads
                            // asbindVehicleBean rather than taking a parameter.
                            setViewData();

                            /**
                             * 获取到默认车辆开始请求im信息
                             */
                            initHttpImData(asbindVehicleBean);
                            flag = true;
                            break;
                        } else if (i == (list.size() - 1) && !((AsbindVehicleBean) list.get(i)).isDefault()) {
                            flag = false;
                        }
                    }

                } else {
                    flag = false;
                }


            }

            @Override
            protected void onError(VolleyError error) {
                // Clearing the flag makes every booking, phone and chat click show the no-vehicle
                // toast.
                flag = false;
                dissMissDialog();

            }
        });
    }

    private void setViewData() {
        // Null owner fields become empty text, which the phone click later treats as having no
        // advisor number.
        tvName.setText(asbindVehicleBean.getOwnerName() != null ? asbindVehicleBean.getOwnerName() : "");
        tvPhone.setText(asbindVehicleBean.getOwnerMobilePhone() != null ? asbindVehicleBean.getOwnerMobilePhone() : "");
    }

    private void initDataSid() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // Each credential comes from shared preferences with an empty default. The user id is sent
        // as its decimal string, so 42 becomes "42".
        params.put("openId", SharedPreferencesUtil.getLong("user_id", 0) + "");
        params.put("accessToken", SharedPreferencesUtil.getString("access_token", ""));
        params.put("refreshToken", SharedPreferencesUtil.getString("refresh_token", ""));
        params.put("clintId", SharedPreferencesUtil.getString("client_id", ""));

        HttpRequests.postJsonMap("customer/getAuthz", TAG, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Any exception while parsing or reading the profile, for example a response with
                // no user profile, lands in the catch and sends the user to login.
                try {
                    Gson gson = new Gson();
                    userSidBean = gson.fromJson(response, UserSidBean.class);
                    // Storing svcsid lets the next initHttpData skip getAuthz and go straight to
                    // the vehicle list.
                    SharedPreferencesUtil.putString("svcsid", userSidBean.getSvcsid());
                    SharedPreferencesUtil.putString("mobilePhone", userSidBean.getUserProfile().getMobile());
                    initDataBindVehicleList();
                } catch (Exception e) {

                    userSidBean = null;
                    dissMissDialog();
                    Log.e("onFail", e.getMessage() != null ? e.getMessage() : "");
                    turnToNextActivity(LoginActivity.class);
                    finish();
                }

            }

            @Override
            protected void onError(VolleyError error) {
                dissMissDialog();
                String errStr = null;
                try {
                    // networkResponse is null when no HTTP response arrived, such as on a timeout;
                    // the resulting exception falls back to the error message.
                    errStr = new String(error.networkResponse.data);
                } catch (Exception e) {
                    errStr = error.getMessage();
                }

                Log.e("onFail", errStr != null ? errStr : "");
                // Every getAuthz failure ends this screen and opens the login screen.
                turnToNextActivity(LoginActivity.class);
                finish();
            }
        });
    }

    /**
     * 查询im信息
     */
    private void initHttpImData(AsbindVehicleBean listBeanX) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // The sender is the stored user id and the receiver is the owner id of the chosen default
        // vehicle, both sent as strings.
        params.put("sendId", SharedPreferencesUtil.getLong("user_id", 0) + "");
        params.put("receiveId", listBeanX.getOwnerId() + "");
        params.put("sendType", 2);
        params.put("recevieType", 1);
        HttpRequests.postJsonMap("aliIm/getUser", TAG, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // the response carries IM passwords, so it is not logged
                Log.w("TAG", "initHttpImData=====response received");
                Gson gson = new Gson();
                asImUserBean = gson.fromJson(response, AsImUserBean.class);
                // If the mapped result is null, IM stays uninitialised and the chat click does
                // nothing.
                if (asImUserBean != null) {
                    // The kit is initialised with the sender's account id before logging in with
                    // the same id and its password.
                    sampleHelper.initImKit(asImUserBean.getSend().getIMAccountId(), YwImManager.ONLINE_APP_KEY);
                    ContactProfileManager.registerProfileCallback("", "");
                    Log.w("TAG", "GlobalConstant.U_USER_ID：  user_id");
                    sampleHelper.login(asImUserBean.getSend().getIMAccountId(), asImUserBean.getSend().getPassword());
                }

            }

            @Override
            protected void onError(VolleyError error) {
                // A failed lookup only shows a toast and logs; flag stays true, so the chat click
                // then silently does nothing because asImUserBean is null.
                ToastUtils.showToast(MainActivity.this, "登录接口请求失败");
                String errStr = null;
                try {
                    errStr = new String(error.networkResponse.data);
                } catch (Exception e) {
                    errStr = error.getMessage();
                }

                Log.e("TAG", errStr != null ? errStr : "");


            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.mian_weixiu, R.id.mian_baoyang,R.id.mian_banpen,R.id.image_phone, R.id.image_message,R.id.image_help_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            // 主页
            case R.id.iv_back:
                // Resets the shared menu state so that index 0 is selected with the white home
                // icon before the home screen opens.
                Tools.resetMenuList();
                Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
                MyApplication.positionList = 0;
                // Opens the app's home screen as a launcher-style entry in a new task, then finishes
                // this one. The menu is first reset to select index 0.
                Intent intent = new Intent(getApplicationContext(),com.midanor.geelyconsumer.common.activity.MainActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
                break;
            // 打开菜单栏
            case R.id.iv_right:
                showRightMenu();
                break;

            case R.id.image_help_phone:
                DeviceUtils.showCallDialog(MainActivity.this, "4000000000", "道路救援电话");
                break;
            // 预约维修
            case R.id.mian_weixiu:
                // Repair, maintenance and spraying each pass the default vehicle as a Serializable
                // under "asbindVehicleBean" and start for result. Without a default vehicle they
                // only toast.
                if (flag) {
                    Bundle bundle_weixiu = new Bundle();
                    bundle_weixiu.putSerializable("asbindVehicleBean", asbindVehicleBean);
                    turnToActivityForResult(As_RepairActivity.class, bundle_weixiu);
                } else {
                    showToast("您当前账户没有车辆，无法预约呦");
                }
                break;
            // 预约保养
            case R.id.mian_baoyang:
                if (flag) {
                    Bundle bundle_baoyang = new Bundle();
                    bundle_baoyang.putSerializable("asbindVehicleBean", asbindVehicleBean);
                    turnToActivityForResult(As_ReservationActivity.class, bundle_baoyang);
                } else {
                    showToast("您当前账户没有车辆，无法预约呦");
                }
                break;
            // 预约喷漆
            case R.id.mian_banpen:
                if (flag) {
                    Bundle bundle_weixiu = new Bundle();
                    bundle_weixiu.putSerializable("asbindVehicleBean", asbindVehicleBean);
                    turnToActivityForResult(As_SprayingActivity.class, bundle_weixiu);
                } else {
                    showToast("您当前账户没有车辆，无法预约呦");
                }
                break;
            // 电话预约
            case R.id.image_phone:

                if (flag) {
                    // tvPhone holds "" when the owner's mobile was null (see setViewData), so an
                    // empty length means there is no number to dial.
                    if (tvPhone.getText().length() > 0 && tvName.getText() != null) {
                        DeviceUtils.showCallDialog(MainActivity.this, tvPhone.getText().toString(), tvName.getText() + "");
                    } else {
                        showToast("您当前没有专属服务顾问或专属服务顾问手机号不存在");
                    }
                } else {
                    showToast("您当前账户没有车辆，无法预约呦");
                }
                break;
            // 聊天对话框窗口
            case R.id.image_message:

                if (flag) {
                    // Opens a chat with the receiver account from the IM lookup; it needs that
                    // lookup to have succeeded.
                    if (asImUserBean != null) {
                        sampleHelper.openChattingActivity(this, asImUserBean.getReceive().getIMAccountId(), YwImManager.ONLINE_APP_KEY);
                    }
                } else {
                    showToast("您当前账户没有车辆，无法预约呦");
                }
                break;
        }
    }

}
