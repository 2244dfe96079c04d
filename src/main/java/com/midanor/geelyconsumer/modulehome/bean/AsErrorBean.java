/*
 * Carries a single message string from an error reply; message is null until setMessage runs, and
 * nothing checks its content.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A server error reply. */
public class AsErrorBean implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
