/*
 * Edits an existing invoice record passed in through the intent. initData fills the form from that
 * record, and the radio group listener shows the tax number row only for the company type. The
 * submit button builds a new BillBean with the same id and hands its JSON to
 * BillController.updateBill. A failed check shows a toast and returns before any update call.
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
import com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean;
import com.google.gson.Gson;

/**
 * @describe 更新发票信息
 */
public class UpdateBillActivity extends BaseActivity {

    @BindView(R.id.et_bill_title)
    YaHeiBoldEditTextView etTitle;

    @BindView(R.id.et_bill_num)
    YaHeiBoldEditTextView etNum;

    @BindView(R.id.cb_company)
    RadioButton cbCompany;

    @BindView(R.id.cb_personal)
    RadioButton cbPersonal;

    @BindView(R.id.cb_is_default)
    CheckBox cbIsDefault;

    @BindView(R.id.rg_button)
    RadioGroup rgButton;

    @BindView(R.id.ll_num)
    LinearLayout llNum;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    private BillController controller;
    private BillBean billBean;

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
        tvTitle.setText(R.string.u_bill_manager_update_title);
        // The "bill" extra must be present, because the next line reads from it without a null
        // check.
        billBean = (BillBean) getIntent().getSerializableExtra("bill");
        // isDefault uses 0 for the default invoice and 1 otherwise, so 0 checks the box.
        if (billBean.getIsDefault() == 0) {
            cbIsDefault.setChecked(true);
        }
        // Invoice type "1" is personal. Any other value is treated as company and also fills the
        // tax number field.
        if (billBean.getInvoiceType().equals("1")) {
            cbPersonal.setChecked(true);
        } else {
            etNum.setText(billBean.getOrgTaxNo());
            cbCompany.setChecked(true);
        }
        etTitle.setText(billBean.getTitle());
        // Runs after the radio buttons are set so that the number row matches the loaded type.
        initStatus();
    }

    private void initListener() {
        // Each change of the checked radio button recomputes the number row's visibility.
        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                initStatus();
            }
        });
    }

    private void initStatus() {
        if (cbCompany.isChecked()) {
            llNum.setVisibility(View.VISIBLE);
        } else {
            llNum.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_left,
            R.id.iv_right,
            R.id.cb_company,
            R.id.cb_personal,
            R.id.btn_bill_add
    })
    void onClick(View view) {
        // Taps on the two radio buttons reach this method but match no case. Their effect comes
        // from the group listener.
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

    /**
     * Builds a fresh bean rather than changing billBean, so only the id, title, type, default flag
     * and, for company, the tax number are sent.
     */
    private void createBill() {
        BillBean bean = new BillBean();
        bean.setId(billBean.getId());
        String title = etTitle.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        // A title is required for both types. An all-whitespace title is empty after trim and is
        // rejected.
        if (title == null || title.equals("")) {
            showToast("发票抬头不能为空！");
            return;
        }
        bean.setTitle(title);
        // Personal type is set first and replaced by "2" in the company branch.
        bean.setInvoiceType("1");
        if (cbPersonal.isChecked()) {
            if (cbIsDefault.isChecked()) {
                bean.setIsDefault(0);
            } else {
                bean.setIsDefault(1);
            }
            controller.updateBill(new Gson().toJson(bean));
        } else {
            // Only the company type requires a tax number. For personal, any typed number is
            // ignored.
            if (num == null || num.equals("")) {
                showToast("发票识别编号不能为空！");
                return;
            }
            bean.setOrgTaxNo(num);
            bean.setInvoiceType("2");
            if (cbIsDefault.isChecked()) {
                bean.setIsDefault(0);
            } else {
                bean.setIsDefault(1);
            }
            controller.updateBill(new Gson().toJson(bean));
        }
    }
}
