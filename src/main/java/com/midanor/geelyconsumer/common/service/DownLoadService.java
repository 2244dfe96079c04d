/*
 * Downloads an installer package from the "url" extra on a new thread into update.apk. It then
 * posts the result to the main thread, which either opens the system installer or shows a failure
 * toast. Finally it stops with the start id of that command. The static activity field, set by the
 * caller, is the context the installer opens from. Without it, the service itself is used.
 */
package com.midanor.geelyconsumer.common.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.midanor.geelyconsumer.common.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's package (extra "url") into the app's files, then asks the system
 * to install it from the activity that started the update.
 */
public class DownLoadService extends Service {

    /** The screen that asked for the update; the installer is opened from it. */
    public static Activity activity;

    /**
     * Runs the install or toast step on the main thread after the download thread ends.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // A null intent or a missing extra means there is nothing to download, so this start id
        // stops at once.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir returns null when external storage is unavailable, so
                // internal files are used instead. The same name is overwritten by each download.
                final File apk = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
                        "update.apk");
                final boolean ok = download(url, apk);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            install(apk);
                        } else {
                            Tools.showToast("下载失败");
                        }
                        // Stopping with this start id leaves the service running if a newer start
                        // command has arrived since.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // Not sticky, so the system does not restart the service with a null intent after killing
        // it.
        return START_NOT_STICKY;
    }

    private static boolean download(String url, File target) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies until read returns -1 at end of stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // An error status usually makes getInputStream throw first, and the catch below turns
            // that into false.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        }
    }

    private void install(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Starting an activity from a service context requires a new task.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (activity != null ? activity : this).startActivity(install);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
