/*
 * Converts between epoch milliseconds, Date objects and strings in fixed patterns such as
 * "yyyy-MM-dd HH:mm:ss". It also reads parts of the current time as strings, builds day-boundary
 * strings, and expresses spans of days in Chinese year, month and day units. Formatters and
 * calendars are created inside each call and never kept in fields, so the class holds no state;
 * the only chains are formatDateTimeSeconds and formatDateOnly calling formatDate, and
 * parseToMillis calling parseWithPattern and toMillis. Unless a method sets a time zone, the
 * device's default zone and locale apply. Some parsers throw ParseException; others fall back to
 * the current time, "0" or "".
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils2 {

    /**
     * 返回当前年月日  小时：分钟
     */
    public static String getNowDateTime() {
        // Same pattern as formatMillisToMinute, applied to the current instant.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(calendar.getTime());

    }
    public static String formatMillisStringToMinute(String millis) {
        // millis must be a decimal epoch-millisecond string; Long.parseLong throws
        // NumberFormatException otherwise, e.g. for "12:00".
        Date date = new Date(Long.parseLong(millis));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }

    public static String formatMillisWithWeekday(long millis) {
        Date date = new Date(millis);
        // EEEE renders the full weekday name in the default locale, so the output language follows
        // the device setting.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm");
        return dateFormat.format(date);
    }

    public static String formatMillisToMinute(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }

    public static Date parseDateTimeSeconds(String dateTime) throws ParseException {
        // Throws ParseException when the start of the text does not match. SimpleDateFormat is
        // lenient by default, so out-of-range fields roll over instead of failing; e.g. month 13
        // becomes January of the following year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.parse(dateTime);
    }

    public static Date parseDateTimeMinute(String dateTime) throws ParseException {
        // parse(String) needs only a matching prefix, so a string with seconds such as "10:20:30"
        // after the date parses as 10:20 and the seconds are dropped.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.parse(dateTime);
    }

    public static Date parseDate(String date) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.parse(date);
    }

    /**
     * On any failure, including null or text not matching yyyy-MM-dd HH:mm, the Date created
     * before parsing is returned. A failed parse therefore looks the same to the caller as the
     * current time.
     */
    public static Date parseDateTimeMinuteOrNow(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date defaultDate = new Date();
        try {
            defaultDate = dateFormat.parse(date);
        } catch (Exception ex) {
        }
        return defaultDate;
    }

    /**
     * Same fallback as parseDateTimeMinuteOrNow, but the text must include seconds; a minute-only
     * string fails and yields the current time.
     */
    public static Date parseDateTimeSecondOrNow(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date defaultDate = new Date();
        try {
            defaultDate = dateFormat.parse(date);
        } catch (Exception ex) {
        }
        return defaultDate;
    }

    /**
     * Returns "0" when the text does not parse, which is the same string as a real instant at the
     * epoch.
     */
    public static String dateTimeToMillisString(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0;
        try {
            millis = dateFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(millis);
    }

    /**
     * With no date in the pattern, the parsed time falls on 1 Jan 1970 in the default zone, so the
     * result depends on that zone; in GMT+8, "08:00:00" gives "0" and "00:00:00" gives
     * "-28800000".
     */
    public static String timeToMillisString(String time) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        long millis = 0;
        try {
            millis = timeFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(millis);
    }

    public static final String formatDate(Date date, String pattern) {
        // The pattern is compiled on every call; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static final String formatDateTimeSeconds(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static final String formatDateOnly(Date date) {
        return formatDate(date, "yyyy-MM-dd");

    }

    /*
     * 获取现在的年月日
     */
    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    /*
     * 获取现在的日
     */
    public static String getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    /*
     * 获取现在的月
     */
    public static String getMonth() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    /*
     * 获取现在的小时
     */
    public static String getHour() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    /*
     * 获取现在的分
     */
    public static String getMinute() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String minute = simpleDateFormat.format(calendar.getTime());
        return minute;
    }

    /*
     * 获取现在的时间（格式：yyyy年MM月dd日  HH时mm分）
     */
    public static String getChineseDateTime() {
        // All five fields come from the same calendar snapshot, so the parts cannot straddle a
        // minute boundary; two spaces separate the date part from the time part.
        String currentChineseTime = "";
        Calendar calendar = Calendar.getInstance();
        currentChineseTime+=(new SimpleDateFormat("yyyy")).format(calendar.getTime())+"年";
        currentChineseTime+=(new SimpleDateFormat("MM")).format(calendar.getTime())+"月";
        currentChineseTime+=(new SimpleDateFormat("dd")).format(calendar.getTime())+"日  ";
        currentChineseTime+=(new SimpleDateFormat("HH")).format(calendar.getTime())+"时";
        currentChineseTime+=(new SimpleDateFormat("mm")).format(calendar.getTime())+"分";
        return currentChineseTime;
    }

    /*
     * 获取现在的年
     */
    public static String getYear() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String year = simpleDateFormat.format(calendar.getTime());
        return year;
    }

    /*
     * 获取现在的分秒
     */
    public static String getMinuteSecond() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    public static String getTimeHms() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    public static String getCompactTimestamp() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = simpleDateFormat.format(calendar.getTime());
        return date;
    }

    public static void doNothing(Context context, String title, String message) {
    }

    public static String formatMillisDate(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timeMillis));
    }

    public static String formatMillisDateTime(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timeMillis));
    }

    /**
     * Uses the ParsePosition form of parse, which does not throw ParseException, and ignores any
     * text after the matched prefix.
     */
    public static String reformatDate(String str,String fromPattern,String toPattern){
        SimpleDateFormat from = new SimpleDateFormat(fromPattern);
        SimpleDateFormat format = new SimpleDateFormat(toPattern);
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = from.parse(str, pos);
        return format.format(strtodate);
    }

    /**
     * Signed hours and minutes from now until the epoch-millisecond string time. Both instants go
     * through the seconds pattern and back, so they are cut to whole seconds before subtracting.
     * sdf0 is set to GMT so the raw millisecond difference formats as a plain duration rather than
     * being shifted by the local offset. For example, 90 minutes ahead gives 5400000 ms and
     * "01:30", and 90 minutes behind gives "-01:30".
     */
    public static String formatTimeDifferenceHm(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf0 = new SimpleDateFormat("HH:mm");
        String time2 = sdf.format(new Long(time));
        String sysTimeStr = sdf.format(new Date());
        Long difference = sdf.parse(time2).getTime() - sdf.parse(sysTimeStr).getTime();
        sdf0.setTimeZone(TimeZone.getTimeZone("GMT"));
        String  str = (difference < 0 ? "-" : "") + sdf0.format(Math.abs(difference));
        return str;
    }
    /**
     * Unlike formatTimeDifferenceHm, this formats the instant itself as local wall-clock HH:mm in
     * the default zone.
     */
    public static String formatMillisHourMinute(String time)throws ParseException {
        SimpleDateFormat sdf0 = new SimpleDateFormat("HH:mm");
        String  str = sdf0.format(new Long(time));
        return str;
    }

    /*
    * 得到传入时间当天的开始时间
    * */
    public static String getDayStartTime(Date date) {
        // Only the date part of date is kept, in the default zone, and a fixed midnight suffix is
        // added; getDayStartTimeString returns the same string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String newTime = format.format(calendar.getTime())+" 00:00:00";
        return newTime;
    }
    /*
    * 得到传入时间的前一天
    * */
    public static Date getPreviousDay(Date date) {
        // Calendar.add rolls across month and year ends, so the day before the 1st of a month is
        // the last day of the previous month.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.DATE,-1);
        return instance.getTime();
    }
    public static String getDayStartTimeString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String newTime = format.format(calendar.getTime())+" 00:00:00";
        return newTime;
    }
    /*
    * 得到传入时间当天的结束时间
    * */
    public static String getDayEndTime(Date date) {
        // Same date part as getDayStartTime, with a fixed last-second suffix; getDayEndTimeString
        // returns the same string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String newTime = format.format(calendar.getTime())+" 23:59:59";
        return newTime;
    }
    public static String getDayEndTimeString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String newTime = format.format(calendar.getTime())+" 23:59:59";
        return newTime;
    }


    public static String getTomorrowDateTime() {
        // Keeps the current time of day and moves the date forward by one calendar day, at seconds
        // precision.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DATE, 1);
        Date currentDatePlusOne = calendar.getTime();
        String currentDateStr = dt.format(currentDatePlusOne);
        return currentDateStr;
    }

    /**
     * Reads the text as GMT+8 wall time and writes the same instant as GMT wall time, using the
     * same pattern both ways. For example, with pattern "HH:mm", "08:30" becomes "00:30". Returns
     * "" when parsing fails.
     */
    public static String convertGmt8ToGmt(String gmtTime, String pattern) {
        String time = "";
        try {
            SimpleDateFormat gmt8DateFormat = new SimpleDateFormat(pattern);
            gmt8DateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date gmt8TimeDate = gmt8DateFormat.parse(gmtTime);
            SimpleDateFormat realTimeDateFormat = new SimpleDateFormat(pattern);
            realTimeDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            time = realTimeDateFormat.format(gmt8TimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long parseMinuteToMillis(String time) {
        // Parsed in the default time zone; any seconds after the minute are ignored as unmatched
        // trailing text.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startTimeDate = null;
        try {
            startTimeDate = timeFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTimeDate.getTime();
    }

    public static CalendarDay getTomorrowCalendarDay() {
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date tomorrowDate = calendar.getTime();
        // Date.getYear counts from 1900, hence the +1900; the month is passed zero-based, exactly
        // as Date.getMonth returns it.
        CalendarDay calendarDay = CalendarDay.from(tomorrowDate.getYear() + 1900, tomorrowDate.getMonth(), tomorrowDate.getDate());
        return calendarDay;
    }

    public static long parseToMillis(String dateTime, String dateFormatPattern) throws ParseException {
        Date date = parseWithPattern(dateTime, dateFormatPattern);
        // Returns 0 only if parsing yields null; a ParseException from parseWithPattern passes
        // through to the caller.
        return date == null ? 0 : toMillis(date);
    }

    public static Date parseWithPattern(String dateTime, String dateFormatPattern) throws ParseException {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
        date = dateFormat.parse(dateTime);
        return date;
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }
    public static String getWeekdayChinese(Date date){
        String days[] = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes days
        // directly; e.g. Wednesday is 4, giving index 3, "星期三".
        int wday = cal.get(Calendar.DAY_OF_WEEK)-1;
        if (wday<0){
            wday=0;
        }
        String weekday = days[wday];
        return weekday;
    }

    /**
     * Counts the span from startDay to endDay, both "yyyy-MM-dd" and counted inclusively, as
     * years, months and days; returns "" if either fails to parse. Example: from day 20 of a
     * 31-day month to day 10 of the next month, endDayTmp is 11 and dayNum is -9. Borrowing gives
     * 31 - 9 = 22 with zero months, and the under-a-year decrement leaves "21天".
     */
    public static String getDateDiffText(String startDay, String endDay){
        Calendar c = Calendar.getInstance();
        Date date1;
        Date date2;
        try {
            date1 = (new SimpleDateFormat("yyyy-MM-dd")).parse(startDay);
            date2 = (new SimpleDateFormat("yyyy-MM-dd")).parse(endDay);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        c.setTime(date1);
        int startYear = c.get(Calendar.YEAR);
        int startMonth = c.get(Calendar.MONTH);
        int startDayTmp = c.get(Calendar.DAY_OF_MONTH);
        int startMaxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        c.setTime(date2);
        int endYear = c.get(Calendar.YEAR);
        int endMonth = c.get(Calendar.MONTH);
        int endDayTmp = c.get(Calendar.DAY_OF_MONTH);

        // Adding one makes the end day inclusive; when the span is under a year, the +1 is taken
        // back at the decrement below, but it stays in the count when there is at least one year.
        endDayTmp += 1;
        int endMaxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        StringBuilder sb = new StringBuilder();

        int dayNum = endDayTmp - startDayTmp;
        // Borrows one month, sized by the start month's length, when the end day is earlier than
        // the start day.
        if(dayNum < 0) {
            endMonth -= 1;
            dayNum = startMaxDay + dayNum;
        }
        // A day count equal to the whole end month is rolled into one extra month with no days.
        if(dayNum == endMaxDay){
            endMonth += 1;
            dayNum = 0;
        }
        int monthNum = (endYear - startYear) * 12 + (endMonth - startMonth);
        int yearNum = monthNum / 12;
        monthNum = monthNum % 12;

        if(yearNum > 0) {
            sb.append(yearNum + "年");
        }
        if(monthNum > 0) {
            sb.append(monthNum + "个月");
        }
        // Under a year, a same-day span gives dayNum 1, which is decremented and appended as "0天".
        if(yearNum == 0){
            if(dayNum > 0) {
                dayNum -=1;
                sb.append(dayNum + "天");
            }
        }else{
            if(dayNum > 0) {
                sb.append(dayNum + "天");
            }
        }
        return sb.toString();
    }

    /**
     * Uses fixed 365-day years and 30-day months; e.g. 400 days is 1 year with 35 left, then 1
     * month with 5 left, giving "1年1月5天". Zero or negative input gives "".
     */
    public static String formatDurationDays(long days) {
        long year = 365L;
        long month = 30L;

        StringBuilder durationText = new StringBuilder();
        if(days/year > 0) {
            long howManyYear = days/year;
            durationText.append(howManyYear + "年");
            days -= year * howManyYear;
        }

        if(days/month > 0) {
            long howManyMonth = days/month;
            durationText.append(howManyMonth + "月");
            days -= month * howManyMonth;
        }
        if(days > 0) {
            durationText.append(days + "天");
        }
        return durationText.toString();
    }
}
