package com.midanor.lynkconsumer.wxapi;

import android.support.v7.app.AppCompatActivity;

/**
 * AppCompatActivity subclass with no members, adding nothing to the base activity.
 */
public class WXPayEntryActivity extends AppCompatActivity {
}
