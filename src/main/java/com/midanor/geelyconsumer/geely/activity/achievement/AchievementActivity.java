/*
 * Shows the current user's achievements grouped by type. It fetches one list, reads its "data"
 * object into an order-keeping map from type name to JSON array, and adds one
 * AchievementLinearLayout row per type. The list reloads on create, on swipe refresh, on a sticky
 * DataChangedEvent, and when the detail screen returns RESULT_OK. Swipe refresh is enabled only
 * after an error. Tapping an item reads the view tags that AchievementAdapter set and opens
 * AchievementInfoActivity with them.
 */
package com.midanor.geelyconsumer.geely.activity.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.event.DataChangedEvent;
import com.midanor.geelyconsumer.geely.dialog.GeelyAlertDialog;
import com.midanor.geelyconsumer.geely.netapi.HttpServiceApi;
import com.midanor.geelyconsumer.geely.utils.GsonProvider;
import com.midanor.geelyconsumer.geely.widget.AchievementLinearLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * my achievement main activity
 */


public class AchievementActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {

    private GeelyAlertDialog alertDialog;

    /**
     * Replaced on every load; each request gets a fresh observer.
     */
    private AchievementObserver mAchievementObserver;
    @BindView(R.id.ll_achievement_types)
    LinearLayout ll_achievement_types;
    @BindView(R.id.srl_achievement)
    SwipeRefreshLayout mSRLAchievement;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.txt_empty_achieve)
    TextView txtEmptyAchieve;
    @BindView(R.id.img_empty_achieve)
    ImageView imgEmptyAchieve;
    @BindView(R.id.empty_achieve_data)
    RelativeLayout emptyAchieveData;
    /**
     * Request code for the detail screen, checked in onActivityResult to decide whether to reload.
     */
    public static final int REQUEST_ACHI = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration comes before the first load. Because the subscriber is sticky, an already
        // posted DataChangedEvent is delivered at once and starts another load.
        EventBus.getDefault().register(this);
        setActionBarToolbarTitle(getResources().getString(R.string.my_achievement));
        initEvent();
        getAchievementList();
    }

    private void initEvent() {
        mSRLAchievement.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAchievementList();
            }
        });
        // Swipe refresh starts disabled and is turned on only by the error paths, so the user can
        // retry after a failure.
        mSRLAchievement.setEnabled(false);
    }

    private void getAchievementList() {
        mAchievementObserver = new AchievementObserver();
        // bindToLifecycle ties the request to this activity's lifecycle, so the subscription is
        // disposed when the activity ends.
        HttpServiceApi.getAchievementList(GeelyApp.getCurrentUserId(),
                "", "", "", "1", "100")
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(mAchievementObserver);
    }

    /**
     * A raw Observer, so each emission arrives as Object and is cast to JsonObject in onNext.
     */
    private class AchievementObserver implements Observer {
        @Override
        public void onSubscribe(Disposable d) {
            showLoadDialog();
            // The load dialog shows progress, so the swipe spinner is stopped.
            mSRLAchievement.setRefreshing(false);
        }

        @Override
        public void onNext(Object o) {
            handleResponse((JsonObject) o);
        }

        @Override
        public void onError(Throwable e) {
            // After onError, RxJava does not call onComplete, so showError must dismiss the dialog
            // itself.
            showError(e.getMessage());
        }

        @Override
        public void onComplete() {
            dissMissDialog();
            mSRLAchievement.setRefreshing(false);
        }

        private void showError(String message) {
            mSRLAchievement.setEnabled(true);
            mSRLAchievement.setRefreshing(false);
            dissMissDialog();
            showCenterToast(message);

            // Shows the empty placeholder with the no-data image and text whenever a request
            // fails.
            emptyAchieveData.setVisibility(View.VISIBLE);
            imgEmptyAchieve.setImageDrawable(getResources().getDrawable(R.mipmap.gl_ic_no_message));
            txtEmptyAchieve.setText(R.string.no_data);
        }

        public void handleResponse(JsonObject response) {
            // A null emission is ignored and leaves the current rows in place.
            if (null != response) {
                Log.d("leiving_achievement", response.toString());
                try {
                    JsonObject dataJson = response.getAsJsonObject("data");
                    // A LinkedHashMap keeps the key order of the JSON, so the type rows appear in
                    // the order the server sends them.
                    LinkedHashMap<String, JsonArray> dataMap
                            = GsonProvider.getGson().fromJson(dataJson.toString(), new com.google.gson.reflect.TypeToken<LinkedHashMap<String, JsonArray>>() {
                    }.getType());
                    updateView(dataMap);
                    mSRLAchievement.setEnabled(false);
                } catch (Exception e) {
                    // A missing "data" object, a non-array value, or a failure while building the
                    // rows all land here. tokenError then shows the server's error message, and
                    // swipe refresh is enabled for a retry.
                    tokenError(response);
                    mSRLAchievement.setEnabled(true);
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the first child of the tapped cell carrying the tags that AchievementAdapter
        // sets. tag_text, tag_drawable and tag_done must be present, or the cast or toString
        // throws.
        ViewGroup parentLayout = (ViewGroup) view;
        View tvAchievement = parentLayout.getChildAt(0);
        String text = tvAchievement.getTag(R.id.tag_text).toString();
        String drawable = tvAchievement.getTag(R.id.tag_drawable).toString();
        boolean isAchieveed = (boolean) tvAchievement.getTag(R.id.tag_done);
        // The adapter sets tag_time only when the finish time is above zero, so -1 is sent when
        // there is no time.
        long achievedTime = -1;
        if (tvAchievement.getTag(R.id.tag_time) != null) {
            achievedTime = (long) tvAchievement.getTag(R.id.tag_time);
        }
        Intent intent = new Intent(AchievementActivity.this, AchievementInfoActivity.class);
        intent.putExtra("get.achievement.or.not", isAchieveed);
        intent.putExtra("type.text", text);
        // The "position" extra carries the lowercase drawable name, not an index.
        intent.putExtra("position", drawable);
        intent.putExtra("get.achievement.time", achievedTime);
        startActivityForResult(intent, REQUEST_ACHI);
        overridePendingTransition(R.anim.gl_translateyout, 0);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DataChangedEvent dataChangedEvent) {
        getAchievementList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when this screen's request returns RESULT_OK; other results just go to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ACHI) {
            getAchievementList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void tokenError(JsonObject response) {
        try {
            JsonObject errorhObject = response.getAsJsonObject("error");
            // Any missing "error" or "message" part is caught and printed, and no toast is shown.
            showCenterToast(errorhObject.get("message").getAsString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void updateView(LinkedHashMap<String, JsonArray> dataMap) {
        // Old rows are removed first so that a reload does not duplicate the types.
        ll_achievement_types.removeAllViews();
        for (String achievementType : dataMap.keySet()) {
            AchievementLinearLayout achievementLayout = new AchievementLinearLayout(this);
            achievementLayout.bindData(achievementType, dataMap.get(achievementType));
            achievementLayout.setGVItemListener(AchievementActivity.this);
            ll_achievement_types.addView(achievementLayout);
        }
        // Hides the view-achievement part of the last row. With an empty map, getChildAt(-1)
        // returns null and the call throws; handleResponse catches that.
        AchievementLinearLayout profileLayout = (AchievementLinearLayout) ll_achievement_types.getChildAt(ll_achievement_types.getChildCount() - 1);
        profileLayout.hideViewAchievement();
    }
}
