/*
 * Holds two int values, first and second, that callers can read and replace at any time; the
 * constructor takes them in that order.
 */
package com.midanor.geelyconsumer.geely.activity.control;

public class ControlPair {
    private int first;
    private int second;

    public ControlPair(int first, int second){
        this.second = second;
        this.first = first;
    }

    public int getFirst(){
        return this.first;
    }

    public void setFirst(int first){
        this.first = first;
    }

    public int getSecond(){
        return this.second;
    }

    public void setSecond(int second){
        this.second = second;
    }
}
