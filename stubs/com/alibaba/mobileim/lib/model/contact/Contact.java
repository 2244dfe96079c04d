// Stand-in for the closed Alibaba OpenIM (YW) SDK: a contact kept by the IM service.
package com.alibaba.mobileim.lib.model.contact;

public class Contact {
}
