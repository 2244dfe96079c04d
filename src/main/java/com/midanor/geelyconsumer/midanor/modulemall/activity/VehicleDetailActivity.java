/*
 * Shows one vehicle's details and lets the user buy it, add it to the cart or open related
 * screens. initData reads the vehicle id and pno18 from the launching intent and asks two
 * presenters for the details and the stock. The public methods initNetData, setButtonStatus and
 * onError take those results and fill in the views or hide them. Buying and adding to the cart
 * both need a dealer picked first in SelectDealerActivity, whose result sets dealerId and
 * mSelectDealer in onActivityResult. turnToNextActivity opens VehicleConfirmActivity with a single
 * order id.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.ChatActivity;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehicleStockPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePresenter2;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ReqVehicle;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleDetail;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleNumBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.VehicleCartsBean;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.MyScrollview;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.midanor.geelyconsumer.midanor.view.ScaleWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class VehicleDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    ImageCycleView banner;
    @BindView(R.id.tv_dealer)
    SofiaProTextView tvDealer;
    @BindView(R.id.tv_money)
    SofiaProTextView tvMoney;
    @BindView(R.id.iv_show_data)
    ImageView ivShowData;
    @BindView(R.id.tv_info)
    MicrosoftYaHeiUIBoldTextView tvInfo;
    @BindView(R.id.wb_view)
    ScaleWebView wbView;
    @BindView(R.id.tv_pay)
    MicrosoftYaHeiUIBoldTextView tvPay;
    @BindView(R.id.tv_pay_money)
    SofiaProTextView tvPayMoney;
    @BindView(R.id.tv_name)
    SofiaProTextView tvName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.webView_add)
    WebView addWeb;
    @BindView(R.id.ll_view_add)
    LinearLayout llViewAdd;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_detail)
    MicrosoftYaHeiUIBoldTextView tvDetail;
    @BindView(R.id.sc_data)
    MyScrollview scData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;


    /**
     * Presenter for detail loading, buying and adding to the cart; it is built in initData with
     * this activity, so the onClick actions that use it assume initData has run.
     */
    private VehiclePresenter2 vehicleController;
    private VehicleStockPresenter getVehicleNum;
    /**
     * Starts as the intent's pno18 extra and is used for the first stock request; initNetData
     * replaces it with the detail's skuCode. setButtonStatus and the dealer picker use whichever
     * value is current.
     */
    private String vehiclePno18;
    private String vehicleId;

    /**
     * Becomes true only in onActivityResult when SelectDealerActivity returns an address bundle.
     * Buy and add-to-cart refuse to act while it is false, so those paths never send dealerId with
     * its empty default.
     */
    private boolean mSelectDealer=false;
    private String dealerId="";

    /**
     * Holds the detail HTML last loaded into wbView, so addWeb can render the same markup in the
     * second WebView.
     */
    private String url = "";

    private boolean mIsCanBuy=true;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_vehicle_details;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    /**
     * Loading starts only for a non-empty vehicleId; otherwise no request is made and the views
     * keep their layout state. The loading dialog shown here is closed by initNetData or onError.
     */
    private void initData(){

        tvInfo.setVisibility(View.GONE);
        ratingBar.setClickable(false);
        vehicleId = getIntent().getStringExtra("vehicleId");
        vehiclePno18=getIntent().getStringExtra("pno18");
        vehicleController=new VehiclePresenter2(this);
        getVehicleNum=new VehicleStockPresenter(this);//get nums of vehicle stock
        if (vehicleId!=null&&!vehicleId.equals("")){
            showLoadDialog();
            vehicleController.loadVehicleDetail(vehicleId);
            getVehicleNum.loadVehicleStock(vehiclePno18);
        }
        ivShowData.setImageResource(R.drawable.dt_icon_expand);

    }

    /**
     * Hides the scrolling content and the bottom bar and shows the no-data layout; the dialog is
     * dismissed first, and any exception while switching the views is ignored.
     */
    public void onError(){
        dissMissDialog();
        try {
            scData.setVisibility(View.GONE);
            llBottomView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }

    }

    /**
     * A null detail leaves the current views unchanged and only dismisses the dialog.
     */
    public void initNetData(VehicleDetail vehicleDetail){

        if(vehicleDetail!=null) {
            scData.setVisibility(View.VISIBLE);
            llBottomView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            ArrayList<String > stringList=new ArrayList<>();
            stringList.add(vehicleDetail.getMainImage());
            initBanner(stringList);
            vehiclePno18=vehicleDetail.getSkuCode();
            tvTitle.setText(vehicleDetail.getName());
            tvName.setText(vehicleDetail.getName());
            // Deposit and price arrive as strings and are divided by 100, so "500000" becomes
            // 5000.0 before FormatUtil.formatDouble formats it. The deposit has no empty check, so
            // a non-numeric deposit makes parseDouble throw, while an empty price just leaves
            // tvMoney as it was.
            tvPayMoney.setText("￥"+FormatUtil.formatDouble(Double.parseDouble(vehicleDetail.getDeposit())/100));
            if (!TextUtils.isEmpty(vehicleDetail.getPrice())) {
                tvMoney.setText("￥"+FormatUtil.formatDouble(Double.parseDouble(vehicleDetail.getPrice())/100));
            }
            // Builds one "key:value" line per attribute in keySet order, so {color=red} gives
            // "color:red\n"; with no attributes, tvInfo gets an empty string.
            String string="";
            if (vehicleDetail.getAttrs() != null) {
                Set<String> keys = vehicleDetail.getAttrs().keySet();
                for (String key : keys) {
                    string += key + ":" + vehicleDetail.getAttrs().get(key) + "\n";
                }
            }
            tvInfo.setText(string);
            // The HTML detail is shown only when it is present; tvDetail is hidden in that case
            // and left as laid out otherwise.
            if(vehicleDetail.getDetail()!=null&&!vehicleDetail.getDetail().equals("")){
                tvDetail.setVisibility(View.GONE);
                WebSettings webSettings = wbView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setDomStorageEnabled(true);
                webSettings.setSavePassword(false);
                wbView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                // setMixedContentMode exists only from API 21, so older devices skip this setting.
                if (Build.VERSION.SDK_INT >= 21) {
                    WebSettings set = wbView.getSettings();
                    set.setMixedContentMode(0);
                }
                wbView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                url = vehicleDetail.getDetail();
                // getDetail is loaded as HTML markup with a null base URL rather than fetched as
                // an address, so relative links in it have no base to resolve against.
                wbView.loadDataWithBaseURL(null, vehicleDetail.getDetail(), "text/html", "UTF-8", null);
            }

        }
        dissMissDialog();
    }

    /**
     * Passes an empty local-image list together with the remote URLs; initNetData supplies only
     * the main image, so the cycle has one entry.
     */
    private void initBanner(ArrayList<String> carImages) {
        ArrayList<Integer> localImages = new ArrayList<>();
        banner.setPlaceHolder(R.drawable.dt_placeholder_car);
        banner.setImageResources(localImages, carImages, false, "car");
        banner.startImageCycle();
    }

    // Builds the cart request for the current vehicle and selected dealer
    private  VehicleCartsBean getCartInfo(){
        // vehicleId must be a numeric string or Long.parseLong throws. Quantity is fixed at 1,
        // orderWay is false and payment type is 1; the insurance and finance maps each hold a
        // single flag set to 1, the finance one as a string.
        VehicleCartsBean reqVehicle = new VehicleCartsBean();
        reqVehicle.setSkuId(Long.parseLong(vehicleId));
        reqVehicle.setQuantity(1);
        reqVehicle.setDealerCode(dealerId);
        reqVehicle.setOrderWay(false);
        reqVehicle.setPaymentType(1);
        HashMap<String,Integer> hashMap= new HashMap<>();
        hashMap.put("hasInsurance",1);
        HashMap<String,String> hashMap1=new HashMap<>();
        hashMap1.put("hasFinance","1");
        reqVehicle.setInsurance(hashMap);
        reqVehicle.setFinance(hashMap1);
        return reqVehicle;
    }

    /**
     * Every listed id has a case below. The login-gated cases (pay, cart, add to cart, test drive,
     * customer service) proceed only when Tools.isLoginOut() returns true; otherwise they open
     * LoginActivity with the extra from=1.
     */
    @OnClick({R.id.iv_shop_cart,R.id.iv_right, R.id.tv_pay,R.id.tv_add_carts,R.id.ll_select_shop,R.id.iv_show_data,R.id.ll_evaluate,R.id.iv_left,R.id.ll_reload,R.id.tv_test_driver,R.id.tv_custom_service})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_pay:
                // Buying needs both the login check and a chosen dealer; the order body is the
                // ReqVehicle from getBean, serialized with Gson.
                if (Tools.isLoginOut()) {
                    if(mSelectDealer) {
                        vehicleController.buyVehicle(new Gson().toJson(getBean(Long.parseLong(vehicleId))));
                    }else {
                        showToast("请选择经销商");
                    }
                } else {
                    Intent intent=new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_reload:
                vehicleController.loadVehicleDetail(vehicleId);
                break;
            case R.id.iv_left:
               onBackPressed();
                break;
            case R.id.iv_shop_cart:
                Intent intent1 = new Intent();
                if (Tools.isLoginOut()) {
                    intent1.setClass(VehicleDetailActivity.this, ShoppingCartsActivity.class);
                    startActivity(intent1);
                } else {
                    intent1.setClass(this, LoginActivity.class);
                    intent1.putExtra("from",1);
                    startActivity(intent1);
                }

                break;
            case R.id.tv_add_carts:
                if (Tools.isLoginOut()) {
                    if(mSelectDealer) {
                        vehicleController.putVehicleToCarts(new Gson().toJson(getCartInfo()));
                    }else {
                        showToast("请选择经销商");
                    }
                } else {
                    Intent intent=new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_test_driver:
                if (Tools.isLoginOut()) {
                    Intent intent2=new Intent();
                    intent2.setClass(this, DriverTestActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent=new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                }

                break;
            // Request code 10086 ties this launch to the matching case in onActivityResult; the
            // current vehiclePno18 is passed under the key pn18.
            case R.id.ll_select_shop:
                Intent intent=new Intent();
                intent.putExtra("pn18",vehiclePno18);
                intent.setClass(VehicleDetailActivity.this,SelectDealerActivity.class);
                startActivityForResult(intent,10086);
                break;
            case R.id.iv_show_data:
                // isShown is false when tvInfo or any ancestor is hidden, so the toggle flips
                // tvInfo together with the matching expand or close icon.
                if(tvInfo.isShown()) {
                    tvInfo.setVisibility(View.GONE);
                    ivShowData.setImageResource(R.drawable.dt_icon_expand);
                }else {
                    tvInfo.setVisibility(View.VISIBLE);
                    ivShowData.setImageResource(R.drawable.dt_icon_close);
                }
                break;
            case R.id.ll_evaluate:
                startActivity(new Intent(this,EvaluateListActivity.class).putExtra("itemId", vehicleId));
                break;
            case R.id.tv_custom_service:
                if (Tools.isLoginOut()) {
                    startActivity(new Intent(this, ChatActivity.class));
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, LoginActivity.class);
                    intent2.putExtra("from",1);
                    startActivity(intent2);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Renders the markup saved in url at a 70 percent initial scale; until initNetData has stored
     * a detail, url is empty and the view shows nothing.
     */
    private void addWeb() {
        addWeb.getSettings().setJavaScriptEnabled(true);
        addWeb.getSettings().setSupportZoom(true);
        addWeb.getSettings().setBuiltInZoomControls(true);
        addWeb.getSettings().setUseWideViewPort(true);
        addWeb.setInitialScale(70);
        addWeb.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
    }

    /**
     * Looks up the stock entry for the current vehiclePno18; the map must contain that key, since
     * the entry is used without a null check.
     */
    public void setButtonStatus(HashMap<String,VehicleNumBean> vehicleNumHashMap){
        VehicleNumBean vehicleNumBean=vehicleNumHashMap.get(vehiclePno18);
        // With no activity id, the pay button stays enabled. With an activity id, it is enabled
        // only if stock is non-zero and the sale is not stopped, so stock 0 disables it and greys
        // its text. Enabling it never resets the text color.
        if (TextUtils.isEmpty(vehicleNumBean.getActivityId())) {
            tvPay.setClickable(true);
        } else if (vehicleNumBean.getStock()!=0&&!vehicleNumBean.isSaleStop()) {
            tvPay.setClickable(true);
        }else {
            tvPay.setClickable(false);
            tvPay.setTextColor(getResources().getColor(R.color.gray));
        }

    }
    /**
     * Passes the order id as a one-element string list under the key list.
     */
    public void turnToNextActivity(String orderWay){
        ArrayList<String > orderIds=new ArrayList<>();
        orderIds.add(orderWay);
        Intent intent1=new Intent();
        intent1.putStringArrayListExtra("list",orderIds);
        intent1.setClass(this,VehicleConfirmActivity.class);
        startActivity(intent1);
    }

    /**
     * Unlike getCartInfo, the order puts the sku id as the key of a quantity map with value 1,
     * sets orderWay true, and sends every listed insurance type with 0. The caller parses the
     * vehicleId argument and throws for a non-numeric id.
     */
    private ReqVehicle getBean(long vehicleId){
        ReqVehicle reqVehicle = new ReqVehicle();
        HashMap<String,Integer> skuAndQuantity = new HashMap<>();
        skuAndQuantity.put(String.valueOf(vehicleId),1);
        reqVehicle.setSkuAndQuantity(skuAndQuantity);
        reqVehicle.setDealerCode(dealerId);
        reqVehicle.setOrderWay(true);
        reqVehicle.setPaymentType(1);
        reqVehicle.setOrderType(0);
        reqVehicle.setDeliverHome(1);
        reqVehicle.setMedia("consumer_app_mall");
        reqVehicle.setTerminal("app");
        HashMap<String,Integer> hashMap= new HashMap<>();
        hashMap.put("第三者责任险",0);
        hashMap.put("车损险",0);
        hashMap.put("强盗险",0);
        hashMap.put("玻璃险",0);
        hashMap.put("自燃险",0);
        hashMap.put("不计免赔险",0);
        hashMap.put("无责险",0);
        hashMap.put("车上人员险",0);
        hashMap.put("划痕险",0);
        reqVehicle.setInsurance(hashMap);
        return  reqVehicle;
    }

    /**
     * Only request code 10086 is handled; a result without an address bundle leaves both the
     * dealer and mSelectDealer as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086:
                if (data != null && !data.equals("")) {
                    Bundle bundle = data.getBundleExtra("address");
                    if(bundle!=null) {
                        mSelectDealer=true;
                        DealerAddressBean dealerAddressBean = (DealerAddressBean) bundle.getSerializable("address");
                        // The bundled object is cast to DealerAddressBean; its name is shown, and
                        // its code becomes dealerId for later cart and order requests.
                        tvDealer.setText(dealerAddressBean.getDealerName());
                        dealerId = dealerAddressBean.getDealerCode();
                    }
                }
                break;
        }
    }

    /**
     * super.onBackPressed runs first; then the extra view is hidden if it is visible, or finish is
     * called otherwise.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(llViewAdd.getVisibility()==View.VISIBLE){
            llViewAdd.setVisibility(View.GONE);
        }else {
            finish();
        }

    }
}
