/*
 * Hosts PersonalCenterFragment under a titled header. On back or the left home icon it resets the
 * shared menu state and returns to the home MainActivity, and the right icon opens BaseActivity's
 * right menu.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.activity.MainActivity;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;

public class PersonCenterActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_personal_center;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("个人中心");
        ivLeft.setImageResource(R.drawable.dt_icon_home);
        // replace removes any fragment already in fl_fragment before adding the new
        // PersonalCenterFragment, and commit schedules that change.
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        Fragment fragment=new PersonalCenterFragment();
        fragmentTransaction.replace(R.id.fl_fragment,fragment);
        fragmentTransaction.commit();
    }
    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                // The left icon shows a home image, so it runs the same home navigation as the
                // system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the menu list and sets MyApplication.positionList to 0 but, unlike the login screen,
     * marks no menu entry. It then launches MainActivity as a launcher main intent in a new task
     * and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Tools.resetMenuList();
        MyApplication.positionList =0;
        Intent intent=new Intent();
        intent.setClass(this, MainActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }
}
