/*
 * Tracks submitted control sessions until the vehicle reports a final result or a wait time runs
 * out, and turns either outcome into a sticky ControlEvent. startTimeout maps sessionId to
 * controlId in sessionMap and schedules a timeout message on a private HandlerThread. onEvent
 * reads RemoteControlEvent responses, maps them to sent-to-TEM, success or failure events, and
 * ends the session on a final one. Whichever of timeout or final result removes the session first
 * wins, because the other then finds no entry.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.common.geely.database.dao.TcDictionaryDao;
import com.midanor.geelyconsumer.common.geely.event.ControlEvent;
import com.midanor.geelyconsumer.common.geely.event.RemoteControlEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControlSessionManager {
    /**
     * 30000 ms, used when no dictionary row exists, the control id has no case, or its configured
     * time is 0.
     */
    private static final int DEFAULT_WAIT_TIME_MS = 1000 * 30;

    private static final int MSG_TIMEOUT = 0;
    private static final int MSG_EVENT = 1;
    private static ControlSessionManager instance;

    /**
     * Must be started before getLooper, which returns null for a thread that is not running.
     */
    private HandlerThread handlerThread = new HandlerThread(getClass().getName());
    private Map<String, Integer> sessionMap;
    private Handler handler;

    private ControlSessionManager() {
        this.handlerThread.start();
        this.sessionMap = new ConcurrentHashMap<>();
        this.handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // a session still pending when its wait time ends has timed out
                if (msg.what == MSG_TIMEOUT) {

                    String sessionId = (String) msg.obj;
                    // Removing before posting means a result arriving afterwards finds no session
                    // and posts nothing.
                    Integer controlId = instance.sessionMap.remove(sessionId);
                    if (controlId != null) {

                        instance.postResult(controlId);
                    }
                }

                if(msg.what == MSG_EVENT){
                    EventBus.getDefault().postSticky(msg.obj);
                }
            }
        };
        // Registration comes last because EventBus delivers any stored sticky RemoteControlEvent
        // to onEvent during register, and that needs sessionMap and handler already set.
        EventBus.getDefault().register(this);
    }

    /**
     * The whole method is synchronized, so concurrent first calls still create only one instance
     * and one HandlerThread.
     */
    public synchronized static ControlSessionManager getInstance() {
        if (instance == null) {
            synchronized (ControlSessionManager.class) {
                instance = new ControlSessionManager();
            }
        }
        return instance;
    }

    private void postResult(int controlId) {
        EventBus.getDefault().postSticky(ControlEvent.Builder.timeout(controlId));
    }

    public void startTimeout(String sessionId, int controlId, int waitTime) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        // Interning makes equal session ids the same object, because Handler.removeMessages
        // matches obj by reference; without it a repeated startTimeout could leave the old timer
        // running.
        sessionId = sessionId.intern();

        if (waitTime == 0) {
            waitTime = DEFAULT_WAIT_TIME_MS;
        }
        // A repeated session keeps only one timer: the old one is cancelled and the new controlId
        // overwrites the entry.
        if (sessionMap.get(sessionId) != null) {
            handler.removeMessages(MSG_TIMEOUT, sessionId);
        }

        sessionMap.put(sessionId, controlId);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, sessionId), waitTime);
    }

    /**
     * The delay comes from getWaitTime and is read as milliseconds by sendMessageDelayed.
     */
    public void startTimeout(String sessionId, int controlId) {
        startTimeout(sessionId, controlId, getWaitTime(controlId));
    }

    private void removeSession(String sessionId) {
        sessionMap.remove(sessionId);
    }

    /**
     * Timeout messages already queued stay, but they find no entry and post nothing.
     */
    public void clearSessions() {
        sessionMap.clear();
    }

    public boolean hasPendingSessions() {
        return sessionMap.size() > 0;
    }

    @Subscribe(sticky = true)
    public void onEvent(RemoteControlEvent event) {
        // Ignores events without a session id or service result, and sessions not started here or
        // already ended.
        if (event == null
                || event.response == null
                || TextUtils.isEmpty(event.response.getSessionId())
                || event.response.getServiceResult() == null) {
            return;
        }

        String sessionId = event.response.getSessionId().intern();
        if (sessionMap.get(sessionId) == null){
            return;
        }

        int controlId = sessionMap.get(sessionId);

        ControlEvent controlEvent = null;
        // Sent to TEM is not final: the session and its timer stay in place.
        if (event.response.getServiceResult().isSentToTEM()) {
            controlEvent = ControlEvent.Builder.sentToTem(controlId,event.response.getContent());
        } else {
            if (event.response.getServiceResult().isSuccess()) {
                controlEvent = ControlEvent.Builder.success(controlId,event.response.getContent());
            }

            // Checked after success, so a response flagged as both ends as failure.
            if (event.response.getServiceResult().isFailure()) {
                controlEvent = ControlEvent.Builder.failure(controlId,event.response.getContent());
            }

            // For RES_CONTROL, operation result 4 or 5 counts as success, even over a failure
            // flag.
            if (controlId == ControlType.RES_CONTROL &&
                    (event.response.getServiceResult().getOperationResult() == 4 ||
                            event.response.getServiceResult().getOperationResult() == 5)) {
                controlEvent = ControlEvent.Builder.success(controlId,event.response.getContent());
            }

            // a final result ends the session
            if (controlEvent != null){
                sessionMap.remove(sessionId);
                handler.removeMessages(MSG_TIMEOUT, sessionId);
            }
        }

        if(controlEvent != null){
            // Posting through the handler puts result events on the same thread as timeouts, one
            // message at a time.
            handler.sendMessage(handler.obtainMessage(MSG_EVENT,controlEvent));
        }
    }

    /**
     * Reads the dictionary from the database on each call. For example, RCE_SUB_CONTROL 1025
     * shares RCE's wait time; if that is stored as 0, the result is 30000.
     */
    private int getWaitTime(int controlId) {
        int time = 0;
        TcDictionaryDao dictionaryDao = new TcDictionaryDao(MyApplication.getInstance());


        TcDictionary dictionary = dictionaryDao.getDictionary();
        if (dictionary  == null ){
            return DEFAULT_WAIT_TIME_MS;
        }

        switch (controlId){
            case ControlType.RDL_CONTROL: {
                time = dictionary.getRdlwaitTime();
                break;
            }
            case 512:{
                time = dictionary.getRduwaitTime();
                break;
            }
            case ControlType.RHL_CONTROL:{
                time = dictionary.getRhlwaitTime();
                break;
            }
            case ControlType.RCE_CONTROL:{
                time = dictionary.getRcewaitTime();
                break;
            }
            case ControlType.RCE_SUB_CONTROL:{
                time = dictionary.getRcewaitTime();
                break;
            }
            case ControlType.RSH_CONTROL:{
                time = dictionary.getRshwaitTime();
                break;
            }
            case ControlType.RSH_SUB_CONTROL:{
                time = dictionary.getRshwaitTime();
                break;
            }
            case ControlType.RTU_CONTROL:{
                time = dictionary.getRtuwaitTime();
                break;
            }
            case ControlType.RPC_CONTROL:{
                time = dictionary.getRpcwaitTime();
                break;
            }
            case ControlType.RES_CONTROL:{
                time = dictionary.getReswaitTime();
                break;
            }
            case ControlType.RWS_CONTROL:{
                time = dictionary.getRwswaitTime();
                break;
            }
            case ControlType.RWS_SUB_CONTROL:{
                time = dictionary.getRwswaitTime();
                break;
            }
            default:
                time = DEFAULT_WAIT_TIME_MS;
        }
        return (time != 0) ? time : DEFAULT_WAIT_TIME_MS;
    }
}
