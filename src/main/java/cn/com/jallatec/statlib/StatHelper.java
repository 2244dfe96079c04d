/*
 * Wraps the stat library's static API in a lazily created, process-wide singleton that holds the
 * application context and one reported-info object. Callers get the instance through getInstance,
 * then call init, which puts the app key and install channel on that shared object and sets up
 * context and crash reporting. After that, lifecycle, page, event and account reports are
 * forwarded, each passing the same reported-info object. Most report methods first reapply the
 * periodic send policy, so every such call goes out under the same strategy.
 */
package cn.com.jallatec.statlib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatAccount;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.stat.StatServiceImpl;
import com.tencent.stat.StatSpecifyReportedInfo;
import com.tencent.stat.StatTrackLog;

import java.util.Properties;

/**
 * 腾讯MTA集成
 *
 */
public class StatHelper {
	/**
	 * volatile is required for the double-checked locking in getInstance, so another thread never
	 * reads a reference to a half-constructed instance.
	 */
	private static volatile StatHelper instance = null;
	private Context appContext = null;
	/**
	 * Shared by every report call; only init sets its app key and channel.
	 */
	private StatSpecifyReportedInfo reportInfo = new StatSpecifyReportedInfo();;

	private StatHelper(Context context) {
		// Keeps the application context rather than the given one, so the long-lived singleton
		// does not retain an Activity.
		this.appContext = context.getApplicationContext();
	}

	public void init(String channel, String appKey) {
		reportInfo.setAppKey(appKey);
		reportInfo.setInstallChannel(channel);
		StatConfig.setEnableConcurrentProcess(true);
		StatConfig.setAutoExceptionCaught(true);
		StatService.setContext(appContext);
		initCrashReporter();
		this.configureReporting();
	}

	public void initCrashReporter() {
		StatCrashReporter statCrashReporter = StatCrashReporter.getStatCrashReporter(appContext);
		statCrashReporter.setEnableInstantReporting(true);
		statCrashReporter.setJavaCrashHandlerStatus(true);
		statCrashReporter.setJniNativeCrashStatus(true);
		StatTrackLog.log("init module");
		// 自定义crash event
		StatConfig.setCrashKeyValue("myTag", "myValue");
		// 添加crash回调

		statCrashReporter.addCrashCallback( new StatCrashCallback() {

			@Override
			public void onJniNativeCrash(String error) {
				Log.d("app", "MTA StatCrashCallback onJniNativeCrash:\n" + error);
			}

			@Override
			public void onJavaCrash(Thread thread, Throwable error) {
				Log.d("app", "MTA StatCrashCallback onJavaCrash:\n", error);
			}

		});
	}

	/**
	 * The context of the first caller builds the instance; contexts passed on later calls are
	 * ignored.
	 */
	public static StatHelper getInstance(Context appContext) {
		if (instance == null) {
			synchronized (StatHelper.class) {
				if (instance == null) {
					instance = new StatHelper(appContext);
				}
			}
		}
		return instance;
	}

	public void onResume(Activity activity) {
		this.configureReporting();
		StatServiceImpl.onResume(activity, reportInfo);
	}

	public void onPause(Activity activity) {
		this.configureReporting();
		StatServiceImpl.onPause(activity, reportInfo);
	}

	public void trackKeyValueEvent(String event, Properties properties) {
		this.configureReporting();
		StatServiceImpl.trackCustomKVEvent(appContext, event, properties, reportInfo);
	}

	public void trackEvent(String event, String... string) {
		this.configureReporting();
		StatServiceImpl.trackCustomEvent(appContext, event, reportInfo, string);
	}

	public void setDebugMode(boolean isdebug) {
		StatConfig.setDebugEnable(isdebug);
	}

	/**
	 * Uses periodic sending every 30 minutes with smart reporting enabled; the policy is re-set
	 * before most reports, not just at init.
	 */
	private void configureReporting() {
		// 设置发送策略
		StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
		// 设置上报间隔，单位：分钟
		StatConfig.setSendPeriodMinutes(30);
		StatConfig.setEnableSmartReporting(true);
	}

	public void reportUserQq(String uid) {
		this.configureReporting();
		StatConfig.setCustomUserId(appContext, uid);
		StatServiceImpl.reportQQ(appContext, uid, reportInfo);
	}

	/**
	 * The appContext parameter shadows the field, so this report uses the caller's context, and
	 * unlike most methods it does not reapply the send policy.
	 */
	public void reportAccount(Context appContext, String name) {
		StatAccount statAccount = new StatAccount(
				name, 5);
		StatConfig.setCustomUserId(appContext, name);
		StatServiceImpl.reportAccount(appContext, statAccount, reportInfo);
	}

	public void trackTimedEvent(String event, Properties properties, int interval) {
		this.configureReporting();
		StatServiceImpl.trackCustomKVTimeIntervalEvent(appContext, event, properties,
				interval, reportInfo);
	}

	public void beginPage(String pageName) {
		this.configureReporting();
		StatServiceImpl.trackBeginPage(appContext, pageName, reportInfo);
	}

	public void endPage(String pageName) {
		this.configureReporting();
		StatServiceImpl.trackEndPage(appContext, pageName, reportInfo);
	}

	/**
	 * Like endCustomEvent, this uses the caller's context and skips configureReporting, so the
	 * begin and end of a custom event are reported under whatever policy was last set.
	 */
	public void beginCustomEvent(Context appContext,String event,String... string){
		StatServiceImpl.trackCustomBeginEvent(appContext, event, reportInfo, string);
	}

	public void endCustomEvent(Context appContext,String event,String... string){
		StatServiceImpl.trackCustomEndEvent(appContext, event, reportInfo, string);
	}

}
