package com.midanor.geelyconsumer;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application under Robolectric: the same start, with the stand-in server up before
 * the app reads its server settings, and Fresco's native-library loader in its test mode
 * (Robolectric has no native library folder for it to read).
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        AppTestBase.startStandIn();
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
