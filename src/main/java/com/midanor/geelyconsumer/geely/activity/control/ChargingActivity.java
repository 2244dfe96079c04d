/*
 * Lets the user book a vehicle charge by picking a start time and a charge duration, then hands
 * the booking, or a stop request, back to the calling activity as a RemoteControlRequest
 * parcelable under the "request" extra. Vehicle status arrives as sticky VehicleStatusEvent posts
 * on the main thread. onEvent stores the state of charge in chargeStatus and redraws through
 * initView(Integer, Integer), which also reloads the start time and duration kept per user and VIN
 * by saveChargeStatus. The two pickers change startDate and duration only through updateDate and
 * updateChargeDuration, and btn_sure validates both before finishing. initData must have run
 * before the duration picker opens, because the picker reads its option lists.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.prefs.NamedPrefHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.ElectricVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.widget.CircleProgress;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.txt_percent)
    TextView txtPercent;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_time_to_full)
    TextView txtTimeToFull;
    @BindView(R.id.layout_reserve)
    LinearLayout layoutReserve;
    @BindView(R.id.btn_start)
    RelativeLayout btnStart;
    @BindView(R.id.btn_duration)
    RelativeLayout btnDuration;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_cancel_reserve)
    Button btnCancelReserve;
    @BindView(R.id.progress)
    CircleProgress progress;
    @BindView(R.id.txt_start)
    TextView txtStart;
    @BindView(R.id.txt_duration)
    TextView txtDuration;

    /**
     * Hour column of the duration picker: index 0 is hour 0, shown as the full-charge option,
     * followed by 1 to 12 hours.
     */
    private List<HourOption> endTimeOptionItem1;
    /**
     * Minute column, one list for each hour entry at the same index: index 0 holds a single -1
     * entry that renders as empty text, and every other index holds 0 to 50 in steps of 10.
     */
    private List<List<MinuteOption>> endTimeOptionItem2;

    /**
     * Chosen charge duration in minutes; null means none chosen and 0 is the full-charge choice.
     */
    private Integer duration;
    /**
     * Chosen charge start time, or null when none has been picked.
     */
    private Date startDate;

    /**
     * Last state of charge taken from a status event; 1 and 6 get their own layouts in initView,
     * and every other value gets the booking layout.
     */
    private int chargeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The bound views must exist here. Until a status event sets chargeStatus, status 0 takes
        // the default branch, which clears any start time and duration and shows the booking
        // controls; a sticky event that registering delivered has already drawn its values.
        if (chargeStatus == 0) {
            initView(0, 0);
        }
        // Builds the picker option lists that chooseEndTime reads, so it has to run before the
        // duration button can be used.
        initData();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_charging;
    }

    private void initData() {

        // Entry 0 pairs hour 0 with a lone -1 minute, so the full-charge row shows one blank
        // minute cell.
        endTimeOptionItem1 = new ArrayList<>();
        endTimeOptionItem1.add(new HourOption(0));
        endTimeOptionItem2 = new ArrayList<>();
        List<MinuteOption> tmp = new ArrayList<>();
        tmp.add(new MinuteOption(-1));
        endTimeOptionItem2.add(tmp);

        // Hours 1 to 12 each get six minute entries, so the longest choice is 12 h 50 min, which
        // is 770 minutes.
        for (int i = 1; i <= 12; i += 1) {
            endTimeOptionItem1.add(new HourOption(i));

            tmp = new ArrayList<>();
            tmp.add(new MinuteOption(0));
            tmp.add(new MinuteOption(10));
            tmp.add(new MinuteOption(20));
            tmp.add(new MinuteOption(30));
            tmp.add(new MinuteOption(40));
            tmp.add(new MinuteOption(50));
            endTimeOptionItem2.add(tmp);
        }
    }

    /**
     * Redraws the charge card according to chargeStatus. chargeLevel feeds the percent text and
     * the ring, and toFull feeds the time-to-full text, where null shows the sign_invalid string.
     */
    private void initView(Integer chargeLevel, Integer toFull) {
        switch (chargeStatus) {
            // Status 1, charging: hides the booking controls and shows the saved start time and
            // duration, which also loads them into startDate and duration.
            case 1:
                imgStatus.setImageResource(R.drawable.gl_charging);
                txtPercent.setVisibility(View.VISIBLE);
                txtPercent.setText(DeviceUtils.formatInteger(this, chargeLevel) + "%");
                txtStatus.setVisibility(View.VISIBLE);
                txtStatus.setText(R.string.charging);
                txtTimeToFull.setVisibility(View.VISIBLE);
                if (toFull != null) {
                    txtTimeToFull.setText(DeviceUtils.formatDuration(toFull));
                } else {
                    txtTimeToFull.setText(R.string.sign_invalid);
                }
                layoutReserve.setVisibility(View.GONE);
                btnCancelReserve.setVisibility(View.GONE);
                updateDate(restoreChargeStartTime());
                updateChargeDuration(restoreChargeDuration());
                progress.setProgress(chargeLevel);
                progress.setVisibility(View.VISIBLE);
                break;
            // Status 6 matches case 1 except for the waiting title and the visible
            // cancel-reservation button, so a scheduled charge can be stopped from here.
            case 6:
                imgStatus.setImageResource(R.drawable.gl_charging);
                txtPercent.setVisibility(View.VISIBLE);
                txtPercent.setText(DeviceUtils.formatInteger(this, chargeLevel) + "%");
                txtStatus.setVisibility(View.VISIBLE);
                txtStatus.setText(R.string.title_charge_waiting);
                txtTimeToFull.setVisibility(View.VISIBLE);
                if (toFull != null) {
                    txtTimeToFull.setText(DeviceUtils.formatDuration(toFull));
                } else {
                    txtTimeToFull.setText(R.string.sign_invalid);
                }
                layoutReserve.setVisibility(View.GONE);
                btnCancelReserve.setVisibility(View.VISIBLE);
                updateDate(restoreChargeStartTime());
                updateChargeDuration(restoreChargeDuration());
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(chargeLevel);
                break;
            // Any other status clears both choices and shows the booking controls. chargeLevel and
            // toFull are not read in this branch, which is why onCreate can pass 0, 0.
            default:
                updateDate(null);
                updateChargeDuration(null);
                imgStatus.setImageResource(R.drawable.gl_charge_idle);
                txtPercent.setVisibility(View.GONE);
                txtStatus.setVisibility(View.GONE);
                txtTimeToFull.setVisibility(View.GONE);
                layoutReserve.setVisibility(View.VISIBLE);
                btnCancelReserve.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VehicleStatusEvent event) {
        // Events that carry no electric-vehicle data leave the screen as it is.
        if (event.additionalStatus == null || event.additionalStatus.getElectricVehicleStatus() == null) {
            return;
        }
        ElectricVehicleStatus status = event.additionalStatus.getElectricVehicleStatus();
        // Stored before initView is called, because initView switches on this field and not on a
        // parameter.
        chargeStatus = status.getStateOfCharge();
        initView(status.getChargeLevel(), status.getTimeToFullyCharged());
    }

    /**
     * Counterpart of the result written in onClick: returns the RemoteControlRequest stored under
     * "request", or null if the Intent has no such extra.
     */
    public static RemoteControlRequest createRemoteControlRequest(Intent intent) {
        return intent.getParcelableExtra("request");
    }

    @OnClick({R.id.btn_sure, R.id.btn_cancel, R.id.btn_start, R.id.btn_duration, R.id.btn_cancel_reserve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The duration is checked first, so when both are missing only the duration error
                // toast appears. The start time is checked again here against the current clock,
                // and on success it goes out as epoch milliseconds.
                if (isDurationNotNull(duration) && isChooseStartTimeNotNull(startDate)) {
                    RemoteControlRequest request = new RemoteControlRequest("REC");
                    request.getOperationScheduling().setDuration(duration);
                    request.getOperationScheduling().setScheduledTime(startDate.getTime());
                    Intent data = new Intent();
                    data.putExtra("request", request);
                    // The booking goes only to the caller as a RESULT_OK result; this screen sends
                    // no command itself.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.btn_cancel:
                // Finishes without setResult, so the caller receives the default canceled result.
                finish();
                break;
            case R.id.btn_start:
                // The pickers open only when ElectricVehicleStatus.isNormal accepts the current
                // state; otherwise a tap does nothing.
                if (ElectricVehicleStatus.isNormal(chargeStatus)) {
                    chooseStartTime();
                }
                break;
            case R.id.btn_duration:
                if (ElectricVehicleStatus.isNormal(chargeStatus)) {
                    chooseEndTime();
                }
                break;
            // Sends a stop command back the same way as a booking, with RESULT_OK and the
            // "request" extra.
            case R.id.btn_cancel_reserve:
                RemoteControlRequest request = new RemoteControlRequest("REC");
                request.setStopCommand();
                Intent data = new Intent();
                data.putExtra("request", request);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Accepts a start time only if it lies between 5 minutes and 24 hours from now, and shows a
     * toast otherwise. Example: at 10:00, 10:04 fails, 10:06 passes, and 10:01 the next day fails.
     * Both bounds come from the clock at the moment of the call.
     */
    private boolean isChooseStartTimeNotNull(Date startDate) {
        if (startDate == null) {
            showCenterToast(getString(R.string.charge_error_1));
            return false;
        } else if (startDate.getTime() < System.currentTimeMillis() + 5 * 60 * 1000) {
            //5分钟之内
            showCenterToast(getString(R.string.charge_error_2));
            return false;
        } else if (startDate.getTime() > System.currentTimeMillis() + 24 * 60 * 60 * 1000) {
            //24小时后
            showCenterToast(getString(R.string.charge_error_2));
            return false;
        }
        return true;
    }

    /**
     * Rejects only null; 0, the full-charge choice, passes.
     */
    private boolean isDurationNotNull(Integer duration) {
        if (duration == null) {
            showCenterToast(getString(R.string.charge_error_3));
            return false;
        }
        return true;
    }


    /**
     * Sets startDate and its label together, and null shows sign_invalid. The pattern prints the
     * month and the day with no year, with the month unpadded and the day padded, e.g. 3月05日 14:30
     * for March 5.
     */
    public void updateDate(Date date) {
        this.startDate = date;
        if (date == null) {
            txtStart.setText(R.string.sign_invalid);
        } else {
            txtStart.setText(DateTimeUtils.formatDate(startDate, "M月dd日 HH:mm"));
        }
    }

    /**
     * Stores the duration and renders it: null shows sign_invalid, 0 shows the full-charge text,
     * and any other value shows hours and minutes. Example: 90 gives hour 1 and minute 30, so the
     * singular hour word followed by 30 and the plural minute word. 120 gives 2 with the plural
     * hour word and no minute part.
     */
    public void updateChargeDuration(Integer min) {
        this.duration = min;
        if (min == null) {
            txtDuration.setText(R.string.sign_invalid);
            return;
        }
        if (min == 0) {
            txtDuration.setText(R.string.charge_full_over);
            return;
        }

        String hourText;

        int minute = min % 60;
        int hour = min / 60;
        // Every hour count other than 1, including 0, takes the plural hour word.
        if (hour == 1) {
            hourText = getString(R.string.time_hour);
        } else {
            hourText = getString(R.string.time_hours);
        }
        if (minute == 0) {
            txtDuration.setText(hour + hourText);
        } else {
            txtDuration.setText(hour + hourText + " " + minute + (minute == 1 ? getString(R.string.time_minute) :
                    getString(R.string
                            .time_minutes)));
        }
    }

    /**
     * Opens a month/day/hour/minute picker limited to the span from now to now plus 86400000 ms
     * (24 h), preselecting the current startDate when there is one. A picked time is kept only if
     * isChooseStartTimeNotNull accepts it, so a time within the next 5 minutes shows a toast and
     * leaves startDate unchanged.
     */
    private void chooseStartTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        //设置起始时间
        Calendar endDate = Calendar.getInstance();
        //设置终止时间
        endDate.setTimeInMillis(startDate.getTimeInMillis() + 86400000);//增加一天
        // this.startDate is the field, while the local startDate is the picker's lower bound.
        if (this.startDate != null) {
            selectedDate.setTime(this.startDate);
        }
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isChooseStartTimeNotNull(date)) {
                    updateDate(date);
                }
            }
        })
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText(getString(R.string.start_time))
                .setOutSideCancelable(true)
                .setTitleColor(ContextCompat.getColor(this, R.color.txt_level_2))
                .setSubmitColor(ContextCompat.getColor(this, R.color.txt_level_2))
                .setCancelColor(ContextCompat.getColor(this, R.color.txt_level_2))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{false, true, true, true, true, false})
                .isCyclic(true)
                .build()
                .show();
    }

    /**
     * Opens a two-column hour/minute picker over the lists from initData and turns the chosen
     * indexes into minutes. Example: options1 = 2 and options2 = 3 give 2 h and 30 min, which is
     * 150; options1 = 0 gives 0, the full-charge choice.
     */
    private void chooseEndTime() {

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 is handled on its own because its minute list holds only the -1
                // placeholder, and 0 * 60 + -1 would give -1.
                if (options1 == 0) {
                    updateChargeDuration(0);
                } else {
                    int hour = endTimeOptionItem1.get(options1).getHours();
                    int minute = endTimeOptionItem2.get(options1).get(options2).getMinutes();
                    updateChargeDuration(hour * 60 + minute);
                }
            }
        })
                .setTitleText(getString(R.string.charge_time))
                .setTitleColor(ContextCompat.getColor(this, R.color.txt_level_2))
                .setSubmitColor(ContextCompat.getColor(this, R.color.txt_level_2))
                .setCancelColor(ContextCompat.getColor(this, R.color.txt_level_2))
                .setOutSideCancelable(true)
                .build();
        // The second list is indexed by the first column's position, so each hour shows its own
        // minute list.
        optionsPickerView.setPicker(endTimeOptionItem1, endTimeOptionItem2);
        optionsPickerView.show();
    }

    /**
     * Stores the start time in epoch ms and the duration under keys built from the VIN plus a
     * fixed suffix, in preferences chosen by the current user id, so each user and vehicle pair
     * keeps its own booking. The restore methods below read them back.
     */
    public static void saveChargeStatus(long startTime, int duration) {
        NamedPrefHelper.getInstance(MyApplication.getCurrentUserId()).putLong(
                MyApplication.getVin() + "chargeStartTime", startTime);
        NamedPrefHelper.getInstance(MyApplication.getCurrentUserId()).putInt(MyApplication.getVin() + "chargeDuration",
                duration);
    }


    /**
     * Returns null when nothing has been stored: the default -1, like any negative value, counts
     * as unset.
     */
    public static Date restoreChargeStartTime() {
        long startTime = NamedPrefHelper.getInstance(MyApplication.getCurrentUserId()).getLong(
                MyApplication.getVin() + "chargeStartTime", -1L);
        if (startTime < 0) {
            return null;
        }
        return new Date(startTime);
    }

    /**
     * Uses the same -1 sentinel as restoreChargeStartTime; 0 comes back as 0, the full-charge
     * duration.
     */
    public static Integer restoreChargeDuration() {
        int duration = NamedPrefHelper.getInstance(MyApplication.getCurrentUserId()).getInt(
                MyApplication.getVin() + "chargeDuration", -1);
        if (duration < 0) {
            return null;
        }
        return duration;
    }


    /**
     * Hour entry of the duration picker, whose toString gives the text the picker shows, with hour
     * 0 as the full-charge label. It is non-static so that toString can call the activity's
     * getString.
     */
    private class HourOption {
        private int hours;

        public HourOption(int hour) {
            this.hours = hour;
        }

        public int getHours() {
            return hours;
        }

        @Override
        public String toString() {
            if (hours == 0) {
                return getString(R.string.charge_full_over);
            }
            return hours + getString(R.string.time_hours);
        }
    }

    /**
     * Minute entry of the duration picker; -1 renders as empty text for the full-charge row.
     */
    private class MinuteOption {
        private int minutes;

        public MinuteOption(int minutes) {
            this.minutes = minutes;
        }

        public int getMinutes() {
            return minutes;
        }

        @Override
        public String toString() {
            if (minutes == -1) {
                return "";
            }
            return minutes + getString(R.string.time_minutes);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
