/*
 * Shows the message center: a one-column list of message themes, newest first, where tapping a
 * theme opens the screen that fits it. The presenter is built in initData with this activity and
 * is asked to load the "trade" messages on every onResume. initAdapter is the public entry that
 * takes a BaseMsg and either shows the list or the empty-state panel. setAdapter keeps a single
 * adapter over themeList. Leaving through the left button or Back always goes through
 * onBackPressed, which resets the shared menu state and relaunches MainActivity.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MessageAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.BaseMsg;
import com.midanor.geelyconsumer.midanor.modulemall.bean.MessageBean;
import com.midanor.geelyconsumer.midanor.modulemall.controller.MessagePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initData; onResume calls it on every resume, so the list is fetched again each
     * time the screen comes back to the front.
     */
    private MessagePresenter mesageController;
    /**
     * The one list the adapter is built over; setAdapter clears and refills it rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private List<MessageBean> themeList;
    private MessageAdapter adapter;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected int initLayout() {
        return R.layout.dt_h_activity_message;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText("消息中心");
        mesageController = new MessagePresenter(this);
        themeList = new ArrayList<>();
        // The left button shows a home icon because its click runs onBackPressed, which goes to
        // MainActivity rather than the previous screen.
        ivLeft.setImageResource(R.drawable.dt_icon_home);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Stays true while this screen is open; onBackPressed is the place that sets it back to
        // false.
        SharedPreferencesUtil.putBoolean("isMessageActivity", true);
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty theme list shows the empty panel with its text and hides the list; otherwise
     * the list is shown and the empty panel hidden.
     */
    public void initAdapter(BaseMsg msg) {
        if (msg.getThemeDisplay() != null && msg.getThemeDisplay().size() > 0) {
            llEmptyStatus.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Sorting parses each time with Long.parseLong, so a time that is not a whole number
            // throws; the catch then shows the themes in the order received.
            try {
                setAdapter(sortList(msg.getThemeDisplay()));
            } catch (Exception e) {
                setAdapter(msg.getThemeDisplay());
            }
        } else {
            llEmptyStatus.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("你还没消息哦");
        }
    }

    /**
     * Sorts the given list in place and returns that same list, newest first. Example: times
     * "100", "300" and "200" come out as 300, 200, 100.
     */
    public static List<MessageBean> sortList(List<MessageBean> list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByTime((MessageBean) o1, (MessageBean) o2);
            }

            public int compareByTime(MessageBean mb1, MessageBean mb2) {
                // Returns 1 when the first time is smaller and -1 when it is larger, which
                // reverses the natural order: for 100 against 300 it returns 1, so 300 goes first.
                return Long.parseLong(mb1.getTime()) < Long.parseLong(mb2.getTime()) ?
                        1 : Long.parseLong(mb1.getTime()) ==
                        Long.parseLong(mb2.getTime()) ? 0 : -1;

            }
        });//根据时间排序
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so themes opened in between are fetched fresh when the user
        // returns.
        mesageController.loadMessageType("trade");
    }

    private void setAdapter(List<MessageBean> list) {
        themeList.clear();
        themeList.addAll(list);
        // The adapter and its click listener are built once; later loads only refresh the same
        // list through notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MessageAdapter(MessageActivity.this, themeList, new MessageAdapter.OnItemClickListener() {

                @Override
                public void onItemListener(int position, View v) {
                    Intent intent;
                    switch (v.getId()) {
                        case R.id.ll_item:
                            intent = new Intent();
                            // The item's theme picks the target: "INVESTIGATION" opens the
                            // questionnaire page in BridgeActivity, two themes use fixed actions,
                            // and any other theme opens MessageTypeActivity with the theme as the
                            // "theme" extra.
                            if (themeList.get(position).getTheme().equals("INVESTIGATION")) {
                                // The stored access token goes into the query string, and the page
                                // route comes after the "#".
                                String questionUrl = AppConfig.BASE_URL + "/consumer/store/index.html?access_token=" + SharedPreferencesUtil.getString("access_token", "") + "#/question-main";
                                intent.putExtra("url", questionUrl);
                                intent.setAction("do_not_back_main");
                                intent.setClass(MessageActivity.this, BridgeActivity.class);

                            } else if (themeList.get(position).getTheme().equals("ATTRACT_CUSTOMER")) {

                                // An implicit intent by action name, limited to this app's own
                                // package by setPackage.
                                intent = new Intent("com.midanor.geelyconsumer.modulehome.activity.AsSolicitActivity");
                                intent.setPackage(AppHelper.getPackageName(MessageActivity.this));

                            } else if (themeList.get(position).getTheme().equals("MAINTENANCE_MESSAGE")) {
                                // This intent has an empty action, so it is started only if
                                // resolveActivity finds a match for it.
                                intent = new Intent("");
                                intent.setPackage(AppHelper.getPackageName(MessageActivity.this));
                            } else {

                                intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.MessageTypeActivity");
                                intent.putExtra("theme", themeList.get(position).getTheme());
                                intent.setPackage(AppHelper.getPackageName(MessageActivity.this));
                            }
                            // An intent is started only when some activity resolves it; otherwise
                            // the tap does nothing instead of throwing.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBackPressed() {
        // The menu list is reset and its first entry marked with the home icon, and positionList
        // is set to 0, so that MainActivity opens on its home entry.
        Tools.resetMenuList();
        Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
        MyApplication.positionList = 0;
        SharedPreferencesUtil.putBoolean("isMessageActivity", false);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK together with RESET_TASK_IF_NEEDED brings MainActivity up as the launcher
        // entry; finish then removes this screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }
}
