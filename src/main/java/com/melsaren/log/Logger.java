/*
 * Process-wide logging front end. Each call builds a LogMessage on the caller's thread and posts
 * it to the main thread. There it goes to up to four outputs, Logcat, file, adapter and callback,
 * each behind its own switch, always in that order. init, fed by Builder, sets the switches and
 * creates the file, adapter and callback outputs; until it runs, only the Logcat output exists and
 * is enabled. Each enabled output receives its own clone of the message.
 */
package com.melsaren.log;

import android.os.Handler;
import android.os.Looper;

public class Logger implements LogPrint {
    
    /**
     * 日志文件保存目录
     */
    private String tag;
    
    /**
     * Logcat 开关，默认情况下开启
     */
    private boolean logcatEnabled = true; // Logcat
    /**
     * These start false, and only init sets them. The file, adapter and callback strategies are
     * created in init, so keeping these switches false before then keeps those null fields from
     * being used.
     */
    private boolean fileEnabled;
    private boolean adapterEnabled;
    private boolean callbackEnabled;
    
    /**
     * 日志文件保存上限
     */
    private int maxFileSize;
    
    /**
     * Values equal the android.util.Log priority constants; this class never produces ASSERT, and
     * LogcatPrinter ignores it.
     */
    public final static int VERBOSE = 2;
    public final static int DEBUG = 3;
    public final static int INFO = 4;
    public final static int WARN = 5;
    public final static int ERROR = 6;
    public final static int ASSERT = 7;
    
    private LogcatPrinter logcatStrategy;
    private FileLogStrategy fileStrategy;
    private AdapterOutputStrategy adapterStrategy;
    private CallbackOutputStrategy callbackStrategy;
    
    /**
     * Bound to the main looper, so every dispatch runs the outputs on the main thread in posting
     * order.
     */
    private Handler mainHandler;
    
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * Logger.
     */
    private static volatile Logger instance;
    
    private Logger() {
        mainHandler = new Handler(Looper.getMainLooper());
        logcatStrategy = new LogcatPrinter();
    }
    
    /**
     * Package-private, so outside code reaches the singleton through LogHelper. The second null
     * check inside the lock stops two threads from each creating an instance.
     */
    static Logger getInstance() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }
    
    /**
     * Replaces the file, adapter and callback outputs but keeps the current Logcat output, so
     * setFileStrategy, setAdapterStrategy or setCallbackStrategy calls made before init are
     * overwritten. A null adapter or callback leaves that output with nothing to forward to.
     */
    public void init(Builder builder) {
        logcatEnabled = builder.logcatEnabled;
        callbackEnabled = builder.callbackEnabled;
        adapterEnabled = builder.adapterEnabled;
        fileEnabled = builder.fileEnabled;
        
        tag = builder.tag;
        maxFileSize = builder.maxFileSize;
        
        // tag is passed on as the log directory path.
        fileStrategy = new FileLogStrategy(tag, maxFileSize);
        
        adapterStrategy = new AdapterOutputStrategy();
        if (builder.adapter != null) {
            adapterStrategy.setAdapter(builder.adapter);
        }
        
        callbackStrategy = new CallbackOutputStrategy();
        if (builder.callback != null) {
            callbackStrategy.setAdapter(builder.callback);
        }
    }
    
    @Override
    public void d(String tag, String message, String extra) {
        LogMessage logMessage = buildLogMessage(DEBUG, tag, message, extra);
        dispatch(logMessage);
    }
    
    @Override
    public void e(String tag, String message, String extra) {
        LogMessage logMessage = buildLogMessage(ERROR, tag, message, extra);
        dispatch(logMessage);
    }
    
    @Override
    public void e(String tag, Throwable ex, String extra) {
        e(tag, null, ex, extra);
    }
    
    @Override
    public void e(String tag, String message, Throwable t) {
        e(tag, message, t, null);
    }
    
    @Override
    public void e(String tag, Throwable t) {
        e(tag, t, null);
    }
    
    /**
     * Example: the message "load failed" with an IOException becomes "load failed : " followed by
     * its trace, while a null message gives the trace alone. If the cause chain holds an
     * UnknownHostException, the trace text is empty, so a null message then becomes the
     * placeholder.
     */
    @Override
    public void e(String tag, String message, Throwable t, String extra) {
        
        if (t != null && message != null) {
            message += " : " + LogUtils.getStackTraceString(t);
        }
        if (t != null && message == null) {
            message = LogUtils.getStackTraceString(t);
        }
        // Also covers a null message with a null Throwable; the e overloads without a Throwable
        // skip this substitution.
        if (LogUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        
        LogMessage logMessage = buildLogMessage(ERROR, tag, message, extra);
        dispatch(logMessage);
    }
    
    @Override
    public void i(String tag, String message, String extra) {
        LogMessage logMessage = buildLogMessage(INFO, tag, message, extra);
        dispatch(logMessage);
    }
    
    @Override
    public void w(String tag, String message, String extra) {
        LogMessage logMessage = buildLogMessage(WARN, tag, message, extra);
        dispatch(logMessage);
    }
    
    @Override
    public void v(String tag, String message, String extra) {
        LogMessage logMessage = buildLogMessage(VERBOSE, tag, message, extra);
        dispatch(logMessage);
    }
    
    @Override
    public void d(String tag, String message) {
        LogMessage logMessage = buildLogMessage(DEBUG, tag, message, null);
        dispatch(logMessage);
    }
    
    @Override
    public void e(String tag, String message) {
        LogMessage logMessage = buildLogMessage(ERROR, tag, message, null);
        dispatch(logMessage);
    }
    
    @Override
    public void i(String tag, String message) {
        LogMessage logMessage = buildLogMessage(INFO, tag, message, null);
        dispatch(logMessage);
    }
    
    @Override
    public void w(String tag, String message) {
        LogMessage logMessage = buildLogMessage(WARN, tag, message, null);
        dispatch(logMessage);
    }
    
    @Override
    public void v(String tag, String message) {
        LogMessage logMessage = buildLogMessage(VERBOSE, tag, message, null);
        dispatch(logMessage);
    }
    
    @Override
    public void w(String message) {
        w(null, message);
    }
    
    @Override
    public void v(String message) {
        v(null, message);
    }
    
    private LogMessage buildLogMessage(int level, String tag, String msg, String extra) {
        LogMessage logMessage = new LogMessage();
        logMessage.setLevel(level);
        logMessage.setTag(tag);
        // Captured here on the calling thread before posting, so the trace and timestamp reflect
        // the caller rather than the main-thread task.
        logMessage.setStackTrace(Thread.currentThread().getStackTrace());
        logMessage.setTimestamp(System.currentTimeMillis());
        logMessage.setMessage(msg);
        logMessage.setExtra(extra);
        return logMessage;
    }
    
    /**
     * Unlike the other three setters, this replacement survives a later init.
     */
    public void setLogcatStrategy(LogcatPrinter logcatStrategy) {
        this.logcatStrategy = logcatStrategy;
    }
    
    public void setFileStrategy(FileLogStrategy fileStrategy) {
        this.fileStrategy = fileStrategy;
    }
    
    public void setAdapterStrategy(AdapterOutputStrategy adapterStrategy) {
        this.adapterStrategy = adapterStrategy;
    }
    
    public void setCallbackStrategy(CallbackOutputStrategy callbackStrategy) {
        this.callbackStrategy = callbackStrategy;
    }
    
    /**
     * Replaces the single adapter rather than adding one; adapterStrategy exists only after init,
     * so this must be called after it.
     */
    public void addAdapter(LogAdapter adapter){
        adapterStrategy.setAdapter(adapter);
    }
    
    /**
     * The switches and strategy fields are read when the task runs, not when it is posted. Each
     * enabled output gets its own clone, so changes one makes to the message do not leak to the
     * next. A clone failure stops the remaining outputs for that message.
     */
    private void dispatch(final LogMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (logcatEnabled) {
                        Logger.this.logcatStrategy.log((LogMessage) message.clone());
                    }
                    if (fileEnabled) {
                        Logger.this.fileStrategy.log((LogMessage) message.clone());
                    }
                    if (adapterEnabled) {
                        Logger.this.adapterStrategy.log((LogMessage) message.clone());
                    }
                    if (callbackEnabled) {
                        Logger.this.callbackStrategy.log((LogMessage) message.clone());
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
    public void d(String msg) {
        d(null, msg);
    }
    
    @Override
    public void e(String msg) {
        e(null, msg);
    }
    
    @Override
    public void i(String msg) {
        i(null, msg);
    }
    
    /**
     * Defaults are Logcat on, the other outputs off, no tag and maxFileSize 0. With 0, no existing
     * file counts as under the limit, so file writes go to the file named for the current minute.
     */
    public static final class Builder {
        
        private String tag;
        private int maxFileSize;
        
        private boolean logcatEnabled = true;
        private boolean fileEnabled;
        private boolean adapterEnabled;
        private boolean callbackEnabled;
        
        private LogAdapter adapter;
        private LogAdapter callback;
        
        public Builder() {
        }
        
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
        
        /**
         * Sets all four output switches at once; a single setter called later can still override
         * one of them.
         */
        public Builder setAllEnabled(boolean enabled) {
            this.logcatEnabled = enabled;
            this.fileEnabled = enabled;
            this.callbackEnabled = enabled;
            this.adapterEnabled = enabled;
            return this;
        }
        
        public Builder setMaxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }
        
        public Builder setLogcatEnabled(boolean logcatEnabled) {
            this.logcatEnabled = logcatEnabled;
            return this;
        }
        
        public Builder setFileEnabled(boolean fileEnabled) {
            this.fileEnabled = fileEnabled;
            return this;
        }
        
        public Builder setAdapterEnabled(boolean adapterEnabled) {
            this.adapterEnabled = adapterEnabled;
            return this;
        }
        
        public Builder setCallbackEnabled(boolean callbackEnabled) {
            this.callbackEnabled = callbackEnabled;
            return this;
        }
        
        public Builder setAdapter(LogAdapter adapter) {
            this.adapter = adapter;
            return this;
        }
        
        /**
         * Routed to the callback output, while setAdapter's value goes to the adapter output; both
         * take the same LogAdapter type.
         */
        public Builder setCallback(LogAdapter callback) {
            this.callback = callback;
            return this;
        }
        
    }
}
