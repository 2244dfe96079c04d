/*
 * Reacts to a download broadcast only when its id matches the one stored in the "previewpdf"
 * preference. It then asks DownloadManager where the file was saved and opens it in
 * As_PreviewActivity, using the "titleName" preference as its title.
 */
package com.midanor.geelyconsumer.modulehome.BroadcastReceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.activity.As_PreviewActivity;

/**
 * When the attachment download that As_FujianAdapter queued (its id in the pref "previewpdf")
 * completes, opens the PDF in As_PreviewActivity with its title (pref "titleName").
 */
public class PreviewLoadShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // The preference holds the id as text, so the long is compared as a string; broadcasts for
        // any other download return here.
        if (!String.valueOf(id).equals(SharedPreferencesUtil.getString("previewpdf", ""))) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return;
        }
        // When there is no row for the id, localUri stays null and the method stops without
        // opening anything.
        String localUri = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)) : null;
        cursor.close();
        if (localUri == null) {
            return;
        }
        Uri uri = Uri.parse(localUri);
        Intent preview = new Intent(context, As_PreviewActivity.class);
        preview.setData(uri);
        preview.putExtra("typeName", SharedPreferencesUtil.getString("titleName", ""));
        // This flag is needed because a receiver's context is not an activity, so the screen must
        // be started in a task.
        preview.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(preview);
    }
}
