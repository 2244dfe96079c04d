/*
 * Shows a list of MenuItem entries as rows, each with a label and an icon. Rows are recycled
 * through a ViewHolder kept in the view's tag. The item's checked flag picks the label color:
 * white when checked, interactiveRed otherwise. The adapter reads from the same list it hands to
 * ArrayAdapter, so changes made to that list appear at the next redraw.
 */
package com.midanor.geelyconsumer.common.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.bean.MenuItem;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

import java.util.List;

public class MenuAdapter extends ArrayAdapter {

    private Context mContext;
    private List<MenuItem> mList;

    public MenuAdapter(Context context, List<MenuItem> list) {
        // Resource id 0 is passed because getView inflates its own row layout; the list is shared
        // with the superclass so getCount matches mList.
        super(context, 0, list);

        mContext = context;
        mList = list;
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, @Nullable View contentView, @NonNull ViewGroup parent) {
        ViewHolder vh;
        // A null view means no recycled row is available: the layout is inflated and a new holder
        // is stored in its tag; otherwise the holder is read back from the tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dt_item_menu, parent, false);
            vh = new ViewHolder(contentView);
            contentView.setTag(vh);
        } else {
            vh = (ViewHolder) contentView.getTag();
        }

        vh.getTagView().setText(mList.get(position).getText());

        vh.ivIcon.setImageResource(mList.get(position).getResId());
        // Color is set in both branches because a recycled row keeps the color of its previous
        // item.
        if (mList.get(position).isChecked()) {
            vh.getTagView().setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            vh.getTagView().setTextColor(mContext.getResources().getColor(R.color.interactiveRed));
        }

        return contentView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_type) MicrosoftYaHeiUIBoldTextView tvTag;
        @BindView(R.id.iv_icon) ImageView ivIcon;

        public ViewHolder(View view) {
            // Fills tvTag and ivIcon through the matching ViewBinding class; the view must contain
            // tv_type and iv_icon.
            ButterKnife.bind(this, view);
        }

        public MicrosoftYaHeiUIBoldTextView getTagView() {
            return tvTag;
        }

    }
}
