/*
 * Carries one sender's name, phone and sex as three strings behind plain getters and setters.
 * Nothing is validated, so null or empty values pass through unchanged.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A person who can bring the car (senderList). */
public class AssenderBean implements Serializable {
    private String sender;
    private String senderPhone;
    /**
     * Free text. No set of allowed values is enforced here.
     */
    private String sex;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
