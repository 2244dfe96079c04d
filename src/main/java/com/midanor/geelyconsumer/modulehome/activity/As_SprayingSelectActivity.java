/*
 * Lets the user mark any of fifteen car body areas and returns the marking to the activity that
 * started it. Selection arrives as boolean extras isimage1 to isimage15, is copied into matching
 * fields in initView, and each image view shows either its plain or its red background to match
 * its flag. Taps on an image flip its flag and background. The next button sends all fifteen flags
 * back with the same keys, plus a PNG capture of the car layout when at least one area is marked,
 * then finishes with RESULT_OK.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.ZoomView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class As_SprayingSelectActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    /**
     * Region that saveImage crops out of the window capture; its on-screen position and size
     * define the PNG.
     */
    @BindView(R.id.layout_car)
    LinearLayout layoutCar;
    @BindView(R.id.next)
    AnimatedTextView next;
    /**
     * Zoom container whose zoomTo(1.0f) call runs before the capture on next.
     */
    @BindView(R.id.zoomview)
    ZoomView zoomview;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    @BindView(R.id.image9)
    ImageView image9;
    @BindView(R.id.image10)
    ImageView image10;
    @BindView(R.id.image11)
    ImageView image11;
    @BindView(R.id.image12)
    ImageView image12;
    @BindView(R.id.image13)
    ImageView image13;
    @BindView(R.id.image14)
    ImageView image14;
    @BindView(R.id.image15)
    ImageView image15;
    /**
     * Flag N is true exactly when imageN shows its red variant; initView and onClick always change
     * a flag and its background together, and these values are what the result intent returns.
     */
    boolean isimage1 = false;
    boolean isimage2 = false;
    boolean isimage3 = false;
    boolean isimage4 = false;
    boolean isimage5 = false;
    boolean isimage6 = false;
    boolean isimage7 = false;
    boolean isimage8 = false;
    boolean isimage9 = false;
    boolean isimage10 = false;
    boolean isimage11 = false;
    boolean isimage12 = false;
    boolean isimage13 = false;
    boolean isimage14 = false;
    boolean isimage15 = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the superclass setup runs here; the view work is in initLayout and initView.
        super.onCreate(savedInstanceState);

    }


    @Override
    public int initLayout() {
        // Layout resource id for this screen; every @BindView id above must be present in it or
        // binding fails.
        return R.layout.activity_as__spraying_select;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("待修");
        Intent intent = getIntent();
        // A missing extra reads as false, so a launch without extras starts with no area marked,
        // while passing back a previous result restores that selection.
        isimage1 = intent.getBooleanExtra("isimage1", false);
        isimage2 = intent.getBooleanExtra("isimage2", false);
        isimage3 = intent.getBooleanExtra("isimage3", false);
        isimage4 = intent.getBooleanExtra("isimage4", false);
        isimage5 = intent.getBooleanExtra("isimage5", false);
        isimage6 = intent.getBooleanExtra("isimage6", false);
        isimage7 = intent.getBooleanExtra("isimage7", false);
        isimage8 = intent.getBooleanExtra("isimage8", false);
        isimage9 = intent.getBooleanExtra("isimage9", false);
        isimage10 = intent.getBooleanExtra("isimage10", false);
        isimage11 = intent.getBooleanExtra("isimage11", false);
        isimage12 = intent.getBooleanExtra("isimage12", false);
        isimage13 = intent.getBooleanExtra("isimage13", false);
        isimage14 = intent.getBooleanExtra("isimage14", false);
        isimage15 = intent.getBooleanExtra("isimage15", false);
        // Each pair picks the background from the flag, for example isimage3 true gives
        // cardetail3_red and false gives cardetail3; the same id pairing is used in onClick, so
        // both places must change together.
        if (isimage1) {
            image1.setBackgroundResource(R.mipmap.cardetail1_red);
        } else {
            image1.setBackgroundResource(R.mipmap.cardetail1);
        }
        if (isimage2) {
            image2.setBackgroundResource(R.mipmap.cardetail2_red);
        } else {
            image2.setBackgroundResource(R.mipmap.cardetail2);
        }
        if (isimage3) {
            image3.setBackgroundResource(R.mipmap.cardetail3_red);
        } else {
            image3.setBackgroundResource(R.mipmap.cardetail3);
        }
        if (isimage4) {
            image4.setBackgroundResource(R.mipmap.cardetail4_red);
        } else {
            image4.setBackgroundResource(R.mipmap.cardetail4);
        }
        if (isimage5) {
            image5.setBackgroundResource(R.mipmap.cardetail5_red);
        } else {
            image5.setBackgroundResource(R.mipmap.cardetail5);
        }
        if (isimage6) {
            image6.setBackgroundResource(R.mipmap.cardetail6_red);
        } else {
            image6.setBackgroundResource(R.mipmap.cardetail6);
        }
        if (isimage7) {
            image7.setBackgroundResource(R.mipmap.cardetail7_red);
        } else {
            image7.setBackgroundResource(R.mipmap.cardetail7);
        }
        if (isimage8) {
            image8.setBackgroundResource(R.mipmap.cardetail8_red);
        } else {
            image8.setBackgroundResource(R.mipmap.cardetail8);
        }
        if (isimage9) {
            image9.setBackgroundResource(R.mipmap.cardetail9_red);
        } else {
            image9.setBackgroundResource(R.mipmap.cardetail9);
        }
        if (isimage10) {
            image10.setBackgroundResource(R.mipmap.cardetail10_red);
        } else {
            image10.setBackgroundResource(R.mipmap.cardetail10);
        }
        if (isimage11) {
            image11.setBackgroundResource(R.mipmap.cardetail11_red);
        } else {
            image11.setBackgroundResource(R.mipmap.cardetail11);
        }
        if (isimage12) {
            image12.setBackgroundResource(R.mipmap.cardetail12_red);
        } else {
            image12.setBackgroundResource(R.mipmap.cardetail12);
        }
        if (isimage13) {
            image13.setBackgroundResource(R.mipmap.cardetail13_red);
        } else {
            image13.setBackgroundResource(R.mipmap.cardetail13);
        }
        if (isimage14) {
            image14.setBackgroundResource(R.mipmap.cardetail14_red);
        } else {
            image14.setBackgroundResource(R.mipmap.cardetail14);
        }
        if (isimage15) {
            image15.setBackgroundResource(R.mipmap.cardetail15_red);
        } else {
            image15.setBackgroundResource(R.mipmap.cardetail15);
        }
    }
    /**
     * The id order in this list does not matter; dispatch is done by the switch on getId, and an
     * id listed here without a case would be silently ignored.
     */
    @OnClick({R.id.image11,
            R.id.iv_right,
            R.id.image6,
            R.id.image7,
            R.id.image8,
            R.id.image1,
            R.id.image2,
            R.id.image3,
            R.id.image4,
            R.id.image5,
            R.id.image9,
            R.id.image10,
            R.id.image13,
            R.id.image14,
            R.id.next,
            R.id.iv_back,
            R.id.image12,
            R.id.image15})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                // Toggle: a first tap on image1 sets the flag to true and shows the red variant, a
                // second tap sets it back to false and restores the plain image.
                if (!isimage1) {
                    isimage1 = true;
                    image1.setBackgroundResource(R.mipmap.cardetail1_red);
                } else {
                    isimage1 = false;
                    image1.setBackgroundResource(R.mipmap.cardetail1);
                }
                break;

            case R.id.image2:
                if (!isimage2) {
                    isimage2 = true;
                    image2.setBackgroundResource(R.mipmap.cardetail2_red);
                } else {
                    isimage2 = false;
                    image2.setBackgroundResource(R.mipmap.cardetail2);
                }
                break;
            case R.id.image3:
                if (!isimage3) {
                    isimage3 = true;
                    image3.setBackgroundResource(R.mipmap.cardetail3_red);
                } else {
                    isimage3 = false;
                    image3.setBackgroundResource(R.mipmap.cardetail3);
                }
                break;
            case R.id.image4:
                if (!isimage4) {
                    isimage4 = true;
                    image4.setBackgroundResource(R.mipmap.cardetail4_red);
                } else {
                    isimage4 = false;
                    image4.setBackgroundResource(R.mipmap.cardetail4);
                }
                break;
            case R.id.image5:
                if (!isimage5) {
                    isimage5 = true;
                    image5.setBackgroundResource(R.mipmap.cardetail5_red);
                } else {
                    isimage5 = false;
                    image5.setBackgroundResource(R.mipmap.cardetail5);
                }
                break;
            case R.id.image6:
                if (!isimage6) {
                    isimage6 = true;
                    image6.setBackgroundResource(R.mipmap.cardetail6_red);
                } else {
                    isimage6 = false;
                    image6.setBackgroundResource(R.mipmap.cardetail6);
                }
                break;
            case R.id.image7:
                if (!isimage7) {
                    isimage7 = true;
                    image7.setBackgroundResource(R.mipmap.cardetail7_red);
                } else {
                    isimage7 = false;
                    image7.setBackgroundResource(R.mipmap.cardetail7);
                }
                break;
            case R.id.image8:
                if (!isimage8) {
                    isimage8 = true;
                    image8.setBackgroundResource(R.mipmap.cardetail8_red);
                } else {
                    isimage8 = false;
                    image8.setBackgroundResource(R.mipmap.cardetail8);
                }
                break;
            case R.id.image9:
                if (!isimage9) {
                    isimage9 = true;
                    image9.setBackgroundResource(R.mipmap.cardetail9_red);
                } else {
                    isimage9 = false;
                    image9.setBackgroundResource(R.mipmap.cardetail9);
                }
                break;
            case R.id.image10:
                if (!isimage10) {
                    isimage10 = true;
                    image10.setBackgroundResource(R.mipmap.cardetail10_red);
                } else {
                    isimage10 = false;
                    image10.setBackgroundResource(R.mipmap.cardetail10);
                }
                break;
            case R.id.image11:
                if (!isimage11) {
                    isimage11 = true;
                    image11.setBackgroundResource(R.mipmap.cardetail11_red);
                } else {
                    isimage11 = false;
                    image11.setBackgroundResource(R.mipmap.cardetail11);
                }
                break;
            case R.id.image12:
                if (!isimage12) {
                    isimage12 = true;
                    image12.setBackgroundResource(R.mipmap.cardetail12_red);
                } else {
                    isimage12 = false;
                    image12.setBackgroundResource(R.mipmap.cardetail12);
                }
                break;
            case R.id.image13:
                if (!isimage13) {
                    isimage13 = true;
                    image13.setBackgroundResource(R.mipmap.cardetail13_red);
                } else {
                    isimage13 = false;
                    image13.setBackgroundResource(R.mipmap.cardetail13);
                }
                break;
            case R.id.image14:
                if (!isimage14) {
                    isimage14 = true;
                    image14.setBackgroundResource(R.mipmap.cardetail14_red);
                } else {
                    isimage14 = false;
                    image14.setBackgroundResource(R.mipmap.cardetail14);
                }
                break;
            case R.id.image15:
                if (!isimage15) {
                    isimage15 = true;
                    image15.setBackgroundResource(R.mipmap.cardetail15_red);
                } else {
                    isimage15 = false;
                    image15.setBackgroundResource(R.mipmap.cardetail15);
                }
                break;

            // showRightMenu comes from the base class; the back arrow closes the screen without
            // setting a result, so the caller keeps its earlier selection.
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.next:
                //直接把layout上面的内容全部转成一张图片
                zoomview.zoomTo(1.0f);
                // Starts the button's animation before the result is built; finish follows in the
                // same call.
                next.startAnimation();
                // The keys match the ones read in initView, so the caller can feed this intent's
                // extras straight back in to reopen with the same marks.
                Intent back = new Intent();
                back.putExtra("isimage1", isimage1);
                back.putExtra("isimage2", isimage2);
                back.putExtra("isimage3", isimage3);
                back.putExtra("isimage4", isimage4);
                back.putExtra("isimage5", isimage5);
                back.putExtra("isimage6", isimage6);
                back.putExtra("isimage7", isimage7);
                back.putExtra("isimage8", isimage8);
                back.putExtra("isimage9", isimage9);
                back.putExtra("isimage10", isimage10);
                back.putExtra("isimage11", isimage11);
                back.putExtra("isimage12", isimage12);
                back.putExtra("isimage13", isimage13);
                back.putExtra("isimage14", isimage14);
                back.putExtra("isimage15", isimage15);
                // With all fifteen flags false, no capture is taken and imageurl is an empty
                // String; otherwise it holds the PNG byte array from saveImage, so a reader of
                // imageurl gets a String in one case and a byte[] in the other, or null if the
                // capture failed.
                if (!isimage1 && !isimage2 && !isimage3 && !isimage4 && !isimage5 && !isimage6 && !isimage7 && !isimage8 && !isimage9 && !isimage10 && !isimage11 && !isimage12 && !isimage13 && !isimage14 && !isimage15) {
                    back.putExtra("imageurl", "");
                } else {
                    // saveImage runs on the UI thread and captures whatever is drawn at that
                    // moment, including the backgrounds just toggled.
                    saveImage(this, layoutCar);
                    back.putExtra("imageurl", saveImage(this, layoutCar));
                }
                // RESULT_OK is set on every path through next, whether or not any area is marked.
                setResult(RESULT_OK, back);
                finish();
                break;

        }
    }

    /**
     * Captures the whole window into a bitmap and crops the rectangle that view covers on screen,
     * returning it as PNG bytes, or null when the crop or encoding throws.
     */
    private byte[] saveImage(Activity activity,View view) {
        // 获得屏幕截图
        byte[] mByteArray = null;
        // 图片预览路径
        String vImagePreviewPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/preview.png";
        Bitmap mBitmap = null;
        File mBitmapFile = null;
        // Any existing preview.png under external storage is deleted first; if the delete succeeds
        // the File reference is dropped.
        mBitmapFile = new File(vImagePreviewPath);
        if (mBitmapFile != null && mBitmapFile.exists()) {
            if (mBitmapFile.delete()) {
                mBitmapFile = null;
            }
        }
        View decorView = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the current frame.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        mBitmap = decorView.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        int[] location = new int[2];
        // location receives the view's top-left corner on screen; for a view at x 0, y 200 with
        // size 1080 by 900, the crop below takes columns 0 to 1079 and rows 200 to 1099 of the
        // cache bitmap.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Bitmap vBmpTemp = null;
        try {
            // createBitmap throws if width or height is 0 or less, if the rectangle runs past the
            // cache bitmap, or if the cache is null; each case lands in the catch and mByteArray
            // stays null.
            vBmpTemp = Bitmap.createBitmap(mBitmap, x, y, view.getWidth(), view.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            vBmpTemp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            mByteArray = baos.toByteArray();

        } catch (Exception e) {
            Log.e(e.getMessage(), "width is <= 0, or height is <= 0");
        } finally {
            // The cache is destroyed on success and on failure, releasing the full-window bitmap;
            // only the cropped copy's bytes survive.
            decorView.destroyDrawingCache();
        }
        return mByteArray;
    }

}
