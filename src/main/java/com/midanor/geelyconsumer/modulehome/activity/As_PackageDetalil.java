/*
 * Shows a recommended package when the "flag" extra is "taocan" and a card coupon otherwise,
 * taking either from the "infoBean" extra. It lists the parts along with the name, the description
 * and a computed price. For a package, the checkbox selects or clears all items, and Refresh sums
 * the selected ones and re-syncs the box. The coupon list is never read by Refresh or the
 * checkbox, so for a coupon the total is computed from zero and the box ends checked. The next
 * button returns result code 1 with flag "next" and, for a package with any item selected, the
 * item list.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.PackageAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.PackageAdapter_kaquan;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class As_PackageDetalil extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.pg_itemname)
    TextView pgItemname;
    @BindView(R.id.ck_istrue)
    CheckBox ckIstrue;
    @BindView(R.id.list_pg)
    RecyclerView listPg;
    @BindView(R.id.pg_itemprice)
    TextView pgItemprice;
    @BindView(R.id.pg_itemfactor)
    TextView pgItemfactor;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;
    PackageAdapter mAdapter1;
    PackageAdapter_kaquan mAdapter2;

    /**
     * Replaced in initView by the bean's list, which the adapter then shares, so selection changes
     * made here show after notifyDataSetChanged.
     */
    List<AsqueryServiceActivitiesBean.InfoBean.ServicePartsListBean> pgBeanlist_taocan = new ArrayList<>();
    List<AsqueryCustomerCardCouponsBean.InfoBean.ServicePartsListBean> pgBeanlist_kaquan = new ArrayList<>();
    private AsqueryServiceActivitiesBean.InfoBean TaocanInfoBean;
    private AsqueryCustomerCardCouponsBean.InfoBean KaquanInfoBean;
    private String flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_as__package_detalil;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.GONE);
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        String price;
        String factor;

        listPg.setLayoutManager(new LinearLayoutManager(As_PackageDetalil.this));
        // A missing flag falls into the coupon branch.
        if ("taocan".equals(flag)) {
            tvHeaderTitle.setText("推荐项目");
            TaocanInfoBean = (AsqueryServiceActivitiesBean.InfoBean) intent.getSerializableExtra("infoBean");
            pgBeanlist_taocan = TaocanInfoBean.getServicePartsList();
            mAdapter1 = new PackageAdapter(As_PackageDetalil.this, pgBeanlist_taocan);
            listPg.setAdapter(mAdapter1);

            // price holds the bean's name and factor its description; they fill pgItemname and
            // pgItemfactor.
            price = TaocanInfoBean.getName();
            factor = TaocanInfoBean.getDescription();

        } else {
            tvHeaderTitle.setText("卡券内容");
            KaquanInfoBean = (AsqueryCustomerCardCouponsBean.InfoBean) intent.getSerializableExtra("infoBean");
            pgBeanlist_kaquan = KaquanInfoBean.getServicePartsList();
            mAdapter2 = new PackageAdapter_kaquan(As_PackageDetalil.this, pgBeanlist_kaquan);
            listPg.setAdapter(mAdapter2);

            price = KaquanInfoBean.getName();
            factor = KaquanInfoBean.getDescription();

        }

        pgItemname.setText(price);
        pgItemfactor.setText(factor);

        // Applies the checkbox state to every package item; a required item stays selected. Refresh
        // then recomputes the total and re-syncs the box.
        ckIstrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < pgBeanlist_taocan.size(); i++) {
                    // For example, after the box is cleared, items whose isRequired is true stay
                    // selected and all others are deselected.
                    pgBeanlist_taocan.get(i).setIsselect(ckIstrue.isChecked() || pgBeanlist_taocan.get(i).isRequired());
                }
                if (mAdapter1 != null) {
                    mAdapter1.notifyDataSetChanged();
                }
                Refresh();
            }
        });
        // Run once at start so the total and checkbox match the selection the bean arrived with.
        Refresh();
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_next:
                btNext.startAnimation();
                Intent intent = new Intent();
                intent.putExtra("flag", "next");
                // At least one package item must stay selected. If none is, a toast shows and the
                // screen stays open; a package without items still goes on with only the flag.
                if ("taocan".equals(flag)) {
                    //统计选中项数量，至少保留一项
                    int num = pgBeanlist_taocan.size();

                    // num starts at the list size and drops by one per unselected item, leaving
                    // the selected count.
                    for (int i = 0; i < pgBeanlist_taocan.size(); i++) {
                        if (pgBeanlist_taocan.get(i).isselect() == false) {
                            num = num - 1;
                        }
                    }
                    if (num == 0) {
                        showToast("不可取消全部推荐项目内容");
                        // An empty package also gives num 0, so the toast shows even though the
                        // result is still returned.
                        if (pgBeanlist_taocan.size() > 0) {
                            break;
                        }
                    } else {
                        intent.putExtra("pgBeanlist_taocan", (Serializable) pgBeanlist_taocan);
                    }
                }

                // Both branches use result code 1; a coupon returns only the flag.
                setResult(1, intent);
                finish();

                break;
        }
    }

    /**
     * Sums price × count × discount / 100 over selected package items, with discount taken as a
     * percentage; price 100, count 2 and discount 80, for example, add 160. Any unselected item
     * unchecks the box, and an empty list gives a zero total with the box checked.
     */
    public void Refresh() {
        double p = 0;
        boolean bl = true;
        for (int i = 0; i < pgBeanlist_taocan.size(); i++) {
            if (pgBeanlist_taocan.get(i).isselect() == true) {
                p += (pgBeanlist_taocan.get(i).getPrice()
                        * pgBeanlist_taocan.get(i).getCount()
                        * pgBeanlist_taocan.get(i).getDiscount() / 100.0);
            } else {
                bl = false;
            }
        }
        pgItemprice.setText("¥" + NumberUtils.ensureTwoDecimals(NumberUtils.roundTwoDecimals(p) + ""));
        ckIstrue.setChecked(bl);
    }
}
