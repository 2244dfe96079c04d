/*
 * Base for the remote-control dialogs. It floats a copy of the tapped button above the dialog and
 * turns a finished swipe, or a press on the confirm button, into a remote request. onCreate sizes
 * the dialog window, renders the button's drawable into a ControlView and works out coordinates
 * that centre it on the original button. show then adds that view to the WindowManager as a
 * separate overlay. Subclasses supply the request through createRemoteControlRequest and may block
 * it in checkSelect.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.utils.DensityUtils;
import com.midanor.geelyconsumer.geely.widget.ControlView;

public abstract class GenericControlDialog extends BaseControlDialog {

    private WindowManager windowManager;
    private ControlView controlImageButton;
    /**
     * Overlay container in its own window; it is set to null once removed, and removeButton relies
     * on that to remove it only once.
     */
    private FrameLayout frameLayout;
    private ImageButton imageButton;
    private WindowManager.LayoutParams layoutParams;

    @Nullable
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @Nullable
    @BindView(R.id.txt_hint)
    TextView mTxtHint;

    /**
     * The button passed in is the one this dialog grows out of; its size, drawable and screen
     * position are read in onCreate.
     */
    public GenericControlDialog(Context context, @LayoutRes int contentView, ImageButton ibFindcar) {
        super(context, contentView);
        imageButton = ibFindcar;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Height is the screen height minus the top of the visible frame, for example 1920 - 60 =
        // 1860 px; width is the full screen width.
        windowParams.height = displayMetrics.heightPixels - rect.top;
        windowParams.width = displayMetrics.widthPixels;
        view.setPadding(0, DensityUtils.dp2px(getContext(), 8.0f), 0, 0);

        int[] local = new int[2];
        imageButton.getLocationOnScreen(local);
        int left = local[0];
        int top = local[1];

        frameLayout = new FrameLayout(getContext());
        controlImageButton = new ControlView(getContext(), createDrawable(imageButton.getDrawable()), imageButton.getWidth());
        frameLayout.addView(controlImageButton);
        controlImageButton.setOnProgressFinishListener(new ControlView.OnProgressFinishListener() {
            @Override
            public void onProgressFinish() {
                // Without bottom buttons, a finished swipe is itself the confirmation; with them,
                // the buttons are revealed and the user still has to choose.
                if (checkNullBottomBtns()) {
                    requestRemoteControl();
                } else {
                    showButtomBtn();
                }
            }
        });


        layoutParams = new WindowManager.LayoutParams();
        // The overlay takes neither touches nor focus, so input passes to the windows beneath it,
        // and it may extend past the screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = controlImageButton.getViewWidth();
        layoutParams.height = controlImageButton.getViewWidth();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        int statusBarHeight = getStatusBarHeight();
        // Centres the overlay on the button. For example, left 100, top 500, an 80x80 button, a 60
        // px status bar and a view width of 200 give x = 100 + 40 - 100 = 40 and y = 500 - 60 + 40
        // - 100 = 380.
        layoutParams.x = left + imageButton.getWidth() / 2 - controlImageButton.getViewWidth() / 2;
        layoutParams.y = top - statusBarHeight + imageButton.getHeight() / 2 - controlImageButton.getViewWidth() / 2;

        if (mBtnSure != null) {
            mBtnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestRemoteControl();
                }
            });
        }

    }


    /**
     * Hook for subclasses: returning false sends nothing and leaves the dialog open.
     */
    protected boolean checkSelect() {
        return true;
    }

    public void requestRemoteControl() {
        // The request is built only when a RemoteControlAction is set, but the dialog dismisses
        // whenever checkSelect passes.
        if (checkSelect()){
            if (RemoteControlAction != null){
                RemoteControlAction.callRemoteControl(createRemoteControlRequest());
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The overlay is a separate WindowManager view rather than part of the dialog window, so
        // it is removed here before the dialog closes.
        removeButton();
        super.dismiss();
    }

    private void removeButton() {
        if (frameLayout != null) {
            controlImageButton.clearAnimation();
            frameLayout.removeView(controlImageButton);
            windowManager.removeView(frameLayout);
            frameLayout = null;
        }
    }

    @Override
    public void show() {
        // super.show() must come first, because Dialog.show runs onCreate on the first show, and
        // onCreate builds the frameLayout and layoutParams used next.
        super.show();
        windowManager.addView(frameLayout, layoutParams);
        controlImageButton.scaleBackground();
        // Bottom buttons and content start invisible; showButtomBtn fades them in after the swipe
        // finishes.
        if (mBottomBtns != null) {
            mBottomBtns.setVisibility(View.INVISIBLE);
        }
        if (mLayoutContent != null) {
            mLayoutContent.setVisibility(View.INVISIBLE);
        }
    }

    private int getStatusBarHeight() {
        Rect localRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        int statusBarHeight = localRect.top;
        // A top of 0 gives no status bar offset, so the platform's internal status_bar_height
        // dimension is read by reflection. If that fails, the trace is printed and 0 is returned.
        if (statusBarHeight == 0) {
            try {
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int resId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusBarHeight = getContext().getResources().getDimensionPixelSize(resId);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    public boolean checkNullBottomBtns() {
        return mBottomBtns == null;
    }

    /**
     * True whenever the layout has bottom buttons, whether or not they are visible yet.
     */
    public boolean isButtomShow() {
        return mBottomBtns != null;
    }

    public boolean showButtomBtn() {
        // Runs only once: after the buttons are shown, later calls change nothing and return
        // false.
        if (mBottomBtns != null && !mBottomBtns.isShown()) {
            mBottomBtns.setVisibility(View.VISIBLE);
            mBottomBtns.setAlpha(0f);
            mBottomBtns.animate().alpha(1).setDuration(300).start();
            if (mLayoutContent != null) {
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutContent.setAlpha(0f);
                mLayoutContent.animate().alpha(1).setDuration(300).start();
            }

            if (mTxtHint != null) {
                // The hint fades out over the same 300 ms and becomes invisible only when the fade
                // ends.
                mTxtHint.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mTxtHint.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }

            removeButton();
            controlImageButton.clearAnimation();
            return true;
        }
        return false;
    }

    public static Bitmap createDrawable(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned unchanged, without the scaling below.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        // Other drawables are drawn at their intrinsic size, shrunk to 91% about the centre (a
        // 100x100 drawable fills about 91x91 in the middle). A drawable with no intrinsic size
        // (-1) makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.scale(0.91f, 0.91f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        drawable.draw(canvas);
        return bitmap;
    }

}
