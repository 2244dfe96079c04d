package com.midanor.geelyconsumer.midanor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a resident identity card number: 18 characters (17 digits, then the check digit or X,
 * with a real birth date at 7-14) or the older 15 digits (birth date yyMMdd at 7-12).
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValid(String idCard) {
        return isValidIdCard(idCard);
    }

    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9X]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
