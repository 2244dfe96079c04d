package com.midanor.geelyconsumer.common.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Opens the customer-service chat (a notification of it, or a "customer service" button) and
 * closes itself.
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsultSource source = new ConsultSource(null, getString(com.midanor.geelyconsumer.R.string.dt_chat_title), null);
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(this, getString(com.midanor.geelyconsumer.R.string.dt_chat_title), source);
        }
        finish();
    }
}
