/*
 * Keeps six int values for a session, each starting at 0 and changed only through its own setter.
 * Nothing here increments or checks them, so advancing seqNumber or retryCount is done by the
 * caller with a get followed by a set.
 */
package com.dalsabex.mcrsdk.rtsp;

public class RtspSessionState {
    private int status = 0;
    private int seqNumber = 0;
    private int retryCount = 0;
    private int timeout = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeqNumber() {
        return this.seqNumber;
    }

    public void setSeqNumber(int seqNumber) {
        this.seqNumber = seqNumber;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * These fields are declared after the methods, but they are still initialized at construction
     * together with those above, before any method can run.
     */
    private int bufferSize = 0;
    private int priority = 0;

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
