/*
 * Models one questionnaire question with an id, type, title, answer text and status, plus a list
 * of ChooseBean options, each with an id, a checked flag, content and an order string. The
 * accessors only store and return values, so nothing keeps subjectAnswer in step with which
 * options are checked.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** One question of a questionnaire, with its options and the user's answer. */
public class As_PaperChooseBean implements Serializable {
    /**
     * id is typed Object, so it holds whatever value was set; compare ids with equals rather than
     * ==, and check the runtime type before casting.
     */
    private Object id;
    /**
     * subjectType is an Integer and may be null, while status is a primitive int that reads 0 when
     * unset.
     */
    private Integer subjectType;
    private String subjectTitle;
    private String subjectAnswer;
    private int status;
    private List<ChooseBean> choose;
    public static class ChooseBean implements Serializable {
        private Object id;
        /**
         * check is a Boolean, so an unset option returns null, and using getCheck() directly in an
         * if unboxes null and throws NullPointerException.
         */
        private Boolean check;
        private String subjectContent;
        /**
         * subjectOrderNumer is a String, so ordering by it compares text, and "10" sorts before
         * "9".
         */
        private String subjectOrderNumer;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Boolean getCheck() {
            return check;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }

        public String getSubjectContent() {
            return subjectContent;
        }

        public void setSubjectContent(String subjectContent) {
            this.subjectContent = subjectContent;
        }

        public String getSubjectOrderNumer() {
            return subjectOrderNumer;
        }

        public void setSubjectOrderNumer(String subjectOrderNumer) {
            this.subjectOrderNumer = subjectOrderNumer;
        }
    }


    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Integer getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(Integer subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ChooseBean> getChoose() {
        return choose;
    }

    public void setChoose(List<ChooseBean> choose) {
        this.choose = choose;
    }
}
