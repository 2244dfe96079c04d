/*
 * Feeds a horizontal RecyclerView with one square, center-cropped image per URL in the given list.
 * Tiles take their size from setWidth, which must be called before the first tile is created. A
 * tap on a tile passes the whole URL list and the tapped index to the hosting
 * EvaluateOrderDetailsActivity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderDetailsActivity;

import java.util.List;

class EvaluatePhotoAdapter extends RecyclerView.Adapter<EvaluatePhotoAdapter.EvaluatePhotoHolder> {

  private Context mContext;
  private List<String> mList;
  /**
   * Side of each square tile in pixels; it stays 0 until setWidth is called.
   */
  private int width;

  EvaluatePhotoAdapter(Context context, List<String> list) {
    mContext = context;
    mList = list;
  }

  public void setWidth(int w) {
    this.width = w;
    Log.e("mWidth", "mWidth-----------------" + w);
  }

  @Override
  public EvaluatePhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The item view is a plain ImageView built in code, not inflated from a layout; using width
    // for both sides of the params makes it square.
    ImageView view = new ImageView(mContext);
    view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new EvaluatePhotoHolder(view);
  }

  @Override
  public void onBindViewHolder(EvaluatePhotoHolder holder, final int position) {
    Tools.loadImg(mContext, mList.get(position), R.drawable.dt_placeholder_goods, holder.iv);
    // The context must be an EvaluateOrderDetailsActivity, since the click casts it; any other
    // context throws ClassCastException on tap.
    holder.iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((EvaluateOrderDetailsActivity) mContext).updateView(mList, position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }


  static class EvaluatePhotoHolder extends RecyclerView.ViewHolder {

    ImageView iv;

    EvaluatePhotoHolder(View itemView) {
      super(itemView);
      // The item view is itself the ImageView, so this cast holds for every view made by
      // onCreateViewHolder.
      iv = (ImageView) itemView;
    }
  }
}
