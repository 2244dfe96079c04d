/*
 * Receiver that Logger's adapter and callback outputs hand each message to.
 */
package com.melsaren.log;

public interface LogAdapter {
    void log(LogMessage logMessage);
}
