/*
 * Logging calls by level in three overload groups: tag, message and extra text; tag and message;
 * or the message alone. The error level adds overloads that take a Throwable.
 */
package com.melsaren.log;

public interface LogPrint {
    
    void d(String tag, String message, String extra);
    void e(String tag, String message, String extra);
    /**
     * Logger implements the Throwable forms by turning the Throwable into stack trace text.
     */
    void e(String tag, Throwable ex, String extra);
    void e(String tag, String message, Throwable ex, String extra);
    void i(String tag, String message, String extra);
    void w(String tag, String message, String extra);
    void v(String tag, String message, String extra);
    
    void d(String tag, String message);
    void e(String tag, String message);
    void e(String tag, Throwable t);
    void e(String tag, String message, Throwable t);
    void i(String tag, String message);
    void w(String tag, String message);
    void v(String tag, String message);
    
    void d(String msg);
    void e(String msg);
    void i(String msg);
    void w(String msg);
    void v(String msg);
}
