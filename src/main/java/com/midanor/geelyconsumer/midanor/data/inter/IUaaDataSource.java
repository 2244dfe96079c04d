/*
 * Account contract implemented by UaaRepository: mark cache stale, log in, fetch the phone number.
 */
package com.midanor.geelyconsumer.midanor.data.inter;

import java.util.Map;

public interface IUaaDataSource {
    String TAG = "UAA";

    void refreshInfo();

    void login(Map<String, String> map, IRequestCallback callback);

    void getPhoneNumber(boolean forceRefresh, IRequestCallback callback);
}
