/*
 * Shows a settings screen with a non-scrolling list filled from the string array u_setting_list,
 * whose rows open the system settings or about-us pages. A logout button clears the stored login
 * data. The list and its click listener are set up in initView. The logout handler is bound
 * separately through the btn_logout click annotation and shares no state with the list.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AboutUsActivity;
import com.midanor.geelyconsumer.common.activity.SystemSettingActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.adapter.SettingAdapter;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.ns_no_list_view)
    NoScrollListView noScrollListView;

    private SettingAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_setting;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String[] stringArray = getResources().getStringArray(R.array.u_setting_list);
        adapter = new SettingAdapter(getActivity(), stringArray);
        noScrollListView.setAdapter(adapter);
        // Only positions 0 and 2 react to a tap, and every other row, including 1, is ignored. The
        // order of items in u_setting_list must therefore match these indexes.
        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), AboutUsActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void updateView() {

    }

    @OnClick({R.id.btn_logout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // Logout overwrites the saved tokens and client id with empty strings, sets user
                // id to 0 and sets loginStatus to loginOut; it does not remove the keys. The
                // screen stays open, and only a toast confirms the logout.
                SharedPreferencesUtil.putString("access_token", "");
                SharedPreferencesUtil.putString("refresh_token", "");
                SharedPreferencesUtil.putString("client_id", "");
                SharedPreferencesUtil.putLong("user_id", 0L);
                SharedPreferencesUtil.putString("loginStatus", "loginOut");

                Tools.showToast(getActivity().getResources().getString(R.string.exit));
                break;
        }
    }

}
