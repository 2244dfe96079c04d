/*
 * Does decimal arithmetic with BigDecimal and turns numbers into fixed-decimal text. Each
 * operation has int, double, float and String overloads, which differ only in how their inputs
 * become BigDecimal. Ints and doubles go through their string form, Strings are parsed directly,
 * and floats keep their exact binary value. Division and scaling round half up to a chosen number
 * of places, and DEFAULT_SCALE gives two. The DecimalFormat-based methods round half-even, while
 * ensureTwoDecimals works purely on the text.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

    /**
     * Two decimal places, used by divideTwoPlaces and roundToTwoPlaces.
     */
    public static final int DEFAULT_SCALE = 2;

    /**
     * Precise calculation tools
     */

    public static BigDecimal add(double $value1, double $value2) {
        // Double.toString gives the shortest text that maps back to the double, so 0.1 + 0.2
        // yields exactly 0.3 here instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString($value1));
        BigDecimal b2 = new BigDecimal(Double.toString($value2));
        return b1.add(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal add(int $value1, int $value2) {
        // Converting first means the sum cannot overflow: Integer.MAX_VALUE + 1 gives 2147483648
        // rather than wrapping.
        BigDecimal b1 = new BigDecimal(Integer.toString($value1));
        BigDecimal b2 = new BigDecimal(Integer.toString($value2));
        return b1.add(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal add(String $value1, String $value2) {
        // Text is parsed as written. A null argument throws NullPointerException, and text that is
        // not a decimal number throws NumberFormatException.
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.add(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal add(float $value1, float $value2) {
        // new BigDecimal(float) widens to double and keeps that exact binary value, so 0.1f
        // becomes 0.100000001490116119384765625 and the sum carries those digits.
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.add(b2);
    }

    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Precise calculation tools
     */
    public static BigDecimal subtract(double $value1, double $value2) {
        // The result's scale is the larger of the two inputs' scales; for example, 1.5 - 0.25
        // gives 1.25.
        BigDecimal b1 = new BigDecimal(Double.toString($value1));
        BigDecimal b2 = new BigDecimal(Double.toString($value2));
        return b1.subtract(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal subtract(int $value1, int $value2) {
        // Exact, so Integer.MIN_VALUE - 1 gives -2147483649.
        BigDecimal b1 = new BigDecimal(Integer.toString($value1));
        BigDecimal b2 = new BigDecimal(Integer.toString($value2));
        return b1.subtract(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal subtract(String $value1, String $value2) {
        // Same parsing rules and exceptions as add(String, String).
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.subtract(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal subtract(float $value1, float $value2) {
        // Float inputs keep their exact binary expansion, as in add(float, float).
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.subtract(b2);
    }

    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Precise calculation tools
     */
    public static BigDecimal multiply(double $value1, double $value2) {
        // The product's scale is the sum of the inputs' scales, so 1.5 * 0.25 gives 0.375 and 2.0
        // * 3.0 gives 6.00.
        BigDecimal b1 = new BigDecimal(Double.toString($value1));
        BigDecimal b2 = new BigDecimal(Double.toString($value2));
        return b1.multiply(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal multiply(int $value1, int $value2) {
        // Exact, so a product beyond the int range, such as 65536 * 65536 = 4294967296, comes back
        // whole.
        BigDecimal b1 = new BigDecimal(Integer.toString($value1));
        BigDecimal b2 = new BigDecimal(Integer.toString($value2));
        return b1.multiply(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal multiply(String $value1, String $value2) {
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.multiply(b2);
    }

    /**
     * Precise calculation tools
     */
    public static BigDecimal multiply(float $value1, float $value2) {
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.multiply(b2);
    }

    /**
     * 提供（相对）精确的除法运算，精确到小数点以后2位，以后的数字四舍五入。
     *
     * @param $value1 double被除数
     * @param $value2 double除数
     * @return 两个参数的商
     */
    public static BigDecimal divideTwoPlaces(double $value1, double $value2) {
        // With half-up rounding at two places, 10 / 4 gives 2.50 and 2 / 3 gives 0.67.
        return divide($value1, $value2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算，精确到小数点以后2位，以后的数字四舍五入。
     *
     * @param $value1 int被除数
     * @param $value2 int除数
     * @return 两个参数的商
     */
    public static BigDecimal divideTwoPlaces(int $value1, int $value2) {
        return divide($value1, $value2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算，精确到小数点以后2位，以后的数字四舍五入。
     *
     * @param $value1 String被除数
     * @param $value2 String除数
     * @return 两个参数的商
     */
    public static BigDecimal divideTwoPlaces(String $value1, String $value2) {
        return divide($value1, $value2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算，精确到小数点以后2位，以后的数字四舍五入。
     *
     * @param $value1 float被除数
     * @param $value2 float除数
     * @return 两个参数的商
     */
    public static BigDecimal divideTwoPlaces(float $value1, float $value2) {
        return divide($value1, $value2, DEFAULT_SCALE);
    }

    /**
     * Divides with 10 decimal places, rounding half up.
     */
    public static BigDecimal divideTenPlaces(String $value1, String $value2) {
        // For example, "1" and "3" give 0.3333333333.
        return divide($value1, $value2, 10);
    }

    /**
     * 提供（相对）精确的除法运算当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param $value1 double被除数
     * @param $value2 double除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal divide(double $value1, double $value2, int scale) {
        // Only the scale is checked. A zero divisor makes BigDecimal.divide throw
        // ArithmeticException. NaN or infinite inputs fail earlier, because their string form is
        // not a valid BigDecimal.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString($value1));
        BigDecimal b2 = new BigDecimal(Double.toString($value2));
        // divide(1.0, 8.0, 2) computes 0.125 and rounds it half up to 0.13; scale 0 gives a whole
        // number.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的除法运算当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param $value1 int被除数
     * @param $value2 int除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal divide(int $value1, int $value2, int scale) {
        // Ints convert exactly, so only the rounding shapes the result; for example, divide(7, 2,
        // 0) turns 3.5 into 4.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Integer.toString($value1));
        BigDecimal b2 = new BigDecimal(Integer.toString($value2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的除法运算当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param $value1 String被除数
     * @param $value2 String除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal divide(String $value1, String $value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        // Parsing errors throw NumberFormatException before any division happens.
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的除法运算当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param $value1 float被除数
     * @param $value2 float除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal divide(float $value1, float $value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        // Float inputs keep their exact binary values, so a float that looks like a short decimal
        // can round differently from the same number passed as a double or a String.
        BigDecimal b1 = new BigDecimal($value1);
        BigDecimal b2 = new BigDecimal($value2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param $value double value
     * @param $scale decimal place to hold
     */
    public static BigDecimal scaleTo(double $value, int $scale) {
        // Dividing by 1 at the requested scale is what rounds the value: 2.345 at scale 2 gives
        // 2.35, and 2.5 at scale 0 gives 3.
        BigDecimal b1 = new BigDecimal(Double.toString($value));
        BigDecimal b2 = new BigDecimal("1");
        return b1.divide(b2, $scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param $value int value
     * @param $scale decimal place to hold
     */
    public static BigDecimal scaleTo(int $value, int $scale) {
        // Unlike divide, the scaleTo overloads do not check the scale. A negative scale rounds
        // left of the decimal point, so 1234 at scale -2 becomes 1.2E+3, that is 1200.
        BigDecimal b1 = new BigDecimal(Integer.toString($value));
        BigDecimal b2 = new BigDecimal("1");
        return b1.divide(b2, $scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param $value String value
     * @param $scale decimal place to hold
     */
    public static BigDecimal scaleTo(String $value, int $scale) {
        // Text is parsed as written, so "2.345" rounds to 2.35 with no binary error.
        BigDecimal b1 = new BigDecimal($value);
        BigDecimal b2 = new BigDecimal("1");
        return b1.divide(b2, $scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param $value float value
     * @param $scale decimal place to hold
     */
    public static BigDecimal scaleTo(float $value, int $scale) {
        // Uses the same exact binary conversion as the other float overloads.
        BigDecimal b1 = new BigDecimal($value);
        BigDecimal b2 = new BigDecimal("1");
        return b1.divide(b2, $scale, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal roundToTwoPlaces(double $value) {
        // For example, 1.005 becomes 1.01, because the double first goes through its string form
        // "1.005".
        return scaleTo($value, DEFAULT_SCALE);
    }

    public static BigDecimal roundToTwoPlaces(int $value) {
        // An int gains two zero decimals, so 7 becomes 7.00.
        return scaleTo($value, DEFAULT_SCALE);
    }

    public static BigDecimal roundToTwoPlaces(String $value) {
        // For example, "3.14159" gives 3.14.
        return scaleTo($value, DEFAULT_SCALE);
    }

    public static BigDecimal roundToTwoPlaces(float $value) {
        return scaleTo($value, DEFAULT_SCALE);
    }

    /**
     * DecimalFormat uses the default locale's symbols, so in some locales the same pattern prints
     * a comma as the decimal separator. A malformed pattern throws IllegalArgumentException.
     */
    public static String formatWithPattern(long $amount, String $pattern) {
        DecimalFormat df = new DecimalFormat($pattern);
        String result = df.format($amount);
        return result;
    }

    public static String formatTwoDecimals(long $amount) {
        // For example, 7 becomes "7.00".
        return formatWithPattern($amount, "0.00");
    }

    public static String formatTwoDecimals(double $amount) {
        // Goes to the double overload; 2.5 becomes "2.50", and 0.125 becomes "0.12" under
        // half-even rounding.
        return formatWithPattern($amount, "0.00");
    }

    public static String formatWithPattern(double $amount, String $pattern) {
        DecimalFormat df = new DecimalFormat($pattern);
        String result = df.format($amount);
        return result;
    }

    public static String formatWithPattern(Object $amount, String $pattern) {
        DecimalFormat df = new DecimalFormat($pattern);
        // The value is turned into text and parsed as a double, so any Number or numeric String
        // works. Null becomes "null", which, like any non-numeric text, throws
        // NumberFormatException.
        String result = df.format(Double.valueOf(String.valueOf($amount)));
        return result;
    }

    public static String formatTwoDecimals(Object $amount) {
        // Double.valueOf returns a boxed Double, so overload resolution picks the Object version
        // of formatWithPattern, which converts the value to text and back once more.
        return formatWithPattern(Double.valueOf(String.valueOf($amount)), "0.00");
    }

    /**
     * round the double value to 1 decimal
     */
    public static double roundOneDecimal(double $amount) {
        // HALF_EVEN: 2.25 → 2.2. The text is formatted with '.' as the decimal separator so that
        // Double.valueOf can parse it back.
        DecimalFormat df = new DecimalFormat("######0.0", new DecimalFormatSymbols(Locale.US));
        String result = df.format($amount);
        return Double.valueOf(result);
    }

    public static double roundTwoDecimals(double $amount) {
        // Works like roundOneDecimal with two places, so 3.14159 becomes 3.14; trailing zeros
        // vanish once parsed, so 2.50 comes back as 2.5.
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        String result = df.format($amount);
        return Double.valueOf(result);
    }

    /**
     * Pads or truncates a numeric string to exactly two decimal places; empty for null or empty input.
     */
    public static String ensureTwoDecimals(String $value) {
        // Examples: "12" becomes "12.00", "1." becomes "1.00", "1.5" becomes "1.50", and "1.234"
        // becomes "1.23", cut rather than rounded.
        StringBuffer resultSb = new StringBuffer();
        if ($value != null && $value.length() > 0) {
            if ($value.contains(".")) {
                // The measured tail starts at the first '.' and includes it. A length above 2
                // therefore means two or more digits follow, and the text is cut just after the
                // second of them.
                if ($value.substring($value.indexOf("."), $value.length()).length() > 2) {
                    resultSb.append($value.substring(0, $value.indexOf(".") + 3));
                } else if ($value.substring($value.indexOf("."), $value.length()).length() < 2) {
                    // Only a '.' at the very end of the text reaches here.
                    resultSb.append($value).append("00");
                } else {
                    // Exactly one digit follows the point.
                    resultSb.append($value).append("0");
                }
            } else {
                // The text is not checked to be numeric; anything without a '.' simply gets ".00"
                // appended.
                resultSb.append($value).append(".00");
            }
        }
        return resultSb.toString();
    }
}
