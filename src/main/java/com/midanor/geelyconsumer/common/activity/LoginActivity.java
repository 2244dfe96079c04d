/*
 * Shows a phone-number login screen that switches between password and SMS-code modes, checks the
 * input and passes it to LoginPresenter, while LoginCodePresenter requests the SMS code. Every
 * tappable view reaches onClick through the view binding, which must fill the @BindView fields
 * before any handler runs. The mIsPwd flag is shared by onClick, the mode toggle and login, so one
 * value decides which field is read, which messages appear and which presenter call is made. The
 * public turnToNextActivity uses the "from" extra and the static TAG to pick the next screen.
 * Debuggable builds also show an environment picker that clears stored preferences and restarts
 * the app.
 */
package com.midanor.geelyconsumer.common.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.controller.LoginCodePresenter;
import com.midanor.geelyconsumer.common.controller.LoginPresenter;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.RestartAPPTool;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.YaHeiBoldEditTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Sends the login request. It is created in initView with this activity, and login picks its
     * password or code method.
     */
    private LoginPresenter controller;
    /**
     * Used only by getCode, to request a code for the phone number typed into the account field.
     */
    private LoginCodePresenter codeContoller;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_account)
    YaHeiBoldEditTextView etAccount;
    @BindView(R.id.et_pwd)
    YaHeiBoldEditTextView etPwd;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    /**
     * Row with the environment picker. initView makes it visible only when the APK is debuggable.
     */
    @BindView(R.id.change_environment_ll)
    LinearLayout change_environment_ll;

    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.et_code)
    SofiaProEditText etCode;
    @BindView(R.id.tv_get_code)
    MicrosoftYaHeiUIBoldTextView tvGetCode;
    @BindView(R.id.btn_login)
    AnimatedTextView btnLogin;

    /**
     * True means password mode and false means SMS-code mode. It starts true, so until the toggle
     * is tapped, login reads etPwd and calls loginByPassword.
     */
    private boolean mIsPwd = true;
    /**
     * Set by startTime and cancelled in onDestroy, so that ticks stop touching the button once the
     * activity is gone.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the "from" intent extra, which defaults to 0. Only 1 makes turnToNextActivity route by
     * TAG. Any other value returns to MainActivity.
     */
    private int isFrom = 0;
    private UMShareAPI mShareAPI;
    /**
     * Static, so it is shared by every instance and outlives this activity. turnToNextActivity
     * compares it with the constants below and resets it to empty afterwards. An empty or
     * unmatched value routes nowhere, and the activity just finishes.
     */
    public static String TAG = "";
    private static String DRIVERTEST = "driver";
    private static String MESSAGE = "message";
    private static String ORDER = "order";
    private static String SHOPCART = "shopcart";
    private static String PERSONAL = "personal";
    private static String IM = "IM";
    private static String CAR_SHARE = "CAR_SHARE";
    private static String SALES = "sales";
    private static String RESERVATION = "reservation";

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        isFrom = getIntent().getIntExtra("from", 0);

        tvTitle.setText(R.string.u_login_title);
        tvLoginType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ivLeft.setImageResource(R.drawable.dt_icon_home);
        ivRight.setImageResource(R.mipmap.ic_menu);
        ivRight.setVisibility(View.VISIBLE);
        controller = new LoginPresenter(this);
        codeContoller = new LoginCodePresenter(this);
        mShareAPI = UMShareAPI.get(this);
        // Unless the APK is debuggable, the environment row keeps whatever visibility the layout
        // gives it.
        if (AppHelper.isApkDebugable(this)){
            change_environment_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_right, R.id.btn_login, R.id.iv_left, R.id.tv_login_type, R.id.tv_get_code, R.id.tv_registers, R.id.tv_forgot_pwd, R.id.tv_chang,
            R.id.iv_qq_login, R.id.iv_weixin_login, R.id.iv_sina_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                btnLogin.startAnimation();
                String account = etAccount.getText().toString();
                // The credential comes from the password field or the code field, depending on
                // mIsPwd. login later uses the same flag to choose the presenter call, so the
                // field and the call always agree.
                String credential = "";
                if(mIsPwd){
                    credential = etPwd.getText().toString();
                }else{
                    credential = etCode.getText().toString();
                }
                // Checks run in order and stop at the first failure: empty account, then a number
                // FormatUtil rejects as a mobile phone, then an empty credential with a message
                // for the current mode. For example, an empty account with a filled password shows
                // only the empty-account toast.
                if(TextUtils.isEmpty(account)){
                    showToast("账号不能为空");
                    return;
                }
                if(!FormatUtil.isMobilePhone(account)){
                    showToast("请输入正确的手机号码");
                    return;
                }
                if(TextUtils.isEmpty(credential)){
                    if(mIsPwd){
                        showToast("请输入密码");
                    }else{
                        showToast("请输入验证码");
                    }
                    return;
                }
                login(account, credential);
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_login_type:
                // Flips the mode. The label then names the other mode the user can switch back to,
                // so after moving to code mode it offers account-password login.
                if (mIsPwd) {
                    mIsPwd = false;
                    tvLoginType.setText("账号密码登录");
                } else {
                    mIsPwd = true;
                    tvLoginType.setText("手机快捷登录");
                }
                selectLoginType(mIsPwd);
                break;
            case R.id.tv_registers:
                // Opens the screen by action name and limits the intent to this app's package, so
                // only this app's components can receive it.
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                startActivity(intent);
                break;
            case R.id.tv_forgot_pwd:
                Intent authenticationIntent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.AuthenticationActivity");
                authenticationIntent.setPackage(AppHelper.getPackageName(this));
                startActivity(authenticationIntent);
                break;
            case R.id.tv_chang:
                // The list order must match alertViewClick, which maps tapped positions 0 to 4
                // onto AppConfig.setEnvironment with the same index.
                initAlertView(new String[]{" 测试环境", "UAT环境", "培训环境", "预发环境", "正式环境"}, "");
                break;
            case R.id.iv_qq_login:
                // The three social buttons only fetch platform info through UMShareAPI.
                // umAuthListener answers each outcome with a toast and does not pass the returned
                // data on.
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_weixin_login:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_sina_login:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Runs the same phone checks as login but shows one shared message. If they pass, the
        // button is greyed and disabled before the request, so further taps are ignored. It stays
        // disabled until the startTime countdown finishes or getCodeError re-enables it.
        String phone = etAccount.getText().toString();
        if (TextUtils.isEmpty(phone) || !FormatUtil.isMobilePhone(phone)) {
            showToast("手机号码不正确");
            return;
        }
        tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
        tvGetCode.setEnabled(false);
        codeContoller.requestLoginCode(phone, "get_code_phone");
    }

    /**
     * Public and not called within this activity. It counts down 60 seconds in 1-second ticks and
     * shows the whole seconds left, so 45000 ms remaining shows 45. When it finishes, the button
     * switches to the retry text and the red colour and is enabled again.
     */
    public void startTime() {
        tvGetCode.setEnabled(false);
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "秒");
                tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));

            }

            public void onFinish() {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
            }

        }.start();
    }

    /**
     * Puts the get-code button straight into the state the countdown's onFinish leaves it in,
     * without waiting for any timer.
     */
    public void getCodeError() {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
    }

    /**
     * true shows the password panel and hides the code panel, and false does the reverse, so
     * exactly one of the two is visible.
     */
    private void selectLoginType(boolean loginType) {
        if (loginType) {
            llLoginCode.setVisibility(View.GONE);
            llLoginPwd.setVisibility(View.VISIBLE);
        } else {
            llLoginCode.setVisibility(View.VISIBLE);
            llLoginPwd.setVisibility(View.GONE);
        }
    }


    /**
     * ---------------UMeng授权登陆------------------------------------------------------------------------
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取资料成功
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //获取资料失败
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //取消授权
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * ---------------环境切换------------------------------------------------------------------------
     */
    private void initAlertView(String[] strings, String tag) {
        // Builds an action sheet with the given labels as its items and a cancel entry. Any tap,
        // cancel included, goes to alertViewClick along with the AlertView and the position.
        AlertView.Builder builder = new AlertView.Builder();
        builder.setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(strings)
                .setCancelText("取消")
                .setTitle("选择环境")
                .setOnItemClickListener(new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                }).build();
        AlertView alertView = new AlertView(builder);
        alertView.show();
    }

    private void alertViewClick(Object o, int position) {
        // Position -1 is handled as cancel: the sheet is dismissed and nothing else changes. Any
        // other position sets the environment when it is 0 to 4, then clears preferences, stores
        // the position and restarts the app.
        switch (position) {
            case -1:
                ((AlertView) o).dismiss();
                return;
            case 0:
                AppConfig.setEnvironment(0);
                break;
            case 1:
                AppConfig.setEnvironment(1);
                break;
            case 2:
                AppConfig.setEnvironment(2);
                break;
            case 3:
                AppConfig.setEnvironment(3);
                break;
            case 4:
                AppConfig.setEnvironment(4);
        }
        // Preferences must be cleared before select_position is written. Otherwise the clear would
        // also wipe the choice just made.
        Tools.clearSp();
        SharedPreferencesUtil.putInt("select_position", position);
        RestartAPPTool.restartAPP(this);
    }


    private void login(String account, String credential) {
        // Chooses the presenter call by the same mIsPwd flag that onClick used to read the
        // credential.
        if (mIsPwd) {
            controller.loginByPassword(account, credential);
        } else {
            controller.loginByCode(account, credential);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the shared menu state to its first entry, selected with the home icon, and sets
        // positionList to 0 before going back to MainActivity.
        Tools.resetMenuList();
        Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
        MyApplication.positionList = 0;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // The launcher action and category together with NEW_TASK and RESET_TASK_IF_NEEDED start
        // MainActivity the way the launcher would. This activity then finishes instead of calling
        // the default back handling.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after startTime has run, so it can still be null here.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }

    public void turnToNextActivity() {
        // Only from == 1 routes by TAG, and each matching branch starts one screen. The activity
        // then finishes and TAG is cleared whether or not a branch matched. For example, TAG
        // "shopcart" opens the carts screen with from set to 1.
        if (isFrom == 1) {
            if (TAG.equals(DRIVERTEST)) {
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                startActivity(intent);
            } else if (TAG.equals(MESSAGE)) {
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                startActivity(intent);
            } else if (TAG.equals(ORDER)) {
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                startActivity(intent);
            } else if (TAG.equals(SHOPCART)) {
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                intent.putExtra("from", 1);
                startActivity(intent);
            } else if (TAG.equals(PERSONAL)) {
                // The only branch that starts its target by class instead of by action name.
                startActivity(new Intent(LoginActivity.this, PersonCenterActivity.class));
            } else if (TAG.equals(RESERVATION)) {
                // RESERVATION and SALES both start this same action.
                Intent intent = new Intent("com.midanor.geelyconsumer.modulehome.activity.MainActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                startActivity(intent);
            } else if (TAG.equals(IM)) {
                // IM and CAR_SHARE both open the bridge screen. They differ only in the url extra,
                // which comes from AppConfig.
                String url = AppConfig.imUrl;
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (TAG.equals(CAR_SHARE)) {
                String url = AppConfig.carShareUrl;
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (TAG.equals(SALES)) {
                Intent intent = new Intent("com.midanor.geelyconsumer.modulehome.activity.MainActivity");
                intent.setPackage(AppHelper.getPackageName(this));
                startActivity(intent);
            }
            finish();
            TAG = "";
        } else {
            // Same menu reset and return to MainActivity as onBackPressed.
            Tools.resetMenuList();
            Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
            MyApplication.positionList = 0;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            finish();
        }
    }
}
