/*
 * Shows the goods of one order as list rows, one OrderItemBean per position. getView inflates a
 * row once, keeps a ViewHolder in its tag for reuse, and picks text colours from the isGrey flag
 * given at construction. It then writes the image, name, description, count and prices. Amounts
 * arrive as strings in hundredths and are divided by 100 before FormatUtil.formatDouble, so
 * "12345" is formatted from 123.45.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItemBean;

import java.util.List;

public class OrderListItemAdapter extends ArrayAdapter {

    private Context mContext;
    /**
     * The same list handed to ArrayAdapter, so its getCount and the get(position) calls here index
     * the same entries.
     */
    private List<OrderItemBean> mList;
    /**
     * Fixed for the adapter's lifetime. When true, names and descriptions use the gray colour
     * instead of blue and white.
     */
    private boolean isGrey = false;

    public OrderListItemAdapter(Context context, List<OrderItemBean> list, boolean isGrey) {
        super(context, 0, list);
        this.mContext = context;
        this.mList = list;
        this.isGrey = isGrey;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_item_list_order_item_goods, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set both colours, because a recycled row keeps the colours of the item it
        // showed before.
        if (isGrey) {
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            viewHolder.tvContext.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.informativeBlue));
            viewHolder.tvContext.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        Tools.loadImg(mContext, mList.get(position).getUrl(), R.drawable.dt_placeholder_goods, viewHolder.ivCover);
        viewHolder.tvName.setText(mList.get(position).getName());
        viewHolder.tvContext.setText(mList.get(position).getContext());
        // A quantity of 3 reads "x3".
        viewHolder.tvNum.setText("x" + mList.get(position).getNum());
        // Order type 0 shows the total money under the price label and, if the price is present,
        // shows it as a deposit line. Any other type shows the price itself and hides the second
        // line. For type 0 getTotalMoney must parse as a number, and for other types getPrice
        // must, or parseDouble throws.
        if (mList.get(position).getOrderType() == 0) {
            viewHolder.tvPrice.setText("价格" + "  ￥" + FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getTotalMoney()) / 100));
            if (!TextUtils.isEmpty(mList.get(position).getPrice()))
                viewHolder.tvTotalMoney.setText("定金" + "  ￥" + FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getPrice()) / 100));
            // Text is written only when the price is non-empty, so hiding the view in the other
            // case keeps a recycled row's old text out of sight.
            viewHolder.tvTotalMoney.setVisibility(TextUtils.isEmpty(mList.get(position).getPrice()) ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.tvPrice.setText("￥" + FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getPrice()) / 100));
            viewHolder.tvTotalMoney.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        MicrosoftYaHeiUIBoldTextView tvName;
        @BindView(R.id.tv_context)
        MicrosoftYaHeiUIBoldTextView tvContext;
        @BindView(R.id.tv_price)
        MicrosoftYaHeiUIBoldTextView tvPrice;
        @BindView(R.id.tv_number)
        MicrosoftYaHeiUIBoldTextView tvNum;
        @BindView(R.id.tv_total_money)
        MicrosoftYaHeiUIBoldTextView tvTotalMoney;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
