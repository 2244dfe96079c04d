/*
 * Shows a PDF in a PDFView, loading it from the starting intent's data URI and titling the screen
 * with the "typeName" extra. All of this happens in onCreate, and initView does nothing. Download
 * clears a folder and queues the file with the system DownloadManager into the public Downloads
 * directory. It then loads the URI that DownloadManager returns for that download.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.utils.FileUtils;
import com.github.barteksc.pdfviewer.PDFView;

public class As_PreviewActivity extends BaseActivity {
    public static String TAG = "As_PreviewActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.preview_webview)
    PDFView previewWebview;

    private String url;
    private String typeName;
    private long refernece;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the setText and fromUri calls below, which use the bound
        // fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        // The intent must carry a data URI, since Uri.parse does not accept null.
        url = intent.getDataString();
        tvHeaderTitle.setText(typeName);
        Uri uri = Uri.parse(url);
        previewWebview.fromUri(uri)
                .load();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_as_preview;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    private void Download(Context context, String url) {

        // Delete_file swallows any failure while clearing, so the download is queued regardless.
        Delete_file(Environment.getExternalStorageDirectory() + "/geely/" + "PreviewPdf/");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The download shows a system notification and is not allowed over roaming.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("下载");
        request.setDescription(typeName);
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "geely/PreviewPdf/geely_preview.pdf");
        DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue queues the download and returns its id, which is then used to ask for the
        // downloaded file's URI.
        long downloadId = downManager.enqueue(request);
        DownloadManager downLoadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri fileUri = downLoadManager.getUriForDownloadedFile(downloadId);
        previewWebview.fromUri(fileUri)
                .load();

    }

    /**
     * * 清空某个文件夹下的所有文件 **
     */
    private static void Delete_file(String path) {
        // Any exception from FileUtils.clearDirectory is ignored and the method just returns.
        try {
            FileUtils.clearDirectory(path);
        } catch (Exception e) {
            return;

        }
    }

}
