/*
 * Serves as the shared base for app screens: onCreate sets the subclass layout from initLayout,
 * binds views with ButterKnife, tints the status bar, builds a right-side SlidingMenu, registers
 * the activity with MyApplication and then hands over to the subclass's initView. On every
 * onResume the menu header follows login state, showing cached profile fields from
 * SharedPreferencesUtil or asking PersonalDetailController for them, and showUserInfoDetails
 * refreshes and caches them. Menu taps route to other screens through the static
 * MyApplication.positionList, which records the selected row across all activities. Logged-out
 * users are sent to LoginActivity with LoginActivity.TAG set to the chosen entry. Helpers for JSON
 * list parsing, height and rotation animations, the loading dialog and navigation round it out.
 */
package com.midanor.geelyconsumer.midanor.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import com.midanor.geelyconsumer.midanor.activity.MainActivity;
import com.midanor.geelyconsumer.common.base.adapter.MenuAdapter;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.dialog.DialogView;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.NewMallActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.UserInfo;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonCenterActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PersonalDetailsBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.PersonalDetailController;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.StatusBarUtil;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.CircleImageView;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.SofiaProTextView;
import com.midanor.geelyconsumer.common.geely.carnet.VehicleNetInitManager;
import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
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

/**
 * Subclasses supply initLayout and initView. Every view field below is filled during onCreate, so
 * none is usable before super.onCreate has returned.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * The public view fields from llInfo to lvMenu live in the sliding menu's layout and are
     * looked up from the menu view in initMenu, not bound by ButterKnife.
     */
    public LinearLayout llInfo;
    /**
     * Created only when Tools.list has rows (see setAdapter) and otherwise stays null, which is
     * why onResume checks it before use.
     */
    protected MenuAdapter adapter;
    /**
     * Created on the first showLoadDialog call and reused for later calls.
     */
    protected DialogView dialogView;
    /**
     * Released and cleared in onDestroy.
     */
    private Unbinder unbinder;
    protected SlidingMenu menu;
    public MicrosoftYaHeiUIBoldTextView tvName, tvLoginOut;
    public SofiaProTextView tvAccount;
    public CircleImageView ivAvatar;
    public ListView lvMenu;
    /**
     * Created in onCreate after initMenu and used by onResume to request profile details when the
     * cached ones are incomplete.
     */
    private PersonalDetailController controller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        initMenu();
        MyApplication.getInstance().addActivity(this);
        controller = new PersonalDetailController(this);
        initView(savedInstanceState);
        initListener();
    }

    /**
     * 设置状态栏颜色为黑色
     */
    protected void setStatusBar() {
        // The status bar colour is only changed on Lollipop and later; older versions keep their
        // default. 0xff000000 is opaque black in ARGB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this,0xff000000);
        }
    }

    @LayoutRes
    protected abstract int initLayout();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    public void setToolbarTitle(@StringRes int resId) {
        // The view is looked up on each call, so a layout without tv_title makes this a no-op
        // rather than an error.
        TextView titlteView = (TextView) findViewById(R.id.tv_title);
        if (titlteView != null) {
            titlteView.setText(resId);
        }
    }

    public void setToolbarTitle(String title) {
        TextView titlteView = (TextView) findViewById(R.id.tv_title);
        if (titlteView != null) {
            titlteView.setText(title);
        }
    }

    /**
     * Sets up the toolbar and then gives it a back arrow whose click finishes this activity.
     */
    public void setActionBarToolbarTitle(CharSequence title) {
        setActionBarToolbar(title);
        setNavigationIcon(R.drawable.dt_ic_back);
    }

    /**
     * Cached by the first successful setActionBarToolbar call. After that the method returns
     * early, so later titles passed to it are ignored.
     */
    private Toolbar mActionBarToolbar;
    private TextView mToolbarTitle;

    public Toolbar getActionBarToolbar() {
        return mActionBarToolbar;
    }

    protected void setActionBarToolbar(CharSequence title) {
        // Only the first call that finds toolbar_actionbar in the layout has any effect. A layout
        // that has toolbar_actionbar must also contain toolbar_title, because the text is written
        // to it without a check.
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
                // The built-in title is cleared and hidden so that only the custom toolbar_title
                // TextView shows text next to the up arrow.
                mActionBarToolbar.setTitle(null);
                setSupportActionBar(mActionBarToolbar);
                mToolbarTitle.setText(title);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(null);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Does nothing until setActionBarToolbar has found a toolbar, so call that method first.
     */
    public void setNavigationIcon(int resId) {
        if (getActionBarToolbar() != null) {
            getActionBarToolbar().setNavigationIcon(resId);
            getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
    }

    public void toActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);

    }

    /**
     * Mode RIGHT slides the menu in from the right. TOUCHMODE_NONE turns off swipe opening, so the
     * menu opens only through showRightMenu. The 60dp behind offset leaves that strip of content
     * visible while the menu is open.
     */
    private void initMenu() {
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.RIGHT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setShadowWidthRes(R.dimen.dp1);
        menu.setShadowDrawable(R.color.tran_grey);
        menu.setBehindOffsetRes(R.dimen.dp60);
        menu.setBackgroundColor(getResources().getColor(R.color.black));
        // SLIDING_CONTENT wraps the content view that onCreate has just set, so this must run
        // after setContentView.
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT, true);
        menu.setMenu(R.layout.dt_left_menu);
        // These views come from the inflated menu layout dt_left_menu, which is why they are found
        // on menu and not on the activity.
        lvMenu = (ListView) menu.findViewById(R.id.lv_menu);
        ivAvatar = (CircleImageView) menu.findViewById(R.id.iv_avatar);
        tvName = (MicrosoftYaHeiUIBoldTextView) menu.findViewById(R.id.tv_name);
        tvAccount = (SofiaProTextView) menu.findViewById(R.id.tv_phone);
        llInfo = (LinearLayout) menu.findViewById(R.id.ll_info);
        tvLoginOut = (MicrosoftYaHeiUIBoldTextView) menu.findViewById(R.id.tv_login_out);

        setAdapter();
    }


    private void initListener() {
        //跳转到个人中心
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetMenuList clears the row highlights first. Here a true result from
                // isLoginOut leads to the person center, and the same meaning holds everywhere in
                // this class: true is treated as logged in.
                Tools.resetMenuList();
                Intent intent = new Intent();
                // When positionList already equals 10, no screen is started and the tap only
                // closes the menu. When logged in, positionList is set to 10 before
                // PersonCenterActivity opens, so a second tap does nothing.
                if (MyApplication.positionList != 10) {
                    if (VolleyRequestUtil.isLoginOut()) {
                        MyApplication.positionList = 10;
                        intent.setClass(getApplicationContext(), PersonCenterActivity.class);
                    } else {
                        // TAG is cleared to an empty string because this login is not tied to any
                        // menu entry.
                        LoginActivity.TAG = "";
                        intent.setClass(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("from", 1);
                    }
                    startActivity(intent);
                }
                // The menu closes without animation on every path, including the one that started
                // nothing.
                menu.showContent(false);
            }
        });
        //跳转到个人中心或登录页
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.resetMenuList();
                Intent intent = new Intent();
                if (MyApplication.positionList != 10) {
                    if (VolleyRequestUtil.isLoginOut()) {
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
        //侧拉菜单的点击事件
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Created before the switch so that turnToWhere can fill it in and start it.
                Intent intent = new Intent();
                Tools.resetMenuList();
                // The branch is chosen by the row's label text, not its position. Labels must
                // therefore match the adapter's text exactly. An unmatched label starts nothing,
                // but the position is still stored below.
                MenuAdapter.ViewHolder holder = (MenuAdapter.ViewHolder) view.getTag();
                switch ((String) holder.getTagView().getText()) {
                    // The home entry has no position check, so it always restarts MainActivity. It
                    // uses the launcher action and category with NEW_TASK and RESET_TASK_IF_NEEDED
                    // flags.
                    case "首页":
                        // setMenuList marks the tapped row as selected with the white variant of
                        // its icon.
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_home_white);
                        intent.setClass(getApplicationContext(), MainActivity.class);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                        break;
                    case "消息中心":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_notification_white);
                        // Every entry except home skips navigation when the tapped row is already
                        // the stored position. For example, tapping row 3 while positionList is 3
                        // only closes the menu.
                        if (MyApplication.positionList != position) {
                            turnToWhere(intent, "message", MessageActivity.class);
                        }
                        break;
                    case "新闻活动":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_event_white);
                        if (MyApplication.positionList != position) {
                            // The URL is ApiContext.BASE_NEW_URL plus a fixed path. It opens in
                            // BridgeActivity with no login check.
                            String mUrl = ApiContext.BASE_NEW_URL + "/consumer/activities/index.html#/";
                            Bundle bundle = new Bundle();
                            bundle.putString("url", mUrl);
                            turnToNextActivity(BridgeActivity.class, bundle);
                        }
                        break;
                    case "车联网":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_car_net_white);
                        if (MyApplication.positionList != position) {
                            // The account comes from preferences and is an empty string when none
                            // is cached.
                            String mobile = SharedPreferencesUtil.getString("account", "");
                            // the car-net entry runs on the common shell's screen, as the common side menu hands it
                            new VehicleNetInitManager(com.midanor.geelyconsumer.common.base.BaseActivity.activity, mobile);
                        }
                        break;
                    case "车分享":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_car_share_white);
                        if (MyApplication.positionList != position) {
                            // Unlike the news entry, this one needs login, so it goes through
                            // turnToNext with the tag that is handed to LoginActivity.
                            String mUrl = ApiContext.CAR_SHARE;
                            Bundle bundle = new Bundle();
                            bundle.putString("url", mUrl);
                            turnToNext(BridgeActivity.class, bundle, "CAR_SHARE");
                        }
                        break;
                    case "我的好友":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_im_white);
                        if (MyApplication.positionList != position) {
                            String mUrl = ApiContext.CAR_IM;
                            Bundle bundle = new Bundle();
                            bundle.putString("url", mUrl);
                            turnToNext(BridgeActivity.class, bundle, "IM");
                        }
                        break;
                    case "领克商城":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_shop_white);
                        if (MyApplication.positionList != position) {
                            // The mall opens with no login check.
                            turnToNextActivity(NewMallActivity.class);
                        }
                        break;
                    case "购物车":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_shop_white);
                        if (MyApplication.positionList != position) {
                            turnToWhere(intent, "shopcart", ShoppingCartsActivity.class);
                        }
                        break;
                    case "试乘试驾":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_test_drive_white);
                        if (MyApplication.positionList != position) {
                            turnToWhere(intent, "driver", DriverTestActivity.class);
                        }
                        break;
                    case "车主服务":
                        Tools.setMenuList(position, true, R.drawable.dt_icomn_menu_reservation_white);
                        if (MyApplication.positionList != position) {
                            // This target is the modulehome MainActivity, a different class from
                            // the MainActivity imported above that the home entry uses.
                            turnToWhere(intent, "reservation",com.midanor.geelyconsumer.modulehome.activity.MainActivity.class );
                        }
                        break;
                    case "订单管理":
                        Tools.setMenuList(position, true, R.drawable.dt_icon_menu_order_white);
                        if (MyApplication.positionList != position) {
                            turnToWhere(intent, "order", OrderActivity.class);
                        }
                        break;
                }
                // The position is stored for every tap, whatever branch ran, including a redirect
                // to login. A repeat tap on that row is then skipped by the checks above.
                MyApplication.positionList = position;
                // Redraws the rows so the highlight set by setMenuList becomes visible.
                adapter.notifyDataSetChanged();
                menu.showContent(false);
            }
        });

    }

    /**
     * 判断是否登录
     * @param dest
     * @param bundle
     * @param tag
     */
    private void turnToNext(Class<?> dest, Bundle bundle, String tag) {
        // When logged in, dest is started with the bundle. Otherwise the bundle is not passed on:
        // LoginActivity receives only the tag and from=1.
        Intent intent = new Intent();
        if(VolleyRequestUtil.isLoginOut()) {
            intent.setClass(this, dest);
            intent.putExtras(bundle);
        } else {
            LoginActivity.TAG = tag;
            intent.setClass(getApplicationContext(), LoginActivity.class);
            intent.putExtra("from", 1);
        }
        startActivity(intent);
    }

    /**
     * 判断是否登录
     * @param intent
     * @param tag
     * @param clazz
     */
    private void turnToWhere(Intent intent, String tag, Class clazz) {
        // Fills in the caller's intent. When logged in, the from=1 extra is added only for the
        // shopcart and driver targets. The login branch always adds from=1 and records the tag.
        if (VolleyRequestUtil.isLoginOut()) {
            // 购物车和试乘试驾页面需要传入来源
            if (tag.equals("shopcart")||tag.equals("driver")) {
                intent.putExtra("from", 1);
            }
            // The application context only provides the package name for the component, so the
            // intent still starts from this activity.
            intent.setClass(getApplicationContext(), clazz);
        } else {
            LoginActivity.TAG = tag;
            intent.setClass(getApplicationContext(), LoginActivity.class);
            intent.putExtra("from", 1);
        }
        startActivity(intent);
    }

    //适配器中数据展示的设置
    private void setAdapter() {
        // With an empty Tools.list the adapter stays null and lvMenu has no adapter. Because
        // initMenu runs once per activity, the else branch only matters if this is called again.
        if (Tools.list.size() > 0) {
            if (adapter == null) {
                adapter = new MenuAdapter(this, Tools.list);
                lvMenu.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause for session tracking.
        MobclickAgent.onResume(this);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //判断是否登陆
        if (VolleyRequestUtil.isLoginOut()) {
            tvName.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            // If either the cached avatar or the cached userName is empty, the header shows a
            // blank name and the default avatar, and details are requested from the controller.
            // loginQiYu then runs from showUserInfoDetails instead of here.
            if (SharedPreferencesUtil.getString("avatar", "").equals("")
                    || SharedPreferencesUtil.getString("userName", "").equals("")) {
                tvName.setText("");
                ivAvatar.setImageResource(R.drawable.dt_default_avatar);
                controller.getUserInfoDetails();
            }else {
                tvName.setTextColor(getResources().getColor(R.color.white));
                tvName.setText(SharedPreferencesUtil.getString("userName", ""));
                tvAccount.setText(SharedPreferencesUtil.getString("account", ""));
                Tools.loadImg(this, SharedPreferencesUtil.getString("avatar", ""), R.drawable
                        .dt_default_avatar, ivAvatar);
                loginQiYu();
            }
        } else {
            // When logged out, the name and account are hidden and tvLoginOut is shown. Its click
            // handler leads to LoginActivity.
            tvName.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.dt_default_avatar);
            tvLoginOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the cached profile with the Unicorn SDK. userId is the stored user_id as text, so
     * it is "0" when none is stored.
     */
    private void loginQiYu() {
        YSFUserInfo userInfo=new YSFUserInfo();
        userInfo.userId= SharedPreferencesUtil.getLong("user_id",0L)+"";
        List<String> data=new ArrayList<>();
        // Each entry is serialised to a JSON string first. Serialising the list then yields an
        // array of strings, not of objects, such as ["{…}","{…}"] with the inner quotes escaped.
        data.add(new Gson().toJson(new UserInfo("real_name", SharedPreferencesUtil.getString("userName", ""))));
        data.add(new Gson().toJson(new UserInfo("mobile_phone", true)));
        data.add(new Gson().toJson(new UserInfo("avatar", SharedPreferencesUtil.getString("avatar", ""))));
        userInfo.data=new Gson().toJson(data);
        Unicorn.setUserInfo(userInfo);
    }

    /**
     * Shows the fetched profile in the menu header, caches it in preferences and re-registers with
     * Unicorn.
     */
    public void showUserInfoDetails(PersonalDetailsBean data) {
        //处理用户名展示 优先展示昵称，没有昵称时展示真实姓名
        String name = data.getRealName();
        // The real name is written first and a non-empty nickname then overwrites it, so the
        // nickname wins. With real name "A" and nickname "B" the header shows "B". If both are
        // empty, the previous text stays.
        if (name!=null&&!name.equals("")) {
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(data.getNickname())) {
            tvName.setText(data.getNickname());
        }
        tvAccount.setText(data.getMobile());
        //判断头像
        if (data.getImgUrl() != null && !data.getImgUrl().equals("")) {
            Tools.loadImg(this, data.getImgUrl(), R.drawable.dt_default_avatar, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.dt_default_avatar);
        }

        //保存数据
        SharedPreferencesUtil.putString("account", data.getMobile());
        // userName stores the nickname, not the displayed name. An empty nickname therefore leaves
        // userName empty, and the next onResume takes the fetch branch again.
        SharedPreferencesUtil.putString("userName", data.getNickname());
        SharedPreferencesUtil.putString("avatar", data.getImgUrl());
        SharedPreferencesUtil.putString("birth", data.getBirth());
        SharedPreferencesUtil.putString("email", data.getEmail());
        SharedPreferencesUtil.putString("invitationCode",data.getInvitationCode());
        SharedPreferencesUtil.putString("realName",data.getRealName());
        SharedPreferencesUtil.putInt("gender",data.getGender());
        loginQiYu();
    }

    /**
     * Because swipe opening is turned off in initMenu, this is the only way the menu opens.
     */
    public void showRightMenu() {
        menu.showMenu();
    }

    public void showLoadDialog() {
        // Any exception while creating or showing the dialog is ignored. The message is set after
        // show.
        try {
            if (dialogView == null) {
                dialogView = new DialogView(this);
            }
            dialogView.show();
            dialogView.setMessage("loading");
        } catch (Exception e) {

        }
    }

    public void dissMissDialog() {
        // Exceptions here are ignored as well, including the case where showLoadDialog was never
        // called and dialogView is still null.
        try {
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void turnToNextActivity(Class<?> dest) {
        Intent intent = new Intent(this, dest);
        startActivity(intent);
    }


    public void turnToNextActivity(Class<?> dest, Bundle bundle) {
        Intent intent = new Intent(this, dest);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and the dialog is dismissed before the activity is removed from
        // MyApplication's list and super.onDestroy runs.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        dissMissDialog();
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * True when the given activity's class is the top activity of the first task that
     * getRunningTasks returns.
     */
    public boolean isFont(BaseActivity activity) {
        return isForeground(activity, activity.getClass().getName());
    }

    private boolean isForeground(Context context, String className) {
        // Returns false for a null context or an empty class name without querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent, and compares its top activity's class name
        // with className.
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

    private static Toast mToast;

    /**
     * Delegates to MyToast.showToast, while showToast below uses MyToast.showMsg.
     */
    public void showCenterToast(String msg) {
        MyToast.showToast(this, msg);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Expects response[formName].pageInfo.list to be an array of objects. For example,
     * {"data":{"pageInfo":{"list":[{…},{…}]}}} with formName "data" gives two items.
     */
    public <T> List<T> getModel(String response, String formName, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray json = object.getJSONObject(formName).getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject = json.getJSONObject(i);
                // Nulls are kept when serialising, and Date fields are read through
                // DateDeserializer.
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                Gson gson = gs.create();
                T obj = gson.fromJson(jsonObject.toString(), t);
                list.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same conversion as getModel, but the array sits directly under formName, for example
     * {"items":[{…}]} with formName "items".
     */
    public <T> List<T> getResponeModel(String response, String formName, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray json = object.getJSONArray(formName);
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject = json.getJSONObject(i);
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                Gson gson = gs.create();
                T obj = gson.fromJson(jsonObject.toString(), t);
                list.add(obj);
            }
        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Each element is cast to Integer. Values that JSONArray holds as another type, such as 1.5 or
     * a number too large for int, throw ClassCastException, which is not caught. For example,
     * {"ids":[1,2,3]} gives [1, 2, 3].
     */
    public <T> List<Integer> getIntModel(String response, String formName) {
        List<Integer> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray json = object.getJSONArray(formName);
            for (int i = 0; i < json.length(); i++) {
                list.add((Integer) json.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Like getModel without the form-name level: the array is read from pageInfo.list at the top
     * of the response.
     */
    public <T> List<T> getResModel(String response, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray json = object.getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject = json.getJSONObject(i);
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                Gson gson = gs.create();
                T obj = gson.fromJson(jsonObject.toString(), t);
                list.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 展开视图，高度从0变到目标高度
     *
     * @param v   the view
     * @param mHiddenViewMeasuredHeight 目标高度
     */
    public void animateOpen(final View v, int mHiddenViewMeasuredHeight) {
        // Visibility is set first so that the growing height is seen from the first frame. The
        // caller must pass the fully measured target height.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(v, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

    public void animationIvOpen(View v) {
        // Rotates the view 180 degrees around its centre in 100ms. fillAfter keeps it at the end
        // angle, and animationIvClose turns it back from 180 to 0.
        RotateAnimation animation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        v.startAnimation(animation);
    }

    public void animationIvClose(View v) {
        RotateAnimation animation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        v.startAnimation(animation);
    }

    public void animateClose(final View view) {
        // Shrinks from the current height to 0 and hides the view at the end. The layout height
        // stays 0 afterwards, so reopening needs animateOpen with a real target height.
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


    /**
     * On each frame the animated value is written into layoutParams.height, and the params are
     * reassigned to request a new layout. The view must already have layout params. The animator
     * is returned unstarted, so the caller can add listeners before starting it.
     */
    public ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public void showToast(String message) {
        MyToast.showMsg(this, message);
    }

    /**
     * These result overloads use request code 0 unless one is given.
     */
    public void turnToActivityForResult(Class<?> dest) {
        Intent intent = new Intent(this, dest);
        startActivityForResult(intent, 0);
    }

    public void turnToActivityForResult(Class<?> dest, int requestCode) {
        Intent intent = new Intent(this, dest);
        startActivityForResult(intent, requestCode);
    }

    public void turnToActivityForResult(Class<?> dest, Bundle bundle) {
        Intent intent = new Intent(this, dest);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    public void turnToActivityForResult(Class<?> dest, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, dest);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


}
