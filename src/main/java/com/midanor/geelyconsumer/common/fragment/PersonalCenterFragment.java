/*
 * Renders a personal center page: a header with avatar, name, phone, birthday, member level,
 * points and coupon count, above a non-scrolling list of menu rows. The row labels come from a
 * string array and are kept in one list that feeds the adapter and also decides, by exact label
 * text, which screen a row tap opens. On the first resume after the view is built, or when no
 * avatar URL is cached, processLogic shows a loading dialog and calls fetchUserInfo, fetchUserRank
 * and loadCoupons on two presenters that are both constructed with this fragment. refreshUI,
 * setRank, initNetData and showErrorMsg take the results and write them into the bound views.
 * refreshUI also caches the avatar URL that onResume reads on later resumes.
 */
package com.midanor.geelyconsumer.common.fragment;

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
import com.midanor.geelyconsumer.common.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.common.activity.SettingActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.adapter.PersonalCenterAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspCardBean;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.TimeUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.presenter.UserInfoPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.CardListPresenter;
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
    private PersonalCenterAdapter adapter;
    /**
     * Menu labels in string-array order. The adapter and the click listener both read entry i for
     * row i, so rows and taps stay aligned only while this is the list handed to the adapter.
     */
    private List<String> list;
    private UserInfoPresenter controller;
    private CardListPresenter cardsController;
    /**
     * Points from the last setRank call, passed on to the points screen. It stays 0 if setRank
     * never ran or only received a null bean.
     */
    private int pointNum = 0;
    /**
     * Stays true until the first onResume after initView, which forces one network load even when
     * a cached avatar exists. initView sets it again, so a rebuilt view loads again.
     */
    private boolean needFullLoad = true;

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_personal_center;
    }

    @Override
    public void initView(@Nullable Bundle savedInstance) {
        // init must run before initListener, because the listener reads list, which init creates
        // and fills.
        init();
        initListener();
        needFullLoad = true;
    }

    private void init() {
        // Both presenters are given this fragment, which holds the methods that display their
        // results.
        controller = new UserInfoPresenter(this);
        cardsController = new CardListPresenter(this);
        list = new ArrayList<>();
        // The list is filled before the adapter is created, so the first layout already has every
        // row.
        addList();
        adapter = new PersonalCenterAdapter(getActivity(), list);
        noScrollListView.setAdapter(adapter);
        // The scroll is posted rather than run now so that it happens after the pending layout
        // pass. At this point the list's height may not be measured yet, and the page might not
        // open at the top.
        scView.post(new Runnable() {
            @Override
            public void run() {
                scView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    private void addList() {
        // Array order is the on-screen row order. An empty array leaves the list with no rows.
        String[] list_item = getActivity().getResources().getStringArray(R.array.u_item_personal);
        for (int i = 0; i < list_item.length; i++) {
            list.add(list_item[i]);
        }
    }

    public void initNetData(RspCardBean bean) {
        // For a count of 3, the label reads "3  张卡券" and the badge shows "3". A count of 0 or
        // below hides the badge but still writes the label text.
        tvCards.setText(bean.getTotalCouponCnt() + "  张卡券");
        if (bean.getTotalCouponCnt() > 0) {
            llCardNum.setVisibility(View.VISIBLE);
            tvCardNum.setText(bean.getTotalCouponCnt() + "");
        } else {
            llCardNum.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Dispatch is by label, not by position, so reordering the string array moves rows without
        // breaking navigation. A label that matches no case falls to default, and the tap does
        // nothing.
        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                switch (list.get(position)) {
                    case "我的卡券":
                        // Every row here except settings opens through an implicit intent whose
                        // action string names the screen. setPackage limits resolution to the
                        // package that AppHelper.getPackageName returns.
                        Intent intentCard = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.CardsActivity");
                        intentCard.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intentCard);
                        break;
                    case "试驾预约":
                        Intent intentReser = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.ReservationActivity");
                        intentReser.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intentReser);
                        break;
                    case "售后预约":
                        Intent intent_ASReser = new Intent("com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage");
                        intent_ASReser.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intent_ASReser);
                        break;
                    case "保养履历":
                        Intent intentRecord = new Intent("com.midanor.geelyconsumer.modulehome.activity.As_MyMaintenanceRecords");
                        intentRecord.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intentRecord);
                        break;
                    case "我的保单":
                        Intent intentO = new Intent("com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity");
                        intentO.setPackage(AppHelper.getPackageName(getActivity()));
                        // setAction replaces the action given in the constructor, so this intent
                        // resolves by the action "PersonalCenterFragment". The url extra is built
                        // on each tap, so its timestamp and sign are current.
                        intentO.setAction("PersonalCenterFragment");
                        intentO.putExtra("url", getUrl());
                        startActivity(intentO);
                        break;
                    case "我的结算":
                        Intent intentActionS = new Intent("com.midanor.geelyconsumer.modulehome.activity.As_BillActivity");
                        intentActionS.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intentActionS);
                        break;
                    case "客户招揽":
                        Intent intentSolicit = new Intent("com.midanor.geelyconsumer.modulehome.activity.AsSolicitActivity");
                        intentSolicit.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intentSolicit);
                        break;
                    case "我的订单":
                        Intent i = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity");
                        i.setPackage(AppHelper.getPackageName(getActivity()));
                        i.putExtra("from", 1);//传递标志符，我的订单
                        startActivity(i);
                        break;
                    case "购物车":
                        Intent i2 = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity");
                        i2.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(i2);
                        break;
                    case "设置":
                        // Settings is the only row opened by explicit class, and it uses the
                        // shared intent created above the switch.
                        intent.setClass(getActivity(), SettingActivity.class);
                        startActivity(intent);
                        break;
                    case "问卷调查":
                        Intent intentQuestions = new Intent("com.midanor.geelyconsumer.modulehome.activity.AsPaperActivity");
                        intentQuestions.setPackage(AppHelper.getPackageName(getActivity()));
                        startActivity(intentQuestions);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String getUrl() {
        // If TimeUtil throws, the timestamp stays empty. The URL is still returned with an empty t
        // value, and it is signed over that same empty value.
        String timeStamp = "";
        try {
            timeStamp = TimeUtil.getTimeToStamp();
        } catch (Exception e) {
        }
        // signed repeats the query parameters that precede sign, and MD5.hexdigest is applied to
        // it. The two strings must change together.
        String signed = "vin=&p=101012&t=" + timeStamp;
        String url = "http://testv.example/baoxian/brand/orderlist?vin=&p=101012&t="
                + timeStamp + "&sign=" + MD5.hexdigest(signed);
        return url;
    }

    /**
     * The loading dialog opens before the three requests. refreshUI, setRank and showErrorMsg each
     * call dissMissDialog, so whichever of them runs first closes it; initNetData does not dismiss
     * it.
     */
    private void processLogic() {
        showLoadDialog();
        controller.fetchUserInfo();
        controller.fetchUserRank();
        cardsController.loadCoupons("unused", "0", "PersonalCenterFragment");
    }

    @Override
    public void updateView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null is checked before equals so a missing value cannot throw. With no cached avatar, or
        // on the first resume after the view is built, the data is fetched; otherwise the cached
        // avatar and userName are shown.
        if (needFullLoad || SharedPreferencesUtil.getString("avatar", "") == null || SharedPreferencesUtil.getString("avatar", "").equals("")) {
            needFullLoad = false;
            processLogic();
        } else {
            // On this cached path no request is made, so phone, birthday, level, points and coupon
            // count keep whatever the views already show.
            Tools.loadImg(getActivity(), SharedPreferencesUtil.getString("avatar", ""), R.drawable.dt_default_avatar, ivAvatar);
            tvName.setText(SharedPreferencesUtil.getString("userName", ""));
        }
    }

    /**
     * A field that arrives null or empty leaves its view unchanged, except the avatar, which falls
     * back to the default drawable. A non-empty image URL is stored under "avatar" so that later
     * resumes can take the cached path in onResume.
     */
    public void refreshUI(UserInfoBean bean) {
        dissMissDialog();
        if (bean.getImgUrl() == null || bean.getImgUrl().equals("")) {
            ivAvatar.setImageResource(R.drawable.dt_default_avatar);
        } else {
            SharedPreferencesUtil.putString("avatar", bean.getImgUrl());
            Tools.loadImg(getActivity(), bean.getImgUrl(), R.drawable.dt_default_avatar, ivAvatar);
        }
        if (bean.getMobile() != null && !bean.getMobile().equals("")) {
            tvPhone.setText(bean.getMobile());
        }
        if (bean.getRealName() != null && !bean.getRealName().equals("")) {
            // tvName is also written by setRank (nickname) and by onResume (cached userName), so
            // whichever runs last decides what is shown.
            tvName.setText(bean.getRealName());
        }
        if (bean.getBirth() != null && !bean.getBirth().equals("")) {
            tvBirth.setText(bean.getBirth());
        }
    }

    /**
     * A null bean still dismisses the dialog but changes nothing else. levelId 1 and 2 each pick a
     * member string; any other value leaves the previous member text in place.
     */
    public void setRank(UserInfoBean bean) {
        dissMissDialog();
        if (bean != null) {
            if (bean.getLevelId() == 1) {
                tvMemer.setText(getString(R.string.u_member_register));
            } else if (bean.getLevelId() == 2) {
                tvMemer.setText(getString(R.string.u_member_car));
            }

            // The rank bean's image URL is loaded into the avatar but is not cached, unlike in
            // refreshUI.
            Tools.loadImg(getActivity(), bean.getImgUrl(), R.drawable.dt_default_avatar, ivAvatar);

            // For 120 points this shows "120积分" and stores 120 in pointNum for the points screen.
            tvPoint.setText("" + bean.getPoint() + "积分");
            pointNum = bean.getPoint();
            tvName.setText(bean.getNickname());
        }
    }

    //点击事件
    @OnClick({R.id.ll_info, R.id.tv_member, R.id.tv_point, R.id.tv_cards, R.id.ll_card})
    void onClick(View v) {
        // ll_card and tv_cards share one branch, so both open the same coupons screen that the
        // coupon list row opens.
        switch (v.getId()) {
            case R.id.ll_info:
                Intent mIntentInfo = new Intent();
                mIntentInfo.setClass(getActivity(), PersonalDetailsActivity.class);
                startActivity(mIntentInfo);
                break;
            case R.id.tv_member:
                Intent intent1 = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.MyMemberActivity");

                intent1.setPackage(AppHelper.getPackageName(getActivity()));
                // This passes the name currently on screen, which may be the real name, the
                // nickname or the cached userName, depending on which update ran last.
                intent1.putExtra("name", tvName.getText().toString());
                startActivity(intent1);
                break;
            case R.id.tv_point:
                Intent intent2 = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.MyPointsActivity");
                intent2.setPackage(AppHelper.getPackageName(getActivity()));
                intent2.putExtra("point",pointNum);
                startActivity(intent2);
                break;
            case R.id.ll_card:
            case R.id.tv_cards:
                Intent intentCard = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.CardsActivity");
                intentCard.setPackage(AppHelper.getPackageName(getActivity()));
                startActivity(intentCard);
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog is dismissed first so a failed request does not leave it open, and then
     * the message is shown as a toast.
     */
    public void showErrorMsg(String message) {
        dissMissDialog();
        Tools.showToast(message);
    }
}
