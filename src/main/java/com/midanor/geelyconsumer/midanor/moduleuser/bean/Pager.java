/*
 * Holds a single string id in a serializable bean; no page numbers or sizes live here.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class Pager implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
