/*
 * Shows one part's details, taken from the "infoBean" intent extra, and the "flag" extra decides
 * which bean class that extra is cast to. Text fields are filled from the bean's getters, with
 * null shown as an empty string. The picture URLs feed an image carousel sized to 16:9 of the
 * screen width, and the bean's HTML detail is rendered in a WebView that is built in code and
 * added to rela_web. After each page load, DetailWebViewClient injects scripts that fit images to
 * the page width and send image taps to JavaScriptInterface.openImage, which opens
 * As_ImageActivity. onDestroy detaches and destroys the WebView.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.utils.ScreenUtils;
import com.midanor.geelyconsumer.modulehome.view.MyImageCycleView;

import java.util.ArrayList;

public class AsPartDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;

    @BindView(R.id.imagecycleview)
    MyImageCycleView imagecycleview;
    @BindView(R.id.lin_top)
    LinearLayout lin_top;
    @BindView(R.id.partbrand)
    TextView   partbrand;
    @BindView(R.id.partname)
    TextView   partname;
    @BindView(R.id.partcode)
    TextView   partcode;
    @BindView(R.id.partdetail)
    TextView   partdetail;
    @BindView(R.id.rela_web)
    RelativeLayout rela_web;
    /**
     * Built in initView rather than taken from the layout, then added to rela_web; onDestroy
     * removes and destroys it.
     */
    private WebView          webview;
    /**
     * Only one of these two beans is set, depending on flag; the other stays null.
     */
    private AsqueryServiceActivitiesBean.InfoBean.ServicePartsListBean servicePartsListBean_Taocan;
    private AsqueryCustomerCardCouponsBean.InfoBean.ServicePartsListBean
                             servicePartsListBean_Kaquan;
    /**
     * Screen width in pixels, read once and used to size the carousel.
     */
    private int width;
    private String           flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_as_part_detail;
    }

    @Override
    protected void initView(@Nullable Bundle extras) {
        tvHeaderTitle.setText("配件详情");
        webview = new WebView(this);
        WebSettings settings = webview.getSettings();

        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 开启本地DOM存储
        settings.setDomStorageEnabled(true);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        // 设置缓存
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(false); // 不允许访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSavePassword(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        // Only screens denser than 240 dpi get the larger default font size of 45; a 320 dpi
        // screen gets 45, while a 240 dpi screen keeps the WebView default.
        if (d.densityDpi > 240) {
            settings.setDefaultFontSize(45);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Together with overview mode, the wide viewport zooms the page out so its content fits
        // the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // The name "imagelistner" must match window.imagelistner in the script that
        // addImageClickListner injects, or image taps reach nothing.
        webview.addJavascriptInterface(new JavaScriptInterface(AsPartDetailActivity.this),
                "imagelistner");
        // 滚动条风格，滚动条覆盖在视图边缘
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setHorizontalScrollbarOverlay(true);
        webview.setHorizontalScrollBarEnabled(true);
        webview.requestFocus();
        //        webViewClient复写shouldOverrideUrlLoading方法，使得打开网页时不调用系统浏览器，
        webview.setWebViewClient(new DetailWebViewClient());

        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.setBackgroundColor(0);
        // Placeholder text shown until the bean's HTML replaces it below; this load also triggers
        // onPageFinished.
        webview.loadDataWithBaseURL(null, "加载中。。", "text/html", "UTF-8", null);

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        ArrayList<String> urlList = new ArrayList();
        // Any flag other than "taocan", including a missing extra (null), takes the else branch
        // and reads the other bean type.
        if("taocan".equals(flag)) {
            // The extra must be of this bean type and present; the getters below are called on it
            // without a null check.
            servicePartsListBean_Taocan = (AsqueryServiceActivitiesBean.InfoBean
                    .ServicePartsListBean) intent.getSerializableExtra("infoBean");
            partbrand.setText(servicePartsListBean_Taocan.getNameCn() != null ?
                    servicePartsListBean_Taocan.getNameCn() : "");
            partname.setText(servicePartsListBean_Taocan.getSpCode() != null ?
                    servicePartsListBean_Taocan.getSpCode() : "");
            partcode.setText(servicePartsListBean_Taocan.getDescription() != null ?
                    servicePartsListBean_Taocan.getDescription() : "");
            partdetail.setText(servicePartsListBean_Taocan.getFunctionDescription() != null ?
                    servicePartsListBean_Taocan.getFunctionDescription() : "");
            // Any exception here, for example addAll on a null picture list, is caught and
            // ignored, so urlList stays empty and the carousel falls back to the launcher icon.
            try{
                urlList.addAll(servicePartsListBean_Taocan.getPicUrl());

            }catch (Exception e){

            }
            // The base URL is null, so the HTML is loaded with no origin to resolve relative links
            // against.
            webview.loadDataWithBaseURL(null,servicePartsListBean_Taocan.getDetail(), "text/html", "UTF-8", null);
        }else{
            // Same precondition as the other branch, for the card-coupon bean type: the "infoBean"
            // extra must be present and of this type.
            servicePartsListBean_Kaquan = (AsqueryCustomerCardCouponsBean.InfoBean.ServicePartsListBean) intent
                    .getSerializableExtra("infoBean");
            partbrand.setText(servicePartsListBean_Kaquan.getName() != null ?
                    servicePartsListBean_Kaquan.getName() : "");
            partname.setText(servicePartsListBean_Kaquan.getSpCode() != null ?
                    servicePartsListBean_Kaquan.getSpCode() : "");
            partcode.setText(servicePartsListBean_Kaquan.getDescription() != null ?
                    servicePartsListBean_Kaquan.getDescription() : "");
            partdetail.setText(servicePartsListBean_Kaquan.getFunctionDescription() != null ?
                    servicePartsListBean_Kaquan.getFunctionDescription() : "");
            try{
                urlList.addAll(servicePartsListBean_Kaquan.getPicUrl());

            }catch (Exception e){

            }
            webview.loadDataWithBaseURL(null,servicePartsListBean_Kaquan.getDetail(), "text/html", "UTF-8", null);
        }

        // 图片轮播
        if (urlList.size() == 0) {
            ArrayList<Integer> mImageResourceIDs = new ArrayList<Integer>();
            mImageResourceIDs.add(R.mipmap.ic_launcher);
            imagecycleview.setImageResources(mImageResourceIDs, urlList, false);
        } else {
            imagecycleview.setImageResources(new ArrayList<Integer>(), urlList, false);
        }

        width = ScreenUtils.getScreenWidth(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imagecycleview
                .getLayoutParams();
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels of height.
        params.height = width * 9 / 16;
        imagecycleview.setLayoutParams(params);


        // The WebView only appears on screen once it is added to rela_web.
        rela_web.addView(webview);

        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not run.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    /**
     * Only img elements present when the script runs get a handler; images the page adds later are
     * not covered. It is called after every finished page load.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "          window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    private void imgReset() {
        // Limits every image to the container width, with auto height, so wide images keep their
        // aspect ratio and do not force horizontal scrolling.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    // 注入js函数监听
    static class JavaScriptInterface {

        /**
         * The activity passed in at construction; it is used to start the image viewer.
         */
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        // 点击图片回调方法
        // 必须添加注解,否则无法响应
        @JavascriptInterface
        public void openImage(String img) {
            // Runs when page script calls it, not from Java code; the tapped image's src is passed
            // to As_ImageActivity as the "imageurl" extra.
            Log.i("TAG", "响应点击事件!");
            Intent intent = new Intent();
            intent.putExtra("imageurl", img);
            intent.setClass(context, As_ImageActivity.class);
            context.startActivity(intent);
        }
    }

    class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels every navigation, so tapping a link inside the detail HTML
            // does nothing and the page stays as it is.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
             // Replaces the failed content with red error text; that load finishes too, so
             // onPageFinished runs its scripts on the error page.
             view.loadDataWithBaseURL(null,"<span style=\"color:#FF0000\">网页加载失败</span>",
             "text/html","utf-8",null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for each load, including the placeholder, the detail HTML and the error page,
            // so the scripts run again every time.
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            imgReset();
            addImageClickListner();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        // Both header buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webview is null if initView never ran; it is removed from rela_web first so destroy() is
        // called on a view that is no longer attached.
        if (webview != null) {
            if (rela_web != null) {
                rela_web.removeView(webview);
            }
            webview.destroy();
        }
    }


}
