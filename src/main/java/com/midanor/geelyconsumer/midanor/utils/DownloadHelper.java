/*
 * Wraps the system DownloadManager in a lazily created singleton. enqueueDownload starts an APK
 * download into the app's external files area and records the target path, and the query methods
 * look up a download's local URI, content URI or status by the id that enqueue returned.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * apk下载
 */
public class DownloadHelper {

    private static DownloadHelper instance;

    private DownloadManager downloadManager;

    public static String apkPath;
    private Context context;

    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    private DownloadHelper(Context context) {
        downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // Holds the application context, so the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    public long enqueueDownload(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // 设置通知显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The external storage path string is used as a subdirectory of the app-specific external
        // files directory, with a fixed file name.
        request.setDestinationInExternalFilesDir(context, Environment.getExternalStorageDirectory().getAbsolutePath(), "ClientApp.apk");
        // Rebuilds the same directory and name so that apkPath matches where DownloadManager
        // writes; the install dialog in DownloadInstaller reads this static value.
        apkPath = new File(context.getExternalFilesDir(Environment.getExternalStorageDirectory().getAbsolutePath()), "ClientApp.apk").getAbsolutePath();
        request.setTitle(title);
        request.setDescription(description);
        return downloadManager.enqueue(request);
    }

    public String getLocalUri(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // 已经下载的本地文件Uri
                    return cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                // Runs in finally, so the cursor is closed even when the value is returned from
                // inside try.
                cursor.close();
            }
        }
        return null;
    }

    public Uri getDownloadUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public int getStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        // -1 means no record exists for the id; DownloadInstaller treats this like a failed
        // download and starts a new one.
        return -1;
    }

}
