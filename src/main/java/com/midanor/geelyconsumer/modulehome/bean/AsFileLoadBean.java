/*
 * Holds an upload reply as two independent strings, message and file; both are null until set, and
 * the accessors neither parse nor validate either value.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** The reply to a file upload (upload/oss/single). */
public class AsFileLoadBean implements Serializable {
    private String message;
    private String file;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
