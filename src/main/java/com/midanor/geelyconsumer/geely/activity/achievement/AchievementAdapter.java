/*
 * Fills one grid cell per achievement with a label, a top icon and view tags. The tags are the
 * only data AchievementActivity.onItemClick reads back when the cell is tapped.
 */
package com.midanor.geelyconsumer.geely.activity.achievement;

import android.content.Context;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.Achievement;
import com.midanor.geelyconsumer.geely.base.CommonAdapter;
import com.midanor.geelyconsumer.geely.base.ViewHolder;

import java.util.List;

public class AchievementAdapter extends CommonAdapter<Achievement> {

    public AchievementAdapter(Context context, List<Achievement> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Achievement achievement, int position) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_achievement_item_name);
        try {
            String name = achievement.getAmCode();
            // The label is looked up as the lowercase code plus "_title", for example "abc_title"
            // for code "ABC". A missing string gives id 0, and setText(0) throws; that and a null
            // code fall back to the server name.
            int languageName = mContext.getResources().getIdentifier(name.toLowerCase() + "_title",
                    "string", mContext.getPackageName());
            tvName.setText(languageName);
        } catch (Exception e) {
            tvName.setText(achievement.getAmName());
        }
        String code = achievement.getAmCode();
        // getIdentifier returns 0 when no drawable matches, and 0 leaves the cell with no top
        // icon.
        int resId = mContext.getResources().getIdentifier(code.toLowerCase(), "drawable",
                mContext.getPackageName());
        tvName.setTag(R.id.tag_text, achievement.getAmName());
        tvName.setTag(R.id.tag_drawable, achievement.getAmCode().toLowerCase());
        // An achievement counts as done when its current value reaches the target, for example 5
        // of 5.
        tvName.setTag(R.id.tag_done, achievement.getCurrentValue() >= achievement.getTargetValue());
        if (achievement.getFinishTime() > 0) {
            tvName.setTag(R.id.tag_time, achievement.getFinishTime());
        }
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        tvName.setSelected(achievement.getCurrentValue() >= achievement.getTargetValue());
    }
}
