/*
 * Runs the login screen. It checks the typed phone number and password and hands them to
 * AccountAndSecurityController, and it offers QQ, WeChat and Sina authorization through
 * UMShareAPI. It also lets the user switch the API environment, which clears stored preferences
 * and restarts the app. The "from" extra read in initView and the static TAG decide, in
 * turnToNextActivity, whether to open the screen the user was heading to or go back to the home
 * MainActivity. Back navigation rebuilds the home menu state before launching MainActivity as a
 * new task.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.activity.MainActivity;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.geelyconsumer.midanor.data.UaaRepository;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.AccountAndSecurityController;
import com.midanor.geelyconsumer.midanor.utils.FormatUtil;
import com.midanor.geelyconsumer.midanor.utils.RestartAPPTool;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.YaHeiBoldEditTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    /**
     * Route keys that turnToNextActivity compares against TAG; each key picks one destination
     * screen.
     */
    private static String DRIVERTEST="driver";
    private static String MESSAGE="message";
    private static String ORDER="order";
    private static String SHOPCART="shopcart";
    private static String PERSONAL="personal";
    private static String IM="IM";
    private static String CAR_SHARE="CAR_SHARE";
    private static String SALES="sales";
    private static String RESERVATION="reservation";

    /**
     * Static, so a value set before this screen opens is shared by every instance.
     * turnToNextActivity reads it only when isFrom is 1 and resets it to an empty string after
     * routing.
     */
    public static String TAG="";
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_account)
    YaHeiBoldEditTextView etAccount;
    @BindView(R.id.et_pwd)
    YaHeiBoldEditTextView etPwd;
    @BindView(R.id.btn_login)
    AnimatedTextView btnLogin;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private AccountAndSecurityController controller;

    private UMShareAPI mShareAPI;
    /**
     * Copied from the "from" intent extra and 0 when that extra is absent; only the value 1 makes
     * turnToNextActivity route by TAG.
     */
    private int isFrom=0;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        isFrom=getIntent().getIntExtra("from",0);
        tvTitle.setText(R.string.u_login_title);
        ivLeft.setImageResource(R.drawable.dt_icon_home);
        ivRight.setImageResource(R.drawable.dt_icon_menu_right_gif);
        ivRight.setVisibility(View.VISIBLE);
        // The controller is built with this activity and the shared UaaRepository instance, and
        // login() delegates to it.
        controller = new AccountAndSecurityController(this, UaaRepository.getInstance());
        mShareAPI = UMShareAPI.get(this);
    }

    @OnClick({2131821397, 2131820775, 2131821164, 2131821690, 2131821691, 2131821692})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_login:
                // The button animation starts before validation, so it also runs when a toast
                // below rejects the input.
                btnLogin.startAnimation();
                String account = etAccount.getText().toString();
                String pwd = etPwd.getText().toString();
                // The checks run in order and stop at the first failure: empty account, then phone
                // format via FormatUtil.isMobilePhone, then empty password. For example, an empty
                // account shows "account cannot be empty" and never reaches the format check.
                if (account == null || account.equals("")) {
                    showToast("账号不能为空");
                } else if (!FormatUtil.isMobilePhone(account)) {
                    showToast("请输入正确的手机号码");
                } else if (pwd == null || pwd.equals("")) {
                    showToast("请输入密码");
                } else {
                    login(account, pwd);
                }

                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_registers:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forgot_pwd:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
            case R.id.tv_chang:
                // This list has five labels: test, UAT, training, pre-release and production.
                // Pre-release is therefore index 3 here, while the about screen's four-item list
                // sends 2 for it.
                initAlertView(new String[]{" 测试环境", "UAT环境","培训环境", "预发环境", "正式环境"}, "");
                break;
            case R.id.iv_qq_login:
                // Each social button asks UMShareAPI for that platform's user info, and the
                // outcome arrives in umAuthListener.
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_weixin_login:
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_sina_login:
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            default:
                break;
        }
    }

    private void initAlertView(String[] content, String tag) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(content)
                .setCancelText("取消")
                .setTitle("选择环境")

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                })
                .build();
        AlertView alertView = new AlertView(builder);
        alertView.show();
    }

    /**
     * Positions 0 to 4 pass straight to ApiContext.selectBaseUrl. Cancel dismisses the sheet and
     * returns early, so only a real environment choice reaches the preference reset and restart
     * below.
     */
    private void alertViewClick(Object o, int position) {


        switch (position) {
            case 0:
                //测试环境
                ApiContext.selectBaseUrl(0);
                break;
            case 1:
                //UAT
                ApiContext.selectBaseUrl(1);
                break;
            case 2:
                //培训
                ApiContext.selectBaseUrl(2);
                break;
            case 3:
                //预发布
                ApiContext.selectBaseUrl(3);
                break;
            case 4:
                //正式
                ApiContext.selectBaseUrl(4);
                break;
            case AlertView.CANCELPOSITION:
                ((AlertView) o).dismiss();
                return;
        }

        // The position is written after Tools.clearSp, so whatever that call clears cannot remove
        // it. It is stored under "select_position" just before RestartAPPTool restarts the app.
        Tools.clearSp();
        SharedPreferencesUtil.putInt("select_position", position);
        RestartAPPTool.restartAPP(this);
    }

    private void login(String account, String pwd) {
        controller.login(account, pwd);
    }

    /**
     * Each completed, failed or cancelled authorization only shows a short toast; onStart does
     * nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Resets the menu list, marks entry 0 with the white home icon and sets
     * MyApplication.positionList to 0. It then launches MainActivity as a launcher main intent
     * with NEW_TASK and RESET_TASK_IF_NEEDED, and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Tools.resetMenuList();
        Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
        MyApplication.positionList =0;
        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * When isFrom is 1, opens the screen that matches TAG; for example, TAG "shopcart" starts
     * ShoppingCartsActivity with from=1. A TAG that matches no key opens nothing, yet TAG is still
     * cleared and this screen still finishes. Otherwise it repeats the home navigation done by
     * onBackPressed.
     */
    public void turnToNextActivity(){
            if(isFrom==1){
                if(TAG.equals(DRIVERTEST)){
                    startActivity(new Intent(this, DriverTestActivity.class));
                }else if(TAG.equals(MESSAGE)){
                    startActivity(new Intent(this, MessageActivity.class));
                }else if(TAG.equals(ORDER)){
                    startActivity(new Intent(this, OrderActivity.class));
                }else if(TAG.equals(SHOPCART)){
                    Intent intent=new Intent();
                    intent.putExtra("from",1);
                    intent.setClass(this, ShoppingCartsActivity.class);
                    startActivity(intent);
                }else if(TAG.equals(PERSONAL)){
                    startActivity(new Intent(this, PersonCenterActivity.class));
                }else if(TAG.equals(RESERVATION)){
                    // Fully qualified because MainActivity is already imported from another
                    // package; the reservation and sales keys both open this class.
                    startActivity(new Intent(this, com.midanor.geelyconsumer.modulehome.activity.MainActivity.class));
                }else if(TAG.equals(IM)){

                    // The IM and CAR_SHARE keys both open BridgeActivity and differ only in the
                    // ApiContext URL passed as the "url" extra.
                    String mUrl = ApiContext.CAR_IM;
                    Intent im=new Intent();
                    im.putExtra("url",mUrl);
                    im.setClass(this, BridgeActivity.class);
                    startActivity(im);
                }else  if(TAG.equals(CAR_SHARE)){
                    String mUrl = ApiContext.CAR_SHARE;
                    Intent im=new Intent();
                    im.putExtra("url",mUrl);
                    im.setClass(this, BridgeActivity.class);
                    startActivity(im);
                }else if(TAG.equals(SALES)){
                    startActivity(new Intent(this, com.midanor.geelyconsumer.modulehome.activity.MainActivity.class));
                }
                // Cleared after routing so that a later screen opened with from=1 does not reuse
                // this destination.
                TAG="";
                finish();
                }else {
                    Tools.resetMenuList();
                    Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
                    MyApplication.positionList =0;
                    Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                    finish();
                }

    }

}
