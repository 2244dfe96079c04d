package com.midanor.geelyconsumer.midanor;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.utils.DownloadInstaller;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** MALL-21: the update is downloaded, and its install opens the file the download wrote. */
public class AppUpdateTest extends AppTestBase {

    @Test
    public void theInstallOpensTheDownloadedFile() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog progress = new Dialog(screen);
        progress.show();
        DownloadInstaller.installOrDownload(screen, server.baseUrl() + "/app/ClientApp.apk", "新版本", progress);

        // the system's download manager writes the file and tells that it is complete
        long id = prefs().getLong("downloadId", -1);
        DownloadManager.Request request = shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent install = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }
}
