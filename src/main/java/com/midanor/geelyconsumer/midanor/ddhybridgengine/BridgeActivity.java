/*
 * Hosts a web page whose scripts drive the native header through HybridActivity's bridge hooks,
 * which this class overrides. initView wires the views, shares the refresh layout through the
 * static Hybrid.refreshLayout, installs the bridge clients and loads the url extra. Replies go
 * back to the page through callbacks kept in Hybrid (mCallBackFunction, segmentedTitleCallback) or
 * looked up by name with getCallback. onActivityResult turns picker, camera and scan results into
 * such replies, and each reply to mCallBackFunction clears it.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.bean.MenuItemBean;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebChromeClient;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebViewClient;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.Hybrid;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ShareUtil;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.biz.Util;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.widget.MenuPopupWindow;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.Matisse;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's web page screen: shows the page of extra "url" in a BridgeWebView whose bridge calls
 * (HybridActivity) drive this header (title, left text, close button, right button or menu,
 * segmented titles, share), and answers the pages' pickers, scans and agreement results.
 */
public class BridgeActivity extends HybridActivity {

    private BridgeWebView mWebView;
    private BridgeWebChromeClient mChromeClient;
    private View rlHeader;
    private ImageView ivHeaderBg;
    private TextView tvLeft;
    private TextView tvClose;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private LinearLayout llSegmented;
    /**
     * Created on the first showPreLoader call and reused afterwards, so repeated show and hide
     * calls act on one dialog.
     */
    private DialogView mLoading;

    @Override
    protected int initLayout() {
        return R.layout.dt_hybrid_activity_bridge;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        rlHeader = findViewById(R.id.rl_header);
        ivHeaderBg = (ImageView) findViewById(R.id.iv_header_bg);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        llSegmented = (LinearLayout) findViewById(R.id.ll_segmented);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        // The layout is stored in a static Hybrid field, where code outside this class can reach
        // it. It starts disabled, so pull-to-refresh stays off until something enables it.
        Hybrid.refreshLayout = refreshLayout;
        Hybrid.refreshLayout.setEnabled(false);
        mWebView = (BridgeWebView) findViewById(R.id.web_view);

        initWebView(mWebView);
        mWebView.setWebViewClient(new BridgeWebViewClient());
        mChromeClient = new BridgeWebChromeClient(this, progressBar);
        mWebView.setWebChromeClient(mChromeClient);
        Hybrid.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
                // Refreshing is cleared as soon as the reload starts, not when it finishes, so the
                // spinner only flashes.
                refreshLayout.setRefreshing(false);
            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page comes from the url extra, set either by openInNewWindow or by whoever opened
        // this screen.
        loadPage(getIntent().getStringExtra(HybridConfig.HYBRID_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and closes the screen only when there is
        // nothing left to go back to. The left header text takes this path too, while the close
        // text finishes at once.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /** A page's notify: an agreement page answers its opener with "checked", else opens its url. */
    public void onJsOnClick(String name, boolean positive, String text, String url) {
        // TextUtils.isEmpty treats null and "" alike. A url opens a further window and leaves this
        // one open with no result set. Example: positive true with a null url returns RESULT_OK
        // with checked=true and closes.
        if (!TextUtils.isEmpty(url)) {
            openInNewWindow(url);
            return;
        }
        Intent data = new Intent();
        data.putExtra("checked", positive);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showPreLoader(String loadingText, boolean show) {
        if (mLoading == null) {
            mLoading = new DialogView(this);
        }
        // Showing while the dialog is already up just shows it again and updates the message.
        if (show) {
            mLoading.show();
            mLoading.setMessage(loadingText);
        } else {
            mLoading.dismiss();
        }
    }

    @Override
    public void setLeft(String title) {
        tvLeft.setText(title);
    }

    @Override
    public void setHeadTitle(String title) {
        // A plain title replaces any segmented titles by hiding the segment row.
        llSegmented.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    @Override
    public void hiddenCloseButton(boolean bl) {
        // True makes the close text visible, and false removes it from the layout.
        tvClose.setVisibility(bl ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHeaderVisible(boolean b) {
        rlHeader.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHeaderBackgroundColor(String color) {
        // Clears any image set by setHeaderBackground so the colour is not covered by it.
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        ivHeaderBg.setImageDrawable(null);
        rlHeader.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void setHeaderBackground(String path) {
        // Loads the image into the view behind the header. A later setHeaderBackgroundColor call
        // clears it.
        Glide.with(this).load(path).into(ivHeaderBg);
    }

    @Override
    public void setTextMenu(String text, boolean show, boolean usedByCode) {
        // The text button and the image button share the header's right slot, so each setter hides
        // the other.
        ivRight.setVisibility(View.GONE);
        tvRight.setText(text);
        tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is looked up when the button is tapped, not when it is set, so the
                // page's latest "setRightBtn" registration gets the reply. If none is registered,
                // the tap does nothing.
                CallBackFunction callback = getCallback("setRightBtn");
                if (callback != null) {
                    callback.onCallBack(new ResultCallBack().onSuccessResult("成功"));
                }
            }
        });
    }

    @Override
    public void setMenuGroup(final String backgroundColor, final String textColor, final List<MenuItemBean> itemList) {
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.dt_ic_menu);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap from the colours and item list captured when
                // the menu was set.
                new MenuPopupWindow(BridgeActivity.this, ivRight, itemList, backgroundColor, textColor).showPopupWindow();
            }
        });
    }

    @Override
    public void setSegmentedTitles(List<String> segmentedTitles) {
        tvTitle.setVisibility(View.GONE);
        // Old segment views are removed first, so a second call replaces the segments rather than
        // adding to them.
        llSegmented.removeAllViews();
        llSegmented.setVisibility(View.VISIBLE);
        for (int i = 0; i < segmentedTitles.size(); i++) {
            final int index = i;
            TextView item = new TextView(this);
            item.setText(segmentedTitles.get(i));
            item.setTextColor(Color.WHITE);
            // Padding is in raw pixels, not dp.
            item.setPadding(20, 10, 20, 10);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSegment(index);
                }
            });
            llSegmented.addView(item);
        }
        // Marks the first segment and reports index 0 to the page straight away. With an empty
        // list the loop in selectSegment does nothing, but the callback still fires with index 0.
        selectSegment(0);
    }

    private void selectSegment(int index) {
        for (int i = 0; i < llSegmented.getChildCount(); i++) {
            // The selected segment turns gray and all the others turn transparent.
            llSegmented.getChildAt(i).setBackgroundColor(i == index ? Color.GRAY : Color.TRANSPARENT);
        }
        if (Hybrid.segmentedTitleCallback != null) {
            JSONObject result = new JSONObject();
            try {
                // A non-null key with an int value does not throw here; the catch only satisfies
                // the checked exception.
                result.put("index", index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page receives a success result holding {"index": n}.
            Hybrid.segmentedTitleCallback.onCallBack(new ResultCallBack().onSuccessResult(result));
        }
    }

    @Override
    public void share(String url, String conetnt, String iconUrl, String titile) {
        final ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.setShareUrl(url);
        shareUtil.setContentStr(conetnt);
        shareUtil.setImageUrl(iconUrl);
        shareUtil.setTitleStr(titile);
        // Sharing takes the right slot with its own icon, replacing any text button or menu
        // already there.
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.dt_add_friend);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView(null, null, "取消", null, new String[]{"微信", "朋友圈", "微博"}, BridgeActivity.this,
                        AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Positions 0, 1 and 2 follow the order of the sheet's three platform
                        // buttons. Any other position shares nothing.
                        if (position == 0) {
                            shareUtil.shareNow(SHARE_MEDIA.WEIXIN);
                        } else if (position == 1) {
                            shareUtil.shareNow(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else if (position == 2) {
                            shareUtil.shareNow(SHARE_MEDIA.SINA);
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public void openInNewWindow(String url) {
        // Each url opens a new instance of this screen, so the opener stays on the back stack
        // beneath it.
        Intent intent = new Intent(this, BridgeActivity.class);
        intent.putExtra(HybridConfig.HYBRID_URL, url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Hybrid.UPLOAD_MESSAGES:
                // The chooser callbacks are held by the chrome client. The answer is sent even
                // when it is null (cancelled) and then cleared, because a WebView file chooser
                // that is never answered will not open again.
                if (mChromeClient.getUploadMessages() != null) {
                    Uri[] uris = null;
                    if (resultCode == RESULT_OK && data != null) {
                        List<String> paths = Matisse.obtainPathResult(data);
                        // Example: two picked paths give an array of two file Uris, in pick order.
                        uris = new Uri[paths.size()];
                        for (int i = 0; i < paths.size(); i++) {
                            uris[i] = Uri.fromFile(new File(paths.get(i)));
                        }
                    }
                    mChromeClient.getUploadMessages().onReceiveValue(uris);
                    mChromeClient.setUploadMessages(null);
                }
                break;
            case Hybrid.UPLOAD_MESSAGE:
                if (mChromeClient.getUploadMessage() != null) {
                    Uri uri = null;
                    // Only the first picked path is used for the single-file callback.
                    if (resultCode == RESULT_OK && data != null && !Matisse.obtainPathResult(data).isEmpty()) {
                        uri = Uri.fromFile(new File(Matisse.obtainPathResult(data).get(0)));
                    }
                    mChromeClient.getUploadMessage().onReceiveValue(uri);
                    mChromeClient.setUploadMessage(null);
                }
                break;
            case Util.REQ_SCAN: // biz.util.scan
                // The scan text comes from the "result" extra. A cancelled scan or missing data is
                // answered as cancelled.
                answer(resultCode == RESULT_OK && data != null ? data.getStringExtra("result") : null);
                break;
            case 6: // device.notification.selectImg, camera
                // The picture is read from the path kept in Hybrid.sImgPath, not from the returned
                // intent.
                answer(resultCode == RESULT_OK && Hybrid.sImgPath != null ? imageData(Uri.parse(Hybrid.sImgPath)) : null);
                break;
            case 23: // device.notification.selectImg, gallery
                // Uses the first picked path. No pick, or a file that cannot be read, gives a
                // cancelled reply.
                answer(resultCode == RESULT_OK && data != null && !Matisse.obtainPathResult(data).isEmpty()
                        ? imageData(Uri.fromFile(new File(Matisse.obtainPathResult(data).get(0)))) : null);
                break;
            default:
                break;
        }
    }

    /** Replies to the page call waiting in Hybrid.mCallBackFunction: the result, or cancelled. */
    private void answer(String result) {
        // With no page call waiting there is nothing to answer, for example on a second result for
        // a request already answered.
        if (Hybrid.mCallBackFunction == null) {
            return;
        }
        if (result != null) {
            Hybrid.mCallBackFunction.onCallBack(new ResultCallBack().onSuccessResult(result));
        } else {
            Hybrid.mCallBackFunction.onCallBack(new ResultCallBack().onCancelResult("取消"));
        }
        // Cleared after replying, so each page request is answered at most once.
        Hybrid.mCallBackFunction = null;
    }

    /** The picture as a data: URL that the page can show. */
    private String imageData(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop. The whole file is
            // gathered in memory before encoding.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The prefix always says JPEG, whatever the file's real format. NO_WRAP keeps the
            // Base64 free of line breaks inside the URL.
            return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file, returns null, which answer turns into a
            // cancelled reply.
            return null;
        }
    }
}
