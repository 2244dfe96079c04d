/*
 * Drives an edit screen that lists customers, lets the user pick a reason from a wheel picker and
 * opens store selection. initView fills customer_list, hands it to AsCustomerAdapter for the list
 * view, and wires two click handlers. One click builds a fresh single-column picker of three fixed
 * strings and stores it in pvOptions. onKeyDown reads pvOptions so the back key closes an open
 * picker instead of leaving the screen.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsCustomerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AsCarEditActivity extends BaseActivity {
    @BindView(R.id.lly_edit_replace)
    public LinearLayout lly_edit_replace;
    @BindView(R.id.tv_ed_carstore)
    public TextView tv_ed_carstore;

    @BindView(R.id.listview_customer)
    public ListView listview_customer;

    private OptionsPickerView pvOptions;
    private AsCustomerAdapter customerAdapter;

    /**
     * Backing data for customerAdapter. It starts empty and gets its one entry in initView before
     * the adapter is created.
     */
    private List<String> customer_list =new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_as_car_edit;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Seeds the list with a single fixed entry, so the list view shows one row.
        customer_list.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2914907869,2221637340&fm=23&gp=0.jpg");
        customerAdapter=new AsCustomerAdapter(AsCarEditActivity.this,customer_list);
        listview_customer.setAdapter(customerAdapter);
        lly_edit_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on every click, so each tap creates a new picker that replaces the
                // one in pvOptions; final so the anonymous listener can read it.
                final ArrayList<String> items = new ArrayList<String>();
                items.add("服务质量不满意");
                items.add("地理位置不好");
                items.add("无理由换");
                pvOptions = new OptionsPickerView.Builder(AsCarEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        // Only options1 matters because setPicker got one list; picking the second
                        // row gives options1 = 1 and toasts the second string.
                        String text = items.get(options1);
                        Toast.makeText(AsCarEditActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                }).build();
                // A single list passed here yields one wheel column; the picker is shown only
                // after its items are set.
                pvOptions.setPicker(items);
                pvOptions.show();

            }
        });
        tv_ed_carstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain startActivity, so no result comes back to this screen when the store
                // screen closes.
                Intent intent =new Intent(AsCarEditActivity.this, AsSelectStoreActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press so a visible picker is dismissed and the activity
        // stays. Any other key, or back with no open picker, falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // the picker only exists once it has been opened
            if (pvOptions != null && pvOptions.isShowing()){
                pvOptions.dismiss();
                return true;
            }else {
                return  super.onKeyDown(keyCode,event);
            }
        }else {
            return  super.onKeyDown(keyCode,event);
        }
    }
}
