/*
 * Routes account requests through one shared instance built from the local and remote data
 * sources. Login goes straight to the network. Phone-number lookups try the local cache unless
 * forced or stale, fall back to the network, and store any network result in the cache.
 * refreshInfo sets the stale flag, and a successful network fetch clears it.
 */
package com.midanor.geelyconsumer.midanor.data;

import com.midanor.geelyconsumer.midanor.data.inter.ApiContract;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.inter.IUaaDataSource;
import com.midanor.geelyconsumer.midanor.data.local.LocalUaaDataSource;
import com.midanor.geelyconsumer.midanor.data.remote.RemoteUaaDataSource;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.util.Map;

public class UaaRepository implements IUaaDataSource {
    /**
     * Created on the first getInstance call and then reused, so all callers share one cache state
     * and one stale flag.
     */
    private static UaaRepository INSTANCE = null;

    private LocalUaaDataSource mLocalDataSource;
    private RemoteUaaDataSource mRemoteDataSource;

    private boolean mCacheIsDirty = false; // 缓存是否已失效

    // 防止直接通过new实例化
    private UaaRepository(LocalUaaDataSource localDataSource, RemoteUaaDataSource remoteDataSource) {
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
    }

    // 通过单例模式获取Repository实例
    public static UaaRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UaaRepository(LocalUaaDataSource.getInstance(), RemoteUaaDataSource.getInstance());
        }

        return INSTANCE;
    }

    //  将缓存标记为失效
    @Override
    public void refreshInfo() {
        mCacheIsDirty = true;
    }

    // 网络登录
    @Override
    public void login(Map<String, String> map, final IRequestCallback callback) {
        mRemoteDataSource.login(map, callback);
    }

    // 获取手机号码，非强制刷新时先读本地缓存，失败再请求网络
    @Override
    public void getPhoneNumber(boolean forceUpdate, final IRequestCallback callback) {
        // Example: after refreshInfo, a non-forced call goes to the network; once that succeeds
        // the flag is false again and the next non-forced call reads locally.
        if (!forceUpdate && !mCacheIsDirty) {
            mLocalDataSource.getPhoneNumber(false, new IRequestCallback() {
                @Override
                public void onFetchSuccess(String data) {
                    callback.onFetchSuccess(data);
                }

                @Override
                public void onFetchFail(CallbackMessage errorMessage) {
                    // A local miss is not reported to the caller; the network outcome decides what
                    // the callback receives.
                    getPhoneNumberFromRemote(callback);
                }

            });
        } else {
            getPhoneNumberFromRemote(callback);
        }
    }

    private void getPhoneNumberFromRemote(final IRequestCallback callback) {
        mRemoteDataSource.getPhoneNumber(false, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // 获取成功后将数据放入缓存
                mLocalDataSource.saveData(Tools.getDataKey(ApiContract.U_API_OBTAIN_MOBILE), data);
                mCacheIsDirty = false;
                callback.onFetchSuccess(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // A retry status re-sends the same request with the same callback, so the caller
                // sees only a success or a different failure.
                if (errorMessage.getStatusCode() == ApiContract.ON_RETRY_ERROR) {
                    getPhoneNumberFromRemote(callback);
                } else {
                    callback.onFetchFail(errorMessage);
                }
            }
        });
    }
}
