/*
 * Shows one list row per reviewed order item: product image, name, review text, a star rating and,
 * when the review has photos, a horizontal strip of square photos with left and right arrows.
 * getView builds an EvaluatePhotoAdapter per row from the review's image URLs and hands it the
 * tile width computed by setWidth, so setWidth must be called before rows are drawn. The arrows
 * page the strip three photos at a time through moveLeft and moveRight. These keep each row's
 * scroll index in a shared map keyed by row index.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.EvaluateOrderDetailsInfo;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailsAdapter extends BaseAdapter{

  private Context mContext;
  private List<EvaluateOrderDetailsInfo.ItemAssessesBean> mList;
  private int mWidth;
  /**
   * Maps a row index to the index of the photo the arrows last scrolled to; every row starts at 0
   * and is reset to 0 whenever a row with photos is rebound.
   */
  private SparseIntArray position = new SparseIntArray();

  public EvaluateDetailsAdapter(Context context, List<EvaluateOrderDetailsInfo.ItemAssessesBean> list) {
    mContext = context;
    mList = list;
    for (int i = 0; i < mList.size(); i++) {
      position.put(i, 0);
    }
  }

  /**
   * Width of one photo tile: a third of what is left after two 25dp margins and two 10dp gaps. For
   * example, a width of 1080 with dp2px returning 75 and 30 gives (1080 - 150 - 60) / 3 = 290.
   */
  public void setWidth(int width) {
    mWidth = (width - (Tools.dp2px(mContext, 25) * 2) - (Tools.dp2px(mContext, 10) * 2)) / 3;
  }

  @Override
  public int getCount() {
    return mList.size();
  }

  @Override
  public Object getItem(int position) {
    return mList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int pos, View convertView, ViewGroup parent) {
    Log.e("getView", "getView---" + pos);
    ViewHolder holder;
    // A recycled row carries its holder as its tag, so views are looked up and the item decoration
    // added only once per row view.
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_item_evaluate_details, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    EvaluateOrderDetailsInfo.ItemAssessesBean bean = mList.get(pos);
    final List<String> list = new ArrayList<>();
    // Only the first assessment of an item is read, here and for the text and score below; a bean
    // with an empty assessment list would throw.
    for (EvaluateOrderDetailsInfo.ItemAssessesBean.ItemAssessBean.AssessDataBeanX.ImgListBean imgBean : bean.getItemAssess().get(0).getAssessData().getImgList()) {
      list.add(imgBean.getImgUrl());
    }
    if (list.isEmpty()) {
      holder.llPhoto.setVisibility(View.GONE);
    } else {
      holder.llPhoto.setVisibility(View.VISIBLE);
      // Three tiles are visible at once, so paging arrows are shown only from four photos up.
      if (list.size() < 4) {
        holder.ivLeft.setVisibility(View.GONE);
        holder.ivRight.setVisibility(View.GONE);
      } else {
        holder.ivLeft.setVisibility(View.VISIBLE);
        holder.ivRight.setVisibility(View.VISIBLE);
      }
      // A fresh adapter is set on each bind because the reused row view may still hold another
      // item's photos.
      EvaluatePhotoAdapter adapter = new EvaluatePhotoAdapter(mContext, list);
      adapter.setWidth(mWidth);
      holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
      holder.rvPhoto.setAdapter(adapter);
      position.put(pos, 0);
    }
    Tools.loadImg(mContext, bean.getOrderItem().getItemImage(), R.drawable.dt_placeholder_goods, holder.ivGoodsIcon);
    holder.tvGoodName.setText(bean.getOrderItem().getItemName());
    holder.tvEvaluate.setText(bean.getItemAssess().get(0).getAssessData().getContent());
    // The score divided by 20 gives the star count, so a score of 100 shows 5 stars and 60 shows
    // 3.
    holder.rbEvaluate.setStar(bean.getItemAssess().get(0).getAssessTargetScoreLst().get(0).getScore() / 20);
    // The final copy lets the click listeners reach the holder. The listeners are replaced on
    // every bind so they use this row's position and photo list.
    final ViewHolder holderRef = holder;
    holder.ivLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        moveLeft(holderRef.rvPhoto, pos);
      }
    });
    holder.ivRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        moveRight(holderRef.rvPhoto, list.size(), pos);
      }
    });
    return convertView;
  }

  /**
   * Advances the row's stored index by three and clamps it to the last photo, then scrolls
   * smoothly there. With 5 photos it goes from 0 to 3, and the next step of 6 is clamped to 4.
   */
  private void moveRight(RecyclerView rvPhoto, int size, int pos) {
    int p = position.get(pos) + 3;
    p = p > size - 1 ? size - 1 : p;
    position.put(pos, p);
    rvPhoto.smoothScrollToPosition(p);
  }

  /**
   * Steps the stored index back by three, never below 0; from 4 it goes to 1, then to 0.
   */
  private void moveLeft(RecyclerView rvPhoto, int pos) {
    int p = position.get(pos) - 3;
    p = p < 0 ? 0 : p;
    position.put(pos, p);
    rvPhoto.smoothScrollToPosition(p);
  }

  static class ViewHolder {
    @BindView(R.id.iv_cover)
    ImageView ivGoodsIcon;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvGoodName;
    @BindView(R.id.rb_score)
    RatingBar rbEvaluate;
    @BindView(R.id.tv_evaluate)
    MicrosoftYaHeiUIBoldTextView tvEvaluate;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.iv_photo_left)
    ImageView ivLeft;
    @BindView(R.id.iv_photo_right)
    ImageView ivRight;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);

      // Adds a 10dp gap to the left of every photo but the first, and only when no left offset is
      // set yet. It is added here, once per holder, so recycled rows do not stack decorations.
      rvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          Log.e("getItemOffsets", "getItemOffsets---" + parent.getChildAdapterPosition(view));
          int marginLeft = Tools.dp2px(parent.getContext(), 10);
          if (parent.getChildAdapterPosition(view) != 0 && outRect.left == 0) {
            outRect.left = marginLeft;
          }
          Log.e("getItemOffsets", "outRect.left---" + outRect.left);
        }
      });
    }
  }
}
