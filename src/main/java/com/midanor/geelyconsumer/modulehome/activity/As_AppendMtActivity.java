/*
 * Shows a parts order screen filled with sample items. initData builds two fixed entries, and
 * initView sets the header and a fixed shop name, then shows the list in a RecyclerView through
 * As_AppendAdapter with dividers. All three bound buttons (back, cancel and confirm) only close
 * the screen.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.As_AppendAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_appendpgBean;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class As_AppendMtActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.list_pj)
    RecyclerView listPj;
    @BindView(R.id.name_a)
    TextView nameA;
    @BindView(R.id.name_b)
    TextView nameB;
    @BindView(R.id.deposit)
    TextView deposit;

    As_AppendAdapter mAdapter;

    /**
     * Created when the activity is constructed and handed to the adapter in initView; initData
     * appends the sample items to it.
     */
    List<As_appendpgBean> appendpgBeenlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs only after the base class's onCreate has returned, so the two items are
        // added after that call.
        initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__append_mt;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("缺料订购");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        nameB.setText("示例汽车4S店");
        // A LinearLayoutManager given only a context lays the rows out vertically.
        listPj.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new As_AppendAdapter(this, appendpgBeenlist);
        listPj.setAdapter(mAdapter);
        listPj.addItemDecoration(new RecyclerViewDivider());
    }

    private void initData() {
        // Each pass creates one entry: i = 0 gives "配件1" and i = 1 gives "配件2". Both have quantity
        // 5, unit price "100" and total "500", matching 5 × 100. The prices are strings, so the
        // total is not computed.
        for (int i = 0; i < 2; i++) {
            As_appendpgBean bean = new As_appendpgBean();
            bean.setItemname("配件" + (i + 1));
            bean.setNumber(5);
            bean.setOneprice("100");
            bean.setAllprice("500");
            appendpgBeenlist.add(bean);
        }
    }

    /**
     * Cancel and confirm behave exactly like back: each only calls finish.
     */
    @OnClick({R.id.iv_back, R.id.btn_cancl, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancl:
                finish();
                break;
            case R.id.btn_sure:
                finish();
                break;
        }
    }

}
