/*
 * Serves as the common base for the app's screens: it inflates the subclass layout, binds views,
 * tints the status bar, attaches a right-hand sliding menu with a profile header, and supplies
 * toolbar, dialog, navigation, JSON-to-list and height-animation helpers. onCreate fixes the setup
 * order, and subclasses fill in initLayout and initView. onResume rebuilds the menu header from
 * SharedPreferences cache, or asks PersonalDetailsPresenter for fresh data, which comes back
 * through showUserInfoDetails. MessagePresenter reports back through setMsgNum. The static
 * activity field, MyApplication.positionList and Tools.list are shared across every screen built
 * on this class.
 */
package com.midanor.geelyconsumer.common.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.controller.MessagePresenter;
import com.midanor.geelyconsumer.common.controller.PersonalDetailsPresenter;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.PersonCenterActivity;
import com.midanor.geelyconsumer.common.base.adapter.MenuAdapter;
import com.midanor.geelyconsumer.common.bean.PersonalDetailsBean;
import com.midanor.geelyconsumer.common.bean.UserInfo;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.DateDeserializer;
import com.midanor.geelyconsumer.common.utils.IntentHelper;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.StatusBarUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends RxAppCompatActivity {
    private Toolbar mActionBarToolbar;
    private TextView mToolbarTitle;
    public ListView lvMenu;
    public CircleImageView ivAvatar;
    public MicrosoftYaHeiUIBoldTextView tvName;
    public SofiaProTextView tvAccount;//需要显示为SofiaProTextView
    public MicrosoftYaHeiUIBoldTextView tvLoginOut;
    public LinearLayout llInfo;
    protected SlidingMenu menu;
    private PersonalDetailsPresenter controller;
    private MessagePresenter getMsgNumController;
    protected MenuAdapter adapter;
    protected DialogView dialogView;
    private Unbinder unbinder;
    /**
     * Holds whichever BaseActivity instance ran onCreate most recently, because each onCreate
     * overwrites it.
     */
    public static BaseActivity activity;

    //必不可少
    @LayoutRes
    protected abstract int initLayout();

    //必不可少
    //初始化
    protected abstract void initView(@Nullable Bundle bundle);

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // setContentView must run before ButterKnife.bind so that bound views exist. initMenu must
        // run before initListener, because the listeners attach to views found inside the menu.
        // initView runs last, so a subclass can already use the menu, the presenters and the bound
        // views.
        super.onCreate(bundle);
        setContentView(initLayout());
        activity=this;
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        initMenu();
        MyApplication.getInstance().addActivity(this);
        controller = new PersonalDetailsPresenter(this);
        getMsgNumController = new MessagePresenter(this);
        initView(bundle);
        initListener();
    }

    /**
     * On API 21 and up the status bar is painted black. Subclasses can override this to change or
     * skip it.
     */
    protected void setStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.BLACK);
        }
    }
    //首页设置toolbar
    public void setToolbarTitle(@StringRes int str) {
        // The lookup happens on every call, and nothing happens when the layout has no tv_title
        // view.
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if (tv_title != null)
            tv_title.setText(str);
    }


    public void setToolbarTitle(String str) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if (tv_title != null)
            tv_title.setText(str);
    }

    /**
     * Sets up the toolbar and then gives it a back icon that finishes the activity.
     */
    public void setActionBarToolbarTitle(CharSequence title){
        setActionBarToolbar(title);
        setNavigationIcon(R.drawable.dt_ic_back);
    }

    public Toolbar getActionBarToolbar(){
        return mActionBarToolbar;
    }
    protected void setActionBarToolbar(CharSequence title){
        // Only the first call that finds a toolbar does any setup. Later calls are no-ops because
        // mActionBarToolbar is already set, so a later title passed here is not shown. A layout
        // that contains toolbar_actionbar must also contain toolbar_title.
        if(mActionBarToolbar == null){
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if(mActionBarToolbar!=null) {
                mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
                // The native title is blanked on the Toolbar and on the support action bar, so
                // only the custom toolbar_title view shows text.
                mActionBarToolbar.setTitle(null);
                setSupportActionBar(mActionBarToolbar);
                mToolbarTitle.setText(title);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(null);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    public void setNavigationIcon(int resId){
        // Nothing happens until setActionBarToolbar has found a toolbar.
        if(getActionBarToolbar()!=null){
            getActionBarToolbar().setNavigationIcon(resId);
            getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    public void toActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }


    //菜单栏
    private void initMenu() {
        // The menu slides in from the right. TOUCHMODE_NONE turns off swipe-to-open, so it opens
        // only through showRightMenu. It stops 60dp short of the screen edge and wraps the
        // activity content (SLIDING_CONTENT).
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.RIGHT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setShadowWidthRes(R.dimen.dp1);
        menu.setShadowDrawable(R.color.tran_grey);
        menu.setBehindOffsetRes(R.dimen.dp60);
        menu.setBackgroundColor(getResources().getColor(R.color.black));
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT, true);
        menu.setMenu(R.layout.dt_left_menu);
        // These header and list views live in dt_left_menu, not in the activity layout, so they
        // are looked up on the menu rather than bound by ButterKnife.
        lvMenu = menu.findViewById(R.id.lv_menu);
        ivAvatar = menu.findViewById(R.id.iv_avatar);
        tvName = menu.findViewById(R.id.tv_name);
        tvAccount = menu.findViewById(R.id.tv_phone);
        llInfo = menu.findViewById(R.id.ll_info);
        tvLoginOut = menu.findViewById(R.id.tv_login_out);
        setAdapter();
    }

    private void initListener() {

        //已登录进入个人中心，未登录进入登录页
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.resetMenuList();
                Intent intent = new Intent();
                // The value 10 is what these handlers write when they open PersonCenterActivity.
                // While positionList is 10, a tap only closes the menu and starts nothing.
                if (MyApplication.positionList != 10) {
                    // A true result from Tools.isLoginOut() is the logged-in branch here, which
                    // opens the personal center. Otherwise LoginActivity opens with an empty TAG
                    // and from=1.
                    if (Tools.isLoginOut()) {
                        MyApplication.positionList = 10;

                        intent.setClass(getApplicationContext(), PersonCenterActivity.class);

                    } else {
                        LoginActivity.TAG = "";
                        intent.setClass(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("from", 1);
                    }
                    startActivity(intent);
                }
                menu.showContent(false);
            }
        });

        // The logout label has the same handler as the avatar: it opens the personal center or
        // login and then closes the menu.
        tvLoginOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Tools.resetMenuList();
                Intent intent = new Intent();
                if (MyApplication.positionList != 10) {
                    if (Tools.isLoginOut()) {
                        MyApplication.positionList = 10;

                        intent.setClass(getApplicationContext(), PersonCenterActivity.class);

                    } else {
                        LoginActivity.TAG = "";
                        intent.setClass(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("from", 1);
                    }
                    startActivity(intent);
                }
                menu.showContent(false);

            }

        });

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();

                Tools.resetMenuList();
                // The destination is chosen by the visible label text of the tapped row together
                // with its position. The adapter reads positionList, so it is refreshed after
                // positionList is updated.
                MenuAdapter.ViewHolder tag = (MenuAdapter.ViewHolder) view.getTag();
                String msgtView = (String) tag.getTagView().getText();
                IntentHelper.getIntent(BaseActivity.this, msgtView, i);
                MyApplication.positionList = i;
                adapter.notifyDataSetChanged();
                menu.showContent(false);
            }
        });
    }

    /**
     * When logged in, opens classObj with the given extras. Otherwise TAG is stored in
     * LoginActivity.TAG and login opens with from=1.
     */
    private void turnToNext(Class<?> classObj, Bundle bundle, String TAG) {
        Intent intent = new Intent();
        if (Tools.isLoginOut()) {

            intent.setClass(BaseActivity.this, classObj);
            intent.putExtras(bundle);
        } else {
            //未登录时记录来源标记并跳转登录页
            LoginActivity.TAG = TAG;
            intent.setClass(getApplicationContext(), LoginActivity.class);
            intent.putExtra("from", 1);
        }
        startActivity(intent);
    }

    private void turnToWhere(Intent intent, String TAG, Class pClass) {
        if (Tools.isLoginOut()) {

            // TAG must be non-null. For "shopcart" or "driver", from=1 is added before the target
            // class is set.
            if (TAG.equals("shopcart") || TAG.equals("driver")) {
                intent.putExtra("from", 1);
            }
            intent.setClass(getApplicationContext(), pClass);
        } else {
            //未登录时记录来源标记并跳转登录页
            LoginActivity.TAG = TAG;
            intent.setClass(getApplicationContext(), LoginActivity.class);
            intent.putExtra("from", 1);

        }
        startActivity(intent);
    }

    private void setAdapter() {
        // The adapter is created only once Tools.list has entries. While the list is empty,
        // adapter stays null, which is why onResume checks for null.
        if (Tools.list.size() > 0) {
            if (adapter == null) {
                adapter = new MenuAdapter(this, Tools.list);
                lvMenu.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //统计Activity在前台停留时间 onResume和onPause成对出现
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause to time how long the screen is in the
        // foreground.
        MobclickAgent.onResume(this);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The header is rebuilt on every resume, so it reflects logins and logouts that happened
        // on other screens. When logged out, only the avatar placeholder and the logout/login
        // label are visible.
        if (Tools.isLoginOut()) {
            tvName.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);

            // If either cached avatar or userName is empty, the header is cleared and
            // controller.getPersonalInfo() is called instead of showing cached values.
            if (SharedPreferencesUtil.getString("avatar", "").equals("") || SharedPreferencesUtil.getString("userName", "").equals("")) {
                tvName.setText("");
                ivAvatar.setImageResource(R.drawable.dt_default_avatar);
                controller.getPersonalInfo();
            } else {
                tvName.setTextColor(getResources().getColor(R.color.white));
                tvName.setText(SharedPreferencesUtil.getString("userName", ""));
                tvAccount.setText(SharedPreferencesUtil.getString("account", ""));
                Tools.loadImg(this, SharedPreferencesUtil.getString("avatar", ""), R.drawable.dt_default_avatar, ivAvatar);

                // Customer-service identity is pushed only when cached values exist. Otherwise
                // showUserInfoDetails pushes it after the fetch.
                loginQiYu();
            }
            // The unread count is requested on every logged-in resume and comes back through
            // setMsgNum.
            getMsgNumController.getMsgNum();
        } else {
            tvName.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.dt_default_avatar);
            tvLoginOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the count is positive, the last menu entry gets an unread icon: white if
     * isMessageActivity is true, red otherwise. When the count is 0 or less, the list stays
     * unchanged but is still redrawn.
     */
    public void setMsgNum(int messageCount) {

        if (messageCount > 0) {
            if (SharedPreferencesUtil.getBoolean("isMessageActivity", false)) {
                Tools.setMenuList(Tools.list.size() - 1, SharedPreferencesUtil.getBoolean("isMessageActivity", false), R.drawable.dt_icon_menu_notification_white_unread);
            } else {
                Tools.setMenuList(Tools.list.size() - 1, SharedPreferencesUtil.getBoolean("isMessageActivity", false), R.drawable.dt_icon_menu_notification_red_unread);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration. Because setToDefaults
        // sets fontScale to 1, the app's text keeps the same size whatever the system font setting
        // is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void loginQiYu() {
        YSFUserInfo userInfo = new YSFUserInfo();
        // A missing user_id turns into the string "0".
        userInfo.userId = SharedPreferencesUtil.getLong("user_id", 0L) + "";

        List<Object> userInfoObjList = new ArrayList<>();

        // Each entry is already a JSON string. The outer toJson therefore produces a JSON array of
        // strings, such as ["{...}","{...}","{...}"], rather than an array of objects.
        userInfoObjList.add(new Gson().
                toJson((new UserInfo("real_name", SharedPreferencesUtil.getString("userName", "")))));
        userInfoObjList.add(new Gson().
                toJson((new UserInfo("mobile_phone", true))));
        userInfoObjList.add(new Gson().
                toJson((new UserInfo("avatar", SharedPreferencesUtil.getString("avatar", "")))));


        userInfo.data = new Gson().toJson(userInfoObjList);
        Unicorn.setUserInfo(userInfo);
    }

    public void showUserInfoDetails(PersonalDetailsBean personalDetailsBean) {
        // A non-empty nickname overrides a real name. For example, realName "Li" with nickname
        // "Leo" shows "Leo", and with an empty nickname it shows "Li".
        String realName = personalDetailsBean.getRealName();
        if (realName != null && !realName.equals("")) {
            tvName.setText(realName);
        }
        if (!TextUtils.isEmpty(personalDetailsBean.getNickname())) {
            tvName.setText(personalDetailsBean.getNickname());
        }
        tvAccount.setText(personalDetailsBean.getMobile());
        if ((personalDetailsBean.getImgUrl() != null) && !personalDetailsBean.getImgUrl().equals("")) {
            Tools.loadImg(this, personalDetailsBean.getImgUrl(), R.drawable.dt_default_avatar, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.dt_default_avatar);
        }
        // The fetched profile is written to the cache that onResume reads, so later resumes can
        // show it without another request.
        SharedPreferencesUtil.putString("account", personalDetailsBean.getMobile());
        // userName stores the nickname even when it is empty. The next onResume then takes the
        // empty-value branch and calls getPersonalInfo.
        SharedPreferencesUtil.putString("userName", personalDetailsBean.getNickname());
        SharedPreferencesUtil.putString("avatar", personalDetailsBean.getImgUrl());
        SharedPreferencesUtil.putString("birth", personalDetailsBean.getBirth());
        SharedPreferencesUtil.putString("email", personalDetailsBean.getEmail());
        SharedPreferencesUtil.putString("invitationCode", personalDetailsBean.getInvitationCode());
        SharedPreferencesUtil.putString("realName", personalDetailsBean.getRealName());
        SharedPreferencesUtil.putInt("gender", personalDetailsBean.getGender());
        loginQiYu();
    }



    public void showRightMenu() {
        menu.showMenu();
    }


    /**
     * The dialog is created once and reused. show runs before setMessage, and any exception from
     * either call is swallowed.
     */
    public void showLoadDialog() {
        try {
            if (dialogView == null) {
                dialogView = new DialogView(this);
            }
            dialogView.show();
            dialogView.setMessage("loading...");
        } catch (Exception e) {
        }
    }

    public void showLoadDialogText(String message) {
        try {
            if (dialogView == null) {
                dialogView = new DialogView(this);
            }
            dialogView.show();
            dialogView.setMessage(message);
        } catch (Exception e) {
        }
    }


    /**
     * If no dialog was ever created, the exception from the null dialogView is caught. This lets
     * onDestroy call it whether or not a dialog was shown.
     */
    public void dissMissDialog() {
        try {
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        } catch (Exception e) {
        }
    }

    //下面是跳转页面

    public void turnToNextActivity(Class<?> classObj) {
        Intent intent = new Intent(this, classObj);
        startActivity(intent);
    }

    public void turnToNextActivity(Class<?> classObj, Bundle bundle) {
        Intent intent = new Intent(this, classObj);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // The unbind step, the dialog dismissal and removal from the MyApplication registry all
        // happen before super.onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        dissMissDialog();
        MyApplication.getInstance().removeActivity(BaseActivity.this);
        super.onDestroy();
    }

    /**
     * Returns true only when the top activity of the most recent running task has the same class
     * name as mContext.
     */
    public boolean isFont(BaseActivity mContext) {
        return isForeground(mContext, mContext.getClass().getName());

    }

    private boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void showCenterToast(String msg) {
        MyToast.showToast(this, msg);
    }

    private static Toast mToast;

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads json[key].pageInfo.list and maps each object to clazz, with Date fields handled by
     * DateDeserializer. On a JSONException it returns the items parsed so far. For example, if the
     * key is missing, the result is an empty list.
     */
    public <T> List<T> getModel(String json, String key, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONObject(key).getJSONObject("pageInfo").getJSONArray("list");
            JSONObject jsobj = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsobj = jsonArray.getJSONObject(i);
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder
                        .serializeNulls()
                        .registerTypeAdapter(Date.class, new DateDeserializer())
                        .setDateFormat(DateFormat.LONG).create();
                T obj = gson.fromJson(jsobj.toString(), clazz);
                list.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Same as getModel, but reads the array directly at json[key].
     */
    public <T> List<T> getResponeModel(String json, String key, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            JSONObject jsobj = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsobj = jsonArray.getJSONObject(i);
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder
                        .serializeNulls()
                        .registerTypeAdapter(Date.class, new DateDeserializer())
                        .setDateFormat(DateFormat.LONG).create();
                T obj = gson.fromJson(jsobj.toString(), clazz);
                list.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Each element is cast straight to int, so this expects the array to hold Integer values. A
     * parse error returns the values collected so far.
     */
    public <T> List<Integer> getIntModel(String json, String key) {
        List<Integer> list = new ArrayList<Integer>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray(key);

            for (int i = 0; i < jsonArray.length(); i++) {
                int obj = (int) jsonArray.get(i);
                list.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * Same as getModel, but reads pageInfo.list from the top-level object.
     */
    public <T> List<T> getResModel(String json, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONObject("pageInfo").getJSONArray("list");
            JSONObject jsobj = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsobj = jsonArray.getJSONObject(i);
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder
                        .serializeNulls()
                        .registerTypeAdapter(Date.class, new DateDeserializer())
                        .setDateFormat(DateFormat.LONG).create();
                T obj = gson.fromJson(jsobj.toString(), clazz);
                list.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Makes the view visible and then grows its layout height from 0 to h. For example, h=300
     * passes through the intermediate heights up to 300px. Because animateClose leaves the height
     * at 0, the caller must supply the open height.
     */
    public void animateOpen(View view, int h) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, h);
        animator.start();
    }

    public void animationIvOpen(View view) {
        // Turns the view half a turn around its centre in 100ms. setFillAfter keeps it at 180°
        // once the animation ends, and animationIvClose turns it back.
        RotateAnimation animation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    public void animationIvClose(View view) {
        RotateAnimation animation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    public void animateClose(final View view) {
        // Shrinks the view from its current measured height to 0 and hides it with GONE when the
        // animation ends.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Each frame writes the animated value into layoutParams.height and reapplies the params,
        // so the parent re-lays out the view at that height.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public void showToast(String msg) {
        MyToast.showMsg(this, msg);
    }


    public void turnToActivityForResult(Class<?> mclass) {
        // Uses request code 0 when no code is given.
        startActivityForResult(new Intent(this,mclass), 0);
    }

    public void turnToActivityForResult(Class<?> mclass, int requestCode) {
        startActivityForResult(new Intent(this,mclass), requestCode);
    }

    public void turnToActivityForResult(Class<?> mclass, Bundle bundle){
        Intent intent = new Intent(this,mclass);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    public void turnToActivityForResult(Class<?> mclass, Bundle bundle, int requestCode){
        Intent intent = new Intent(this,mclass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


}
