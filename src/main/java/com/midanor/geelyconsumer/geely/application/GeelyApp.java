/*
 * Sets up the app process and holds its shared state for the signed-in user. onCreate stores a
 * weak self-reference that the push handler, the push callback and getInstance read, then starts
 * image loading, sharing and push notifications and forces Chinese resources. Push alias and tags
 * are saved to preferences and then sent as Handler messages, so first attempts and timed retries
 * take the same path. The current user, its VIN and its vehicle profile live in static fields and
 * are written to the database on background tasks.
 */
package com.midanor.geelyconsumer.geely.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.prefs.DefaultPrefHelper;
import com.midanor.geelyconsumer.common.geely.prefs.NamedPrefHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.BindVehicleInfoDao;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.event.VehicleProfileEvent;
import com.midanor.geelyconsumer.common.geely.utils.FrescoConfigFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GeelyApp extends MultiDexApplication {

    /**
     * Weak, so the static field does not keep the app object alive; it is null until onCreate
     * runs, and getInstance and every handler path dereference it.
     */
    private static WeakReference<GeelyApp> instance;
    public AMapLocation selfLocation = null;
    /**
     * Key for the account's tag string in NamedPrefHelper. The alias key below lives in
     * DefaultPrefHelper instead, so one alias is shared by all accounts.
     */
    private static final String PERF_PUSH_TAGS = "PERF_PUSH_TAGS";
    private static final String PERF_PUSH_ALIAS = "PERF_PUSH_ALIAS";
    private static ArrayList<Capability> capabilities;
    private static CurrentUser currentUser;
    private static boolean isIsToBoundCar = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (Build.VERSION.SDK_INT < 21) {
            // API21以下需要install
            MultiDex.install(this);
        }
    }

    /**
     * Makes Calligraphy read the fontPath attribute and fall back to the Roboto Light asset;
     * onCreate does not call it, so fonts apply only once some caller does.
     */
    public void initTypeFace() {
        CalligraphyConfig.Builder calligraphy = new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath);
        calligraphy.setDefaultFontPath("fonts/roboto_light.ttf");
        CalligraphyConfig.initDefault(calligraphy.build());
    }

    /**
     * Shared by alias and tag requests. On 6002 it re-queues whichever of alias and tags came back
     * non-null as message 1001 or 1002 after 30 * 1000 = 30000 ms. The retry passes this same
     * callback, so retries repeat for as long as the service keeps timing out.
     */
    private final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            switch (responseCode) {
                case 0:
                    // 0: 成功
                    Logger.d("Set tag and alias success");
                    break;
                case 6002:
                    // 6002: 设置 Alias 和 Tags 超时。
                    Logger.d("Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (null != alias) {
                        instance.get().handler.sendMessageDelayed(instance.get().handler.obtainMessage(1001, alias), 30 * 1000);
                    }
                    if (null != tags) {
                        instance.get().handler.sendMessageDelayed(instance.get().handler.obtainMessage(1002, tags), 30 * 1000);
                    }
                    break;
                default:
                    // 其它: 设置失败
                    Logger.d("Failed with errorCode = " + responseCode);
                    break;
            }
        }
    };

    /**
     * Cancels only pending alias messages (what 1001); queued tag retries stay.
     */
    public void removeRetryAlias(){
        instance.get().handler.removeMessages(1001);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the app object.
     * Message 1001 carries a String alias and 1002 a Set of tags, and each goes to the push
     * service with tagAliasCallback so that a timeout can re-queue it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Logger.d("Set alias in handler.", (String) msg.obj);
                    JPushInterface.setAlias(instance.get(), (String) msg.obj, instance.get().tagAliasCallback);
                    break;
                case 1002:
                    Logger.d("Set alias in handler.", (Set<String>) msg.obj);
                    JPushInterface.setTags(instance.get(), (Set<String>) msg.obj, instance.get().tagAliasCallback);
                    break;
                default:
                    Logger.d("Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * The remote-control tag is added to every non-null set, which changes the caller's set.
     * Invalid tags are then filtered out and the result is stored under the account before
     * sending. A null set skips storage but is still sent as message 1002.
     */
    public void setTags(String accounted, Set<String> tags) {
        if (null != tags) {
            tags.add(String.valueOf(RemoteControlResponse.TAG_REMOTE_CONTROL));
            tags = JPushInterface.filterValidTags(tags);
            NamedPrefHelper.getInstance(accounted).putString(PERF_PUSH_TAGS, JPushInterface.getStringTags(tags));
        }
        handler.sendMessage(handler.obtainMessage(1002, tags));
    }

    /**
     * Returns null when nothing is stored for the account, which PushHelper.setTagEnabled treats
     * as no choice made yet; otherwise it splits the stored string on commas.
     */
    public Set<String> getTags(String accounted) {
        Set<String> tags;
        String tagString = NamedPrefHelper.getInstance(accounted).getString(PERF_PUSH_TAGS);
        if (TextUtils.isEmpty(tagString)) {
            tags = null;
        } else {
            String[] tagArray = tagString.split(",");
            tags = new HashSet<>();
            for (String tag : tagArray) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * An empty or null alias is stored as "" and pending alias retries are cancelled before "" is
     * sent, so a queued retry cannot put back the cleared alias. A non-empty alias is sent without
     * cancelling earlier retries.
     */
    public void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            DefaultPrefHelper.getInstance().putString(PERF_PUSH_ALIAS, "");
            removeRetryAlias();
            handler.sendMessage(handler.obtainMessage(1001, ""));
        } else {
            DefaultPrefHelper.getInstance().putString(PERF_PUSH_ALIAS, alias);
            handler.sendMessage(handler.obtainMessage(1001, alias));
        }
    }

    /**
     * Returns the value last saved by setAlias, or "" if none was saved.
     */
    public String getAlias() {
        return DefaultPrefHelper.getInstance().getStringOrDefault(PERF_PUSH_ALIAS, "");
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the handler, the callback and getInstance all call
        // instance.get().
        instance = new WeakReference<>(this);
        Fresco.initialize(this, FrescoConfigFactory.createConfig(this));
        //初始化UMeng
        UMShareAPI.get(this);
        //极光推送，初始化
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        BasicPushNotificationBuilder basicPushNotificationBuilder = new BasicPushNotificationBuilder(this);
        // The launcher icon is the status-bar icon for pushes until PushHelper.setSoundEnabled
        // installs another builder.
        basicPushNotificationBuilder.statusBarDrawable = R.mipmap.ic_launcher;
        JPushInterface.setDefaultPushNotificationBuilder(basicPushNotificationBuilder);
        //强制APP语言为中文，
        //设置了这句，当用户手机设置为其他语言时，自动识别为中文。
        setLanguage(Locale.CHINESE);
    }

    /**
     * A null locale changes nothing. Otherwise both the JVM default and the app resources switch
     * to the given locale.
     */
    private void setLanguage(Locale locale) {
        if (locale!=null) {
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getApplicationContext().getResources().updateConfiguration(config, null);
        }
    }
    public static ArrayList<Capability> getCapabilities() {
        return capabilities;
    }

    public static void setCapabilities(ArrayList<Capability> capabilities) {
        GeelyApp.capabilities = capabilities;
    }

    public static GeelyApp getInstance() {
        return instance.get();
    }

    public static CurrentUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The static field changes at once, so readers see the new user before the write finishes. In
     * the background, null deletes row id 0 and any other user is created or updated; exceptions
     * are only printed.
     */
    public void setCurrentUser(CurrentUser user) {
        currentUser = user;
        // 将用户对象保存到数据库中
        new AsyncTask<CurrentUser, Void, Void>() {
            @Override
            protected Void doInBackground(CurrentUser... users) {
                EntityDao<CurrentUser> userDao = new EntityDao<>(getInstance(), CurrentUser.class);
                try {
                    if (users[0] == null) {
                        userDao.deleteById(Integer.valueOf(0));
                    } else {
                        userDao.createOrUpdate(users[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute(user);

    }

    /**
     * 获取用户账号
     */
    public static String getUserId_2() {
        return currentUser == null ? "" : currentUser.getAccount();
    }

    /**
     * 获取VIN
     */
    public static String getVin() {
        return currentUser == null ? "" : currentUser.getVin();
    }

    /**
     * 保存VIN
     */
    public void setVin(String vin) {
        // With no current user nothing is changed here, yet setCurrentUser(null) below still
        // deletes row id 0, and the binding is saved for account "".
        if (currentUser != null) {
            currentUser.setVin(vin);
            if (!TextUtils.isEmpty(vin)) {
                // The lookup runs on the calling thread. A VIN with no profile leaves the profile
                // null and posts nothing, while an empty VIN posts an event carrying null.
                TcVehicleProfile info = new TcVehicleProfileDao(this).findByVin(vin);
                currentUser.setTcVehicleProfile(info);
                if (info != null) {
                    EventBus.getDefault().post(new VehicleProfileEvent(info));
                }
            } else {
                currentUser.setTcVehicleProfile(null);
                EventBus.getDefault().post(new VehicleProfileEvent(null));
            }
        }
        setCurrentUser(currentUser);
        // Both tasks use execute, so they run one after another on AsyncTask's serial executor,
        // and the user save comes first. An empty VIN saves a binding for the account alone; any
        // other VIN saves the account-VIN pair.
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... strings) {
                String vin = strings[0];
                BindVehicleInfoDao infoDao = new BindVehicleInfoDao(GeelyApp.this);
                if(TextUtils.isEmpty(vin)){
                    infoDao.saveUserBinding(GeelyApp.getUserId_2());
                }else {
                    infoDao.saveBinding(GeelyApp.getUserId_2(), vin);
                }
                return null;
            }
        }.execute(vin);
    }

    public static boolean isIsToBoundCar() {
        return isIsToBoundCar;
    }

    public static void setIsBoundCar(boolean isBoundCar) {
        GeelyApp.isIsToBoundCar = isBoundCar;
    }
}
