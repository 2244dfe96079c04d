/*
 * Wraps a list of Question entries together with a Pager. The list field is typed as ArrayList
 * rather than List, so the setter accepts only that concrete class.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedBackBean implements Serializable {
    private ArrayList<Question> answerList;
    private Pager pager;

    public ArrayList<Question> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(ArrayList<Question> answerList) {
        this.answerList = answerList;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

}
