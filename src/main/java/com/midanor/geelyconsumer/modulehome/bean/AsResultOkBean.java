package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A reply carrying a result word (ok, success). */
public class AsResultOkBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
