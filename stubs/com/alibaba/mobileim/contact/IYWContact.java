// Stand-in for the closed Alibaba OpenIM (YW) SDK: a chat contact.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();
}
