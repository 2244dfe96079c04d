/*
 * Shows a read-only checklist in an expandable list whose title comes from the "name" intent
 * extra. initData builds three groups of 13, 10 and 8 items, all with the same detail text, and
 * numbers the items consecutively across the groups. The adapter is created in initView over the
 * same testBeanList object that initData later fills, so initData must run after initView. Group
 * headers swallow clicks, so the groups that initData expands stay open.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.As_RvtExlistAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_SafeTestBean;

import java.util.ArrayList;
import java.util.List;

public class As_SafeTestDetail extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.exlist)
    ExpandableListView exlist;
    /**
     * Built in initView over testBeanList; initData reads it, so it must exist before initData
     * runs.
     */
    As_RvtExlistAdapter mAdapter;
    /**
     * Shared with the adapter by reference; initData fills it after the adapter has been built.
     */
    List<As_SafeTestBean> testBeanList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate because initData dereferences mAdapter and exlist, which are
        // assigned only in initView; calling it earlier would throw a NullPointerException.
        initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__safe_test_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        String headerTitle=getIntent().getStringExtra("name");
        tvHeaderTitle.setText(headerTitle);
        ivBack.setVisibility(View.VISIBLE);
        mAdapter=new As_RvtExlistAdapter(this,testBeanList);
        exlist.setAdapter(mAdapter);
        exlist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true marks the click as handled, so the list skips its default expand
                // and collapse and the groups expanded in initData stay open.
                return true;
            }
        });
    }
    private  void initData(){
        As_SafeTestBean as_safeTestBean=new As_SafeTestBean();
        as_safeTestBean.setPartname("电器部分");
        List<As_SafeTestBean.detail_bean> detail_beanList=new ArrayList<>();
        // First group: ids 1 to 13, from i+1 for i in 0..12.
        for (int i=0;i<13;i++){
            As_SafeTestBean.detail_bean detail_bean=new As_SafeTestBean.detail_bean();
            detail_bean.setId(i+1);
            detail_bean.setDetailname("全车电脑检测是否有故障");
            detail_beanList.add(detail_bean);
        }
        as_safeTestBean.setDetailBeanList(detail_beanList);

        As_SafeTestBean as_safeTestBean2=new As_SafeTestBean();
        as_safeTestBean2.setPartname("动力部分");
        List<As_SafeTestBean.detail_bean> detail_beanList2=new ArrayList<>();
        for (int i=0;i<10;i++){
            As_SafeTestBean.detail_bean detail_bean=new As_SafeTestBean.detail_bean();
            // Offset by the first group's 13 items, so these ids run 14 to 23.
            detail_bean.setId(i+13+1);
            detail_bean.setDetailname("全车电脑检测是否有故障");
            detail_beanList2.add(detail_bean);
        }
        as_safeTestBean2.setDetailBeanList(detail_beanList2);

        As_SafeTestBean as_safeTestBean3=new As_SafeTestBean();
        as_safeTestBean3.setPartname("其他部分");
        List<As_SafeTestBean.detail_bean> detail_beanList3=new ArrayList<>();
        for (int i=0;i<8;i++){
            As_SafeTestBean.detail_bean detail_bean=new As_SafeTestBean.detail_bean();
            // Ids continue after the second group's items, giving 24 to 31.
            detail_bean.setId(i+13+10+1);
            detail_bean.setDetailname("全车电脑检测是否有故障");
            detail_beanList3.add(detail_bean);
        }
        as_safeTestBean3.setDetailBeanList(detail_beanList3);

        testBeanList.add(as_safeTestBean);
        testBeanList.add(as_safeTestBean2);
        testBeanList.add(as_safeTestBean3);

        // Expands every group the adapter reports once all three groups are in the shared list.
        int count=mAdapter.getGroupCount();
        for (int i=0;i<count;i++){
            exlist.expandGroup(i);
        }
    }
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }
}
