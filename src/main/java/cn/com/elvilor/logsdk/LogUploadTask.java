/*
 * Runnable that sends one log group through the given sender under a fixed log-store name and logs
 * the group's content on success; a failed send is only printed, never rethrown.
 */
package cn.com.elvilor.logsdk;

import android.util.Log;

public class LogUploadTask implements Runnable {

    private LogGroup logGroup;
    private LogSender logSender;

    public LogUploadTask(LogGroup logGroup, LogSender logSender) {
        this.logGroup = logGroup;
        this.logSender = logSender;
    }

    @Override
    public void run() {
        try {
            logSender.send(logGroup, "applog-andriod-logs");
            Log.d("上传成功",logGroup.getContent());
        } catch (LogException e) {
            e.printStackTrace();
        }
    }
}
