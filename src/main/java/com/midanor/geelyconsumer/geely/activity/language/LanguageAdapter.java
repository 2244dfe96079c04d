/*
 * Binds LanguageItem rows to the language list. Each row shows the item's name resource and sets
 * the select icon's selected state from the item's checked flag. The checked flags in the data
 * hold the selection: setLanguage rewrites them and getSelectedLanguege reads them back.
 */
package com.midanor.geelyconsumer.geely.activity.language;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.LanguageItem;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    public LanguageAdapter(@LayoutRes int layoutResId, List<LanguageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        helper.setText(R.id.tv_launguage_name, item.getLanguageNameRes());
        ImageView imgSelect = helper.getView(R.id.iv_language_select);
        imgSelect.setSelected(item.isChecked());

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        View topLine = holder.getView(R.id.v_bottom_line);
        View bottomLine = holder.getView(R.id.v_bottom_line_two);
        if (position == getItemCount() - 1) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Checks only the item at index and clears all others; an index outside the list clears every
     * item. notifyDataSetChanged then redraws all rows.
     */
    public void setLanguage(int index) {
        for (int i = 0; i < mData.size(); i++) {
            LanguageItem item = mData.get(i);
            item.setChecked(index == i);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the first checked item, or the first item when none is checked; with an empty list,
     * get(0) throws.
     */
    public LanguageItem getSelectedLanguege() {
        for (LanguageItem languageItem : mData) {
            if (languageItem.isChecked()) {
                return languageItem;
            }
        }
        return mData.get(0);
    }
}
