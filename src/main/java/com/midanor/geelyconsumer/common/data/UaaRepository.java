/*
 * Forwards each account call to one remote source and exposes one shared instance for screens.
 * getInstance builds that instance on its first call with UaaDataSource's instance and returns the
 * same object afterwards. login and getPhoneNumber hand their callback straight through, so
 * results arrive however the remote source delivers them.
 */
package com.midanor.geelyconsumer.common.data;

import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.inter.IUaaDataSource;
import com.midanor.geelyconsumer.common.data.remote.UaaDataSource;

import java.util.Map;

/**
 * The account data the screens use, fetched from the account server (UaaDataSource).
 */
public class UaaRepository implements IUaaDataSource {

    private static UaaRepository instance;

    /**
     * Final and set only by the private constructor, so every call on this instance reaches the
     * same source.
     */
    private final IUaaDataSource remote;

    private UaaRepository(IUaaDataSource remote) {
        this.remote = remote;
    }

    public static UaaRepository getInstance() {
        if (instance == null) {
            instance = new UaaRepository(UaaDataSource.getInstance());
        }
        return instance;
    }

    @Override
    public void refreshInfo() {
        remote.refreshInfo();
    }

    @Override
    public void login(Map<String, String> params, IRequestCallback callback) {
        remote.login(params, callback);
    }

    @Override
    public void getPhoneNumber(boolean isModify, IRequestCallback callback) {
        remote.getPhoneNumber(isModify, callback);
    }
}
