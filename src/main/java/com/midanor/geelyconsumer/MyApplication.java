package com.midanor.geelyconsumer;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.RequestQueue;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.toolbox.Volley;
import com.hikvision.sdk.SdkManager;
import cn.jpush.android.api.JPushInterface;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.app.ServerUrlConfig;
import com.midanor.geelyconsumer.common.data.local.greendao.DaoMaster;
import com.midanor.geelyconsumer.common.data.local.greendao.DaoSession;
import com.midanor.geelyconsumer.common.data.local.helper.HMROpenHelper;
import com.midanor.geelyconsumer.common.modulehome.imchatview.setup.ImChatSetup;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The application of the whole app (common shell, car-net, mall, after-sales): GeelyApp's
 * car-net state and push set-up, plus the shell's request queue, database, open screens, side
 * menu and server environment.
 */
public class MyApplication extends GeelyApp {

    /** The side-menu row of the screen on top: 0 home, 10 the personal centre. */
    public static int positionList = 0;
    /** The app's open screens, oldest first. */
    public static List<Activity> mList = new ArrayList<>();

    private static RequestQueue requestQueue;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.setAppContext(this);
        // The environment chosen on the login screen (debug builds) survives restarts.
        int environment = SharedPreferencesUtil.getInt("select_position", AppConfig.environment);
        AppConfig.setEnvironment(environment);
        ServerUrlConfig.setEnvironment(environment);
        requestQueue = Volley.newRequestQueue(this);
        daoSession = new DaoMaster(new HMROpenHelper(this, "geely_consumer.db", null).getWritableDb()).newSession();
        Tools.initMenuList();
        UMShareAPI.get(this);
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String deviceId) {
                Log.d("MyApplication", "push channel registered: " + deviceId);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e("MyApplication", "push channel not registered: " + code + " " + message);
            }
        });
        ImChatSetup.initChatSdk(this);
        initTypeFace();
    }

    public static MyApplication getInstance() {
        return (MyApplication) GeelyApp.getInstance();
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static void cancelAllRequestWithTag(String tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }

    /** Closes every open screen. */
    public void finishActivity() {
        for (Activity activity : new ArrayList<>(mList)) {
            activity.finish();
        }
        mList.clear();
    }

    /** The logged-in car-net user's account, "" when none. */
    public static String getLoginUserId() {
        return getUserId_2();
    }

    /** This device's push registration id, which the member server keeps for its messages. */
    public static String getAppDeviceId() {
        return JPushInterface.getRegistrationID(getInstance());
    }

    /** One location fix, handed to the listener (null when none could be had). */
    public static void getLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                getInstance().selfLocation = aMapLocation;
                client.onDestroy();
                listener.onLocationChanged(aMapLocation);
            }
        });
        client.startLocation();
    }

    public interface MyLocationListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
