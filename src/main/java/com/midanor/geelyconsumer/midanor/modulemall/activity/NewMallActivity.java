/*
 * Hosts MallFragment in the fl_lay container under the title "商城". The left button and Back both
 * reset the shared menu state and relaunch MainActivity as the launcher entry. The cart button
 * opens ShoppingCartsActivity, or LoginActivity with "from" set to 1 when the login check fails. A
 * dealer picked on another screen comes back through onActivityResult and is passed to the
 * fragment.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.fragment.MallFragment;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;

public class NewMallActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    /**
     * Kept as a field so onActivityResult can pass the chosen dealer to the same fragment instance
     * that was added here.
     */
    private MallFragment fragment;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_new_mall;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        fragment = new MallFragment();
        ivLeft.setImageResource(R.drawable.dt_icon_home);
        tvTitle.setText("商城");
        // replace puts this fragment in fl_lay in place of whatever it held before.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_lay, fragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.iv_shop_cart})
    void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                // Same steps as onBackPressed: the menu goes back to its home entry and
                // positionList to 0 before MainActivity is relaunched.
                Tools.resetMenuList();
                Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
                MyApplication.positionList = 0;
                // 返回主界面
                Intent home = new Intent(getApplicationContext(), MainActivity.class);
                home.addCategory(Intent.CATEGORY_LAUNCHER);
                home.setAction(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(home);
                finish();
                break;
            case R.id.iv_shop_cart:

                intent = new Intent();
                // When Tools.isLoginOut() returns false the login screen opens instead of the
                // cart.
                if (!Tools.isLoginOut()) {
                    //未登录先去登陆
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("from",1);

                    startActivity(intent);
                    // Returns instead of breaking, so the cart screen is not started after the
                    // login screen.
                    return;
                }
                intent.setClass(this, ShoppingCartsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it relaunches MainActivity with the menu
        // set to its home entry, then finishes.
        Tools.resetMenuList();
        Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
        MyApplication.positionList = 0;
        // 返回主界面
        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        main.setAction(Intent.ACTION_MAIN);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(main);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so any screen that returns 10086 reaches
        // the dealer branch.
        switch (resultCode) {
            case 10086:// 选择经销商的回调
                if (data == null || data.equals("")) {
                    return;
                }
                // The dealer comes back as a DealerAddressBean stored under "address" inside a
                // bundle that is itself under "address"; with no bundle nothing changes.
                Bundle bundle = data.getBundleExtra("address");
                if (bundle != null) {
                    DealerAddressBean bean = (DealerAddressBean) bundle.getSerializable("address");
                    // The fragment gets true together with the chosen dealer's code.
                    fragment.setSetSelectDealer(true, bean.getDealerCode());
                }
                break;
            default:
                break;
        }

    }
}
