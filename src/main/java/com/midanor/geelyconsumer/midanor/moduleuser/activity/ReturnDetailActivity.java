/*
 * Shows the detail of one after-sales case identified by the afterId Intent extra. It sends that
 * id to ReturnServiceController.getReturnDetail, fills its text views from a ReturnServiceBean
 * passed to initNetData, and fills a list of up to four tracking entries through initLogistics.
 * mList is the single list object given to LogisticsAdapter, so it is cleared and refilled in
 * place on each update. A LogisticsPresenter is created in initData, but no call on it appears
 * here.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.LogisticsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ApplyReturn;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReturnServiceBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.LogisticsPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ReturnServiceController;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货详情
 */
public class ReturnDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_total_money)
    SofiaProTextView tvTotlaMoney;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.tv_explain)
    SofiaProTextView tvExplain;
    @BindView(R.id.tv_company)
    SofiaProTextView tvCompany;
    @BindView(R.id.tv_logistics_num)
    SofiaProTextView tvLogisticsNum;
    @BindView(R.id.lv)
    NoScrollListView lv;
    @BindView(R.id.ll_show_detail)
    LinearLayout llShowDetail;
    private String afterId;
    private ReturnServiceController controller;
    /**
     * Backing list for the adapter; created once in initData and never reassigned.
     */
    private List<ExpressInfos> mList;
    private LogisticsPresenter logisticsController;
    private LogisticsAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_return_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        loadData();
    }

    private void initData() {
        tvTitle.setText("退款退货详情");
        controller = new ReturnServiceController(this);
        logisticsController = new LogisticsPresenter(this);
        afterId = getIntent().getStringExtra("afterId");
        mList = new ArrayList<>();
    }

    private void loadData() {
        controller.getReturnDetail(new Gson().toJson(getApply()));
    }

    /**
     * A null bean leaves every view unchanged. The bean's order item, audit list and order track
     * must be non-null, because each is dereferenced without a check.
     */
    public void initNetData(ReturnServiceBean bean) {
        if (bean != null) {
            // The fee string is parsed as a double and divided by 100 before formatting; for
            // example "12345" becomes 123.45, shown after the ￥ sign.
            tvTotlaMoney.setText("￥" + FormatUtil.formatDouble(Double.parseDouble(bean.getOrderItem().getFee()) / 100));
            if (bean.getOrderAudits().size() > 0) {
                // Each audit is matched on its trig value: the seller-agree entry fills the
                // address view and the buyer-delivery entry fills the explanation view. If several
                // audits share one trig, the last one in the list wins, because later matches
                // overwrite the text.
                for (int i = 0; i < bean.getOrderAudits().size(); i++) {
                    if (bean.getOrderAudits().get(i).getTrig() != null && bean.getOrderAudits().get(i).getTrig().equals("SELLER_AGREE_REFUND_WITH_GOODS")) {
                        tvAddress.setText(bean.getOrderAudits().get(i).getExtra());
                    } else if (bean.getOrderAudits().get(i).getTrig() != null && bean.getOrderAudits().get(i).getTrig().equals("BUYER_DELIVERY")) {
                        tvExplain.setText(bean.getOrderAudits().get(i).getExtra());
                    }
                }
            }
            tvCompany.setText(bean.getOrderTrack().getExpressName());
            tvLogisticsNum.setText(bean.getOrderTrack().getExpressNumber());
        }
    }

    /**
     * list must be non-null. More than four entries are cut to the first four; for example, seven
     * entries show entries 0 to 3.
     */
    public void initLogistics(List<ExpressInfos> list) {
        mList.clear();
        if (list.size() > 0) {
            if (list.size()>4){
                for (int i=0;i<4;i++){
                    mList.add(list.get(i));
                }
            }else {
                mList.addAll(list);
            }
        } else {
            // An empty list is replaced by one placeholder row with an empty time, and the
            // show-detail row is hidden.
            ExpressInfos bean=new ExpressInfos();
            bean.setTime("");
            bean.setContext("暂无物流信息");
            mList.add(bean);
            llShowDetail.setVisibility(View.GONE);
        }
        initLogisticAdapter();
    }

    private void initLogisticAdapter() {
        // The adapter is created on the first call with mList; later calls only notify it, since
        // mList keeps the same identity.
        if (adapter == null) {
            adapter = new LogisticsAdapter(this, mList);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private ApplyReturn getApply() {
        ApplyReturn ar = new ApplyReturn();
        ar.setAftermarketId(afterId);
        return ar;
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
