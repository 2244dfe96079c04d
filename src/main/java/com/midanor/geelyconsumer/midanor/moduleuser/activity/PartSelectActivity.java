/*
 * Lets the user choose one value in each attribute group of a product passed in the intent, then
 * add the matching SKU to the cart or order it directly. initData fills the group and SKU lists
 * from that product and builds the adapter once. Each attribute tap clears the rest of its group,
 * toggles the tapped value, and rebuilds selectCondition in group order. It then looks up the SKU
 * whose values equal those picks and stores its id in goodId. A quantity stepper keeps number
 * between 0 and 99, and the cart and order buttons send goodId and number through the two
 * presenters.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.PartSelectAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderInfo;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttributes;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttrs;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Skus;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.SelectCondition;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择配件属性
public class PartSelectActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView mIvCover;

    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView mTvName;

    @BindView(R.id.tv_num)
    MicrosoftYaHeiUIBoldTextView mTvNum;

    @BindView(R.id.lv_list)
    NoScrollListView lvList;

    /**
     * Quantity display for the stepper; onClick parses it back as the current count, so it must
     * always hold integer text.
     */
    @BindView(R.id.tv_digit)
    MicrosoftYaHeiUIBoldTextView tvDigit;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    private PartSelectAdapter adapter;
    /**
     * Attribute groups shown by the adapter; each attribute item carries its own selected flag,
     * which is the only record of the user's picks.
     */
    private List<SkuAttrs> groupData;
    /**
     * Every SKU of the product; entry 0 is the fallback used while the picks match none.
     */
    private List<Skus> skusList;
    private List<SkuAttributes> skuAttributesList;
    private List<SkuAttributes> anyAttributesList;
    private List<SelectCondition> canSelectCondition;
    /**
     * Picked values, at most one per group and in group order, rebuilt from the flags after each
     * tap.
     */
    private List<SelectCondition> selectCondition;
    /**
     * Chosen quantity. Only the stepper buttons write it, so the cart and order calls send the
     * last stepper value, which is 0 before any press.
     */
    private int number;
    private GoodDetailBean mGoodDetailBean;
    private CartPresenter commodityDetailsController;
    private VehiclePartPresenter vehiclePartDetailController;
    /**
     * Id of the SKU to add or order, kept as a string and parsed to long when sent, so it must be
     * numeric.
     */
    private String goodId;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_part_nature;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    /**
     * All lists are created before the null check, so they are never null. Without an item, the
     * cover, price, adapter and goodId are simply left unset. With one, goodId starts as its first
     * SKU.
     */
    private void initData() {
        mGoodDetailBean = getIntent().getParcelableExtra("GoodDetailBean");
        commodityDetailsController = new CartPresenter(this);
        vehiclePartDetailController = new VehiclePartPresenter(this);
        groupData = new ArrayList<>();
        skusList = new ArrayList<>();
        skuAttributesList = new ArrayList<>();
        anyAttributesList = new ArrayList<>();
        canSelectCondition = new ArrayList<>();
        selectCondition = new ArrayList<>();

        if (mGoodDetailBean == null || mGoodDetailBean.getItem() == null) {
            return;
        }

        Tools.loadImg(this, mGoodDetailBean.getItem().getMainImage(), R.drawable.dt_placeholder_goods, mIvCover);
        setPriceAndNum(mGoodDetailBean.getItem().getLowPrice(), mGoodDetailBean.getItem().getStockQuantity());
        groupData.clear();
        groupData.addAll(mGoodDetailBean.getGroupedSkuAttrs());
        skusList.clear();
        skusList.addAll(mGoodDetailBean.getSkus());
        // Requires the product to have at least one SKU; with an empty list this get throws.
        goodId = skusList.get(0).getId();
        initAdapter();
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.add_shopping_cart, R.id.buy_now, R.id.iv_min, R.id.iv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:

                finish();
                break;

            case R.id.iv_right:

                showRightMenu();
                break;

            case R.id.iv_min:

                // The count is re-read from the display, then lowered only while above 0: "1"
                // becomes 0, and "0" stays 0.
                number = Integer.parseInt(tvDigit.getText().toString());
                if (number > 0) {
                    number -= 1;
                    tvDigit.setText(number + "");
                }
                break;

            case R.id.iv_add:

                number = Integer.parseInt(tvDigit.getText().toString());
                // Upper bound of 99: "98" becomes 99, and "99" is left unchanged.
                if (number < 99) {
                    number += 1;
                    tvDigit.setText(number + "");
                }
                break;

            case R.id.add_shopping_cart:

                // goodId must have been set by initData, since Long.parseLong throws on null or
                // non-numeric text.
                commodityDetailsController.addToCart(Long.parseLong(goodId), number);
                break;

            case R.id.buy_now:

                // The order request is the OrderInfo from getInfo, serialized to JSON by Gson.
                vehiclePartDetailController.submitOrder(new Gson().toJson(getInfo()));
                break;

            default:
        }
    }

    private OrderInfo getInfo() {
        // Raw map from SKU id to quantity holding a single entry; for example, id "1024" with
        // quantity 3 gives {1024=3}.
        HashMap skuAndQuantity = new HashMap();
        skuAndQuantity.put(Long.parseLong("" + goodId), number);
        OrderInfo info = new OrderInfo();
        info.setSkuAndQuantity(skuAndQuantity);
        info.setOrderType(2);
        info.setOrderWay(false);
        return info;
    }

    private void setPriceAndNum(String lowPrice, int stockQuantity) {
        Log.e("attrVal", lowPrice+stockQuantity);
        // The price string is in hundredths: "12345" parses to 12345 and divides to 123.45 before
        // FormatUtil formats it after the yuan sign. A non-numeric string throws here.
        mTvName.setText("￥" + FormatUtil.formatDouble(Double.parseDouble(lowPrice) / 100.00));
        // Any positive stock shows the in-stock label; zero or a negative count shows the
        // out-of-stock label.
        if (stockQuantity > 0) {
            mTvNum.setText("库存：有货");
        } else {
            mTvNum.setText("库存：无货");
        }
    }

    private void initAdapter() {
        // The adapter is created and attached once, and later calls only refresh it. The listener
        // built here handles every attribute tap.
        if (adapter == null) {
            adapter = new PartSelectAdapter(this, groupData, new PartSelectAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int groupPosition, int itemPosition, View view) {
                    switch (view.getId()) {
                        case R.id.cb_item:

                            //设置选中同层集合下的的其他选项为未选中
                            resetGroupList(groupPosition, itemPosition);
                            //切换当前选项的选中状态
                            if (groupData.get(groupPosition).getSkuAttributes().get(itemPosition).isSelect()) {
                                // resetGroupList left the tapped item's flag alone, so this toggle
                                // lets a second tap on a picked value clear it, leaving its group
                                // with no pick.
                                groupData.get(groupPosition).getSkuAttributes().get(itemPosition).setSelect(false);
                            } else {
                                groupData.get(groupPosition).getSkuAttributes().get(itemPosition).setSelect(true);
                            }
                            //刷新整个集合
                            getSelectCondition();
                            // The SKU whose values, in group order, are the ones picked; the first
                            // SKU while none matches.
                            List<String> tags = new ArrayList<>();
                            for (SelectCondition condition : selectCondition) {
                                tags.add(condition.getTag());
                            }
                            // Resets to the fallback before searching, so a selection that no
                            // longer matches does not keep the previous SKU.
                            goodId = skusList.get(0).getId();
                            for (Skus skus : skusList) {
                                List<String> attrVals = new ArrayList<>();
                                for (SkuAttributes attr : skus.getAttrs()) {
                                    attrVals.add(attr.getAttrVal());
                                }
                                // List equality needs the same length and order, so a SKU matches
                                // only if it has exactly as many values as there are picks, in the
                                // same order. Picks [Red, L] match a SKU with values [Red, L],
                                // while [Red] alone does not.
                                if (attrVals.equals(tags)) {
                                    goodId = skus.getId();
                                    break;
                                }
                            }
                            // Redraws all rows so that the cleared and toggled flags become
                            // visible.
                            adapter.notifyDataSetChanged();
                            break;

                        default:
                            break;
                    }
                }
            });
            lvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 当用户选择当前层中的一个item，把这一层中其他的选项改为未选中。
     *
     * @param groupPosition groupPosition
     * @param itemPosition  被点击的选项位置
     */
    public void resetGroupList(int groupPosition, int itemPosition) {
        // Clears every flag in the group except the tapped one, so after the caller's toggle at
        // most one value per group stays selected.
        if (groupData.get(groupPosition).getSkuAttributes().size() > 0) {
            for (int i = 0; i < groupData.get(groupPosition).getSkuAttributes().size(); i++) {
                if (i != itemPosition) {
                    groupData.get(groupPosition).getSkuAttributes().get(i).setSelect(false);
                }
            }
        }
    }


    //获取选择集合
    private void getSelectCondition() {
        // Rebuilt from scratch on every call, so conditions never pile up across taps.
        selectCondition.clear();
        if (groupData.size() > 0) {
            // The outer loop runs in group order, which fixes the order of the tags compared
            // against each SKU's values. Since resetGroupList allows one pick per group, each
            // group adds at most one condition, recording its group index and value.
            for (int i = 0; i < groupData.size(); i++) {
                //收集每一层中已选中的属性
                for (int j = 0; j < groupData.get(i).getSkuAttributes().size(); j++) {
                    if (groupData.get(i).getSkuAttributes().get(j).isSelect()) {
                        SelectCondition selectCondition1 = new SelectCondition();
                        selectCondition1.setPostion(i);
                        selectCondition1.setTag(groupData.get(i).getSkuAttributes().get(j).getAttrVal());
                        selectCondition.add(selectCondition1);
                    }
                }
            }
        }
    }

}
