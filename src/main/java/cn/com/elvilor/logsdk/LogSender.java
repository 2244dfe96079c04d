package cn.com.elvilor.logsdk;

/**
 * Sends a LogGroup to the named store of the log service.
 */
public interface LogSender {

    void send(LogGroup group, String storeName) throws LogException;
}
