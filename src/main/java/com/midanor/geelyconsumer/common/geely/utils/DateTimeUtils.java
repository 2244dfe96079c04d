/*
 * Date and time helpers that format and parse with SimpleDateFormat patterns in the device's
 * default zone and locale. Relative and localized times come from Android's DateUtils, and
 * countdown and duration strings are built from millisecond spans. Several methods chain others.
 * getDayStartString and getDayEndString round a timestamp to local midnight by formatting and
 * re-parsing it, and getDayOfYearOffset builds on getYear, getMonth and getDaysInMonth. Countdown
 * text takes its units from string resources read through MyApplication, and formatters are
 * created per call rather than shared.
 */
package com.midanor.geelyconsumer.common.geely.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static android.text.format.DateUtils.FORMAT_ABBREV_ALL;
import static android.text.format.DateUtils.FORMAT_SHOW_DATE;
import static android.text.format.DateUtils.FORMAT_SHOW_TIME;
import static android.text.format.DateUtils.FORMAT_SHOW_YEAR;

public class DateTimeUtils {
    /**
     * kk is the 1-24 hour of day, so half past midnight prints as 24:30 rather than 00:30 as HH
     * would give.
     */
    public static final String FORMAT_MINUTE = "yyyy-MM-dd kk:mm";
    public static final String FORMAT_SECOND = "yyyy-MM-dd kk:mm:ss";
    public static final String FORMAT_COMPACT = "yyyyMMddkkmm";
    public static final String FORMAT_DASH_SECOND = "yyyy-MM-dd-kk:mm:ss";

    public static final String formatDate(Date date, String format) {
        SimpleDateFormat fmt = new SimpleDateFormat(format);
        return fmt.format(date);
    }

    public static final Date parseDate(String datetime, String formatstring) {
        // Null or empty input gives null, and an unparseable string is logged and also gives null,
        // so callers must check the result.
        if (datetime == null || "".equals(datetime)) return null;

        Date date = null;
        SimpleDateFormat fmt = new SimpleDateFormat(formatstring);
        try {
            date = fmt.parse(datetime);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return date;
    }

    public static String formatMillis(long millis, String format) {
        return DateFormat.format(format, millis).toString();
    }

    /**
     * Unlike parseDate this throws ParseException on bad input instead of returning null.
     */
    public static long parseToMillis(String datetime, String formatstring) throws ParseException {
        SimpleDateFormat fmt = new SimpleDateFormat(formatstring);
        return fmt.parse(datetime).getTime();
    }

    public static String formatToday(String format) {
        Calendar calendar = Calendar.getInstance();
        // Adding zero days leaves the calendar at the present moment, so this formats the current
        // time with the given pattern.
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String dateStr = dateFormat.format(calendar.getTime());

        return dateStr;
    }

    public static String formatRelativeTime(Context context, Date givenTime) {
        // Future times show as an absolute date and time with the year; anything up to 60 seconds
        // old shows the justnow string; older times get DateUtils relative text, which turns into
        // a date once more than a day has passed.
        if (givenTime.getTime() > System.currentTimeMillis())
            return DateUtils.formatDateTime(context, givenTime.getTime(), FORMAT_ABBREV_ALL | FORMAT_SHOW_DATE | FORMAT_SHOW_TIME | FORMAT_SHOW_YEAR).toString();
        if (System.currentTimeMillis() - givenTime.getTime() <= 60 * 1000)
            return context.getString(R.string.justnow);

        return DateUtils.getRelativeDateTimeString(context, givenTime.getTime(), DateUtils.SECOND_IN_MILLIS, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    public static boolean isToday(Date givenTime) {
        return DateUtils.isToday(givenTime.getTime());
    }

    public static boolean isYesterday(Date givenTime) {
        // Shifting the time forward one day and asking whether it is today tests for yesterday by
        // calendar day, so 23:59 yesterday counts.
        return DateUtils.isToday(givenTime.getTime() + DateUtils.DAY_IN_MILLIS);
    }

    /**
     * @param date    time's in milliseconds
     */
    public static String formatDateTimeShort(Context context, long date) {
        return DateUtils.formatDateTime(context, date, FORMAT_ABBREV_ALL | FORMAT_SHOW_DATE | FORMAT_SHOW_YEAR).toString();
    }

    public static String formatDateTimeFull(Context context, long date) {
        return DateUtils.formatDateTime(context, date, FORMAT_ABBREV_ALL | FORMAT_SHOW_DATE | FORMAT_SHOW_TIME | FORMAT_SHOW_YEAR).toString();
    }

    public static String getDayStartString(long timestamp) {
        // Formatting to yyyy/MM/dd and parsing back drops the time of day, leaving local midnight
        // of that date.
        Date date = parseDate(formatDate(new Date(timestamp), "yyyy/MM/dd"), "yyyy/MM/dd");
        return formatMillis(date.getTime(), "yyyy/MM/dd HH:mm:ss");
    }

    public static String getDayEndString(long timestamp) {
        Date date = parseDate(formatDate(new Date(timestamp), "yyyy/MM/dd"), "yyyy/MM/dd");
        // Midnight plus one day minus 1 ms is the last millisecond of the day, so the hour here
        // prints as 23 and the result ends in 23:59:59.
        return formatMillis(date.getTime() + android.text.format.DateUtils.DAY_IN_MILLIS - 1, "yyyy/MM/dd kk:mm:ss");
    }

    public static String formatDurationHm(long time) {
        // Days are dropped, because the hour is taken modulo 24: 90,000,000 ms (25 h) gives 01:00,
        // where DeviceUtils.formatDuration gives 25:00.
        long second = time / 1000;
        long ms = second % 60;
        long mi = (second / 60) % 60;
        long ho = (second / 60 / 60) % 24;
        long da = (second / 60 / 60 / 24);

        String mmhh = String.format("%02d:%02d", ho, mi);
        return mmhh;
    }

    public static String getYear(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    public static String getMonth(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    public static String getDayOfMonth(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    public static String formatCountdownHms(long remainMillis) {
        String countdown = "";
        //top 天、时、分
        //往大了数，往小了取
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The span is added to today's local midnight and the sum formatted as a clock time, which
        // shows the hours, minutes and seconds left over within a day; whole days are counted
        // separately in day.
        long ts = calendar.getTimeInMillis() + remainMillis;
        SimpleDateFormat format = null;
        int day = 0;
        // At one day or more the day count is prefixed to the multi_hms pattern; from 10 h up to a
        // day multi_hms is used alone; from 1 h up to 10 h single_hms; below 1 h only whole
        // minutes, so 150,000 ms gives 2 followed by the time_minute string.
        if (remainMillis >= DateUtils.DAY_IN_MILLIS) {
            day = (int) (remainMillis / DateUtils.DAY_IN_MILLIS);
            format = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.multi_hms));
        } else if (remainMillis >= DateUtils.HOUR_IN_MILLIS * 10) {
            //大于十个小时
            format = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.multi_hms));
        } else if (remainMillis >= DateUtils.HOUR_IN_MILLIS) {
            format = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.single_hms));
        } else {
            int minute = (int) (remainMillis / DateUtils.MINUTE_IN_MILLIS);
            countdown = minute + MyApplication.getInstance().getString(R.string.time_minute);
            return countdown;
        }
        if (format != null) {
            // day stays 0 below one day, so only the clock part appears; exactly one whole day
            // uses days_one and more use days_multi, so 25 h gives 1, days_one, then a one-hour
            // clock part.
            if (day > 1) { //刚过了一天, 也算一天
                countdown = day + MyApplication.getInstance().getString(R.string.days_multi) + format.format(ts);
            } else if (day > 0) {
                countdown = day + MyApplication.getInstance().getString(R.string.days_one) + format.format(ts);
            } else {
                countdown = format.format(ts);
            }
        }
        return countdown;
    }

    public static String formatCountdown(long remainMillis) {
        String countdown = "";
        //往大了数，往小了取
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long ts = calendar.getTimeInMillis() + remainMillis;
        SimpleDateFormat format = null;
        int day = 0;
        // Same scheme as formatCountdownHms with fixed patterns: 150,000 ms gives 02:30 and
        // 90,000,000 ms gives 1, days_one, then 01:00:00; a negative span falls before midnight,
        // so -1,000 ms gives 59:59.
        if (remainMillis >= DateUtils.DAY_IN_MILLIS) {
            day = (int) (remainMillis / DateUtils.DAY_IN_MILLIS);
            format = new SimpleDateFormat("HH:mm:ss");
        } else if (remainMillis >= DateUtils.HOUR_IN_MILLIS) {
            format = new SimpleDateFormat("HH:mm:ss");
        } else {
            format = new SimpleDateFormat("mm:ss");
        }
        if (format != null) {
            if (day > 1) { //刚过了一天, 也算一天
                countdown = day + MyApplication.getInstance().getString(R.string.days_multi) + format.format(ts);
            } else if (day > 0) {
                countdown = day + MyApplication.getInstance().getString(R.string.days_one) + format.format(ts);
            } else {
                countdown = format.format(ts);
            }
        }
        return countdown;
    }

    /**
     * @param year  年
     * @param month 月
     * @return 指定的月份共有多少天
     */
    public static int getDaysInMonth(int year, int month) {
        // month is 1-based and converted to Calendar's 0-based month; from the first of the month,
        // roll back one day wraps within that month instead of moving to the previous one, landing
        // on its last day, so a leap-year February gives 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public static String getWeekdayName(String date) {
        // Returns "-1" when the input is not yyyy-MM-dd; otherwise the short weekday name in the
        // default locale from pattern E.
        String week = "-1";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date2 = sdf.parse(date);
            sdf = new SimpleDateFormat("E");
            week = sdf.format(date2);
        } catch (Exception e) {
            System.out.println("错误!");
        }
        return week;
    }

    /**
     * @param limitDays 条目数量
     * @param lastTime  毫秒数
     */
    public static int getDayOfYearOffset(int limitDays, long lastTime) {
        int lastMonthDays = 0;
        int offset = 0;

        int year = Integer.parseInt(getYear(lastTime));
        int month = Integer.parseInt(getMonth(lastTime));
        // January adds December and November of the previous year, and February adds January and
        // the previous December, giving 31 + 31 = 62.
        if (month == 1) {//1月
            lastMonthDays = getDaysInMonth(year - 1, 12); //上个月的天数
            offset = lastMonthDays + getDaysInMonth(year - 1, 11);
        } else if (month == 2) {//2月再取
            lastMonthDays = getDaysInMonth(year, month - 1); //上个月的天数
            offset = lastMonthDays + getDaysInMonth(year - 1, 12);
        } else {
            lastMonthDays = getDaysInMonth(year, month - 1); //上个月的天数
            // Here the second month is month - 2, as in the branches above; with May this is April
            // (30) + March (31) = 61.
            offset = lastMonthDays + getDaysInMonth(year, month - 2);
        }
        return offset;
    }
}
