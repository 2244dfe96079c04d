/*
 * Shows the user's profile page: avatar, name, phone, birthday, member rank, points, coupon count,
 * and a menu list built from a string array. On a resume where a full load is needed, processLogic
 * shows a loading dialog and makes three requests through two controllers. The results come back
 * through refreshUI, setRank and initNetData, and errors through showErrorMsg. The needFullLoad
 * flag and the cached avatar decide between a full reload and a cache-only update. Menu taps go to
 * an activity chosen by matching the tapped item's label text, and the header views send taps to a
 * single onClick.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.controller.UerInfoController;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.CardsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyMemberActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyPointsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReservationActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SettingActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.common.base.adapter.PersonalCenterAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspCardBean;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.CardsController;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.TimeUtil;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.CircleImageView;
import com.midanor.geelyconsumer.midanor.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.view.SofiaProTextView;
import com.midanor.geelyconsumer.modulehome.activity.AsPaperActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsSolicitActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_BillActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_MyMaintenanceRecords;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage;
import com.umeng.socialize.sina.helper.MD5;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFragment extends BaseFragment {

    @BindView(R.id.no_sc_list_view)
    NoScrollListView noScrollListView;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    SofiaProTextView tvName;
    @BindView(R.id.tv_phone)
    SofiaProTextView tvPhone;
    @BindView(R.id.tv_birthday)
    SofiaProTextView tvBirth;
    @BindView(R.id.tv_member)
    SofiaProTextView tvMemer;
    @BindView(R.id.tv_point)
    SofiaProTextView tvPoint;
    @BindView(R.id.tv_cards)
    SofiaProTextView tvCards;
    @BindView(R.id.tv_num)
    SofiaProTextView tvCardNum;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.sc_view)
    ScrollView scView;
    /**
     * Shares the same list instance as the item click handler, so a position in the adapter maps
     * straight to its label.
     */
    private PersonalCenterAdapter adapter;
    private UerInfoController controller;
    private CardsController cardsController;
    private List<String> list;
    /**
     * Last points value from setRank. It stays 0 until setRank runs, and is sent to
     * MyPointsActivity.
     */
    private int pointNum = 0;
    /**
     * True until the first onResume after initView, which forces one full load each time the view
     * is built.
     */
    private boolean needFullLoad = true;

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_personal_center;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
        initListener();
        needFullLoad = true;
    }

    @Override
    public void updateView() {
    }

    private void init() {
        controller = new UerInfoController(PersonalCenterFragment.this);
        cardsController = new CardsController(this);
        list = new ArrayList<>();
        // Fills the list before the adapter is built, so the adapter starts with every menu entry.
        addList();
        adapter = new PersonalCenterAdapter(getActivity(), list);
        noScrollListView.setAdapter(adapter);
        // The scroll is posted so it runs after the current layout work. That way the page opens
        // at the top even after the list has grown the content.
        scView.post(new Runnable() {
            @Override
            public void run() {
                scView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * The string array sets the order of the menu entries. Each entry's text must match a case
     * label in initListener exactly, or tapping it does nothing.
     */
    private void addList() {
        String[] items = getActivity().getResources().getStringArray(R.array.u_item_personal);
        for (int i = 0; i < items.length; i++) {
            list.add(items[i]);
        }
    }

    /**
     * Shows the coupon total and turns on the badge only for a positive count. For example, 3
     * gives "3  张卡券" with badge text "3", and 0 hides the badge.
     */
    public void initNetData(RspCardBean data) {
        tvCards.setText(data.getTotalCouponCnt() + "  张卡券");
        if (data.getTotalCouponCnt() > 0) {
            llCardNum.setVisibility(View.VISIBLE);
            tvCardNum.setText("" + data.getTotalCouponCnt());
        } else {
            llCardNum.setVisibility(View.GONE);
        }

    }

    /**
     * Navigation is chosen by the label text at the tapped position, not by the position itself,
     * so the menu can be reordered without changing this switch.
     */
    private void initListener() {
        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                switch (list.get(position)) {
                    case "我的卡券":
                        startActivity(new Intent(getActivity(), CardsActivity.class));
                        break;
                    case "我的订单":
                        intent.setClass(getActivity(), OrderActivity.class);
                        // Only this entry passes the "from" extra, with value 1.
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        break;
                    case "试驾预约":
                        startActivity(new Intent(getActivity(), ReservationActivity.class));
                        break;
                    case "购物车":
                        intent.setClass(getActivity(), ShoppingCartsActivity.class);
                        startActivity(intent);
                        break;
                    case "售后预约":
                        intent.setClass(getActivity(), As_MyReservationManage.class);
                        startActivity(intent);
                        break;
                    case "设置":
                        intent.setClass(getActivity(), SettingActivity.class);
                        startActivity(intent);
                        break;
                    case "我的结算":
                        intent.setClass(getActivity(), As_BillActivity.class);
                        startActivity(intent);
                        break;
                    case "保养履历":
                        intent.setClass(getActivity(), As_MyMaintenanceRecords.class);
                        startActivity(intent);
                        break;
                    case "问卷调查":
                        intent.setClass(getActivity(), AsPaperActivity.class);
                        startActivity(intent);
                        break;
                    case "客户招揽":
                        intent.setClass(getActivity(), AsSolicitActivity.class);
                        startActivity(intent);
                        break;
                    case "我的保单":
                        // BridgeActivity receives the signed address from getUrl, along with the
                        // action "PersonalCenterFragment" to mark where it came from.
                        intent.putExtra("url", getUrl());
                        intent.setAction("PersonalCenterFragment");
                        intent.setClass(getActivity(), BridgeActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    // Builds the signed policy list URL: sign = MD5 of the query parameters
    private String getUrl() {
        String vin = "";
        String partnerid = "YOUR_PARTNER_ID";
        String timestamp = "";
        try {
            timestamp = TimeUtil.getTimeToStamp();
        } catch (Exception e) {
        }
        // The signature covers the same three names and values, in the same order, as the query
        // string built on the next line.
        String sign = MD5.hexdigest("vin=" + vin + "&p=" + partnerid + "&t=" + timestamp);
        String url = "http://insurance-test.example/baoxian/partner/orderlist?vin=" + vin + "&p=" + partnerid + "&t=" + timestamp + "&sign=" + sign;
        return url;
    }

    /**
     * One loading dialog covers three requests. refreshUI, setRank and showErrorMsg each dismiss
     * it, but initNetData does not.
     */
    private void processLogic() {
        showLoadDialog();
        controller.getUerInfo();
        controller.getUserRankInfo();
        cardsController.getCardList("unused", "0", "PersonalCenterFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached avatar marks the profile as loaded. With none cached, or on the first resume
        // after the view is built, everything is fetched.
        // Otherwise only the cached avatar and name are shown, with no network call, so points,
        // rank and coupons keep their earlier text.
        if (needFullLoad || SharedPreferencesUtil.getString("avatar", "") == null || SharedPreferencesUtil.getString("avatar", "").equals("")) {
            // The flag is cleared before the load starts, so later resumes use the cache path
            // until initView runs again or the cached avatar is empty.
            needFullLoad = false;
            processLogic();
        } else {
            Tools.loadImg(getActivity(), SharedPreferencesUtil.getString("avatar", ""), R.drawable.dt_default_avatar, ivAvatar);
            tvName.setText(SharedPreferencesUtil.getString("userName", ""));
        }
    }

    /**
     * An empty or null image URL shows the default avatar and is not cached, so the next resume
     * still does a full load. A non-empty one is cached and enables the cache-only path.
     */
    public void refreshUI(UserInfoBean bean) {
        dissMissDialog();
        if (bean.getImgUrl() == null || bean.getImgUrl().equals("")) {
            ivAvatar.setImageResource(R.drawable.dt_default_avatar);
        } else {
            SharedPreferencesUtil.putString("avatar", bean.getImgUrl());
            Tools.loadImg(getActivity(), bean.getImgUrl(), R.drawable.dt_default_avatar, ivAvatar);
        }
        // Phone, name and birthday are overwritten only with non-empty values, so blank fields in
        // the response keep whatever text was shown before.
        if (bean.getMobile() != null && !bean.getMobile().equals("")) {
            tvPhone.setText(bean.getMobile());
        }
        if (bean.getRealName() != null && !bean.getRealName().equals("")) {
            tvName.setText(bean.getRealName());
        }
        if (bean.getBirth() != null && !bean.getBirth().equals("")) {
            tvBirth.setText(bean.getBirth());
        }
    }

    /**
     * If data is null, only the dialog is dismissed and the views stay as they were.
     */
    public void setRank(UserInfoBean data) {
        dissMissDialog();
        if (data != null) {
            // Only level ids 1 and 2 have a label, so any other id leaves the member text
            // unchanged.
            if (data.getLevelId() == 1) {
                tvMemer.setText(getString(R.string.u_member_register));
            } else if (data.getLevelId() == 2) {
                tvMemer.setText(getString(R.string.u_member_car));
            }
            Tools.loadImg(getActivity(), data.getImgUrl(), R.drawable.dt_default_avatar, ivAvatar);
            tvPoint.setText(data.getPoint() + "积分");
            pointNum = data.getPoint();
            // This overwrites any real name set by refreshUI, so the name shown depends on which
            // of the two responses arrives last.
            tvName.setText(data.getNickname());
        }
    }

    /**
     * One handler serves all five header views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_info, R.id.tv_member, R.id.tv_point, R.id.tv_cards, R.id.ll_card})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class));
                break;
            case R.id.tv_member:
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                // Passes the name as currently displayed, which may come from the cache, refreshUI
                // or setRank.
                intent.putExtra("name", tvName.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_point:
                Intent point = new Intent(getActivity(), MyPointsActivity.class);
                point.putExtra("point", pointNum);
                startActivity(point);
                break;
            // The coupon text and the coupon row both open the coupon list.
            case R.id.tv_cards:
            case R.id.ll_card:
                startActivity(new Intent(getActivity(), CardsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Closes the loading dialog before showing the message, so a failed request does not leave it
     * open.
     */
    public void showErrorMsg(String errMesg) {
        dissMissDialog();
        Tools.showToast(errMesg);
    }
}
