package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.midanor.geelyconsumer.modulehome.view.MyImageCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall's image carousel: the after-sales MyImageCycleView, fed with local drawables or image
 * URLs.
 */
public class ImageCycleView extends MyImageCycleView {

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** type names the carousel's page ("car", "part") and changes nothing in how it shows. */
    public void setImageResources(List<Integer> drawableResource, List<String> imageUrlList, boolean isPhotoView, String type) {
        setImageResources(new ArrayList<>(drawableResource), new ArrayList<>(imageUrlList), isPhotoView);
    }
}
