/*
 * Builds the rows of an order list: each Data entry becomes one row showing the order id, a status
 * label with action buttons chosen from the order's status code, and a nested list of the order's
 * items. Rows alternate between two layouts by position parity, and the view-type methods report
 * the same parity so a recycled view always has the matching layout. getView flattens each item's
 * attribute maps into a spec text and hands the built OrderItemBean list to an
 * OrderListItemAdapter for the inner list. The three clickable parts forward the row position and
 * the clicked view to the one OnItemClickListener passed in.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItemBean;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.OrderListItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单适配器
 */
public class MyOderAdapter extends ArrayAdapter {

    /**
     * Receives clicks from tvDoNext, tvShowInfo and llInfo; clicks call it without a null check,
     * so it must be non-null.
     */
    private OnItemClickListener listener;
    /**
     * getView reads rows from this reference directly rather than through getItem.
     */
    private List<Data> mList;
    private Context mContext;

    public MyOderAdapter(Context context, List<Data> list, OnItemClickListener itemListener) {
        super(context, 0, list);
        mContext = context;
        mList = list;
        listener = itemListener;
    }

    @Override
    public int getViewTypeCount() {
        // Pairs with getItemViewType so the list only hands getView a convertView inflated for the
        // same parity.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd positions type 1; for example, position 3 is type 1
        // and uses the left layout.
        return position % 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Odd positions inflate the left layout and even positions the right one, so position
            // 0 gets right and position 1 gets left.
            if (position % 2 != 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_left, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_right, null);
            }
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the tag so a recycled row can skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every call, replacing those from the row's previous position
        // so the captured position is current.
        viewHolder.tvDoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 listener.onItemListener(position,v);
            }
        });
        viewHolder.tvShowInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position,v);
            }
        });

        viewHolder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position,v);
            }
        });


        // itemsList is rebuilt on each call and given to a new inner adapter below, so nothing
        // carries over from a recycled row.
        List<OrderItemBean> itemsList = new ArrayList<>();
        int orderType = mList.get(position).getOrder().getOrderType();
        String spec = "";
        Map<String, String> attributeMap = new HashMap<>();
        // Each order item's list of attribute groups is merged into one map; a key that appears in
        // several groups keeps the value from the last group.
        for (int i = 0; i < mList.get(position).getOrderItems().size(); i++) {
            spec = "";
            // spec and the map are reset per item so one item's attributes don't leak into the
            // next item's spec.
            attributeMap.clear();
            for (int j = 0; j < mList.get(position).getOrderItems().get(i).getAttributeMap().size(); j++) {
                attributeMap.putAll(mList.get(position).getOrderItems().get(i).getAttributeMap().get(j).getAttributeMap());
            }
            // HashMap iteration order is unspecified, so the spec lines can come out in any order:
            // {color=red, size=L} gives "color:red\nsize:L\n" or the reverse, and trim below drops
            // the final newline.
            for (String key : attributeMap.keySet()
                    ) {
                String attributeKey = key;
                String attributeValue = attributeMap.get(key);
                spec += attributeKey + ":" + attributeValue + "\n";
            }
            String name = mList.get(position).getOrderItems().get(i).getItemName();
            String num = mList.get(position).getOrderItems().get(i).getQuantity() + "";
            // The price is the order-level origin fee, so every item in one order carries the same
            // price string.
            String price = mList.get(position).getOrder().getOriginFee() + "";
            String imageUrl = mList.get(position).getOrderItems().get(i).getItemImage();

            itemsList.add(new OrderItemBean(name, num, spec.trim(), price, imageUrl, orderType));
        }
        viewHolder.tvOrderNum.setText(mList.get(position).getOrder().getId());
        setButtonStyle(viewHolder, mList.get(position).getOrder().getStatus());
        viewHolder.mListView.setAdapter(new OrderListItemAdapter(mContext, itemsList, false));

        return convertView;
    }

    /**
     * Maps an order status code to the status label and to which of tvTip, tvShowInfo, tvDoNext
     * and llNext are shown. Every listed code sets all of them, which matters because recycled
     * rows keep the previous row's state. An unlisted code falls to default and changes nothing,
     * leaving whatever the recycled row last showed.
     */
    private void setButtonStyle(ViewHolder viewHolder, int type) {
        switch (type) {
            // Codes 0 and 80 are the only ones that show both buttons, cancel and confirm.
            case 0:
            case 80:
                viewHolder.tvStatus.setText("待处理");
                viewHolder.llNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("去确认");
                viewHolder.tvDoNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setVisibility(View.VISIBLE);
                viewHolder.tvTip.setVisibility(View.VISIBLE);
                break;
            // Only the pay button shows; tvShowInfo still gets its cancel text but is hidden.
            case 1://待付款
                viewHolder.tvStatus.setText("待付款");
                viewHolder.llNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("去支付");
                viewHolder.tvDoNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setVisibility(View.GONE);
                viewHolder.tvTip.setVisibility(View.VISIBLE);
                break;
            // Codes 2 and 5 keep the action row visible but hide both buttons, leaving the row
            // empty.
            case 2: //已付款
                viewHolder.tvStatus.setText("待发货");
                viewHolder.llNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("去确认");
                viewHolder.tvDoNext.setVisibility(View.GONE);
                viewHolder.tvShowInfo.setVisibility(View.GONE);
                viewHolder.tvTip.setVisibility(View.INVISIBLE);
                break;
            case 3: //已发货
                viewHolder.tvStatus.setText("已发货");
                viewHolder.llNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("查看物流");
                viewHolder.tvDoNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setVisibility(View.GONE);
                viewHolder.tvTip.setVisibility(View.INVISIBLE);
                break;
            case 4:
                viewHolder.tvStatus.setText("待评价");
                viewHolder.llNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("评价");
                viewHolder.tvDoNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setVisibility(View.GONE);
                viewHolder.tvTip.setVisibility(View.INVISIBLE);
                break;
            case 5:
                viewHolder.tvStatus.setText("已完成");
                viewHolder.llNext.setVisibility(View.VISIBLE);
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("评价");
                viewHolder.tvDoNext.setVisibility(View.GONE);
                viewHolder.tvShowInfo.setVisibility(View.GONE);
                viewHolder.tvTip.setVisibility(View.INVISIBLE);
                break;
            // Codes -1 and 99 both mean expired. This is the only branch that hides llNext, the
            // whole action row.
            case -1:
            case 99: //已失效
                viewHolder.tvStatus.setText("已失效");
                viewHolder.tvShowInfo.setText("取消");
                viewHolder.tvDoNext.setText("评价");
                viewHolder.tvDoNext.setVisibility(View.GONE);
                viewHolder.tvShowInfo.setVisibility(View.GONE);
                viewHolder.llNext.setVisibility(View.GONE);
                viewHolder.tvTip.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The fields have package access so the matching _ViewBinding class in this package can assign
     * them when ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_status)
        MicrosoftYaHeiUIBoldTextView tvStatus;

        @BindView(R.id.tv_order_tip)
        MicrosoftYaHeiUIBoldTextView tvTip;

        @BindView(R.id.tv_order_num)
        SofiaProTextView tvOrderNum;

        @BindView(R.id.no_list_view)
        NoScrollListView mListView;

        @BindView(R.id.tv_show_info)
        MicrosoftYaHeiUIBoldTextView tvShowInfo;

        @BindView(R.id.tv_do_next)
        MicrosoftYaHeiUIBoldTextView tvDoNext;

        @BindView(R.id.ll_order_info)
        LinearLayout llInfo;


        @BindView(R.id.ll_next)
        LinearLayout llNext;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callers tell tvDoNext, tvShowInfo and llInfo apart by the view argument; position is the row
     * in mList.
     */
    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }
}
