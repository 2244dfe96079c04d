/*
 * Builds the city list from a string-array resource, sorts it with CityComparator and shows it
 * through SortAdapter. Tapping a city returns its name to the caller under "city_name" with
 * RESULT_OK.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.citySearch.adapter.SortAdapter;
import com.midanor.geelyconsumer.modulehome.citySearch.comparator.CityComparator;
import com.midanor.geelyconsumer.modulehome.citySearch.model.CityItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Choose a city from the list in R.array.as_city_list ("letter|name", grouped by initial);
 * returns RESULT_OK with "city_name".
 */
public class AsLocationActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_as_location;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        ((TextView) findViewById(R.id.tv_headerTitle)).setText("选择城市");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the click listener can read it; the listener indexes this same sorted
        // list that the adapter was given.
        final List<CityItem> cities = new ArrayList<>();
        for (String entry : getResources().getStringArray(R.array.as_city_list)) {
            // split takes a regex, so the bar is escaped. Each entry must hold a bar with a name
            // after it (letter|name), or parts[1] throws.
            String[] parts = entry.split("\\|");
            CityItem item = new CityItem();
            item.setSortLetters(parts[0]);
            item.setName(parts[1]);
            cities.add(item);
        }
        // Sorting happens before the adapter is built, so list positions match the sorted order.
        Collections.sort(cities, new CityComparator());
        ListView listView = (ListView) findViewById(R.id.city_list);
        listView.setAdapter(new SortAdapter(this, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes cities directly, which holds because no header rows are added
                // to this list.
                intent.putExtra("city_name", cities.get(position).getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
