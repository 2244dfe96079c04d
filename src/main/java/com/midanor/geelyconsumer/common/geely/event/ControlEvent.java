/*
 * Carries the state of one remote-control command, keyed by controlId, as a status code plus an
 * optional message. The constructor is private, so instances come from the static factories in
 * Builder. Each factory sets exactly one status, and ERROR, SEND_TO_TEM, EXCU_SUCCESS and
 * EXCU_FAILURE also carry a message.
 */
package com.midanor.geelyconsumer.common.geely.event;

/**
 * 远控事件
 */

public class ControlEvent {
    /**
     * Status codes 1 to 7. Every Builder factory stores one of them, so a freshly built event
     * never keeps the int default of 0.
     */
    public final static int SUMBITING = 1;//提交中
    public final static int ERROR = 2; //发送失败

    public final static int SENDING = 3;//发送中
    public final static int TEM_RESPONSE_TIMEOUT = 4;//tem响应超时
    public final static int SEND_TO_TEM = 5;//发送给TEM

    public final static int EXCU_SUCCESS = 6;//执行完毕
    public final static int EXCU_FAILURE = 7;//执行失败

    private int status;
    private String message;
    private int controlId;

    /**
     * Private so that creation goes through Builder. Status stays 0 and message stays null until a
     * factory sets them.
     */
    private ControlEvent(int controlId) {
        this.controlId = controlId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * These setters are public, so an event held elsewhere can be given a status or message other
     * than the one its factory set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getControlId() {
        return controlId;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    /**
     * Builder holds no state. requesting, requested and timeout leave message null, so readers of
     * SUMBITING, SENDING and TEM_RESPONSE_TIMEOUT events get no text.
     */
    public static class Builder {
        public static ControlEvent requesting(int controlId) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(SUMBITING);
            return event;
        }

        public static ControlEvent requestFailed(int controlId, String message) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(ERROR);
            event.setMessage(message);
            return event;
        }

        public static ControlEvent requested(int controlId) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(SENDING);

            return event;
        }

        public static ControlEvent timeout(int controlId) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(TEM_RESPONSE_TIMEOUT);

            return event;
        }

        public static ControlEvent sentToTem(int controlId, String message) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(SEND_TO_TEM);
            event.setMessage(message);

            return event;
        }

        public static ControlEvent success(int controlId, String message) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(EXCU_SUCCESS);
            event.setMessage(message);
            return event;
        }


        public static ControlEvent failure(int controlId, String message) {
            ControlEvent event = new ControlEvent(controlId);
            event.setStatus(EXCU_FAILURE);
            event.setMessage(message);
            return event;
        }
    }
}
