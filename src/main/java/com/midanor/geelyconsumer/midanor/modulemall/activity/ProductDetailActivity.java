/*
 * Shows a fixed product description built from resources. The title string has its last four
 * characters colored with the green highlight color, and the cover image and body text are fixed
 * resources.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_product_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        showTestContent();
    }

    private void showTestContent() {
        SpannableString spannableString = new SpannableString(getString(R.string.t_product_title));
        // For a 10-character title, characters 6 to 9 are colored; titles of four characters or
        // fewer keep the default color. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge of the span uncolored.
        if (spannableString.length() > 4){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Tools.getColor(this,R.color.green_highlight_txt));
            spannableString.setSpan(colorSpan,spannableString.length()-4,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(spannableString);
        ivCover.setImageResource(R.drawable.dt_t_img_product);
        tvContent.setText(R.string.t_product_content);
    }
}
