/*
 * Shows one category of achievements as a title taken from a string resource, a grid of
 * achievement items, and a count of finished items over the total, with the finished count
 * colored. The constructor inflates the layout into this view and binds the four annotated fields,
 * so the other methods work only after construction. bindData turns the given array into
 * Achievement objects, and both the grid adapter and the finished count use that list.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.Achievement;
import com.midanor.geelyconsumer.geely.activity.achievement.AchievementAdapter;
import com.google.gson.JsonArray;

import java.util.List;

public class AchievementLinearLayout extends LinearLayout {
    @BindView(R.id.tv_achievement_operation)
    TextView tv_achievement_operation;
    @BindView(R.id.tv_achievement_operation_num)
    TextView tv_achievement_operation_num;
    @BindView(R.id.gv_achievement_operation)
    NotScrollGridView gv_achievement_operation;
    @BindView(R.id.view_achievement)
    View view_achievement;

    public AchievementLinearLayout(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.layout_achievement_type, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The type string must have at least two characters; its first two, lowercased, name a string
     * resource, so "ABcd" looks up the string named "ab".
     */
    public void bindData(String achievementType, JsonArray achievements) {
        String achievementTypeId = achievementType.substring(0, 2).toLowerCase();
        tv_achievement_operation.setText(getResources().getIdentifier(achievementTypeId,
                "string", getContext().getPackageName()));
        // The Gson array is written back to JSON text so that fastjson can parse it into
        // Achievement objects.
        String achievementsStr = achievements.toString();
        List<Achievement> achievementList = JSON.parseArray(achievementsStr,
                Achievement.class);
        AchievementAdapter achievementAdapter = new AchievementAdapter(getContext(), achievementList, R.layout.item_achievement);
        gv_achievement_operation.setAdapter(achievementAdapter);
        int finishNum = 0;
        for (int i = 0; i < achievementList.size(); i++) {
            // An item counts as finished once its current value reaches or passes its target, so a
            // current value of 5 against a target of 5 counts.
            if (achievementList.get(i).getTargetValue() <= achievementList.get(i).getCurrentValue())
                finishNum++;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.geely_blue_dark));
        SpannableString text = new SpannableString(finishNum + "/" + achievementList.size());
        // Only the finished count is colored: for "12/20" the span covers characters 0 to 2, which
        // leaves the slash and the total unstyled.
        text.setSpan(span, 0, String.valueOf(finishNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_achievement_operation_num.setText(text);

    }

    public void hideViewAchievement() {
        view_achievement.setVisibility(GONE);
    }

    public void setGVItemListener(AdapterView.OnItemClickListener itemListener) {
        gv_achievement_operation.setOnItemClickListener(itemListener);
    }
}
