/*
 * Shows a web page whose address comes from the "url" intent extra, with a header bar and a
 * progress bar that tracks loading. initView starts the load, keeps later link navigation inside
 * the same WebView, mirrors load progress into the bar, and then configures the WebView's
 * settings. The back key steps back through the WebView's history before closing the activity,
 * while the header's back icon closes it directly.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

public class AsWebViewActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.fr_chat)
    FrameLayout frChat;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webview)
    WebView webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the application instance's activity list.
        MyApplication.getInstance().addActivity(this);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_as_web_view;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // If the extra is missing, mUrl is null and that null is passed straight to loadUrl.
        String mUrl = getIntent().getStringExtra("url");
        // An exception thrown while starting the load or installing the two clients is logged
        // under the "webView" tag, and setup continues with the settings below.
        try {

            webview.loadUrl(mUrl);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            webview.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int progress) {

                    // Progress runs from 0 to 100. At 100 the bar is hidden; any lower value shows
                    // it at that value, e.g. 40 shows the bar at 40.
                    if (progress == 100) {
                        AsWebViewActivity.this.progress.setVisibility(View.GONE);
                    } else {
                        AsWebViewActivity.this.progress.setVisibility(View.VISIBLE);
                        AsWebViewActivity.this.progress.setProgress(progress);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("webView", e.getMessage());
        }
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and goes to the network only when there is none.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // A wide viewport combined with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        //设置让WebView能够获取焦点
        webview.requestFocusFromTouch();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, back goes to the previous page and the event is consumed.
        // Otherwise the activity is finished and the key event still goes on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack(); //goBack()表示返回webView的上一页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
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
}
