/*
 * Contract for an offline web cache: set the update site, refresh the package, then answer
 * resource requests from that package.
 */
package com.midanor.offlinepackage;

import android.webkit.WebResourceResponse;

public interface ICacheRepository {
    /**
     *
     * @param url 更新URL
     */
    void initUpdateSite(String url);
    /**
     *
     * @param forceUpdate 是否强制更新（忽略版本检测）
     */
    void updateRepository(boolean forceUpdate);


    WebResourceResponse fetchResource(String url);
}
