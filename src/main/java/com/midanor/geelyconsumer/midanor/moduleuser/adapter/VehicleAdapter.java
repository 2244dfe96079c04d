/*
 * Fills a list with one order-confirm row per VehicleItem. getView reuses a recycled row when one
 * is given, or else inflates dt_u_item_order_confirm and stores a ButterKnife-bound ViewHolder in
 * the row's tag. It then writes the product image, a joined attribute string, the dealer name, the
 * item name and the quantity. When a deposit is present it also writes the deposit and the total
 * price. ArrayAdapter takes the row count from the same list handed to super.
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
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleItem;

import java.util.List;
import java.util.Map;

public class VehicleAdapter extends ArrayAdapter {
    private List<VehicleItem> mList;
    private Context mContext;

    public VehicleAdapter(Context context, List<VehicleItem> list) {
        // Resource id 0 is never inflated, because getView is overridden and inflates its own
        // layout.
        super(context, 0, list);
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so view binding runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.dt_u_item_order_confirm, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty URL shows the fixed product drawable; any other URL is loaded with a
        // placeholder.
        if (mList.get(position).getOrderItem().getItemImage() != null && !(mList.get(position)
                .getOrderItem().getItemImage().equals(""))) {
            String url = mList.get(position).getOrderItem().getItemImage();
            Tools.loadImg(mContext, url, R.drawable.dt_placeholder_goods, holder.ivCover);
        } else {
            holder.ivCover.setImageResource(R.drawable.dt_t_img_product);
        }

        // Each non-null, non-empty map in the attribute list adds "key:value;" per entry, in the
        // map's iteration order; maps {color=red} and {size=L} give "color:red;size:L;". The
        // attribute list itself must be non-null, since its size is read.
        String mesContext = "";
        for (int i = 0; i < mList.get(position).getOrderItem().getAttributeMap().size(); i++) {

            if (mList.get(position).getOrderItem().getAttributeMap().get(i).getAttributeMap() !=
                    null && mList.get(position)
                    .getOrderItem().getAttributeMap().get(i)
                    .getAttributeMap().size() > 0) {
                for (Map.Entry<String, String> entry : mList.get(position).getOrderItem().getAttributeMap
                        ().get(i).getAttributeMap().entrySet()) {
                    mesContext = mesContext + entry.getKey() + ":" + entry.getValue() +
                            ";";
                }
            }
        }

        holder.tvShop.setText(mList.get(position).getDealerName());
        holder.tvName.setText(mList.get(position).getOrderItem().getItemName());
        // A quantity of 2 is shown as "x2".
        holder.tvNum.setText("x" + mList.get(position).getOrderItem().getQuantity());
        holder.tvContext.setText(mesContext);
        // The deposit string is parsed as a number and divided by 100 before formatting, so
        // "50000" becomes 500.0. When non-empty, it must parse as a double.
        // The total price is written only when the deposit is non-empty. The origin fee is also
        // divided by 100, so 12345 becomes 123.45.
        if (!TextUtils.isEmpty(mList.get(position).getDeposit())) {
            holder.tvPrice.setText("定金 ￥" + (FormatUtil.formatDouble((Double.parseDouble
                    (mList.get(position).getDeposit()) / 100))));
            holder.tvTotalPrice.setText("价格 ￥" + (FormatUtil.formatDouble((Double.parseDouble
                    ("" + mList.get(position).getOrderItem().getOriginFee()) / 100))));
        } else {
            holder.tvPrice.setText("");
        }

        return convertView;
    }

    /**
     * Non-static holder whose fields are filled by ButterKnife.bind through
     * VehicleAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        MicrosoftYaHeiUIBoldTextView tvName;
        @BindView(R.id.tv_content)
        MicrosoftYaHeiUIBoldTextView tvContext;
        @BindView(R.id.tv_num)
        MicrosoftYaHeiUIBoldTextView tvNum;
        @BindView(R.id.et_shop)
        SofiaProTextView tvShop;
        @BindView(R.id.tv_price)
        SofiaProTextView tvPrice;
        @BindView(R.id.tv_total_price)
        MicrosoftYaHeiUIBoldTextView tvTotalPrice;

        /**
         * The fields are null until this bind call returns.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
