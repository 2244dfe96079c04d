/*
 * Application subclass that holds process-wide static state (signed-in user, capabilities, a
 * bound-car flag) and a weak reference to itself, set in onCreate, which the static getters and
 * push helpers read. Push alias and tags are saved to preferences and then sent as messages 1001
 * and 1002 to a Handler that calls JPush; the callback re-posts them after 30 seconds when JPush
 * reports 6002. setCurrentUser and setVin change the static user at once and write it, and the
 * vehicle binding, from AsyncTask background threads. onCreate must run before getInstance or any
 * push method, since they dereference instance.
 */
package com.midanor.geelyconsumer;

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
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.BindVehicleInfoDao;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.event.VehicleProfileEvent;
import com.midanor.geelyconsumer.common.geely.prefs.DefaultPrefHelper;
import com.midanor.geelyconsumer.common.geely.prefs.NamedPrefHelper;
import com.midanor.geelyconsumer.common.geely.utils.FrescoConfigFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GeelyApp extends MultiDexApplication {
    /**
     * Preference keys: the alias goes to the default preferences, and the tags go to the named
     * preferences chosen by the string passed to setTags and getTags.
     */
    private static final String PERF_PUSH_ALIAS = "PERF_PUSH_ALIAS";
    private static final String PERF_PUSH_TAGS = "PERF_PUSH_TAGS";

    /**
     * Static fields are shared by every caller in the process and are reset when the process
     * restarts.
     */
    private static CurrentUser currentUser;
    public AMapLocation selfLocation = null;
    /**
     * Set in onCreate. getInstance, the callback and the handler call instance.get(), so each of
     * them needs onCreate to have run first.
     */
    private static WeakReference<GeelyApp> instance;
    private static ArrayList<Capability> capabilities;
    private static boolean isIsToBoundCar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before API 21 the runtime loads only the primary dex, so the secondary dex files are
        // installed here, before other app classes are loaded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(this);
        }
    }

    /**
     * Makes the roboto_light asset the default font, with the fontPath attribute available for
     * per-view overrides.
     */
    public void initTypeFace(){
        CalligraphyConfig.Builder builder= new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath);
        builder.setDefaultFontPath("fonts/roboto_light.ttf");
        CalligraphyConfig.initDefault(builder.build());
    }
    /** Set alias recursively */
    private final TagAliasCallback tagAliasCallback = new TagAliasCallback() {

        // Code 0 means success. On 6002, the alias and tags that were sent are queued again as
        // messages 1001 and 1002 after 1000 * 30 ms. These loop back through handleMessage to this
        // callback until a code other than 6002 arrives; null values are not retried.
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 0:
                    Logger.d("Set tag and alias success", new Object[0]);
                    break;

                case 6002:
                    Logger.d("Failed to set alias and tags due to timeout. Try again after 60s.", new Object[0]);
                    if(s != null) {
                        instance.get().handler.sendMessageDelayed(instance.get().handler.obtainMessage(1001, s), 1000 * 30);
                    }
                    if(set != null) {
                        instance.get().handler.sendMessageDelayed(instance.get().handler.obtainMessage(1002, set), 1000 * 30);
                    }
                    break;

                default:
                    Logger.d("Failed with errorCode = " + i, new Object[0]);
            }
        }
    };
    /** Handler to set alias and tags */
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
                    Logger.d("Set alias in handler.", (Set) msg.obj);
                    JPushInterface.setTags(instance.get(), (Set) msg.obj, instance.get().tagAliasCallback);
                    break;
                default:
                    Logger.d("Unhandled msg - " + msg.what, new Object[0]);
            }
        }

    };

    /**
     * Removes only queued alias messages (what 1001); tag messages still pending are kept.
     */
    public void removeRetryAlias(){
        instance.get().handler.removeMessages(1001);
    }

    /**
     * 设置 tags
     */
    public void setTags(String context, Set<String> tags) {
        // A non-null set is changed in place: the remote-control tag is added, the set is filtered
        // by JPush, and it is stored as a string. A null set skips storage but is still sent.
        if (tags != null) {
            tags.add(String.valueOf(RemoteControlResponse.TAG_REMOTE_CONTROL));

            tags = JPushInterface.filterValidTags(tags);
            NamedPrefHelper.getInstance(context).putString(PERF_PUSH_TAGS, JPushInterface.getStringTags(tags));
        }

        handler.sendMessage(handler.obtainMessage(1002, tags));
    }

    /**
     * Rebuilds the set by splitting the stored string on commas; for example, "a,b" gives {a, b}.
     * Returns null, not an empty set, when nothing is stored.
     */
    public Set<String> getTags(String context) {
        String appTags = NamedPrefHelper.getInstance(context).getString(PERF_PUSH_TAGS);
        Set<String> tags = TextUtils.isEmpty(appTags)?null:new HashSet<>();
        if (!TextUtils.isEmpty(appTags)) {
            String[] appTagsSplit = appTags.split(",");
            for (String appTag:appTagsSplit){
                tags.add(appTag);
            }
        }
        return tags;
    }

    public void setAlias(String alias) {
        // A null or empty alias is stored as "", and pending alias retries are cancelled before ""
        // is sent, so a queued retry cannot re-apply the old alias afterwards.
        if(TextUtils.isEmpty(alias)) {
            DefaultPrefHelper.getInstance().putString(PERF_PUSH_ALIAS, "");
            removeRetryAlias();
            handler.sendMessage(handler.obtainMessage(1001, ""));
        } else {
            DefaultPrefHelper.getInstance().putString(PERF_PUSH_ALIAS,alias);
            handler.sendMessage(handler.obtainMessage(1001, alias));
        }
    }

    public String getAlias() {
        // Returns "" when no alias has been stored.
        return DefaultPrefHelper.getInstance().getStringOrDefault(PERF_PUSH_ALIAS, "");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before anything else, because the push handler and callback
        // dereference it.
        instance = new WeakReference<>(this);
        // Fresco must be initialized before any drawee view is inflated.
        Fresco.initialize(this, FrescoConfigFactory.getImagePipelineConfig(this));
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);//正式版的时候设置false，关闭调试
        //极光推送
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // Icon used in the status bar for notifications built by the default JPush builder.
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        // The locale is forced to Chinese at startup, whatever the device setting.
        setLanguage(Locale.CHINESE);
    }

    private void setLanguage(Locale locale) {
        // A null locale is ignored. Otherwise both the JVM default locale and the application
        // resources' configuration switch to it.
        if(locale != null) {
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
        // Stores the given list reference as is; it is not copied.
        GeelyApp.capabilities = capabilities;
    }

    public static GeelyApp getInstance() {
        // Throws NullPointerException if called before onCreate has assigned instance.
        return instance.get();
    }

    public static CurrentUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(CurrentUser pCurrentUser) {
        // The static field changes at once, so getCurrentUser sees the new user before the write
        // finishes. In the background, a null user deletes row id 0, and any other user is created
        // or updated; exceptions are only printed.
        currentUser = pCurrentUser;

        new AsyncTask<CurrentUser, Void, Void>() {

            @Override
            protected Void doInBackground(CurrentUser... currentUserTemp) {
                EntityDao<CurrentUser, Integer> entityDao = new EntityDao<>(getInstance(), CurrentUser.class);
                try {
                    if (currentUserTemp[0] == null) {
                        entityDao.deleteById(0);
                    } else {
                        entityDao.createOrUpdate(currentUserTemp[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute(pCurrentUser);

    }

    public static String getUserId_2() {
        // Returns "" when no user is set.
        return currentUser == null ? "" : currentUser.getAccount();
    }

    /** The car-net user's account (the id the car-net requests carry). */
    public static String getCurrentUserId() {
        return getUserId_2();
    }

    public static String getVin() {
        return currentUser == null ? "" : currentUser.getVin();
    }

    /**
     * With a user set, a non-empty VIN looks up its profile and posts an event only if one is
     * found, while an empty VIN clears the profile and always posts a null event. Without a user,
     * setCurrentUser(null) still runs and deletes row 0, and the binding is saved with "" as the
     * account.
     */
    public void setVin(String pVIN){
        if(currentUser != null) {

            currentUser.setVin(pVIN);
            if(!TextUtils.isEmpty(pVIN)) {
                // The profile lookup runs on the calling thread, unlike the writes below.
                TcVehicleProfile tcVehicleProfile =new TcVehicleProfileDao(this).findByVin(pVIN);
                currentUser.setTcVehicleProfile(tcVehicleProfile);
                if (tcVehicleProfile != null) {
                    EventBus.getDefault().post(new VehicleProfileEvent(tcVehicleProfile));
                }
            }else {
                currentUser.setTcVehicleProfile(null) ;
                EventBus.getDefault().post(new VehicleProfileEvent(null));
            }
        }
        setCurrentUser(currentUser);
        new AsyncTask<String, Void, Void>() {

            @Override
            protected Void doInBackground(String... strings) {
                String vin = strings[0];
                BindVehicleInfoDao bindVehicleInfoDao = new BindVehicleInfoDao(GeelyApp.this);
                // An empty VIN calls saveUserBinding with only the account; otherwise saveBinding
                // gets both the account and the VIN.
                if (TextUtils.isEmpty(vin)) {
                    bindVehicleInfoDao.saveUserBinding(getUserId_2());
                } else {
                    bindVehicleInfoDao.saveBinding(getUserId_2(), vin);
                }
                return null;
            }
        }.execute(pVIN);
    }

    public static boolean isIsToBoundCar() {
        // Static flag that lives only in memory and starts as false in each new process.
        return isIsToBoundCar;
    }

    public static void setIsBoundCar(boolean pIsToBoundCar) {
        GeelyApp.isIsToBoundCar = pIsToBoundCar;
    }
}
