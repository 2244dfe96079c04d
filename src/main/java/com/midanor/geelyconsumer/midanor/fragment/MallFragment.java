/*
 * Shows the mall screen: a banner carousel, a swipeable gallery of vehicles with the selected
 * one's name and specs, and a two-column grid of parts, plus buttons for chat, test drive, vehicle
 * details, more parts and adding a vehicle to the cart. initView builds the presenters, puts a
 * placeholder in the banner and starts the vehicle and parts loads behind a loading dialog. The
 * public methods initBanner, initVehicleData, initNetData and onFailData then fill or hide each
 * section. Paging the gallery updates the stored id and code of the shown vehicle, which the
 * detail and cart actions read. Adding to the cart needs a dealer, picked on another screen and
 * handed back through setSetSelectDealer.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.ChatActivity;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.BannerPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePresenter2;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.SelectDealerActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.GoodListAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.JazzPagerAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Attrs;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Components;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ElementBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspBanner;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspResult;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Sections;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Vehicle;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Sku;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.VehicleCartsBean;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.MyScrollview;
import com.midanor.geelyconsumer.midanor.view.viewpager.GalleryViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallFragment extends BaseFragment {
    private GoodListAdapter adapter;
    private List<ElementBean> mList;

    private VehiclePresenter mallController;
    private VehiclePresenter2 controller;
    private CartPresenter commodityDetailsController;
    BannerPresenter bannerController;
    @BindView(R.id.jp_view)
    GalleryViewPager mJazzy;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    ImageCycleView banner;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_vehicle_name)
    SofiaProTextView tvVehcieName;
    @BindView(R.id.tv_param)
    TextView tvParam;
    @BindView(R.id.ll_vehicle_no_data)
    LinearLayout llNoVehicle;
    @BindView(R.id.ll_vehicle_data)
    LinearLayout llVehicleData;
    @BindView(R.id.ll_vehicle_info)
    LinearLayout llVehicleInfo;
    @BindView(R.id.ll_part_data)
    LinearLayout llPartData;
    @BindView(R.id.tv_no_part)
    TextView tvNoPart;
    @BindView(R.id.sc_data)
    MyScrollview scData;
    Unbinder unbinder;
    /**
     * Index of the gallery page last selected; set on each page change and starts at 0.
     */
    private int imagePostion = 0;
    /**
     * Counts closeDialog calls since the last reload; starts at 0 and is reset by the reload
     * button.
     */
    private int dialogPosition = 0;
    private List<Integer> tagPosition = new ArrayList<>();
    private List<String> imageList;
    private List<String> imageIdList;
    private DialogView dialogView;
    /**
     * Vehicles behind the gallery. Page index i maps to vehiceData.get(i), so this list must stay
     * in step with the page images built from it.
     */
    private List<Vehicle> vehiceData;
    private JazzPagerAdapter jazzPagerAdapter;

    /**
     * Held statically so newInstance can hand back the same fragment; onDestroy clears it.
     */
    private static MallFragment instance = null;
    /**
     * True once a dealer has been chosen for the vehicle on the current page; each page change
     * resets it to false.
     */
    private boolean mSelectDealer = false;
    /**
     * The id and code of the shown vehicle and the chosen dealer code, read by the detail and cart
     * actions. The empty defaults stay until a vehicle is shown or a dealer is picked.
     */
    private String vehicleId = "";
    private String vehiclePno18 = "";
    private String dealerCode = "";

    /**
     * Returns one shared instance held in a static field, so every caller gets the same fragment
     * and the state it already holds until that fragment is destroyed.
     */
    public static MallFragment newInstance() {
        if (instance == null) {
            instance = new MallFragment();
        }
        return instance;
    }

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_mall;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }


    private void initScrol() {
        mJazzy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_MOVE:
                        float x = 0.0f;
                        float y = 0.0f;
                        if (event.getY() - y > event.getX() - x) {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        float x1 = event.getX();
                        float y1 = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                }
                return false;
            }
        });


    }

    /**
     * Creates the presenters, requests the banner, sets up the parts grid and starts the vehicle
     * and parts loads.
     */
    private void init() {
        vehiceData = new ArrayList<>();
        controller = new VehiclePresenter2(this);
        mallController = new VehiclePresenter(this);
        bannerController = new BannerPresenter(this);
        bannerController.loadBannerList();
        mList = new ArrayList<>();
        //set the view type of layOut
        int spanCount = 2;
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Until initBanner receives image URLs, the banner shows only this local placeholder
        // drawable.
        List idList = new ArrayList<Integer>();
        idList.add(R.drawable.dt_placeholder_mall);
        banner.setImageResources(idList, new ArrayList(), false, "");
        loadData();
    }

    /**
     * Only the first section is read, and components without an image source are skipped. If the
     * response or its sections are null or empty, the placeholder stays and the cycle is not started.
     */
    public void initBanner(RspBanner rspBanner) {
        List<String> imageUrlList = new ArrayList<>();
        if (rspBanner != null && rspBanner.getSections() != null && !rspBanner.getSections().isEmpty()) {
            if (rspBanner.getSections().get(0).getComponents() != null) {
                for (int i = 0; i < rspBanner.getSections().get(0).getComponents().size(); i++) {
                    if (rspBanner.getSections().get(0).getComponents().get(i).getData().getSrc() != null) {
                        imageUrlList.add(rspBanner.getSections().get(0).getComponents().get(i).getData().getSrc());
                    }
                }
            }
            banner.setPlaceHolder(R.drawable.dt_placeholder_mall);
            banner.setImageResources(new ArrayList(), imageUrlList, false, "");
            banner.startImageCycle();
        }
    }

    /**
     * Both loads share the one dialog shown here, and every result or failure callback dismisses
     * it.
     */
    private void loadData() {
        loadDialog();
        mallController.loadBillList(1, 4);
        mallController.loadVehicleList();
    }


    /**
     * A pos of 1 switches the vehicle area to its no-data view with the reload button. Any other
     * value hides the parts area and shows the no-parts text.
     */
    public void onFailData(int pos) {
        closeDialog();
        if (pos == 1) {
            llVehicleData.setVisibility(View.GONE);
            llNoVehicle.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            llReload.setVisibility(View.VISIBLE);
        } else {
            llPartData.setVisibility(View.GONE);
            tvNoPart.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the list into vehiceData so the gallery and the page listener index the same data. A
     * non-empty list rebuilds the gallery, attaches the page listener and shows the first
     * vehicle's details directly, because page 0 is already showing and onPageSelected has not
     * fired for it. An empty list shows the no-vehicle view.
     */
    public void initVehicleData(List<Vehicle> vehicleList) {
        vehiceData.clear();
        vehiceData.addAll(vehicleList);
        if (vehiceData.size() > 0) {
            llVehicleData.setVisibility(View.VISIBLE);
            llVehicleInfo.setVisibility(View.VISIBLE);
            llNoVehicle.setVisibility(View.GONE);
            getViewPageData();
            initListener();
            initResetUiData(vehicleList.get(0).getSku());
        } else {
            llVehicleData.setVisibility(View.GONE);
            llNoVehicle.setVisibility(View.VISIBLE);
        }
        closeDialog();
    }

    /**
     * The dialog is created on first use and then reused. closeDialog must not run before the
     * first loadDialog call, because dialogView is still null until then.
     */
    public void loadDialog() {
        if (dialogView == null) {
            dialogView = new DialogView(getActivity());
        }
        dialogView.show();
        dialogView.setMessage("Loading...");
    }

    public void closeDialog() {
        dialogPosition++;
        dialogView.dismiss();
    }


    private void addTab() {
    }

    /**
     * Builds the page images and SKU codes from vehiceData in the same order. The off-screen page
     * limit is the page count capped at 5: three vehicles give 3 and eight give 5.
     */
    private void getViewPageData() {
        imageList = new ArrayList<>();
        imageIdList = new ArrayList<>();
        for (int i = 0; i < vehiceData.size(); i++) {
            imageList.add(vehiceData.get(i).getSku().getImage());
            imageIdList.add(vehiceData.get(i).getSku().getSkuCode());
        }
        mJazzy.setPageMargin(30);
        mJazzy.setOffscreenPageLimit(Math.min(imageList.size(), 5));
        // The adapter is replaced on every load; the narrow factor is set only on the first load.
        boolean firstLoad = jazzPagerAdapter == null;
        jazzPagerAdapter = new JazzPagerAdapter(imageList, getActivity());
        mJazzy.setAdapter(jazzPagerAdapter);
        if (firstLoad) {
            mJazzy.setNarrowFactor(0.75f);
        }

    }

    private void getTagPosition() {
        if (imageList.size() > 0) {
            for (int i = 0; i < vehiceData.size(); i++) {
                for (int j = 0; j < imageIdList.size(); j++) {
                    if (imageIdList.get(j).equals(vehiceData.get(i).getSku().getSkuCode())) {
                        tagPosition.add(j);
                    }
                }

            }
        }
    }

    /**
     * Stores the SKU's id and code for the detail and cart actions, then shows its name and a spec
     * line. The spec line joins the values of the three checked attribute keys with "  |  " in the
     * order they appear in the list. For example, the values 1.5T then 6AT give "1.5T  |  6AT".
     */
    private void initResetUiData(Sku vehcie) {
        vehicleId = vehcie.getId() + "";
        vehiclePno18 = vehcie.getSkuCode();
        tvVehcieName.setText(vehcie.getName() + "");
        tvParam.setText("");
        String param = "";
        if (vehcie.getAttrs() != null) {
            for (int i = 0; i < vehcie.getAttrs().size(); i++) {
                if (vehcie.getAttrs().get(i).getAttrKey().equals("发动机")) {
                    if (!TextUtils.isEmpty(param)) {
                        param = param + "  |  " + vehcie.getAttrs().get(i).getAttrVal();
                    } else {
                        param = vehcie.getAttrs().get(i).getAttrVal();
                    }
                }
                if (vehcie.getAttrs().get(i).getAttrKey().equals("变速箱")) {
                    if (!TextUtils.isEmpty(param)) {
                        param = param + "  |  " + vehcie.getAttrs().get(i).getAttrVal();
                    } else {
                        param = vehcie.getAttrs().get(i).getAttrVal();
                    }
                }
                if (vehcie.getAttrs().get(i).getAttrKey().equals("驱动方式")) {
                    if (!TextUtils.isEmpty(param)) {
                        param = param + "  |  " + vehcie.getAttrs().get(i).getAttrVal();
                    } else {
                        param = vehcie.getAttrs().get(i).getAttrVal();
                    }
                }
            }
        }
        // A null value joined to the line becomes the text null, and this replace strips it: "1.5T
        // |  null" becomes "1.5T  |  ". A null param is shown as empty text.
        tvParam.setText(param == null ? "" : param.replace("null", ""));

    }


    //this is listener for gallery viewPage
    private void initListener() {
        // Each page selection shows the vehicle for that page, using the page index directly as an
        // index into vehiceData.
        mJazzy.addOnPageChangeListener(new GalleryViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                imagePostion = position;
                initResetUiData(vehiceData.get(position).getSku());
                // The dealer chosen for the previous vehicle is dropped, so adding the new vehicle
                // to the cart asks for a dealer again.
                mSelectDealer = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The adapter keeps a reference to mList, so later loads change mList in place and only call
     * notifyDataSetChanged. An empty list changes nothing.
     */
    private void setAdapter() {
        if (mList.size() > 0) {
            if (adapter == null) {
                adapter = new GoodListAdapter(getActivity(), mList, new GoodListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int pos, View v) {
                        switch (v.getId()) {
                            // Only taps on the info area open the part detail screen, which
                            // receives the part's id as goodId.
                            case R.id.ll_info:
                                Intent intent = new Intent();
                                intent.putExtra("goodId", mList.get(pos).getId());
                                intent.setClass(getActivity(), VehiclePartDetailActivity.class);
                                startActivity(intent);
                                break;

                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * rspResult must be non-null. Non-empty data replaces the contents of mList in place and shows
     * the grid, while null or empty data shows the no-parts text. In both cases the loading dialog
     * is dismissed.
     */
    public void initNetData(RspResult rspResult) {
        if (rspResult.getData() != null && rspResult.getData().size() > 0) {
            llPartData.setVisibility(View.VISIBLE);
            tvNoPart.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(rspResult.getData());
            setAdapter();
        } else {
            llPartData.setVisibility(View.GONE);
            tvNoPart.setVisibility(View.VISIBLE);
        }
        closeDialog();

    }

    @OnClick({R.id.ll_service, R.id.btn_more, R.id.ll_reload, R.id.tv_more, R.id.tv_add_carts, R.id.tv_test_driver})
    void onClick(View view) {
        switch (view.getId()) {
            // Repeats the first loads under a fresh dialog and resets the dialog counter.
            case R.id.ll_reload:
                loadDialog();
                dialogPosition = 0;
                mallController.loadBillList(1, 4);
                mallController.loadVehicleList();
                break;
            case R.id.tv_more:
                Intent intent = new Intent();
                intent.putExtra("vehicleId", vehicleId);
                intent.putExtra("pno18", vehiclePno18);
                intent.setClass(getActivity(), VehicleDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_service:
                // When Tools.isLoginOut() returns true the chat screen opens. Otherwise the login
                // screen opens with from set to 1. The add-to-cart and test-drive cases branch the
                // same way.
                if (Tools.isLoginOut()) {
                    startActivity(new Intent(getActivity(), ChatActivity.class));
                } else {
                    Intent login = new Intent();
                    login.setClass(getActivity(), LoginActivity.class);
                    login.putExtra("from", 1);
                    startActivity(login);
                }
                break;
            case R.id.tv_add_carts:
                if (Tools.isLoginOut()) {
                    // With a dealer already chosen for this vehicle, the cart request is sent only
                    // if the dealer code is non-empty. Without a dealer, the dealer picker opens
                    // for the current vehicle code under request code 10086.
                    if (mSelectDealer) {
                        if (dealerCode != null && !dealerCode.equals("")) {
                            controller.putVehicleToCarts(new Gson().toJson(getCartInfo()));
                        }
                    } else {

                        Intent selectDealer = new Intent();
                        selectDealer.putExtra("pn18", vehiclePno18);
                        selectDealer.setClass(getActivity(), SelectDealerActivity.class);
                        startActivityForResult(selectDealer, 10086);
                    }

                } else {
                    Intent login = new Intent();
                    login.setClass(getActivity(), LoginActivity.class);
                    login.putExtra("from", 1);
                    startActivity(login);
                }

                break;
            case R.id.tv_test_driver:
                Intent testDriver = new Intent();
                if (Tools.isLoginOut()) {
                    testDriver.setClass(getActivity(), DriverTestActivity.class);
                    startActivity(testDriver);
                } else {
                    testDriver.setClass(getActivity(), LoginActivity.class);
                    testDriver.putExtra("from", 1);
                    startActivity(testDriver);
                }
                break;
            case R.id.btn_more:
                startActivity(new Intent(getActivity(), VehiclePartActivity.class));
                break;
        }
    }

    /**
     * Builds a cart entry with quantity 1 for the shown vehicle and the chosen dealer, with every
     * listed insurance option set to 0. vehicleId must hold a decimal number set by
     * initResetUiData; the starting empty string makes Long.parseLong throw NumberFormatException.
     */
    private VehicleCartsBean getCartInfo() {
        VehicleCartsBean cartsBean = new VehicleCartsBean();
        cartsBean.setSkuId(Long.parseLong(vehicleId));
        cartsBean.setQuantity(1);
        cartsBean.setDealerCode(dealerCode);
        cartsBean.setOrderWay(false);
        cartsBean.setPaymentType(1);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("第三者责任险", 0);
        map.put("车损险", 0);
        map.put("强盗险", 0);
        map.put("玻璃险", 0);
        map.put("自燃险", 0);
        map.put("不计免赔险", 0);
        map.put("无责险", 0);
        map.put("车上人员险", 0);
        map.put("划痕险", 0);
        cartsBean.setInsurance(map);
        return cartsBean;

    }

    @Override
    public void updateView() {

    }

    /**
     * Records the dealer chosen for the current vehicle. When the code is non-empty, it sends the
     * cart entry as JSON straight away; a null or empty code only updates the flag.
     */
    public void setSetSelectDealer(boolean b, String dealerCode) {
        mSelectDealer = b;
        this.dealerCode = dealerCode;
        if (this.dealerCode != null && !this.dealerCode.equals("")) {
            controller.putVehicleToCarts(new Gson().toJson(getCartInfo()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner's image cycle is stopped together with the view it belongs to.
        banner.stopImageCycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only when it is this fragment, so a newer instance held for
        // newInstance stays in place.
        if (instance == this) {
            instance = null;
        }
    }
}
