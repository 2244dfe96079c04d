/*
 * Carries one log entry from Logger to each output: level, tag, caller stack, time, raw message
 * and extra text, plus the formatted lines a format strategy fills in. Each enabled output gets
 * its own clone from Logger, so changes one output makes to lines do not reach the others.
 */
package com.melsaren.log;

import java.util.ArrayList;

public class LogMessage implements Cloneable{
    
    /**
     * 标签
     */
    private String tag;
    
    /**
     * 日志的等级
     */
    private int level;
    
    /**
     * 调用堆栈
     */
    private StackTraceElement[] stackTrace;
    
    /**
     * 拓展字段, 用于插入额外的信息
     */
    private String extra;
    
    /**
     * 打印日志的时间
     */
    private long timestamp;
    
    /**
     * 格式化后的信息，每一行为一个元素
     */
    private ArrayList<String> lines;
    
    /**
     * 原始的日志信息，就是你手动写入的内容
     */
    private String message;
    
    public String getTag() {
        return tag;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
    
    public int getLevel() {
        return level;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public String getMessage() {
        return message;
    }
    
    /**
     * Protected, so only classes in this package or subclasses can change the raw text.
     */
    protected void setMessage(String message) {
        this.message = message;
    }
    
    public String getExtra() {
        return extra;
    }
    
    public void setExtra(String extra) {
        this.extra = extra;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }
    
    public void setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
    }
    
    /**
     * null until a format strategy sets it; Logger's buildLogMessage leaves it unset.
     */
    public ArrayList<String> getLines() {
        return lines;
    }
    
    public void setLines(ArrayList<String> lines) {
        this.lines = lines;
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        Object clone = null;
        try {
            clone = super.clone();
            // The list and array are copied so clones do not share containers; the strings and
            // stack elements inside them are still shared.
            if (lines != null) {
                ((LogMessage) clone).lines = (ArrayList<String>) lines.clone();
            }
            if (stackTrace != null) {
                ((LogMessage) clone).stackTrace = stackTrace.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            clone = super.clone();
        }
        return clone;
    }
}
