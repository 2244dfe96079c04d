/*
 * Feeds a ViewPager one ImageView per entry of the image list, loading each through Tools.loadImg
 * with a car placeholder while it loads. Pages are created in instantiateItem and removed in
 * destroyItem. The ImageView itself is the page's key object, which is why isViewFromObject only
 * compares identity.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.Tools;

import java.util.List;

/**
 * Pages of the mall's vehicle gallery: one picture per vehicle.
 */
public class JazzPagerAdapter extends PagerAdapter {

    private List<String> mImageList;
    private Context mContext;

    public JazzPagerAdapter(List<String> imageList, Context context) {
        // The list is kept by reference, not copied; after changing it the owner must call
        // notifyDataSetChanged so getCount and the pager agree.
        mImageList = imageList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built for every page and nothing is recycled, so destroyItem has to
        // remove the same object to keep the container from growing.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Tools.loadImg(mContext, mImageList.get(position), R.drawable.dt_placeholder_car, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
