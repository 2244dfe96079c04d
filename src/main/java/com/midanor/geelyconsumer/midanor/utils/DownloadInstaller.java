/*
 * Decides whether to install an already downloaded APK or fetch a new one, keyed by the download
 * id stored in SharedPreferences. A finished download is installed only if its package name
 * matches this app and its versionCode is higher than the installed one; otherwise it is removed
 * and downloaded again. A new download saves its id and registers a one-shot receiver, which on
 * completion dismisses the caller's dialog and shows an install dialog. Installation opens the
 * system installer with an ACTION_VIEW intent, through a content URI or, on API 23 only, through
 * the saved file.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.dialog.InstallAppDialog;

import java.io.File;

/**
 * 下载及安装app
 */
public class DownloadInstaller {

    public static final String TAG = DownloadInstaller.class.getSimpleName();

    /**
     * Preference key for the last enqueued download id; reads default to -1 when none is stored.
     */
    private static final String DOWNLOAD_ID_KEY = "downloadId";

    private static InstallAppDialog installDialog;

    public static void installOrDownload(final Context context, final String downloadUrl, final String title, final Dialog dialog) {
        long oldDownloadId = SharedPreferencesUtil
                .getLong(DOWNLOAD_ID_KEY, -1L);
        if (oldDownloadId != -1) {
            DownloadHelper downloadHelper = DownloadHelper
                    .getInstance(context);
            int status = downloadHelper.getStatus(oldDownloadId);
            // Example: installed versionCode 10 and downloaded 11 installs; a downloaded 10 is
            // removed and downloaded again.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Uri downloadUri = downloadHelper.getDownloadUri(oldDownloadId);
                boolean newerVersion = false;
                // If downloadUri is null, newerVersion stays false and the else branch below
                // downloads again without removing the old entry.
                if (downloadUri != null) {
                    File downloadedFile = getDownloadedFile(context, oldDownloadId);
                    String downloadApkPath = downloadedFile != null ? downloadedFile.getPath() : "";
                    // An empty path or unparsable file gives null package info, which counts as
                    // not newer.
                    PackageInfo packageInfo = getArchivePackageInfo(context, downloadApkPath);
                    newerVersion = isNewerVersion(packageInfo, context);
                    if (!newerVersion) {
                        // 之前下载的版本不是最新的, 需要删掉重下
                        downloadHelper.getDownloadManager().remove(oldDownloadId);
                    }
                }
                if (newerVersion) {
                    installApk(context, downloadUri);
                } else {
                    startDownload(context, downloadUrl, title, dialog);
                }
            } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
                startDownload(context, downloadUrl, title, dialog);
            } else {
                // Pending, running or paused downloads start nothing new.
                Log.d(TAG, "apk is already downloading");
            }
        } else {
            startDownload(context, downloadUrl, title, dialog);
        }
    }

    private static void startDownload(Context context, String downloadUrl, String title, final Dialog dialog) {
        long mDownloadId = DownloadHelper.getInstance(context).enqueueDownload(downloadUrl, title, "下载完成后点击打开");
        // Overwrites any earlier id, so later checks look only at this download.
        SharedPreferencesUtil.putLong(DOWNLOAD_ID_KEY, mDownloadId);
        registerDownloadReceiver(context, mDownloadId, dialog);
        Log.d(TAG, "apk start download " + mDownloadId);
    }

    private static void showInstallDialog(final Context context, final long downloadId) {
        installDialog = new InstallAppDialog(context, R.style.DialogStyle_can_sure, R.string.dialog_install, new InstallAppDialog.OnSelectListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        // Cancel ends the whole process, so the app cannot be used without
                        // installing.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        break;

                    case R.id.tv_sure:
                        // apkPath is set only by DownloadHelper.enqueueDownload, so this depends
                        // on a download enqueued earlier in the same process.
                        File apkFile = new File(DownloadHelper.apkPath);
                        Uri downloadUri = null;
                        if (android.os.Build.VERSION.SDK_INT < 24) {
                            downloadUri = Uri.fromFile(apkFile);
                        } else {
                            downloadUri = FileProvider.getUriForFile(context, "com.lynkco.customer.provider", apkFile);
                        }
                        installApk(context, downloadUri);
                        break;
                }
            }
        });
        installDialog.show();
    }

    public static File getDownloadedFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        File file = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String uriString = cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        Uri uri = Uri.parse(uriString);
                        file = new File(uri.getPath());
                    }
                }
                cursor.close();
            }
        }
        return file;
    }

    private static void registerDownloadReceiver(final Context context, final long downloadId, Dialog dialog) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Completion broadcasts arrive for every download, so the id check picks out this one.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long broadcastDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (broadcastDownloadId == downloadId) {
                    // Unregistering on the matching broadcast means this download is handled only
                    // once.
                    context.unregisterReceiver(this);
                    dialog.dismiss();
                    showInstallDialog(context, downloadId);
                }
            }
        };
        context.registerReceiver(receiver, intentFilter);
    }

    public static void installApk(Context context, Uri downloadUri) {
        // True for every API level except 23; at SDK_INT 23 the else branch ignores downloadUri
        // and opens the stored file instead.
        if (android.os.Build.VERSION.SDK_INT < 23 || android.os.Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadUri,
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read a content URI that belongs to this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } else {
            File savedDownloadFile = getSavedDownloadFile(context);
            if (savedDownloadFile != null && savedDownloadFile.exists()) {
                openApkFile(savedDownloadFile, context);
            }
        }
    }

    /**
     * The same lookup as getDownloadedFile, but the id is read from preferences.
     */
    public static File getSavedDownloadFile(Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = SharedPreferencesUtil.getLong(DOWNLOAD_ID_KEY, -1L);
        File file = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        Uri uri = Uri.parse(uriString);
                        file = new File(uri.getPath());
                    }
                }
                cursor.close();
            }
        }
        return file;
    }

    public static void openApkFile(File file, Context context) {
        Intent i = new Intent();
        // NEW_TASK lets a context that is not an Activity start the activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        String type = getMimeType(file);
        i.setDataAndType(Uri.fromFile(file), type);
        try {
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public static String getMimeType(File file) {
        String type = "";
        String fileName = file.getName();
        // Takes the text after the last dot, lowercased: "ClientApp.apk" gives "apk"; with no dot,
        // lastIndexOf returns -1 and the whole name is used.
        String end = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();
        // getMimeTypeFromExtension returns null for an unknown extension.
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }

    /**
     * 解析APK
     */
    private static PackageInfo getArchivePackageInfo(Context context, String filePath) {
        // Reads the manifest of an archive that is not installed; returns null for an empty or
        // unparsable path.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(
                filePath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return null;
        }
        return info;
    }

    private static boolean isNewerVersion(PackageInfo apkPackageInfo, Context context) {
        boolean newer = false;
        if (apkPackageInfo != null) {
            String packageName = context.getPackageName();
            if (apkPackageInfo.packageName.equals(packageName)) {
                try {
                    PackageInfo installedPackageInfo = context.getPackageManager()
                            .getPackageInfo(packageName, 0);
                    // Strictly greater only: an equal versionCode is not newer, so the same
                    // version is downloaded again.
                    if (apkPackageInfo.versionCode > installedPackageInfo.versionCode) {
                        newer = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return newer;
    }
}
