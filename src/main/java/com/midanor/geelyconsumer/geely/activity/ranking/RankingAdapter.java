/*
 * Renders one leaderboard row per Ranking in a BaseQuickAdapter list. convert delegates to
 * bindView, which shows the rank, the user id and the metric chosen by fragmentId. That metric is
 * the odometer in KM for 0 and the average fuel consumption in L/100KM for 1. When the row has no
 * positive rank, bindView blanks those fields. The start-time line is localized for English or
 * Chinese.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.Ranking;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.utils.DensityUtils;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<Ranking, BaseViewHolder> {
    /**
     * Holds the tab's group id. Any value other than 0 or 1 leaves the metric texts as they were.
     */
    private int fragmentId;

    public RankingAdapter(List<Ranking> data, int fragmentId) {
        super(R.layout.item_ranking, data);
        this.fragmentId = fragmentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Ranking item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder holder, Ranking entity) {
        TextView txtOrder = holder.getView(R.id.txt_order);
        TextView txtDetail = holder.getView(R.id.txt_detail);
        TextView txtDetailUnit = holder.getView(R.id.txt_detail_unit);

        // A missing order number becomes -1. Rows with -1 or 0 hide the rank and value and clear the
        // user name; otherwise only the time and background are set for them.
        Integer order = entity.getOrderNumber() == null ? -1 : entity.getOrderNumber();
        if (order > 0) {
            txtOrder.setVisibility(View.VISIBLE);
            txtDetail.setVisibility(View.VISIBLE);
            txtOrder.setText(String.valueOf(order));
            holder.setText(R.id.txt_user_name, entity.getUserId());
            // Ranks above 3 and ranks 1 to 3 each get the medal background, white text and a 20 dp
            // top padding.
            if (order > 3) {
                txtOrder.setBackgroundResource(R.drawable.my_ranking_medal);
                txtOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                txtOrder.setPadding(0, DensityUtils.dpToPx(mContext, 20.0F), 0, 0);
            } else {
                txtOrder.setBackgroundResource(R.drawable.my_ranking_medal);
                txtOrder.setTextColor(Color.WHITE);
                txtOrder.setPadding(0, DensityUtils.dpToPx(mContext, 20.0F), 0, 0);
            }
            switch (fragmentId) {
                case 0:
                    // For example, fragmentId 1 with a consumption of 6.5 shows the formatFloat
                    // result followed by " L/100KM".
                    txtDetail.setText(DeviceUtils.formatFloat(mContext, entity.getOdometer()));
                    txtDetailUnit.setText(" KM");
                    break;
                case 1:
                    txtDetail.setText(DeviceUtils.formatFloat(mContext, entity.getAveFuelConsumption()));
                    txtDetailUnit.setText(" L/100KM");
                    break;
                default:
                    break;
            }
        } else {
            // INVISIBLE keeps the hidden views' space, so the row keeps its layout. The texts are
            // cleared because a reused holder may still carry another row's values.
            txtOrder.setVisibility(View.INVISIBLE);
            txtDetail.setVisibility(View.INVISIBLE);
            txtOrder.setText("");
            txtDetail.setText("");
            txtDetailUnit.setText("");
            holder.setText(R.id.txt_user_name, "");
        }
        // Applies to every row, ranked or not. English prefixes "Since" to the date, and Chinese
        // appends 起 after it.
        if (LanguageHelper.isEnglish()) { //是英文
            holder.setText(R.id.txt_ranking_time, "Since " + DateTimeUtils.formatDateTimeShort(mContext, entity.getSysTimestamp()));
        } else {
            holder.setText(R.id.txt_ranking_time, DateTimeUtils.formatDateTimeShort(mContext, entity.getSysTimestamp()) + "起");
        }
        // Reset on each bind, because holders are reused across rows.
        holder.setBackgroundColor(R.id.wrapper, Color.TRANSPARENT);
    }

}
