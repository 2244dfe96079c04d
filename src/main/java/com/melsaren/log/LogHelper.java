/*
 * Static entry points that forward each call to the Logger singleton, so callers never hold a
 * Logger themselves. The overloads map one to one onto Logger's level methods: with tag, message
 * and extra; with tag and message; or with the message alone, where Logger passes a null tag. init
 * should run first. Before it, Logger sends output only to Logcat, because the file, adapter and
 * callback outputs start disabled.
 */
package com.melsaren.log;

public class LogHelper {
    
    public static void debug(String tag, String message, String extra) {
        Logger.getInstance().d(tag, message, extra);
    }
    
    public static void error(String tag, String message, String extra) {
        Logger.getInstance().e(tag, message, extra);
    }

    /**
     * Error variants that take a Throwable append its stack trace text to the message, or use the
     * trace alone when the message is null.
     */
    public static void error(String tag, Throwable t, String extra) {
        Logger.getInstance().e(tag, t, extra);
    }
    
    public static void error(String tag, String message, Throwable t, String extra) {
        Logger.getInstance().e(tag, message, t, extra);
    }
    
    public static void info(String tag, String message, String extra) {
        Logger.getInstance().i(tag, message, extra);
    }
    
    public static void warn(String tag, String message, String extra) {
        Logger.getInstance().w(tag, message, extra);
    }
    
    public static void verbose(String tag, String message, String extra) {
        Logger.getInstance().v(tag, message, extra);
    }
    
    public static void debug(String tag, String message) {
        Logger.getInstance().d(tag, message);
    }
    
    public static void error(String tag, String message) {
        Logger.getInstance().e(tag, message);
    }
    
    public static void error(String tag, Throwable t) {
        Logger.getInstance().e(tag, t);
    }
    
    public static void error(String tag, String message, Throwable t) {
        Logger.getInstance().e(tag, message, t);
    }
    
    public static void info(String tag, String message) {
        Logger.getInstance().i(tag, message);
    }
    
    public static void warn(String tag, String message) {
        Logger.getInstance().w(tag, message);
    }
    
    public static void verbose(String tag, String message) {
        Logger.getInstance().v(tag, message);
    }
    
    public static void debug(String message) {
        Logger.getInstance().d(message);
    }
    
    public static void error(String message) {
        Logger.getInstance().e(message);
    }
    
    public static void info(String message) {
        Logger.getInstance().i(message);
    }
    
    public static void warn(String message) {
        Logger.getInstance().w(message);
    }
    
    public static void verbose(String message) {
        Logger.getInstance().v(message);
    }
    
    /**
     * Copies the builder's switches and creates fresh file, adapter and callback outputs; each
     * call also starts a new file-writing thread.
     */
    public static void init(Logger.Builder builder) {
        Logger.getInstance().init(builder);
    }
}
