/*
 * Personal-centre screen: a title bar with a home icon and the menu button, and
 * PersonalCenterFragment placed into fl_fragment. Leaving by the icon or by back runs the same
 * onBackPressed, which resets the side menu to home and reopens MainActivity.
 */
package com.midanor.geelyconsumer.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.common.utils.Tools;

/**
 * The personal centre (the menu's avatar): PersonalCenterFragment under a title bar whose left
 * button and back both go home.
 */
public class PersonCenterActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.dt_activity_person_center;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dt_person_center_title);
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setImageResource(R.drawable.dt_icon_home);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the home icon through onBackPressed, so both exits reset the menu the
                // same way.
                onBackPressed();
            }
        });
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightMenu();
            }
        });
        // replace rather than add, so any fragment already in fl_fragment is swapped out.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, new PersonalCenterFragment())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Clears every menu row's state, then marks row 0 (home) selected with the white home
        // icon.
        Tools.resetMenuList();
        Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
        // Keeps the shared menu position in step with the row just selected.
        MyApplication.positionList = 0;
        Intent intent = new Intent(this, MainActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // Starts MainActivity as a launcher entry in a new task, resetting that task if needed;
        // finish then drops this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }
}
