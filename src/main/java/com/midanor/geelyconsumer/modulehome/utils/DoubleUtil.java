/*
 * Rounds doubles to fixed decimal places by formatting and re-parsing them, takes the integer part
 * of a numeric string, and builds a one-decimal price string.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleUtil {


    public static double getDouble(double str) {
        //保留两位小数位
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Locale.US keeps the dot separator that parseDouble expects. For example, 3.14159 formats
        // as "3.14" and parses back to 3.14.
        return Double.parseDouble(df.format(str));
    }

    public static double navi(double str) {
        DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(str));
    }


    public static int getInt(String str) {
        int s = 0;
        try {
            // Everything from the first dot is dropped, so "12.7" gives 12. Null, empty or
            // non-numeric input falls back to 0.
            s = Integer.parseInt(str.split("\\.")[0]);
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * 价格保留一位小数，第二位小数大于等于5时先进一位
     */
    public static String getDoubleString(double d) {
        double str=getDouble(d);
        // Adding 0.01 makes a final 5 round up: 1.25 becomes 1.26 and formats as 1.3, while 1.24
        // is unchanged and gives 1.2.
        if((Math.round(str*100)%10)>=5){
            str=(str*100+1)/100;
        }
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(str);
    }


}
