/*
 * Header and window calls from the page, for example handler name "biz.navigation.setTitle". Each
 * method parses the params text, calls the matching UI method on the hosting activity, and usually
 * replies through ResultCallBack success or failure strings. setRightBtn, setMenu and
 * setSegmentedTitle store their callback instead, in the activity's map or in the static
 * Hybrid.segmentedTitleCallback, for the activity's UI code. setLeft, hiddencloseButton, close and
 * setRight send no reply on success.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.HybridActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.HybridConfig;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.bean.MenuItemBean;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.Hybrid;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Navigation {

    private BridgeWebView mBridgeWebView;
    private Context mContext;

    public Navigation(BridgeWebView webView, Context context) {
        this.mBridgeWebView = webView;
        this.mContext = context;
    }

    /**
     * 设置左侧文字
     */
    public void setLeft(String params, CallBackFunction callback) {
        // A missing "text" key passes an empty string. Invalid JSON is only printed, and no reply
        // is sent.
        try {
            Log.d("setLeft==TTT===", params);
            JSONObject jsonObject = new JSONObject(params);
            String left = jsonObject.optString("text", "");
            if (mContext != null) {
                ((HybridActivity) mContext).setLeft(left);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示隐藏关闭按钮
     */

    public void hiddencloseButton(String params, CallBackFunction callback) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // The "show" value, false when absent, is passed unchanged as the argument of
            // hiddenCloseButton.
            boolean show = jsonObject.optBoolean("show", false);
            if (mContext != null) {
                ((HybridActivity) mContext).hiddenCloseButton(show);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭窗口
     */
    public void close(String params, CallBackFunction callback) {
        ((BridgeActivity) mContext).finish();
    }

    /**
     * 显示header
     */
    public void show(String params, CallBackFunction callback) {
        ((HybridActivity) mContext).setHeaderVisible(true);
        // The success reply comes only after setHeaderVisible has returned.
        callback.onCallBack(new ResultCallBack().onSuccessResult("成功"));
    }

    /**
     * 隐藏header
     */
    public void hide(String params, CallBackFunction callback) {
        ((HybridActivity) mContext).setHeaderVisible(false);
        callback.onCallBack(new ResultCallBack().onSuccessResult("成功"));
    }

    /**
     * 设置背景
     */
    public void setBackground(String params, CallBackFunction callback) {
        // The image takes precedence over the color. For example, {"image":"","color":"#FF0000"}
        // takes the color branch, and an empty or missing value for both gets 参数错误.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String imgUrl = jsonObject.optString("image", "");
            String color = jsonObject.optString("color", "");
            if (!imgUrl.isEmpty()) {
                ((HybridActivity) mContext).setHeaderBackground(imgUrl);
                callback.onCallBack(new ResultCallBack().onSuccessResult("成功"));
            } else if (!color.isEmpty()) {
                ((HybridActivity) mContext).setHeaderBackgroundColor(color);
                callback.onCallBack(new ResultCallBack().onSuccessResult("成功"));
            } else {
                callback.onCallBack(new ResultCallBack().onFailResult("参数错误"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCallBack(new ResultCallBack().onFailResult("失败"));
        }
    }

    /**
     * 设置头文字
     */
    public void setTitle(String params, CallBackFunction callback) {
        // Exactly one reply is always sent: {"result":true} on success, or {"result":false}
        // through onFailResult when the params are not valid JSON.
        JSONObject result = new JSONObject();
        String callbackJson;
        try {
            Log.d("setTitle==TTT===", params);
            JSONObject jsonObject = new JSONObject(params);
            String title = jsonObject.optString("title", "");
            if (mContext != null) {
                ((HybridActivity) mContext).setHeadTitle(title);
            }
            result.put("result", true);
            callbackJson = new ResultCallBack().onSuccessResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
            // put is declared to throw JSONException, so it needs its own try block even inside
            // the catch.
            try {
                result.put("result", false);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            callbackJson = new ResultCallBack().onFailResult(result);
        }
        callback.onCallBack(callbackJson);
    }


    public void setIcon(String params, CallBackFunction callback) {


    }

    /**
     * 设置头标题为分段控制器
     */
    public void setSegmentedTitle(String params, CallBackFunction callback) {
        // The "segmentedTitle" array needs at least two entries. For example, ["A"] fails with
        // 参数格式错误, while ["A","B"] stores the callback. A missing key throws and gets the same
        // failure reply.
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONArray jsonArray = jsonObject.getJSONArray("segmentedTitle");
            if (jsonArray.length() < 2) {
                callback.onCallBack(new ResultCallBack().onFailResult("参数格式错误"));
            } else {
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    titles.add(jsonArray.getString(i));
                }
                // The callback is stored in a static field before the titles are handed to the
                // activity; a later call replaces it, and any exception clears it.
                Hybrid.segmentedTitleCallback = callback;
                ((HybridActivity) mContext).setSegmentedTitles(titles);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Hybrid.segmentedTitleCallback = null;
            callback.onCallBack(new ResultCallBack().onFailResult("参数格式错误"));
        }

    }

    /**
     * 设置右侧分享按钮
     */
    public void setRight(String params, CallBackFunction callback) {
        try {
            // The share data is nested under "arg". When that key is absent, optJSONObject returns
            // null, and the resulting exception is caught and gets the 失败 reply.
            JSONObject jsonObject_0 = new JSONObject(params);
            JSONObject jsonObject = jsonObject_0.optJSONObject("arg");
            String title = jsonObject.optString("titleStr", "");
            String content = jsonObject.optString("contentStr", "");
            String imgUrl = jsonObject.optString("imageStr", "");
            String url = jsonObject.optString("shareUrlStr", "");
            ((HybridActivity) mContext).share(url, content, imgUrl, title);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCallBack(new ResultCallBack().onFailResult("失败"));

        }

    }

    /**
     * 设置右侧按钮
     */
    public void setRightBtn(String params, CallBackFunction callback) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Without a fallback, optString returns "" for a missing key. show defaults to true
            // and control to false.
            String text = jsonObject.optString("text");
            boolean show = jsonObject.optBoolean("show",true);
            boolean control = jsonObject.optBoolean("control",false);
            ((HybridActivity) mContext).putCallback("setRightBtn", callback);
            ((HybridActivity) mContext).setTextMenu(text, show,control);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCallBack(new ResultCallBack().onFailResult("失败"));
        }

    }

    /**
     * 设置Menu组
     */

    public void setMenu(String params, CallBackFunction callBackFunction) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Defaults: a white background and opaque black text.
            String backgroundColor = jsonObject.optString("backgroundColor", "#FFFFFF");
            String textColor = jsonObject.optString("textColor", "#FF000000");
            // A missing "items" array yields null, so the loop throws and the catch sends 失败.
            JSONArray items = jsonObject.optJSONArray("items");
            List<MenuItemBean> itemList = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String iconId = item.optString("iconId");
                String text = item.optString("text", "");
                // The first invalid item ends the call with 参数错误 and nothing is shown. For
                // example, an item with iconId "test" passes, while iconId "share" fails.
                if (TextUtils.isEmpty(id) || !HybridConfig.MENU_ICON.containsKey(iconId)) {
                    callBackFunction.onCallBack(new ResultCallBack().onFailResult("参数错误"));
                    return;
                } else {
                    itemList.add(new MenuItemBean(id, iconId, text));
                }
            }

            // An empty items array also gets 参数错误.
            if (!itemList.isEmpty()) {
                ((HybridActivity) mContext).putCallback("setMenu", callBackFunction);
                ((HybridActivity) mContext).setMenuGroup(backgroundColor, textColor, itemList);
            } else {
                callBackFunction.onCallBack(new ResultCallBack().onFailResult("参数错误"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(new ResultCallBack().onFailResult("失败"));
        }
    }


}
