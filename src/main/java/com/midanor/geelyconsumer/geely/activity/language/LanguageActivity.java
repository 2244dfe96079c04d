/*
 * Lists the app's languages with the current one checked and, when the user taps one, saves it and
 * rebuilds the app's screens. Items come from LanguageHelper, and the current language is marked
 * by key before the adapter is bound to the list. A tap saves the locale, then calls resetApp,
 * then switches the map search language. resetApp finishes every tracked activity, updates the
 * server session for a logged-in user and opens MainActivity in a new task.
 */
package com.midanor.geelyconsumer.geely.activity.language;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.core.ServiceSettings;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.LanguageItem;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import java.util.List;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.rcv_language_list)
    RecyclerView rcvLanguageList;

    private LanguageAdapter lanAdapter;
    private List<LanguageItem> languageList;


    @Override
    protected int initLayout() {
        return R.layout.gl_activity_launguage_settings;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up here after super.onCreate, since initView is empty and the list is used from this
        // point on.
        rcvLanguageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        showLanguages();
    }

    private void showLanguages() {
        languageList = LanguageHelper.getLanguageItems();
        int currentLanguage = LanguageHelper.getCurrentLanguage().getKey();
        for (LanguageItem item : languageList) {
            // Only the first item whose key equals the current language is marked; break stops the
            // scan there.
            if (item.getKey() == currentLanguage) {
                item.setChecked(true);
                break;
            }
        }
        lanAdapter = new LanguageAdapter(R.layout.gl_item_language_info, languageList);
        lanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // saveLocale runs first because resetApp and the map call below read the language
                // back from LanguageHelper.
                LanguageHelper.saveLocale(languageList.get(position));
                resetApp();
                ServiceSettings.getInstance().setLanguage(LanguageHelper.isEnglish() ? "en" : "zh-CN");//地图语言单独处理，注意是使用语言字符串，而不是code
            }
        });
        lanAdapter.bindToRecyclerView(rcvLanguageList);
    }

    public void resetApp() {
        MyApplication.getInstance().initTypeFace();
        // Finishes every live activity tracked in MyApplication.mList, this one included; null
        // entries and ones already finishing are skipped.
        for (Activity activity : MyApplication.mList) {
            if (null != activity) {
                if (!activity.isFinishing())
                    activity.finish();
            }
        }
        // Only a logged-in user's session is updated, and the response is ignored either way.
        if (MyApplication.getCurrentUser() != null) {
            NetServiceManager.updateSession(LanguageHelper.getLocaleCode(), MyApplication.getVin(), MyApplication.getCurrentUser().getTcToken())
                    // Not bound to this screen's lifecycle: the loop above has just finished it.
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ServiceResult>() {
                        @Override
                        public void onFailure(String error) {
                        }

                        @Override
                        public void onSuccess(ServiceResult serviceResult) {
                        }
                    });
        }

        Intent intent = new Intent(MyApplication.getInstance(), com.midanor.geelyconsumer.geely.activity.main.MainActivity.class);
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
