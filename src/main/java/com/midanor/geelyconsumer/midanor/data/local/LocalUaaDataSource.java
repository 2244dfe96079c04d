/*
 * Serves account data from a local greenDAO table as the offline side of IUaaDataSource. Callers
 * share one instance. saveData stores a string under a key, and getPhoneNumber reads the row for
 * the mobile-number key back through getData and passes its data or a failure to the callback.
 */
package com.midanor.geelyconsumer.midanor.data.local;

import android.support.annotation.NonNull;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.inter.ApiContract;
import com.midanor.geelyconsumer.midanor.data.inter.IUaaDataSource;
import com.midanor.geelyconsumer.common.data.local.entity.UaaData;
import com.midanor.geelyconsumer.common.data.local.greendao.UaaDataDao;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.util.Map;

public class LocalUaaDataSource extends BaseLocalDataSource<UaaData> implements IUaaDataSource {

    private static LocalUaaDataSource INSTANCE = null;

    private UaaDataDao mUaaDataDao;

    /**
     * Builds the instance on the first call and returns that same object afterwards, so every
     * caller shares one DAO.
     */
    public static LocalUaaDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalUaaDataSource();
        }
        return INSTANCE;
    }

    private LocalUaaDataSource() {
        // The application's DaoSession must already be available when getInstance is first called.
        mUaaDataDao = MyApplication.getInstance().getDaoSession().getUaaDataDao();
    }

    @Override
    public void login(Map<String, String> params, IRequestCallback callback) {

    }

    @Override
    public void getPhoneNumber(boolean forceRefresh, IRequestCallback callback) {
        // forceRefresh is not consulted; the lookup key comes from Tools.getDataKey applied to the
        // mobile-number API constant.
        UaaData uaaData = getData(Tools.getDataKey(ApiContract.U_API_OBTAIN_MOBILE));
        if (uaaData != null) {
            callback.onFetchSuccess(uaaData.getData());
        } else {
            // no cached entry in the local database
            callback.onFetchFail(new CallbackMessage(-609));
        }

    }

    @Override
    public void refreshInfo() {

    }

    @Override
    public void saveData(@NonNull String dataKey, @NonNull String newData) {
        // insertOrReplace overwrites any row with the same key, so saving twice under one key
        // keeps only the newest string.
        mUaaDataDao.insertOrReplace(new UaaData(dataKey, newData));
    }

    @Override
    protected UaaData getData(@NonNull String dataKey) {
        // unique() yields null when no row has this id, which getPhoneNumber treats as a cache
        // miss.
        return mUaaDataDao.queryBuilder()
                .where(UaaDataDao.Properties.Id.eq(dataKey))
                .build().unique();
    }
}
