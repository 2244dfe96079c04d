/*
 * Forwards each log message to one optional LogAdapter; with no adapter set, messages are silently
 * dropped.
 */
package com.melsaren.log;

public class AdapterOutputStrategy implements OutputStrategy {
    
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
