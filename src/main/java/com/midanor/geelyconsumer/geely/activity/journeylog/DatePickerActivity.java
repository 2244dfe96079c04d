/*
 * Lets the user pick a trip period as a start and end date and hands it back to the caller.
 * Callers launch it with toDataPickerActivity, which puts both times in the intent. initData reads
 * those times, falling back to a period of timeSlot ending now, and shows them through
 * setStartTime and setEndTime, the only methods that change startTime and endTime and that also
 * refresh the labels. Tapping either label opens a date dialog whose listener keeps the start no
 * later than the end, and the reset button restores the default period. The finish menu item
 * returns both times through setResult, where getStartTime and getEndTime read them.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.utils.ClickThrottleUtils;

import java.util.Calendar;

public class DatePickerActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.txt_detaillog_start)
    TextView txtStart;
    @BindView(R.id.txt_detaillog_end)
    TextView txtEnd;
    @BindView(R.id.activity_date_picker)
    LinearLayout activityDatePicker;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_reset)
    AnimatedTextView btnReset;

    // Default period length in milliseconds
    private long timeSlot = DateTimeUtils.getDayOfYearOffset(2, System.currentTimeMillis()) * 24 * 60 * 60 * 1000L;
    /**
     * Start of the selected period in epoch milliseconds; change it only through setStartTime so
     * txtStart stays in step.
     */
    private long startTime;
    /**
     * End of the selected period in epoch milliseconds; change it only through setEndTime so
     * txtEnd stays in step.
     */
    private long endTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData runs, because the setters it calls write to txtStart
        // and txtEnd.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_date_picker;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.txt_detaillog_start, R.id.txt_detaillog_end, R.id.btn_reset})
    public void onClick(View view) {
        // Both date cases use this calendar so the dialog opens on the currently selected day.
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.txt_detaillog_start:
                // The dialog opens on the current start date. Both dialogs are opened with the
                // same theme argument.
                calendar.setTimeInMillis(startTime);
                DatePickerDialog startDatePickDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            @SuppressLint("WrongConstant")
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // A fresh Calendar keeps the current time of day, so only year,
                                // month and day come from the dialog, and the stored start carries
                                // the time at which the date was picked.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // If the new start would fall after the current end, the end is
                                // moved to the same instant, so the range never runs backwards.
                                if (endTime >= calendar.getTimeInMillis()) {
                                    setStartTime(calendar.getTimeInMillis());
                                } else {
                                    setStartTime(calendar.getTimeInMillis());
                                    setEndTime(calendar.getTimeInMillis());
                                }
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Both dialogs allow only days from the fixed lower bound up to today, so no
                // future date can be picked.
                startDatePickDialog.getDatePicker().setMinDate(DateTimeUtils.parseDate("2015-01-01", "yyyy-MM-dd").getTime());
                startDatePickDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                startDatePickDialog.show();
                break;
            case R.id.txt_detaillog_end:
                // The end dialog opens on the current end date.
                calendar.setTimeInMillis(endTime);
                DatePickerDialog endDatePickDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // A new end before the current start moves the start to the same
                                // instant, which gives a zero-length range rather than an inverted
                                // one.
                                if (startTime <= calendar.getTimeInMillis()) {
                                    setEndTime(calendar.getTimeInMillis());
                                } else {
                                    setStartTime(calendar.getTimeInMillis());
                                    setEndTime(calendar.getTimeInMillis());
                                }
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                endDatePickDialog.getDatePicker().setMinDate(DateTimeUtils.parseDate("2015-01-01", "yyyy-MM-dd").getTime());
                endDatePickDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                endDatePickDialog.show();
                break;
            case R.id.btn_reset:
                // The reset runs through ClickThrottleUtils together with the button's animation;
                // the runnable restores the default period of timeSlot milliseconds ending now.
                ClickThrottleUtils.startAnimationDelayed(btnReset, new Handler(), new Runnable() {
                    @Override
                    public void run() {
                        // The end is set first, then the start comes from a fresh clock reading
                        // minus timeSlot.
                        setEndTime(System.currentTimeMillis());
                        setStartTime(System.currentTimeMillis() - timeSlot);
                    }
                });
                break;
        }
    }

    private void initData() {
        setActionBarToolbarTitle(getResources().getString(R.string.trips_peroid));
        // Missing extras default to a period that ends now and starts timeSlot milliseconds
        // earlier. For example, with a timeSlot of 7 days (604800000 ms) and no extras, the start
        // is exactly seven days before the end. Times passed in are shown as given, without the
        // start-before-end check that the dialogs apply.
        endTime = getIntent().getLongExtra("endTime", System.currentTimeMillis());
        startTime = getIntent().getLongExtra("startTime", endTime - timeSlot);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gl_menu_date_picker, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the finish item returns a result; it puts the times under the same keys that
        // getStartTime and getEndTime read.
        if (item.getItemId() == R.id.item_finish) {
            Intent intent = new Intent();
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every finish, including back navigation, slides the screen out towards the bottom.
        super.finish();
        overridePendingTransition(0, R.anim.gl_slide_bottom_out);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        txtStart.setText(setformatTime(startTime));
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        txtEnd.setText(setformatTime(endTime));
    }

    /**
     * Starts the picker for a result under requstCode with the given range. On API 16 and later
     * the enter and exit animations travel in ActivityOptions; older versions start the activity
     * normally and apply the same pair with overridePendingTransition.
     */
    public static void toDataPickerActivity(Activity activity, long startTime, long endTime, int requstCode) {
        Intent intent = new Intent(activity, DatePickerActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.gl_slide_bottom_in, R.anim.gl_home_exit);
            ActivityCompat.startActivityForResult(activity, intent, requstCode, options.toBundle());
        } else {
            activity.startActivityForResult(intent, requstCode);
            activity.overridePendingTransition(R.anim.gl_slide_bottom_in, R.anim.gl_home_exit);
        }
    }

    /**
     * Reads the start time from a result intent and returns 0 when the extra is absent.
     */
    public static long getStartTime(Intent intent) {
        return intent.getLongExtra("startTime", 0);
    }

    /**
     * Reads the end time from a result intent and returns 0 when the extra is absent.
     */
    public static long getEndTime(Intent intent) {
        return intent.getLongExtra("endTime", 0);
    }

    /**
     * Formats a timestamp for the start and end labels in the short date-time style from
     * DateTimeUtils.
     */
    private String setformatTime(long time) {
        return DateTimeUtils.formatDateTimeShort(this, time);
    }
}
