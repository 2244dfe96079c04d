/*
 * Carries out native UI requests from the web page: each public method parses a JSON string with
 * org.json and shows a dialog, toast, preloader, vibration or image picker. Dialog methods keep
 * the caller's callback in mCallBackFunction and answer it later from onItemClick, so a click
 * answers the most recent request. Results are built with ResultCallBack or FailResult and passed
 * back as strings. Methods that cast mContext need it to be a BridgeActivity or HybridActivity.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.HybridActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.result.FailResult;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.Hybrid;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification implements OnItemClickListener {


    private Context mContext;
    /**
     * Callback of the latest alert, confirm, prompt, actionSheet, vibrate or toast call;
     * onItemClick answers through it, so a newer call replaces the one an open dialog would
     * answer.
     */
    private CallBackFunction mCallBackFunction;
    private BridgeWebView mBridgeWebView;
    /**
     * Text field added to the prompt dialog; onItemClick reads it, so it is only set after prompt
     * has run.
     */
    private EditText mEditText;
    private ProgressBar mProgressBar;
    /**
     * Set only by prompt, so onItemClick can tell the prompt dialog from other dialogs sharing
     * this listener.
     */
    private AlertView mAlertView;
    private int btnContinue = 0;
    /**
     * Sent as buttonIndex when the prompt's confirm button is pressed with text, in place of the
     * click position.
     */
    private int btnStop = 1;

    public Notification(BridgeWebView view, Context context){
        mBridgeWebView = view;
        mContext = context;
    }

    /**
     * Hands name, userInfo (as a boolean), text and url to BridgeActivity.onJsOnClick; missing
     * keys default to empty or false, and the callback is never invoked.
     */
    public void notify(String data, CallBackFunction function) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.optString("name","");
            boolean positive = jsonObject.optBoolean("userInfo", false);
            String text = jsonObject.optString("text","");
            String url = jsonObject.optString("url", "");
            // Any exception, including a failed cast when the context is not a BridgeActivity, is
            // caught below and only printed.
            if(null != mContext){
                ((BridgeActivity)mContext).onJsOnClick(name,positive, text, url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a single-button dialog; getString throws on any missing key, which skips the dialog
     * and answers at once with FailResult JSON.
     */
    public void alert(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.getString("title");
            String message = jsonObject.getString("message");
            String buttonName = jsonObject.getString("buttonName");

            mCallBackFunction = function;
            // A local variable, not the field, so clicks here reach the else branch of onItemClick
            // and report buttonIndex as the click position.
            AlertView mAlertView = new AlertView(title, message, null, new String[]{buttonName}, null, this.mContext, AlertView.Style.Alert, this);
            mAlertView.show();
        } catch (Exception e) {
            e.printStackTrace();
            String fail = new FailResult().toJson();
            function.onCallBack(fail);
        }
    }

    /**
     * Buttons come from buttonLabels in order and a click reports its position through
     * onItemClick; a parse failure is printed and sends no callback.
     */
    public void confirm(String data, CallBackFunction function) {
        mCallBackFunction = function;

        try {
            JSONObject jsonObject = new JSONObject(data);
            String message = jsonObject.getString("message");
            String title = jsonObject.getString("title");
            JSONArray jsonArray = jsonObject.getJSONArray("buttonLabels");
            String[] array = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                String btnItem = jsonArray.getString(i);
                array[i] = btnItem;
            }
            new AlertView(title, message, null, array, null, mContext, AlertView.Style.Alert, this).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys are read one by one: with {"text":"Loading"} the text is kept, getBoolean then throws
     * on the missing showIcon, and the loader shows "Loading" with the icon.
     */
    public void showPreloader(String data, CallBackFunction function) {
        String text = "";
        boolean showIcon = true;
        try {
            JSONObject jsonObject = new JSONObject(data);
            text = jsonObject.getString("text");
            showIcon = jsonObject.getBoolean("showIcon");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((HybridActivity)this.mContext).showPreLoader(text, showIcon);
    }

    /**
     * Hides the loader by calling showPreLoader with empty text and false; data is not read.
     */
    public void hidePreloader(String data, CallBackFunction function) {
        ((HybridActivity) this.mContext).showPreLoader("", false);
    }

    /**
     * Vibrates for duration milliseconds and sends nothing on success; if parsing fails a cancel
     * result is sent and vibrate still runs with time left at 0.
     */
    public void vibrate(String data, CallBackFunction function) {
        long time = 0;
        mCallBackFunction = function;
        try {
            JSONObject jsonObject = new JSONObject(data);
            time = jsonObject.getLong("duration");

        } catch (Exception e) {
            e.printStackTrace();
            ResultCallBack resultCallBack = new ResultCallBack();
            String resultSucc = resultCallBack.onCancelResult("取消");
            mCallBackFunction.onCallBack(resultSucc);
        }
        //获取系统震动服务
        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(time);
    }

    /**
     * Shows a dialog with a cancel button, one other button and an inflated text field; the answer
     * is sent from onItemClick.
     */
    public void prompt(String data, CallBackFunction function) {

        mCallBackFunction = function;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String message = jsonObject.getString("message");
            String title = jsonObject.getString("title");
            String cancelButton = jsonObject.getString("cancelButton");
            String otherButton = jsonObject.getString("otherButton");
            //新建界面  添加获取文本框

            mAlertView = new AlertView(title, message, cancelButton, null, new String[]{otherButton}, mContext, AlertView.Style.Alert, this);
            mAlertView.show();
            // mEditText comes from the etName view in this layout, which onItemClick reads when
            // the prompt is confirmed.
            ViewGroup extView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dt_hybrid_alertext_form, null);
            mEditText = (EditText) extView.findViewById(R.id.etName);
            mAlertView.addExtView(extView);
        } catch (Exception e) {
            e.printStackTrace();
            ResultCallBack resultCallBack = new ResultCallBack();
            String resultSucc = resultCallBack.onCancelResult("取消");
            mCallBackFunction.onCallBack(resultSucc);
        }
    }

    /**
     * For the prompt dialog, a non-cancel click with non-empty text sends buttonIndex 1 and the
     * text; every other click, including cancel on the prompt, sends buttonIndex equal to the
     * position.
     */
    @Override
    public void onItemClick(Object o, int position) {
       if(o == mAlertView && position != AlertView.CANCELPOSITION){

            String strCommFirstName = mEditText.getText().toString();
           // An empty entry sends no answer for that click.
           if(!strCommFirstName.isEmpty()){
               JSONObject jsonObject = new JSONObject();
               try {
                   jsonObject.put("buttonIndex", btnStop);
                   jsonObject.put("text", strCommFirstName);
                   ResultCallBack resultCallBack = new ResultCallBack();
                   String resultSucc = resultCallBack.onSuccessResult(jsonObject);
                   mCallBackFunction.onCallBack(resultSucc);
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }


        }else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("buttonIndex", position);
                ResultCallBack resultCallBack = new ResultCallBack();
                String resultSucc = resultCallBack.onSuccessResult(jsonObject);
                mCallBackFunction.onCallBack(resultSucc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Shows a bottom sheet with a cancel button and the otherButtons in order; clicks report their
     * position through onItemClick, and a parse failure answers with FailResult JSON.
     */
    public void actionSheet(String data, CallBackFunction function) {

        mCallBackFunction = function;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.getString("title");
            String cancelButton = jsonObject.getString("cancelButton");

            JSONArray jsonArray = jsonObject.getJSONArray("otherButtons");
            String[] array = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                String btnItem = jsonArray.getString(i);
                array[i] = btnItem;
            }

            new AlertView(title, null, cancelButton, null, array, mContext, AlertView.Style.ActionSheet, this).show();
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(new FailResult().toJson());
        }
    }


    /**
     * Shows a toast and answers success at once. Duration is compared with 2: 3 gives LENGTH_LONG,
     * while 2, a missing value or a non-number gives LENGTH_SHORT.
     */
    public void toast(String data, CallBackFunction function) {
        mCallBackFunction = function;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String messgae = jsonObject.optString("message","");
            double duration = jsonObject.optDouble("duration",0d);
            Toast.makeText(mContext, messgae, duration>2?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
            ResultCallBack resultCallBack = new ResultCallBack();
            String resultSucc = resultCallBack.onSuccessResult("成功");
            mCallBackFunction.onCallBack(resultSucc);
        } catch (Exception e) {
            e.printStackTrace();
            ResultCallBack resultCallBack = new ResultCallBack();
            String resultSucc = resultCallBack.onFailResult("失败");
            mCallBackFunction.onCallBack(resultSucc);
        }
    }


    //摄像头
    public void selectImg(String data, CallBackFunction function) {
        // Kept on Hybrid rather than in mCallBackFunction and not answered here on success, since
        // the picture arrives later as an activity result.
        Hybrid.mCallBackFunction = function;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.optString("title", "");
            String cancelButton = jsonObject.optString("cancelButton", "");

            JSONArray jsonArray = jsonObject.getJSONArray("otherButtons");
            String[] array = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                String btnItem = jsonArray.getString(i);
                array[i] = btnItem;
            }

            new AlertView(title, null, cancelButton, null, array, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Position 0 opens the camera and 1 the gallery, so otherButtons must list
                    // them in that order; any other position does nothing.
                    switch (position) {
                        case 0:
                            imageCapture();
                            break;
                        case 1:
                            initImageConfig();
                            break;
                    }
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(new FailResult().toJson());
        }

    }

    /**
     * Opens the Matisse gallery for a single image; the activity receives the pick under request
     * code 23.
     */
    private void initImageConfig() {
        Matisse.from((BridgeActivity) mContext)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .spanCount(3)
                .imageEngine(new GlideEngine())
                .countable(true)
                .thumbnailScale(0.85f)
                .theme(R.style.PictureSelector)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(23);
    }

    /**
     * Starts the camera writing target.jpg to external storage, saving its path with a file:
     * prefix in Hybrid.sImgPath first, under request code 6; without mounted storage it only shows
     * a toast.
     */
    private void imageCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), "target.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            Hybrid.sImgPath = "file:" + file.getAbsolutePath();
            ((BridgeActivity) mContext).startActivityForResult(intent, 6);
        } else {
            Toast.makeText(mContext, "SD卡不可用", Toast.LENGTH_LONG).show();
        }

    }
}
