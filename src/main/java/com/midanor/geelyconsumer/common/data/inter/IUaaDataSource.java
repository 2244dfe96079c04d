package com.midanor.geelyconsumer.common.data.inter;

import java.util.Map;

/**
 * The account server's calls: log in and read the account's mobile number.
 */
public interface IUaaDataSource {

    void refreshInfo();

    void login(Map<String, String> params, IRequestCallback callback);

    void getPhoneNumber(boolean isModify, IRequestCallback callback);
}
