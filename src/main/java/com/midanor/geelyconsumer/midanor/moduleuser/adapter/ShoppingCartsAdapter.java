/*
 * Shows shopping-cart entries, one CartItems per row, alternating two row layouts by position.
 * getView fills a cached ViewHolder with the status, name, attributes, quantity, image and prices,
 * with the prices chosen by item type. It wires the minus, plus and checkbox controls to one
 * OnItemClickListener, which receives the row position and the clicked view. An edit flag, changed
 * through setEdit, decides whether the quantity buttons show, and rows reflect it as they are next
 * drawn.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CartItems;

import java.util.List;

public class ShoppingCartsAdapter extends ArrayAdapter {

    public Context mContext;
    private boolean isEdit = false;
    /**
     * Shared with ArrayAdapter, which counts rows from it; getView reads the entry again on every
     * call.
     */
    public List<CartItems> mList;
    private OnItemClickListener listener;
    private ShoppingCartsActivity activity;

    public ShoppingCartsAdapter(Context context, List<CartItems> list, OnItemClickListener listener, ShoppingCartsActivity activity) {
        super(context, 0, list);
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
        this.activity = activity;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values of getItemViewType: position % 2 yields only 0 and 1 for
        // non-negative positions.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The layout is chosen only when a row is first inflated, by the parity of position:
            // odd gives left, even gives right. getItemViewType reuses a row only at its parity.
            // Both layouts must hold every id the ViewHolder binds.
            if (position % 2 != 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_shopping_cart_left, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_shoping_cart_right, null);
            }
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Status 1 hides the status label; every other value shows it.
        if (mList.get(position).getItemStatus() == 1) {
            viewHolder.tvStatus.setVisibility(View.GONE);
        } else {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE outside edit mode, so the controls keep their space and the
        // row does not shift when the mode toggles.
        if (isEdit) {
            viewHolder.llAdd.setVisibility(View.VISIBLE);
            viewHolder.llMin.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llAdd.setVisibility(View.INVISIBLE);
            viewHolder.llMin.setVisibility(View.INVISIBLE);
        }
        // Type 0 entries get a black background, show the deposit line from the sku's extra price,
        // and use the origin price as the price. Any other type gets dark blue, hides the deposit
        // line and shows the sku price. Amounts are in hundredths, so a deposit of 500000 is
        // formatted from 5000.0.
        if (mList.get(position).getCartItem().getType() == 0) {
            viewHolder.vBg.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            viewHolder.llVehicleMoney.setVisibility(View.VISIBLE);
            viewHolder.tvType.setText("定金");
            // Prefixing "" turns the getter's value into its string form before parsing, whatever
            // type it returns.
            viewHolder.tvVehileMoney.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble("" + mList.get(position).getSku().getExtraPrice().getDeposit()) / 100));
            viewHolder.tvPriceType.setText("价格");
            viewHolder.tvPrice.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble("" + mList.get(position).getSku().getExtraPrice().getOriginPrice()) / 100));
        } else {
            viewHolder.vBg.setBackgroundColor(mContext.getResources().getColor(R.color.dark_blue));
            viewHolder.tvPriceType.setText("价格");
            viewHolder.llVehicleMoney.setVisibility(View.GONE);
            viewHolder.tvPrice.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble("" + mList.get(position).getSku().getPrice()) / 100));
        }
        // setChecked does not fire an OnClickListener, so restoring the stored state here never
        // reports a click.
        viewHolder.cbStatus.setChecked(mList.get(position).isChecked());
        // The sku name wins when it is non-empty; otherwise the cart item's own name is shown.
        if (TextUtils.isEmpty(mList.get(position).getSku().getName())) {
            viewHolder.tvName.setText(mList.get(position).getCartItem().getItemName());
        } else {
            viewHolder.tvName.setText(mList.get(position).getSku().getName());
        }

        // Builds "key:val" pairs joined by ";" and skips attributes whose key is null or empty.
        // For example, the attributes (color, red), ("", x), (size, L) give "color:red;size:L". A
        // null list leaves the empty string, which still overwrites a recycled row's old text.
        String attrsTemp = "";
        if (mList.get(position).getSku().getAttrs() != null) {
            for (int i = 0; i < mList.get(position).getSku().getAttrs().size(); i++) {
                if (mList.get(position).getSku().getAttrs().get(i).getAttrKey() != null && !mList.get(position).getSku().getAttrs().get(i).getAttrKey().equals("")) {
                    if (attrsTemp.equals("")) {
                        attrsTemp = attrsTemp + mList.get(position).getSku().getAttrs().get(i).getAttrKey() + ":" + mList.get(position).getSku().getAttrs().get(i).getAttrVal();
                    } else {
                        attrsTemp = attrsTemp + ";" + mList.get(position).getSku().getAttrs().get(i).getAttrKey() + ":" + mList.get(position).getSku().getAttrs().get(i).getAttrVal();
                    }
                }
            }
        }
        viewHolder.tvParam.setText(attrsTemp);
        viewHolder.tvNum.setText("" + mList.get(position).getCartItem().getQuantity());
        // Same fallback as the name: the sku image when present, otherwise the item image, each
        // passed with the goods placeholder.
        if (TextUtils.isEmpty(mList.get(position).getSku().getImage())) {
            Tools.loadImg(mContext, mList.get(position).getItemImage(), R.drawable.dt_placeholder_goods, viewHolder.ivCover);
        } else {
            Tools.loadImg(mContext, mList.get(position).getSku().getImage(), R.drawable.dt_placeholder_goods, viewHolder.ivCover);
        }
        // Listeners are replaced on each getView, so the captured position is the current item's
        // and not the item a recycled row showed before. All three controls call the same method,
        // and the listener tells them apart by the view it receives.
        viewHolder.llMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemListener(position, view);
            }
        });
        viewHolder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemListener(position, view);
            }
        });

        // The checkbox toggles itself before its OnClickListener runs, so the listener sees the
        // new checked state on the view.
        viewHolder.cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemListener(position, view);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind; one instance lives in each row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        MicrosoftYaHeiUIBoldTextView tvName;
        @BindView(R.id.tv_param)
        MicrosoftYaHeiUIBoldTextView tvParam;
        @BindView(R.id.tv_number)
        MicrosoftYaHeiUIBoldTextView tvNum;
        @BindView(R.id.ll_min)
        LinearLayout llMin;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.cb_check)
        CheckBox cbStatus;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_price)
        MicrosoftYaHeiUIBoldTextView tvPrice;
        @BindView(R.id.v_bg)
        View vBg;
        @BindView(R.id.tv_price_type)
        MicrosoftYaHeiUIBoldTextView tvPriceType;
        @BindView(R.id.tv_type)
        MicrosoftYaHeiUIBoldTextView tvType;
        @BindView(R.id.tv_vehicle_money)
        MicrosoftYaHeiUIBoldTextView tvVehileMoney;
        @BindView(R.id.ll_vehicle_money)
        LinearLayout llVehicleMoney;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Single callback for minus, plus and checkbox clicks. position is the row's adapter position,
     * and view is the control that was clicked.
     */
    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }

}
