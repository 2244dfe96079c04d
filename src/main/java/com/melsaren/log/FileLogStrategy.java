/*
 * Sends log messages to files. The format strategy converts each message, then its level and
 * message text are queued on a FileLogHandler, which is created with the tag string as its
 * directory path.
 */
package com.melsaren.log;

public class FileLogStrategy extends FormattedOutputStrategy {
    
    private FileLogHandler fileLogHandler;
    
    public FileLogStrategy(String tag, int maxFileSize) {
        formatStrategy = FormatStrategyFactory.getInstance().create();
        fileLogHandler = new FileLogHandler(tag, maxFileSize);
    }
    
    public void setFileLogHandler(FileLogHandler fileLogHandler) {
        this.fileLogHandler = fileLogHandler;
    }
    
    @Override
    public void log(LogMessage message) {
        LogMessage convertedLogMessage = formatStrategy.covertMessage(message);
        fileLogHandler.write(convertedLogMessage.getLevel(), convertedLogMessage.getMessage());
    }
}
