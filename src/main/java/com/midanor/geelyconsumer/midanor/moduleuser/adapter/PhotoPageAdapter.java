/*
 * Pages through a list of image URLs, with one zoomable PhotoView per page loaded by Glide.
 * instantiateItem builds and attaches a page and returns its root view as the page key.
 * destroyItem detaches that same key, and isViewFromObject matches keys to the views the pager
 * holds.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.view.viewpager.OutlineContainer;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPageAdapter extends PagerAdapter {

    private Context context;
    private List<String> mList;

    public PhotoPageAdapter(List<String> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // When a page is wrapped in an OutlineContainer, the key returned by instantiateItem is
        // that container's first child, so the match is made against the child.
        if (view instanceof OutlineContainer) {
            return ((OutlineContainer) view).getChildAt(0) == object;
        } else {
            return view == object;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the layout's root layout params are not applied before
        // addView.
        View view = LayoutInflater.from(context).inflate(R.layout.dt_m_item_photo_view, null);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.photo_view);
        Glide.with(context).load(mList.get(position)).into(mPhotoView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
