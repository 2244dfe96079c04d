/*
 * Fills one list row per OrderItems entry with its attributes, name, quantity, price and image,
 * and chooses which after-sale buttons the row shows. getView keeps each row's ViewHolder in the
 * view tag and writes the texts. It then calls setButton, which combines the order-wide status
 * given to the constructor with the item's own after-sale fields. A click on either after-sale
 * button is passed to the listener with the row position, so a null listener throws on click.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderItems;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderDetailAdapter extends ArrayAdapter {

	private Context mContext;
	/**
	 * getView reads items through this reference, while the row count comes from the ArrayAdapter
	 * superclass that received the same list.
	 */
	private List<OrderItems> mList;
	private OnItemClickListener listener;
	/**
	 * This value is compared with "-1", "1" and "2" in setButton and applies to every row alike.
	 */
	private String orderStatus;

	public OrderDetailAdapter(Context context, List<OrderItems> objects, String orderStatus, OnItemClickListener listener) {
		super(context, 0, objects);
		mContext = context;
		mList = objects;
		this.listener = listener;
		this.orderStatus = orderStatus;
	}

	@NonNull
	@Override
	public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so inflation and view lookup
		// happen only once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_detail, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The attribute maps of all entries are merged, so a key repeated in a later entry
		// overwrites the earlier value. Keys are then written as "key:value;" in HashMap order,
		// which is not fixed; for example, {color=red} and {size=L} give "color:red;size:L;" or
		// the reverse.
		Map<String, String> attr = new HashMap<>();
		String deString = "";
		for (int i = 0; i < mList.get(position).getAttributeMap().size(); i++) {
			attr.putAll(mList.get(position).getAttributeMap().get(i).getAttributeMap());
		}
		Set key = attr.keySet();
		for (Iterator it1 = key.iterator(); it1.hasNext(); ) {
			String kk = (String) it1.next();
			deString += kk + ":" + attr.get(kk) + ";";
		}
		// Removing "null" turns "size:null;" into "size:;", but it also strips the same four
		// letters from real text.
		holder.tvContent.setText(deString.replace("null", ""));
		holder.tvName.setText(mList.get(position).getItemName());
		holder.tvNum.setText("x " + mList.get(position).getQuantity());
		// The fee is divided by 100 before formatting, so 12345 becomes 123.45. Appending "" lets
		// parseDouble accept whatever type the getter returns, and a null fee throws
		// NumberFormatException.
		holder.tvPrice.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble(mList.get(position).getOriginFee() + "") / 100)));
		Tools.loadImg(mContext, mList.get(position).getItemImage(), R.drawable
				.dt_placeholder_goods, holder.ivIamge);
		setButton(holder, mList.get(position));
		holder.tvReturnMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both buttons report through the same callback; the listener tells them apart by
				// the view it receives.
				listener.onItemListener(view, position);
			}
		});
		holder.tvReturnGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemListener(view, position);
			}
		});
		return convertView;
	}

	/**
	 * orderStatus, getType() and getAftermarketStatus() must be non-null because equals is called
	 * on them. Status "-1", or a type other than "0" or "1", leaves all three views hidden.
	 */
	private void setButton(ViewHolder holder, OrderItems orderItems) {
		// Everything is hidden first because a recycled row keeps the previous item's visibility
		// and text.
		holder.llApply.setVisibility(View.GONE);
		holder.tvReturnMoney.setVisibility(View.GONE);
		holder.tvReturnGoods.setVisibility(View.GONE);
		// With no after-sale id, the buttons depend on the order status. Otherwise they depend on
		// the item's request type and progress.
		if (orderItems.getOrderAftermarketId() == null || orderItems.getOrderAftermarketId().equals("")) {     //未发起售后申请
			if (!orderStatus.equals("-1")) {   //订单关闭显示空
				if (orderStatus.equals("1")) {   //待付款不显示按钮
					holder.tvReturnMoney.setText("退款");
					holder.llApply.setVisibility(View.GONE);
					holder.tvReturnMoney.setVisibility(View.GONE);
					holder.tvReturnGoods.setVisibility(View.GONE);
				} else if (orderStatus.equals("2")) {  //待发货仅显示退款
					holder.tvReturnMoney.setText("退款");
					holder.llApply.setVisibility(View.VISIBLE);
					holder.tvReturnMoney.setVisibility(View.VISIBLE);
					holder.tvReturnGoods.setVisibility(View.GONE);
				} else {
					holder.tvReturnMoney.setText("退款");
					holder.tvReturnGoods.setText("退款退货");
					holder.llApply.setVisibility(View.VISIBLE);
					holder.tvReturnMoney.setVisibility(View.VISIBLE);
					holder.tvReturnGoods.setVisibility(View.VISIBLE);
				}
			}
		} else {    //发起了售后申请
			if (orderItems.getType().equals("0")) {    //退款
				// Only "4" counts as finished; every other value shows the in-progress label.
				if (orderItems.getAftermarketStatus().equals("4")) {   //售后已完成
					holder.tvReturnMoney.setText("退款完成");
					holder.llApply.setVisibility(View.VISIBLE);
					holder.tvReturnMoney.setVisibility(View.VISIBLE);
					holder.tvReturnGoods.setVisibility(View.GONE);
				} else {
					holder.tvReturnMoney.setText("退款中");
					holder.llApply.setVisibility(View.VISIBLE);
					holder.tvReturnMoney.setVisibility(View.VISIBLE);
					holder.tvReturnGoods.setVisibility(View.GONE);
				}
			} else if (orderItems.getType().equals("1")) {   //退货退款
				if (orderItems.getAftermarketStatus().equals("4")) {   //售后已完成
					holder.tvReturnGoods.setText("退款退货完成");
					holder.llApply.setVisibility(View.VISIBLE);
					holder.tvReturnMoney.setVisibility(View.GONE);
					holder.tvReturnGoods.setVisibility(View.VISIBLE);
				} else {
					holder.tvReturnGoods.setText("退款退货中");
					holder.llApply.setVisibility(View.VISIBLE);
					holder.tvReturnMoney.setVisibility(View.GONE);
					holder.tvReturnGoods.setVisibility(View.VISIBLE);
				}
			}
		}
	}


	/**
	 * The constructor fills these fields through ButterKnife.bind, and getView stores the holder
	 * as the row's tag.
	 */
	class ViewHolder {
		@BindView(R.id.tv_name)
		MicrosoftYaHeiUIBoldTextView tvName;
		@BindView(R.id.tv_content)
		MicrosoftYaHeiUIBoldTextView tvContent;
		@BindView(R.id.tv_num)
		MicrosoftYaHeiUIBoldTextView tvNum;
		@BindView(R.id.iv_cover)
		ImageView ivIamge;
		@BindView(R.id.tv_return_money)
		MicrosoftYaHeiUIBoldTextView tvReturnMoney;
		@BindView(R.id.tv_return_good)
		MicrosoftYaHeiUIBoldTextView tvReturnGoods;
		@BindView(R.id.ll_apply)
		LinearLayout llApply;
		@BindView(R.id.tv_price)
		SofiaProTextView tvPrice;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener {
		void onItemListener(View view, int position);
	}

}
