/*
 * Starts an OSS put for a request that is already built, using the given client, and returns at
 * once. Success logs the object key and ETag, failure logs only the key, and the caller is told of
 * neither.
 */
package com.midanor.geelyconsumer.midanor.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;

/**
 * Uploads to Aliyun OSS in the background; the outcome is only logged.
 */
public class OssUtils {

    public static void asyncUpload(PutObjectRequest request, OSSClient client) {
        // The outcome arrives later through the callback below; nothing is returned to the caller.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("oss upload " + request.getObjectKey() + " " + result.getETag());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Logger.d("oss upload " + request.getObjectKey() + " failed");
            }
        });
    }
}
