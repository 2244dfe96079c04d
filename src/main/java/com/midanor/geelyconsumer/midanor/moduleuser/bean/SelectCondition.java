/*
 * Pairs an int postion with a String tag. An unset postion reads as 0, which cannot be told apart
 * from an explicit 0.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class SelectCondition implements Serializable {
    private int postion;
    private String tag;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
