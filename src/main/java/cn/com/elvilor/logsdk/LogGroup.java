package cn.com.elvilor.logsdk;

/**
 * A batch of log lines sent to the log store in one upload.
 */
public class LogGroup {

    private final String content;

    public LogGroup(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
