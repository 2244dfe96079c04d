/*
 * Tracks pending remote-control sessions, each mapping a session id to a command id, and turns
 * their outcome into sticky ControlEvents. Registering a session stores the pair and schedules a
 * delayed timeout message on a private HandlerThread. If a matching ControlPushEvent arrives
 * through EventBus first, it becomes a sent-to-TEM, success or failure event that is re-posted
 * from the handler thread, and a final result drops the session and cancels its timer. If the
 * timer fires first, a timeout event is posted and the session is removed. The instance lock
 * guards the map.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.geely.database.dao.TcDictionaryDao;
import com.midanor.geelyconsumer.geely.event.ControlEvent;
import com.midanor.geelyconsumer.geely.event.ControlPushEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 控车等待时间表：记录sessionId对应的控车id，规定时间内的push都会推送到控车页面，超时则发送超时事件
 */

public class ControlQueue {

    /**
     * Milliseconds, because it is passed to sendMessageDelayed. It is used when a caller passes 0,
     * when the dictionary has no data, or when the configured value is 0.
     */
    private static final int DEFALUT_WAIT_TIME = 30000;
    private static final int CONTROL_TIMEOUT = 0;
    private static final int CONTROL_PUSH_EVENT = 1;

    /**
     * Singleton instance, also the lock the handler takes so timeouts cannot interleave with the
     * synchronized methods.
     */
    private static ControlQueue controlQueue;

    /**
     * Started in the constructor; its looper runs timeout and re-post messages off the caller's
     * thread.
     */
    private HandlerThread handlerThread = new HandlerThread(getClass().getName());

    private Map<String, Integer> controlMap;

    private Handler handler;

    private ControlQueue(){
        handlerThread.start();
        controlMap = new HashMap<>();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == CONTROL_TIMEOUT) {
                    String sessionId = (String)msg.obj;
                    // Same monitor as the synchronized methods, so a push that resolves the
                    // session and this timeout cannot both act on it.
                    synchronized (controlQueue) {
                        // A session already resolved by a push or cleared has no entry, so a stale
                        // timeout posts nothing.
                        if(controlQueue.controlMap.get(new String(sessionId)) != null) {
                            controlQueue.postReset((Integer)controlQueue.controlMap.get(new String(sessionId)));
                            controlQueue.removeControlSessionId(sessionId);
                        }
                    }
                }
                // Re-posting here delivers the result to subscribers outside onEvent's lock.
                if(msg.what == CONTROL_PUSH_EVENT) {
                    // 重新投递粘性事件
                    EventBus.getDefault().postSticky(msg.obj);
                }
            }
        };

        // Sticky subscriber: a sticky push posted earlier is delivered on registration, but it
        // finds the empty map and is ignored.
        EventBus.getDefault().register(this);
    }

    public synchronized static ControlQueue getControlQueue() {
        if(controlQueue == null) {
            synchronized (ControlQueue.class) {
                controlQueue = new ControlQueue();
            }
        }

        return controlQueue;
    }

    private void postReset(int controlId) {
        EventBus.getDefault().postSticky(ControlEvent.Builder.createTemResponseTimeOut(controlId));
    }

    public synchronized void waitControlSeesionTimeOut(String sessionId, int controlId, int waitTime) {
        if(!TextUtils.isEmpty(sessionId)) {
            // Interned so the message object and the later removeMessages calls use the same
            // String instance, since Handler matches the object by identity; onEvent interns too.
            sessionId = sessionId.intern();
            waitTime = waitTime != 0 ? waitTime : DEFALUT_WAIT_TIME;
            // Re-registering a session cancels its older timer, so only one timeout fires, and the
            // command id is replaced.
            if(controlMap.get(sessionId) != null) {
                handler.removeMessages(CONTROL_TIMEOUT, sessionId);
            }
            controlMap.put(sessionId, controlId);
            handler.sendMessageDelayed(handler.obtainMessage(CONTROL_TIMEOUT, sessionId), waitTime);
        }
    }

    public void saveControlSession(String sessionId, int controlId) {
        waitControlSeesionTimeOut(sessionId, controlId, getControlWaitTime(controlId));
    }

    private void removeControlSessionId(String sessionId) {
        controlMap.remove(sessionId);
    }

    /**
     * Pending timeout messages stay queued but find no entry, so they post nothing.
     */
    public synchronized void clearSessionQueue() {
        controlMap.clear();
    }

    public synchronized boolean isSessionQueneNotNull() {
        return controlMap.size() > 0 ? true : false;
    }

    /**
     * ControlPushEvent事件消费条件
     *
     * 1. 通过sessionId去控车等待时间表中找到一致的；
     * 2. 根据push中控车结果的成功和失败更改当前页面的状态，设置超时时间无效
     */
    @Subscribe(sticky = true)
    public synchronized void onEvent(ControlPushEvent pushEvent) {
        // Pushes missing rsp, session id or service result, or with an unknown session, are
        // dropped.
        if(null != pushEvent) {
            if(null != pushEvent.rsp && !TextUtils.isEmpty(pushEvent.rsp.getSessionId()) &&
                    null != pushEvent.rsp.getServiceResult()) {
                String sessionId = pushEvent.rsp.getSessionId().intern();
                if(controlMap.get(sessionId) != null) {
                    int controlId = (int)controlMap.get(sessionId);
                    ControlEvent event = null;
                    // Sent-to-TEM is an intermediate state: the event is posted, but the session
                    // and its timer stay, so a later push or the timeout still resolves it.
                    if(pushEvent.rsp.getServiceResult().isSentToTEM()) {
                        event = ControlEvent.Builder.createSendToTemEvent(controlId, pushEvent.rsp.getContent());
                    }else {
                        if(pushEvent.rsp.getServiceResult().isSuccess()) {
                            event = ControlEvent.Builder.createSuccessEvent(controlId, pushEvent.rsp.getContent());
                        }
                        // Checked after success, so if both flags are set, failure wins.
                        if(pushEvent.rsp.getServiceResult().isFailure()) {
                            event = ControlEvent.Builder.createFailureEvent(controlId, pushEvent.rsp.getContent());
                        }
                        // For START_ENGINE, operation result 4 or 5 overrides even a failure flag.
                        if((controlId == ControlId.START_ENGINE) && ((pushEvent.rsp.getServiceResult().getOperationResult() == 4) ||
                                (pushEvent.rsp.getServiceResult().getOperationResult() == 5))
                                ) {
                            // 启动发动机的操作结果为4或5时按成功处理
                            event = ControlEvent.Builder.createSuccessEvent(controlId, pushEvent.rsp.getContent());
                        }
                        // Only a final result ends the session; a push that is neither success nor
                        // failure posts nothing and the timer keeps running.
                        if(event != null) {
                            controlMap.remove(sessionId);
                            handler.removeMessages(CONTROL_TIMEOUT, sessionId);
                        }
                    }

                    if(event != null ) {
                        handler.sendMessage(handler.obtainMessage(CONTROL_PUSH_EVENT, event));
                    }

                }
            }
        }
    }

    /**
     * 从TcDictionary中读取远控超时等待时间，未配置时使用默认值
     */
    private int getControlWaitTime(int controlId) {
        // Without dictionary data the default is returned unchanged.
        int waitTime = DEFALUT_WAIT_TIME;
        TcDictionary data = new TcDictionaryDao(MyApplication.getInstance()).getData();
        if(data != null) {
            switch (controlId) {
                case ControlId.HONK_AND_FLASH:
                    waitTime = data.getRhlwaitTime();
                    break;
                case ControlId.CENTRALOCK_STATUS:
                    waitTime = data.getRdlwaitTime();
                    break;
                // The literal 512 has no named ControlId constant and reads its own dictionary
                // field.
                case 512:
                    waitTime = data.getRduwaitTime();
                    break;
                case ControlId.WINDOW_OPEN:
                case ControlId.WINDOW_CLOSE:
                    waitTime = data.getRwswaitTime();
                    break;
                case ControlId.AIRCONDITION_STOP:
                case ControlId.AIRCONDITION:
                    waitTime = data.getRcewaitTime();
                    break;
                case ControlId.SEAT_PREHEAT_OPEN:
                case ControlId.SEAT_PREHEAT_CLOSE:
                    waitTime = data.getRshwaitTime();
                    break;
                case ControlId.OPEN_PM25:
                    waitTime = data.getRpcwaitTime();
                    break;
                case ControlId.START_ENGINE:
                    waitTime = data.getReswaitTime();
                    break;
                case ControlId.TRUNK_OPEN:
                    waitTime = data.getRtuwaitTime();
                    break;
            }
            // A configured 0 falls back to the default, e.g. OPEN_PM25 set to 0 waits 30000 ms;
            // ids with no case, such as FLASH, keep 30000.
            if(waitTime == 0) {
                waitTime = DEFALUT_WAIT_TIME;
            }
        }
        return waitTime;
    }

}
