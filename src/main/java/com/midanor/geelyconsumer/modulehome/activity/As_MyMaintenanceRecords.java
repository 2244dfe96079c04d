/*
 * Shows the user's maintenance records. The screen puts one list fragment in its container, then
 * requests the service orders and passes the parsed result to that fragment. initData is public
 * and can run again to reload the list.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.bean.As_MyRecordingBean;
import com.midanor.geelyconsumer.modulehome.fagment.As_MyMaintenanceRecords_all_Fragment;

import java.util.LinkedHashMap;

/** Maintenance records: the user's service orders, newest first, in As_MyMaintenanceRecords_all_Fragment. */
public class As_MyMaintenanceRecords extends BaseActivity {
    public static final String TAG = "As_MyMaintenanceRecords";

    /**
     * Created together with the activity, so initData's callback always fills the same fragment.
     */
    private final As_MyMaintenanceRecords_all_Fragment allFragment = new As_MyMaintenanceRecords_all_Fragment();

    @Override
    protected int initLayout() {
        return R.layout.activity_as_my_maintenance_records_main;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        ((TextView) findViewById(R.id.tv_headerTitle)).setText("保养履历");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // commitNow attaches the fragment synchronously, before the request below is sent.
        getSupportFragmentManager().beginTransaction().replace(R.id.records_container, allFragment).commitNow();
        initData();
    }

    /** Loads the records into the list (also on a pull of the list). */
    public void initData() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        // Filters by the stored user id, which is 0 when none is stored.
        query.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id", 0));
        params.put("query", query);
        // Sorts newest first by start time. One page of up to 999 records is fetched in a single
        // call.
        params.put("orderBy", "startAt desc");
        params.put("page", 1);
        params.put("pageSize", 999);
        HttpRequests.getJsonMap("svcMng/consumerQueryService/customerServiceProxyList", TAG, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // getResModel parses the response into As_MyRecordingBean form, and the fragment's
                // initData receives the result.
                allFragment.initData(getResModel(response, As_MyRecordingBean.class));
            }

            @Override
            protected void onError(VolleyError error) {
                // On failure the fragment is left as it was and only a toast is shown.
                showToast("获取保养履历失败");
            }
        });
    }
}
