package com.midanor.geelyconsumer.geely.utils;

import com.midanor.geelyconsumer.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks on typed input (phone numbers, passwords), text pulled out of server messages, and the
 * state of the pick-up invitation.
 */
public class DateUtils2 {
    private static final long INVITATION_MILLIS = 5 * 60 * 1000L;

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isMobilePhone(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}");
    }

    /**
     * The first group of the first match, or the whole text when nothing matches.
     */
    public static String extractByRegex(String regex, String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : text;
    }

    public static String findMatch(String regex, String text) {
        return extractByRegex(regex, text);
    }

    public static boolean isInRange(double value, int min, int max) {
        return value >= min && value <= max;
    }

    /**
     * True while the invitation started by this user is younger than five minutes.
     */
    public static boolean isInvitationActive() {
        long start = PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(MyApplication.getUserId_2()), 0);
        return start > 0 && System.currentTimeMillis() - start < INVITATION_MILLIS;
    }

    public static String getDate() {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(new Date());
    }
}
