package com.midanor.geelyconsumer.midanor.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The country (area code) choices under the register form's country field, one line each.
 */
public class SelectCountryAdapter extends ArrayAdapter<String> {

    public SelectCountryAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
