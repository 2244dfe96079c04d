/*
 * Holds the IM SDK kit behind a lazily created singleton and wraps SDK setup, login and opening a
 * chat. init initializes the SDK for the detected environment. initImKit or setImKit must then
 * supply the kit, because login, openChattingActivity and ContactProfileManager all read the
 * static imKit, which starts out null.
 */
package com.midanor.geelyconsumer.common.modulehome.imchatview.setup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.tcms.env.EnvManager;
import com.alibaba.tcms.env.TcmsEnvType;
import com.alibaba.tcms.env.YWEnvManager;
import com.alibaba.tcms.env.YWEnvType;

public class YwImManager {

    private static YwImManager instance;

    public static YwImManager getInstance() {
        if (instance == null) {
            instance = new YwImManager();

        }
        return instance;
    }

    /**
     * Static, so every caller shares the same kit no matter which instance set it.
     */
    private static YWIMKit imKit;
    private Application application;
    public YWIMKit getImKit() {
        return imKit;
    }

    public void setImKit(YWIMKit imKit) {
        YwImManager.imKit = imKit;
    }


    public void initImKit(String userId, String appKey){
        YwImManager.imKit = YWAPI.getIMKitInstance(userId, appKey);
    }
    private YwImManager() {

    }

    public static String ONLINE_APP_KEY = "YOUR_ONLINE_APP_KEY";
    /**
     * Overwritten by init with the environment that YWEnvManager reports.
     */
    public static  YWEnvType envType = YWEnvType.TEST;
    public static  final String DEFAULT_TEST_APP_KEY = "YOUR_TEST_APP_KEY";

    public void init(Application application) {
        this.application = application;
        envType = YWEnvManager.getEnv(application);
        IMAutoLoginInfoStoreUtil.getLoginUserId();
        String appKey = IMAutoLoginInfoStoreUtil.getAppkey();

        // This local TcmsEnvType shadows the static envType field, and the branches below test
        // only the local one.
        TcmsEnvType envType = EnvManager.getInstance().getCurrentEnvType(this.application);
        // ONLINE and PRE use the app key from IMAutoLoginInfoStoreUtil, or ONLINE_APP_KEY when
        // that key is empty; an environment other than these and TEST initializes nothing.
        if (envType == TcmsEnvType.ONLINE || envType == TcmsEnvType.PRE) {
            if (! TextUtils.isEmpty(appKey)) {
                YWAPI.init(this.application,appKey);
            } else {
                YWAPI.init(this.application,ONLINE_APP_KEY);
            }
        } else if (envType == TcmsEnvType.TEST) {
            // TEST reads app_key from the default shared preferences and falls back to
            // DEFAULT_TEST_APP_KEY when it is empty or absent.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
            String appkey = preferences.getString("app_key","");
            WxLog.i("APPKEY","appKey = "+appkey);
            if (!TextUtils.isEmpty(appkey)) {
                YWAPI.aliInit(this.application, appkey, "cnalichn");
            } else {
                YWAPI.aliInit(this.application, DEFAULT_TEST_APP_KEY, "cnalichn");
            }
        }
    }


    /**
     * 云旺登陆
     */
    public void login(String userId,String passWord){
        // Throws NullPointerException if imKit has not been set; the result is only logged, so
        // callers get no signal of success or failure.
        IYWLoginService loginService = imKit.getLoginService();
        Log.e("TAG", "发送者登入时候的useId:  " + userId);
        Log.e("TAG", "发送者登入时候的passWord:  ******");
        loginService.login(YWLoginParam.createLoginParam(userId, passWord), new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                Log.e("TAG", "云旺登陆成功");
            }

            @Override
            public void onError(final int i, final String s) {
                Log.e("TAG", "云旺登陆失败: "+ i + s);
            }

            @Override
            public void onProgress(int i) {
            }
        });
    }



    /**
     * 打开云旺聊天页面
     */
    public void openChattingActivity(Context context, String userId, String password){
        Log.e("TAG", "接受者使用useId:  " + userId);
        Log.e("TAG", "接受者使用passWord:  " + password);
        // Reads the static imKit, so initImKit or setImKit must have run first.
        context.startActivity(imKit.getChattingActivityIntent(userId, password));
    }

}
