/*
 * Shows the member screen: the title, the user name passed in the "name" extra, and the avatar
 * whose URL is stored under "avatar" in SharedPreferencesUtil, plus three fixed tabs. After the
 * tabs are added, setTabLayoutWidth queues a pass on the TabLayout that shrinks each tab to its
 * text width with fixed side margins. It reaches TabLayout's private tab strip and text views by
 * reflection to do so. The back icon finishes the screen and the right icon opens the base class
 * menu.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.MemberPresenter;

import java.lang.reflect.Field;

public class MyMemberActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tb_member)
    TabLayout tbMember;
    @BindView(R.id.tv_user_name)
    SofiaProTextView tvUserName;
    @BindView(R.id.ci_title_photo)
    CircleImageView ivIcon;
    @BindView(R.id.tv_vip_introduce)
    SofiaProTextView tvIntroduce;

    private MemberPresenter mController;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_my_member;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_member_title));
        // A missing "name" extra yields null, and the name view then shows empty text.
        String userName = getIntent().getStringExtra("name");
        tvUserName.setText(userName);
        mController = new MemberPresenter(this);

        //头像加载
        Tools.loadImg(this, SharedPreferencesUtil.getString("avatar", ""), R.drawable.dt_default_avatar, ivIcon);


        tbMember.addTab(tbMember.newTab().setText("注册会员"));
        tbMember.addTab(tbMember.newTab().setText("车主会员"));
        tbMember.addTab(tbMember.newTab().setText("意见领袖"));
        // The tabs must exist before the width pass runs, because that pass walks the children of
        // the tab strip.
        setTabLayoutWidth();
    }


    // 通过反射把每个tab的宽度设为文字宽度，两侧留18dp间距
    private void setTabLayoutWidth() {
        // post defers the work until the TabLayout has been laid out, so the tab text views
        // usually already have a real width.
        tbMember.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The names "mTabStrip" and "mTextView" must match private fields of the
                    // TabLayout in use. If either is absent, NoSuchFieldException is caught below
                    // and the tabs keep their default sizes.
                    Field mTabStrip = tbMember.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);

                    LinearLayout ll = (LinearLayout) mTabStrip.get(tbMember);
                    int dp18 = Tools.dp2px(MyMemberActivity.this, 18);
                    for (int i = 0; i < ll.getChildCount(); i++) {
                        View child = ll.getChildAt(i);
                        Field mTextView = child.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mT = (TextView) mTextView.get(child);
                        // Padding is cleared so the tab is exactly as wide as its text, and the
                        // spacing comes only from the margins.
                        child.setPadding(0, 0, 0, 0);
                        int width = mT.getWidth();
                        // A width of 0 means the text view has not been laid out yet. measure(0,
                        // 0) passes UNSPECIFIED specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mT.measure(0, 0);
                            width = mT.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // Example: text 120px wide, with dp18 equal to 36px, gives a 120px tab
                        // that occupies 192px including both margins.
                        layoutParams.width = width;
                        layoutParams.leftMargin = dp18;
                        layoutParams.rightMargin = dp18;
                        child.setLayoutParams(layoutParams);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
