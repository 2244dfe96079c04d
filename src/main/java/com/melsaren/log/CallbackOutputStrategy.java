/*
 * Forwards each log message to one optional LogAdapter, which Logger uses as its callback output;
 * with none set, messages are dropped.
 */
package com.melsaren.log;

public class CallbackOutputStrategy implements OutputStrategy {
    
    protected LogAdapter adapter;
    
    public void setAdapter(LogAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void log(LogMessage logMessage) {
        if (this.adapter != null) {
            adapter.log(logMessage);
        }
    }
}
