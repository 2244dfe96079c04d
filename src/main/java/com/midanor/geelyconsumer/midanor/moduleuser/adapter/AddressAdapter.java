package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The names (province, city or district) of one step of the address picker, one line each.
 */
public class AddressAdapter extends ArrayAdapter<String> {

    public AddressAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
