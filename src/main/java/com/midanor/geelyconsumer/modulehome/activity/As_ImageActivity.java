package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c.c;
import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.e;
import com.bumptech.glide.request.b;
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
        // The intent must carry "imageurl". A missing extra gives null, and the endsWith call
        // below then throws.
        imageurl = getIntent().getStringExtra("imageurl");
        // The suffix match is exact and case-sensitive. Only a URL ending in "/preview.png" takes
        // the second branch.
        if (!imageurl.endsWith("/preview.png")){
            // Both branches pass the same arguments, except e.a versus e.b and the extra c(...)
            // argument built from the current time in the else branch.
            c_2.a(this)
                    .g()
                    .a(imageurl)
                    .a(b.
                            c().
                            n().
                            g(R.mipmap.ic_launcher).
                            t().
                            b(e.a).
                            b(960,1200).
                            b(Priority.HIGH))
                    .a(0.5F)
                    .a(image);
        }else{
            // preview images are loaded with other options, keyed to the current time
            c_2.a(this)
                    .g()
                    .a(imageurl)
                    .a(b.
                            c().
                            n().
                            g(R.mipmap.ic_launcher).
                            t().
                            b(e.b).
                            b(960,1200).
                            b(new c(String.valueOf(System.currentTimeMillis()), 10000L, 100)).
                            b(Priority.HIGH))
                    .a(0.5F)
                    .a(image);
        }

    }


    /**
     * The layout must contain iv_right even though this class binds no field for it, because every
     * click id listed here is looked up as required.
     */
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
                // The animation is started and then the activity closes in the same click, just as
                // iv_back does.
                btnNext.startAnimation();
                finish();
                break;
        }
    }
}
