/*
 * Drives the page progress bar and answers the web page's file inputs by opening the Matisse image
 * picker in the BridgeActivity. The waiting WebView callback is kept in uploadMessages for the
 * newer chooser API or uploadMessage for the older overloads, and the getters and setters expose
 * it so the picker result can be delivered to it. The number handed to Matisse is its request
 * code, 2 or 100, which tells which callback is waiting.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.EnumSet;

public class BridgeWebChromeClient extends WebChromeClient {
    private BridgeActivity mActivity;
    private ProgressBar mProgressBar;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessages;
    private final int LOADING_COMPLETE = 100;//进度加载完成，让进度条不显示

    public BridgeWebChromeClient(BridgeActivity bridgeActivity, ProgressBar progressBar) {
        mActivity = bridgeActivity;
        mProgressBar = progressBar;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessages() {
        return uploadMessages;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public void setUploadMessages(ValueCallback<Uri[]> uploadMessages) {
        this.uploadMessages = uploadMessages;
    }


    //For Android 5.x
    @RequiresApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier unanswered request is given null first, so WebView is not left waiting on it
        // when the new callback replaces it.
        if (uploadMessages != null) {
            uploadMessages.onReceiveValue(null);
        }

        uploadMessages = filePathCallback;
        int maxLength = 2;
        //拍照或者相册
        initImageConfig(maxLength);

        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                   String capture) {
        openFile(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFile(valueCallback);
    }

    /**
     * Same pattern as onShowFileChooser for the single-Uri callback, with request code 100.
     */
    private void openFile(ValueCallback<Uri> valueCallback) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = valueCallback;
        //拍照或者相册
        int maxLength = 100;
        initImageConfig(maxLength);


    }

    /**
     * maxLength is passed to forResult as the request code, not as a selection limit; only still
     * images and GIFs are offered, and capture adds a camera entry.
     */
    private void initImageConfig(int maxLength) {
        Matisse.from(mActivity)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP,MimeType.GIF))
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.lynkco.customer.provider"))
                .spanCount(3)
                .imageEngine(new GlideEngine())
                .countable(true)
                .thumbnailScale(0.85f)
                .theme(R.style.PictureSelector)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(maxLength);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mProgressBar.setProgress(newProgress);//设置加载进度
        // Example: progress 45 shows the bar filled to 45; only exactly 100 hides it.
        if (newProgress == LOADING_COMPLETE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);//开始加载
        }

    }

}
