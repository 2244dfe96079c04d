/*
 * Lets the shopper pick one value per attribute group of a product, resolve the matching SKU,
 * choose a quantity within its stock, and then add it to the cart or submit an order. initView
 * reads the GoodDetailBean extra and starts a stock-quantity load; the adapter reports each tap
 * through updateView. updateView narrows which options stay available and, once every group has a
 * value, looks up the SKU and refreshes price and stock. The SparseArray fields are shared scratch
 * state rebuilt on each tap. The chosen SKU id, quantity and attribute text go back to the caller
 * as the activity result on back.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderInfo;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttributes;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Skus;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.PartNatureAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.StockPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePartPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 属性选择
 */
public class PartNatureActivity extends BaseActivity implements PartNatureAdapter.OnCheckStatusChangeListener {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_min)
    ImageView ivMin;
    @BindView(R.id.tv_digit)
    MicrosoftYaHeiUIBoldTextView tvDigit;
    private PartNatureAdapter adapter;
    @BindView(R.id.lv_list)
    NoScrollListView lvList;
    /**
     * For each group other than the one just tapped, that group's option values in display order;
     * rebuilt by needHandleList.
     */
    private SparseArray<List<String>> mListSparseArray = new SparseArray<>();
    /**
     * SKUs containing the tapped value, keyed by their index in getSkus() so that index can be
     * reused to read the SKU id.
     */
    private SparseArray<Skus> mSkusArray = new SparseArray<>();
    /**
     * Keyed by attribute position: values that occur with the tapped value in an in-stock SKU,
     * later padded with "" for options that do not.
     */
    private SparseArray<List<String>> mAttrArray = new SparseArray<>();
    /**
     * The chosen value per group, keyed by group index.
     */
    private SparseArray<String> mStringArray = new SparseArray<>();
    /**
     * list1 and list2 are scratch lists that findSku clears and refills on every call.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private int oldPosition;

    private GoodDetailBean mGoodDetailBean;
    private CartPresenter commodityDetailsController;
    private VehiclePartPresenter vehiclePartDetailController;
    private StockPresenter mStockQuantityController;
    private String goodId;
    /**
     * Quantity to buy; setPriceAndNum resets it to 1 when in stock and 0 when not.
     */
    private int number = 1;
    @BindView(R.id.tv_num)
    MicrosoftYaHeiUIBoldTextView mTvNum;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView mTvName;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * Stays -1 when the item type is not "1", "2" or "3", in which case getInfo leaves the order
     * type unset.
     */
    private int orderType = -1; //订单类型

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_part_nature;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mGoodDetailBean = getIntent().getParcelableExtra("GoodDetailBean");
        commodityDetailsController = new CartPresenter(this);
        vehiclePartDetailController = new VehiclePartPresenter(this);
        mStockQuantityController = new StockPresenter(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("属性选择");
        if (mGoodDetailBean != null && mGoodDetailBean.getItem() != null) {
            // Stock arrives asynchronously; getStockQuantity returns 0 until getStockData has
            // data.
            mStockQuantityController.loadStockQuantity(mGoodDetailBean.getItem().getId());
            if (mGoodDetailBean.getItem().getType().equals("1")) {
                orderType = 2;
            } else if (mGoodDetailBean.getItem().getType().equals("2")) {
                orderType = 4;
            } else if (mGoodDetailBean.getItem().getType().equals("3")) {
                orderType = 5;
            }
            Tools.loadImg(this, mGoodDetailBean.getItem().getMainImage(), R.drawable.dt_placeholder_goods, mIvCover);
            if (mGoodDetailBean.getGroupedSkuAttrs() != null && !mGoodDetailBean.getGroupedSkuAttrs().isEmpty()) {
                String lowPrice = mGoodDetailBean.getItem().getLowPrice();
                String highPrice = mGoodDetailBean.getItem().getHighPrice();
                if (lowPrice.equals(highPrice)) {
                    // Prices are divided by 100 before formatting, e.g. "1999" gives 19.99, and
                    // differing low and high prices are shown as a "low-high" range.
                    price = FormatUtil.formatDouble(Double.parseDouble(highPrice) / 100);
                } else {
                    price = FormatUtil.formatDouble(Double.parseDouble(lowPrice) / 100) + '-' + FormatUtil.formatDouble(Double.parseDouble(highPrice) / 100);
                }
                mTvName.setText("￥" + price);
            } else {
                // With no attribute groups there is nothing to choose, so the first SKU is taken
                // as the selection. The price is stored but not displayed until setPriceAndNum
                // runs.
                if (mGoodDetailBean.getSkus() != null && !mGoodDetailBean.getSkus().isEmpty()) {
                    goodId = mGoodDetailBean.getSkus().get(0).getId();
                    price = FormatUtil.formatDouble(Double.parseDouble(mGoodDetailBean.getSkus().get(0).getPrice()) / 100);
                }
            }
            initAdapter();
        }
    }

    private int stockQuantity;
    private String price;

    /**
     * Zero stock hides both quantity buttons and sets the quantity to 0, which canBuyOrAddCart
     * then rejects.
     */
    private void setPriceAndNum() {
        stockQuantity = getStockQuantity(goodId);
        if (stockQuantity > 0) {
            mTvNum.setText("库存：" + stockQuantity + mGoodDetailBean.getItem().getExtra().getUnit());
            ivMin.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            number = 1;
        } else {
            mTvNum.setText("库存：无货");
            number = 0;
            stockQuantity = 0;
            ivAdd.setVisibility(View.INVISIBLE);
            ivMin.setVisibility(View.INVISIBLE);
        }
        tvDigit.setText(number + "");
        mTvName.setText("￥" + price);
    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new PartNatureAdapter(this, mGoodDetailBean.getGroupedSkuAttrs());
            lvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The listener is set on both paths, so it holds even when the adapter already existed.
        adapter.setCheckStatusChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // A result is set only when a SKU is resolved; otherwise the caller gets the default
        // cancelled result.
        if (!TextUtils.isEmpty(goodId)) {
            Intent intent = new Intent();
            intent.putExtra("goodId", goodId);
            intent.putExtra("num", number);
            intent.putExtra("skuInfo", skuInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private String skuInfo = "";

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.iv_shop_cart, R.id.iv_min, R.id.iv_add, R.id.add_shopping_cart, R.id.buy_now})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_shop_cart:
                Intent intent = new Intent();
                // The cart opens when Tools.isLoginOut() returns true; otherwise the login screen
                // opens with "from" set to 1.
                if (Tools.isLoginOut()) {
                    intent.setClass(this, ShoppingCartsActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            case R.id.iv_min:
                // The quantity is re-read from the displayed text, so the label is the source of
                // truth; the minimum is 1.
                number = Integer.parseInt(tvDigit.getText().toString());
                if (number > 1) {
                    number--;
                    tvDigit.setText(number + "");
                } else {
                    showToast("数量不能再少了哦");
                }
                break;
            case R.id.iv_add:
                number = Integer.parseInt(tvDigit.getText().toString());
                // The upper bound is the stock of the resolved SKU, so with stock 5 the quantity
                // can reach 5 but not 6.
                if (number < stockQuantity) {
                    number++;
                    tvDigit.setText(number + "");
                } else {
                    showToast("不能超过库存限制");
                }
                break;
            case R.id.add_shopping_cart:
                if (canBuyOrAddCart()) {
                    commodityDetailsController.addToCart(Long.parseLong("" + goodId), number);
                }

                break;
            case R.id.buy_now:
                if (canBuyOrAddCart()) {
                    // The order request body is the Gson JSON of the OrderInfo built by getInfo.
                    String str = new Gson().toJson(getInfo());
                    vehiclePartDetailController.submitOrder(str);
                }
                break;
        }
    }

    private boolean canBuyOrAddCart() {
        boolean flag = false;
        // Requires every group to be chosen (as the adapter reports), a resolved SKU id, stock
        // above zero, and a quantity not above the stock.
        if (adapter.canAddCartOrBuy() && !TextUtils.isEmpty(goodId)) {
            if (number > stockQuantity || stockQuantity == 0) {
                showToast("库存不足");
            } else {
                flag = true;
            }
        } else {
            showToast("请选择商品属性");
        }
        return flag;
    }

    private OrderInfo getInfo() {
        // The order holds a single entry mapping the SKU id, as a long, to the quantity.
        HashMap<Long, Integer> maps = new HashMap<>();
        maps.put(Long.parseLong(goodId + ""), number);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setSkuAndQuantity(maps);
        if (orderType != -1) {
            orderInfo.setOrderType(orderType);
        }
        orderInfo.setOrderWay(true);

        return orderInfo;
    }

    /**
     * Passes the id as a one-element "list" extra and finishes this screen, so back from the
     * confirmation does not return here.
     */
    public void turnToNextActivity(String goodsId) {
        ArrayList<String> list = new ArrayList<>();
        list.add(goodsId);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("list", list);
        intent.setClass(this, VehiclePartConfirmActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The selection is recorded first. Unchecking an option in any group removes it again, drops
     * the resolved SKU and re-enables every option elsewhere. Otherwise availability is recomputed in a fixed order:
     * saveAttr feeds loopSparseArray, which feeds setUncheckedPosition, which walks the groups
     * listed by needHandleList.
     */
    @Override
    public void updateView(boolean b, int position, int i, String attrVal) {
        mStringArray.put(position, attrVal);
        Log.e("attrVal", "checked----------------" + b);
        // Here b is false when an option was unchecked.
        if (!b) {
            mStringArray.delete(position);
            goodId = null;
            skuInfo = "";
            clearOtherStatus(position);
        } else {
            needHandleList(position);
            saveAttr(attrVal);
            loopSparseArray(attrVal);
            setUncheckedPosition();
        }
        oldPosition = position;
        Log.e("attrVal", "canAddCartOrBuy----------------" + adapter.canAddCartOrBuy());
        // Only a complete selection is resolved. skuInfo joins each attribute as key:value with
        // ";", e.g. "Color:Red;Size:L".
        if (adapter.canAddCartOrBuy()) {
            Skus skus = findSku();
            if (skus != null) {
                // 获取skuId
                goodId = skus.getId();
                skuInfo = "";
                for (int j = 0; j < skus.getAttrs().size(); j++) {
                    if (skuInfo.equals("")) {
                        skuInfo = skus.getAttrs().get(j).getAttrKey() + ":" + skus.getAttrs().get(j).getAttrVal();
                    } else {
                        skuInfo = skuInfo + ";" + skus.getAttrs().get(j).getAttrKey() + ":" + skus.getAttrs().get(j).getAttrVal();
                    }
                }
                price = FormatUtil.formatDouble(Double.parseDouble(skus.getPrice()) / 100);
                setPriceAndNum();
            }
        }
    }

    /**
     * Reads the stock JSON keyed by SKU id, e.g. {"101":5} with "101" gives 5. It yields 0 when
     * the data is not loaded, the id is empty, or the key is missing or not an int.
     */
    public int getStockQuantity(String goodId) {
        int stockQuantity = 0;
        JSONObject jsonObject = mStockQuantityController.getStockData();
        if (jsonObject != null && !TextUtils.isEmpty(goodId)) {
            try {
                stockQuantity = jsonObject.getInt(goodId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stockQuantity;
    }

    /**
     * On SkuAttributes the checked flag marks an option as selectable, so setting it true on every
     * other group makes all their options choosable again.
     */
    private void clearOtherStatus(int position) {
        for (int i = 0; i < mGoodDetailBean.getGroupedSkuAttrs().size(); i++) {
            if (position != i) {
                List<SkuAttributes> list = mGoodDetailBean.getGroupedSkuAttrs().get(i).getSkuAttributes();
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setChecked(true);
                }
            }
        }
        adapter.notifyDataChange();
    }

    /**
     * The chosen values are read by group index 0 to size-1 and compared in order with each SKU's
     * attrs. A match therefore needs the SKU's attributes listed in group order. The first
     * matching SKU wins; if none matches, the result is null.
     */
    private Skus findSku() {
        Skus skus = null;
        list1.clear();
        for (int j = 0; j < mStringArray.size(); j++) {
            list1.add(mStringArray.get(j));
        }
        for (int i = 0; i < mGoodDetailBean.getSkus().size(); i++) {
            list2.clear();
            List<SkuAttributes> list = mGoodDetailBean.getSkus().get(i).getAttrs();
            for (int j = 0; j < list.size(); j++) {
                list2.add(list.get(j).getAttrVal());
            }
            if (equals(list1, list2)) {
                skus = mGoodDetailBean.getSkus().get(i);
                break;
            }
        }
        return skus;
    }

    /**
     * Compares position by position; lists with the same values in another order, e.g. [Red,L] and
     * [L,Red], do not match.
     */
    private boolean equals(List<String> list1, List<String> list2) {
        boolean isExist = false;
        if (list1 != null && list2 != null && list1.size() == list2.size()) {
            int count = 0;
            for (int j = 0; j < list1.size(); j++) {
                if (list1.get(j).equals(list2.get(j))) {
                    count += 1;
                }
            }
            if (count == list1.size()) {
                isExist = true;
            } else {
                isExist = false;
            }
        }
        return isExist;
    }

    /**
     * Updates only the groups listed in mListSparseArray, which excludes the tapped group. Entry j
     * of the padded mAttrArray list decides option j: empty means unavailable and non-empty means
     * available. Groups with no mAttrArray entry are left unchanged.
     */
    private void setUncheckedPosition() {
        for (int i = 0; i < mGoodDetailBean.getGroupedSkuAttrs().size(); i++) {
            if (mListSparseArray.get(i) != null && mAttrArray.get(i) != null) {
                for (int j = 0; j < mListSparseArray.get(i).size(); j++) {
                    if (TextUtils.isEmpty(mAttrArray.get(i).get(j))) {
                        mGoodDetailBean.getGroupedSkuAttrs().get(i).getSkuAttributes().get(j).setChecked(false);
                    } else {
                        mGoodDetailBean.getGroupedSkuAttrs().get(i).getSkuAttributes().get(j).setChecked(true);
                    }
                }
            }
        }
        adapter.notifyDataChange();
    }

    /**
     * Example: SKUs A(Red,L,stock 3), B(Red,M,stock 0) and C(Blue,M,stock 2); tapping Red gives
     * mSkusArray {0:A,1:B}. B is skipped for zero stock, and position 0 holds Red itself and is
     * skipped, so mAttrArray is {1:[L]}.
     */
    private void loopSparseArray(String attrVal) {
        mAttrArray.clear();
        for (int i = 0; i < mGoodDetailBean.getSkus().size(); i++) {
            if (mSkusArray.get(i) != null) {
                String id = mGoodDetailBean.getSkus().get(i).getId();
                List<SkuAttributes> skuAttributesList = mSkusArray.get(i).getAttrs();
                for (int j = 0; j < skuAttributesList.size(); j++) {
                    if (!attrVal.equals(skuAttributesList.get(j).getAttrVal()) && getStockQuantity(id) != 0) {
                        if (mAttrArray.get(j) == null) {
                            mAttrArray.put(j, new ArrayList<String>());
                        }
                        // Each value is added at most once per position.
                        if (mAttrArray.get(j).indexOf(skuAttributesList.get(j).getAttrVal()) == -1) {
                            mAttrArray.get(j).add(skuAttributesList.get(j).getAttrVal());
                        }
                    }
                }
            }
        }
        handleAttrArray();
    }

    /**
     * Continuing the example, group 1 has options [L,M]; M is missing, so "" is inserted at index
     * 1, giving [L,""]. L stays available and M is disabled.
     */
    private void handleAttrArray() {
        for (int i = 0; i < mGoodDetailBean.getGroupedSkuAttrs().size(); i++) {
            if (mAttrArray.get(i) != null) {
                List<String> lists = mAttrArray.get(i);
                List<SkuAttributes> list = mGoodDetailBean.getGroupedSkuAttrs().get(i).getSkuAttributes();
                for (int k = 0; k < list.size(); k++) {
                    if (lists.indexOf(list.get(k).getAttrVal()) == -1) {
                        lists.add(k, "");
                    }
                }
            }
        }
    }

    /**
     * Must run before setUncheckedPosition, which uses this map to choose the groups to update and
     * how many options each has.
     */
    private void needHandleList(int position) {
        mListSparseArray.clear();
        for (int i = 0; i < mGoodDetailBean.getGroupedSkuAttrs().size(); i++) {
            if (i != position) {
                List<String> list = new ArrayList<>();
                List<SkuAttributes> skuAttributesList = mGoodDetailBean.getGroupedSkuAttrs().get(i).getSkuAttributes();
                for (int j = 0; j < skuAttributesList.size(); j++) {
                    list.add(skuAttributesList.get(j).getAttrVal());
                }
                mListSparseArray.put(i, list);
            }
        }
    }

    /**
     * A SKU is included if any of its attributes equals the tapped value; the key is its index in
     * getSkus().
     */
    private void saveAttr(String attrVal) {
        mSkusArray.clear();
        for (int i = 0; i < mGoodDetailBean.getSkus().size(); i++) {
            List<SkuAttributes> skuAttributes = mGoodDetailBean.getSkus().get(i).getAttrs();
            for (SkuAttributes attrVals : skuAttributes) {
                if (attrVal.equals(attrVals.getAttrVal())) {
                    mSkusArray.put(i, mGoodDetailBean.getSkus().get(i));
                }
            }
        }
    }
}
