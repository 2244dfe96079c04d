package com.melsaren.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

public class LogUtils {
    
    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
    
    /**
     * Null-safe content comparison. The same reference, or both null, is true, and one null is
     * false. Then lengths are compared, then String.equals or char by char.
     */
    static boolean sequenceEquals(CharSequence lhs, CharSequence rhs) {
        if (lhs == rhs) {
            return true;
        }
        
        if (lhs == null || rhs == null) {
            return false;
        }
        
        final int length = lhs.length();
        if (length != rhs.length()) {
            return false;
        }
        
        // Mixed CharSequence types, such as a String and a StringBuilder, use the char loop.
        if (lhs instanceof String && rhs instanceof String) {
            return lhs.equals(rhs);
        } else {
            for (int i = 0; i < length; ++i) {
                if (lhs.charAt(i) != rhs.charAt(i)) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Returns the string representation of the exception trace
     * If there is a {@link java.net.UnknownHostException} in the chain, return an empty string immediately
     *
     * @param throwable the throwable to be converted to string
     * @return the string representation of the exception trace or an empty string
     */
    @SuppressWarnings({"ThrowableResultOfMethodCallIgnored", "ConstantConditions"})
    static String getStackTraceString(Throwable throwable) {
        if (throwable != null) {
            Throwable t = throwable;
            // Walks the whole cause chain. An UnknownHostException anywhere yields "" for the
            // entire trace.
            while (t != null) {
                if (t instanceof UnknownHostException) {
                    return "";
                }
                t = t.getCause();
            }
            // printStackTrace also writes causes and suppressed exceptions. The writer is flushed
            // before the buffer is read.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
        return "";
    }
    
    /**
     * 把传入的数组、对象转换成字符串
     * 把数组和对象这种无法正常 toString 的结果，转换成能正常展示的结果。对于数组对象的结果，非基本数据类型的需要使用 Arrays.deepToString
     */
    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        // Each primitive array needs its own overload, since none is an Object[]. For example,
        // int[]{1, 2} gives "[1, 2]" rather than a type name and hash.
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        }
        // deepToString also expands nested arrays. For example, new int[][]{{1}, {2}} gives "[[1],
        // [2]]".
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return "Couldn't find a correct type for the object";
    }
}
