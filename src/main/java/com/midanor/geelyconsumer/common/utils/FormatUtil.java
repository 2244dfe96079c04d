/*
 * Static helpers that check strings against regular expressions, mask phone numbers and names for
 * display, turn millisecond timestamp strings into dates, map a 0–100 score to a star count and
 * strip HTML tags. The methods are independent and share no state, and each call builds its own
 * Pattern or SimpleDateFormat.
 */
package com.midanor.geelyconsumer.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtil {

    /**
     * 检查是否为手机号
     *
     */
    public static boolean isMobilePhone(String number) {
        // Requires exactly 11 digits, starting with 1 and with a second digit from 3 to 9:
        // "13812345678" passes and "12812345678" fails.
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(number);
        return m.matches();
    }

    /**
     * 检查是否为邮箱号
     *
     */
    public static boolean isEmail(String str) {
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");// 复杂匹配
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 检查用户名是否合格
     *
     */
    public static boolean isUserName(String str) {
        Pattern p = Pattern
                .compile("^[^(`~!@#$%^&*()_\\-+=<>?:\"{}|,.\\/;'\\\\[\\]·~！@#￥%……&*（）——\\-+={}|《》？：“”【】、；‘’，。、]/)]+$");// 复杂匹配
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean checkPassword(String str) {
        // The lookaheads reject text made only of digits, only of letters or only of symbols, and
        // the length must then be 6 to 16: "abc123" passes, while "123456" and "abcdef" fail.
        Pattern p = Pattern.compile("(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)^.{6,16}$");// 密码不能全为数字、全为字母或全为符号，长度6-16
        Matcher m = p.matcher(str);
        return m.matches();

    }


    /**
     * 将手机号中间四位替换
     */
    public static String formatPhoneNumber(String phone) {
        // Keeps the first three characters and everything from index 7, so "13812345678" becomes
        // "138****5678"; input shorter than 7 characters throws StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        sb.append("****");
        sb.append(phone.substring(7));
        return sb.toString();
    }

    /**
     * 将用户名处理显示至界面
     */
    public static String setUserNameShow(String name) {
        // Names of two or more characters keep only their first and last character around "***",
        // so "abcd" becomes "a***d"; shorter names are returned unchanged.
        if (name.length() >= 2) {
            return name.substring(0, 1) + "***" + name.substring(name.length() - 1, name.length());
        }
        return name;
    }

    /**
     * 清除list集合中空项的数据
     */
    public static void removeEmpty(List<String> list) {
        // Removing through the iterator avoids ConcurrentModificationException; a null element
        // makes equals throw NullPointerException.
        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            if (it.next().equals("")) {
                it.remove();
            }
        }
    }


    /**
     * 格式化Double类型：保留两位
     */
    public static String formatDouble(double value) {
        // Rounds to two decimals in the default locale, so 3.14159 gives "3.14", and some locales
        // use a comma as the separator.
        return String.format("%.2f", value);
    }

    /**
     * 将时间转换为YMD字符串
     */
    public static String stampToDate(String time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // time must be a decimal count of milliseconds, or a NumberFormatException is thrown; the
        // result is formatted in the default time zone.
        long lt = new Long(time);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToDateTime(String time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(time);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static Date stampToDates(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // Returns the Date for the millisecond value directly, without applying the formatter.
        long lt = new Long(time);
        Date date = new Date(lt);
        return date;
    }


    //倒计时功能
    public static String TimeCompare(long startTime) {
        //当前时间毫秒数
        long now = System.currentTimeMillis();
        // 已过去的分钟数
        long time = (now - startTime) / (1000 * 60);

        long t = 15;

        // Remaining minutes of a 15-minute window: a start 4.5 minutes ago truncates to 4 and
        // gives "11", and the result turns negative once the window has passed.
        long c = t - Long.valueOf(time);

        return "" + c;
    }


    public static float ratingBar(float data) {
        float f = 0.0f;
        // Buckets of 20 with the upper bound included: 85 gives 5, 60 gives 3 and 20.5 gives 2,
        // while 0, negatives and values above 100 give 0.
        if (data <= 100 && data > 80) {
            f = 5.0f;
        } else if (data <= 80 && data > 60) {
            f = 4.0f;
        } else if (data <= 60 && data > 40) {
            f = 3.0f;
        } else if (data <= 40 && data > 20) {
            f = 2.0f;
        } else if (data <= 20 && data > 0) {
            f = 1.0f;
        }
        return f;
    }


    //去除html标签
    public static String stripHtml(String content) {
        // 去掉<p ...>段落标签
        content = content.replaceAll("<p .*?>", "");
        // 去掉<br>换行标签
        content = content.replaceAll("<br\\s*/?>", "");
        // 去掉其它的<>之间的东西
        content = content.replaceAll("\\<.*?>", "");
        // 去掉换行符
        content = content.replace("\n", "");
        // The lazy patterns remove each tag on its own instead of everything from the first "<" to
        // the last ">"; only "\n" is removed, so "\r" from CRLF text stays.
        return content;
    }

}
