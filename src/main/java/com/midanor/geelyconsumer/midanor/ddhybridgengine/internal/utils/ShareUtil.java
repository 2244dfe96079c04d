/*
 * Shares a web link through the Umeng social library and reports the outcome to the page. Callers
 * fill URL, title and content through the setters, then call shareNow with a target platform. The
 * listener receives the outcome, and shareCallback turns it into a ResultCallBack string passed to
 * Hybrid.mCallBackFunction.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装的分享工具类
 */

public class ShareUtil {
    //分享跳转的url
    private String shareUrl;
    //分享标题
    private String titleStr;
    //分享内容
    private String contentStr;
    //分享图片地址
    private String imageUrl;

    /**
     * This is the activity the share runs from, and the listener shows its toasts on it through
     * ShareUtil.this.
     */
    private Activity context;

    public ShareUtil(Activity activity) {
        this.context = activity;
    }

    //获取需要分享的URL
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    //分享内容
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    //分享标题
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    //开始分享
    public void shareNow(SHARE_MEDIA share_media) {
        ShareAction share_action = new ShareAction(context);
        UMWeb web;
        // TextUtils.isEmpty treats null and "" alike, so an unset URL falls back to the fixed
        // link, title and description below.
        if (!TextUtils.isEmpty(shareUrl)) {
            web = new UMWeb(shareUrl);
            web.setTitle(titleStr);//标题
            web.setDescription(contentStr);//描述
            web.setThumb((UMImage) null);  //缩略图
        } else {

            web = new UMWeb("http://www.zjzwfw.gov.cn/");
            web.setTitle("浙江政务混合框架Demo");//标题
            web.setDescription("分享测试");//描述
            web.setThumb((UMImage) null);
        }
        // Only WEIXIN and WEIXIN_CIRCLE are passed through; any other value, including null,
        // shares to SINA.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            share_action.setPlatform(SHARE_MEDIA.WEIXIN);
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            share_action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            share_action.setPlatform(SHARE_MEDIA.SINA);
        }
        share_action
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * A result sends code 0, while both error and cancel send code 1, so a cancel reaches the page
     * as a failure string.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            Toast.makeText(ShareUtil.this.context, "分享成功啦", Toast.LENGTH_SHORT).show();
            shareCallback(platform.toString(), "分享成功", 0, "成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            shareCallback(platform.toString(), "分享失败", 1, "失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareUtil.this.context, "分享取消了", Toast.LENGTH_SHORT).show();
            shareCallback(platform.toString(), "分享取消了", 1, "失败");
        }
    };

    private void shareCallback(String platform, String resultMsg, int code, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            String strJson;
            // Code 0 nests a JSONObject holding result and platform as the success result. Code 1
            // passes resultMsg as a String, so it becomes errorMessage and the output has no
            // result key.
            if (code == 0) {
                jsonObject.put("result", resultMsg);
                jsonObject.put("platform", platform);
                strJson = new ResultCallBack().onSuccessResult(jsonObject);
            } else if (code == 1) {
                strJson = new ResultCallBack().onFailResult(resultMsg);
            } else {
                strJson = new ResultCallBack().onFailResult("失败");
            }
            // The callback is read when the listener fires, not when shareNow runs, so
            // Hybrid.mCallBackFunction must be set by then.
            Hybrid.mCallBackFunction.onCallBack(strJson);
        } catch (JSONException e) {
            // If put throws, onCallBack is skipped and the page gets no answer for that share.
            e.printStackTrace();
        }
    }


}
