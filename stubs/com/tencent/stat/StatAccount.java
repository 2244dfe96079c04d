// Stand-in for the closed Tencent MTA analytics SDK: a user account and its type.
package com.tencent.stat;

public class StatAccount {
    private final String account;
    private final int type;

    public StatAccount(String account, int type) {
        this.account = account;
        this.type = type;
    }
}
