/*
 * Shows one vehicle part's product page and turns the user's choices into a purchase or a cart
 * entry. On start it reads the goodId extra and asks a VehiclePartPresenter for the detail, point
 * and description data. Public methods such as refreshUI, onError, imgDetail, setStar,
 * setParameter and setStockQuantity take loaded data and update the screen. skuId and number are
 * the shared selection: refreshUI, setStockQuantity and the attribute screen's result set them,
 * and buying or adding to the cart goes ahead only once both hold usable values.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.StockPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ImageInfo;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderInfo;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Skus;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VehiclePartDetailActivity extends BaseActivity {

  @BindView(R.id.banner)
  ImageCycleView banner;
  @BindView(R.id.tv_title)
  MicrosoftYaHeiUIBoldTextView tvTitle;
  @BindView(R.id.tv_good_money)
  SofiaProTextView tvGoodMoney;
  @BindView(R.id.tv_good_name)
  SofiaProTextView tvGoodName;
  @BindView(R.id.tv_sku_info)
  SofiaProTextView tvSkuInfo;
  @BindView(R.id.wb_view)
  WebView wbView;
  @BindView(R.id.tv_info)
  MicrosoftYaHeiUIBoldTextView tvInfo;
  @BindView(R.id.ll_empty_status)
  LinearLayout llEmptyStatus;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.ll_reload)
  LinearLayout llReload;
  @BindView(R.id.tv_no_info)
  TextView tvNoInfo;
  @BindView(R.id.tv_detail)
  SofiaProTextView tvDetail;

  @BindView(R.id.ll_data)
  LinearLayout llData;
  @BindView(R.id.rt_bar)
  RatingBar rtBar;
  @BindView(R.id.iv_show_data)
  ImageView ivShowData;

  /**
   * Selected SKU id as a numeric string. refreshUI sets it for items without grouped attributes,
   * or the attribute screen's result sets it. It is parsed with Long.parseLong when ordering or
   * adding to the cart.
   */
  private String skuId;
  private String goodId;
  private CartPresenter commodityDetailsController;
  private VehiclePartPresenter vehiclePartDetailController;
  private StockPresenter mStockQuantityController;
  /**
   * Quantity to buy or add. 0 means nothing is chosen yet, which blocks both actions.
   */
  private int number = 0;
  /**
   * Order type copied into the order, derived from the item type in refreshUI. -1 means none, and
   * getInfo then leaves it unset.
   */
  private int orderType = -1;
  private GoodDetailBean mGoodDetailBean;
  private int stockQuantity;
  /**
   * Set once the attribute screen has returned a result. Combined with a zero number, it is read
   * as an out-of-stock state.
   */
  private boolean isResult;
  private static final int REQCODE = 2017;
  public static final String TAG = "GoodDetailBean";

  @Override
  protected int initLayout() {
    return R.layout.dt_m_activity_vehicle_part_details;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    initData();
  }

  private void initData() {
    goodId = getIntent().getStringExtra("goodId");
    tvInfo.setVisibility(View.GONE);
    rtBar.setEnabled(false);
    rtBar.setClickable(false);
    // The listener returns false, so it consumes no touches. Together with the disabled and
    // non-clickable settings, the bar only displays a rating.
    rtBar.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return false;
      }
    });
    ivShowData.setImageResource(R.drawable.dt_icon_expand);
    commodityDetailsController = new CartPresenter(this);
    vehiclePartDetailController = new VehiclePartPresenter(this);
    mStockQuantityController = new StockPresenter(this);
    // Three loads start together. The reload button repeats only the detail load.
    vehiclePartDetailController.loadVehiclePartDetail(goodId);
    vehiclePartDetailController.loadPoint(goodId);
    vehiclePartDetailController.loadDetailInfo(goodId);
  }

  @OnClick({R.id.iv_right, R.id.tv_pay, R.id.ll_reload, R.id.iv_left, R.id.iv_shop_cart, R.id.tv_add_carts, R.id.ll_select_shop, R.id.ll_evaluate, R.id.iv_show_data, R.id.tv_custom_service})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_right:
        showRightMenu();
        break;
      case R.id.tv_pay:
        Intent login = new Intent();
        // A true result from Tools.isLoginOut leads to the purchase path and false opens the login
        // screen with from=1. The cart, add-to-cart and customer service cases follow the same
        // pattern.
        if (Tools.isLoginOut()) {
          if (canBuyOrAddCart()) {
            // getInfo parses skuId, so it runs only after canBuyOrAddCart has confirmed a
            // non-empty skuId and a non-zero number.
            vehiclePartDetailController.submitOrder(new Gson().toJson(getInfo()));
          }
        } else {
          login.setClass(VehiclePartDetailActivity.this, LoginActivity.class);
          login.putExtra("from", 1);
          startActivity(login);
        }
        break;
      case R.id.ll_reload:
        if (vehiclePartDetailController != null) {
          vehiclePartDetailController.loadVehiclePartDetail(goodId);
        }
        break;
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_shop_cart:
        Intent cart = new Intent();
        if (Tools.isLoginOut()) {
          cart.setClass(VehiclePartDetailActivity.this, ShoppingCartsActivity.class);
          startActivity(cart);
        } else {
          cart.setClass(VehiclePartDetailActivity.this, LoginActivity.class);
          cart.putExtra("from", 1);
          startActivity(cart);
        }
        break;
      case R.id.tv_add_carts:
        Intent addShop = new Intent();
        if (Tools.isLoginOut()) {
          if (canBuyOrAddCart()) {
            // The check above only ensures skuId is non-empty. Long.parseLong throws
            // NumberFormatException if it is not numeric.
            commodityDetailsController.addToCart(Long.parseLong(skuId), number);
          }
        } else {
          addShop.setClass(VehiclePartDetailActivity.this, LoginActivity.class);
          addShop.putExtra("from", 1);
          startActivity(addShop);
        }
        break;
      case R.id.ll_select_shop:
        if (mGoodDetailBean != null) {
          turnToPartNature();
        }
        break;
      case R.id.iv_show_data:
        // isShown also checks ancestors' visibility. Each click flips between hidden parameters
        // with the expand icon and shown parameters with the close icon.
        if (tvInfo.isShown()) {
          tvInfo.setVisibility(View.GONE);
          ivShowData.setImageResource(R.drawable.dt_icon_expand);
        } else {
          tvInfo.setVisibility(View.VISIBLE);
          ivShowData.setImageResource(R.drawable.dt_icon_close);
        }
        break;
      case R.id.ll_evaluate:
        Intent intent = new Intent();
        intent.putExtra("itemId", goodId);
        intent.setClass(VehiclePartDetailActivity.this, EvaluateListActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_custom_service:
        if (Tools.isLoginOut()) {
          String custom = "https://8.163.com/";
          ConsultSource source = new ConsultSource(custom, "七鱼金融", "custom information string");
          // The chat screen opens only when the service reports itself available; otherwise the
          // click does nothing.
          if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(VehiclePartDetailActivity.this, "聊天窗口的标题", source);
          }
        } else {
          Intent login1 = new Intent();
          login1.setClass(VehiclePartDetailActivity.this, LoginActivity.class);
          login1.putExtra("from", 1);
          startActivity(login1);
        }

        break;
      default:
    }
  }

  /**
   * 商品属性
   */
  private void turnToPartNature() {
    Bundle bundle = new Bundle();
    // The loaded detail bean is handed over as a Parcelable under TAG. The picked SKU comes back
    // through onActivityResult under REQCODE.
    bundle.putParcelable(TAG,mGoodDetailBean);
    Intent intent = new Intent(VehiclePartDetailActivity.this, PartNatureActivity.class);
    intent.putExtras(bundle);
    startActivityForResult(intent, REQCODE);
  }

  /**
   * 商品属性选择判断
   */
  private boolean canBuyOrAddCart() {
    // Cases: after the attribute screen returned a quantity of 0, a stock-shortage toast appears
    // whatever skuId holds. Otherwise an empty skuId or a zero number opens the attribute screen,
    // if detail data is loaded. Only a non-empty skuId with a number above 0 returns true.
    if (number == 0 && isResult == true) {
      showToast("库存不足");
      return false;
    } else if (TextUtils.isEmpty(skuId) || number == 0) {
      if (mGoodDetailBean != null) {
        turnToPartNature();
      }
      return false;
    }
    return true;
  }

  private OrderInfo getInfo() {
    // Builds a single-entry map from SKU id to quantity. For example, skuId "1024" and number 2
    // give {1024=2}.
    HashMap<Long, Integer> skuAndQuantity = new HashMap<>();
    skuAndQuantity.put(Long.parseLong(skuId), number);
    OrderInfo orderInfo = new OrderInfo();
    orderInfo.setSkuAndQuantity(skuAndQuantity);
    if (orderType != -1) {
      orderInfo.setOrderType(orderType);
    }
    orderInfo.setOrderWay(true);
    return orderInfo;
  }

  public void imgDetail(String imgDetail) {
    // A null or empty description leaves both the text placeholder and the web view untouched.
    if (imgDetail == null || imgDetail.equals("")) {

    } else {
      tvDetail.setVisibility(View.GONE);
      WebSettings settings = wbView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setLoadsImagesAutomatically(true);
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      settings.setDomStorageEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setSavePassword(false);
      // getDimension converts the resource to pixels, and the cast truncates it to an int font
      // size.
      settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.sp14));
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      wbView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      if (Build.VERSION.SDK_INT >= 21) {
        wbView.getSettings().setMixedContentMode(0);
      }
      wbView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
      String datas = Tools.getUrl(imgDetail);
      // Tools.getUrl builds the HTML string loaded here. With a null base URL, the WebView
      // resolves relative references against about:blank.
      wbView.loadDataWithBaseURL(null, datas, "text/html", "UTF-8", null);
    }
  }


  public void refreshUI(GoodDetailBean data) {
    // A null bean changes nothing, so whichever state was on screen before stays.
    if (data != null) {
      llData.setVisibility(View.VISIBLE);
      llEmptyStatus.setVisibility(View.GONE);
      mGoodDetailBean = data;
      // Maps item type to order type: "1" gives 2, "2" gives 4 and "3" gives 5. Any other type
      // leaves orderType as it was, which is -1 on the first load.
      if (mGoodDetailBean.getItem().getType().equals("1")) {
        orderType = 2;
      } else if (mGoodDetailBean.getItem().getType().equals("2")) {
        orderType = 4;
      } else if (mGoodDetailBean.getItem().getType().equals("3")) {
        orderType = 5;
      }

      // Stock is requested per item id. setStockQuantity later reads the result from this same
      // presenter by skuId.
      mStockQuantityController.loadStockQuantity(mGoodDetailBean.getItem().getId());
      tvTitle.setText(data.getItem().getName());
      tvGoodName.setText(data.getItem().getName());
      // bannerResource stays empty, so the banner's images come only from bannerUrl.
      List<Integer> bannerResource = new ArrayList<>();
      List<String> bannerUrl = new ArrayList<>();
      // Without an image list, the main image alone fills the banner; otherwise every image URL is
      // added in list order.
      if (data.getImageInfos() == null || data.getImageInfos().equals("") || data.getImageInfos().size() <= 0) {
        bannerUrl.add(data.getItem().getMainImage());
      } else {
        List<ImageInfo> imageInfos = data.getImageInfos();
        for (ImageInfo imageInfo : imageInfos) {
          bannerUrl.add(imageInfo.getImageUrl());
        }
      }
      banner.setPlaceHolder(R.drawable.dt_placeholder_goods);
      banner.setImageResources(bannerResource, bannerUrl, false, "part");
      banner.startImageCycle();

      //价格
      String lowPrice = mGoodDetailBean.getItem().getLowPrice();
      String highPrice = mGoodDetailBean.getItem().getHighPrice();
      String price;
      // Prices are strings in hundredths. For example, lowPrice "1999" and highPrice "2999" show
      // the formatted 19.99 and 29.99 joined by a dash, while equal prices show a single value.
      if (lowPrice.equals(highPrice)) {
        price = FormatUtil.formatDouble(Double.parseDouble(highPrice) / 100);
      } else {
        price = FormatUtil.formatDouble(Double.parseDouble(lowPrice) / 100) + "-"
            + FormatUtil.formatDouble(Double.parseDouble(highPrice) / 100);
      }
      tvGoodMoney.setText("￥" + "  " + price);
      if (mGoodDetailBean.getGroupedSkuAttrs() == null || mGoodDetailBean.getGroupedSkuAttrs().isEmpty()) {
        // Items without grouped attributes get their first SKU selected directly. Items with
        // attributes must get skuId from the attribute screen.
        skuId = ((Skus) mGoodDetailBean.getSkus().get(0)).getId();
      }
    }
  }

  public void onError() {
    llData.setVisibility(View.GONE);
    llEmptyStatus.setVisibility(View.VISIBLE);
    llReload.setVisibility(View.VISIBLE);
    tvStatus.setText("网络加载失败，点击刷新");
  }

  public void turnToNextActivity(String orderNo) {
    // Passes the created order number to the confirmation screen as a one-element ArrayList under
    // the key "list".
    List<String> orderNoList = new ArrayList<>();
    orderNoList.add(orderNo);
    Intent intent = new Intent();
    intent.putStringArrayListExtra("list", (ArrayList<String>) orderNoList);
    intent.setClass(this, VehiclePartConfirmActivity.class);
    startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // -1 is Activity.RESULT_OK. Cancelled or data-less results leave the current selection
    // unchanged.
    if (requestCode == REQCODE && resultCode == -1 && data != null) {
      skuId = data.getStringExtra("goodId");
      // A missing quantity becomes 0. Because isResult is set below, canBuyOrAddCart then reports
      // a stock shortage.
      number = data.getIntExtra("num", 0);
      String skuInfo = data.getStringExtra("skuInfo");
      // An empty summary keeps the previous text on tvSkuInfo.
      if (skuInfo == null || skuInfo.equals("")) {

      } else {
        tvSkuInfo.setText(skuInfo);
      }
      isResult = true;
    }
  }

  public void setStar(String star) {
    if (TextUtils.isEmpty(star)) {
      rtBar.setStar(0);
    } else {
      // The score is divided by 20, so "80" gives 4.0. A non-numeric string makes Float.valueOf
      // throw NumberFormatException.
      rtBar.setStar(Float.valueOf(star) / 20);
    }
  }

  public void setParameter(String parameters) {
    tvInfo.setText(parameters);
  }

  /**
   * Preselects quantity 1 when at least one unit is in stock.
   */
  public void setStockQuantity() {
    JSONObject stockJson = mStockQuantityController.getStockData();
    // Needs both the stock data and a skuId. For items with attributes skuId stays empty until the
    // attribute screen returns, so nothing happens before then.
    if (stockJson != null && !TextUtils.isEmpty(skuId)) {
      try {
        // The JSON is keyed by SKU id. For example, {"1024": 3} with skuId "1024" gives
        // stockQuantity 3 and number 1, while a stock of 0 leaves number unchanged.
        stockQuantity = stockJson.getInt(skuId);
        if (stockQuantity > 0) {
          number = 1;
        }
      } catch (JSONException e) {
        // A missing key or a non-integer value counts as zero stock and leaves number as it was.
        stockQuantity = 0;
      }
    }
  }
}
