/*
 * Shows orders in a RecyclerView, alternating between two row layouts. For each order it builds
 * OrderItemBean entries for a nested OrderListItemAdapter and sets the status label and action
 * buttons from the order status and type. Orders with status 0 or 1 and time left also show a
 * countdown. Clicks on three row views go to the listener with the position. Countdown ticks and
 * the countdown end go back to the hosting fragment only when it is an OrderListFragment or an
 * OrderPayFragment.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.iwgang.countdownview.CountdownView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItemBean;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderPayFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends RecyclerView.Adapter<ViewHolder> {

	private List<Data> mList;
	private Context mContext;
	private OnItemClickListener listener;
	/**
	 * This stays null with the three-argument constructor, and then both countdown callbacks do
	 * nothing.
	 */
	private BaseFragment mBaseFragment;

	public OrderListAdapter(BaseFragment baseFragment, Context context, List<Data>
			objects, OnItemClickListener listener) {
		mBaseFragment = baseFragment;
		mList = objects;
		mContext = context;
		this.listener = listener;
	}

	public OrderListAdapter(Context context, List<Data> objects, OnItemClickListener
			listener) {
		mList = objects;
		mContext = context;
		this.listener = listener;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = null;
		// getItemViewType returns only 0 or 1, so one of these cases always inflates a view.
		switch (viewType) {
			case 0:  //左侧
				convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_left, parent, false);
				break;
			case 1:  //右侧
				convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_right, parent, false);
				break;
		}


		return new ViewHolder(convertView);
	}

	@Override
	public int getItemViewType(int position) {
		// Even positions get type 1, the right-hand layout, and odd positions get type 0. For
		// example, positions 0, 1 and 2 give right, left, right.
		if (position % 2 == 0) {
			return 1;
		} else {
			return 0;
		}

	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		holder.itemView.setLayoutParams(layoutParams);
		// The position is captured at bind time, and all three targets report through one callback
		// that tells them apart by the view passed in.
		holder.tvDoNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemListener(position, view);
			}
		});
		holder.tvShowInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemListener(position, view);
			}
		});
		holder.llInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemListener(position, view);
			}
		});
		List<OrderItemBean> mOrderItems = new ArrayList<>();
		//0:整车
		int orderType = mList.get(position).getOrder().getOrderType();
		Map<String, String> attr = new HashMap<>();
		String deString = "";
		String num = "";
		String price = "";
		String item_name = "";
		String returnFee = "";
		String img = "";
		// Each order item yields one bean, and deString is reset for each item. Unlike the detail
		// adapter, entries from every attribute map are appended without merging, so a repeated
		// key appears twice.
		for (int i = 0; i < mList.get(position).getOrderItems().size(); i++) {
			deString = "";
			for (int j = 0; j < mList.get(position).getOrderItems().get(i).getAttributeMap().size(); j++) {
				for (Map.Entry entry : mList.get(position).getOrderItems().get(i).getAttributeMap().get(j).getAttributeMap().entrySet()) {
					deString = deString + (String) entry.getKey() + ":" + (String) entry.getValue() + ";";
				}
			}
			item_name = mList.get(position).getOrderItems().get(i).getItemName();
			num = mList.get(position).getOrderItems().get(i).getQuantity() +"";   //商品数量
			// For whole-vehicle orders (type 0), every bean carries the vehicle deposit fee as
			// returnFee and the order-level origin fee as price, so getOrderVehicle must be
			// non-null. For other types, each bean carries its own item fee and an empty price.
			if(mList.get(position).getOrder().getOrderType()==0) {    //整车
				returnFee =   mList.get(position).getOrderVehicle().getDepositFee();
				price = mList.get(position).getOrder().getOriginFee()+"";
			}else {    //商品
				returnFee =   mList.get(position).getOrderItems().get(i).getOriginFee()+"";
				price = "";
			}
			orderType= mList.get(position).getOrder().getOrderType();
			img = mList.get(position).getOrderItems().get(i).getItemImage();
			// After trimming, any "null" is removed; for example, "color:null;" becomes "color:;".
			mOrderItems.add(new OrderItemBean(item_name, num, deString.trim().replace("null", ""), returnFee, img, orderType,price));
		}
		// Returning false leaves touches unconsumed, so they continue to the nested list and its
		// parents.
		holder.mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return false;
			}
		});
		holder.tvOrderNum.setText(mList.get(position).getOrder().getId());
		setButtonStyle(holder, mList.get(position).getOrder().getStatus(), orderType);
		// isOver is true for statuses -1 and 99, the same two that setButtonStyle labels as
		// closed, and it is handed to the nested adapter.
		boolean isOver = mList.get(position).getOrder().getStatus() == -1 || mList.get(position).getOrder().getStatus() == 99;
		holder.mListView.setEnabled(false);
		holder.mListView.setAdapter(new OrderListItemAdapter(mContext, mOrderItems, isOver));
		// The countdown row and bindData are used only for status 0 or 1 with getTime() above
		// zero. For example, status 1 with time 0 hides the row and skips bindData.
		if (mList.get(position).getOrder().getStatus() == 0 || mList.get(position).getOrder().getStatus() == 1) {
				if(mList.get(position).getTime() > 0) {
				holder.llTip.setVisibility(View.VISIBLE);
				holder.bindData(mList.get(position));
			}else{
				holder.llTip.setVisibility(View.GONE);
			}
		} else {
			holder.llTip.setVisibility(View.GONE);
		}
		// Both countdown listeners are set on every bind and act only while llTip is visible, so
		// rows bound with the tip hidden never trigger a reload or refresh.
		holder.tvTip.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
			@Override
			public void onEnd(CountdownView cv) {
				if (holder.llTip.getVisibility() == View.VISIBLE) {
					if (mBaseFragment != null && mBaseFragment instanceof OrderListFragment) {
						((OrderListFragment) mBaseFragment).loadData(position);
					} else if (mBaseFragment != null && mBaseFragment instanceof OrderPayFragment) {
						((OrderPayFragment) mBaseFragment).loadData(position);
					}
				}
			}
		});
		// Every 1000 ms the remaining time, cast to int, is passed with the captured position to
		// the fragment's refreshData.
		holder.tvTip.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
			@Override
			public void onInterval(CountdownView cv, long remainTime) {
				if (holder.llTip.getVisibility() == View.VISIBLE) {
					if (mBaseFragment != null && mBaseFragment instanceof OrderListFragment) {
						((OrderListFragment) mBaseFragment).refreshData(position, (int) remainTime);
					} else if (mBaseFragment != null && mBaseFragment instanceof OrderPayFragment) {
						((OrderPayFragment) mBaseFragment).refreshData(position, (int) remainTime);
					}
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}


	/**
	 * The status picks the label, and only types 0 and 2 get action buttons, and only for statuses
	 * 0, 80 and 1 (type 0) or 0, 80, 1, 3, 4 and 5 (type 2). tvTip is made INVISIBLE rather than
	 * GONE in the other cases, so it keeps its space. A status outside the switch changes nothing,
	 * leaving a recycled holder showing the previous order's state.
	 */
	private void setButtonStyle(ViewHolder holder, int status, int type) {
		switch (status) {
			case 0:
			case 80:
				// Types 0 and 2 differ only in the status label; both show cancel, confirm and the
				// countdown.
				if (type == 0) {
					holder.tvStatus.setText("等待处理");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("确认订单");
					holder.llNext.setVisibility(View.VISIBLE);
					holder.tvDoNext.setVisibility(View.VISIBLE);
					holder.tvShowInfo.setVisibility(View.VISIBLE);
					holder.tvTip.setVisibility(View.VISIBLE);
				} else  if (type == 2) {
					holder.tvStatus.setText("待处理");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("确认订单");
					holder.llNext.setVisibility(View.VISIBLE);
					holder.tvDoNext.setVisibility(View.VISIBLE);
					holder.tvShowInfo.setVisibility(View.VISIBLE);
					holder.tvTip.setVisibility(View.VISIBLE);
				} else {
					holder.tvStatus.setText("待处理");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				}
				break;
			case 1:
				// Pending payment offers cancel and pay only for types 0 and 2; any other type
				// shows just the label.
				if (type == 0 || type == 2) {
					holder.tvStatus.setText("待付款");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("去付款");
					holder.llNext.setVisibility(View.VISIBLE);
					holder.tvDoNext.setVisibility(View.VISIBLE);
					holder.tvShowInfo.setVisibility(View.VISIBLE);
					holder.tvTip.setVisibility(View.VISIBLE);
				} else {
					holder.tvStatus.setText("待付款");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				}
				break;
			case 5: // 已完成
				// Only type 2 gets a button once completed. Type 0 sets texts but hides every
				// action view.
				if (type == 2) {
					holder.tvStatus.setText("已完成");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("查看评价");
					holder.llNext.setVisibility(View.VISIBLE);
					holder.tvDoNext.setVisibility(View.VISIBLE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				} else if (type == 0) {
					holder.tvStatus.setText("交车完成");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("CHA");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				} else {
					holder.tvStatus.setText("已完成");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				}
				break;
			case -1: // 订单关闭
			case 99: // 交易关闭
				// Closed orders of every type hide all actions, whatever texts are set here.
				holder.tvStatus.setText("交易关闭");
				holder.tvShowInfo.setText("取消");
				holder.tvDoNext.setText("评价");
				holder.tvDoNext.setVisibility(View.GONE);
				holder.tvShowInfo.setVisibility(View.GONE);
				holder.llNext.setVisibility(View.GONE);
				holder.llNext.setVisibility(View.GONE);
				holder.tvTip.setVisibility(View.INVISIBLE);
				break;
			case 3:
				// Only type 2 can open logistics when shipped; type 0 gets its own label and no
				// buttons.
				if (type == 2) {
					holder.tvStatus.setText("已发货");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("查看物流");
					holder.tvDoNext.setVisibility(View.VISIBLE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.llNext.setVisibility(View.VISIBLE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				} else if (type == 0) {    //整车
					holder.tvStatus.setText("待交车");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				} else {
					holder.tvStatus.setText("已发货");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				}
				break;
			case 2:
				// Status 2 hides every action for every type; only the label depends on the type.
				if (type == 0) {    //整车
					holder.tvStatus.setText("预订完成");
				} else {
					holder.tvStatus.setText("待发货");
				}
				holder.llNext.setVisibility(View.GONE);
				holder.tvDoNext.setVisibility(View.GONE);
				holder.tvShowInfo.setVisibility(View.GONE);
				holder.tvTip.setVisibility(View.INVISIBLE);
				break;
			case 4: // 待评价
				// Only type 2 gets the review button; type 0 shows the same label as completed
				// type-0 orders.
				if (type == 2) {
					holder.tvStatus.setText("待评价");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("评价");
					holder.llNext.setVisibility(View.VISIBLE);
					holder.tvDoNext.setVisibility(View.VISIBLE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				} else if (type == 0) {
					holder.tvStatus.setText("交车完成");
					holder.tvShowInfo.setText("取消");
					holder.tvDoNext.setText("CHA");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				} else {
					holder.tvStatus.setText("待评价");
					holder.llNext.setVisibility(View.GONE);
					holder.tvDoNext.setVisibility(View.GONE);
					holder.tvShowInfo.setVisibility(View.GONE);
					holder.tvTip.setVisibility(View.INVISIBLE);
				}
				break;
		}

	}


	public interface OnItemClickListener {

		void onItemListener(int position, View view);

	}

}
