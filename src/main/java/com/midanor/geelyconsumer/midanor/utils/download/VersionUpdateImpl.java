package com.midanor.geelyconsumer.midanor.utils.download;

/**
 * Who downloads the new version that VersionUpdate.checkVersion finds: it is handed the
 * download address.
 */
public interface VersionUpdateImpl {

    void bindService(String downloadPath);
}
