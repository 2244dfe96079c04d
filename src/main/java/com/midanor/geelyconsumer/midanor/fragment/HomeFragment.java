/*
 * Home screen fragment whose buttons open the message, shopping cart, web view and test-drive
 * screens, or let the user pick a backend environment. Clicks arrive through one ButterKnife-bound
 * handler that dispatches on the view id. The environment button builds an action sheet from four
 * labels, and the row index picked is passed to AppConfig as the environment number.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.activity.WebViewActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;

public class HomeFragment extends BaseFragment {
    private String P_AVATAR = "environment";

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_home;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Every id listed here needs a matching case below, because an id with no case is ignored.
     */
    @OnClick({R.id.btn, R.id.bt, R.id.btn_h5_in, R.id.bt_test_driver, R.id.btn_change_envir})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //消息
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.bt:
                //购物车
                startActivity(new Intent(getActivity(), ShoppingCartsActivity.class));
                break;
            case R.id.btn_h5_in:
                startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
            case R.id.bt_test_driver:
                startActivity(new Intent(getActivity(), DriverTestActivity.class));
                break;
            case R.id.btn_change_envir:
                // Array order sets the index the sheet reports, so position 0 is the integration
                // environment and 3 is production. Reordering it changes which environment each
                // label selects.
                initAlertView(new String[]{"联调环境", "UAT环境", "预发环境", "正式环境"}, P_AVATAR);
                break;
        }
    }

    @Override
    public void updateView() {

    }

    private void initAlertView(String[] stringArray, String avatarName) {
        AlertView.Builder builder = new AlertView.Builder();
        builder
                .setContext(getActivity())
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(stringArray)
                .setCancelText("取消")
                .setTitle("选择环境")
                .setOnItemClickListener(new OnItemClickListener() {
                    // Forwards the tapped row index so the selection logic stays outside the
                    // builder.
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                })
                .build();
        AlertView alertView = new AlertView(builder);
        alertView.show();
    }

    private void alertViewClick(Object o, int position) {
        // Each row index maps to the same environment number. For example, tapping the second row
        // (position 1, UAT) calls setEnvironment(1). Any position outside 0 to 3 leaves the
        // environment unchanged.
        switch (position) {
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
        }
    }
}
