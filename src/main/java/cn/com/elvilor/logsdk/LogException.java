package cn.com.elvilor.logsdk;

/**
 * An upload of a LogGroup failed.
 */
public class LogException extends Exception {

    public LogException(String message, Throwable cause) {
        super(message, cause);
    }
}
