/*
 * Builds the list rows for rating each item of an order: a star rating, a text comment and a strip
 * of up to five chosen images per item. Per-row state lives in sparse arrays keyed by position
 * rather than in the recycled views. Stars are kept in mIntArray, comment text in mStringArray,
 * and image paths in mListSparseArray, with one MyGridViewAdapter per row. A tap on an image strip
 * records its row in oldPosition, and setList and notifyDataChanged then act on that row, so they
 * must follow the tap that set it. The context is cast to EvaluateOrderActivity for ratings,
 * toasts and previews.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.controller.ImageUploadController;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MyGridViewAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItems;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderActivity;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends ArrayAdapter {

    private List<OrderItems> mList;
    /**
     * oldPosition is the row whose image strip was last tapped to add or delete an image.
     */
    public int oldPosition;
    private final ImageUploadController mController;
    /**
     * Holds the image paths for each row. Each list is the same object that row's
     * MyGridViewAdapter displays.
     */
    private SparseArray<List<String>> mListSparseArray = new SparseArray<>();
    private SparseArray<MyGridViewAdapter> mAdapterArray = new SparseArray<>();
    private SparseArray<String> mStringArray = new SparseArray<>();
    private SparseIntArray mIntArray = new SparseIntArray();
    private String content = "";
    private int num;
    private Context mContext;

    public EvaluateAdapter(Context context, List<OrderItems> list, ImageUploadController controller) {
        super(context, 0, list);
        this.mContext = context;
        this.mList = list;
        this.mController = controller;
        // For each item at construction, creates an empty image list, a rating of 0, and a grid
        // adapter over that same list.
        for (int i = 0; i < list.size(); i++) {
            List<String> strings = new ArrayList<>();
            mListSparseArray.put(i, strings);
            mIntArray.put(i, 0);
            mAdapterArray.put(i, new MyGridViewAdapter(mContext, strings));
        }
    }

    /**
     * Returns the live map of comment text keyed by position.
     */
    public SparseArray<String> getStringArray() {
        return this.mStringArray;
    }

    @Override
    public @NonNull View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_evaluate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvGoodName.setText(mList.get(position).getItemName());
        Tools.loadImg(mContext, mList.get(position).getItemImage(), R.drawable.dt_placeholder_goods, holder.mIvGoodsIcon);
        holder.mGridView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Restoring the stars from mIntArray keeps a recycled view from showing another row's
        // rating.
        holder.mRbEvaluate.setStar(mIntArray.get(position));
        holder.mRbEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Fractional ratings are truncated, so 3.5 stars is stored as 3, while the
                // activity receives the float.
                mIntArray.put(position, (int)RatingCount);
                ((EvaluateOrderActivity)mContext).setScore(position, RatingCount);
            }
        });

        // Each row's watcher keeps what is typed under that row's position.
        if (holder.mWatcher != null) {
            // The old watcher is removed first. Otherwise a recycled EditText would keep writing
            // into the row it showed before, and the setText below would overwrite that row's
            // comment.
            holder.mEtContext.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mStringArray.put(position, editable.toString());
            }
        };
        holder.mEtContext.addTextChangedListener(holder.mWatcher);
        if (mStringArray.get(position) == null) {
            mStringArray.put(position, content);
        }
        // setText fires the new watcher, which stores the same text back under this position.
        holder.mEtContext.setText(mStringArray.get(position));
        // Places the cursor at the end of the restored text.
        holder.mEtContext.setSelection(holder.mEtContext.getText().toString().length());
        holder.mGridView.setAdapter(mAdapterArray.get(position));
        // The click listener on this row's grid adapter is replaced on every bind.
        setListener(position);

        return convertView;
    }

    private void setListener(final int position) {

        mAdapterArray.get(position).setListener(new MyGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(int p, View view) {
                switch (view.getId()) {
                    case R.id.ll_add:
                        // Hides the keyboard before the picker dialog opens.
                        if (Tools.isOpen(mContext)) {
                            Tools.hideSoftInput(mContext, view);
                        }
                        oldPosition = position;
                        // at most five images per item
                        num = 5 - mListSparseArray.get(position).size();
                        if (num == 0) {
                            ((EvaluateOrderActivity)mContext).showToast("最多选择五张！");
                        } else {
                            mController.setNum(num);
                            mController.initAlertView();
                        }
                        break;
                    case R.id.iv_image:
                        ((EvaluateOrderActivity)mContext).updateView(mListSparseArray.get(position), p);
                        break;
                    case R.id.iv_delete:
                        oldPosition = position;
                        // Grid position p maps to list index p-1, so a tap on grid item 3 removes
                        // list entry 2. The controller's list for this row is trimmed only when
                        // its count matches the local list.
                        if (mController.getSparseArray().get(position).size() == mListSparseArray.get(position).size()) {
                            mController.getSparseArray().get(position).remove(p-1);
                        }
                        mListSparseArray.get(position).remove(p-1);
                        // oldPosition was just set to this row, so this refreshes this row's grid.
                        notifyDataChanged();
                        break;
                }
            }
        });
    }

    /**
     * Adds the newly picked paths to the row in oldPosition and starts their upload for that row.
     * The grid shows them once notifyDataChanged runs.
     */
    public void setList(List<String> list) {
        mListSparseArray.get(oldPosition).addAll(list);
        mController.uploadFile(list, oldPosition);
    }

    public void notifyDataChanged() {
        mAdapterArray.get(oldPosition).notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView mIvGoodsIcon;
        @BindView(R.id.tv_good_name)
        MicrosoftYaHeiUIBoldTextView mTvGoodName;
        @BindView(R.id.rb_evaluate)
        RatingBar mRbEvaluate;
        @BindView(R.id.et_context)
        SofiaProEditText mEtContext;
        @BindView(R.id.gridview)
        RecyclerView mGridView;
        /**
         * The watcher currently attached to mEtContext, kept so the next bind can remove it.
         */
        TextWatcher mWatcher;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
