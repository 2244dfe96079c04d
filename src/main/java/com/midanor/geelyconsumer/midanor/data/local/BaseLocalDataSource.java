/*
 * Abstract contract for local caches: a value is read back by string key as T, and written as a
 * string.
 */
package com.midanor.geelyconsumer.midanor.data.local;

import android.support.annotation.NonNull;

public abstract class BaseLocalDataSource<T> {

    protected abstract T getData(@NonNull final String dataKey);

    public abstract void saveData(@NonNull final String dataKey,
                                  @NonNull final String newData);
}
