// Stand-in for the closed Tencent MTA analytics SDK: nothing is reported (the maker's servers
// are not reached).
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void setContext(Context context) {
    }
}
