/*
 * Shows a long toast with the dt_toast_view layout, pinned to the top of the screen. showToast
 * inflates a new view from the caller's context on each call and uses no offset. makeToast
 * inflates the view once from the application instance and keeps it and its layout params in
 * static fields. Later calls reuse them and sit 120 px below the top.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

public class CustomToast {
    private static View toastView;
    private static  ViewGroup.LayoutParams params;
    private static TextView mTextView;

    public static void showToast(Context context, String message){
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dt_toast_view,null);
        // The static field is overwritten on every call, so it points at the text view of the
        // latest showToast toast.
        mTextView = (TextView) view.findViewById(R.id.tv_message);
        mTextView.setText(message);
        Toast toast = new Toast(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int xOffset = 0;
        int yOffset = 0;
        toast.setGravity(Gravity.TOP,xOffset,yOffset);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public static void makeToast(Context mContext, String message){
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Only the first call inflates the view and builds the params. Later calls reuse both, so
        // the text width stays at the display width read on that first call.
        if (toastView == null){
            LayoutInflater inflater = (LayoutInflater) MyApplication.getInstance()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            toastView = inflater.inflate(R.layout.dt_toast_view,null);
        }
        TextView textView = (TextView) toastView.findViewById(R.id.tv_message);
        textView.setLayoutParams(params);
        textView.setText(message);
        // The toast is built on the application instance. The mContext argument only supplies the
        // display width.
        Toast toast = new Toast(MyApplication.getInstance());
        int xOffset = 0;
        // Toast offsets are in pixels, so the toast sits 120 px below the top edge.
        int yOffset = 120;
        toast.setGravity(Gravity.TOP, xOffset, yOffset);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }
}
