/*
 * Lets the user pick a day on a calendar and a time from an hour wheel (08 to 19) and a minute
 * wheel in five-minute steps, and returns them as an activity result. initView selects today, sets
 * up both wheels and preselects an hour from the current clock, while the minute wheel starts at
 * "00". Calendar taps only update the Day and weekday strings. Submit refuses any choice not later
 * than now, and otherwise returns Day, weekDay and an "HH:mm" time.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.WheelView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Arrays;
import java.util.Date;

public class As_SelectTime extends BaseActivity implements OnDateSelectedListener {
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.submit)
    AnimatedTextView submit;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    private String weekDay = "";//周几
    private String Day = "";
    private String time = "";
    /**
     * Hour labels; a wheel index into this array gives the hour part of the returned time.
     */
    private static final String[] PLANETS1 = { "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19" };

    /**
     * Minute labels in five-minute steps; index 6, for example, gives "30".
     */
    private  static final String[] PLANETS2 = { "00", "05", "10", "15",
            "20", "25", "30","35", "40", "45", "50", "55" };
    /**
     * Indexes into PLANETS1 and PLANETS2, kept free of the wheels' offset of 1; with 3 and 6 the
     * time sent back is "11:30".
     */
    private int selectedIndex1 = 0;
    private int selectedIndex2 = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__select_time;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("时间选择");
        ivBack.setVisibility(View.VISIBLE);
        Date date = new Date();
        calendarView.setOnDateChangedListener(this);
        calendarView.setDateSelected(new CalendarDay(date), true);
        // The +1 turns CalendarDay's 0-based month into the calendar month; the parts are not zero
        // padded.
        Day = new CalendarDay(date).getYear()+"-"+(new CalendarDay(date).getMonth()+1)+"-"+new CalendarDay(date).getDay();
        weekDay = DateUtils2.getWeekdayChinese(new CalendarDay(date).getDate());

        options1.setOffset(1);
        options1.setItems(Arrays.asList(PLANETS1));
        options1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Subtracting 1 removes the offset set above, so the value indexes PLANETS1
                // directly.
                selectedIndex1 = selectedIndex-1;
            }
        });

        options2.setOffset(1);
        options2.setItems(Arrays.asList(PLANETS2));
        options2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedIndex2 = selectedIndex-1;
            }
        });

        // For hours 8 to 18 the next hour is preselected: at 10 o'clock, i = 2, so index 3 ("11").
        // At 19 and after 19 the last entry is chosen.
        for (int i = 0;i<PLANETS1.length;i++){
            if (date.getHours() == Integer.parseInt(PLANETS1[i])){
                if (i!=PLANETS1.length-1) {
                    options1.setSeletion(i + 1);
                     selectedIndex1 = i+1;
                }else {
                    options1.setSeletion(i);
                     selectedIndex1 = i;
                }
                break;
            }else if (date.getHours() > Integer.parseInt(PLANETS1[PLANETS1.length-1])){
                options1.setSeletion(PLANETS1.length-1);
                selectedIndex1 = PLANETS1.length-1;
                break;
            }else if (date.getHours() < Integer.parseInt(PLANETS1[0])){
                options1.setSeletion(0);
                break;
            }
        }

    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Only the strings change; the wheels keep the hour chosen from today's clock, even when a
        // later day is picked.
        Day = date.getYear()+"-"+(date.getMonth()+1)+"-"+date.getDay();
        weekDay = DateUtils2.getWeekdayChinese(date.getDate());
    }

    @OnClick({R.id.submit, R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submit.startAnimation();
                // A time not later than now, or one that fails to parse, is refused and nothing is
                // returned.
                if (!isEarly()){
                    ToastUtils.showToast(this,"不可选择当前时间！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Day",Day);
                intent.putExtra("weekDay",weekDay);
                // The time is built from the two wheel indexes as "HH:mm", so indexes 1 and 1 give
                // "09:05".
                intent.putExtra("time",PLANETS1[selectedIndex1]+":"+PLANETS2[selectedIndex2]);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    /**
     * Builds "Day HH:mm:00" from the current selection and compares it with now; a parse exception
     * leaves the result false.
     */
    private boolean isEarly(){
        boolean bef = false;
        try{
            bef = new Date().before(DateUtils2.parseDateTimeSeconds(Day+" "+PLANETS1[selectedIndex1]+":"+PLANETS2[selectedIndex2]+":00"));
        }catch (Exception e){
        }
        return bef;
    }
}
