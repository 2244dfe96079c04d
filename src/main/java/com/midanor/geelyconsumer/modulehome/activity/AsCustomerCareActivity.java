/*
 * Shows a fixed two-item list through AsCustomerCareAdapter. Tapping any row opens
 * AsEventDetailsActivity.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsCustomerCareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户关怀
 */
public class AsCustomerCareActivity extends BaseActivity {
    @BindView(R.id.cus_care_listview)
    public ListView cus_care_listview;
    private AsCustomerCareAdapter customerCareAdapter;

    /**
     * Filled only in initView with two constant strings. The adapter is handed this same list.
     */
    private List<String> customer_list = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_as_customer_care;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // The first entry is a constant image address string, handed to the adapter as it stands.
        customer_list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1489997735445&di=00ec5df9ad2d3c281aad23ebe31d4ae2&imgtype=0&src=http%3A%2F%2Fv1.qzone.cc%2Fpic%2F201701%2F24%2F22%2F27%2F58876439a89f4025.jpg%2521600x600.jpg");
        customer_list.add("23***99");


        // The adapter is created and attached after both entries are added, so it starts with the
        // full list.
        customerCareAdapter = new AsCustomerCareAdapter(this,customer_list);
        cus_care_listview.setAdapter(customerCareAdapter);
        cus_care_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AsCustomerCareActivity.this,AsEventDetailsActivity.class);
                startActivity(intent);
            }
        });

    }

}
