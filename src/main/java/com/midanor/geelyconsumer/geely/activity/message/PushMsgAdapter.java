/*
 * Fills each push message row with its content and formatted time, and sends taps on the row
 * layout to the adapter's item click listener.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;

import java.util.List;

public class PushMsgAdapter extends BaseQuickAdapter<PushMsg, BaseViewHolder> {

    public PushMsgAdapter(@LayoutRes int layoutResId, List<PushMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PushMsg item) {
        TextView tvContent=holder.getView(R.id.tv_message_content);
        TextView tvTime=holder.getView(R.id.tv_message_time);
        tvContent.setText(item.getContent());
        // A message with no update date shows no time.
        if(item.getUpdateDate()!=null){
            tvTime.setText(DateTimeUtils.formatDate(item.getUpdateDate(),"yyyy/MM/dd HH:mm"));
        }else{
            // Rows are recycled, so without clearing the text a row would keep the time of a
            // message it showed earlier.
            tvTime.setText("");
        }
        // The listener is set on the inner row layout each time a row is bound, replacing the one
        // from the earlier binding.
        holder.setOnClickListener(R.id.ll_item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PushMsgAdapter.this.getOnItemClickListener()!=null){
                    // getLayoutPosition is read at tap time, so the position is current even if
                    // the list changed after the row was bound.
                    getOnItemClickListener().onItemClick(PushMsgAdapter.this,v,holder.getLayoutPosition());
                }
            }
        });
    }
}
