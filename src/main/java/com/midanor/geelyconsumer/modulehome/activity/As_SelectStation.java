/*
 * Lets the user pick an appointment slot on a chosen day and hands it back to the calling screen
 * as an activity result. The caller supplies a dealer code, a mode flag and optionally a
 * previously chosen slot. The flag decides whether slots appear in a horizontal list ("baoyang")
 * or in a wheel (any other flag). Each date selection starts a server query whose asynchronous
 * response replaces beanList and rebuilds the matching view, and the earlier slot is restored
 * once. Submit checks that a slot exists, starts after now and is not full, then returns it with
 * the day and weekday strings.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.As_SelectStationAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsappointDicCountBean;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.WheelView;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class As_SelectStation extends BaseActivity implements OnDateSelectedListener {

    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.submit)
    AnimatedTextView submit;
    @BindView(R.id.lin_baoyang)
    LinearLayout linBaoyang;
    @BindView(R.id.options)
    WheelView options;
    @BindView(R.id.lin_other)
    LinearLayout linOther;

    /**
     * Created anew on each response in "baoyang" mode only and stays null in wheel mode, where
     * refresh must not be called.
     */
    private As_SelectStationAdapter madapter;
    /**
     * Slots for the most recently answered query; each successful response replaces the list, and
     * both selection paths index into it.
     */
    private List<AsappointDicCountBean> beanList = new ArrayList<>();
    /**
     * Also used as the Volley request tag, so onStop can cancel this screen's pending queries.
     */
    private String TAG = "As_SelectStation";
    private String dealerCode = "";
    private Gson gson = new Gson();
    private String weekDay = "";//周几
    private String Day = "";
    /**
     * The day last selected on the calendar; onDateSelected compares against it to decide whether
     * the chosen slot is kept.
     */
    private CalendarDay calendarDay;
    /**
     * The slot that submit returns: refresh sets it in list mode, the wheel index sets it at
     * submit time otherwise, and a change of day clears it.
     */
    private AsappointDicCountBean asappointDicCountBean;
    /**
     * Comes from the intent and is used only once, because getSelectTime nulls it after the first
     * response, so later date changes don't reapply it.
     */
    private AsappointDicCountBean asappointDicCountBeanSelect;//选中的预约时间
    /**
     * Chooses the layout and query type: "baoyang" shows the list, "banpen" sends type 2, and any
     * other value, null included, sends type 1 and uses the wheel.
     */
    private String pg_flag = "";
    /**
     * Wheel labels; the field is static, so the array is shared by every instance of this activity
     * and is overwritten on each wheel-mode response.
     */
    private static String[] PLANETS;
    /**
     * Index into beanList for the wheel, already corrected for the wheel's offset of 1; it starts
     * at 0, so the first slot is used if the wheel is never moved.
     */
    private int selected = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__select_station;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("预约时间");
        ivBack.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        dealerCode = intent.getStringExtra("dealerCode");
        pg_flag = intent.getStringExtra("pg_flag");

        // Only one of the two slot views stays visible; the other layout is hidden for the whole
        // life of the screen.
        if ("baoyang".equals(pg_flag)) {
            linOther.setVisibility(View.GONE);
        } else {
            linBaoyang.setVisibility(View.GONE);
        }

        asappointDicCountBeanSelect = (AsappointDicCountBean) intent.getSerializableExtra("asappointDicCountBean");
        calendarView.setOnDateChangedListener(this);

        // The calendar opens on the previous slot's day when one was passed and its sdt parses;
        // otherwise it opens on today.
        if (asappointDicCountBeanSelect != null) {
            try {
                calendarDay = new CalendarDay(DateUtils2.parseDate(asappointDicCountBeanSelect.getSdt()));
            } catch (Exception e) {
                calendarDay = new CalendarDay(new Date());
            }
        } else {
            calendarDay = new CalendarDay(new Date());
        }
        calendarView.setDateSelected(calendarDay, true);

        // Without a network no query is made, and the slot views stay empty until a later date
        // selection succeeds.
        if (NetworkUtil.isActivityNetworkAvailable(this)) {
            showLoadDialog();
            initData(calendarDay.getDate());
        }

        weekDay = DateUtils2.getWeekdayChinese(calendarDay.getDate());
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new RecyclerViewDivider());
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The query starts before calendarDay is updated; its response arrives later and replaces
        // beanList whatever day is selected by then.
        if (NetworkUtil.isActivityNetworkAvailable(this)) {
            showLoadDialog();
            initData(date.getDate());
        }
        // Compared with the previously selected day, so a slot is kept only while its day is selected.
        if (!date.equals(calendarDay)) {
            asappointDicCountBean = null;
        }
        calendarDay = date;
        weekDay = DateUtils2.getWeekdayChinese(date.getDate());
    }

    @OnClick({R.id.submit, R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submit.startAnimation();
                // In wheel mode the slot is read from the wheel index at submit time; the size
                // check stops a stale index from throwing, and if it fails asappointDicCountBean
                // keeps whatever it already held.
                if (!"baoyang".equals(pg_flag)) {
                    if (beanList.size() > selected) {
                        asappointDicCountBean = beanList.get(selected);
                    }
                }
                if (asappointDicCountBean == null) {
                    ToastUtils.showToast(this, "请选择预约时间！");
                    return;
                } else {
                    // Checks run in order: a slot must exist, then start later than now, then have
                    // an isAppoint other than 0, which the code treats as full.
                    if (!isEarly()) {
                        ToastUtils.showToast(this, "不可预约当前时间！");
                        return;
                    }
                }
                if (asappointDicCountBean.getIsAppoint() == 0) {
                    ToastUtils.showToast(this, "当前时间预约已满，请选择其他预约时间！");
                    return;
                }
                // The caller receives the slot bean, the weekday, and the Day string built by the
                // last initData call.
                Intent intent = new Intent();
                intent.putExtra("asappointDicCountBean", asappointDicCountBean);
                intent.putExtra("weekDay", weekDay);
                intent.putExtra("Day", Day);
                setResult(Activity.RESULT_OK, intent);
                ToastUtils.showToast(this, "请在" + asappointDicCountBean.getSdt() + "之前到达");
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
     * True only when the slot's sdt, with ":00" appended for the seconds, parses and lies after
     * the current moment; a parse failure returns false, so such a slot is refused like a past
     * one.
     */
    private boolean isEarly() {
        boolean bef = false;
        try {
            bef = new Date().before(DateUtils2.parseDateTimeSeconds(asappointDicCountBean.getSdt() + ":00"));
        } catch (Exception e) {
        }
        return bef;
    }

    private void initData(Date date) {
        int type = 1;
        if ("banpen".equals(pg_flag)) {
            type = 2;
        }

        LinkedHashMap map = new LinkedHashMap();
        // Date's deprecated getters give years since 1900 and a 0-based month, hence the +1900 and
        // +1; nothing is zero padded, so the fifth day of the third month ends in "-3-5".
        Day = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
        map.put("date", (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate());
        map.put("type", type);
        map.put("dealerCode", dealerCode);
        HttpRequests.getJsonMap("svcMng/consumerQueryService/appointDicCount", TAG, map, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                // On failure only the dialog closes, and beanList and the views keep their
                // previous content.
                dissMissDialog();
            }

            @Override
            public void onSuccess(String result) {
                dissMissDialog();
                try {
                    // If parsing or view building throws, the rest of this block is skipped
                    // silently, so the screen may still show earlier slots.
                    beanList = JsonListUtils.parseListField(result, AsappointDicCountBean.class);
                    if ("baoyang".equals(pg_flag)) {
                        madapter = new As_SelectStationAdapter(As_SelectStation.this, beanList);
                        list.setAdapter(madapter);
                    } else {
                        // Each label is the slot's workSon text, with a full marker appended when
                        // isAppoint is 0, so PLANETS[i] lines up with beanList[i].
                        PLANETS = new String[beanList.size()];
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).getIsAppoint() == 0) {
                                PLANETS[i] = beanList.get(i).getWorkSon() + "（预约已满，不可预约）";
                            } else {
                                PLANETS[i] = beanList.get(i).getWorkSon();
                            }
                        }
                        // The listener subtracts 1 from the index the wheel reports, removing this
                        // offset to get the beanList position.
                        options.setOffset(1);
                        options.setItems(Arrays.asList(PLANETS));
                        options.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                            @Override
                            public void onSelected(int selectedIndex, String item) {
                                selected = selectedIndex - 1;
                            }
                        });

                    }
                    // Restores the caller's slot only after the views for this response exist.
                    if (asappointDicCountBeanSelect != null) {
                        getSelectTime();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Looks for the first slot whose workFon equals the saved slot's workSon and passes i + 1 to
     * refresh in list mode or to the wheel otherwise. No match or an exception leaves the
     * selection unchanged, and the saved slot is cleared either way, so this runs once.
     */
    private void getSelectTime() {
        String workSon = asappointDicCountBeanSelect.getWorkSon();
        try {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getWorkFon().equals(workSon)) {
                    if ("baoyang".equals(pg_flag)) {
                        refresh(i + 1);
                    } else {
                        options.setSeletion(i + 1);
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
        asappointDicCountBeanSelect = null;
    }

    /**
     * Marks position as chosen by setting its isAppoint to 2 and turning any other 2 back to 1,
     * leaving full slots at 0, then redraws through the adapter. It needs madapter, so it works
     * only in list mode after a response, and position must lie within beanList.
     */
    public void refresh(int position) {
        asappointDicCountBean = beanList.get(position);
        for (int i = 0; i < beanList.size(); i++) {
            if (i == position) {
                beanList.get(i).setIsAppoint(2);
            } else {
                if (beanList.get(i).getIsAppoint() == 2) {
                    beanList.get(i).setIsAppoint(1);
                }
            }
        }
        madapter.notifyDataSetChanged();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling by tag keeps responses that arrive after the screen stops from running their
        // callbacks against its views.
        MyApplication.cancelAllRequestWithTag(TAG);
    }

}
