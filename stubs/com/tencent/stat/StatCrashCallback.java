// Stand-in for the closed Tencent MTA analytics SDK: told of a crash.
package com.tencent.stat;

public interface StatCrashCallback {
    void onJniNativeCrash(String error);

    void onJavaCrash(Thread thread, Throwable error);
}
