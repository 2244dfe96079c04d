package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** Whether the user has filled in a questionnaire. */
public class AsPaperNewBean implements Serializable {
    private Integer isFilled;

    public Integer getIsFilled() {
        return isFilled;
    }

    public void setIsFilled(Integer isFilled) {
        this.isFilled = isFilled;
    }
}
