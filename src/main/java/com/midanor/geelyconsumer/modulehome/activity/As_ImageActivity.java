/*
 * Displays one image whose URL comes from the launching intent's imageurl extra, loading it with
 * Glide into an ImageView. URLs ending in /preview.png skip the disk cache and get a new signature
 * on every load, so each time the screen opens the image is fetched again; any other URL is cached
 * on disk. The back icon and the next button both close the screen.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class As_ImageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_next)
    AnimatedTextView btnNext;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Assigned in initView from the intent extra and read only there.
     */
    String imageurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__image;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("图片查看");
        imageurl = getIntent().getStringExtra("imageurl");
        // The suffix picks the loading path: for example, .../a/preview.png takes the uncached
        // branch and .../a/photo.jpg takes the cached one.
        if (!imageurl.endsWith("/preview.png")){
            // Both branches request a 960x1200 centre-cropped bitmap with no fade, using the
            // launcher icon on error; thumbnail(0.5F) first shows a half-size load of 480x600
            // until the full one arrives.
            Glide.with(this)
                    .asBitmap()
                    .load(imageurl)
                    .apply(RequestOptions.centerCropTransform().
                            centerCrop().
                            error(R.mipmap.ic_launcher).
                            dontAnimate().
                            diskCacheStrategy(DiskCacheStrategy.ALL).
                            override(960, 1200).
                            priority(Priority.HIGH))
                    .thumbnail(0.5F)
                    .into(image);
        }else{
            // preview images are loaded with other options, keyed to the current time
            Glide.with(this)
                    .asBitmap()
                    .load(imageurl)
                    .apply(RequestOptions.centerCropTransform().
                            centerCrop().
                            error(R.mipmap.ic_launcher).
                            dontAnimate().
                            diskCacheStrategy(DiskCacheStrategy.NONE).
                            override(960, 1200).
                            signature(new MediaStoreSignature(String.valueOf(System.currentTimeMillis()), 10000L, 100)).
                            priority(Priority.HIGH))
                    .thumbnail(0.5F)
                    .into(image);
        }

    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_next:
                // Starts the button's animation and finishes in the same click, so the screen
                // closes right after.
                btnNext.startAnimation();
                finish();
                break;
        }
    }
}
