// Stand-in for the closed UMeng share SDK: the screen WeChat returns to after a sign-in or share.
// WeChat is not rebuilt, so nothing comes back; the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
