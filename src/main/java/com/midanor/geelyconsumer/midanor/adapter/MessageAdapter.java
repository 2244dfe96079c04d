package com.midanor.geelyconsumer.midanor.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of MessageFragment's message list, one line each.
 */
public class MessageAdapter extends ArrayAdapter<String> {

    public MessageAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
