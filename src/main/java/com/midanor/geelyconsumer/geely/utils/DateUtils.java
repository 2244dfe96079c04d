/*
 * Converts between dates, epoch milliseconds and display strings. Pattern helpers create a fresh
 * SimpleDateFormat per call, using the default locale and time zone, while the Context-based
 * helpers defer to Android's DateUtils for localized absolute and relative text. The duration
 * helpers add a span to today's local midnight and format that instant, so its clock fields show
 * the span. getDayBeforeMonth reads year and month back out of formatted strings to sum month
 * lengths. No state is shared between calls.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The kk hour field in these patterns runs 1 to 24, so five past midnight prints as 24:05, not
     * 00:05.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd kk:mm";

    public static final String DATE_FORMAT1 = "yyyy-MM-dd kk:mm:ss";

    public static final String DATE_FORMAT2 = "yyyyMMddkkmm";

    public static final String DATE_FORMAT3 = "yyyy-MM-dd-kk:mm:ss";


    public static final String format(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(date);
    }

    /**
     * Yields null for a null or empty source, and also when the text does not match after printing
     * the stack trace, so callers must check the result before dereferencing it.
     */
    public static final Date parse(String source, String format) {
        Date date = null;
        if (source != null && !"".equals(source)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                date = sdf.parse(source);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    public static String formatTime(long time, String pattern) {
        String s = DateFormat.format(pattern, time).toString();
        return s;
    }

    /**
     * Unlike parse, a mismatch surfaces as ParseException rather than null.
     */
    public static long string2Long(final String time, final String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date dt = sdf.parse(time);
        long rtn = dt.getTime();
        return rtn;
    }

    public static String getCurrentDate(String format) {

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 0);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String date = sdf.format(day.getTime());
        return date;
    }

    /**
     * Translate the Date to human readable string
     */
    public static String translate(Context context, Date date) {
        // Instants later than now get an abbreviated absolute date with year and time.
        if (date.getTime() > System.currentTimeMillis())
            return android.text.format.DateUtils
                    .formatDateTime(
                            context,
                            date.getTime(),
                            android.text.format.DateUtils.FORMAT_SHOW_TIME
                                    | android.text.format.DateUtils.FORMAT_SHOW_YEAR | android.text.format.DateUtils.FORMAT_SHOW_DATE
                                    | android.text.format.DateUtils.FORMAT_ABBREV_ALL)
                    .toString();
        // Up to 60,000 ms in the past, for example 45 seconds ago, the fixed justnow string is
        // returned.
        if (System.currentTimeMillis() - date.getTime() <= 60 * 1000)
            return context.getString(R.string.justnow);
        // Older instants get relative text at second resolution; once they are more than a day
        // old, the DAY_IN_MILLIS transition makes Android show the date instead of a relative
        // phrase.
        return android.text.format.DateUtils.getRelativeDateTimeString(context, date.getTime(),
                android.text.format.DateUtils.SECOND_IN_MILLIS, android.text.format.DateUtils.DAY_IN_MILLIS,
                android.text.format.DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    public static boolean isToday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime());
    }

    public static boolean isYesterday(Date date) {
        // Shifts the instant one day forward and asks isToday: yesterday at 15:00 becomes today at
        // 15:00 and passes, while an instant from today lands tomorrow and fails.
        return android.text.format.DateUtils.isToday(date.getTime() + android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    public static String formatTime(Context context, long time) {
        return android.text.format.DateUtils.formatDateTime(context, time,
                android.text.format.DateUtils.FORMAT_SHOW_YEAR | android.text.format.DateUtils.FORMAT_SHOW_DATE
                        | android.text.format.DateUtils.FORMAT_ABBREV_ALL)
                .toString();
    }

    public static String formatTimeMinute(Context context, long time) {
        return android.text.format.DateUtils
                .formatDateTime(
                        context,
                        time,
                        android.text.format.DateUtils.FORMAT_SHOW_TIME
                                | android.text.format.DateUtils.FORMAT_SHOW_YEAR | android.text.format.DateUtils.FORMAT_SHOW_DATE
                                | android.text.format.DateUtils.FORMAT_ABBREV_ALL)
                .toString();
    }

    public static String getStartOfTheDay(long time) {
        // Formatting to yyyy/MM/dd and parsing back drops the time of day, leaving local midnight;
        // parse receives text in its own pattern, so it does not return null here.
        long startOfTheDay = parse(format(new Date(time), "yyyy/MM/dd"), "yyyy/MM/dd").getTime();
        return formatTime(startOfTheDay, "yyyy/MM/dd HH:mm:ss");
    }

    public static String getEndOfTheDay(long time) {
        // Local midnight plus 86,399,999 ms is 23:59:59.999 of the same day, which kk prints as
        // 23.
        long endOfTheDay = parse(format(new Date(time), "yyyy/MM/dd"), "yyyy/MM/dd").getTime() + 24 * 3600 * 1000 - 1;
        return formatTime(endOfTheDay, "yyyy/MM/dd kk:mm:ss");
    }

    /***
     * Milliseconds to formatted time (HH:mm)
     */
    public static String getFormattedTimeSpan(long ms) {
        // Only hours and minutes are printed, and hours wrap at 24: 3,723,000 ms gives 01:02, and
        // 90,000,000 ms (25 h) gives 01:00.
        long second = ms / 1000;
        long ss = second % 60;
        second /= 60;
        long mi = second % 60;
        second /= 60;
        long hh = second % 24;
        long dd = second / 24;

        return String.format("%02d:%02d", hh, mi);

    }


    public static String getYear(long time) {

        Date date = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");


        return sdf.format(date);
    }

    public static String getMonth(long time) {

        Date date = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat("MM");


        return sdf.format(date);
    }

    public static String getDayOfMonth(long time) {

        Date date = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat("dd");


        return sdf.format(date);
    }

    public static String getDateTimeByMills(long mills) {

        String dateTime = "";

        // Today's local midnight is the base, so the formatted clock fields of midnight plus mills
        // show the part of the span below a whole day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long now = calendar.getTimeInMillis() + mills;

        int day = 0;

        SimpleDateFormat sdf = null;

        if (mills >= 24 * 3600 * 1000) {
            // Whole days become the prefix: 90,000,000 ms gives day 1, while sdf formats one
            // o'clock the next morning.
            day = (int) (mills / (24 * 3600 * 1000));
            sdf = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.multi_hms));
        } else if (mills >= 10 * 3600 * 1000) {
            //超过10小时
            sdf = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.multi_hms));
        } else if (mills >= 3600 * 1000) {
            //超过一小时
            sdf = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.single_hms));
        } else {
            // Under an hour only truncated whole minutes show: 150,000 ms gives 2 followed by the
            // time_minute string.
            int munite = (int) (mills / (60 * 1000));
            dateTime = munite + MyApplication.getInstance().getString(R.string.time_minute);
            return dateTime;
        }

        if (sdf != null) {
            // Two or more days take days_multi, exactly one takes days_one, and spans under a day
            // get no prefix.
            if (day > 1) {
                dateTime = day + MyApplication.getInstance().getString(R.string.days_multi) + sdf.format(now);
            } else if (day > 0) {
                dateTime = day + MyApplication.getInstance().getString(R.string.days_one) + sdf.format(now);
            } else {
                dateTime = sdf.format(now);
            }
        }

        return dateTime;
    }

    public static String getTimeInminutes(long mills) {

        String dateTime = "";

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long now = calendar.getTimeInMillis() + mills;

        int day = 0;

        SimpleDateFormat sdf = null;

        if (mills >= 24 * 3600 * 1000) {
            day = (int) (mills / (24 * 3600 * 1000));
            sdf = new SimpleDateFormat("HH:mm:ss");
        } else if (mills >= 1 * 3600 * 1000) {
            sdf = new SimpleDateFormat("HH:mm:ss");
        } else {
            // Under an hour only minutes and seconds show, so 125,000 ms gives 02:05.
            sdf = new SimpleDateFormat("mm:ss");
        }

        if (sdf != null) {
            if (day > 1) {
                dateTime = day + MyApplication.getInstance().getString(R.string.days_multi) + sdf.format(now);
            } else if (day > 0) {
                dateTime = day + MyApplication.getInstance().getString(R.string.days_one) + sdf.format(now);
            } else {
                dateTime = sdf.format(now);
            }
        }

        return dateTime;
    }

    public static int getDaysByYearMonth(int year, int month) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // Rolling DATE back from the 1st wraps to the last day of the same month without touching
        // month or year, so February of a leap year gives 29; the month argument is 1-based.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    public static String getDayOfWeekByDate(String date) {
        // Returns the short weekday name for pattern E in the default locale, or "-1" when parsing
        // fails, including on null input, because every exception is caught.
        String dayOfweek = "-1";
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = myFormatter.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            String week = formatter.format(myDate);
            dayOfweek = week;
        } catch (Exception e) {
            System.out.println("错误!");
        }
        return dayOfweek;
    }

    /**
     * Sums two month lengths relative to the month of time. From March on it adds the previous
     * month and month minus interval; May with interval 2 gives 30 + 31 = 61. January adds
     * December and November of the previous year, February adds January and the previous December,
     * and neither case reads interval.
     */
    public static int getDayBeforeMonth(int interval, long time) {

        int years = Integer.parseInt(getYear(time));

        int months = Integer.parseInt(getMonth(time));

        int days = 0;

        if (months == 1) {
            days += getDaysByYearMonth(--years, 12);
            days += getDaysByYearMonth(years, 12 - 1);
        } else if (months == 2) {
            days += getDaysByYearMonth(years, months - 1);
            // The decrement follows the January lookup, so only December uses the earlier year.
            days += getDaysByYearMonth(--years, 12);
        } else {
            days += getDaysByYearMonth(years, months - 1);

            days += getDaysByYearMonth(years, months - interval);
        }


        return days;

    }


}
