/*
 * Hands out FormatStrategy objects that rewrite a LogMessage's text in place as one file line. A
 * new SimpleDateFormat is built for each message, so no formatter is shared between threads.
 */
package com.melsaren.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gives the file format: one line per record, "time level/tag: message".
 */
public class FormatStrategyFactory {

    private static final FormatStrategyFactory INSTANCE = new FormatStrategyFactory();
    private static final String LEVELS = "??VDIWEA";

    public static FormatStrategyFactory getInstance() {
        return INSTANCE;
    }

    public FormatStrategy create() {
        return new FormatStrategy() {
            @Override
            public LogMessage covertMessage(LogMessage message) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                        .format(new Date(message.getTimestamp()));
                int level = message.getLevel();
                // LEVELS is indexed by level number, so 4 gives 'I' and 6 gives 'E'; levels 0, 1
                // and anything out of range give '?'.
                char letter = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
                // The message object is changed and returned, not copied; the trailing newline
                // ends the record's line.
                message.setMessage(time + " " + letter + "/" + message.getTag() + ": " + message.getMessage() + "\n");
                return message;
            }
        };
    }
}
