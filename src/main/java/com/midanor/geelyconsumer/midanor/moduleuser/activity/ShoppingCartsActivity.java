/*
 * Shows the user's shopping cart. Each resume asks ShoppingCartController to load the carts. The
 * result arrives through setAdapter(List), is flattened into one list of CartItems and is bound to
 * ShoppingCartsAdapter. That list, shoppingCartBeen, is the shared state: row check boxes,
 * quantity buttons, select-all and edit mode all change its checked flags or quantities, then
 * setTotalMoney recomputes the total and the adapter is notified. In edit mode the bottom button
 * deletes the checked items through a confirm dialog; otherwise it builds ReqCartBean requests for
 * submitCarts.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ReqCartBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ShoppingCartController;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.ShoppingCartsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CartItems;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Describe:购物车界面
 */
public class ShoppingCartsActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_edit)
    MicrosoftYaHeiUIBoldTextView tvEdit;
    @BindView(R.id.lv_carts)
    NoScrollListView lvCarts;
    @BindView(R.id.tv_total_money)
    MicrosoftYaHeiUIBoldTextView tvTotalMoney;
    @BindView(R.id.tv_do_next)
    AnimatedTextView tvDoNext;
    @BindView(R.id.cb_check)
    CheckBox cbAll;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Handles loading, batch deletion and submission of the cart through loadCarts,
     * batchDeleteCarts and submitCarts.
     */
    private ShoppingCartController cartController;
    /**
     * Used only by changeNum, which sends quantity changes as addToCart deltas.
     */
    private CartPresenter commodityDetailsController;
    /**
     * Set to this in initData and passed to the adapter constructor.
     */
    public ShoppingCartsActivity activity;
    private ShoppingCartsAdapter adapter;
    private SelectDialog dialog;
    /**
     * True while in edit (delete) mode; in that mode, items whose itemStatus is not 1 can also be
     * checked.
     */
    private boolean isEdit = false;
    /**
     * Reused for every submission; reqCartList() clears and refills it.
     */
    private List<ReqCartBean> reqCartList;
    /**
     * Flat list of every cart item across all returned groups; the adapter is built on this same
     * instance, so it is cleared and refilled rather than replaced.
     */
    private List<CartItems> shoppingCartBeen = new ArrayList<>();
    /**
     * Value 1 shows a home icon on the left button and makes back relaunch MainActivity; the
     * default 0 simply finishes.
     */
    private int isFrom = 0;
    /**
     * Overwritten by each getVehicleNum call.
     */
    private int vehicleNum = 0;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_shopping_carts;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // initData must run first because it creates the controllers and reqCartList that the
        // later calls use.
        initData();
        initListener();
    }

    private void initData() {
        activity = this;
        tvTitle.setText("购物车");
        isFrom = getIntent().getIntExtra("from", 0);
        if (isFrom == 1) {
            ivLeft.setImageResource(R.drawable.dt_icon_home);
        } else {
            ivLeft.setImageResource(R.drawable.dt_ic_back);
        }
        reqCartList = new ArrayList<>();
        tvEdit.setText(getString(R.string.u_carts_edit));
        cartController = new ShoppingCartController(this);
        commodityDetailsController = new CartPresenter(this);
    }

    private void initListener() {
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so its new state is applied
                // to the items.
                setSelect(cbAll.isChecked());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the cart each time the screen returns to the
        // foreground.
        cartController.loadCarts();
    }

    public void showSelectDialog() {
        dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_cart_delete, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        dialog.dismiss();
                        // An empty id string means nothing is checked, so no delete request is
                        // sent.
                        if (getDeleteId().equals("")) {
                            showToast("你还没有选择");
                        } else {
                            cartController.batchDeleteCarts(getDeleteId());
                        }
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();

    }

    /**
     * Shows the no-data panel with the reload button after a failed load, then resyncs the
     * select-all box with the current list.
     */
    public void errorData() {
        if (llNoData != null) {
            llNoData.setVisibility(View.VISIBLE);
        }
        llReload.setVisibility(View.VISIBLE);
        if (tvInfo != null) {
            tvInfo.setVisibility(View.GONE);
        }

        cbAll.setChecked(isCheck());
    }


    /**
     * Joins the SKU ids of checked items with commas and no leading comma; for example, checked
     * SKUs 12 and 40 give "12,40", and no checked item gives "".
     */
    private String getDeleteId() {
        String delete = "";
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (shoppingCartBeen.get(i).isChecked()) {
                delete = delete.equals("") ? delete + shoppingCartBeen.get(i).getSku().getId() : delete + "," + shoppingCartBeen.get(i).getSku().getId();
            }
        }
        return delete;
    }


    /**
     * Removes checked items through the iterator, so the list is not changed under a for-each
     * loop, then refreshes the total and the rows; adapter must already exist, since it is not
     * null-checked here.
     */
    public void getDeleteList() {
        Iterator<CartItems> sListIterator = shoppingCartBeen.iterator();
        while (sListIterator.hasNext()) {
            CartItems shoppingCartBean = sListIterator.next();
            if (shoppingCartBean.isChecked()) {
                sListIterator.remove();
            }
        }
        setTotalMoney();
        Tools.showToast("清除成功");
        adapter.notifyDataSetChanged();
    }


    /**
     * With items, shows the scroll view, scrolls it to the top and creates the adapter only once,
     * later only notifying it; with none, hides the list, shows the empty panel and a toast.
     */
    private void setAdapter() {
        if (shoppingCartBeen.size() > 0) {
            scData.setVisibility(View.VISIBLE);
            scData.fullScroll(ScrollView.FOCUS_UP);
            scData.scrollTo(0, 0);
            lvCarts.setSelection(1);
            llNoData.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new ShoppingCartsAdapter(this, shoppingCartBeen, new ShoppingCartsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View v) {
                        switch (v.getId()) {
                            // In edit mode any row toggles; otherwise only rows with itemStatus 1
                            // toggle, so other rows cannot be picked for purchase.
                            case R.id.cb_check:
                                if (isEdit) {
                                    if (shoppingCartBeen.get(position).isChecked()) {
                                        shoppingCartBeen.get(position).setChecked(false);
                                    } else {
                                        shoppingCartBeen.get(position).setChecked(true);
                                    }
                                } else {
                                    if (shoppingCartBeen.get(position).getItemStatus() == 1) {
                                        if (shoppingCartBeen.get(position).isChecked()) {
                                            shoppingCartBeen.get(position).setChecked(false);
                                        } else {
                                            shoppingCartBeen.get(position).setChecked(true);
                                        }
                                    }
                                }
                                // Select-all follows the rows, so unchecking one row also clears
                                // it.
                                cbAll.setChecked(isCheck());
                                break;
                            // Adding needs edit mode, itemStatus 1 and a positive quantity; type 0
                            // items, which getVehicleNum counts as vehicles, keep their quantity.
                            // The local quantity goes up first, then a delta of +1 is sent.
                            case R.id.ll_add:
                                if (isEdit && (shoppingCartBeen.get(position).getItemStatus() == 1) && shoppingCartBeen.get(position).getItemStatus() != 0
                                        && shoppingCartBeen.get(position).getCartItem().getQuantity()>0) {
                                    if (shoppingCartBeen.get(position).getCartItem().getType() != 0) {
                                        shoppingCartBeen.get(position).getCartItem().setQuantity(shoppingCartBeen.get(position).getCartItem().getQuantity() + 1);
                                        changeNum(shoppingCartBeen.get(position).getSku().getId() + "", "1");
                                    } else {
                                        showToast("整车数量不能修改哦");
                                    }
                                }
                                break;
                            // Lowering is allowed only above quantity 1, so the quantity never
                            // drops below 1; quantity 2 becomes 1 and sends -1, while quantity 1
                            // shows a toast instead.
                            case R.id.ll_min:
                                if (isEdit)
                                    if ((shoppingCartBeen.get(position).getItemStatus() == 1) && shoppingCartBeen.get(position).getItemStatus() != 0
                                            && shoppingCartBeen.get(position).getCartItem().getQuantity() > 1) {
                                        if (shoppingCartBeen.get(position).getCartItem().getType() != 0) {

                                            shoppingCartBeen.get(position).getCartItem().setQuantity(shoppingCartBeen.get(position).getCartItem().getQuantity() - 1);
                                            changeNum(shoppingCartBeen.get(position).getSku().getId() + "", "-1");
                                        } else {
                                            showToast("整车数量不能修改哦");
                                        }
                                    } else {
                                        showToast("数量不能再少了哦");
                                    }
                                break;
                        }
                        // Every branch ends here, so the total and the rows are redrawn even when
                        // nothing changed.
                        setTotalMoney();
                        adapter.notifyDataSetChanged();
                    }
                }, activity);
                lvCarts.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            scData.smoothScrollTo(0, 0);
        } else {
            scData.setVisibility(View.GONE);
            MyToast.showMsg(this, "购物车暂无商品");
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            llNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parses both strings to long for addToCart; for example, ("57", "-1") becomes addToCart(57,
     * -1).
     */
    private void changeNum(String id, String num) {
        commodityDetailsController.addToCart(Long.parseLong(id), Long.parseLong(num));
    }

    @OnClick({R.id.iv_right, R.id.tv_right, R.id.tv_edit, R.id.tv_do_next, R.id.iv_left, R.id.ll_reload})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.ll_reload:
                cartController.loadCarts();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // The mode is read from the button's label, not from the isEdit flag, so the label
                // and the flag must stay in step.
                if (tvEdit.getText().toString().equals(getString(R.string.u_carts_edit))) {
                    tvEdit.setText(getString(R.string.u_carts_finish));
                    isEdit = true;
                    tvDoNext.setText(getString(R.string.u_carts_clear));
                    // isEdit() then aligns the checked state of rows whose itemStatus is not 1
                    // with the new mode.
                    isEdit();
                } else {
                    tvEdit.setText(getString(R.string.u_carts_edit));
                    isEdit = false;
                    cbAll.setChecked(isCheck());
                    tvDoNext.setText(getString(R.string.u_carts_pay));
                    isEdit();
                }
                cbAll.setChecked(isCheck());
                if (adapter != null) {
                    adapter.setEdit(isEdit);
                    // Invalidating the data makes every row redraw with the new edit flag.
                    adapter.notifyDataSetInvalidated();
                }
                break;
            case R.id.tv_do_next:
                // In edit mode the button deletes the checked items; otherwise it checks them out.
                if (isEdit) {
                    if (shoppingCartBeen.size() > 0) {
                        if (!getDeleteId().equals("")) {
                            showSelectDialog();
                        } else {
                            showToast("你还没有选择商品");
                        }
                    } else {
                        showToast("购物车暂无商品");
                    }
                } else {
                    if (shoppingCartBeen.size() > 0) {
                        if (canBuy()) {
                            // Only one checked type 0 item may be submitted at a time; for
                            // example, two checked vehicles give a count of 2 and block
                            // submission.
                            if (getVehicleNum() > 1) {
                                showToast("每次只能购买一辆车");
                            } else {
                                cartController.submitCarts(reqCartList());
                            }
                        } else {
                            showToast("你还没有选择商品");
                        }
                    } else {
                        MyToast.showMsg(this, "购物车暂无商品");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts the checked items whose cart item type is 0, and also stores that count in
     * vehicleNum.
     */
    private int getVehicleNum() {
        vehicleNum = 0;
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (shoppingCartBeen.get(i).isChecked() && shoppingCartBeen.get(i).getCartItem().getType() == 0) {
                vehicleNum++;
            }
        }
        return vehicleNum;
    }

    /**
     * True as soon as one item is checked, whatever its itemStatus.
     */
    private boolean canBuy() {
        boolean canBuy = false;
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (shoppingCartBeen.get(i).isChecked()) {
                canBuy = true;
                break;
            }
        }
        return canBuy;
    }

    @Override
    public void onBackPressed() {
        if (isFrom == 0) {
            this.finish();
        } else {
            // Resets the menu selection to the first entry and its home icon before relaunching
            // MainActivity as a new launcher task.
            Tools.resetMenuList();
            Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
            MyApplication.positionList = 0;
            Intent intent = new Intent(ShoppingCartsActivity.this, MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Select-all: in edit mode every item follows the box; otherwise only itemStatus 1 items
     * follow it and all others are forced to unchecked.
     */
    private void setSelect(boolean isSelect) {
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (isEdit) {
                shoppingCartBeen.get(i).setChecked(isSelect);
            } else {
                if (shoppingCartBeen.get(i).getItemStatus() == 1) {
                    shoppingCartBeen.get(i).setChecked(isSelect);
                } else {
                    shoppingCartBeen.get(i).setChecked(false);
                }
            }
        }
        setTotalMoney();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums price times quantity over the checked itemStatus 1 items, using the deposit instead of
     * the price for type 0. For example, price 1999 with quantity 2 adds 3998, which is divided by
     * 100 to 39.98 before formatting.
     */
    private void setTotalMoney() {
        long totalMoney = 0;

        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (shoppingCartBeen.get(i).getItemStatus() == 1 && shoppingCartBeen.get(i).isChecked()) {
                if (shoppingCartBeen.get(i).getCartItem().getType() == 0) {
                    totalMoney += shoppingCartBeen.get(i).getSku().getExtraPrice().getDeposit() * shoppingCartBeen.get(i).getCartItem().getQuantity();
                } else {
                    totalMoney += shoppingCartBeen.get(i).getSku().getPrice() * shoppingCartBeen.get(i).getCartItem().getQuantity();
                }
            }
        }
        tvTotalMoney.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble(totalMoney + "") / 100));
    }

    /**
     * The loop breaks at the first unchecked item that counts, so reaching the last index means
     * all counted items are checked. Edit mode counts every item; otherwise only itemStatus 1
     * items count, so statuses [1, 0] with the first item checked return true. An empty list
     * returns false.
     */
    private boolean isCheck() {
        boolean isCheck = false;
        if (shoppingCartBeen.size() == 0) {
            return isCheck;
        }
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (isEdit) {
                if (!shoppingCartBeen.get(i).isChecked()) {
                    break;
                }
            } else {
                if (shoppingCartBeen.get(i).getItemStatus() == 1) {
                    if (!shoppingCartBeen.get(i).isChecked()) {
                        break;
                    }
                }
            }

            if (i == shoppingCartBeen.size() - 1) {
                isCheck = true;
            }
        }
        return isCheck;
    }

    /**
     * Touches only rows whose itemStatus is not 1: entering edit mode they take the select-all
     * state, and leaving it they are unchecked so they cannot be bought.
     */
    private void isEdit() {
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (shoppingCartBeen.get(i).getItemStatus() != 1) {
                if (isEdit) {
                    shoppingCartBeen.get(i).setChecked(cbAll.isChecked());
                } else {
                    shoppingCartBeen.get(i).setChecked(false);
                }
            }
        }
        setTotalMoney();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the shared list in place, since the adapter holds it, then recomputes the total,
     * shows or hides the list and syncs select-all.
     */
    public void setAdapter(List<ShoppingCartBean> shoppingCartBeen) {
        this.shoppingCartBeen.clear();
        this.shoppingCartBeen.addAll(getCatItems(shoppingCartBeen));
        setTotalMoney();
        setAdapter();
        cbAll.setChecked(isCheck());
    }

    /**
     * Opens OrderConfirmActivity with the given strings under the "list" extra.
     */
    public void turnToNextActivity(ArrayList<String> param) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("list", param);
        intent.setClass(this, OrderConfirmActivity.class);
        startActivity(intent);
    }

    /**
     * Concatenates each group's items in order; an empty input gives an empty list.
     */
    private List<CartItems> getCatItems(List<ShoppingCartBean> shoppingCartBeans) {
        List<CartItems> cartItemses = new ArrayList<>();
        for (int i = 0; i < shoppingCartBeans.size(); i++) {
            cartItemses.addAll(shoppingCartBeans.get(i).getCartItems());
        }
        return cartItemses;
    }

    /**
     * 构造购物车提交的list数据
     */
    private List<ReqCartBean> reqCartList() {
        // Clearing first keeps repeated taps from piling up requests.
        if (reqCartList.size() > 0) {
            reqCartList.clear();
        }
        ReqCartBean bean = new ReqCartBean();
        ReqCartBean bean1 = new ReqCartBean();
        ReqCartBean bean2 = new ReqCartBean();
        ReqCartBean bean3 = new ReqCartBean();
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        HashMap<String, Integer> stringIntegerHashMap1 = new HashMap<>();
        HashMap<String, Integer> stringIntegerHashMap2 = new HashMap<>();
        HashMap<String, Integer> stringIntegerHashMap3 = new HashMap<>();
        List<Long> longs = new ArrayList<>();
        List<Long> longs1 = new ArrayList<>();
        ArrayList<Long> longs2 = new ArrayList<>();
        ArrayList<Long> longs3 = new ArrayList<>();
        // Only checked items with itemStatus other than 0 are included; type 0 goes to the first
        // map and id list, type 4 to the second, and other types are skipped. Keys are SKU ids as
        // strings, so a repeated SKU keeps the last quantity while both cart ids are kept.
        for (int i = 0; i < shoppingCartBeen.size(); i++) {
            if (shoppingCartBeen.get(i).getItemStatus() != 0 && shoppingCartBeen.get(i).isChecked()) {
                long type = shoppingCartBeen.get(i).getCartItem().getType();
                if (type == 0) {
                    stringIntegerHashMap.put(shoppingCartBeen.get(i).getCartItem().getSkuId() + "", shoppingCartBeen.get(i).getCartItem().getQuantity());
                    longs.add(shoppingCartBeen.get(i).getCartItem().getId());
                } else if (type != 1 && type != 2 && type != 3 && type == 4) {
                    stringIntegerHashMap1.put(shoppingCartBeen.get(i).getCartItem().getSkuId() + "", shoppingCartBeen.get(i).getCartItem().getQuantity());
                    longs1.add(shoppingCartBeen.get(i).getCartItem().getId());
                }
            }
        }
        // Request for the type 0 items, paymentType 0, tagged with a media and terminal.
        if (stringIntegerHashMap.size() > 0) {
            bean.setItemType(0);
            bean.setPaymentType(0);
            bean.setSkuAndQuantity(stringIntegerHashMap);
            bean.setCartIds(longs);
            bean.setOrderWay(false);
            bean.setMedia("consumer_app_mall");
            bean.setTerminal("app");
            reqCartList.add(bean);
        }

        if (stringIntegerHashMap2.size() > 0) {
            bean2.setItemType(2);
            bean2.setItemType(1);
            bean2.setPaymentType(0);
            bean2.setSkuAndQuantity(stringIntegerHashMap2);
            bean2.setCartIds(longs2);
            bean2.setOrderWay(false);
            reqCartList.add(bean);

        }
        if (stringIntegerHashMap3.size() > 0) {
            bean3.setItemType(5);
            bean3.setPaymentType(0);
            bean3.setItemType(3);
            bean3.setSkuAndQuantity(stringIntegerHashMap3);
            bean3.setCartIds(longs3);
            bean3.setOrderWay(false);

        }
        // Request for the type 4 items, with order type 2 and no media or terminal set.
        if (stringIntegerHashMap1.size() > 0) {
            bean1.setItemType(4);
            bean1.setPaymentType(0);
            bean1.setSkuAndQuantity(stringIntegerHashMap1);
            bean1.setCartIds(longs1);
            bean1.setOrderType(2);
            bean1.setOrderWay(false);
            reqCartList.add(bean1);

        }
        return reqCartList;
    }
}
