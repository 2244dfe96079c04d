/*
 * Shows the user's profile summary, member level, coupon count and points, and links to a detail
 * screen for each. initView creates UserInfoPresenter and starts two fetches behind a loading
 * dialog. refreshUI, setRank and showErrorMsg take the results, and each of them dismisses the
 * dialog. onResume writes a name stored in shared preferences into both name views, and setRank
 * overwrites them with the nickname it receives. The points count from setRank is kept and passed
 * on when the points row is tapped.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.presenter.UserInfoPresenter;

public class PersonaInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_name)
    SofiaProTextView tvName;
    @BindView(R.id.tv_mobile)
    SofiaProTextView tvMobile;
    @BindView(R.id.tv_mail)
    SofiaProTextView tvEmail;
    @BindView(R.id.tv_birthday)
    SofiaProTextView tvBirthday;
    @BindView(R.id.ci_title_photo)
    CircleImageView ciPhoto;
    @BindView(R.id.tv_my_member_Status)
    SofiaProTextView tvLevel;
    @BindView(R.id.tv_myCardsStatus)
    SofiaProTextView tvCardNum;
    @BindView(R.id.tv_my_integration_Status)
    SofiaProTextView tvPoint;
    @BindView(R.id.tv_user_name)
    MicrosoftYaHeiUIBoldTextView tvUserName;
    private UserInfoPresenter controller;
    /**
     * Counts non-null results handled by refreshUI and setRank. Only refreshUI checks it,
     * dismissing the dialog again when it reaches 2.
     */
    private int responeNum=0;
    /**
     * Last points value received in setRank, 0 until then; it is sent as the "point" extra to
     * MyPointsActivity.
     */
    private int pointNum=0;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_personal_info;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_personal_title);
        controller=new UserInfoPresenter(this);
        processLogic();
    }

    /**
     * 流程控制
     */
    private void processLogic() {
        // The dialog stays up until one of the result methods below dismisses it.
        showLoadDialog();
        controller.fetchUserInfo();
        controller.fetchUserRank();
    }

    @OnClick({R.id.iv_right,
            R.id.iv_left,
            R.id.rl_personal_info,
            R.id.rl_my_member,
            R.id.rl_my_points,
            R.id.rl_myCards})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_personal_info:
                startActivity(new Intent(this, PersonalDetailsActivity.class));
                break;
            case R.id.rl_my_member:
                startActivity(new Intent(this, MyMemberActivity.class));
                break;
            case R.id.rl_my_points:
                // Passes pointNum as it is at tap time, so a tap before setRank has run sends 0.
                startActivity(new Intent(this, MyPointsActivity.class).putExtra("point", pointNum));
                break;
            case R.id.rl_myCards:
                startActivity(new Intent(this, CardsActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. An empty stored name leaves whatever the views
        // already show, including a nickname set by setRank.
        String userName = SharedPreferencesUtil.getString("userName", "");
        if (!userName.equals("")) {
            tvName.setText(userName);
            tvUserName.setText(userName);
        }
    }

    public void refreshUI(UserInfoBean user) {
        dissMissDialog();
        // A null user leaves every field as it was; the dialog has still been dismissed above.
        if(user!=null){
            Tools.loadImg(this, user.getImgUrl(), R.drawable.dt_default_avatar, ciPhoto);
            tvBirthday.setText(user.getBirth());
            tvMobile.setText(user.getMobile());
            responeNum++;
            if(responeNum==2){
                dissMissDialog();
            }
        }
    }

    public void setRank(UserInfoBean user) {
        dissMissDialog();
        if(user!=null){
            // Levels 1 and 2 each get their own text. Any other value, including 0 or a negative
            // one, shows the third level's text.
            if(user.getLevelId()==1) {
                tvLevel.setText(getString(R.string.u_member_register));
            }else if(user.getLevelId()==2) {
                tvLevel.setText(getString(R.string.u_member_car));
            }else {
                tvLevel.setText(getString(R.string.u_member_leader));
            }
            Tools.loadImg(this, user.getImgUrl(), R.drawable.dt_default_avatar, ciPhoto);
            // A count of 3 is shown as "3  张", with two spaces before the unit.
            tvCardNum.setText(user.getTotalCouponCnt()+"  张");
            tvPoint.setText(user.getPoint()+"");
            pointNum=user.getPoint();
            responeNum++;
            tvName.setText(user.getNickname());
            tvUserName.setText(user.getNickname());
        }
    }

    public void showErrorMsg(String msg) {
        // The failure message is shown and the loading dialog closed, leaving the fields as they
        // were.
        Tools.showToast(msg);
        dissMissDialog();
    }
}
