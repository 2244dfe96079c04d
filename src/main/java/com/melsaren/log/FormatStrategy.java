/*
 * Converts a LogMessage into the form an output strategy then writes.
 */
package com.melsaren.log;

public interface FormatStrategy {

    LogMessage covertMessage(LogMessage message);
}
