/*
 * Replacement for the open library Matisse (com.zhihu.matisse), which no registry serves at a
 * fitting version: the image engine that loads thumbnails with Glide.
 */
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }
}
