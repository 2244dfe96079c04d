/*
 * Destination that receives each log message Logger dispatches to it.
 */
package com.melsaren.log;

public interface OutputStrategy {
    void log(LogMessage logMessage);
}
