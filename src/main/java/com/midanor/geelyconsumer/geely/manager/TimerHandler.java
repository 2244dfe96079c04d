/*
 * Counts down from a start value in fixed steps by posting one delayed tick at a time to a Handler
 * and reporting the current count to a listener. start reports the initial value and schedules the
 * first tick. Each handled tick decrements the count and schedules the next one until zero is
 * reached, and stop cancels any pending tick.
 */
package com.midanor.geelyconsumer.geely.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerHandler {
    /**
     * The default of 60 stays in place when the constructor receives a count of zero or less.
     */
    private int count = 60;
    private OnUpdateTimeListener listener;
    private long intervalMillis = 1000;
    private Handler handler = null;
    private boolean stopped = false;

    public interface OnUpdateTimeListener {
        public void onUpdate(int count);
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    public TimerHandler(int count, TimerHandler.OnUpdateTimeListener listener) {
        this.listener = listener;
        if (count > 0) {
            this.count = count;
        }
        initHandler();
    }

    /**
     * Nothing is rescheduled here, so the new value takes effect at the next tick or the next
     * start.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void start() {
        stopped = false;
        if (listener != null) {
            listener.onUpdate(count);
        }
        scheduleTick();
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(tickRunnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread() ? true : false;
    }

    private void initHandler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        // The Handler binds to the constructing thread's looper, or to the main looper when that
        // thread has none, so ticks and listener calls run on a thread whose looper is running.
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Starting from 2, the ticks report 1 and then 0, and the tick after that finds 0,
                // calls stop and reports 0 again.
                if (count > 0) {
                    count--;
                    scheduleTick();
                } else {
                    stop();
                }

                if (listener != null) {
                    listener.onUpdate(count);
                }
            }
        };
    }

    private void scheduleTick() {
        handler.postDelayed(tickRunnable, intervalMillis);
    }

}
