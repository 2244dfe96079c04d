package com.melsaren.log;

import java.util.ArrayList;

/**
 * The logcat format: the extra information (if any) on its own line, then the message split at
 * line breaks and into pieces logcat can hold.
 */
public class LogcatFormatStrategy implements FormatStrategy {

    /** Longest entry logcat prints whole. */
    private static final int CHUNK_SIZE = 4000;

    private LogcatFormatStrategy() {
    }

    @Override
    public LogMessage covertMessage(LogMessage message) {
        ArrayList<String> lines = new ArrayList<>();
        if (message.getExtra() != null && !message.getExtra().isEmpty()) {
            lines.add(message.getExtra());
        }
        String text = message.getMessage() == null ? "null" : message.getMessage();
        for (String line : text.split("\n", -1)) {
            for (int start = 0; start < Math.max(line.length(), 1); start += CHUNK_SIZE) {
                lines.add(line.substring(start, Math.min(line.length(), start + CHUNK_SIZE)));
            }
        }
        message.setLines(lines);
        return message;
    }

    public static class Builder {

        public LogcatFormatStrategy build() {
            return new LogcatFormatStrategy();
        }
    }
}
