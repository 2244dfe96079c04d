/*
 * Writes log messages to Android Logcat. The format strategy converts each message, then every
 * formatted line goes out as its own Logcat entry at the matching priority, under the converted
 * tag.
 */
package com.melsaren.log;

import android.util.Log;

public class LogcatPrinter extends FormattedOutputStrategy {
    
    public LogcatPrinter() {
        // The defaults built by LogcatFormatStrategy apply until setFormatStrategy replaces them.
        formatStrategy = new LogcatFormatStrategy.Builder().build();
    }
    
    @Override
    public void log(LogMessage message) {
        LogMessage convertedLogMessage = formatStrategy.covertMessage(message);
        // Only levels VERBOSE through ERROR are handled; any other level, ASSERT included,
        // produces no output. The format strategy must fill lines, because they are iterated
        // without a null check.
        switch (convertedLogMessage.getLevel()) {
            case Logger.VERBOSE:
                //noinspection ConstantConditions
                for (String line : convertedLogMessage.getLines()) {
                    Log.v(convertedLogMessage.getTag(), line);
                }
                break;
            case Logger.INFO:
                //noinspection ConstantConditions
                for (String line : convertedLogMessage.getLines()) {
                    Log.i(convertedLogMessage.getTag(), line);
                }
                break;
            case Logger.DEBUG:
                //noinspection ConstantConditions
                for (String line : convertedLogMessage.getLines()) {
                    Log.d(convertedLogMessage.getTag(), line);
                }
                break;
            case Logger.WARN:
                //noinspection ConstantConditions
                for (String line : convertedLogMessage.getLines()) {
                    Log.w(convertedLogMessage.getTag(), line);
                }
                break;
            case Logger.ERROR:
                //noinspection ConstantConditions
                for (String line : convertedLogMessage.getLines()) {
                    Log.e(convertedLogMessage.getTag(), line);
                }
                break;
        }
    }
}
