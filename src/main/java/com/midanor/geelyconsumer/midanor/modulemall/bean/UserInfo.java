/*
 * Serializable row holding a key and value, plus an optional index, label, link and hidden flag.
 * Each of the three constructors fills a different subset, and the fields it leaves out keep their
 * defaults of null, 0 or false.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String key;
    public String value;
    public int index;
    /**
     * No constructor sets label; it can only be set by assigning the public field directly.
     */
    public String label;
    public String href;
    public boolean hidden;

    public UserInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public UserInfo(String key, boolean hidden) {
        this.key = key;
        this.hidden = hidden;
    }

    public UserInfo(int index, String key, String value, String href) {
        this.key = key;
        this.value = value;
        this.index = index;
        this.href = href;
    }
}
