/*
 * Holds one added work-item row: itemname, an int number, and two price strings, oneprice and
 * allprice. allprice is stored as given and never computed, so number 2 with oneprice "30" still
 * yields whatever allprice was last set, or null.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** An added work item row. */
public class As_appendpgBean implements Serializable {
    private String itemname;
    private int number;
    private String oneprice;
    private String allprice;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOneprice() {
        return oneprice;
    }

    public void setOneprice(String oneprice) {
        this.oneprice = oneprice;
    }

    public String getAllprice() {
        return allprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }
}
