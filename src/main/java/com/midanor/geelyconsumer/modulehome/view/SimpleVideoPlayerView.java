/*
 * Shows a full-window overlay that logs in to a video platform through SdkManager and previews one
 * camera stream in a SurfaceView. Attacher puts an instance, tagged with a fixed view id, into an
 * Activity's decor view. showSimpleVideoPlayerView copies device and login values into fields,
 * starts the login and makes the view visible. The SDK login callback posts a message to a
 * Handler, whose LOGIN_SUCCESS case calls gotoLive; gotoLive runs startPreview on a new thread
 * with its own Looper. closeSimpleVideoPlayerView quits that Looper and hides the view, and
 * handleBackPressed calls it only while the view is visible.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_ScheduleBean;
import com.midanor.geelyconsumer.modulehome.monitor.Constants;
import com.midanor.geelyconsumer.modulehome.monitor.MonitorManager;
import com.midanor.geelyconsumer.modulehome.utils.LoadingDialogUtils;
import com.hikvision.sdk.util.SdkUtils;
import com.hikvision.sdk.SdkManager;
import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.hikvision.sdk.net.bean.LoginData;
import com.hikvision.sdk.net.callback.ResultCallback;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

/**
 * 继承FrameLayout监控页面容器view
 */
public class SimpleVideoPlayerView extends FrameLayout implements SurfaceHolder.Callback {

	private static final String TAG = SimpleVideoPlayerView.class.getSimpleName();
	/**
	 * Static, so an address set by one instance's showSimpleVideoPlayerView is kept for every
	 * later instance. The login name and password are per instance.
	 */
	private static String serverAdd = "203.0.113.10:443";
	private String serverName = "admin";
	private String serverPwd = "YOUR_PASSWORD";
	private SubResourceNodeBean subResourceNodeBean;
	private SharedPreferences sharedPreferences;
	/**
	 * Stream type and window number passed to startPreview; the isPlaying(1) checks elsewhere test
	 * that same window.
	 */
	private int mStreamType = 1;
	private final Context mContext;
	private final ImageView mCloseIV;
	public static final int LOGIN_SUCCESS = 1;
	public static final int LOGIN_FAILED = 2;
	public static final int LOGOUT_SUCCESS = 3;
	public static final int LOGOUT_FAILED = 4;
	private int PLAY_WINDOW_ONE = 1;
	private final CustomSurfaceView mVideoView;
	/**
	 * Created along with the view, so it handles messages on the Looper of the thread that
	 * constructs the view.
	 */
	private PlayerMessageHandler handler = new PlayerMessageHandler();
	/**
	 * Looper of the current preview thread. It is volatile because the preview thread writes it
	 * while closeSimpleVideoPlayerView reads and clears it on another thread.
	 */
	private volatile Looper mPreviewLooper;

	public SimpleVideoPlayerView(@NonNull Context context) {
		this(context, null);
	}

	public SimpleVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		sharedPreferences = mContext.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
		// Hidden until showSimpleVideoPlayerView is called; while shown, the translucent
		// background set below covers whatever lies underneath.
		setVisibility(GONE);
		mVideoView = new CustomSurfaceView(context);
		addView(mVideoView);
		configVideoView(context);
		mVideoView.getHolder()
				.addCallback(this);
		mCloseIV = new ImageView(context);
		addView(mCloseIV);
		configCloseTv(context);
		setBackgroundColor(Color.parseColor("#88000000"));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The expression is true for either result of super.onTouchEvent, so every touch is
		// consumed and does not reach views behind the overlay.
		return !super.onTouchEvent(event) || super.onTouchEvent(event);
	}

	private void configCloseTv(Context context) {
		// The size is 60 by 60 raw pixels, while the 40 margins below are converted from dp.
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(60, 60);
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		final DisplayMetrics dm = context.getResources()
				.getDisplayMetrics();
		params.topMargin = (int) TypedValue.applyDimension(COMPLEX_UNIT_DIP, 40, dm);
		params.rightMargin = (int) TypedValue.applyDimension(COMPLEX_UNIT_DIP, 40, dm);
		mCloseIV.setLayoutParams(params);
		mCloseIV.setImageResource(R.mipmap.ic_cancel);
		mCloseIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeSimpleVideoPlayerView();
			}
		});
	}

	protected String getMac() {
		final WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		final WifiInfo info = wifi.getConnectionInfo();
		String address = info.getMacAddress();
		// A null address becomes an empty string, which makes loginOpt stop with a toast.
		return (null == address) ? "" : address;
	}

	public void showSimpleVideoPlayerView(As_ScheduleBean.VideoParameterBean videoParameterBean) {
		subResourceNodeBean = new SubResourceNodeBean();
		// Default system code, replaced below when the parameters carry a platform id.
		subResourceNodeBean.setSysCode("baed01bcf3eb4027947fa322ae1c394f");
		if (videoParameterBean.getDeviceIp() != null) {
			serverAdd = videoParameterBean.getDeviceIp();
			if (String.valueOf(videoParameterBean.getDevicePort()) != null)
				serverAdd += ":" + videoParameterBean.getDevicePort();
		}
		if (videoParameterBean.getLoginName() != null)
			serverName = videoParameterBean.getLoginName();
		if (videoParameterBean.getLoginPwd() != null)
			serverPwd = videoParameterBean.getLoginPwd();
		if (videoParameterBean.getDevicePlatId() != null)
			subResourceNodeBean.setSysCode(videoParameterBean.getDevicePlatId());
		loginOpt();
		// The view becomes visible before the login result arrives; the preview starts only after
		// LOGIN_SUCCESS reaches the handler.
		setVisibility(VISIBLE);
	}

	private void loginOpt() {
		// The fields are copied into finals so the callback can use them. The login is refused
		// with a toast if any of address, name, password or MAC is empty.
		final String serverAddress = serverAdd;
		final String serverName = this.serverName;
		final String serverPwd = this.serverPwd;
		String mac = getMac();
		if (TextUtils.isEmpty(mac)) {
			mac = "";
		}
		if (TextUtils.isEmpty(serverAddress) || TextUtils.isEmpty(serverName) || TextUtils.isEmpty(serverPwd) || TextUtils
				.isEmpty(mac)) {
			LoadingDialogUtils.showToastRes(mContext, R.string.empty_tip);
			return;
		}
		final String loginUrl = "https://" + serverAddress;
		Toast.makeText(mContext, "加载中", Toast.LENGTH_SHORT).show();
		SdkManager.getInstance()
				.login(loginUrl, serverName, serverPwd, mac, new ResultCallback() {
					@Override
					public void onFailure() {
						handler.sendEmptyMessage(LOGIN_FAILED);
					}

					@Override
					public void onSuccess(Object data) {
						// A success result that is not a LoginData sends no message, so the
						// preview never starts. Otherwise the login data and address go to
						// MonitorManager, and the name, password and address are saved to
						// preferences.
						if (data instanceof LoginData) {
							handler.sendEmptyMessage(LOGIN_SUCCESS);
							MonitorManager.getInstance()
									.setLoginData(((LoginData) data));
							MonitorManager.getInstance()
									.setServerAddress(serverAddress);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString(Constants.KEY_LOGIN_NAME, SimpleVideoPlayerView.this.serverName);
							editor.putString(Constants.KEY_LOGIN_PWD, SimpleVideoPlayerView.this.serverPwd);
							editor.putString(Constants.KEY_SERVER_ADDRESS, serverAdd);
							editor.apply();
							SdkUtils.parseVersionList(((LoginData) data).getVersion());
						}
					}
				});
	}

	/**
	 * close player
	 */
	public void closeSimpleVideoPlayerView() {
		if (SdkManager.getInstance()
				.isPlaying(1)) {
			LoadingDialogUtils.showToastRes(mContext, R.string.live_stop_success);
		}
		// The field is read once into a local so the null check and quit act on the same Looper.
		// Quitting ends Looper.loop, so the preview thread's run method returns.
		final Looper previewLooper = mPreviewLooper;
		if (previewLooper != null) {
			previewLooper.quit();
			mPreviewLooper = null;
		}
		setVisibility(GONE);
	}

	@SuppressLint("HandlerLeak")
	private final class PlayerMessageHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every case dismisses the loading dialog; only LOGIN_SUCCESS goes on to start the
			// preview.
			switch (msg.what) {
				case LOGIN_SUCCESS:
					LoadingDialogUtils.dismissDialog();
					onLoginSuccess();
					break;
				case LOGIN_FAILED:
					LoadingDialogUtils.dismissDialog();
					Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
					break;
				case LOGOUT_SUCCESS:
					LoadingDialogUtils.dismissDialog();
					Toast.makeText(mContext, "退出成功", Toast.LENGTH_SHORT).show();
					break;
				case LOGOUT_FAILED:
					LoadingDialogUtils.dismissDialog();
					Toast.makeText(mContext, "退出失败", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		}
	}

	private void configVideoView(Context context) {
		final DisplayMetrics dm = context.getResources()
				.getDisplayMetrics();
		// Full width and 280 dp tall, centred in the overlay.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue
				.applyDimension(COMPLEX_UNIT_DIP, 280, dm));
		params.gravity = Gravity.CENTER;
		mVideoView.setLayoutParams(params);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Shows the stopped notice only if window 1 is still playing when the surface goes away.
		if (SdkManager.getInstance()
				.isPlaying(1)) {
			LoadingDialogUtils.showToastRes(mContext, R.string.live_stop_success);
		}
	}

	/**
	 * 登录成功
	 */
	public void onLoginSuccess() {

		Toast.makeText(mContext, "实时监控登录成功", Toast.LENGTH_SHORT).show();
		// Uses the bean built by showSimpleVideoPlayerView, whose sys code selects the camera to
		// preview.
		gotoLive(subResourceNodeBean);
	}

	/**
	 * 开始取流
	 *
	 * @param subResourceNodeBean subResourceNodeBean
	 */
	protected void gotoLive(final SubResourceNodeBean subResourceNodeBean) {

		if (subResourceNodeBean != null) {

			Toast.makeText(mContext, R.string.loading_process_tip, Toast.LENGTH_SHORT)
					.show();

			// Looper.prepare gives this thread a message queue, so Toast calls made on it have a
			// Looper. Looper.loop then keeps the thread alive until closeSimpleVideoPlayerView
			// quits it.
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					mPreviewLooper = Looper.myLooper();
					SdkManager.getInstance()
							.startPreview(PLAY_WINDOW_ONE, subResourceNodeBean.getSysCode(), mVideoView, mStreamType,
									new ResultCallback() {
										@Override
										public void onFailure() {
											Toast.makeText(mContext, "网络过差,启动取流失败,请确定当前网络可用", Toast.LENGTH_SHORT).show();
										}

										@Override
										public void onSuccess(Object o) {
											Toast.makeText(mContext, "启动取流成功", Toast.LENGTH_SHORT).show();

										}
									});
					Looper.loop();
				}
			}.start();

		}
		else {
			LoadingDialogUtils.showToastRes(mContext, R.string.empty);
		}
	}

	public boolean handleBackPressed() {
		boolean handled = false;
		// Returns true only when the overlay was showing and has now been closed, so the caller
		// can skip its own back handling.
		if (getVisibility() == VISIBLE) {
			closeSimpleVideoPlayerView();
			handled = true;
		}
		return handled;
	}

	/**
	 * Attacher
	 */
	public static class Attacher {

		/**
		 * Fixed id used both to tag the new player and to find older ones to remove.
		 */
		private static final int playerViewId = R.id.simple_video_player_view;
		private final SimpleVideoPlayerView player;
		private final ViewGroup decorView;

		private Attacher(Activity activity) {
			this.player = new SimpleVideoPlayerView(activity);
			this.player.setId(playerViewId);
			this.decorView = (ViewGroup) activity.getWindow().getDecorView();
		}

		public static Attacher create(Activity activity) {
			return new Attacher(activity);
		}

		public SimpleVideoPlayerView attach() {
			// Views already carrying the player id are searched for and removed before the new
			// player is added.
			removeExisting(decorView);
			this.decorView.addView(player);
			return player;
		}

		void removeExisting(ViewGroup root) {
			// Walks the whole tree depth first, removing children whose id matches and descending
			// into every ViewGroup child.
			for (int i = 0; i < root.getChildCount(); i++) {
				View child = root.getChildAt(i);
				if (child.getId() == playerViewId) {
					root.removeView(child);
				}
				if (child instanceof ViewGroup) {
					removeExisting((ViewGroup) child);
				}
			}
		}
	}
}
