/*
 * Pairs two UserBean accounts, send and receive, each holding an account id string and a password
 * string. Both references are null until set, so getSend().getIMAccountId() throws
 * NullPointerException on an empty bean. UserBean is a static nested class, so it can be built and
 * serialized without an outer instance.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** The IM accounts of the sender and the receiver (aliIm/getUser). */
public class AsImUserBean implements Serializable {
    private UserBean send;
    private UserBean receive;
    public static class UserBean implements Serializable {
        private String IMAccountId;
        private String password;

        public String getIMAccountId() {
            return IMAccountId;
        }

        public void setIMAccountId(String IMAccountId) {
            this.IMAccountId = IMAccountId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }


    public UserBean getSend() {
        return send;
    }

    public void setSend(UserBean send) {
        this.send = send;
    }

    public UserBean getReceive() {
        return receive;
    }

    public void setReceive(UserBean receive) {
        this.receive = receive;
    }
}
