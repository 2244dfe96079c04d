/*
 * Form for creating an invoice title entry, either personal or company. The radio group toggles
 * the tax-number row through initStatus, which runs once at start and again on every selection
 * change. createBill validates the fields, fills a ReqBillBean, serializes it with Gson and passes
 * the JSON string to BillController. The pending request is cancelled when the activity stops.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.YaHeiBoldEditTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.BillController;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqBillBean;
import com.google.gson.Gson;

public class BillAddActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_bill_title)
    YaHeiBoldEditTextView etTitle;
    @BindView(R.id.rg_button)
    RadioGroup rgButton;
    @BindView(R.id.cb_personal)
    RadioButton cbPersonal;
    @BindView(R.id.cb_company)
    RadioButton cbCompany;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.et_bill_num)
    YaHeiBoldEditTextView etNum;
    @BindView(R.id.cb_is_default)
    CheckBox cbIsDefault;

    private BillController controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_bill_add;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initData() {
        controller = new BillController(this);
        tvTitle.setText(R.string.u_bill_manager_add_title);
        // Personal is checked before initStatus runs, so the tax-number row starts hidden.
        cbPersonal.setChecked(true);
        initStatus();
    }

    private void initListener() {
        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                initStatus();
            }
        });
    }

    /**
     * The number row is visible only while the company option is selected; otherwise it uses GONE,
     * so it takes no layout space.
     */
    private void initStatus() {
        if (cbCompany.isChecked()) {
            llNum.setVisibility(View.VISIBLE);
        } else {
            llNum.setVisibility(View.GONE);
        }
    }

    /**
     * cb_company and cb_personal are bound here but match no case in the switch; their state is
     * handled by the radio group listener.
     */
    @OnClick({R.id.iv_right, R.id.iv_left, R.id.cb_company, R.id.cb_personal, R.id.btn_bill_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_bill_add:
                createBill();
                break;
        }
    }

    private void createBill() {
        ReqBillBean bean = new ReqBillBean();
        String title = etTitle.getText().toString();
        String num = etNum.getText().toString();
        // An empty title blocks both invoice types with a toast before anything is sent.
        if (title == null || title.equals("")) {
            showToast("发票抬头不能为空");
        } else {
            bean.setTitle(title);
            // Type "1" is the personal value; the company branch below overwrites it with "2" once
            // a tax number is present.
            bean.setInvoiceType("1");
            if (cbPersonal.isChecked()) {
                // The default flag is inverted relative to the checkbox: checked sends 0,
                // unchecked sends 1.
                if (cbIsDefault.isChecked()) {
                    bean.setIsDefault(0);
                } else {
                    bean.setIsDefault(1);
                }
                controller.createBill(new Gson().toJson(bean));
            } else {
                // Company invoices also require a non-empty tax number; without it nothing is
                // sent.
                if (num == null || num.equals("")) {
                    showToast("发票识别编号不能为空");
                } else {
                    bean.setOrgTaxNo(num);
                    bean.setInvoiceType("2");
                    if (cbIsDefault.isChecked()) {
                        bean.setIsDefault(0);
                    } else {
                        bean.setIsDefault(1);
                    }
                    controller.createBill(new Gson().toJson(bean));
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any pending controller request when the screen is no longer visible.
        controller.cancelRequest();
    }
}
