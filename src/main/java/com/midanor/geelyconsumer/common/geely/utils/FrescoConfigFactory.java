/*
 * Builds a new config on each call from the given context.
 */
package com.midanor.geelyconsumer.common.geely.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The image pipeline set-up Fresco is started with (GeelyApp.onCreate).
 */
public class FrescoConfigFactory {

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // RGB_565 stores each pixel in two bytes with no alpha. Enabling downsampling lets
        // decoding shrink large images toward their target size.
        return ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .build();
    }
}
